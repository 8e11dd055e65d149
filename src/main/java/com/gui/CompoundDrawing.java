/*
 * An image view that holds an ordered list of SeekGraphic drawings, paints them over its image and
 * forwards touches to them. onTouchEvent fills one shared TouchEvent with the position and an
 * action code, and applyTouchToDrawings then picks the receivers. On a down event only the
 * best-scoring drawing gets it, and otherwise every drawing does. The view always measures to
 * canvasSize, which starts at 320 by 100, and it redraws only when a drawing marks the event
 * consumed.
 */
package com.gui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.media.model2.FloatSize;
import alvovan.res.SeekGraphic;
import alvovan.res.TouchEvent;

import java.util.Vector;

public class CompoundDrawing extends AppCompatImageView 
{
	/**
	 * List order is paint order, so later entries are drawn on top; it also breaks ties in
	 * scoring.
	 */
	public Vector<SeekGraphic> drawables = null;
	public FloatSize canvasSize = null;
    /**
     * A single instance is reused and reset for each motion event, so drawings must not keep it
     * between events.
     */
    public TouchEvent touchState = null;

	public CompoundDrawing(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initialize();
	}

	public void addDrawing(SeekGraphic gdiObject)
	{
		// The list only exists after initialize, which both constructors call.
		drawables.add(gdiObject);
	}

    public final void applyTouchToDrawings(boolean isDown)
    {
        if (isDown == false)
        {
            // touch is not down: invoke them all
            for (int i = 0; i < drawables.size(); i++)
            {
                drawables.elementAt(i).handleEvent(touchState);
            }
        }
        else
        {
            // A negative score means the drawing declines the touch. The strict greater-than keeps
            // the earliest of equal scores: with scores -1, 0.5 and 0.5, index 0 is skipped, index
            // 1 wins over -1, and index 2 does not beat 0.5, so loc stays 1.
            float lastScore = -1;
            int loc = -1;
            // touch is down: invoke the drawing with the highest score
            for (int i = 0; i < drawables.size(); i++)
            {
                float curScore = drawables.elementAt(i).scoreEvent(touchState);
                if (curScore >= 0 && curScore > lastScore)
                {
                    lastScore = curScore;
                    loc = i;
                }
            }
            if (loc != -1)
            {
                drawables.elementAt(loc).handleEvent(touchState);
            }
            else
            {
                // No drawing scored zero or more, so the down event falls back to every drawing.
                for (int i = 0; i < drawables.size(); i++)
                {
                    drawables.elementAt(i).handleEvent(touchState);
                }
            }
        }
    }

	public CompoundDrawing(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initialize();
	}

	public final void initialize() 
	{
		drawables = new Vector<SeekGraphic>();
		canvasSize = new FloatSize();
		canvasSize.height = 100;
		canvasSize.width = 320;
        touchState = new TouchEvent();
	}

	public Vector<SeekGraphic> getDrawingList() 
	{
		return drawables;
	}
	
	@Override
	@SuppressLint({"WrongCall"})
	public void onDraw(Canvas canvas)
	{
        super.onDraw(canvas);

		for (int i = 0; i < drawables.size(); i++)
        {
            drawables.elementAt(i).draw(canvas);
        }
	}

	@Override
	public void onFinishInflate()
	{
		// The float size is truncated to whole pixels for the layout parameters.
		this.setLayoutParams(new LinearLayout.LayoutParams((int)canvasSize.width, (int)canvasSize.height));
		requestLayout();
		invalidate();
		super.onFinishInflate();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// The parent's measure specs are ignored and canvasSize is always reported;
		// setMeasuredDimension is what onMeasure is required to call.
		setMeasuredDimension((int)canvasSize.width, (int)canvasSize.height);
	}

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        touchState.reset();
        float x = event.getX();
        float y = event.getY();

        touchState.touchX = x;
        touchState.touchY = y;
        // action codes passed on to the drawings
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // Codes are 1 for down, 4 for move, 2 for up and 3 for cancel; any other action
                // keeps the value left by reset.
                touchState.action = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                touchState.action = 4;
                break;
            case MotionEvent.ACTION_UP:
                touchState.action = 2;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchState.action = 3;
        }

        boolean isTouchDown = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            isTouchDown = true;
        }
        applyTouchToDrawings(isTouchDown);
        if (touchState.isConsumed())
        {
            invalidate();
        }
        // Android only sends the rest of a gesture to a view that returned true on the down event,
        // so a down that no drawing consumes ends the gesture for this view.
        return touchState.isConsumed();
    }
}
