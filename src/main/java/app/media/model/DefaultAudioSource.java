package app.media.model;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.Objects;

import media.audio.volume.FadeInShaper;
import media.audio.volume.FadeOutShaper;
import media.audio.volume.VolumeShaper;
import persist.bundle.PersistUtils;

/**
 * durationMs is in milliseconds. getDurationUs and linkedStartOffsetUs are in microseconds.
 */
public class DefaultAudioSource implements AudioSource {

//
//  uri: Uri of the audio resource
//  path: local path of the audio
//  duration: audio duration in milliseconds
//  speed: playback speed
//  Volume: Audio volume, default 1.0

    // uri is uri of audio resource
    public Uri uri = null;
    // local path of the audio
    public String path = null;
    // original duration in milliseconds
    public long durationMs = -1L;
    // volume, default 1.0
    public float volume = 1.0F;

    // speed of playback
    public float playbackSpeed = 1;

    // index of this selection inside the list
    public int index = 0;

    // If this audio source is selected
    public boolean selected = false;

    // Volume shapers for fade-in and fade-out effects
    public VolumeShaper fadeInShaper = new FadeInShaper();
    public VolumeShaper fadeOutShaper = new FadeOutShaper();

    // start-time in linked audio source
    public long linkedStartOffsetUs = 0L;

    // title of this selection
    public String title;

    public DefaultAudioSource() {
        Log.d("DefaultAudioSource", "Default contructor");
    }

    // create a source with the values of another source
    public DefaultAudioSource(AudioSource source) {
        // Fades are copied and then repositioned by resetFades(). index is not copied and stays 0.
        this.uri = source.getUri();
        this.path = source.getPath();
        this.linkedStartOffsetUs = source.getLinkedStartOffsetUs();
        this.durationMs = source.getOriginalDurationMs();
        this.selected = source.isSelected();
        this.title = source.getTitle();
        this.volume = source.getVolume();
        this.playbackSpeed = source.getPlaybackSpeed();
        this.fadeInShaper.copyFrom(source.getFadeInShaper());
        this.fadeOutShaper.copyFrom(source.getFadeOutShaper());
        this.resetFades();
    }

    // create a source from a media item
    public DefaultAudioSource(MediaInfo item) {
        // Volume, speed, index and offset keep their defaults.
        this.path = item.path;
        this.uri = item.getUri();
        this.durationMs = item.getDuration();
        this.title = item.title;
        this.resetFades();
    }

    //////////
    /// Save this source into bundle
    @Override
    public void saveState(Bundle bundle) {
        // write uri
        PersistUtils.saveUri(uri, bundle, "audioUri");

        // write path
        bundle.putString("audioPath", this.path);

        // write title
        bundle.putString("title", this.title);

        // write index in list
        bundle.putInt("index", this.index);

        // write volume
        bundle.putFloat("volume", this.volume);

        // write playback speed
        bundle.putFloat("playbackSpeed", this.playbackSpeed);

        // write original duration
        bundle.putLong("originalDurationMs", this.durationMs);

        // write fields for linked audio source
        bundle.putLong("linkedStartOffsetUs", this.linkedStartOffsetUs);

        // write selection state
        bundle.putBoolean("selected", this.selected);

        // write Fade-in
        Bundle fadeInState = new Bundle();
        // Each shaper goes into its own nested bundle. restoreState reads these same keys.
        this.fadeInShaper.saveState(fadeInState);
        bundle.putBundle("fadeInVolumeShaper", fadeInState);

        // write Fade-out
        Bundle fadeOutState = new Bundle();
        this.fadeOutShaper.saveState(fadeOutState);
        bundle.putBundle("fadeOutVolumeShaper", fadeOutState);
    }


    //////////
    /// Restore this source from bundle
    @Override
    public void restoreState(Context context, Bundle bundle) {
        // read state of uri
        this.uri = PersistUtils.restoreUri(bundle, "audioUri");

        // Missing keys get defaults: no path, an empty title, volume and speed 1, duration -1,
        // offset 0, not selected.
        this.path = bundle.getString("audioPath", null);

        this.title = bundle.getString("title", "");

        this.index = bundle.getInt("index", 0);

        // read volume from bundle
        this.volume = bundle.getFloat("volume", 1.0F);

        // read playback speed
        this.playbackSpeed = bundle.getFloat("playbackSpeed", 1.0f);

        // read original duration from bundle
        this.durationMs = bundle.getLong("originalDurationMs", -1L);

        // fields for linked audio source
        this.linkedStartOffsetUs = bundle.getLong("linkedStartOffsetUs", 0);


        // restore selection state
        this.selected = bundle.getBoolean("selected", false);

        // read fadeIn from bundle
        Bundle fadeInState = bundle.getBundle("fadeInVolumeShaper");
        // A missing shaper bundle leaves that shaper as it was.
        if (fadeInState != null) this.fadeInShaper.restoreState(context, fadeInState);

        // read fadeOut from bundle
        Bundle fadeOutState = bundle.getBundle("fadeOutVolumeShaper");
        if (fadeOutState != null) this.fadeOutShaper.restoreState(context, fadeOutState);

    }


