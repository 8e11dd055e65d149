/*
 * Glide transformation that draws the source through a clamped shader into a same-sized pooled
 * bitmap, clipped to a rounded rectangle inset by margin. The outWidth and outHeight arguments are
 * not used. getKey includes all three settings, so transforms that differ in radius, margin or
 * corner type never share cached results.
 */
package app.media.common.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import app.transform.BitmapTransformation;

/**
 * Rounds the corners of an image: the picture, inset by margin on each side, is drawn as a
 * rounded rectangle of the given corner radius over a transparent bitmap of the same size.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    public enum CornerType {
        ALL
    }

    public final int radius;
    public final int margin;
    public final CornerType cornerType;

    public RoundedCornersTransform(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    public Bitmap transformBitmap(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Glide's pool.get hands back a cleared bitmap, so everything outside the rounded
        // rectangle stays transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // This keeps the transparent corners and margin when the bitmap is drawn or encoded.
        bitmap.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A 100×80 source with margin 5 and radius 10 fills x 5 to 95 and y 5 to 75, with corners
        // of radius 10. The shader maps source pixels one to one, so the margin crops the
        // picture's edges rather than shrinking it.
        new Canvas(bitmap).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }

    @Override
    public String getKey() {
        return "RoundedCornersTransform(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType + ")";
    }
}
