/*
 * One-method callback that is handed a MotionEvent to handle.
 */
package app.touch;

import android.view.MotionEvent;

public interface TouchListener {
    void onTouchEvent(MotionEvent event);
}
