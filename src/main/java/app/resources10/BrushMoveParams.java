/*
 * Holds one stamp of a magic brush stroke: its color, its alpha and the matrix that places the
 * brush image. It saves and restores these through a bundle. applyMatrix moves the stamp by
 * applying another matrix after the stamp's own placement.
 */
package app.resources10;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;

import persist.bundle.PersistUtils;
import persist.bundle.Persistable;

public class BrushMoveParams implements Persistable {

  public int color = Color.WHITE;
  public int alpha = 255;
  /**
   * Kept by reference as passed in, so applyMatrix changes this same object.
   */
  public Matrix matrix;

  public BrushMoveParams() {

  }

  public BrushMoveParams(int color, int alpha, Matrix matrix) {
    this.color = color;
    this.alpha = alpha;
    this.matrix = matrix;
  }

  @Override
  public String getPersistName() {
    return "BrushMoveParams";
  }

  @Override
  public void saveState(Bundle outState) {
    outState.putString("class_name_key", getPersistName());
    outState.putInt("color", color);
    outState.putInt("alpha", alpha);
    PersistUtils.saveMatrix(matrix, outState);
  }

  @Override
  public void restoreState(Context ctx, Bundle inState) {
    color = inState.getInt("color", Color.WHITE);
    alpha = inState.getInt("alpha", 255);
    matrix = new Matrix();
    PersistUtils.restoreMatrix(matrix, inState);
  }

  public int getColor() {
    return color;
  }

  public int getAlpha() {
    return alpha;
  }

  public Matrix getMatrix() {
    return matrix;
  }

  public void applyMatrix(Matrix m) {
    matrix.postConcat(m);
  }

}
