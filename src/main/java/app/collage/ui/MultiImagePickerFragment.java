/*
 * Shows the photo picker inside the collage editor so an image can be picked to replace the
 * current photo, with its own apply and cancel buttons. initPickerLayout builds a new Config with
 * a plain ArrayList as the selected list; findViews sizes the root view and wires the buttons.
 * Apply passes the first selected image, if any, to editor.replacePhoto, applies the pending
 * fragment actions and removes the fragment. Cancel discards the actions and removes it. The
 * editor comes from the StateProvider host in onActivityCreated, which throws if the host is not
 * one.
 */
package app.collage.ui;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import app.resources5.StateProvider;
import app.resources5.ViewIds;
import app.collage.editor.Editor;
import app.resource.StringResources;
import app.imagepicker.core.ui.picker.PickerView;

import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.model.SavePath;

import java.util.ArrayList;

public class MultiImagePickerFragment extends PhotoAddFragment implements PickerView {
    public Editor editor;

    private void onApplyClick(View v) {
        // With nothing selected, apply still commits pending actions and closes the picker. With
        // several selected, only index 0 is used.
        if(adapter.getSelectedImages().size() != 0){
            Image image = adapter.getSelectedImages().get(0);
            editor.replacePhoto(image);
        }
        editor.applyFragmentActions();
        dismissPicker();
    }

    private void onCancelClick(View v) {
        // Pending actions are cancelled before the fragment is removed.
        editor.cancelFragmentActions();
        dismissPicker();
    }

    public static MultiImagePickerFragment newInstance() {
        return new MultiImagePickerFragment();
    }

    @Override
    public void initPickerLayout() {
        Resources resources = getContext().getResources();

        config = new Config();
        config.z(false);
        config.J(false);
        config.B(true);
        config.R(true);
        config.I(2);

        config.A(resources.getString(StringResources.imagepicker_action_done));
        config.E(resources.getString(StringResources.imagepicker_title_folder));
        config.F(resources.getString(StringResources.imagepicker_title_image));
        config.H(resources.getString(StringResources.imagepicker_msg_limit_images));

        config.O(SavePath.c);
        config.x(false);
        config.G(false);
        // A plain list, so duplicates are not filtered here, unlike the gallery's UniqueImageList.
        config.P(new ArrayList<Image>());
    }

    @Override
    public void findViews() {
        super.findViews();

        // Height is set to the display width in pixels, so the picker is as tall as the screen is
        // wide. Example: on a 1080-pixel-wide screen it is 1080 pixels tall.
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size.x));

        View btnOk = rootView.findViewById(ViewIds.collage_fragment_control_apply);
        btnOk.setOnClickListener(v -> onApplyClick(v));

        View btnCancel = rootView.findViewById(ViewIds.collage_fragment_control_cancel);
        btnCancel.setOnClickListener(v -> onCancelClick(v));
    }

    /**
     * Removes this fragment through the parent's manager; commit schedules the removal rather than
     * running it at once.
     */
    public void dismissPicker() {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getActivity() instanceof StateProvider){
            // Both buttons call editor, which is set only here.
            this.editor = ((StateProvider) getActivity()).getState();
        }else{
            throw new RuntimeException(getActivity().toString() + " must implement ICollageEditorProvider");
        }
    }
}
