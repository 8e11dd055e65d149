/*
 * A seek graphic that claims presses near its current position and draws a fully transparent
 * rectangle, so it paints nothing visible. draw rebuilds a float rectangle each frame from
 * originPoint, limitPoint and SeekSizes.handleSize, then rounds it into a reused integer Rect.
 */
package alvovan.res;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import app.media.model2.FloatSize;

public class RectRangeGraphic extends SeekGraphic {
	
	/**
	 * Reused on each draw: bF is filled in floats, then rounded into b for setBounds.
	 */
	protected Rect b;
	protected RectF bF;
	
	ShapeDrawable bg;
	
	public RectRangeGraphic(Context c, FloatSize sz) {
		super(c, sz);
		
		bg = null;
		b = new Rect();
		bF = new RectF();
		
		bg = new ShapeDrawable(new RectShape());
		
	}

	@Override
	public float scoreEvent(TouchEvent e) {
		
		// Claims only action 1 within 20 percent of the graphic's size around its current
		// position.
		if (e.action != 1) return -1.0f;
		
		if ((e.action == 1) && (!hitTestCurrent(e.touchX, e.touchY, 0.2f)))
				return -1.0f;
		
		return 0.00001f;
	}

	/**
	 * Does nothing with any event it receives.
	 */
	@Override
	public void handleEvent(TouchEvent e) {
	}

	@Override
	public void draw(Canvas c) {
		bF.set(originPoint.posX, originPoint.posY, limitPoint.posX, originPoint.posY + SeekSizes.handleSize);
		bF.round(b);
		
		bg.setBounds(b);
		// Transparent colour, so nothing visible is painted.
		bg.getPaint().setColor(Color.TRANSPARENT);	
		bg.getPaint().setAntiAlias(true);
		bg.getPaint().setDither(true);	
		bg.draw(c);
	}

}
