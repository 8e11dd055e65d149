/*
 * Holds one image of a collage, the rectangle it fills and a Matrix that maps the image's
 * intrinsic-size box onto that rectangle. Edits toggle the flip flags or add to the rotation, and
 * each appends a matching MatrixOp. invalidate rebuilds the matrix from area, flags and rotation,
 * and draw clips to a rounded area and paints through that matrix. saveSession stores only the op
 * list. restoreSession resets the edit state, replays those ops and then rebuilds the matrix.
 */
package app.collage.piece;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.telvivo.util.matrix.MatrixOp;
import com.telvivo.util.matrix.MatrixOpFlipHorizontally;
import com.telvivo.util.matrix.MatrixOpFlipVertically;
import com.telvivo.util.matrix.MatrixOpRotate;

import java.util.ArrayList;

/**
 * One image in one area of a collage layout. The image fills its area (centre crop) and is
 * mirrored and rotated by the edit steps applied to it. Those steps are kept as MatrixOps, so a
 * session saves them and replays them on restore.
 */
public class CollagePiece {

    public Drawable drawable;
    public final RectF area = new RectF();
    public final Matrix matrix = new Matrix();
    /**
     * Holds the edit steps in the order applied. This list is all saveSession writes; the flags
     * and rotation are rebuilt from it on restore.
     */
    public ArrayList<MatrixOp> ops = new ArrayList<>();
    public boolean flippedHorizontally;
    public boolean flippedVertically;
    /**
     * Rotation is in degrees, kept within (-360, 360) by the remainder in rotate.
     */
    public float rotation;

    public CollagePiece(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * A new drawable, such as a filtered copy, keeps the piece's edit steps.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        invalidate();
    }

    public RectF getArea() {
        return area;
    }

    public void setArea(RectF area) {
        // The values are copied, so later changes to the caller's RectF do not move the piece.
        this.area.set(area);
        invalidate();
    }

    public boolean contains(float x, float y) {
        return area.contains(x, y);
    }

    public void flipHorizontally() {
        // Flips and rotations only change state and record a step; the matrix keeps its old value
        // until invalidate is called.
        flippedHorizontally = !flippedHorizontally;
        ops.add(new MatrixOpFlipHorizontally());
    }

    public void flipVertically() {
        flippedVertically = !flippedVertically;
        ops.add(new MatrixOpFlipVertically());
    }

    public void rotate(float angle) {
        // Example: 300 plus 90 gives 390, kept as 30. A turn of -90 from 0 stays -90, which still
        // counts as sideways in invalidate.
        rotation = (rotation + angle) % 360;
        ops.add(new MatrixOpRotate(angle));
    }

    /**
     * Rebuilds the drawing matrix from the area and the edit steps.
     */
    public void invalidate() {
        matrix.reset();
        if (drawable == null || area.isEmpty()) {
            return;
        }
        // getIntrinsicWidth returns -1 for drawables without a size, so clamping to at least 1
        // keeps the scale finite and positive.
        float w = Math.max(1, drawable.getIntrinsicWidth());
        float h = Math.max(1, drawable.getIntrinsicHeight());
        // A quarter turn swaps the sides that must cover the area.
        boolean sideways = Math.round(rotation / 90f) % 2 != 0;
        float coverW = sideways ? h : w;
        float coverH = sideways ? w : h;
        // Centre crop: the larger ratio makes both sides cover the area. Example: a 200x100 image
        // in a 100x100 area gives max(0.5, 1) = 1, so it draws 200x100 with the sides clipped.
        // Turned 90 degrees, coverW 100 and coverH 200 give max(1, 0.5) = 1 again.
        float scale = Math.max(area.width() / coverW, area.height() / coverH);
        // Order matters. Moving the image centre to the origin first makes a negative scale mirror
        // and the rotation turn about the centre; the last step moves it onto the area's centre.
        matrix.postTranslate(-w / 2f, -h / 2f);
        matrix.postScale(flippedHorizontally ? -scale : scale, flippedVertically ? -scale : scale);
        matrix.postRotate(rotation);
        matrix.postTranslate(area.centerX(), area.centerY());
    }

    public void draw(Canvas canvas, float radius) {
        if (drawable == null || area.isEmpty()) {
            return;
        }
        canvas.save();
        Path clip = new Path();
        // The clip keeps the overflow of the centre crop outside the area from being painted; a
        // radius of 0 gives square corners.
        clip.addRoundRect(area, radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        canvas.concat(matrix);
        // The bounds match the box the matrix was built for, using the same at-least-1 sizes as
        // invalidate.
        drawable.setBounds(0, 0, Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()));
        drawable.draw(canvas);
        canvas.restore();
    }

    public void saveSession(Bundle outState) {
        // Only the steps are saved, under one fixed key, so two pieces saved into the same Bundle
        // overwrite each other.
        outState.putParcelableArrayList("collage_piece_ops", new ArrayList<>(ops));
    }

    /**
     * Starts from the plain image and replays the saved steps; a bundle without steps leaves the
     * piece as it is.
     */
    public void restoreSession(Bundle savedState) {
        ArrayList<MatrixOp> saved = savedState.getParcelableArrayList("collage_piece_ops");
        if (saved == null) {
            return;
        }
        // The edit state is cleared before the replay, so the saved steps start from the plain
        // image instead of adding to the current edits.
        ops = new ArrayList<>();
        flippedHorizontally = false;
        flippedVertically = false;
        rotation = 0;
        for (MatrixOp op : saved) {
            op.apply(this);
        }
        // The matrix is rebuilt once from whatever state the replay left.
        invalidate();
    }
}
