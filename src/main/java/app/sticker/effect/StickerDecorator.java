/*
 * Lets effect layers nest around a plain sticker: a layer's innerSticker may itself be a
 * decorator. The static helpers recurse inward through getWrappedSticker until they find a marker
 * type or a layer that returns null. Saving writes each layer as a bundle nested inside the outer
 * layer's bundle, and restoring passes each nested bundle one level down.
 */
package app.sticker.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.List;

import app.sticker.BitmapStickerIcon;
import app.sticker.Sticker;
import app.sticker.TextSticker;
import app.util.AppLog;

/**
 * Base for effect wrappers on plain stickers. Every call goes to innerSticker, and
 * getWrappedSticker exposes that sticker so the static helpers can walk the chain.
 */
public abstract class StickerDecorator implements Sticker {
		
	/**
	 * Next layer inward, either another decorator or the base sticker; every forwarded call needs
	 * it to be set.
	 */
	public Sticker innerSticker;
	
	/**
	 * The wrapped sticker is stored as given; nothing here checks it for null.
	 */
	public StickerDecorator(Sticker sticker){
		
		this.innerSticker = sticker;
	}

	/**
	 * Walks the chain through getWrappedSticker until the first ScalableSticker; deeper ones are
	 * ignored. Returns false if the chain ends in null first, and ends only if it does reach null.
	 */
	public static boolean isHorizontalScaling(Sticker s) {
		if (s instanceof ScalableSticker) {
			ScalableSticker scaling = (ScalableSticker) s;
			return (scaling.isHorizontal() && !scaling.isVertical());
		}
		else {
			if (s.getWrappedSticker() == null)
				return false;
			else
				return isHorizontalScaling(s.getWrappedSticker());
		}
	}

	/**
	 * Same walk as isHorizontalScaling, but true only for a layer that scales vertically and not
	 * horizontally. Example: RotatingSticker over HorizontalScalingSticker gives false, because
	 * the first scaling layer found is horizontal-only.
	 */
	public static boolean isVerticalScaling(Sticker s) {
		if (s instanceof ScalableSticker) {
			ScalableSticker scaling = (ScalableSticker) s;
			return (scaling.isVertical() && !scaling.isHorizontal());
		}
		else {
			if (s.getWrappedSticker() == null)
				return false;
			else
				return isVerticalScaling(s.getWrappedSticker());
		}
	}

	/**
	 * True only when the first scaling layer found animates both axes; a single-axis layer nearer
	 * the outside stops the walk with false.
	 */
	public static boolean isBothScaling(Sticker s) {
		if (s instanceof ScalableSticker) {
			ScalableSticker scaling = (ScalableSticker) s;
			return (scaling.isHorizontal() && scaling.isVertical());
		}
		else {
			if (s.getWrappedSticker() == null)
				return false;
			else
				return isBothScaling(s.getWrappedSticker());
		}
	}

	/**
	 * True when s or any layer inside it is a TextSticker; a TextStickerDecorator matches at once
	 * because it implements TextSticker.
	 */
	public static boolean hasTextSticker(Sticker s) {
		if (s instanceof TextSticker)
			return true;
		else {
			if (s.getWrappedSticker() == null)
				return false;
			else
				return hasTextSticker(s.getWrappedSticker());
		}
	}

	/**
	 * Returns the first layer whose getWrappedSticker is null, or s itself when it is not wrapped.
	 * Each layer it passes through is logged.
	 */
	public static Sticker getInnerSticker(Sticker s) {
		if (s.getWrappedSticker() == null)
			return s;
		else {
			// Each layer passed through is logged; the layer finally returned is not.
			AppLog.debug("StickerDecorator.getInnerSticker, s: " + s.getClass().getSimpleName());
			return getInnerSticker(s.getWrappedSticker());
		}
	}

	/**
	 * True if any layer from sticker inward implements FadingInMarker, as both FadingInSticker and
	 * FadingInTextSticker do.
	 */
	public static boolean hasFadeIn(Sticker sticker) {
		if (sticker instanceof FadingInMarker)
			return true;

		if (sticker.getWrappedSticker() == null)
			return false;
		else
			return hasFadeIn(sticker.getWrappedSticker());
	}

	/**
	 * Same search for FadingOutMarker; it is independent of the fade-in search, so one chain can
	 * report both.
	 */
	public static boolean hasFadeOut(Sticker sticker) {
		if (sticker instanceof FadingOutMarker)
			return true;

		if (sticker.getWrappedSticker() == null)
			return false;
		else
			return hasFadeOut(sticker.getWrappedSticker());
	}

