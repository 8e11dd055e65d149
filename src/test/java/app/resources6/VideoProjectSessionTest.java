/*
 * Round-trips a video editing session. After library and editor services are set up and class
 * names are registered, a one-second clip made by ffmpeg becomes a LinkedSource. A
 * VideoEditorFragment starts a session, changes the clip's playback speed and saves it. A second
 * fragment restores the session from its key through CacheFileFactory and must see the same single
 * clip, path and speed.
 */
package app.resources6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.cachefile.CacheFileFactory;
import app.calvalia.core.VideoEditorConfigProvider;
import app.config.remote.FirebaseRemoteConfigProvider;
import app.resources2.AppInitializer;
import app.support.SupportConfig;
import app.video.settings.LinkedSource;
import app.video.settings.VideoSourceFactory;
import com.media.video.data.VideoInfo;
import media.library.MediaLibrary;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A video project saved as a session comes back with its clips and their settings. */
@RunWith(RobolectricTestRunner.class)
public class VideoProjectSessionTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void savedSessionReopensWithItsClips() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaLibrary.init(null, app, new SupportConfig.Builder(app).withAppName("CalvaLia")
                .withAttachmentProvider(new FirebaseRemoteConfigProvider()).build());
        EditorServices.setServices(null, new VideoEditorConfigProvider());
        // Runs before any session is saved or restored.
        AppInitializer.registerClassNames();

        File clip = new File(tmp.getRoot(), "clip.mp4");
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10:duration=1", "-pix_fmt", "yuv420p", clip.getPath())
                .redirectErrorStream(true).start();
        // ffmpeg must be on the path and succeed, or there is no clip to edit.
        assertEquals(0, p.waitFor());

        VideoInfo info = new VideoInfo();
        info.fullPath = clip.getPath();
        LinkedSource source = VideoSourceFactory.createFromVideo(info);
        VideoEditorFragment editor = new VideoEditorFragment(app, source);
        // The session starts before the speed change and the save, which both act on it.
        editor.startNewSession();
        // The speed set here is the value compared after restore.
        editor.getVideoSourceConfig().get(0).setPlaybackSpeed(1.5f);
        editor.saveSession();
        // The key is all the second fragment gets to find the saved session.
        String key = editor.getSession().getKey();

        VideoEditorFragment reopened = new VideoEditorFragment(app);
        // restoreSession must report success before its clips are read back.
        assertTrue(reopened.restoreSession(app, new CacheFileFactory(app).createSession(key)));
        LinkedSource clips = reopened.getVideoSourceConfig();
        assertEquals(1, clips.size());
        assertEquals(clip.getPath(), clips.get(0).getFilePath());
        assertEquals(1.5f, clips.get(0).getPlaybackSpeed(), 0.001f);
    }
}
