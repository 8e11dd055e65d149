/*
 * Inflates a fixed child layout into this frame and then applies two optional XML attributes: an
 * image source for the inner image and a flag that shows a "new" badge tinted with the accent
 * colour. After that it sets the round background and makes the view clickable and focusable. Both
 * constructors route through initView, so the child layout is always present.
 */
package com.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import alvovan.res.ColorResources;
import alvovan.res.DrawableIds;
import alvovan.res.LayoutRes;
import alvovan.res.StyleableRes;
import alvovan.res.ViewIds;

public class CircularImageButton extends FrameLayout 
{
	public CircularImageButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
        initView(context, attrs);
	}
	
	public CircularImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        initView(context, attrs);
	}

	public final void initView(Context context, AttributeSet attrs)
    {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view itself, so the later lookups search
        // the newly added children.
        View customLayout = mInflater.inflate(LayoutRes.circular_image_button, this, true);

		// When attrs is null the method stops here, so the background, clickable and focusable
		// settings are skipped as well.
		if (attrs == null)
			return;
        
		ImageView imgView = (ImageView) customLayout.findViewById(ViewIds.circular_img_btn_img);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.CircularImageButton);

        Drawable attributeResourceId = typedArray.getDrawable(StyleableRes.CircularImageButton_imgSrc);
		if (attributeResourceId != null) {
			imgView.setImageDrawable(attributeResourceId);
		}

		boolean showNewBadge = typedArray.getBoolean(StyleableRes.CircularImageButton_showNewBadge, false);
		if (showNewBadge) {
            ImageView newBadge = (ImageView)customLayout.findViewById(ViewIds.circular_img_btn_new_badge);
            newBadge.setVisibility(VISIBLE);
            int theme_color = ContextCompat.getColor(context, ColorResources.md_accent);
            Drawable drawable = newBadge.getDrawable();
            // SRC_ATOP paints the accent colour only over the badge's opaque pixels, which keeps
            // its shape.
            drawable.setColorFilter(theme_color, PorterDuff.Mode.SRC_ATOP);
		}

        // Recycle only after every attribute has been read; the TypedArray must not be used
        // afterwards.
        typedArray.recycle();
        setBackgroundResource(DrawableIds.circular_image_button_bg);

        setClickable(true);
        setFocusable(true);
	}

}