	/**
	 * Same search for RotatingMarker, which RotatingSticker and RotatingTextSticker implement.
	 */
	public static boolean hasRotating(Sticker sticker) {
		if (sticker instanceof RotatingMarker)
			return true;

		if (sticker.getWrappedSticker() == null)
			return false;
		else
			return hasRotating(sticker.getWrappedSticker());
	}

    /**
     * No layer keeps a transform of its own; the call passes through each decorator layer until it
     * reaches a layer that handles it itself.
     */
    @Override
    public void updateMatrix(Matrix matrix, boolean postTranslateZero) {

        this.innerSticker.updateMatrix(matrix, postTranslateZero);
    }

    @Override
    public void resetMatrix() {

        this.innerSticker.resetMatrix();
    }

    @Override
    public void getCenter(PointF center) {

        this.innerSticker.getCenter(center);
    }

    @Override
    public void drawWithMatrix(Canvas canvas, Matrix matrix) {

        this.innerSticker.drawWithMatrix(canvas, matrix);
    }

    @Override
    public void drawOverlay(Canvas canvas, View view) {
        this.innerSticker.drawOverlay(canvas, view);
    }

    @Override
    public void draw(Canvas canvas) {
        this.innerSticker.draw(canvas);
    }

    @Override
    public Drawable getDrawable() {
        return this.innerSticker.getDrawable();
    }

    /**
     * The fade controllers call this on their wrapped sticker with a fraction from 0 to 1.
     */
    @Override
    public void setAlpha(float alpha) {
        this.innerSticker.setAlpha(alpha);
    }

    @Override
    public Sticker setMatrixAndBase(Matrix matrix) {
        return this.innerSticker.setMatrixAndBase(matrix);
    }

    @Override
    public void postScale(float sx, float sy, float px, float py, boolean includeBaseMatrix) {
        this.innerSticker.postScale(sx, sy, px, py, includeBaseMatrix);
    }

    @Override
    public void release() {
        this.innerSticker.release();
    }

    @Override
    public void getBaseMatrix(Matrix matrix) {
        this.innerSticker.getBaseMatrix(matrix);
    }

    @Override
    public void mapPoints(float[] dst) {
        this.innerSticker.mapPoints(dst);
    }

    @Override
    public void mapPointsByBaseMatrix(float[] dst, float[] src) {
        this.innerSticker.mapPointsByBaseMatrix(dst, src);
    }

    @Override
    public void getMappedCenter(PointF center, float[] dst, float[] src) {
        this.innerSticker.getMappedCenter(center, dst, src);
    }

    @Override
    public int getWidth() {
        return this.innerSticker.getWidth();
    }

    @Override
    public int getHeight() {
        return this.innerSticker.getHeight();
    }

    /**
     * This layer holds no visibility, so a fade layer's setVisible and the isVisible checks of
     * outer layers reach the same layer below.
     */
    @Override
    public void setVisible(boolean isVisible) {
        this.innerSticker.setVisible(isVisible);
    }

    @Override
    public boolean isVisible() {
        return this.innerSticker.isVisible();
    }

    @Override
    public boolean isSelected() {
        return this.innerSticker.isSelected();
    }

    @Override
    public void setOpacity(int opacity) {
        this.innerSticker.setOpacity(opacity);
    }

    /**
     * The fade controllers truncate this opacity times the fade fraction to an int and compare it
     * with the last value, so setAlpha runs only when that int changes.
     */
    @Override
    public int getOpacity() {
        return this.innerSticker.getOpacity();
    }

    @Override
    public void setLockedIcons(List<BitmapStickerIcon> lockedIcons) {
        this.innerSticker.setLockedIcons(lockedIcons);
    }

    @Override
    public List<BitmapStickerIcon> getAnchors() {
        return this.innerSticker.getAnchors();
    }

    @Override
    public boolean containsPoint(float[] point) {
        return this.innerSticker.containsPoint(point);
    }

    @Override
    public void setWatermark(boolean watermark) {
        this.innerSticker.setWatermark(watermark);
    }

    @Override
    public boolean isMoving() {
        return this.innerSticker.isMoving();
    }

    @Override
    public void setSelected(boolean selected) {
        this.innerSticker.setSelected(selected);
    }

    @Override
    public boolean isLocked() {
        return this.innerSticker.isLocked();
    }

