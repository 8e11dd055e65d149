package app.media.model;

import persist.bundle.Persistable;

/**
 * In LinkedAudioSource, every change to content or order except clear() recalculates start offsets
 * and indexes. There, getSourceAt returns null only when the collection is empty.
 */
public interface SourceCollection extends Persistable {
    // Add a new audio source to the end of list
    void add(AudioSource source);

    //// Insert an audio source position
    void insert(int index, AudioSource media);

    /// Remove this source from the list
    boolean remove(AudioSource source);

    /// Swap sources at position a, position b
    void swap(int a, int b);

    // Replace current with newSource
    void replace(AudioSource current, AudioSource newSource);

    ////////////////  -----   Linked Source Operations ----  //////////////
    /*
     * Linked audio source is a list of one or more audio sources
     * placed one after another.
     */
    AudioSource getSourceAt(long timeUs);

    ///////////  collection interface operations
    // Clears all sources, it becomes an empty Collection
    void clear();

    //// Return an element by index
    AudioSource get(int index);

    //// Return number of sources in this collection
    int size();

    //// Return if collection is empty
    boolean isEmpty();
}
