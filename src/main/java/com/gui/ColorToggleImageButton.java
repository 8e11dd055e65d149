/*
 * An image button that flips its selected state on every click and then reports the new state to
 * an optional listener. The state lives in the view's own selected flag, and the background is a
 * selector drawable. The toggle is installed as the view's click listener, so a later
 * setOnClickListener call replaces it.
 */
package com.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import alvovan.res.DrawableIds;

public class ColorToggleImageButton extends AppCompatImageButton
{

    public interface OnSelectionChangeListener
	{
		void onSelectionChanged(boolean selected);
	};

	/**
	 * This is public and can be set directly or through the setter; null means clicks toggle
	 * without notifying anyone.
	 */
	public OnSelectionChangeListener selectionListener = null;

	public ColorToggleImageButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setupClickListener();
    }

    public ColorToggleImageButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setupClickListener();
    }

    public final void setupClickListener()
    {
        setBackgroundResource(DrawableIds.color_toggle_btn_selector);

        this.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                if (isSelected())
                {
                    setSelected(false);
                }
                else
                {                	
                	setSelected(true);
                }
                if (selectionListener != null)
                {
                	// Reads isSelected after the flip, so the listener gets the new state, for
                	// example true after a click on an unselected button.
                	selectionListener.onSelectionChanged(isSelected());
                }
            }
        });
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener)
	{
        this.selectionListener = listener;
	}

}
