package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import persist.bundle.FilePersistable;

import java.util.List;

/**
 * Common contract for canvas items. Each sticker saves and restores its own state through a
 * Bundle.
 */
public interface Sticker extends FilePersistable {
	/**
	 * ImageStickerList finds stickers by this id, so two stickers sharing an id count as the same
	 * one.
	 */
	long getId();
	/**
	 * GifSticker returns 4 and LottieSticker returns 5.
	 */
	int getStickerType();
	void setLockedIcons(List<BitmapStickerIcon> aList);
	void setIcons(List<BitmapStickerIcon> aList);
	void getBaseMatrix(Matrix matrix);
	
	Sticker setMatrixAndBase(Matrix aMatrix);
	
	/**
	 * The sticker a decorator wraps, or null for a sticker that wraps none.
	 */
	Sticker getWrappedSticker();
	
	/**
	 * Writes the local center, half the width and half the height, into aPoint.
	 */
	void getCenter(PointF aPoint);
	void draw(Canvas aCanvas);
	void drawWithMatrix(Canvas aCanvas, Matrix aMatrix);
	void setAlpha(float alpha);
	void updateMatrix(Matrix aMatrix, boolean anUpdate);
	void postMatrix(Matrix aMatrix, boolean anUpdate);
	void mapPoints(float[] dst);
	void mapPointsByBaseMatrix(float[] dst, float[] src);
	void setTranslation(float x, float y, boolean anUpdate);
	void clear();
	void release();
	void postTranslate(float dx, float dy, boolean anUpdate);
	void setStartTime(long aMillisTime);
	void setEndTime(long aMillisTime);
	float getScaledWidth();
	void drawOverlay(Canvas aCanvas, View aParent);
	void getMappedCenter(PointF aPoint, float[] aPolyTarget, float[] aPolySource);
	boolean containsPoint(float[] aPolyTarget);
	boolean onTouchEvent(MotionEvent aMotionEvent);
	List<BitmapStickerIcon> getAnchors();
	void postScale(float sx, float sy, float px, float py, boolean anUpdate);
	int getStickerWidth();
	int getStickerHeight();
	boolean isVisible();
	void setVisible(boolean aVisible);
	/**
	 * GifSticker returns null here, while LottieSticker returns its LottieDrawable.
	 */
	Drawable getDrawable();
	void resetMatrix();
	/**
	 * True when the last advanceFrame changed what the sticker shows. GifSticker and LottieSticker
	 * always answer true.
	 */
	boolean hasFrameChanged();
	/**
	 * Takes an absolute time in milliseconds. LottieSticker measures it from getStartTime.
	 */
	void advanceFrame(long timeMillis);
	void setSelected(boolean aFlag);
	void setLocked(boolean aFlag);
	boolean isWatermark();
	boolean isMoving();
	boolean isLocked();
	boolean isSelected();
	void setWatermark(boolean watermark);
	long getStartTime();
	void scaleAboutCenter(float aScale);
	float getScaledHeight();
	void setOpacity(int opacity);
	int getOpacity();
	long getEndTime();
	int getHeight();
	int getWidth();
}
