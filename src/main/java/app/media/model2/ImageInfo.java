/*
 * Describes one image: its ids, path, names, byte size, format, pixel dimensions, orientation and
 * optional EXIF data. Dimensions and rotation are filled on demand. getWidth and getHeight call
 * readSize while the stored value is not positive, and getRotation and loadExifData read EXIF from
 * fullPath on first use and cache it in exifData. The display sizes swap width and height when the
 * rotation is 90 or 270. Equality and hashing use mediaId and size, while ordering uses position.
 * writeToBundle and readFromBundle round-trip the fields, with ExifData stored in the same bundle
 * behind a flag key.
 */
package app.media.model2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Size;

import app.bitmap.ImageUtility;
import app.file.FileUtils;
import app.util.AppLog;

import java.io.File;
import java.io.Serializable;

public class ImageInfo
    implements Serializable, Comparable<ImageInfo> {
    /**
     * isCreatedByApp tests the same text as a literal, so reassigning this static does not change
     * that check.
     */
    public static String appName = "AlvoVan";

    public int mediaId = 0;

    public int mediaStoreOrientation = 0;

    public int width = 0;
    public int height = 0;

    public String fullPath = null;
    public String fileNameWithoutExt = null;
    public String displayName = null;
    public String format = null;
    public int size = 0;

    // Index position within collection
    public int position = -1;

    public Bitmap thumbnail;
    public Integer cacheKey;

    public Uri uri = null;

    public String description = null;

    /**
     * Null means EXIF has not been read yet or the read returned null. While it stays null,
     * getRotation and loadExifData read the file again on each call that has a fullPath.
     */
    public ExifData exifData = null;

    /**
     * -1 marks an unset date, and readFromBundle falls back to it when the key is missing.
     */
    public long dateModified = -1;

    public ImageInfo() {
    }


    public ImageInfo(int mediaId) {
        this.mediaId = mediaId;
    }


    /**
     * Both name fields get the file name without its extension. With useRandomId the id falls in
     * (-Integer.MAX_VALUE, 0], because Math.random is in [0,1) and the cast truncates toward zero.
     * For example, 0.25 gives -536870911.
     */
    public ImageInfo(String fullPath, boolean useRandomId) {
        this.fullPath = fullPath;
        this.fileNameWithoutExt = FileUtils.getFileNameWithoutExtension(fullPath);
        this.displayName = FileUtils.getFileNameWithoutExtension(fullPath);
        if (useRandomId) {
            this.mediaId = (int) (-Math.random() * Integer.MAX_VALUE);
        }
    }


    /**
     * Leaves thumbnail, cacheKey, exifData and dateModified unchanged.
     */
    public void clear()
    {
        this.mediaId = 0;
        this.fullPath = null;
        this.format = null;
        this.displayName = null;
        this.size = 0;
        this.mediaStoreOrientation = 0;
        this.position = -1;
        this.uri = null;
        this.fileNameWithoutExt = null;
        this.width = 0;
        this.height = 0;
        this.description = null;
    }


    /**
     * getRotation returns this value unchanged whenever exifData stays null, so it is used in the
     * same units as the result of ImageUtility.getExifRotation.
     */
    public void setMediaStoreOrientation(int exifOrientation) {
        this.mediaStoreOrientation = exifOrientation;
    }


    /**
     * Unlike loadExifData, a successful read here does not copy EXIF dimensions into width and
     * height. Once exifData is set here, a later loadExifData call skips that copy as well.
     */
    public int getRotation() {
        if ((exifData == null) && (fullPath != null)) {
            exifData = ImageUtility.readExifFromPath(fullPath);
        }
        int rotation = (exifData != null) ?
                ImageUtility.getExifRotation(exifData.orientation) :
                this.mediaStoreOrientation;
        return rotation;
    }


    /**
     * A zero or negative width triggers readSize, which can also set height.
     */
    public int getWidth() {
        if (width <= 0) {
            readSize();
        }
        return width;
    }


    /**
     * For example, a 4000x3000 image with rotation 90 reports a display width of 3000.
     */
    public final int getDisplayWidth() {
        int v = getRotation();
        boolean bFlipped = ((v == 90) || (v == 270));
        return ((bFlipped) ? getHeight() : getWidth());
    }


    public void setWidth(int width) {
        this.width = width;
    }


    /**
     * Uses EXIF dimensions only if exifData is already loaded, and only values above 0. If either
     * side is still not positive, it decodes the file dimensions and overwrites both, truncating
     * the floats. Any Throwable, such as a null fullPath reaching new File, is logged and leaves
     * the fields as they were at that point.
     */
    private void readSize()
    {
        try
        {
            if ((exifData != null) && (exifData.imageWidth > 0))
                this.width = exifData.imageWidth;
            if ((exifData != null) && (exifData.imageHeight > 0))
                this.height = exifData.imageHeight;
            if ((width <= 0) || (height <= 0)) {
                FloatSize size = ImageUtility.getImageDimensions(new File(fullPath));
                this.width = (int)size.width;
                this.height = (int)size.height;
            }
        }
        catch (Throwable ex)
        {
            AppLog.error("ImageInfo.readSize: " + ex.toString());
        }
    }


    public int getHeight() {
        if (height <= 0) {
            readSize();
        }
        return height;
    }


    public int getDisplayHeight() {
        int v = getRotation();
        boolean bFlipped = ((v == 90) || (v == 270));
        return ((bFlipped) ? getWidth() : getHeight());
    }


    public void setHeight(int height) {
        this.height = height;
    }


    /**
     * Both sides are rotation-adjusted, so this is the on-screen size, not the stored size.
     */
    public Size getSize() {
        int w = getDisplayWidth();
        int h = getDisplayHeight();
        return new Size(w, h);
    }


    /**
     * Only mediaId affects the hash. For an int, size >>> 32 shifts by 0, so the XOR term is 0.
     * For example, mediaId 5 gives (5 + 37) * 37 = 1554. Objects that are equal under equals still
     * share a hash.
     */
    @Override
    public int hashCode() {
        int prime = 37;
        int result = mediaId + prime;
        return (result * prime) + (int)(size ^ (size >>> 32));
    }


    /**
     * Requires the exact class, so subclasses never equal an ImageInfo. Paths, names and position
     * are ignored, so two blank instances (mediaId 0, size 0) are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (ImageInfo.class != obj.getClass()) return false;
        ImageInfo other = (ImageInfo)obj;
        if (other.mediaId != mediaId) return false;
        if ((other.size != size)) return false;
        return true;
    }


    /**
     * Sorts by ascending position only. A result of 0 does not imply equals, which compares
     * mediaId and size.
     */
    @Override
    public int compareTo(ImageInfo other) {
        return (this.position < other.position) ? -1 : ((this.position > other.position) ? 1 : 0);
    }


    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }


    public boolean isCreatedByApp() {
        String description = this.description;
        return ((description != null) && (description.contains("AlvoVan")));
    }


    /**
     * Shares the exifData cache with getRotation. EXIF width and height fill only fields that are
     * still not positive, and only on the call that performs the read.
     */
    public ExifData loadExifData() {
        if ((exifData == null) && (fullPath != null)) {
            exifData = ImageUtility.readExifFromPath(fullPath);
            if (exifData != null) {
                if ((width <= 0) && (exifData.imageWidth > 0))
                    width = exifData.imageWidth;
                if ((height <= 0) && (exifData.imageHeight > 0))
                    height = exifData.imageHeight;
            }
        }
        return exifData;
    }


    public void setExifData(ExifData exifData) {
        this.exifData = exifData;
    }


    /**
     * ExifData writes its own prefixed keys into this same bundle, so one bundle holds one image.
     * uri, thumbnail and cacheKey are not written.
     */
    public void writeToBundle(Bundle outState) {
        if (outState == null)
            return;
        outState.putInt("ImageInfo.m_Id", mediaId);
        outState.putInt("ImageInfo.m_MediaStoreOrientation", mediaStoreOrientation);
        outState.putInt("ImageInfo.m_Width", width);
        outState.putInt("ImageInfo.m_Height", height);
        outState.putString("ImageInfo.m_FullPath", fullPath);
        outState.putString("ImageInfo.m_FileNameWithoutExt", fileNameWithoutExt);
        outState.putString("ImageInfo.m_DisplayName", displayName);
        outState.putString("ImageInfo.m_Format", format);
        outState.putInt("ImageInfo.m_Size", size);
        outState.putInt("ImageInfo.m_Position", position);
        outState.putString("ImageInfo.m_Description", description);
        outState.putLong("ImageInfo.m_DateModified", dateModified);
        if (exifData != null) {
            outState.putBoolean("ImageInfo.m_ExifData", true);
            exifData.saveToBundle(outState);
        }
        else
            outState.putBoolean("ImageInfo.m_ExifData", false);
    }


    /**
     * For missing keys, mediaId keeps its current value, position becomes 0 rather than -1,
     * dateModified becomes -1, and the other fields become 0 or null. When the flag is false or
     * absent, exifData is left as it was.
     */
    public void readFromBundle(Bundle inState)
    {
        if (inState == null)
            return;
        this.mediaId = inState.getInt("ImageInfo.m_Id", mediaId);
        this.mediaStoreOrientation = inState.getInt("ImageInfo.m_MediaStoreOrientation");
        this.width = inState.getInt("ImageInfo.m_Width");
        this.height = inState.getInt("ImageInfo.m_Height");
        this.fullPath = inState.getString("ImageInfo.m_FullPath");
        this.fileNameWithoutExt = inState.getString("ImageInfo.m_FileNameWithoutExt");
        this.displayName = inState.getString("ImageInfo.m_DisplayName");
        this.format = inState.getString("ImageInfo.m_Format");
        this.size = inState.getInt("ImageInfo.m_Size");
        this.position = inState.getInt("ImageInfo.m_Position", 0);
        this.description = inState.getString("ImageInfo.m_Description");
        this.dateModified = inState.getLong("ImageInfo.m_DateModified", -1);
        if (inState.getBoolean("ImageInfo.m_ExifData")) {
            this.exifData = new ExifData();
            this.exifData.loadFromBundle(inState);
        }
    }


    /**
     * Calling getWidth, getHeight and loadExifData here can read the file and fill width, height
     * and exifData as a side effect of logging.
     */
    public void logDetails(String context) {
        StringBuilder sb = new StringBuilder(256);
        sb.append(context).append(" | ").append(fullPath).append(" | ").append((uri != null) ? uri : "")
                .append(" | ").append(size)
                .append(" | ").append(format).append(" | ")
                .append(getWidth())
                .append("x")
                .append(getHeight()).append(" | ").append(mediaStoreOrientation)
                .append(" | ");
        ExifData exif = loadExifData();
        if (exif != null) {
            sb.append(ImageUtility.getExifRotation(exif.orientation));
        }
        AppLog.i(sb.toString());
    }
}
