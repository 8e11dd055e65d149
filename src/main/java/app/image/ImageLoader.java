/*
 * Process-wide wrapper over Glide, created on the first getInstance call from any context.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The app's image cache, kept by Glide.
 */
public class ImageLoader {
    private static ImageLoader instance;
    private final Context context;

    private ImageLoader(Context context) {
        // Keeping only the application context avoids holding an activity for the life of the
        // process. Later getInstance calls ignore their context.
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    /** Drops the decoded images held in memory. */
    public void clearCache() {
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(context).clearMemory();
    }
}
