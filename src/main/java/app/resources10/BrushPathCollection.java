/*
 * Keeps a stroke history as two stacks: committed strokes in drawing order, and strokes taken off
 * by undo. undo and redo move the top stroke between the stacks. Drawing, transforming, alpha
 * changes and bounds cover only the committed stack.
 */
package app.resources10;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;

import persist.bundle.PersistUtils;
import persist.bundle.Persistable;
import graphics.path.PathSink;

import java.util.Stack;

public class BrushPathCollection implements Persistable {

  public Stack<PathSink> paths = new Stack<>();
  public Stack<PathSink> undonePaths = new Stack<>();

  public BrushPathCollection() {

  }

  @Override
  public String getPersistName() {
    return "BrushPathCollection";
  }

  /**
   * Only committed strokes are saved, so the undone stack is lost on restore.
   */
  @Override
  public void saveState(Bundle outState) {
    PersistUtils.saveList(paths, outState);
  }

  @Override
  public void restoreState(Context ctx, Bundle savedBundle) {
    PersistUtils.restoreList(ctx, paths, savedBundle);
  }

  public int getPathCount() {
    return paths.size();
  }

  public int getUndoneCount() {
    return undonePaths.size();
  }

  public void pushPath(PathSink p) {
    paths.push(p);
  }

  public void clearUndone() {
    undonePaths.clear();
  }

  /**
   * Does nothing when nothing was undone. It returns whether more strokes remain to redo; for
   * example, with one undone stroke, redo restores it and returns false.
   */
  public boolean redo() {
    if (!undonePaths.empty()) {
      paths.push(undonePaths.pop());
    }
    return !undonePaths.empty();
  }

  /**
   * Does nothing when there are no strokes. For example, with strokes A, B and C, undo moves C to
   * the undone stack and returns true, because A and B remain.
   */
  public boolean undo() {
    if (!paths.empty()) {
      undonePaths.push(paths.pop());
    }
    return !paths.empty();
  }

  public void draw(Canvas canvas, float alphaMultiplier) {
    // Stack iterates from bottom to top, so older strokes are drawn first and newer ones cover
    // them.
    for (PathSink p : paths) {
      p.draw(canvas, alphaMultiplier);
    }
  }

  /**
   * Applies a transformation matrix to every path.
   * @param m transformation matrix
   */
  public void transform(Matrix m) {
    for (PathSink p : paths) {
      p.transform(m);
    }
  }

  /**
   * Each path's float bounds are rounded to whole pixels and joined by union. Union skips empty
   * rectangles, so with no strokes the result is empty.
   */
  public Rect getBounds() {

    RectF r = new RectF();
    Rect rect = new Rect();
    Rect bounds = new Rect();

    for (PathSink p : paths) {
      p.computeBounds(r, true);
      r.round(rect);
      bounds.union(rect);
    }

    return bounds;
  }

  public void setAlpha(int alpha) {

    for (PathSink p : paths) {
      p.setAlpha(alpha);
    }

  }
}