    @Override
    public void postTranslate(float dx, float dy, boolean includeBaseMatrix) {
        this.innerSticker.postTranslate(dx, dy, includeBaseMatrix);
    }

    @Override
    public void setTranslation(float x, float y, boolean includeBaseMatrix) {
        this.innerSticker.setTranslation(x, y, includeBaseMatrix);
    }

    @Override
    public float getScaledHeight() {
        return this.innerSticker.getScaledHeight();
    }

    @Override
    public float getScaledWidth() {
        return this.innerSticker.getScaledWidth();
    }

    @Override
    public int getStickerHeight() {
        return this.innerSticker.getStickerHeight();
    }

    @Override
    public int getStickerWidth() {
        return this.innerSticker.getStickerWidth();
    }

    @Override
    public long getId() {
        return this.innerSticker.getId();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.innerSticker.onTouchEvent(event);
    }

    /**
     * The static helpers recurse on this value, which is null only when innerSticker is null.
     */
    @Override
    public Sticker getWrappedSticker() {
        return this.innerSticker;
    }

    @Override
    public void scaleAboutCenter(float scale) {
        this.innerSticker.scaleAboutCenter(scale);
    }

    @Override
    public void setIcons(List<BitmapStickerIcon> icons) {
        this.innerSticker.setIcons(icons);
    }

    @Override
    public void setLocked(boolean locked) {
        this.innerSticker.setLocked(locked);
    }

    @Override
    public boolean isWatermark() {
        return this.innerSticker.isWatermark();
    }

    /**
     * Start and end times are stored in no decorator layer; the fade controllers read them through
     * these forwards to find the visible window.
     */
    @Override
    public void setStartTime(long startTimeMillis) { this.innerSticker.setStartTime(startTimeMillis); }

    @Override
    public void setEndTime(long endTimeMillis) {
        this.innerSticker.setEndTime(endTimeMillis);
    }

    @Override
    public long getStartTime() {
        return this.innerSticker.getStartTime();
    }

    @Override
    public long getEndTime() { return this.innerSticker.getEndTime(); }

	@Override
	public int getStickerType() {
		return this.innerSticker.getStickerType();
	}

    @Override
    public void clear() { this.innerSticker.clear(); }

    /**
     * Forwarded like updateMatrix; the inner sticker gives the boolean its meaning.
     */
    @Override
    public void postMatrix(Matrix matrix, boolean postTranslateZero) { this.innerSticker.postMatrix(matrix, postTranslateZero); }

    /**
     * Each shown subclass returns its own class name as a literal, which becomes the persist name
     * and the class_name_key value.
     */
    public abstract String getTypeName();

    /**
     * A decorator's persist name is its own layer name, not the wrapped sticker's.
     */
    @Override
    public String getPersistName() {
        return getTypeName();
    }

    /**
     * Each layer adds one level of nesting. Example: FadingInSticker over RotatingSticker over a
     * base sticker saves class_name_key FadingInSticker and an inner_class_bundle holding
     * class_name_key RotatingSticker, inside which a further inner_class_bundle holds the base
     * sticker's own keys.
     */
    @Override
    public void saveFileState(Context context, File cacheDir, Bundle outState) {

        // no inner sticker, no need to put it
        if (this.innerSticker == null)
            return;

        // Labels the bundle as a layer record; restoreFileState here does not read it back.
        outState.putBoolean("is_decorator_pattern", true);

        outState.putString("class_name_key", getTypeName());

        // store current inner sticker in state
        Bundle innerStickerBundle = new Bundle();
        // The inner sticker writes only into this nested bundle, so its keys cannot clash with
        // this layer's.
        outState.putBundle("inner_class_bundle", innerStickerBundle);
        this.innerSticker.saveFileState(context, cacheDir, innerStickerBundle);
    }

    /**
     * Restoring works only through the existing chain. class_name_key and is_decorator_pattern are
     * not read, so innerSticker must already be the right layer for the nested bundle.
     * savedInstanceState must not be null.
     */
    @Override
    public void restoreFileState(Context context, File cacheDir, Bundle savedInstanceState) {

        // The inner sticker gets its nested inner_class_bundle, or the bundle as given if none is present.
        Bundle innerStickerBundle = savedInstanceState.getBundle("inner_class_bundle");
        this.innerSticker.restoreFileState(context, cacheDir,
                innerStickerBundle != null ? innerStickerBundle : savedInstanceState);
    }
}
