/*
 * Configures the shared photo-add picker as a collage gallery and passes each image selection and
 * deselection on to the host activity. setupPicker casts the activity to ImagePickerListener and
 * replaces the click filter with one that defers to adapter.canSelect(). It also registers a
 * selection listener that relays onImageSelected and onImageUnselected through getListener.
 * initPickerLayout builds a new Config whose selected list is a UniqueImageList, and findViews
 * hides the add bar after the parent has found its views. The host activity must implement
 * ImagePickerListener, or setupPicker throws.
 */
package app.collage.ui;

import android.content.res.Resources;
import android.view.View;

import app.resources5.ViewIds;
import app.resource.StringResources;
import app.imagepicker.core.listener.ImageSelectionListener;
import app.imagepicker.core.ui.picker.PickerView;

import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.model.SavePath;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryFragment extends PhotoAddFragment implements PickerView {
    /**
     * Set in setupPicker from the host activity. The selection callbacks read it at call time
     * through getListener, so it must be assigned before any image is tapped.
     */
    public ImagePickerListener listener;

    public static ImagePickerListener getListener(ImageGalleryFragment fragment) {
        return fragment.listener;
    }

    public static ImageGalleryFragment newInstance() {
        return new ImageGalleryFragment();
    }

    /**
     * Returns whatever adapter.canSelect() says. Every call also sets rootView to not
     * clickable, whatever the result.
     */
    private boolean shouldAcceptClick(View view, int position, boolean shouldSelect) {
        boolean shouldSelectImage = adapter.canSelect();
        rootView.setClickable(false);
        return shouldSelectImage;
    }

    @Override
    public void setupPicker() {
        // The parent setup runs first; adapter and imageClickListener, used below, come from
        // PhotoAddFragment.
        super.setupPicker();
        if(getActivity() instanceof ImagePickerListener){
            listener = (ImagePickerListener) getActivity();
            // The lambda ignores view, position and shouldSelect, so whether a click selects
            // depends only on adapter.canSelect().
            selectionListener = (view, position, shouldSelect) -> shouldAcceptClick(view, position, shouldSelect);
            adapter.setListeners(selectionListener, imageClickListener);
            adapter.setSelectionListener(new ImageSelectionListener() {
                @Override
                public void onSelectionChanged(List<Image> list) {}

                @Override
                public void onImageSelected(Image image, int position, int total, List<Image> selection) {
                    getListener(ImageGalleryFragment.this).onImageSelected(image, position, total, selection);
                }

                @Override
                public void onImageUnselected(Image image, List<Image> selection) {
                    getListener(ImageGalleryFragment.this).onImageUnselected(image, selection);
                }
            });
        }else{
            throw new RuntimeException(getActivity().toString() + " must implement ICollageManager");
        }
    }

    @Override
    public void initPickerLayout() {
        Resources resources = getContext().getResources();

        config = new Config();
        config.z(false);
        config.J(true);
        config.B(false);
        config.R(true);

        config.A(resources.getString(StringResources.imagepicker_action_done));
        config.E(resources.getString(StringResources.imagepicker_title_folder));
        config.F(resources.getString(StringResources.imagepicker_title_image));
        config.H(resources.getString(StringResources.imagepicker_msg_limit_images));

        config.O(SavePath.c);
        config.x(false);
        config.G(false);
        // Each add into this list skips an image that is already present.
        config.P(new UniqueImageList<Image>());
        config.I(9);
    }

    @Override
    public void findViews() {
        // The parent lookup runs first. Only then is the add bar set to GONE, so it takes no space
        // in the layout.
        super.findViews();
        rootView.findViewById(ViewIds.collage_picture_add_bar).setVisibility(View.GONE);
    }

    public interface ImagePickerListener {
        void onImageSelected(Image image, int capacity, int remaining, List<Image> selection);
        void onImageUnselected(Image image, List<Image> selection);
    }

    /**
     * Duplicates are rejected only through add(E). When contains finds an equal element by equals,
     * the call returns false and leaves the list unchanged, so each add scans the whole list.
     * Example: adding image A to [A, B] returns false and the list stays [A, B].
     */
    public class UniqueImageList<E> extends ArrayList<E> {
        @Override
        public boolean add(E object) {
            if (contains(object)) {
                return false;
            }
            return super.add(object);
        }
    }
}
