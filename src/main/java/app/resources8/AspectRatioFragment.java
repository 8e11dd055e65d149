/*
 * Aspect-ratio picker for cropping. It fills a loop bar from the crop options menu and, when an
 * item is chosen, sends a width and height pair to the editor's current cropper. The cropper is
 * whatever the editor holds at that moment, so the ratio takes effect only if a crop screen has
 * registered; otherwise the default no-op cropper ignores it. The editor reference comes from
 * EditorFragment in onActivityCreated and is cleared on detach, while apply is enabled in
 * onCreate.
 */
package app.resources8;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.menubar.widget.LoopBarView;

import ui.categories.CategoryItem;
import ui.categories.navigation.CategorySelectionListener;
import app.editor.EditorLayouts;
import app.editor.EditorMenus;

public class AspectRatioFragment extends EditorFragment implements CategorySelectionListener {
    /**
     * The lifecycle overrides in this class only call through to the base class.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the view exists, so the inherited onApply passes true to
        // applyFragmentActions.
        applyEnabled = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.rootView = inflater.inflate(EditorLayouts.editor_adjust_fragment, container, false);

        LoopBarView loopBarView = (LoopBarView) this.rootView.findViewById(ViewIds.loopbar_menu_view);

        // Menu item ids become the category ids that onCategoryItemSelected compares against
        // ViewIds.
        loopBarView.setCategoriesAdapterFromMenu(EditorMenus.image_crop_options_menu);
        loopBarView.addCategorySelectionListener(this);

        return this.rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports screen number 6 to the editor every time the fragment starts.
        this.editorHost.setCurrentScreen(6);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * An id that matches no option leaves the ratio unchanged. The free option sends (0, 0), which
     * CropFragment treats as unlocking the ratio because x is not positive. Every other option
     * sends its width then its height; for example, 16:9 becomes (16, 9).
     */
    @Override
    public void onCategoryItemSelected (int category, CategoryItem categoryItem) {
        if (categoryItem.getId() == ViewIds.option_aspect_ratio_free) {
            this.editorHost.getImageCropper().setAspectRatio(0,0);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_1_1) {
            this.editorHost.getImageCropper().setAspectRatio(1, 1);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_4_5) {
            this.editorHost.getImageCropper().setAspectRatio(4, 5);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_16_9) {
            this.editorHost.getImageCropper().setAspectRatio(16, 9);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_9_16) {
            this.editorHost.getImageCropper().setAspectRatio(9, 16);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_4_3) {
            this.editorHost.getImageCropper().setAspectRatio(4, 3);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_3_4) {
            this.editorHost.getImageCropper().setAspectRatio(3, 4);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_3_2) {
            this.editorHost.getImageCropper().setAspectRatio(3, 2);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_2_3) {
            this.editorHost.getImageCropper().setAspectRatio(2, 3);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_2_1) {
            this.editorHost.getImageCropper().setAspectRatio(2, 1);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_1_2) {
            this.editorHost.getImageCropper().setAspectRatio(1, 2);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_5_4) {
            this.editorHost.getImageCropper().setAspectRatio(5, 4);
        } else if (categoryItem.getId() == ViewIds.option_aspect_ratio_7_5) {
            this.editorHost.getImageCropper().setAspectRatio(7, 5);
        }
    }
}
