/*
 * Declares the brush operations a drawing layer exposes: stroke width, color, alpha, undo and redo
 * history, listener, and bounds refresh.
 */
package app.resources10;

public interface BrushDrawingController {
  void setBrushSize(float size);
  float getBrushSize();
  void setColor(int color);
  void setAlpha(int alpha);
  boolean undo();
  boolean redo();
  int getPathCount();
  void setListener(BrushDrawingListener listener);
  void updateBounds();
}
