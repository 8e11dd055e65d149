package app.media.model;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import persist.bundle.PersistUtils;

// DefaultLinkedSource keeps a list of sources placed one after another
public class LinkedAudioSource implements SourceCollection {
    // list of source linked together
    public List<AudioSource> sources = new ArrayList<>();

    @Override
    public void saveState(Bundle bundle) {
        PersistUtils.saveList(this.sources, bundle);
    }

    @Override
    public void restoreState(Context context, Bundle bundle) {
        // Sources keep the start offsets they were saved with. Nothing recalculates them here.
        PersistUtils.restoreList(context, this.sources, bundle);
    }

    @Override
    public String getPersistName() {
        return "DefaultLinkedAudioSource";
    }

    /**
     * Ranges are inclusive at both ends, so a time on a boundary returns the earlier source. With
     * 2 s and 3 s sources, 2000000 us returns the first. Times past the total are clamped.
     * Negative times match nothing and fall back to the last source.
     */
    @Override
    public AudioSource getSourceAt(long timeUs) {
        // check first the list
        if (this.sources.isEmpty()) return null;

        // if it has one, play it as-is
        if (this.sources.size() == 1) return this.sources.get(0);


        // The offsets compared below are the ones set by recalculateStartTimes.
        AudioSource source = null;
        // seek thru the list and find corresponding media
        long duration = this.getDurationUs();

        // clamp time to total duration
        if (timeUs > duration) timeUs = duration;

        long startTime = 0;
        long endTime = 0;
        // seek thru the list
        for (int index = 0; index < this.sources.size(); index++) {
            source = this.sources.get(index);
            startTime = source.getLinkedStartOffsetUs();
            endTime = startTime + source.getDurationUs();

            if (timeUs >= startTime && timeUs <= endTime) {
                return source;
            }
        }

        // if no proper source is found, return the last source
        Log.e("DefaultLinkedSource", "getAudioSourceAt NULL! timeUs: " + timeUs + " startTime: " + startTime + " endTime: " + endTime);

        return source;
    }

    // Recalculate start offsets and indexes of all sources
    public final void recalculateStartTimes() {
        // This must run after every change to content or order so getSourceAt sees the right
        // offsets and indexes. For example, durations of 2000000 and 3000000 us give offsets 0 and
        // 2000000.
        long startTime = 0;
        for (int index = 0; index < this.sources.size(); index++) {
            AudioSource source = this.sources.get(index);
            source.setLinkedStartOffsetUs(startTime);
            source.setIndex(index);
            startTime += source.getDurationUs();
        }
    }

    ////////
    /////   All  SourceCollection interface implementation

    ////////
    /// Add a new source to the end of list
    @Override
    public void add(AudioSource source) {
        this.sources.add(source);
        // recalculate time offsets
        this.recalculateStartTimes();
    }

    //////
    // Insert an audio source at any position
    @Override
    public void insert(int index, AudioSource source) {
        this.sources.add(index, source);
        // recalculate time offsets
        this.recalculateStartTimes();
    }

    ///////
    /// Remove this source from the list
    @Override
    public boolean remove(AudioSource source) {
        // Offsets are recalculated even when nothing was removed.
        boolean state = this.sources.remove(source);

        // recalculate time offsets
        this.recalculateStartTimes();

        return state;
    }

    ///////
    /// Swap sources at position a, position b
    @Override
    public void swap(int a, int b) {
        // Indexes out of range throw IndexOutOfBoundsException before any recalculation.
        Collections.swap(this.sources, a, b);
        // recalculate time offsets
        this.recalculateStartTimes();
    }

    ////////
    // Replace source with a new Source
    @Override
    public void replace(AudioSource current, AudioSource newSource) {

        // If current is not in the list, nothing is replaced but offsets are still recalculated.
        int position = this.sources.indexOf(current);

        // ensure position ends up whithin bounds
        if (position >= 0 && position < this.sources.size()) this.sources.set(position, newSource);

        // now recalculate start times
        this.recalculateStartTimes();

    }

    //////
    //// Return number of sources in this collection
    @Override
    public int size() {
        return this.sources.size();
    }

    /////
    // Returns if number of sources is zero
    @Override
    public boolean isEmpty() {
        return this.sources.isEmpty();
    }

    ////////
    // Clears all sources, it is like a new Collection
    @Override
    public void clear() {
        // No recalculation follows, since no sources remain.
        this.sources.clear();
    }

    /////
    //// Return an element By index
    @Override
    public AudioSource get(int indx) {
        return this.sources.get(indx);
    }

    ////////   Returns Total  duration of sources
    public long getDurationUs() {
        // A DefaultAudioSource with duration -1 adds -1000 to this sum.
        long duration = 0;

        for (AudioSource s : sources) {
            duration += s.getDurationUs();
        }

        return duration;
    }


}
