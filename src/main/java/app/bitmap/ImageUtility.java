/*
 * Loads images from content URIs and streams, corrects them by their EXIF orientation and saves
 * them as JPEG files. createTempImageFromUri drives the flow. It reads EXIF tags from one stream,
 * then decodes a downsampled bitmap from a second stream using the EXIF width and height. It
 * rotates or mirrors that bitmap with rotateBitmap, writes it to a generated .jpg path and looks
 * the path up in the image list manager. Errors are logged and end as null results or unchanged
 * bitmaps.
 */
package app.bitmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import app.imagelist.ImageListManager;
import app.media.model2.ExifData;
import app.media.model2.FloatSize;
import app.media.model2.ImageInfo;
import app.file.FileUtils;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.PixelUtil;
import media.library.MediaLibrary;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtility {

    /**
     * Returns null when the URI has no authority or when any step throws; on success the info's
     * thumbnail is the rotated bitmap that was saved.
     */
    public static ImageInfo createTempImageFromUri(Activity context, Uri uri) {

        ImageInfo imageInfo = null;

        if(uri.getAuthority() != null) {
            AppLog.info("ViewImageActivity.createTempImageFromUri, authority: "+ uri.getAuthority());

            // use content resolver to handle it
            InputStream insideStream = null;

            try {
                insideStream = MediaLibrary.getAppContext().getContentResolver().openInputStream(uri);
                // If the EXIF parse fails, readExif returns null, so exif.orientation throws and
                // the catch below turns that into a null result.
                ExifData exif  = readExif(insideStream);
                int rotation = getExifRotation(exif.orientation);
                AppLog.info("ViewImageActivity.createTempImageFromUri, image orientation: "+ exif.orientation + " degrees: "+rotation);

                insideStream.close();

                Bitmap copyBitmap = null;
                // The EXIF parser has already read the first stream, so the content is opened
                // again for decoding pixels.
                insideStream = MediaLibrary.getAppContext().getContentResolver().openInputStream(uri);
                // The limit is the longer screen side, so the decoded image is about screen-sized
                // whatever the device orientation.
                copyBitmap = decodeSampledStream(insideStream, exif, Math.max(PixelUtil.getScreenWidth(), PixelUtil.getScreenHeight()));
                copyBitmap = rotateBitmap(copyBitmap, exif);

                if(copyBitmap != null) {

                    String fileName = FileUtils.generateFilePath(".jpg");
                    saveBitmapToJpg(copyBitmap, fileName);

                    imageInfo = ImageListManager.getInstance().getImageByPath(fileName);
                    imageInfo.thumbnail = copyBitmap;
                }

            } catch (Throwable t) {
                AppLog.error("ViewImageActivity.createTempImageFromUri, exception: " + t.toString());
            } finally {
                // decodeSampledStream normally closes this stream itself; closing it here also
                // covers paths where an exception skipped that step.
                if (insideStream != null) {
                    try {
                        insideStream.close();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        }

        return imageInfo;
    }


    /**
     * Takes the image size from the EXIF tags rather than from a bounds decode, because the stream
     * is read only once. When those tags are absent, both sizes are 0 and the image decodes at
     * full size. The method closes the stream it is given.
     */
    public static Bitmap decodeSampledStream(InputStream stream, ExifData exif, int DESIRED_IMAGE_WIDTH) {

        Bitmap bitmap = null;

        if (stream == null) {
            AppLog.error("Utility.decodefile, InputStream is null!");

            return null;
        }
        // decode with inSampleSize
        try {
            int scale = 1;
            if (exif.imageHeight > DESIRED_IMAGE_WIDTH || exif.imageWidth > DESIRED_IMAGE_WIDTH) {
                // This uses the same power-of-two rounding as BitmapUtil. Example: 3000x2000 with
                // limit 1920 gives log2(3000/1920), about 0.64, which rounds to 1, so scale is 2
                // and the bitmap is 1500x1000.
                scale = (int) Math.pow(2, (int) Math.round(Math.log(DESIRED_IMAGE_WIDTH / (double) Math.max(exif.imageHeight, exif.imageWidth)) / Math.log(0.5)));
            }

            //Decode with inSampleSize
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPurgeable = true;
            decodeOptions.inSampleSize = scale;

            bitmap = BitmapFactory.decodeStream(stream, null, decodeOptions);
            stream.close();

        } catch (IOException e) {
            AppLog.error("Exception in Utility.decodeFile : " + e.toString());
            CrashlyticsWrapper.recordException(e);
        }

        return bitmap;
    }


    /**
     * Missing tags read as 0, which rotateBitmap treats as no transform and decodeSampledStream
     * treats as no downsampling.
     */
    static public ExifData extractExif(androidx.exifinterface.media.ExifInterface exif) {
        ExifData exifData = new ExifData();
        exifData.orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        exifData.imageWidth = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
        exifData.imageHeight = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);

        return exifData;
    }


    /**
     * Returns null instead of throwing when the stream cannot be parsed, so callers must check the
     * result before reading its fields.
     */
    static public ExifData readExif(InputStream stream) {
        androidx.exifinterface.media.ExifInterface exif;
        ExifData exifData = null;
        try {
            exif = new androidx.exifinterface.media.ExifInterface(stream);
            exifData = extractExif(exif);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return exifData;
    }

    static public ExifData readExifFromPath(String fileName) {
        androidx.exifinterface.media.ExifInterface exif;
        ExifData exifData = null;
        try {
            exif = new androidx.exifinterface.media.ExifInterface(fileName);
            exifData = extractExif(exif);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return  exifData;
    }

    /**
     * Returns 0 x 0 when the file is missing or cannot be opened; a file that opens but does not
     * decode yields -1 x -1 from BitmapFactory.
     */
    public static FloatSize getImageDimensions(File f) {
        FloatSize size = new FloatSize();
        size.width = size.height = 0;

        if (!f.exists()) {
            AppLog.error("AdsUtils.getImageHeight, file does not exist: " + f.getAbsolutePath());
            return size;
        }

        try {
            //Decode image size only
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            FileInputStream stream = new FileInputStream(f);
            BitmapFactory.decodeStream(stream, null, options);
            stream.close();

            size.height = options.outHeight;
            size.width = options.outWidth;

        } catch (IOException e) {
            AppLog.error("Exception in AdsUtils.decodeFile : " + e.toString());
            CrashlyticsWrapper.recordException(e);
        }

        return size;
    }

    static public Bitmap rotateBitmap(Bitmap sourceBitmap, ExifData exif) {
        Matrix matrix = new Matrix();
        // Each case builds the matrix for one EXIF orientation. The mirrored cases combine a
        // rotation with postScale(-1, 1), which flips across the vertical axis after rotating.
        // Normal, undefined and unknown values return the source unchanged and do not recycle it.
        switch (exif.orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                return sourceBitmap;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
        }

        try {
            Bitmap bmRotated = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
            // The source is recycled once the transformed copy exists, so callers must use only
            // the returned bitmap; on OutOfMemoryError the source is kept and null is returned.
            sourceBitmap.recycle();
            return bmRotated;
        }
        catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    static public void saveBitmapToJpg(Bitmap bitmap, String fileName) {

        try {
            boolean r = false;
            FileOutputStream stream = new FileOutputStream(fileName);
            // JPEG at quality 90; a false result from compress is only logged, and the method
            // still returns normally.
            r = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();
            stream.close();
            if(!r){
                AppLog.warn("ImageUtility.saveBitmapToJPGFile, FAILED!");
            }

        } catch ( Exception e ) {
            e.printStackTrace();
            AppLog.error(e.toString());
            CrashlyticsWrapper.recordException(e);
        }
    }

    /**
     * Gives degrees for the pure rotation values only; the flip, transpose and transverse
     * orientations map to 0, unlike rotateBitmap, which handles them.
     */
    public static int getExifRotation(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                return 0;
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
        }
    }
}
