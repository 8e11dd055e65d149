package app.editor.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

/**
 * Hides a view once its animation has ended.
 */
public class HideAnimationListener implements Animation.AnimationListener {

    public final View view;

    public HideAnimationListener(TextEditorFragment2 fragment, View hideView) {
        this.view = hideView;
    }


    @Override
    public void onAnimationStart(Animation animation) {
        // nothing
    }


    /**
     * Posting defers the visibility change until after the end callback has returned, instead of
     * changing the view from inside it.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // hide the view on the main thread
        new Handler(Looper.getMainLooper()).post(new HideViewRunnable(this));
    }


    @Override
    public void onAnimationRepeat(Animation animation) {
        // nothing
    }
}
