/*
 * Draws either the normal ImageView content or, once a sticker is set, the sticker itself scaled
 * into a square whose side comes from a dimension resource. onDraw checks the sticker field on
 * every draw, so calling setSticker and then redrawing switches the view from one path to the
 * other.
 */
package com.pelrivo.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources2.DimenIds;
import app.sticker.Sticker;

public class StickerImageView extends AppCompatImageView {

    public Sticker sticker = null;

    public StickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int neededWidth = (int)getResources().getDimension(DimenIds.btn_size_tiny_xx);
        if (sticker == null) {
            super.onDraw(canvas);
        } else {
            canvas.drawColor(Color.TRANSPARENT);
            // Each axis is scaled on its own to fit the sticker's size onto that square. For
            // example, a 48 px side and a 96x192 sticker give scaleX 0.5 and scaleY 0.25.
            final float scaleX = (float)neededWidth / sticker.getWidth();
            final float scaleY = (float)neededWidth / sticker.getHeight();

            // draw the sticker without its translation, scaled to the view size
            Matrix matrix = new Matrix();
            // getBaseMatrix copies the sticker's base matrix into matrix. Only its translation is
            // zeroed, so the drawing starts at the view's top-left corner.
            sticker.getBaseMatrix(matrix);
            float[] m = new float[9];
            matrix.getValues(m);
            m[Matrix.MTRANS_X] = 0.0f;
            m[Matrix.MTRANS_Y] = 0.0f;
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setValues(m);
            // postScale is applied after the base matrix values, so the scaling happens in view
            // space rather than in sticker space.
            scaleMatrix.postScale(scaleX, scaleY);

            sticker.drawWithMatrix(canvas, scaleMatrix);
        }
    }

    public void setSticker(Sticker sticker) {
        this.sticker = sticker;
    }
}
