/*
 * Callbacks that a sticker list sends to observers when stickers are added, removed or reordered,
 * when all stickers are shown, or when the watermark changes.
 */
package app.sticker;

public interface StickerListener  {
	
	void onStickerAdded(Sticker aSticker);
	
	void onStickerRemoved(Sticker aSticker);

	void onStickerListUpdated();

	void onAllStickersShown();
    
    void onWatermarkChanged(Sticker aWatermark);

}
