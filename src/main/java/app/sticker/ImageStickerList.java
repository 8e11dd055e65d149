/*
 * Keeps the ordered stickers of one image, with later entries drawn in front, along with a
 * separate watermark sticker, a canvas size and a set of listeners. Most changes to the list or
 * the watermark notify every listener. indexOfSticker matches stickers by getId, so findSticker,
 * removeSticker and replaceSticker work by id, while contains and bringToFront use the list's
 * equals-based methods. Saving puts the list and the canvas size in one nested bundle and the
 * watermark in a second one.
 */
package app.sticker;

import android.content.Context;
import android.os.Bundle;
import android.util.Size;

import app.util.AppLog;
import persist.bundle.PersistUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImageStickerList implements StickerList {
	/**
	 * The for-each loops here iterate a snapshot, so changing the list during a callback does not
	 * throw. Each write copies the array.
	 */
	public List<Sticker> stickers = new CopyOnWriteArrayList<Sticker>();
	/**
	 * addListener skips a listener that is already present, so each listener is called once per
	 * event.
	 */
	public List<StickerListener> listeners = new ArrayList<StickerListener>(4);
	public boolean showAll = false;
	public Size canvasSize = null;
	public Sticker watermark = null;
	
	public ImageStickerList() {
	}
	
	public void notifyWatermarkChanged(Sticker aWatermark) {
		for(StickerListener l: listeners) { l.onWatermarkChanged(aWatermark); }
	}
	
	public final void showAllStickers() {
		AppLog.debug("ImageStickerList.showAllStickers");
		for(Sticker s: stickers) { s.setVisible(true); s.setAlpha(1.0f); }
		notifyAllStickersShown();
	}
	
	@Override
	public void saveFileState(Context aContext, File aDirectory, Bundle outState) {
		Bundle bundle = new Bundle();
		if(canvasSize != null) {
			PersistUtils.saveSize(canvasSize, bundle, "ImageStickerList.canvasSize");
		}
		PersistUtils.saveFileList(stickers, aContext, aDirectory, bundle);
		outState.putBundle("ImageStickerList.bundle", bundle);
		if(watermark != null) {
			Bundle bundle2 = new Bundle();
			watermark.saveFileState(aContext, aDirectory, bundle2);
			outState.putBundle("ImageStickerList.watermarkBundle", bundle2);
		}
	}

	@Override
	public void setTimestamp(long aTimestamp) {
	}

	@Override
	public Size getCanvasSize() {
		return canvasSize;
	}

	@Override
	public boolean removeSticker(Sticker aSticker) {
		if(aSticker == null) { return false; }
		// When the sticker is not found, remove(-1) returns null, so nothing is released and false
		// is returned.
		Sticker sticker = remove(indexOfSticker(aSticker));
		// Unlike remove(int), this also releases the removed sticker.
		if(sticker != null) { sticker.release(); return true; }
		return false;
	}

	@Override
	public void addSticker(Sticker aSticker) {
		stickers.add(aSticker);
		notifyStickerAdded(aSticker);
	}

	@Override
	public Sticker findSticker(Sticker aSticker) {
		if(aSticker == null) { return null; }
		int index = indexOfSticker(aSticker);
		// Returns the list's own element, which can be a different object that has the same id.
		return index >= 0 ? stickers.get(index) : null;
	}

	@Override
	public void bringToFront(Sticker aSticker) {
		if(aSticker == null) { return; }
		// Membership here uses equals, not the id match that indexOfSticker uses.
		if(stickers.contains(aSticker)){
			stickers.remove(aSticker);
			stickers.add(aSticker);
			// Any watermark sticker is then moved after aSticker, so the watermark stays
			// frontmost.
			bringWatermarkToFront();
			notifyStickerListUpdated();
		}
	}

	@Override
	public void addListener(StickerListener aListener) {
		if(!listeners.contains(aListener)) {
			listeners.add(aListener);
		}
	}
	
	@Override
	public void swapStickers(int i, int j) {
		// Only the upper bound is checked. Callers must pass non-negative positions, since
		// Collections.swap throws on them.
		if(stickers.size() > i && stickers.size() > j) {
			Collections.swap(stickers, i, j);
			notifyStickerListUpdated();
		}
	}

	public final int indexOfSticker(Sticker aSticker) {
		for(int i = 0; i < stickers.size(); i++) {
			if(stickers.get(i).getId() == aSticker.getId()) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Returns the first watermark sticker in list order, or null. This is a sticker in the
	 * list flagged with setWatermark(true), not the separate sticker that getWatermark returns.
	 */
	public final Sticker findWatermarkSticker() {
		for(Sticker s: stickers) {
            if (s.isWatermark()) { return s; }
        }
		return null;
	}
	
    public final void bringWatermarkToFront() {
        Sticker s = findWatermarkSticker();
        if(s != null) {
        	// Moving it to the end places it in front. No listener is notified here; bringToFront
        	// notifies afterwards.
        	stickers.remove(s);
        	stickers.add(s);
        }
    }

	@Override
	public void removeListener(StickerListener aListener) {
		listeners.remove(aListener);
	}

	@Override
	public Sticker get(int aPos) {
		return stickers.get(aPos);
	}

	public void notifyStickerAdded(Sticker aSticker) {
		for(StickerListener l: listeners) { l.onStickerAdded(aSticker); }
	}

	@Override
	public boolean contains(Sticker aSticker) {
		return stickers.contains(aSticker);
	}

	@Override
	public boolean isEmpty() {
		return stickers.isEmpty();
	}

	@Override
	public void removeTop() {
		if(stickers != null) {
			if(!stickers.isEmpty()) {
				// The last element is the front sticker, and removeSticker also releases it.
				removeSticker(stickers.get(stickers.size()-1));
			}
		}
	}

	@Override
	public void setShowAll(boolean aShow) {
		this.showAll = aShow;
		if(aShow) {
			// Passing false only stores the flag and hides nothing.
			showAllStickers();
		}
	}

	public void notifyStickerRemoved(Sticker aSticker) {
		for(StickerListener l: listeners) { l.onStickerRemoved(aSticker); }
	}

	@Override
	public Sticker getWatermark() {
		return watermark;
	}

	@Override
	public void setWatermark(Sticker aWatermark) {
		this.watermark = aWatermark;
		notifyWatermarkChanged(aWatermark);
	}

	public void notifyAllStickersShown() {
		for(StickerListener l: listeners) { l.onAllStickersShown(); }
	}
	
	@Override
	public Sticker remove(int index) {
        Sticker sticker = null;
        if(index >= 0 && index < stickers.size()) {
	        sticker = stickers.remove(index);
	        // Notifies the listeners but does not release the sticker.
	        notifyStickerRemoved(sticker);
        }
        return sticker;
	}
	
	@Override
	public void restoreFileState(Context aContext, File aDirectory, Bundle savedInstanceState) {
		Bundle bundle = savedInstanceState.getBundle("ImageStickerList.bundle");
		this.canvasSize = PersistUtils.restoreSize(bundle, "ImageStickerList.canvasSize");
		PersistUtils.restoreFileList(aContext, aDirectory, stickers, bundle);
		// When no watermark bundle was saved, the current watermark field is left as it is.
		savedInstanceState = savedInstanceState.getBundle("ImageStickerList.watermarkBundle");
		if(savedInstanceState != null) {
			// The watermark is always rebuilt as a DrawableSticker, whatever class was saved.
			watermark = new DrawableSticker();
			watermark.restoreFileState(aContext, aDirectory, savedInstanceState);
		}
	}

	@Override
	public int size() {
		return stickers.size();
	}

	public void notifyStickerListUpdated() {
		AppLog.debug("ImageStickerList.notifyStickerListUpdate");
		for(StickerListener l: listeners) { l.onStickerListUpdated(); }
	}

	@Override
	public void setCanvasSize(int canvasWidth, int canvasHeight) {
		this.canvasSize = new Size(canvasWidth, canvasHeight);
	}

	@Override
	public void replaceSticker(Sticker oldSticker, Sticker newSticker) {
		int index = indexOfSticker(oldSticker);
		if(index >= 0 && index < stickers.size()) {
			// The new sticker takes the old one's position. The old one is not released, and
			// listeners get only a list update, with no removal or addition events.
			stickers.set(index, newSticker);
			notifyStickerListUpdated();
		} else {
			AppLog.warn("ImageStickerList.replace, old: " + oldSticker.getPersistName() +
					" new: " + newSticker.getPersistName() +
					" listSize: " + stickers.size() + " index: " + index);
		}
	}

	@Override
	public String getPersistName() { return "ImageStickerList"; }
	
}
