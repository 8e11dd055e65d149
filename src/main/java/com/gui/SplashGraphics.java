/*
 * A view that draws splashBitmap at its top-left corner and sets itself up to take focus,
 * including in touch mode.
 */
package com.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

/**
 * Focusable view that draws the splash bitmap at its top-left corner.
 */
public class SplashGraphics extends View {

    public Bitmap splashBitmap;

    public SplashGraphics(Context context, AttributeSet attrs) {
        super(context, attrs);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay();

        setupFocusable();
    }

    public final void setupFocusable() {
        // Focusable in touch mode, so it can hold focus even while the user is touching the
        // screen.
        this.setFocusableInTouchMode(true);
        this.setFocusable(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawn unscaled at (0,0) with no Paint; splashBitmap must be set before the first draw.
        canvas.drawBitmap(splashBitmap, 0, 0, null);
    }

}
