/*
 * Keeps an activity and its subclasses fullscreen. It hides the system UI on each resume and on
 * every focus change, and it hides the system UI again whenever the system reports that the
 * fullscreen flag was cleared.
 */
package com.util.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppLog;
import app.ui2.FullscreenHelper;

public class NoStatusBarActivity extends AppCompatActivity
{
    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        View decor = getWindow().getDecorView();
        // Without a decor view, no listener is attached; onResume and focus changes still hide the
        // system UI.
        if (decor == null)
        {
            return;
        }

        decor.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener()
        {
            @Override
            public void onSystemUiVisibilityChange(int visibility)
            {
                // A clear fullscreen bit means the status bar has come back, for example after a
                // swipe from the screen edge, so it is hidden again at once.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
                {
                    AppLog.debug("AlvovanNoStatusBarActivity.onSystemUiVisibilityChange, System Bar VISIBLE");
                    FullscreenHelper.hideSystemUi(NoStatusBarActivity.this);
                }
                else
                {
                    AppLog.debug("AlvovanNoStatusBarActivity.onSystemUiVisibilityChange, System Bar NOT VISIBLE");
                }
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onResume()
    {
        super.onResume();

        FullscreenHelper.hideSystemUi(this);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        // Called on both gaining and losing focus, since the system may show the bars again after
        // a dialog or another window.
        FullscreenHelper.hideSystemUi(this);
    }
}
