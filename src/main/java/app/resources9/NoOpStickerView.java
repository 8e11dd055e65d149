/*
 * Inert StickerView2 used where no real editor is active: every command returns without effect and
 * every query answers null, false or 0. MediaEditorBase makes it the active sticker editor until
 * enableStickerEditor(true) and puts it back in place of the real one on destroy, so callers need
 * no null check on the editor. NoOpBrushEditor and NoOpTextEditor inherit these empty bodies.
 */
package app.resources9;

import android.graphics.Bitmap;
import android.util.Size;

import app.sticker.Sticker;

public class NoOpStickerView implements StickerView2
{
    @Override
    public void commit() {

    }

    @Override
    public void commitChanges() {

    }

    @Override
    public void unselectAll() {

    }

    @Override
    public void setCurrentSticker(Sticker sticker) {

    }

    @Override
    public void addSticker(Sticker sticker) {

    }

    @Override
    public Sticker findWatermarkSticker() {
        // Lookups return null, so code working through this placeholder has to handle a missing
        // sticker.
        return null;
    }

    @Override
    public void undo() {

    }

    @Override
    public void redo() {

    }

    @Override
    public void setWatermark(Sticker sticker) {

    }

    @Override
    public void replaceSticker(Sticker old, Sticker newSticker) {

    }

    @Override
    public void scaleSticker(Sticker sticker, float scale) {

    }

    @Override
    public void alignSticker(Sticker sticker, int direction) {

    }

    @Override
    public Sticker findSticker(int layer) {
        return null;
    }

    @Override
    public Sticker getCurrentSticker() {
        return null;
    }

    @Override
    public void moveStickerByRatio(Sticker sticker, int direction, float ratio) {

    }

    @Override
    public boolean containsSticker(Sticker sticker) {
        return false;
    }

    @Override
    public Size getSize() {
        // No size is known, so this returns null rather than a zero Size.
        return null;
    }

    @Override
    public void setBackground(Bitmap background) {

    }

    @Override
    public void clearSelection() {

    }

    @Override
    public void removeWatermarkSticker() {

    }

    @Override
    public void resetSelection() {

    }

    @Override
    public void setStickerAlpha(int alpha) {

    }

    @Override
    public int getStickerAlpha() {
        // Always 0, since setStickerAlpha stores nothing here.
        return 0;
    }

    @Override
    public void clear() {

    }

    @Override
    public Sticker getSticker(int layer) {
        return null;
    }

    @Override
    public int getLayerCount() {
        // Zero layers, matching getSticker and findSticker, which return null for every index.
        return 0;
    }

    @Override
    public void eraseLast() {

    }

    @Override
    public void addStickerListener(StickerListener listener) {

    }

    @Override
    public void removeStickerListener(StickerListener listener) {

    }

    @Override
    public void moveSticker(int layer, int layerCurrent) {

    }

    /**
     * Empty, so MediaEditorBase.destroy can call it on a placeholder any number of times.
     */
    @Override
    public void destroy() {

    }

    @Override
    public void setStickerManager(app.sticker.StickerView2 stickerManager) {

    }
}
