/*
 * Decodes GIF bytes with Glide's StandardGifDecoder and shows one decoded frame at a time. The
 * constructor reads the bytes, adds up each frame's delay into frameStarts and loopLength, and
 * shows frame 0. seekTo maps a time onto a frame and decodes forward to it, draw scales that frame
 * into the bounds, and recycle frees the decoder. autoPlay and listener only decide when the
 * listener is told to pause or resume; nothing here advances time.
 */
package image.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

/**
 * Draws the frame of a GIF that belongs to a given time. The frames are decoded by Glide's GIF
 * decoder from the bytes the GifDecoder holds; seekTo picks the frame, and the time wraps at the
 * length of one loop.
 */
public class GifDrawable extends Drawable {

    /**
     * Told when playback starts and stops.
     */
    public interface GifData {
        void pause();
        void resume();
    }

    public final StandardGifDecoder decoder;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /** Start time of each frame within one loop, in milliseconds. */
    public final long[] frameStarts;
    public long loopLength;
    public Bitmap currentFrame;
    public boolean autoPlay;
    public GifData listener;

    public GifDrawable(GifDecoder gifDecoder, Bitmap.Config config) {
        // Every buffer the decoder asks for is newly allocated and every release call does
        // nothing, so nothing is pooled.
        decoder = new StandardGifDecoder(new StandardGifDecoder.BitmapProvider() {
            @NonNull
            @Override
            public Bitmap obtain(int width, int height, @NonNull Bitmap.Config cfg) {
                return Bitmap.createBitmap(width, height, cfg);
            }

            @Override
            public void release(@NonNull Bitmap bitmap) {
            }

            @NonNull
            @Override
            public byte[] obtainByteArray(int size) {
                return new byte[size];
            }

            @Override
            public void release(@NonNull byte[] bytes) {
            }

            @NonNull
            @Override
            public int[] obtainIntArray(int size) {
                return new int[size];
            }

            @Override
            public void release(@NonNull int[] array) {
            }
        });
        decoder.setDefaultBitmapConfig(config);
        decoder.read(gifDecoder.getData());
        int count = decoder.getFrameCount();
        frameStarts = new long[count];
        long time = 0;
        for (int i = 0; i < count; i++) {
            // For example, delays of 100, 100 and 300 ms give starts of 0, 100 and 200 and a 500
            // ms loop.
            frameStarts[i] = time;
            time += decoder.getDelay(i);
        }
        loopLength = time;
        // At this point currentFrame is null, so seekTo resets the decoder and decodes the first
        // frame.
        seekTo(0);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (listener != null) {
            if (autoPlay) {
                listener.resume();
            } else {
                listener.pause();
            }
        }
    }

    public void setListener(GifData listener) {
        this.listener = listener;
        // A listener set while autoPlay is already on is resumed at once, so it is resumed whether
        // it was set before or after autoPlay.
        if (autoPlay && listener != null) {
            listener.resume();
        }
    }

    /**
     * Shows the frame at this time since the start; times past the loop wrap around.
     */
    public void seekTo(long timeMillis) {
        int count = frameStarts.length;
        if (count == 0) {
            return;
        }
        // The double modulo keeps negative times in range: with a 500 ms loop, −50 gives 450 and
        // 1200 gives 200. If every delay is 0 the loop is 0 and the time is 0.
        long time = loopLength > 0 ? ((timeMillis % loopLength) + loopLength) % loopLength : 0;
        int target = 0;
        // Picks the last frame whose start is at or below the time: with starts 0, 100 and 200, a
        // time of 150 gives frame 1. When all starts are 0, the last frame is picked.
        while (target + 1 < count && frameStarts[target + 1] <= time) {
            target++;
        }
        int current = decoder.getCurrentFrameIndex();
        // If that frame is already shown, nothing is decoded and nothing is invalidated.
        if (currentFrame != null && target == current) {
            return;
        }
        // Frames build on the ones before them, so going back starts again from the first one.
        if (currentFrame == null || target < current) {
            decoder.resetFrameIndex();
            current = -1;
        }
        // Each frame in between is decoded in turn; a null result keeps the last good bitmap on
        // show.
        while (current < target) {
            decoder.advance();
            current++;
            Bitmap frame = decoder.getNextFrame();
            if (frame != null) {
                currentFrame = frame;
            }
        }
        invalidateSelf();
    }

    /**
     * Afterwards currentFrame is null, so draw paints nothing.
     */
    public void recycle() {
        if (listener != null) {
            listener.pause();
        }
        decoder.clear();
        currentFrame = null;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (currentFrame != null) {
            // A null source rectangle takes the whole bitmap, which is scaled to the bounds with
            // the paint's bitmap filtering.
            canvas.drawBitmap(currentFrame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // The size is the one the decoder read, not the frame bitmap's.
        return decoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return decoder.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
