/*
 * Holds an insertion-ordered set of media items and tells one optional listener about adds and
 * removes. It also signals when the set gains its first item or loses its last one. save and
 * restore flatten the set into a bundle: a size key plus numbered sub-bundles, so the two must
 * keep the same key scheme.
 */
package app.media.model;

import android.os.Bundle;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class AudioSelection {
    // selected media items
    public Set<MediaInfo> items;
    // on selections listeners
    public SelectionListener listener;

    public AudioSelection() {
        this.items = null;
        this.listener = null;
        // LinkedHashSet keeps add order, so first() returns the oldest remaining item and save
        // writes items in that order.
        this.items = new LinkedHashSet();
    }

    public boolean add(MediaInfo item) {
        if (item == null) {
            return false;
        } else {
            int currentSize = this.items.size();
            boolean added = this.items.add(item);
            // The size is read before adding, so onCleared fires only when an item enters an empty
            // selection, and always before onAdded.
            if (added && currentSize == 0) this.notifyCleared();

            if (added) this.notifyAdded();

            return added;
        }
    }

    public void clear() {
        // Empties the set without calling any listener method.
        this.items.clear();
    }

    public MediaInfo first() {
        return !this.isEmpty() ? (MediaInfo) this.items.iterator().next() : null;
    }

    public boolean isEmpty() {
        return this.items.size() == 0;
    }

    public boolean contains(MediaInfo item) {
        return item == null ? false : this.items.contains(item);
    }

    public final void notifyAdded() {
        if (this.listener != null) this.listener.onAdded(this.items);
    }

    public final void notifyCleared() {
        if (this.listener != null) this.listener.onCleared();
    }

    public final void notifyEmptied() {
        if (this.listener != null) this.listener.onEmptied();
    }

    // remove an item from the selection
    public boolean remove(MediaInfo item) {
        if (item == null) return false;

        boolean removed = this.items.remove(item);
        // onEmptied fires before onAdded, which also reports removals with the now smaller set;
        // removing the last item sends both.
        if (removed && this.items.size() == 0) this.notifyEmptied();

        if (removed) this.notifyAdded();
        return removed;
    }


    public void restore(Bundle bundle) {
        if (bundle == null) return;

        int count = bundle.getInt("SelectionSize", 0);
        // Items are appended to the current set rather than replacing it; a missing sub-bundle
        // still adds a default MediaInfo.
        for (int indx = 0; indx < count; indx++) {
            MediaInfo image = new MediaInfo();
            Bundle b = bundle.getBundle("Vid_" + indx);
            if (b != null) image.readFromBundle(b);

            this.items.add(image);
        }
    }

    public void save(Bundle bundle) {
        int count = 0;
        // Keys run from Vid_0 to Vid_(size-1), matching what restore reads back.
        bundle.putInt("SelectionSize", this.items.size());
        Iterator<MediaInfo> it = this.items.iterator();
        while (it.hasNext()) {
            MediaInfo info = it.next();
            Bundle b = new Bundle();
            info.writeToBundle(b);
            bundle.putBundle("Vid_" + count, b);
            count++;
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    ////////////  SelectionListener  //////////////////
    public interface SelectionListener {
        // selection changed by an add or a remove, returns current selection
        void onAdded(Set<MediaInfo> items);

        // first item was added to an empty selection
        void onCleared();

        // selections are Emptied!
        void onEmptied();
    }
}
