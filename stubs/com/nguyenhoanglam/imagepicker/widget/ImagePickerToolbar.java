package com.nguyenhoanglam.imagepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nguyenhoanglam.imagepicker.model.Config;

/**
 * Stand-in for the toolbar of the ImagePicker library's screens (JitPack only): back, title,
 * camera and done, coloured from the picker Config. Only the members the app calls, under the
 * names its callers use (a = config, c = show camera, d = show done).
 */
public class ImagePickerToolbar extends LinearLayout {
    private final Button backButton;
    private final TextView titleText;
    private final Button cameraButton;
    private final Button doneButton;

    public ImagePickerToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Back and camera are text buttons here, where the real toolbar shows icons, so the icon
        // colour is set as their text colour.
        backButton = new Button(context);
        backButton.setText("<");
        addView(backButton);
        titleText = new TextView(context);
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        cameraButton = new Button(context);
        cameraButton.setText("Camera");
        addView(cameraButton);
        doneButton = new Button(context);
        doneButton.setText(android.R.string.ok);
        addView(doneButton);
    }

    public void a(Config config) {
        setBackgroundColor(config.getToolbarColor());
        titleText.setTextColor(config.getToolbarTextColor());
        backButton.setTextColor(config.getToolbarIconColor());
        cameraButton.setTextColor(config.getToolbarIconColor());
        doneButton.setTextColor(config.getToolbarTextColor());
        if (config.getDoneTitle() != null) {
            doneButton.setText(config.getDoneTitle());
        }
        c(config.isShowCamera());
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void c(boolean show) {
        cameraButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void d(boolean show) {
        doneButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setOnCameraClickListener(View.OnClickListener listener) {
        cameraButton.setOnClickListener(listener);
    }

    public void setOnDoneClickListener(View.OnClickListener listener) {
        doneButton.setOnClickListener(listener);
    }
}
