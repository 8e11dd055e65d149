/*
 * Operations on layered stickers shown in an app.sticker.StickerView2, covering selection, adding,
 * replacing, moving, scaling, alignment, watermark, history, listeners and teardown;
 * BrushEditorView and NoOpStickerView implement it here.
 */
package app.resources9;

import android.graphics.Bitmap;
import android.util.Size;

import app.sticker.Sticker;

public interface StickerView2 {
    void commit();
    void commitChanges();
    void unselectAll();
    void setCurrentSticker(Sticker sticker);
    void addSticker(Sticker sticker);
    Sticker findWatermarkSticker();
    void undo();
    void redo();
    void setWatermark(Sticker sticker);
    void replaceSticker(Sticker old, Sticker newSticker);
    void scaleSticker(Sticker sticker, float scale);
    void alignSticker(Sticker sticker, int direction);
    Sticker findSticker(int layer);
    Sticker getCurrentSticker();
    void moveStickerByRatio(Sticker sticker, int direction, float ratio);
    boolean containsSticker(Sticker sticker);
    Size getSize();
    void setBackground(Bitmap background);
    void clearSelection();
    void removeWatermarkSticker();
    void resetSelection();
    void setStickerAlpha(int alpha);
    int getStickerAlpha();
    void clear();
    Sticker getSticker(int layer);
    int getLayerCount();
    void eraseLast();
    void addStickerListener(StickerListener listener);
    void removeStickerListener(StickerListener listener);
    void moveSticker(int layer, int layerCurrent);
    void destroy();

    /**
     * Attaches the view the editor works through; MediaEditorBase.destroy attaches a new
     * NoOpStickerView before destroying each editor.
     */
    void setStickerManager(app.sticker.StickerView2 stickerView);
}
