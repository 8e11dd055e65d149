/*
 * Adds the image editor's full pages to FragmentProvider's tool fragments; each method returns a
 * Fragment for one page.
 */
package app.filter;

import androidx.fragment.app.Fragment;

import app.fragments.FragmentProvider;

/**
 * The image editor's pages: the viewer, crop, cut-out, aspect ratio, effects viewer and adjust
 * pages, besides the tool fragments.
 */
public interface FilterDependency extends FragmentProvider {
    Fragment createFirstPage();

    Fragment createCropPage();

    Fragment createSegmentationPage();

    Fragment createAspectRatioPage();

    Fragment createEffectsPage();

    Fragment createAdjustPage();
}
