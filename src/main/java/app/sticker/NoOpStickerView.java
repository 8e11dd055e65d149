/*
 * Implements StickerView2 with empty bodies, so code can hold a view that ignores every list event
 * and command. The queries return null for the current sticker and 0 for both view dimensions.
 */
package app.sticker;

import android.graphics.Bitmap;

public class NoOpStickerView implements StickerView2 {

	@Override
	public void onStickerAdded(Sticker aSticker) {
	}

	@Override
	public void onStickerRemoved(Sticker aSticker) {
	}

	@Override
	public void onStickerListUpdated() {
	}

	@Override
	public void onAllStickersShown() {
	}

	@Override
	public void onWatermarkChanged(Sticker sticker) {
	}

	@Override
	public void postMoveStickerByRatio(Sticker sticker, int direction, float ratio) {
	}

	@Override
	public void unselectAll() {
	}

	@Override
	public void setStickerList(StickerList aStickerList) {
	}

	@Override
	public void setCurentSticker(Sticker aSticker) {
	}

	@Override
	public void setBackground(Bitmap aBitmap) {
	}

	@Override
	public void recycle() {
	}

	@Override
	public void invalidate() {
	}

	@Override
	public void setLocked(boolean locked) {
	}

	@Override
	public void addStickerOperationListener(StickerOperationListener listener) {
	}

	@Override
	public void removeStickerOperationListener(StickerOperationListener listener) {
	}

	@Override
	public Sticker getCurrentSticker() {
		// Callers get no selected sticker here and must handle null.
		return null;
	}

	@Override
	public int getViewHeight() {
		// Both view dimensions are 0, so any calculation that divides by them needs a guard.
		return 0;
	}

	@Override
	public int getViewWidth() {
		return 0;
	}

	@Override
	public void postAlignSticker(Sticker aSticker, int aDirection) {
	}

}
