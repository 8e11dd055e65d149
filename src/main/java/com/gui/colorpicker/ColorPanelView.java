/*
 * Draws a colour swatch: a border-coloured rectangle inside the padding, a PatternDrawable inset
 * by one pixel, and the current colour painted over that inset area. onSizeChanged builds both
 * rectangles and the pattern, so onDraw relies on a size change having happened first; the setters
 * store a value and request a redraw.
 */
package com.gui.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.res.colorpicker.PatternDrawable;

public class ColorPanelView extends View {
	private static final int DEFAULT_BORDER_COLOR=0xFF6E6E6E;

	public int borderColor = DEFAULT_BORDER_COLOR;
	public int color = 0xFF000000;
	public Paint paint;
	public Paint colorPaint;

	public RectF rect;
	public RectF innerRect;
	/**
	 * Static, so all instances share it; each init overwrites it with its own display density.
	 */
	public static float density = 1f;

	public PatternDrawable patternDrawable;


	public ColorPanelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ColorPanelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public final void init() {
		paint = new Paint();
		colorPaint = new Paint();
		density = getContext().getResources().getDisplayMetrics().density;
	}

	public final void updateInnerBounds() {
		innerRect = new RectF(rect.left+1, rect.top+1, rect.right-1, rect.bottom-1);
		// Rebuilt on every size change with 5 scaled by density, e.g. 15 at density 3.
		patternDrawable = new PatternDrawable((int)(5*density));
		patternDrawable.setBounds(Math.round(innerRect.left), Math.round(innerRect.top), Math.round(innerRect.right), Math.round(innerRect.bottom));
	}

	public int getBorderColor() {
		return borderColor;
	}
	public int getColor() {
		return color;
	}

	@Override
	public void onDraw(Canvas canvas) {
		RectF rect = this.rect;
		RectF inRect = this.innerRect;

		paint.setColor(borderColor);
		// The border colour fills the whole rect; the later fills cover all but its outer
		// one-pixel ring, which shows as the border.
		canvas.drawRect(rect, paint);

		if (patternDrawable != null) {
			patternDrawable.draw(canvas);
		}

		// Drawn after the pattern, so any transparency in the colour lets the pattern show
		// through.
		colorPaint.setColor(color);
		canvas.drawRect(inRect, colorPaint);
	}

	@Override
	public void onMeasure(int widthSpec, int heightSpec) {
		// Takes the offered sizes whatever the spec mode.
		int widthSize = MeasureSpec.getSize(widthSpec);
		int heightSize = MeasureSpec.getSize(heightSpec);

		setMeasuredDimension(widthSize, heightSize);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		rect = new RectF(0+this.getPaddingLeft(), 0+this.getPaddingTop(), w-this.getPaddingRight(), h-this.getPaddingBottom());
		updateInnerBounds();
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
		invalidate();
	}

	public void setColor(int color) {
		this.color = color;
		invalidate();
	}
}
