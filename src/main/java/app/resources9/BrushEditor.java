package app.resources9;

/**
 * Brush controls on top of the sticker operations. getBrushSize reports the current brush size.
 */
public interface BrushEditor extends StickerView2
{
    void setSize(float size);
    void setColor(int color);
    void setOpacity(int opacity);
    float getBrushSize();
    /***************************************************************************/
    void setListener(BrushUpdateListener listener);

}
