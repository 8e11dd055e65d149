package app.editor.ui;

import android.view.View;

/**
 * Hides the listener's view; posted to the main thread once the animation has ended.
 */
public class HideViewRunnable implements Runnable {

    public final HideAnimationListener listener;


    public HideViewRunnable(HideAnimationListener listener) {
        this.listener = listener;
    }


    @Override
    public void run() {
        // The view is read from the listener when the runnable runs and is then removed from
        // layout.
        View view = listener.view;
        view.setVisibility(View.GONE);
    }
}
