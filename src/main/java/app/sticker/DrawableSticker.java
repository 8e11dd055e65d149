/*
 * Sticker backed by a Drawable, sized by its intrinsic width and height and drawn through a matrix
 * with the combined alpha. On save it records where the drawable came from: a resource name, a
 * resource id or a file path. On restore it reloads from that source, and a file is decoded at
 * about screen size. It also implements Glide's Target, but only the request is stored, and the
 * load callbacks do nothing.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.PixelUtil;
import persist.bundle.PersistUtils;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class DrawableSticker extends AbstractSticker implements Target<Drawable> {
    public Drawable drawable;
    /**
     * Bounds passed to the drawable on every draw. It is taken from the intrinsic size at
     * construction and from the saved rect on restore, and the no-argument constructor leaves it
     * null.
     */
    public Rect realBounds;
    public Request request;
    public int drawableResId = -1;
    public String drawablePath = null;

    public DrawableSticker(Drawable drawable, String drawablePath) {
        this.drawable = drawable;
        this.drawablePath = drawablePath;
        realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    public DrawableSticker(Context context, int drawableResId) {
        this.drawableResId = drawableResId;
        this.drawable = context.getResources().getDrawable(drawableResId);
        realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    public DrawableSticker() {
    }

    /**
     * Decodes in two passes: the first reads only the image dimensions, and the second decodes
     * with a power-of-two sample size. Returns null if the file is missing or an IOException
     * occurs, after logging it.
     */
    public static Bitmap decodeSampledBitmap(String filePath) {
        Bitmap bm = null;
        File fl = new File(filePath);
        if (!fl.exists()) {
            AppLog.error(
                    "BitmapUtil.decodefile, file does not exist: " + fl.getAbsolutePath());
            return null;
        }
        int side = Math.max(PixelUtil.getScreenHeight(), PixelUtil.getScreenWidth());
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            FileInputStream fis1 = new FileInputStream(fl);
            BitmapFactory.decodeStream(fis1, null, opt);
            fis1.close();

            int scale = 1;
            // The sample size is 2 raised to the rounded log base 0.5 of side over the longer
            // edge. With side 2400 and an edge of 6000 the ratio is 0.4, the log is about 1.32 and
            // rounds to 1, so the scale is 2. An edge of 10000 gives 2.06, rounded to 2, so the
            // scale is 4. Because of the rounding, the result can still exceed side.
            if (opt.outHeight > side || opt.outWidth > side) {
                scale = (int) Math.pow(2, (int) Math.round(
                        Math.log(side / (double) Math.max(opt.outHeight, opt.outWidth)) / Math.log(0.5)));
            }
            opt = new BitmapFactory.Options();
            opt.inPurgeable = true;
            opt.inSampleSize = scale;
            FileInputStream fis2 = new FileInputStream(fl);
            bm = BitmapFactory.decodeStream(fis2, null, opt);
            fis2.close();
        } catch (IOException e) {
            AppLog.error(
                    "Exception in AdsUtils.decodeFile : " + e.toString());
            CrashlyticsWrapper.recordException(e);
        }
        return bm;
    }

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable e) {
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        // Integer.MIN_VALUE for both sizes equals Glide's Target.SIZE_ORIGINAL, which requests the
        // resource at its original size.
        cb.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
    }

    @Override
    public void draw(Canvas canvas) {
        drawWithMatrix(canvas, getMatrix());
    }

    @Override
    public void drawWithMatrix(Canvas canvas, Matrix matrix) {
        // isVisible is also true whenever isWatermark is true, whatever the time window says.
        if (!isVisible())
            return;

        // save and restore scope the concat, so the matrix does not carry over to later drawing on
        // the same canvas.
        canvas.save();
        canvas.concat(matrix);

        if (drawable != null) {
            drawable.setBounds(realBounds);
            // The product is truncated; alpha 255 with a multiplier of 0.5 draws at 127.
            drawable.setAlpha((int) (alpha * alphaMultiplier));
            drawable.draw(canvas);
        }

        canvas.restore();
    }

    @Override
    public void release() {
        super.release();
        // The drawable is kept while isWatermark is true. Once it is dropped, getWidth and
        // getHeight return 0.
        if (drawable != null && !isWatermark()) {
            drawable = null;
        }
    }

    @Override
    public int getStickerType() {
        return 0;
    }

    @Override
    public int getStickerWidth() {
        return getWidth();
    }

    @Override
    public int getStickerHeight() {
        return getHeight();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    @Override
    public void saveFileState(Context context, File dir, Bundle extra) {
        super.saveFileState(context, dir, extra);
        PersistUtils.saveRect(realBounds, extra, "DrawableSticker.realBounds");
        String resName = null;

        // A resource name can be looked up again with getIdentifier on restore. The raw id is
        // stored only when the name lookup threw or returned null. A path is stored only when
        // there is no resource id.
        if (drawableResId >= 0) {
            try {
                resName = context.getResources().getResourceName(drawableResId);
            } catch (Throwable t) {
                AppLog.error(
                        "DrawableSticker.saveInstance: " + t.toString());
                CrashlyticsWrapper.recordException(t);
            }

            if (resName != null)
                extra.putString("DrawableSticker.drawableResourceName", resName);
            else {
                extra.putInt("DrawableSticker.drawableResourceId", drawableResId);
            }
        } else if (drawablePath != null)
            extra.putString("DrawableSticker.drawablePath", drawablePath);
        // Written again after the super call, so the key still names this class's persist name.
        extra.putString("class_name_key", getPersistName());
    }

    @Override
    public void restoreFileState(Context context, File dir, Bundle savedInstanceState) {
        super.restoreFileState(context, dir, savedInstanceState);
        realBounds = PersistUtils.restoreRect(savedInstanceState, "DrawableSticker.realBounds");
        String resName = savedInstanceState.getString("DrawableSticker.drawableResourceName", null);
        if (resName != null)
            drawableResId = context.getResources().getIdentifier(resName, "drawable",
                    context.getApplicationContext().getPackageName());
        else
            drawableResId = savedInstanceState.getInt("DrawableSticker.drawableResourceId", -1);

        drawablePath = savedInstanceState.getString("DrawableSticker.drawablePath", null);

        // A resource id takes precedence over a path. If the file cannot be decoded, drawable
        // keeps its previous value.
        if (drawableResId >= 0)
            drawable = context.getResources().getDrawable(drawableResId);
        else if (drawablePath != null) {
            Bitmap bmp = decodeSampledBitmap(drawablePath);
            if (bmp != null)
                drawable = new BitmapDrawable(context.getResources(), bmp);
        }
    }

    @Override
    public String getPersistName() {
        return "DrawableSticker";
    }

    @Override
    public Sticker getWrappedSticker() {
        return null;
    }
}
