/*
 * Implements Collage with no pieces. Every action returns at once, draw paints nothing and the
 * size is the smallest non-zero one.
 */
package app.collage;

import android.graphics.Canvas;
import android.os.Bundle;

import app.collage.piece.CollagePiece;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * The viewer while none is attached: it has no pieces and ignores actions. It reports a 1x1 size
 * so that a render made before the viewer is ready still has a bitmap to draw into.
 */
public class EmptyCollage implements Collage {

    @Override
    public List<CollagePiece> getICollagePieces() {
        // A new list on each call, so a caller that adds to it changes nothing here and never sees
        // a shared list.
        return new ArrayList<>();
    }

    @Override
    public void addImage(Image image) {
    }

    @Override
    public void removePiece(int index) {
    }

    @Override
    public void saveState(Bundle outState) {
    }

    @Override
    public void restoreState(Bundle savedState) {
    }

    @Override
    public void setActionListener(SizeListener listener) {
    }

    @Override
    public void clear() {
    }

    @Override
    public int getCollageWidth() {
        // The size is 1 rather than 0 because Bitmap.createBitmap throws for a zero width or
        // height.
        return 1;
    }

    @Override
    public int getCollageHeight() {
        return 1;
    }

    @Override
    public void draw(Canvas canvas) {
    }
}
