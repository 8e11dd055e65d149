/*
 * Builds its own row in code: a SeekBar that takes the spare width and a TextView that shows the
 * value. The bar's integer progress counts tenths of a second. Every progress change updates the
 * text, and only changes made by the user reach the listener.
 */
package com.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Slider for a value in seconds, 0 to 10 in steps of a tenth, with the value shown beside it.
 */
public class ValueAdjusterView extends LinearLayout {
    public interface ValueChangeListener {
        void onValueChanged(float value);
    }

    /**
     * Progress units per second; with MAX_VALUE the bar runs from 0 to 100.
     */
    private static final int STEPS_PER_UNIT = 10;
    private static final float MAX_VALUE = 10f;

    private final SeekBar seekBar;
    private final TextView valueText;
    private ValueChangeListener listener;

    public ValueAdjusterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        seekBar.setMax((int) (MAX_VALUE * STEPS_PER_UNIT));
        valueText = new TextView(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(valueText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // E.g. progress 37 gives 3.7, shown as "3.7 s".
                float value = (float) progress / STEPS_PER_UNIT;
                showValue(value);
                // Changes from setValue arrive with fromUser false, so setting a value in code
                // never calls the listener back.
                if (fromUser && listener != null) {
                    listener.onValueChanged(value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        showValue(0);
    }

    public void setValue(float value) {
        // Clamped to 0..10 before scaling and rounding, so 12.34 becomes progress 100 and 2.46
        // becomes 25.
        seekBar.setProgress(Math.round(Math.max(0, Math.min(MAX_VALUE, value)) * STEPS_PER_UNIT));
        showValue(value);
    }

    public void setValueChangeListener(ValueChangeListener listener) {
        this.listener = listener;
    }

    private void showValue(float value) {
        // Locale.US keeps the decimal point a dot whatever the device language.
        valueText.setText(String.format(Locale.US, "%.1f s", value));
    }
}
