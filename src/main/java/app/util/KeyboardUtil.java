/*
 * Detects the soft keyboard by comparing the visible window frame with the root view's height on
 * each global layout, and hides the keyboard on request. An instance caches the result in
 * keyboardVisible. isKeyboardVisible reports nothing useful until startListening has been called.
 * stopListening removes the same listener object.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtil {

    public View rootView;
    /**
     * False until the first layout pass after startListening.
     */
    public boolean keyboardVisible;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private KeyboardUtil() {
    }

    /** Tells whether the soft keyboard is shown: it covers part of the window below rootView. */
    public KeyboardUtil(Activity activity, View rootView) {
        this.rootView = rootView;
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                KeyboardUtil.this.rootView.getWindowVisibleDisplayFrame(visible);
                int height = KeyboardUtil.this.rootView.getRootView().getHeight();
                // The keyboard counts as shown when more than 15% of the root height lies below
                // the visible frame. With height 2000 and bottom 1200, 800 > 300 gives true; a
                // 100-pixel navigation bar gives false.
                keyboardVisible = height - visible.bottom > height * 0.15f;
            }
        };
    }

    public void startListening() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void stopListening() {
        // Removes the listener instance that startListening added, so the field must not be
        // replaced between the two calls.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Without a focused view the decor view's token is used, so the hide still targets
            // this window.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
