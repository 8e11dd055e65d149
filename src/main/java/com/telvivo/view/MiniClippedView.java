/*
 * Fills a white shape that ShapeFactory builds for the stored pathId, inset by an eighth of the
 * width on every side. setClipPath rebuilds the path from the current size, and onSizeChanged
 * calls it again, so an id set before layout, while the width is 0, gets a proper path once the
 * real size is known.
 */
package com.telvivo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.collage.builder.ShapeFactory;

/**
 * A thumbnail of one clip shape, filled.
 */
public class MiniClippedView extends View {

    public int pathId;
    public Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MiniClippedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setClipPath(int pathId) {
        this.pathId = pathId;
        // The width-based padding is used on both axes; e.g. an 80x80 view gets 10 px, a 60x60
        // shape, moved to (10, 10).
        int padding = getWidth() / 8;
        path = ShapeFactory.createShapePath(getContext(), pathId, getWidth() - 2 * padding, getHeight() - 2 * padding, 0);
        path.offset(padding, padding);
        invalidate();
    }

    public int getPathId() {
        return pathId;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setClipPath(pathId);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
