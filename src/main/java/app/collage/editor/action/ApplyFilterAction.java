/*
 * Runs one GPU image filter over the bitmap of a single collage piece, picked by index, and swaps
 * the piece's drawable for the filtered result. As a StateAction it carries an Editor, but execute
 * works only with the context and the collage.
 */
package app.collage.editor.action;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.collage.editor.Editor;
import app.collage.piece.CollagePiece;
import app.collage.Collage;

import gpuimage.filter.FilterRenderer;
import gpuimage.filter.ImageFilter;

import java.util.List;

public class ApplyFilterAction extends StateAction {

    public final int pieceIndex;
    public final ImageFilter filter;

    public ApplyFilterAction(Editor state, int pieceIndex, ImageFilter filter) {
        super(state);
        this.pieceIndex = pieceIndex;
        this.filter = filter;
    }

    @Override
    public void execute(Context context, Collage collage) {
        // The size check skips indices at or past the end of the list, and pieces whose drawable
        // is not a BitmapDrawable are left as they are.
        final List<CollagePiece> pieces = collage.getICollagePieces();
        if (pieces != null && pieces.size() > pieceIndex) {
            CollagePiece piece = pieces.get(pieceIndex);
            Drawable drawable;
            if (((drawable = piece.getDrawable()) instanceof BitmapDrawable)) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                // A new renderer is created on each call and set to this action's filter before
                // process returns the filtered bitmap.
                final FilterRenderer renderer = new FilterRenderer(context.getApplicationContext());
                renderer.setFilter(filter);
                bitmap = renderer.process(bitmap);
                // Building the drawable with the context's resources gives it that display's
                // density.
                drawable = new BitmapDrawable(context.getResources(), bitmap);
                piece.setDrawable(drawable);
            }
        }
    }
}
