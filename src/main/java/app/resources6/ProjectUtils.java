/*
 * Checks whether a saved session can be reopened. It rebuilds the timeline and the background
 * audio project from the session's bundle and confirms that each referenced media file exists and
 * is not empty. A second method rebuilds only the timeline. Both methods repeat the same null
 * checks and restore steps but share no state.
 */
package app.resources6;

import android.content.Context;
import android.os.Bundle;

import app.media.canvas.MediaPlayer2;
import app.media.model.SourceCollection;
import app.video.settings.LinkedSource;
import app.video.settings.VideoSourceFactory;
import app.audio.background.BackgroundAudioManager;
import app.session.Session;

import java.io.File;

public class ProjectUtils {
    /**
     * Returns false at the first failed check: a null session, a null bundle, an empty timeline,
     * or any timeline or background audio source whose file is missing or has zero length. Returns
     * true only when every check passes.
     */
    public static boolean isProjectValid(Context context, Session session) {
        if (session == null) {
            return false;
        }

        Bundle inState = session.getBundle();
        if (inState == null) {
            return false;
        }

        LinkedSource timeline = VideoSourceFactory.createEmpty();
        timeline.restoreState(context, inState);

        // An empty timeline makes the project invalid. An empty background audio project does not,
        // because its loop then runs zero times.
        if (timeline.isEmpty()) {
            return false;
        }

        for (int i = 0; i < timeline.size(); ++i) {
            MediaPlayer2 source = timeline.get(i);

            // A zero-length file is rejected just like a missing one.
            File file = new File(source.getFilePath());
            if (!file.exists()) {
                return false;
            }

            if (file.length() == 0) {
                return false;
            }
        }

        // Background audio is restored from the same bundle into a new manager, separate from the
        // timeline.
        BackgroundAudioManager playerManager = new BackgroundAudioManager(context);
        playerManager.restoreState(context, inState);
        SourceCollection project = playerManager.getProject();

        for (int i = 0; i < project.size(); ++i) {
            MediaPlayer2 source = project.get(i);

            File file = new File(source.getFilePath());
            if (!file.exists()) {
                return false;
            }

            if (file.length() == 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns null for a null session or bundle. Otherwise it returns the restored timeline, which
     * may be empty and whose files are not checked.
     */
    public static LinkedSource loadTimeline(Context context, Session session) {
        if (session == null) {
            return null;
        }

        Bundle inState = session.getBundle();
        if (inState == null) {
            return null;
        }

        LinkedSource timeline = VideoSourceFactory.createEmpty();
        timeline.restoreState(context, inState);

        return timeline;
    }
}
