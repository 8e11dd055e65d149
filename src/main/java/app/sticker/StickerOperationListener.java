package app.sticker;

/**
 * Callbacks for operations on a single sticker. onBlankTouched carries no sticker.
 */
public interface StickerOperationListener {
	void onStickerTouched(Sticker sticker);
	void onStickerReleased(Sticker sticker);
	void onStickerMoved(Sticker sticker);
	void onBlankTouched();
	void onStickerDoubleClicked(Sticker sticker);
	void onStickerClicked(Sticker sticker);
	void onStickerSelected(Sticker sticker);
}
