/*
 * Re-exports the StickerView styleable array and its attribute indexes from the generated R class.
 * Code reading the view's XML attributes can name them here without importing R.
 */
package app.sticker;

/**
 * Styleable of com.evlalor.StickerView, read from the generated R.
 */
public final class StickerAttrs {
    /**
     * The int fields below are indexes into the TypedArray obtained with this array, so they only
     * make sense together.
     */
    public static final int[] StickerView = com.calvalia.R.styleable.StickerView;
    public static final int StickerView_showIcons = com.calvalia.R.styleable.StickerView_showIcons;
    public static final int StickerView_showBorder = com.calvalia.R.styleable.StickerView_showBorder;
    public static final int StickerView_bringToFrontCurrentSticker = com.calvalia.R.styleable.StickerView_bringToFrontCurrentSticker;
    public static final int StickerView_borderColor = com.calvalia.R.styleable.StickerView_borderColor;
    public static final int StickerView_borderAlpha = com.calvalia.R.styleable.StickerView_borderAlpha;

    private StickerAttrs() {
    }
}
