package android.support.v4.content;

import android.content.Context;

/**
 * Stand-in for the old support library's ContextCompat, which vanniktech emoji 0.6.0 calls (the
 * support library is not in this AndroidX build): hands on to the AndroidX class.
 */
public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
