/*
 * Base class for editor tool screens. It gets the editor through the ImageEditorHost activity,
 * wires the apply and cancel buttons and the back key, and routes them to the editor's
 * applyFragmentActions and cancelFragmentActions. Subclasses must set rootView in onCreateView and
 * may set applyEnabled to change what apply sends. The editor reference is valid only from
 * onActivityCreated until onDetach.
 */
package app.resources8;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.resources9.ColorResources;
import app.editor.ImageEditor;
import app.editor.ImageEditorHost;

abstract public class EditorFragment extends Fragment {
    public View rootView;
    public ImageEditor editorHost = null;
    public boolean applyEnabled = false;

    /**
     * Back always cancels and reports the key as consumed.
     */
    public boolean onBackPressed() {
        this.onCancel();
        return true;
    }

    /**
     * applyEnabled is passed through unchanged; the aspect-ratio screen sets it to true.
     */
    public void onApply(){
        this.editorHost.applyFragmentActions(applyEnabled);
    }

    public void onCancel(){
        this.editorHost.cancelFragmentActions();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        editorHost = ((ImageEditorHost) getActivity()).getImageEditor();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        editorHost = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a view there is nothing to focus or attach a key listener to.
        if (getView() == null) {
            return;
        }

        // The view must hold focus to receive the back key. Only the key-up event acts, so one
        // press cancels once instead of on both down and up.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }

                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        return onBackPressed();
                }
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both buttons are looked up in onStart, so rootView must already contain both control
        // ids; a layout missing either one throws here.
        ImageButton controlButtonCancel = (ImageButton) rootView.findViewById(ViewIds.imgEditorFragmentControlCancel);
        controlButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
            }
        });

        ImageButton controlButtonApply = (ImageButton) rootView.findViewById(ViewIds.imgEditorFragmentControlApply);
        controlButtonApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onApply();
            }
        });
        // The apply icon is tinted with the highlight color in SRC_ATOP mode, so the color covers
        // only the icon's existing pixels.
        int crimryColor = ContextCompat.getColor(getContext(), ColorResources.highlight_green_light);
        controlButtonApply.getDrawable().setColorFilter(crimryColor, PorterDuff.Mode.SRC_ATOP);
    }
}
