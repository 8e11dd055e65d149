/*
 * A CollageView that clips its drawing to a shape path which ShapeFactory builds from pathId and
 * the view size, scaled about the centre by scaleClipRatio. A pathId of 0 turns the clip off, and
 * drawing and touches then go straight to CollageView. Otherwise onDraw fills the canvas with the
 * collage background, clips to the shape, fills it with clipBackgroundColor, draws the collage
 * inside and strokes the outline frameSize wide. The path is rebuilt when the size changes or a
 * new pathId is set, and its bounds are cached in clipBounds for touch filtering.
 */
package com.telvivo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.collage.R;
import app.collage.EditableCollage;
import app.collage.builder.ShapeFactory;

public class ClippedCollageView extends CollageView implements EditableCollage {
    public float scaleClipRatio;
    public float frameSize;
    public int pathId;
    public Path clipPath;
    public RectF clipBounds = new RectF();
    public Paint paint;
    public int clipBackgroundColor = Color.WHITE;
    public boolean transparency = false;
    public int savedBackgroundColor = Color.WHITE;

    public final void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        // A software layer keeps canvas.clipPath with arbitrary paths working where hardware
        // rendering may not support it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        clipPath = new Path();
        // pathId 0 means no clip, so a new view draws unclipped until a shape is chosen.
        pathId = 0;
        scaleClipRatio = 1.0f;
    }

    @Override
    public void setScale(float scaleClipRatio) {
        this.scaleClipRatio = scaleClipRatio;
        invalidate();
    }

    @Override
    public void setClipPathId(int pathId) {
        // This uses the current size, so before layout the path may be built for 0x0;
        // onSizeChanged rebuilds it with the real size because pathId is kept.
        clipPath = ShapeFactory.createShapePath(getContext(), pathId, getWidth(), getHeight(), 0);

        this.pathId = pathId;
        // onTouchEvent relies on these bounds, so they must be refreshed with every new path.
        clipPath.computeBounds(clipBounds, true);
        invalidate();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
    }

    /**
     * The stored float is truncated, so 3.7 returns 3.
     */
    public int getFrameSize() {
        return (int)frameSize;
    }

    public int getPathId() {
        return pathId;
    }

    public float getScaleClipRatio() {
        return scaleClipRatio;
    }

    public boolean getTransparency() {
        return transparency;
    }

    public final void updateClipPath(int pathId, int width, int height) {
        clipPath = ShapeFactory.createShapePath(getContext(), pathId, width, height, 0);
        this.pathId = pathId;
        clipPath.computeBounds(clipBounds, true);
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The path is rebuilt unless pathId is -1; pathId 0 is rebuilt too, although onDraw then
        // ignores it.
        if (pathId != -1) {
            clipPath.reset();
            updateClipPath(pathId, w, h);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(pathId != 0) {
            // While transparency is on, each draw replaces the collage background with
            // md_primary_background; setTransparency saved the earlier colour first.
            if (transparency) {
                setCollageBackgroundColor(ContextCompat.getColor(getContext(), R.color.md_primary_background));
            }
            paint.setColor(getCollageBackgroundColor());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPaint(paint);

            // Scales about the centre, so a ratio of 0.9 on a 1000x800 view shrinks the shape to
            // 900x720 around (500,400).
            canvas.scale(scaleClipRatio, scaleClipRatio, getWidth() / 2, getHeight() / 2);
            // The clip is set after scaling, so the scaled shape also confines super.onDraw and
            // the frame stroke.
            canvas.clipPath(this.clipPath);

            paint.setColor(clipBackgroundColor);
            canvas.drawPath(clipPath, paint);

            super.onDraw(canvas);

            // The stroke keeps clipBackgroundColor, and because it is centred on the clipped path,
            // only its inner half is visible.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(frameSize);
            canvas.drawPath(clipPath, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(pathId == 0) {
            return super.onTouchEvent(event);
        } else {
            // Hits are tested against the integer bounding rectangle of the unscaled path, not the
            // shape itself, so the corners outside a circular shape still pass.
            Region r = new Region((int)clipBounds.left, (int)clipBounds.top,
                    (int)clipBounds.right, (int)clipBounds.bottom);
            if (r.contains((int)event.getX(), (int)event.getY())) {
                return super.onTouchEvent(event);
            }
            // Touches outside the bounds are left unconsumed and never reach CollageView.
            return false;
        }
    }

    public ClippedCollageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ClippedCollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void setClipBackground(int backgroundColor) {
        this.clipBackgroundColor = backgroundColor;
        invalidate();
    }

    @Override
    public void setFrameSize(int frameSize) {
        this.frameSize = (float)frameSize;
        invalidate();
    }

    @Override
    public void setTransparency(boolean transparency) {
        this.transparency = transparency;
        if(transparency) {
            // The colour is saved before onDraw overwrites it; turning transparency off restores
            // it, which is the initial white if it was never turned on.
            savedBackgroundColor = getCollageBackgroundColor();
        } else {
            setCollageBackgroundColor(savedBackgroundColor);
        }
        invalidate();
    }
}
