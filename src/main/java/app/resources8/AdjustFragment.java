/*
 * Shows a LoopBarView menu built from the editor config's default mode and forwards category picks
 * to the host activity. The activity must implement ImageEditorHost and CategorySelectionListener,
 * or the casts in onCreateView throw.
 */
package app.resources8;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.menubar.widget.LoopBarView;

import app.editor.ImageEditor;
import app.editor.ImageEditorHost;
import app.fragments.EditableFragment;
import ui.categories.navigation.CategorySelectionListener;

/**
 * The image editor's main tools menu. It lists the editor config's menu and hands each pick to
 * the activity, which opens that tool.
 */
public class AdjustFragment extends Fragment implements EditableFragment {
    /**
     * Null until onCreateView; onStart relies on the fragment lifecycle running onCreateView
     * first.
     */
    public ImageEditor editorHost = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.image_editor_main_menu_fragment, container, false);

        editorHost = ((ImageEditorHost) getActivity()).getImageEditor();

        LoopBarView loopBarView = (LoopBarView) rootView.findViewById(ViewIds.loopbar_menu_view);
        loopBarView.setCategoriesAdapterFromMenu(editorHost.getEditorConfig().getDefaultMode());
        loopBarView.addCategorySelectionListener((CategorySelectionListener) getActivity());

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks screen 1 as current each time the fragment starts, including when it returns from
        // the back stack.
        editorHost.setCurrentScreen(1);
    }
}
