/*
 * Factory that supplies the fragment for each editor page: viewer, crop, segmentation, aspect
 * ratio, effects and adjust. The effects page is served by SegmentationViewerFragment, and the
 * aspect-ratio and adjust pages are created with plain constructors.
 */
package app.resources8;

import androidx.fragment.app.Fragment;

import app.editor.ui.EditorFragmentFactory;
import app.filter.FilterDependency;

public class EditorPagerAdapter extends EditorFragmentFactory implements FilterDependency {
    @Override
    public Fragment createFirstPage(){
        ImageEditorViewerFragment viewerFragment = ImageEditorViewerFragment.newInstance();
        return viewerFragment;
    }

    @Override
    public Fragment createCropPage() {
        return CropFragment.newInstance();
    }

    @Override
    public Fragment createSegmentationPage() {
        SegmentationFragment filterFragment = SegmentationFragment.newInstance();
        return filterFragment;
    }

    @Override
    public Fragment createAspectRatioPage() {
        return new AspectRatioFragment();
    }

    @Override
    public Fragment createEffectsPage() {
        return SegmentationViewerFragment.newInstance();
    }

    @Override
    public Fragment createAdjustPage() {
        return new AdjustFragment();
    }
}
