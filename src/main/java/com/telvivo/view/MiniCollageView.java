/*
 * Reuses CollageView's layout with a gap of 4 between pieces; setImages replaces every piece with
 * one per drawable and lays them out again.
 */
package com.telvivo.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.collage.piece.CollagePiece;

import java.util.List;

/**
 * A small preview of a layout, filled with the given thumbnails; the empty areas show grey.
 */
public class MiniCollageView extends CollageView {

    public MiniCollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        piecePadding = 4;
    }

    public void setImages(List<Drawable> drawables) {
        pieces.clear();
        piecePaths.clear();
        for (Drawable drawable : drawables) {
            pieces.add(new CollagePiece(drawable));
            // One null path per piece keeps piecePaths index-aligned with pieces.
            piecePaths.add(null);
        }
        layoutPieces();
    }
}
