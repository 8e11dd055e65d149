/*
 * View-side contract. Because it extends StickerListener, a view can be registered on a
 * StickerList directly. It adds selection, locking, background, alignment, movement and
 * operation-listener hooks.
 */
package app.sticker;

import android.graphics.Bitmap;

/**
 * NoOpStickerView implements each of these methods with an empty body.
 */
public interface StickerView2 extends StickerListener {
	void postMoveStickerByRatio(Sticker sticker, int direction, float ratio);
	void unselectAll();
	void setStickerList(StickerList aStickerList);
	void setCurentSticker(Sticker aSticker);
	void setBackground(Bitmap aBitmap);
	void recycle();
	void invalidate();
	void setLocked(boolean locked);
	void addStickerOperationListener(StickerOperationListener listener);
	void removeStickerOperationListener(StickerOperationListener listener);
	Sticker getCurrentSticker();
	int getViewHeight();
	int getViewWidth();
	void postAlignSticker(Sticker aSticker, int aDirection);
}
