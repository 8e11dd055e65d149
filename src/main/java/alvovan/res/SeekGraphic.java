/*
 * Base for touch-driven seek graphics that keeps each one's position in two linked forms:
 * globalPoint in pixels and ratioPoint as a fraction of the span from originPoint to limitPoint.
 * updateCurrent turns the ratio into pixels and reports onAnimate. updateRatio turns pixels into
 * the ratio and reports onSeekChanged or onSeekFinished. leftEdge and rightEdge mark a separate
 * horizontal span used by hitTest and isInRange, while hitTestCurrent tests around the current
 * position. Subclasses score and handle TouchEvents and draw themselves from this shared geometry.
 */
package alvovan.res;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import app.util.PixelUtil;

import app.media.model2.FloatSize;

public abstract class SeekGraphic {

	/**
	 * Current position in pixels; it is public, so callers may move it and then call updateRatio.
	 */
	public PointValue globalPoint = null;
	/**
	 * Position as fractions of the origin-to-limit span on each axis: 0 is originPoint and 1 is
	 * limitPoint.
	 */
	protected PointValue ratioPoint = null;
	
	/**
	 * Ends of the track span used by hitTest, isInRange and subclass drawing; they default to 0
	 * and the screen size.
	 */
	protected PointValue leftEdge = null;
	protected PointValue rightEdge = null;
	
	/**
	 * Ends of the span that ratios are measured against; setOrigin and setLimit set them after
	 * subtracting offsetX and offsetY.
	 */
	protected PointValue originPoint = null;
	protected PointValue limitPoint = null;
	protected FloatSize dimensions = null;
	protected Paint p = null;
	
	protected SeekListener listener = null;
	
	/**
	 * Subtracted from coordinates passed to setOrigin and setLimit; 0 unless a subclass changes
	 * them.
	 */
	protected float offsetX = 0.0f;
	protected float offsetY = 0.0f;
	protected float marginLeft = 0.0f;	
	protected int pointerId = -1;
	protected boolean active = false;
	
	abstract public float scoreEvent(TouchEvent e);	
	abstract public void handleEvent(TouchEvent e);
	abstract public void draw(Canvas c);
	
	protected SeekGraphic(Context con, FloatSize dim) {
		// Edges default to the full screen: origin and leftEdge at 0,0, and limit and rightEdge at
		// the screen width and height.
		Point screenSize = new Point(PixelUtil.getScreenWidth(), PixelUtil.getScreenHeight());
		int screenWidth = screenSize.x;
		int screenHeight = screenSize.y;
		float density = PixelUtil.getContextDensity(con);
		
		globalPoint = new PointValue();
		
		dimensions = new FloatSize();
		dimensions.copyFrom(dim);
		ratioPoint = new PointValue();
		
		leftEdge = new PointValue();
		leftEdge.posX = 0.0f;
		leftEdge.posY = 0.0f;
		
		originPoint = new PointValue();
		originPoint.posX = 0.0f;
		originPoint.posY = 0.0f;
		
		rightEdge = new PointValue();
		rightEdge.posX = screenWidth;
		rightEdge.posY = screenHeight;
		
		limitPoint = new PointValue();
		limitPoint.posX = screenWidth;
		limitPoint.posY = screenHeight;
		
		p = new Paint(); 
		p.setAntiAlias(true);
		// Text size scales with density, for example 11 * 2.0 = 22 px.
		p.setTextSize(11.0f*density);
	}

	protected float getRange() {
		return limitPoint.posX - originPoint.posX;
	}

	public double getCurrentX() {
		return globalPoint.posX;
	}

	protected float getTotalWidth() {
		return rightEdge.posX - leftEdge.posX;
	}

	public double getRatio() {
		return ratioPoint.posX;
	}

	public FloatSize getDimensions() {
		return dimensions;
	}

	/**
	 * Accepts points across the whole track width, widened by dw times that width, and over the
	 * graphic's height starting at globalPoint.posY, widened by dh times that height. Example:
	 * height 40, posY 200 and dh 0.25 accept y from 190 to 250.
	 */
	protected boolean hitTest(float x, float y, float dw, float dh) {
		float marginW =  dw * getTotalWidth();
		float marginH =  dh * dimensions.height;

		if (
				(x >= leftEdge.posX - marginW) && 
			(x <= rightEdge.posX + marginW) && 
				(y >= globalPoint.posY - marginH) && 
			(y <= (globalPoint.posY + dimensions.height + marginH)))
		{
			return true;
		}
		return false;
	}

