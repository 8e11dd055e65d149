package app.resources9;

/**
 * Brush controls on top of the sticker operations. getSize2 reports the current brush size.
 */
public interface BrushEditor extends StickerView2
{
    void setSize(float size);
    void setColor(int color);
    void setOpacity(int opacity);
    float getSize2();
    /***************************************************************************/
    void setListener(BrushUpdateListener listener);

}
