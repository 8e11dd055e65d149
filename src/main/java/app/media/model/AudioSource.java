package app.media.model;

import media.audio.volume.VolumeShaper;
import app.media.library.player.PlayableMedia;
import persist.bundle.Persistable;

/**
 * identityHash() covers only uri and path, while equals in DefaultAudioSource also compares index.
 * LinkedAudioSource sets the start position to the sum of getDurationUs of the earlier sources.
 */
public interface AudioSource extends PlayableMedia, Persistable {
    // Return Title of this media source.
    String getTitle();

    // Make a copy of this audio source and return it
    AudioSource copy();

    //// Return fade-in shaper
    VolumeShaper getFadeInShaper();

    //// Return fade-out shaper
    VolumeShaper getFadeOutShaper();

    // Return true if a fade is active at the given time
    boolean isFadingAt(long timeUs);

    // Return a hash of this source's uri and path
    int identityHash();

    // Return volume considering fading
    float volumeAt(long timeUs);

    ////////////////  -----   Linked Source Operations ----  //////////////
    /*
     * Linked audio source is a list of one or more audio sources
     * placed one after another.
     */
    @Override
    void setLinkedStartOffsetUs(long startOffset);

    // Get the start time offset inside the linked source
    @Override
    long getLinkedStartOffsetUs();

}
