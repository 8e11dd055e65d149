package com.nguyenhoanglam.imagepicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the message bar of the ImagePicker library (JitPack only): a line of text with an
 * action button, hidden until g(text, action) shows it. Only the members the app calls.
 */
public class SnackBarView extends LinearLayout {
    private final TextView messageView;
    private final Button actionButton;

    public SnackBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#323232"));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        actionButton = new Button(context);
        actionButton.setText(android.R.string.ok);
        addView(actionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /** Shows the message with the given text resource; the button runs the action. */
    public void g(int textResId, View.OnClickListener onActionClick) {
        messageView.setText(textResId);
        actionButton.setOnClickListener(onActionClick);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
