/*
 * Base for Glide bitmap transformations. transform checks the requested size, resolves
 * Target.SIZE_ORIGINAL to the source size, delegates to transformBitmap and wraps the result.
 * getKey feeds the disk cache key.
 */
package app.transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    public abstract Bitmap transformBitmap(Context context, BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight);

    public abstract String getKey();

    @Override
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int width, int height) {
        if (Util.isValidDimensions(width, height) == false) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + width +
                    " or height: " + height + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool pool = Glide.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        // Integer.MIN_VALUE is Target.SIZE_ORIGINAL. For a 640x480 source with width MIN_VALUE and
        // height 200, outWidth is 640 and outHeight is 200.
        int outWidth = width == Integer.MIN_VALUE ? toTransform.getWidth() : width;
        int outHeight = height == Integer.MIN_VALUE ? toTransform.getHeight() : height;
        Bitmap transformed = transformBitmap(context.getApplicationContext(), pool, toTransform, outWidth, outHeight);

        // If the subclass returns a bitmap equal to the input, the original resource is reused.
        // Otherwise the new bitmap gets a resource backed by the pool.
        return toTransform.equals(transformed) ? resource : BitmapResource.obtain(transformed, pool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only getKey enters this digest, encoded with the default charset, so transformations
        // whose output differs need different keys.
        messageDigest.update(getKey().getBytes());
    }
}
