/*
 * Builds a frame that inflates the home_gradient layout into itself and applies a title and an
 * optional background taken from XML attributes. Both constructors route to initAttributes, which
 * does all the work.
 */
package com.welvinia;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import app.resources3.LayoutIds;
import app.resources3.StyleableIds;
import app.resources3.ViewIds;

public class AssetStoreGradientView extends FrameLayout {

    public AssetStoreGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.home_gradient, this, true);

        // Without attributes, the inflated layout keeps its own text and background.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.AssetStoreGradientView, 0, 0);

            String titleText = a.getString(StyleableIds.AssetStoreGradientView_titleText);

            Drawable backgroundDrawable;
            // -1 is the fallback when the attribute is absent. Only a positive id loads a
            // drawable, so 0 or the fallback leaves backgroundDrawable null and the layout's
            // background untouched.
            int backgroundRes = a.getResourceId(StyleableIds.AssetStoreGradientView_btnBackground, -1);
            if (backgroundRes > 0) {
                backgroundDrawable = AppCompatResources.getDrawable(context, backgroundRes);
            } else {
                backgroundDrawable = null;
            }

            // Both values are extracted before recycle, so they stay usable after the typed array
            // is released.
            a.recycle();

            TextView titleTextView = (TextView)findViewById(ViewIds.text_id);
            // A missing titleText attribute gives null here, which leaves the title empty.
            titleTextView.setText(titleText);
            if(backgroundDrawable != null) {
                ((ViewGroup) findViewById(ViewIds.button_main_layout)).setBackground(backgroundDrawable);
            }
        }
    }

    public AssetStoreGradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }
}
