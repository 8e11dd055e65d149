/*
 * Applies the same filter step as ApplyFilterAction, but to a piece the caller hands in directly
 * rather than one looked up by index in the collage. The PieceEditor kept by PieceAction is not
 * read by this execute.
 */
package app.collage.editor.action;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.collage.editor.PieceEditor;
import app.collage.piece.CollagePiece;

import gpuimage.filter.FilterRenderer;
import gpuimage.filter.ImageFilter;

public class ApplyPieceFilterAction extends PieceAction {

    public final ImageFilter filter;

    public ApplyPieceFilterAction(PieceEditor pieceState, ImageFilter filter) {
        super(pieceState);
        this.filter = filter;
    }

    @Override
    public void execute(Context context, CollagePiece piece) {
        Drawable drawable;
        // Only BitmapDrawable pieces are filtered, and any other drawable leaves the piece
        // unchanged.
        if (((drawable = piece.getDrawable()) instanceof BitmapDrawable)) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            final FilterRenderer renderer = new FilterRenderer(context.getApplicationContext());
            renderer.setFilter(filter);
            bitmap = renderer.process(bitmap);
            drawable = new BitmapDrawable(context.getResources(), bitmap);
            piece.setDrawable(drawable);
        }
    }
}
