/*
 * Keeps the selected images in an insertion-ordered set and tells an optional listener when the
 * first item arrives and after each successful add. It saves and restores the items through a
 * Bundle, one nested bundle per item. Duplicates follow ImageInfo.equals, so items with the same
 * mediaId and size are kept once.
 */
package app.media.model2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ImageSelection {

    public Set<ImageInfo> items = null;
    public SelectionListener listener = null;

    public ImageSelection() {
        this.items = new LinkedHashSet<ImageInfo>();
    }

    public ImageSelection(ImageInfo info) {
        this.items = new LinkedHashSet<ImageInfo>();
        addItem(info);
    }

    /**
     * A null or duplicate item returns false and fires no callback. When the set was empty,
     * onSelectionStarted fires before onItemsChanged.
     */
    public boolean addItem(ImageInfo info) {
        boolean bAdded = false;
        if (info != null) {
            int nSize = items.size();
            bAdded = items.add(info);
            if ((bAdded) && (nSize == 0))
                onFirstItemAdded();
            if (bAdded)
                onSelectionChanged();
        }
        return bAdded;
    }


    public final void onSelectionChanged() {
        SelectionListener listener = this.listener;
        if (listener != null) {
            listener.onItemsChanged(items);
        }
    }


    public final void onFirstItemAdded() {
        SelectionListener listener = this.listener;
        if (listener != null) {
            listener.onSelectionStarted();
        }
    }


    public int getCount() {
        return items.size();
    }


    public boolean isEmpty() {
        return items.size() == 0;
    }


    /**
     * Returns the live set. Changes made through it skip both listener callbacks.
     */
    public Set<ImageInfo> getItems() {
        return items;
    }

    public ImageInfo getFirst() {
        return (!isEmpty()) ? items.iterator().next() : null;
    }


    /**
     * Nested bundles are keyed Vid_0, Vid_1 and so on, in the set's iteration order, with the
     * count stored under SelectionSize.
     */
    public void saveState(Bundle state) {
        state.putInt("SelectionSize", items.size());
        int index = 0;
        for (ImageInfo item : items) {
            Bundle bundle = new Bundle();
            item.writeToBundle(bundle);
            state.putBundle("Vid_" + index, bundle);
            index += 1;
        }
    }


    /**
     * Adds to the current items without clearing them and fires no listener callbacks. A missing
     * nested bundle adds a blank ImageInfo, and blank items all equal one another, so only one of
     * them is kept.
     */
    public void restoreState(Bundle state) {
        if (state == null)
            return;
        int size = state.getInt("SelectionSize", 0);
        for (int i = 0; i < size; i++) {
            ImageInfo item = new ImageInfo();
            Bundle bundle = state.getBundle("Vid_" + i);
            if (bundle != null)
                item.readFromBundle(bundle);
            items.add(item);
        }
    }


    /**
     * Returns a new list in insertion order. Changing it does not change the selection.
     */
    public List<ImageInfo> toList() {
        return new ArrayList<ImageInfo>(items);
    }


    public static interface SelectionListener {
        void onSelectionStarted();

        void onItemsChanged(Set<ImageInfo> items);
    }
}
