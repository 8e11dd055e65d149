package app.transform;

import android.content.Context;
import android.graphics.Bitmap;

import c.k.a.b_2;
import c.k.a.m.m;
import c.k.a.m.o.u;
import c.k.a.m.o.z.e_2;
import c.k.a.s.k_2;

import java.security.MessageDigest;

public abstract class BitmapTransformation implements m<Bitmap> {

    public abstract Bitmap transformBitmap(Context context, e_2 pool, Bitmap bitmap, int outWidth, int outHeight);

    public abstract String getKey();

    @Override
    public final u<Bitmap> a(Context context, u<Bitmap> resource, int width, int height) {
        if (k_2.s(width, height) == false) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + width +
                    " or height: " + height + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        e_2 pool = b_2.c(context).f();
        Bitmap toTransform = resource.get();
        // Integer.MIN_VALUE means "use the bitmap's own size". For example, a 640x480 bitmap with
        // width MIN_VALUE gives outWidth 640.
        int outWidth = width == Integer.MIN_VALUE ? toTransform.getWidth() : width;
        int outHeight = height == Integer.MIN_VALUE ? toTransform.getHeight() : height;
        Bitmap transformed = transformBitmap(context.getApplicationContext(), pool, toTransform, outWidth, outHeight);

        // If the subclass returned the same bitmap, the original resource is reused instead of
        // being wrapped again.
        return toTransform.equals(transformed) ? resource : c.k.a.m.q.d.e_2.d(transformed, pool);
    }

    @Override
    public void b(MessageDigest messageDigest) {
        // The key is the only digest input, so transformations with different output must return
        // different keys.
        messageDigest.update(getKey().getBytes());
    }
}
