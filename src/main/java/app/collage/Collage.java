/*
 * Declares what the editor needs from a collage viewer. That covers its pieces, adding an image
 * and removing a piece by index, saving and restoring state through a Bundle, an action listener,
 * clearing the selection, the collage size and drawing onto a Canvas. The nested interfaces are
 * callbacks for piece swaps and readiness.
 */
package app.collage;

import android.graphics.Canvas;
import android.os.Bundle;

import app.collage.piece.CollagePiece;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.List;

/**
 * The collage viewer as the editor and its actions see it.
 */
public interface Collage {

    /**
     * Told when the user drags one piece onto another and the two swap places.
     */
    interface SizeListener {
        void onSizeChanged(int from, int to);
    }

    /**
     * Told once the viewer holds its pieces and can take actions.
     */
    interface Finishable {
        void onFinished();
    }

    List<CollagePiece> getICollagePieces();

    void addImage(Image image);

    void removePiece(int index);

    void saveState(Bundle outState);

    void restoreState(Bundle savedState);

    void setActionListener(SizeListener listener);

    /**
     * Drops the selection, so that a render shows no selection frame.
     */
    void clear();

    int getCollageWidth();

    int getCollageHeight();

    void draw(Canvas canvas);
}
