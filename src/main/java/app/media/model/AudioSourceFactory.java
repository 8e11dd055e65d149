/*
 * Static helpers that hide the concrete classes: a media item becomes a DefaultAudioSource, clip
 * wraps a source in a TrimmedAudioSource, and createLinked returns an empty LinkedAudioSource.
 */
package app.media.model;

public class AudioSourceFactory {


    ///////  Static methods to create audio sources //////////////
    public static AudioSource fromItem(MediaInfo item) {
        return new DefaultAudioSource(item);
    }

    public static AudioSource clip(AudioSource other, long startTime, long endTime) {
        return new TrimmedAudioSource(other, startTime, endTime);
    }


    ////////////////////  LINKED Source    ////////////////////////
    public static SourceCollection createLinked() {
        return new LinkedAudioSource();
    }

}
