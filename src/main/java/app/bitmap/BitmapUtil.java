/*
 * Decodes image files and drawables into Android bitmaps and rescales bitmaps. File decoding first
 * reads only the header with inJustDecodeBounds to get the width and height. When pixels are
 * needed, it opens the file a second time, because the first stream has already been read.
 * Failures are logged and end as a null result or, for resizing, as the unchanged source bitmap.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.Size;

import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtil {

    public static Bitmap decodeSampledFile(File f, int DESIRED_IMAGE_WIDTH) {

        if (!f.exists()) {
            AppLog.error("BitmapUtil.decodefile, file does not exist: " + f.getAbsolutePath());
            return null;
        }

        Bitmap bitmap = null;
        int scale = 1;

        try {
            //Decode image size only
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            FileInputStream stream = new FileInputStream(f);
            BitmapFactory.decodeStream(stream, null, options);
            stream.close();

            if (options.outHeight > DESIRED_IMAGE_WIDTH || options.outWidth > DESIRED_IMAGE_WIDTH) {
                // The exponent is log2 of the longest side divided by the limit, rounded to the
                // nearest integer, so the result can end up somewhat above or below the limit.
                // Example: 4000x3000 with limit 1024 gives 4000/1024 = 3.9 and log2 about 1.97,
                // which rounds to 2, so scale is 4 and the bitmap decodes at 1000x750.
                scale = (int) Math.pow(2, (int) Math.round(Math.log(DESIRED_IMAGE_WIDTH / (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5)));
            }

            //Decode with inSampleSize
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPurgeable = true;
            // inSampleSize keeps one pixel in every scale along each axis; images within the limit
            // keep scale 1 and decode at full size.
            decodeOptions.inSampleSize = scale;
            FileInputStream pixelStream = new FileInputStream(f);
            bitmap = BitmapFactory.decodeStream(pixelStream, null, decodeOptions);
            pixelStream.close();

        } catch (IOException e) {
            AppLog.error("Exception in AdsUtils.decodeFile : " + e.toString());
            CrashlyticsWrapper.recordException(e);
        }

        return bitmap;
    }

    /**
     * Returns the drawable's own bitmap when it has one. Otherwise it renders the drawable into a
     * new ARGB_8888 bitmap sized by its bounds, or by its intrinsic size when the bounds are
     * empty.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        int width = drawable.getBounds().isEmpty() ? drawable.getIntrinsicWidth() : drawable.getBounds().width();
        int height = drawable.getBounds().isEmpty() ? drawable.getIntrinsicHeight() : drawable.getBounds().height();

        // Drawables with no intrinsic size report -1, and createBitmap rejects a side of 0 or
        // less, so any such side becomes 1.
        Bitmap bitmap = Bitmap.createBitmap(width <= 0 ? 1 : width, height <= 0 ? 1 : height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // This changes the caller's drawable bounds, and they stay set after the method returns.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Get the size in pixels of the image file, or null if it cannot be read
     */
    public static Size getImageSize(File file) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            FileInputStream stream = new FileInputStream(file);
            BitmapFactory.decodeStream(stream, null, options);
            stream.close();

            // A stream that opens but is not a decodable image leaves outWidth and outHeight at
            // -1, so the result is a -1 x -1 size; null comes only from a thrown error such as a
            // missing file.
            return new Size(options.outWidth, options.outHeight);
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    /**
     * Resize bitmap to a desired image size.
     *
     * @param srcBitmap source bitmap to be resized
     * @param width     the desired image width
     * @param height    the desired image height
     * @param scaleType 0 scales to fit inside width x height (also enlarging), 1 only shrinks to fit,
     *                  2 scales to exactly width x height
     * @return resized bitmap, or source bitmap if something go wrong
     */
    public static Bitmap resizeBitmap(Bitmap srcBitmap, int width, int height, int scaleType) {
        // Zero or negative targets leave the bitmap untouched.
        if (!(width > 0 && height > 0)) {
            return srcBitmap;
        }

        if (scaleType != 0 &&
                scaleType != 1 &&
                scaleType != 2) {
            return srcBitmap;
        }

        Bitmap newBitmap = null;
        try {
            if (scaleType == 2) {
                newBitmap = Bitmap.createScaledBitmap(srcBitmap, width, height, false);
            } else {
                int w = srcBitmap.getWidth();
                int h = srcBitmap.getHeight();

                float scale, xScale, yScale;

                xScale = (float) w / width;
                yScale = (float) h / height;

                // The larger ratio belongs to the axis that overflows most, so dividing both sides
                // by it keeps the aspect ratio and fits the box. Example: 2000x1000 into 500x500
                // gives ratios 4 and 2, so scale is 4 and the result is 500x250.
                scale = Math.max(xScale, yScale);
                // A scale of 1 or less means the source already fits. Type 1 then leaves newBitmap
                // null and returns the source, while type 0 enlarges it, e.g. 200x100 into 500x500
                // becomes 500x250.
                if (scale > 1 || scaleType == 0) {
                    newBitmap = Bitmap.createScaledBitmap(srcBitmap, (int) ((float) w / scale), (int) ((float) h / scale), false);
                }
            }

            if (newBitmap != null) {
                return newBitmap;
            }
        } catch (Exception e) {
            Log.w("BitmapUtil", "Failed to resize image, return bitmap before resize", e);
        }

        return srcBitmap;
    }

}
