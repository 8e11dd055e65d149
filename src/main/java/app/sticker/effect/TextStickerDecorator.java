/*
 * Gives text stickers the same layering as StickerDecorator. An effect wrapper is itself a
 * TextSticker, so text calls such as setText and setColor pass through every layer to the base
 * text sticker. Saving uses the same nested-bundle layout and keys as StickerDecorator, so plain
 * and text chains are stored the same way.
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
import app.sticker.TextShadowSettings;
import app.sticker.Sticker;
import app.sticker.TextSticker;
import app.font.FontInfo;

/**
 * Suppresses the ConstantConditions inspection for the whole class; it has no effect at run time.
 */
@SuppressWarnings("ConstantConditions")
public abstract class TextStickerDecorator implements TextSticker {

    /**
     * Typed as TextSticker so the text-specific forwards compile; getWrappedSticker returns it as
     * a plain Sticker for the chain walkers.
     */
    public TextSticker innerSticker;
	
	/**
	 * Stored as given without a null check; each text effect passes its constructor argument both
	 * here and to its animator or controller.
	 */
	public TextStickerDecorator(TextSticker sticker){
		
		this.innerSticker = sticker;
	}


    @Override
    public void mapPoints(float[] pos) {
        this.innerSticker.mapPoints(pos);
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
    public boolean containsPoint(float[] localPoint) {
        return this.innerSticker.containsPoint(localPoint);
    }

    /**
     * The boolean is forwarded unchanged; StickerDecorator passes the same argument under the name
     * postTranslateZero, and the animators pass false.
     */
    @Override
    public void updateMatrix(Matrix resultMatrix, boolean hasDisabledRotatingEffect) {

        this.innerSticker.updateMatrix(resultMatrix, hasDisabledRotatingEffect);
    }

    /**
     * When the sticker being scaled is itself a text decorator, the scale animator's reset step
     * arrives here and continues inward.
     */
    @Override
    public void resetMatrix() {
        this.innerSticker.resetMatrix();
    }

    @Override
    public void getCenter(PointF pos) {

        this.innerSticker.getCenter(pos);
    }

    @Override
    public void drawWithMatrix(Canvas canvas, Matrix drawingMatrix) {

        this.innerSticker.drawWithMatrix(canvas, drawingMatrix);
    }

    @Override
    public void drawOverlay(Canvas canvas, View ownerView) {
        this.innerSticker.drawOverlay(canvas, ownerView);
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
     * The fade controllers pass a fraction from 0 to 1 here; this layer applies nothing itself.
     */
    @Override
    public void setAlpha(float alpha) {
        this.innerSticker.setAlpha(alpha);
    }

    @Override
    public Sticker setMatrixAndBase(Matrix transform) {
        return this.innerSticker.setMatrixAndBase(transform);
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
    public void getBaseMatrix(Matrix other) {
        this.innerSticker.getBaseMatrix(other);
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
     * This layer holds no visibility, so a fade layer's setVisible and other layers' isVisible
     * checks reach the same layer below.
     */
    @Override
    public void setVisible(boolean visible) {
        this.innerSticker.setVisible(visible);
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
     * The fade controllers multiply this by the fraction and truncate to an int; example: opacity
     * 200 at fraction 0.5 gives 100.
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
     * Returns the field as a Sticker; it is null only if the field is null, which ends the chain
     * walks in StickerDecorator.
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
    public float getScaledWidth() {
        return this.innerSticker.getScaledWidth();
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
     * Times are not stored per layer; the fade controllers read them through these forwards.
     */
    @Override
    public void setStartTime(long startTime) { this.innerSticker.setStartTime(startTime); }

    @Override
    public void setEndTime(long endTime) {
        this.innerSticker.setEndTime(endTime);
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

    @Override
    public void postMatrix(Matrix matrix, boolean postTranslateZero) { this.innerSticker.postMatrix(matrix, postTranslateZero); }

    /**
     * Each shown text effect returns its own class name, which becomes the persist name and the
     * class_name_key value.
     */
    public abstract String getTypeName();

    @Override
    public String getPersistName() {
        return getTypeName();
    }

    /**
     * Writes the same three keys as StickerDecorator.saveFileState, so a text layer's record has
     * the same layout as a plain one.
     */
    @Override
    public void saveFileState(Context context, File cacheDir, Bundle outState) {

        // no inner sticker, no need to put it
        if (this.innerSticker == null)
            return;

        // Not read by restoreFileState here; it only labels the record.
        outState.putBoolean("is_decorator_pattern", true);

        outState.putString("class_name_key", getTypeName());

        // store current inner sticker in state
        Bundle innerStickerBundle = new Bundle();
        outState.putBundle("inner_class_bundle", innerStickerBundle);
        this.innerSticker.saveFileState(context, cacheDir, innerStickerBundle);
    }

    /**
     * If there is no nested bundle, the whole bundle is passed down unchanged; innerSticker must
     * already exist.
     */
    @Override
    public void restoreFileState(Context context, File cacheDir, Bundle savedInstanceState) {

        // The inner sticker reads the nested bundle it wrote in saveFileState.
        Bundle innerStickerBundle = savedInstanceState.getBundle("inner_class_bundle");
        this.innerSticker.restoreFileState(context, cacheDir,
                innerStickerBundle != null ? innerStickerBundle : savedInstanceState);
    }


     /********* TextSticker interface *******/
    @Override
     public TextSticker setText(String text){ return this.innerSticker.setText(text); }

     /**
      * The text is read from the innermost text layer; no decorator keeps its own copy.
      */
     @Override
    public String getText(){ return this.innerSticker.getText(); }

     @Override
    public TextShadowSettings getStyle(){ return this.innerSticker.getStyle(); }

     /**
      * Like the other setters here, this returns the inner sticker's result rather than this
      * decorator, so chained calls act on that result.
      */
     @Override
     public TextSticker setStyle(TextShadowSettings textShadowSettings){ return this.innerSticker.setStyle(textShadowSettings); }

     @Override
     public TextSticker setBold(){ return this.innerSticker.setBold(); }

     @Override
     public TextSticker setItalic(){ return this.innerSticker.setItalic(); }

     @Override
     public TextSticker setMultiline(){ return this.innerSticker.setMultiline(); }

     @Override
     public TextSticker setTypeface(FontInfo typeface){ return this.innerSticker.setTypeface(typeface); }

     /**
      * The color int goes on to the inner sticker; no layer changes or stores it.
      */
     @Override
     public TextSticker setColor(int color){ return this.innerSticker.setColor(color); }


}
