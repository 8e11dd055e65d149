/*
 * Factory for the tool fragments both editors use; EditorFragmentProvider and FilterDependency
 * extend it with their own pages.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

/**
 * Creates the editors' tool fragments; each call returns a new fragment.
 */
public interface FragmentProvider {
    Fragment createEffectsFragment(String[] initialImages, String[] initialNames);

    Fragment createEffectsFragment2(String[] initialImages, String[] initialNames);

    Fragment createStickerFragment();

    Fragment createTextEditorFragment(boolean isVideo);

    Fragment createBrushFragment();

    Fragment createEmojiFragment();

    Fragment createPictureAddFragment(int actionId);

    Fragment createWatermarkFragment(boolean isVideo);

    Fragment createPremiumBarFragment();

    Fragment createAdsFragment();

    Fragment createAdjustFragment();

    /**
     * Takes no arguments, unlike EditorFragmentProvider's createRotateFragment, which also takes a
     * position and a playback position.
     */
    Fragment createRotateFragment();
}
