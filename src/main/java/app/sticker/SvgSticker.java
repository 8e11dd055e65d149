/*
 * Draws a vector image loaded from a file as a sticker, scaled into realBounds under a transform,
 * and persists it in a Bundle as the file's path plus those bounds. The file constructor and
 * restoreFileState both load the drawable through SvgLoader. getWidth and getHeight report the
 * drawable's intrinsic size, and the sticker size methods pass that on. The no-argument
 * constructor leaves drawable and realBounds null, so restoreFileState must run before the sticker
 * is drawn or measured.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import graphics.picture.SvgLoader;
import app.util.CrashlyticsWrapper;
import persist.bundle.PersistUtils;

import java.io.File;

public class SvgSticker extends AbstractSticker
{
  public Rect realBounds;
  public Drawable drawable;
  public File svgFile = null;

	public SvgSticker()
	{
	}

	public SvgSticker(File file)
	{
		// Create the drawable first, because getWidth and getHeight read it to size realBounds.
		drawable = SvgLoader.fromFile(file).createDrawable();
    this.svgFile = file;
    realBounds = new Rect(0, 0, getWidth(), getHeight());
	}

	@Override
	public int getStickerHeight()
	{
		return this.getHeight();
	}

	@Override
	public void saveFileState(Context context, File saveDir, Bundle outState)
	{
		super.saveFileState(context, saveDir, outState);
    PersistUtils.saveRect(realBounds, outState, "SVGSticker.realBounds");
    // Stores getPersistName() under the same class-name key that TextSticker2 writes.
    outState.putString("class_name_key", getPersistName());
    // Without a file no path key is written, and restoreFileState then keeps whatever drawable the
    // sticker already has.
    if(svgFile != null)
      outState.putString("SVGSticker.svgImageFile", svgFile.getAbsolutePath());
	}

	@Override
	public int getStickerWidth()
	{
		return this.getWidth();
	}

	@Override
	public void draw(Canvas canvas)
	{
    if(isVisible() == false)
        return;

		Matrix stickerTransform = getMatrix();
		canvas.save();
		canvas.concat(stickerTransform);
		drawable.setBounds(realBounds);
		// Alpha is the product of two inherited fields cast to int, and the cast truncates: a
		// product of 127.5 becomes 127.
		drawable.setAlpha((int)(alpha*alphaMultiplier));
		drawable.draw(canvas);
		canvas.restore();
	}

	@Override
	public void drawWithMatrix(Canvas canvas, Matrix additionalMatrix)
	{
    if(isVisible() == false)
        return;

		canvas.save();
		// Unlike draw, this uses only the supplied matrix and not getMatrix(), so the caller must
		// pass the complete transform.
		canvas.concat(additionalMatrix);
		drawable.setBounds(realBounds);
		drawable.setAlpha((int)(alpha*alphaMultiplier));
		drawable.draw(canvas);
		canvas.restore();
	}

	@Override
	public Drawable getDrawable()
	{
		return this.drawable;
	}

	@Override
	public Sticker getWrappedSticker()
	{
		return null;
	}

	@Override
	public int getHeight()
	{
		return drawable.getIntrinsicHeight();
	}

	@Override
	public int getStickerType() {
		return 3;
	}

	@Override
	public int getWidth()
	{
		return drawable.getIntrinsicWidth();
	}

	@Override
	public void release()
	{
		super.release();
		// After release the drawable is null, so draw, getWidth and getHeight must not run again
		// unless restoreFileState reloads it from a saved path.
		if (this.drawable != null)
		{
			this.drawable = null;
		}
	}

	@Override
	public void restoreFileState(Context context, File saveDir, Bundle savedState)
	{
		super.restoreFileState(context, saveDir, savedState);
    realBounds = PersistUtils.restoreRect(savedState, "SVGSticker.realBounds");
    // A load failure is recorded and swallowed. realBounds is already restored, and drawable keeps
    // its previous value, or becomes an empty transparent drawable if it had none.
    try {
      String path = savedState.getString("SVGSticker.svgImageFile", null);
      if(path != null) {
        File svgFile = new File(path);
        this.svgFile = svgFile;
        this.drawable = SvgLoader.fromFile(svgFile).createDrawable();
      }
    } catch(Throwable e) {
      CrashlyticsWrapper.recordException(e);
      if(this.drawable == null)
        this.drawable = new ColorDrawable(Color.TRANSPARENT);
    }
	}

  @Override
  public String getPersistName() {
    return "SVGSticker";
  }
}
