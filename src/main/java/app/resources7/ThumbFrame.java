/*
 * Holds one video thumbnail frame: its source timestamp, position, sample size and an optional
 * bitmap that setBitmap fills in and recycle releases.
 */
package app.resources7;

import android.graphics.Bitmap;

/**
 * 封装视频缩略图帧的相关属性和方法。
 */
public class ThumbFrame {
    public long timestamp;
    public int position;
    public int sampleSize;
    /**
     * Stays null until setBitmap is called, so getBitmap may return null.
     */
    public Bitmap bitmap = null;

    public ThumbFrame(long sourceTimeStamp, long streamTimeStamp, int position, int sampleSize) {
        this.position = position;
        // The stored timestamp comes from sourceTimeStamp; streamTimeStamp is not stored.
        timestamp = sourceTimeStamp;
        this.sampleSize = sampleSize;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getPosition() {
        return position;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public void recycle() {
        // The bitmap is recycled only if one is set and not yet recycled, then the reference is
        // cleared, so a second call does nothing.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
