/*
 * Contract for an ordered, persistable collection of stickers. It covers observer registration,
 * removal by sticker or position, reordering, a separate watermark and the canvas size.
 */
package app.sticker;

import android.util.Size;

import persist.bundle.FilePersistable;

public interface StickerList extends FilePersistable {
	void addListener(StickerListener aListener);
	void removeListener(StickerListener aListener);
	void setTimestamp(long aMillisTime);
	boolean removeSticker(Sticker aSticker);
	void addSticker(Sticker aSticker);
	/**
	 * In ImageStickerList, an out-of-range index returns null instead of throwing.
	 */
	Sticker remove(int index);
	boolean contains(Sticker aSticker);
	Sticker get(int aPos);
	void swapStickers(int firstPos, int secondPos);
	boolean isEmpty();
	void removeTop();
	void bringToFront(Sticker aSticker);
	void setShowAll(boolean aShow);
	Sticker findSticker(Sticker aSticker);
	Sticker getWatermark();
	void setWatermark(Sticker aWatermark);
	int size();
	Size getCanvasSize();
	void setCanvasSize(int canvasWidth, int canvasHeight);
	void replaceSticker(Sticker oldSticker, Sticker newSticker);
}
