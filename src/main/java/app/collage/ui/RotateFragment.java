/*
 * Lets the user rotate the selected collage piece, either by dragging a degree seek bar limited to
 * -180..180 or with 90-degree buttons, then apply or cancel. degrees holds the angle shown on the
 * bar. Each move sends the editor only the difference from that angle, so rotatePiece always
 * receives relative turns. onActivityCreated takes the Editor from the StateProvider host, which
 * must be one, then wires the bar and buttons. onStart wires apply and cancel.
 */
package app.collage.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import app.collage.LayoutIds;
import app.resources5.StateProvider;
import app.resources5.ViewIds;
import app.collage.editor.Editor;

import com.telvivo.view.DegreeSeekBar;

public class RotateFragment extends Fragment {
    public DegreeSeekBar rotateSeekBar;
    public View rootView;
    public Editor manager;

    /**
     * Angle currently shown on the seek bar, in degrees. It starts at 0 to match
     * setCurrentDegrees(0).
     */
    public int degrees = 0;

    /**
     * Static accessors used from the anonymous scroll listener; setDegrees returns the value it
     * stored.
     */
    public static int getDegrees(RotateFragment fragment) {
        return fragment.degrees;
    }

    public static int setDegrees(RotateFragment fragment, int degrees) {
        fragment.degrees = degrees;
        return degrees;
    }

    public static Editor getManager(RotateFragment fragment) {
        return fragment.manager;
    }

    public static RotateFragment newInstance() {
        return new RotateFragment();
    }

    private void onCancelClick(View v) {
        cancelChanges();
    }

    private void onApplyClick(View v) {
        applyChanges();
    }

    public final void applyChanges() {
        manager.applyFragmentActions();
    }

    public final void cancelChanges() {
        manager.cancelFragmentActions();
    }

    public final void setupRotation() {
        rotateSeekBar = rootView.findViewById(ViewIds.clg_rotate_seek_bar);
        rotateSeekBar.setCurrentDegrees(0);
        rotateSeekBar.setDegreeRange(-180, 180);
        rotateSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrollStart() { }

            @Override
            public void onScrollEnd() { }

            @Override
            public void onScroll(int value) {
                // Only the change is sent. Example: from degrees 30, a scroll to 45 rotates the
                // piece by 15, then degrees becomes 45.
                getManager(RotateFragment.this).rotatePiece(value - getDegrees(RotateFragment.this));
                setDegrees(RotateFragment.this, value);
            }
        });
        rootView.findViewById(ViewIds.clg_rotate_right_90).setOnClickListener((v) -> onRotateRight(v));
        rootView.findViewById(ViewIds.clg_rotate_left_90).setOnClickListener((v) -> onRotateLeft(v));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getActivity() instanceof StateProvider){
            manager = ((StateProvider) getActivity()).getState();
        }else{
            throw new RuntimeException(getActivity().toString() + " must implement ICollageEditorProvider");
        }

        // setupRotation runs after manager is set, because its callbacks call rotatePiece.
        RotateFragment fragment = RotateFragment.this;
        fragment.setupRotation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.clg_fragment_rotate, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        ImageButton btnCancel = rootView.findViewById(ViewIds.collage_fragment_control_cancel);
        if(btnCancel != null){
            btnCancel.setOnClickListener((v) -> onCancelClick(v));
        }

        ImageButton btnApply = rootView.findViewById(ViewIds.collage_fragment_control_apply);
        if(btnApply != null){
            btnApply.setOnClickListener((v) -> onApplyClick(v));
        }
    }

    private void onRotateRight(View v) {
        // Wraps before adding so the result stays inside the bar's -180..180 range. Example: from
        // 120, degrees becomes -240 and then -150, the same angle as 210. From exactly 90 no wrap
        // happens and the result is 180.
        if(this.degrees > 90){
            this.degrees -= 360;
        }
        // The editor always turns by a fixed 90; the wrap only changes how the angle is shown.
        manager.rotatePiece(90);
        this.degrees += 90;
        rotateSeekBar.setCurrentDegrees(degrees);
    }

    private void onRotateLeft(View v) {
        // Mirror of the right turn. Example: from -120, degrees becomes 240 and then 150.
        if(this.degrees < -90){
            this.degrees += 360;
        }
        manager.rotatePiece(-90);
        this.degrees -= 90;
        rotateSeekBar.setCurrentDegrees(this.degrees);
    }
}
