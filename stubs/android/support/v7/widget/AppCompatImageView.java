package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the old support library's AppCompatImageView, which vanniktech emoji 0.6.0's
 * EmojiImageView extends (the support library is not in this AndroidX build): the AndroidX class.
 */
public class AppCompatImageView extends androidx.appcompat.widget.AppCompatImageView {
    /**
     * Only this two-argument constructor exists here, unlike the support library's
     * AppCompatImageView, which also offers one-argument and three-argument (style attribute)
     * constructors.
     */
    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
