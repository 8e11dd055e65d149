package app.audio.background;

import app.media.model.AudioSource;

/**
 * Contract for waveform producers: set a PlaybackView listener, then request a waveform per
 * source.
 */
public interface WaveformReader {
    public void setListener(PlaybackView listener);
    public void generateWaveform(AudioSource source);

}
