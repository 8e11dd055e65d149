/*
 * HorizontalScrollView subclass with only the two-argument constructor, so it can be created from
 * an XML layout; it adds no behaviour of its own.
 */
package com.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontal scroller that holds the range seek bar's canvas when it is wider than the screen.
 */
public class SeekBarScrollView extends HorizontalScrollView {

    public SeekBarScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
