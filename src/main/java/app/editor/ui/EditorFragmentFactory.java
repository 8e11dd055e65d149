/*
 * Implements FragmentProvider by returning a new fragment for each editor tool, so callers can get
 * them through that interface alone. The two effects methods pass the image and name arrays to the
 * fragments' newInstance methods. The text and watermark methods pass the isVideo flag, and the
 * picture method passes actionId. The sticker and emoji methods both return a new StickerListener.
 */
package app.editor.ui;

import androidx.fragment.app.Fragment;

import app.editor.watermark.WatermarkFragment;

import app.fragments.FragmentProvider;

public class EditorFragmentFactory implements FragmentProvider {
    @Override
    public Fragment createEffectsFragment(String[] initialImages, String[] initialNames) {
        return EffectsFragment.newInstance(initialImages, initialNames);
    }

    @Override
    public Fragment createEffectsFragment2(String[] initialImages, String[] initialNames) {
        return EffectsFragment2.newInstance(initialImages, initialNames);
    }

    @Override
    public Fragment createStickerFragment() {
        return new StickerListener();
    }

    @Override
    public Fragment createTextEditorFragment(boolean isVideo) {
        return TextEditorFragment2.newInstance(isVideo);
    }

    @Override
    public Fragment createBrushFragment() {
        return new BrushFragment();
    }

    /**
     * Emoji requests get the same fragment type as sticker requests.
     */
    @Override
    public Fragment createEmojiFragment() {
        return new StickerListener();
    }

    @Override
    public Fragment createPictureAddFragment(int actionId) {
        return PictureAddFragment.newInstance(actionId);
    }

    @Override
    public Fragment createWatermarkFragment(boolean isVideo) {
        return WatermarkFragment.newInstance(isVideo);
    }

    @Override
    public Fragment createPremiumBarFragment() {
        return new PremiumBarFragment();
    }

    @Override
    public Fragment createAdsFragment() {
        return new MediaEditorAdsFragment();
    }

    @Override
    public Fragment createAdjustFragment() {
        return new AdjustEditorFragment();
    }

    @Override
    public Fragment createRotateFragment() {
        return new RotateFragment();
    }
}
