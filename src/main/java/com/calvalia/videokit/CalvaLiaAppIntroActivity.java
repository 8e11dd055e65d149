/*
 * Runs the app intro: three fixed slides with a title, description and drawable each, and the
 * activity closes when the user skips or finishes. Creating it also loads the rating data through
 * the rating manager singleton.
 */
package com.calvalia.videokit;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.feedback.RatingDataManager;

import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroFragment;
import com.calvalia.R;

/**
 * Three-slide intro. CalvaLiaHomeActivity starts it when RatingDataManager reports a version
 * change.
 */
public class CalvaLiaAppIntroActivity extends AppIntro
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Load the rating data.
        RatingDataManager.getInstance().getData(this);

        // Slides appear in the order they are added; the texts are literals, not string resources.
        addSlide(AppIntroFragment.newInstance("AI based Cut-out", "Cut-out people automatically and change background!", com.calvalia.R.drawable.ai_cut));
        addSlide(AppIntroFragment.newInstance("Millions of Animated GIFs", "Search and download animated gifs from Giphy!", com.calvalia.R.drawable.animated_gif));
        addSlide(AppIntroFragment.newInstance("Magic Brush", "Sprinkle amazing shapes on your videos & photos!", com.calvalia.R.drawable.magic_brush));
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Only delegates; no state of its own is saved.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSkipPressed(Fragment currentFragment)
    {
        super.onSkipPressed(currentFragment);
        // finish() comes after super so the library's own skip handling runs before the intro
        // closes and control returns to the starting screen.
        finish();
    }

    @Override
    public void onDonePressed(Fragment currentFragment)
    {
        super.onDonePressed(currentFragment);
        finish();
    }
}