    @Override
    public String getPersistName() {
        return "DefaultAudioSource";
    }

    @Override
    public long getStartPosition() {
        return 0;
    }

    @Override
    public long getEndPosition() {
        // The original duration times 1000. For example, 4000 ms gives 4000000.
        return (this.getOriginalDurationMs() * 1000);
    }

    @Override
    public long getDurationMs() {
        // Returns durationMs. resetFades uses it as the end of the source.
        return this.durationMs;
    }

    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public long getTrimEndMs() {
        return this.getOriginalDurationMs();
    }

    @Override
    public long getOriginalDurationMs() {
        return this.durationMs;
    }

    @Override
    public long getDurationUs() {
        // A duration of -1 gives -1000.
        return this.durationMs * 1000;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public VolumeShaper getFadeInShaper() {
        return this.fadeInShaper;
    }

    @Override
    public VolumeShaper getFadeOutShaper() {
        return this.fadeOutShaper;
    }

    @Override
    public float getVolume() {
        return this.volume;
    }

    @Override
    public float getPlaybackSpeed() {
        return this.playbackSpeed;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public boolean isTrimmed() {
        return false;
    }

    @Override
    public long getTrimStartMs() {
        return 0;
    }

    // The file that the players and the ffmpeg editors read.
    @Override
    public String getFilePath() {
        return this.getPath();
    }

    @Override
    public String getMediaTitle() {
        return this.getTitle();
    }

    @Override
    public void setPlaybackSpeed(float playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
    }

    @Override
    public boolean isAudioEnabled() {
        return true;
    }

    @Override
    public boolean isVideoEnabled() {
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
    }

    @Override
    public long getPlaybackDurationMs() {
        return 0;
    }

    @Override
    public long toOriginalTime(long playbackTime) {
        return playbackTime;
    }

    @Override
    public long toPlaybackTime(long originalTime) {
        return originalTime;
    }

    @Override
    public AudioSource copy() {
        // Copies every field saveState writes, including index. restoreState gets a null context,
        // which it passes on to the shaper restores.
        DefaultAudioSource copy = new DefaultAudioSource();
        Bundle bundle = new Bundle();
        this.saveState(bundle);
        copy.restoreState(null, bundle);

        return copy;
    }

    @Override
    public boolean equals(final Object o) {
        // Two sources with the same uri and path are unequal when their index differs. hashCode
        // uses the same three fields.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final DefaultAudioSource audio = (DefaultAudioSource) o;
        return index == audio.index &&
                Objects.equals(uri, audio.uri) &&
                Objects.equals(path, audio.path);
    }

    // create a hashCode for this object
    @Override
    public int hashCode() {
        return Objects.hash(uri, path, index);
    }


    @Override
    public void setLinkedStartOffsetUs(long linkedStartOffsetUs) {
        // LinkedAudioSource passes the sum of getDurationUs of the sources before this one.
        this.linkedStartOffsetUs = linkedStartOffsetUs;
        // reset fades on start time change
        this.resetFades();
    }

    /**
     * Fade-out starts at the duration minus the fade length. For example, 30000 ms with a 3000 ms
     * fade starts at 27000. With a duration of -1 the start is negative.
     */
    public void resetFades() {
        // fade-in starts at the beginning
        this.fadeInShaper.setStartTimeMs(0);
        // fade-out ends at the end of the source
        this.fadeOutShaper.setStartTimeMs(this.getDurationMs() - this.fadeOutShaper.getDurationMs());
    }

    @Override
    public long getLinkedStartOffsetUs() {
        return this.linkedStartOffsetUs;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public boolean isFadingAt(long positionUs) {
        // check the usage of fadeInShaper
        if (this.fadeInShaper.isActiveAt(positionUs)) return true;

        if (this.fadeOutShaper.isActiveAt(positionUs)) return true;

        return false;
    }

    @Override
    public int identityHash() {
        // Leaves out index, so the same file at two list positions hashes alike.
        return Objects.hash(uri, path);
    }

    @Override
    public float volumeAt(long positionUs) {
        // check for fadeIn first
        if (this.fadeInShaper.isActiveAt(positionUs)) {
            // Fade-in wins when both fades cover the position. The shaper factor scales the set
            // volume, so 0.8 at a factor of 0.5 gives 0.4.
            return (volume * this.fadeInShaper.getVolumeAt(positionUs));
        }

        // no fadeIn, check for fadeOut
        if (this.fadeOutShaper.isActiveAt(positionUs)) {
            return (volume * this.fadeOutShaper.getVolumeAt(positionUs));
        }

        // no fading in or out
        return volume;
    }

}
