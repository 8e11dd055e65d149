/*
 * Lets the user adjust the collage border size with a seek bar from 0 to 30, then apply or cancel
 * the change on the editor. onActivityCreated takes the Editor from the StateProvider host, which
 * must be one, and only then sets up the bar, because setup reads the current border size. Each
 * progress change writes straight to setBorderSize. onStart wires apply and cancel to the editor's
 * applyFragmentActions and cancelFragmentActions.
 */
package app.collage.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import app.collage.LayoutIds;
import app.resources5.StateProvider;
import app.resources5.ViewIds;
import app.collage.editor.Editor;

public class ScrollControlFragment extends Fragment {
    public Editor manager;
    public View rootView;

    public ScrollControlFragment() { }

    public static Editor getManager(ScrollControlFragment fragment) {
        return fragment.manager;
    }

    private void onCancelClick(View v) {
        cancelChanges();
    }

    private void onApplyClick(View v) {
        applyChanges();
    }

    public static ScrollControlFragment newInstance() {
        return new ScrollControlFragment();
    }

    public final void applyChanges() {
        manager.applyFragmentActions();
    }

    public final void cancelChanges() {
        manager.cancelFragmentActions();
    }

    public final void setupSeekBar() {
        SeekBar seekBar = rootView.findViewById(ViewIds.collage_scroll_progress);
        // Progress is set before setMax(30), while the bar still has its default maximum; setMax
        // then clamps progress down to 30 if it is higher. The int cast drops any fraction, so a
        // border size of 12.7 shows as 12.
        seekBar.setProgress((int) manager.getBorderSize());
        seekBar.setMax(30);
        // The listener is attached after both calls above, so setting up the bar sends nothing to
        // the editor. From then on every progress change, whether from the user or not, sets the
        // border size.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getManager(ScrollControlFragment.this).setBorderSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getActivity() instanceof StateProvider){
            // setupSeekBar reads manager.getBorderSize(), so it must follow this assignment.
            manager = ((StateProvider) getActivity()).getState();
            setupSeekBar();
        }else{
            throw new RuntimeException(getActivity().toString() + " must implement ICollageManager");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.clg_fragment_scroll, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are set on every start. Buttons the lookup does not find (null) are skipped.
        ImageButton btnCancel = rootView.findViewById(ViewIds.collage_fragment_control_cancel);
        if(btnCancel != null){
            btnCancel.setOnClickListener((v) -> onCancelClick(v));
        }

        ImageButton btnApply = rootView.findViewById(ViewIds.collage_fragment_control_apply);
        if(btnApply != null){
            btnApply.setOnClickListener((v) -> onApplyClick(v));
        }
    }
}
