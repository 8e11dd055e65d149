/*
 * Seek-bar panel that edits the collage's corner radius live, through the Editor from the
 * StateProvider activity. setupScrollBar records the radius in scrollValue when the panel opens,
 * and applyEdit writes that value back before calling cancelFragmentActions.
 */
package app.collage.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.collage.LayoutIds;
import app.resources5.StateProvider;
import app.resources5.ViewIds;
import app.collage.editor.Editor;

public class ScrollFragment extends Fragment {
    public View rootView;
    public Editor collageEditor;
    /**
     * Corner radius read when the panel opened; only setupScrollBar sets it.
     */
    public float scrollValue;

    private void onCancelClicked(View v) {
        applyEdit();
    }

    private void onApplyClicked(View v) {
        cancelEdit();
    }

    public static ScrollFragment newInstance() {
        return new ScrollFragment();
    }

    public final void applyEdit() {
        // Restore the value that was set when the fragment opened
        collageEditor.setCornerRadius(scrollValue);
        collageEditor.cancelFragmentActions();
    }

    public final void cancelEdit() {
        collageEditor.applyFragmentActions();
    }

    public final void setupScrollBar() {

        scrollValue = collageEditor.getCornerRadius();
        SeekBar scrollBar = (SeekBar) rootView.findViewById(ViewIds.collage_scroll_progress);
        // Progress is set before the listener is attached, so this initial value does not call
        // setCornerRadius. The cast drops any fraction, for example 12.8 becomes 12.
        scrollBar.setProgress((int) scrollValue);
        // setMax clamps a higher current progress down to 95; the listener is not attached yet, so
        // the editor's radius is left unchanged.
        scrollBar.setMax(95);
        scrollBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each move sets the radius to the whole-number progress, from 0 to 95.
                getCollageEditor(ScrollFragment.this).setCornerRadius(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof StateProvider) {
            collageEditor = ((StateProvider) getActivity()).getState();
        } else {
            throw new RuntimeException(getActivity().toString() + " must implement ICollageManager");
        }
        setupScrollBar();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.clg_fragment_scroll, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        ImageButton cancelButton = (ImageButton) rootView.findViewById(ViewIds.collage_fragment_control_cancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(view -> onCancelClicked(view));
        }

        ImageButton applyButton = (ImageButton) rootView.findViewById(ViewIds.collage_fragment_control_apply);
        if (applyButton != null) {
            applyButton.setOnClickListener(view -> onApplyClicked(view));
        }
    }

    /**
     * Static accessor that the seek-bar listener uses to reach this fragment's editor.
     */
    public static Editor getCollageEditor(ScrollFragment scrollFragment) {
        return scrollFragment.collageEditor;
    }
}
