/*
 * Callbacks a playlist uses to report track progress, a removed track and a newly loaded list of
 * tracks.
 */
package app.resources7;

import app.media.model.AudioSource;
import java.util.List;

/**
 * 播放列表监听器。
 */
public interface PlaylistListener {
    void onTrackProgress(AudioSource source, long newProgress);

    void onTrackRemoved(AudioSource source);

    void onTracksLoaded(List<AudioSource> sources);
}
