/*
 * One callback per watermark button, each sent after the change and carrying no amount or
 * position.
 */
package app.editor.watermark;

/**
 * Told after WatermarkFragment has zoomed or moved the watermark sticker.
 */
public interface WatermarkListener {
    void onZoomIn();
    void onZoomOut();
    void onMoveUp();
    void onMoveLeft();
    void onMoveCenter();
    void onMoveRight();
    void onMoveDown();
}
