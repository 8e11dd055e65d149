package app.sticker;

/**
 * Callbacks for operations on a single sticker. onTouchEnded carries no sticker.
 */
public interface StickerOperationListener {
	void onStickerTouched(Sticker sticker);
	void onStickerReleased(Sticker sticker);
	void onStickerMoved(Sticker sticker);
	void onTouchEnded();
	void onStickerDoubleClicked(Sticker sticker);
	void onStickerClicked(Sticker sticker);
	void onStickerSelected(Sticker sticker);
}
