/*
 * Holds the SourceCollection of background clips and applies edits to it. Each effective change is
 * reported to one ProjectChangeListener, always with the same collection object. The collection
 * persists under the key BackgroundAudioManager through the Persistable methods. backupState and
 * the no-argument restoreState keep a separate in-memory snapshot, so a restore without a prior
 * backup does nothing.
 */
package app.audio.background;

import android.content.Context;
import android.os.Bundle;

import app.media.model.AudioSource;
import app.media.model.AudioSourceFactory;
import app.media.model.SourceCollection;
import persist.bundle.Persistable;

import java.util.List;

/**
 * Manage state of background audio
 *   - Keep list of audio clips and their properties
 *   - Synchronize clip list with model
 */
public class BackgroundAudioManager implements Persistable {

    public Context context;

    /**
     * Snapshot written by backupState and consumed, then cleared, by restoreState().
     */
    public Bundle pendingState = null;

    // audio tracks mapped to project
    public SourceCollection project = null;

    public ProjectChangeListener listener = null;

    public interface ProjectChangeListener {
        void onProjectChanged(SourceCollection project);
    }

    public BackgroundAudioManager(Context context) {
        this.context = context;
        // Created once; edits and restores mutate this instance rather than replacing it.
        project = AudioSourceFactory.createLinked();
    }

    public void addClip(AudioSource item) {
        project.add(item);
        notifyListener();
    }

    public void backupState() {
        pendingState = new Bundle();
        project.saveState(pendingState);
    }

    public SourceCollection getProject() {
        return project;
    }

    @Override
    public String getPersistName() {
        return "BackgroundAudioManager";
    }

    public void insertClip(int trackIndex, AudioSource item) {
        project.insert(trackIndex, item);
        notifyListener();
    }

    /**
     * Exchanges the two positions rather than shifting the tracks between them.
     */
    public void moveTrack(int oldTrackIndex, int newTrackIndex) {
        project.swap(oldTrackIndex, newTrackIndex);
        notifyListener();
    }

    public final void notifyListener() {
        if (listener != null) {
            listener.onProjectChanged(project);
        }
    }

    /**
     * Notifies at most once, and only if at least one item was actually removed.
     */
    public void removeClips(List<AudioSource> selected) {
        boolean changed = false;

        if (selected.isEmpty()) {
            return;
        }

        for (AudioSource item : selected) {
            if (project.remove(item)) {
                changed = true;
            }
        }

        if (changed) {
            notifyListener();
        }
    }


	public void removeClip(AudioSource ce) {

        if (ce == null) {
            return;
        }

        if (project.remove(ce)) {
            notifyListener();
        }
	}

    /**
     * Unlike restoreState(), this neither clears the collection first nor notifies the listener.
     */
    @Override
    public void restoreState(Context context, Bundle bundle) {

        Bundle mybundle = bundle.getBundle("BackgroundAudioManager");

        if (mybundle != null) {
            project.restoreState(context, mybundle);
        }

    }

    public void restoreState() {
        if (pendingState == null) {
            return;
        }
        // The collection is cleared before restoring so the snapshot replaces its contents instead
        // of adding to them.
        project.clear();
        project.restoreState(context, pendingState);
        notifyListener();
        pendingState = null;
    }

    @Override
    public void saveState(Bundle bundle) {
        Bundle mybundle = new Bundle();

        project.saveState(mybundle);
        bundle.putBundle("BackgroundAudioManager", mybundle);
    }

    /**
     * Pushes the current project at once, so a newly set listener starts in sync without waiting
     * for an edit.
     */
    public void setListener(ProjectChangeListener listener) {
        this.listener = listener;
        if (this.listener != null) {
            this.listener.onProjectChanged(project);
        }
    }

    public void swapClips(AudioSource oldAudio, AudioSource newAudio) {
        project.replace(oldAudio, newAudio);
        notifyListener();

    }

}
