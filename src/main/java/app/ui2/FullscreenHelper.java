package app.ui2;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class FullscreenHelper {

    /**
     * lays the activity out full screen with immersive system ui flags
     * and hides the status bar
     */
    public static void hideSystemUi(final AppCompatActivity activity) {
        final View decorView = activity.getWindow().getDecorView();
        if (decorView != null) { // do we have a view to set the ui visibility on
            // The layout flags let content extend under the status bar and keep its size stable
            // when the bar hides or shows.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN); // Hide the status bar
        }


        // Null when the activity has no support action bar.
        final ActionBar actionBar = activity.getSupportActionBar();
        if (null != actionBar) {
            actionBar.hide();
        }

    }

}