	/**
	 * Each flag picks the bound for its side: the origin or limit point, or otherwise the edge
	 * plus marginLeft. Both bounds are inclusive.
	 */
	protected boolean isInRange(float x, boolean noLeftMargin, boolean noRightMargin) {
		float left = noLeftMargin ? originPoint.posX : leftEdge.posX + marginLeft;
		float right = noRightMargin ? limitPoint.posX : rightEdge.posX + marginLeft; 
		return (x >= left && x <= right) ? true : false;
	}

	/**
	 * Tests a box of the graphic's size at globalPoint, grown on every side by d times the width
	 * and height; d 0.2 with width 50 adds 10 px left and right.
	 */
	protected boolean hitTestCurrent(float x, float y, float d) {
		float marginW =  d * dimensions.width;
		float marginH =  d * dimensions.height;

		if (
				(x >= globalPoint.posX - marginW) && 
			(x <= globalPoint.posX + dimensions.width + marginW) && 
				(y >= globalPoint.posY - marginH) && 
			(y <= (globalPoint.posY + dimensions.height + marginH)))
		{
			return true;
		}
		return false;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Negative coordinates are ignored, so passing -1 on one axis leaves that axis unchanged; the
	 * other point setters follow the same rule.
	 */
	public void setOrigin(float x, float y) {
		if (x >= 0.0f) originPoint.posX = x - offsetX;
		if (y >= 0.0f) originPoint.posY = y - offsetY;
	}

	public void setLimit(float x, float y) {
		if (x >= 0.0f) limitPoint.posX = x - offsetX;
		if (y >= 0.0f) limitPoint.posY = y - offsetY;
	}

	public void setLeftEdge(float x, float y) {
		if (x >= 0.0f) leftEdge.posX = x;
		if (y >= 0.0f) leftEdge.posY = y;
	}

	public void copyLeftEdge(PointValue p) {
		leftEdge.copyFrom(p);
	}

	public void setPointerId(int id) {
		pointerId = id;
	}

	public void setRatio(float x, float y) {
		if (x >= 0.0f) ratioPoint.posX = x;
		if (y >= 0.0f) ratioPoint.posY = y;
	}

	public void setListener(SeekListener l) {
		this.listener = l;
	}

	public void setActive(boolean a) {
		active = a;
	}

	public void setRightEdge(float x, float y) {
		if (x >= 0.0f) rightEdge.posX = x;
		if (y >= 0.0f) rightEdge.posY = y;
	}

	public void copyRightEdge(PointValue p) {
		rightEdge.copyFrom(p);
	}

	public void setTextSize(float s) {
		p.setTextSize(s);
	}

	/**
	 * Interpolates each axis from the ratio: origin 100, limit 500 and ratio 0.25 give 100 + 0.25
	 * * 400 = 200. Listeners get onAnimate with the new x.
	 */
	public void updateCurrent() {
		float limit = limitPoint.posX;
		float origin = originPoint.posX;
		
		globalPoint.posX = origin + ratioPoint.posX*(limit - origin); 

		limit = limitPoint.posY;
		origin = originPoint.posY;
		
		globalPoint.posY = origin + ratioPoint.posY*(limit - origin); 

		if (listener != null)
			listener.onAnimate(globalPoint.posX, ratioPoint.posX);
	}

	/**
	 * Inverse of updateCurrent: global 300 with origin 100 and limit 500 gives 200 / 400 = 0.5.
	 * Origin and limit must differ on each axis, or the float division yields NaN or infinity.
	 * changing true reports onSeekChanged; false reports onSeekFinished.
	 */
	public void updateRatio(boolean changing) {
		float limit = limitPoint.posX;
		float origin = originPoint.posX;
		
		ratioPoint.posX = (globalPoint.posX - origin)/(limit - origin); 

		limit = limitPoint.posY;
		origin = originPoint.posY;
		
		ratioPoint.posY = (globalPoint.posY - origin)/(limit - origin); 

		if (listener != null)
			if (changing)
				listener.onSeekChanged(globalPoint.posX, ratioPoint.posX);
			else
				listener.onSeekFinished(globalPoint.posX, ratioPoint.posX);
	}
}
