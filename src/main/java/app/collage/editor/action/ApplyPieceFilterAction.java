package app.collage.editor.action;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.collage.editor.PieceEditor;
import app.collage.piece.CollagePiece;

import gpuimage.filter.l0;

public class ApplyPieceFilterAction extends PieceAction {

    public final l0 filter;

    public ApplyPieceFilterAction(PieceEditor pieceState, l0 filter) {
        super(pieceState);
        this.filter = filter;
    }

    @Override
    public void execute(Context context, CollagePiece piece) {
        Drawable drawable;
        // Non-bitmap drawables pass through unfiltered.
        if (((drawable = piece.getDrawable()) instanceof BitmapDrawable)) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The application context keeps the renderer from holding on to the caller's context.
            final c.t.d.a renderer = new c.t.d.a(context.getApplicationContext());
            renderer.q(filter);
            bitmap = renderer.j(bitmap);
            drawable = new BitmapDrawable(context.getResources(), bitmap);
            // Unlike the reset, clear and opacity actions, this neither invalidates the piece nor
            // saves session state.
            piece.setDrawable(drawable);
        }
    }
}
