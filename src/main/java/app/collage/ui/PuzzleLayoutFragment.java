/*
 * Lists every collage layout for a given piece count and lets the user switch the collage to one,
 * then apply or cancel the change. The piece count is stored in the fragment arguments, and
 * onActivityCreated reads it back before building the list. After the Editor is taken from the
 * StateProvider host, taps on a layout call changeLayout right away. onStart wires the apply and
 * cancel buttons to the editor's applyFragmentActions and cancelFragmentActions. The host must
 * implement StateProvider, or onActivityCreated throws.
 */
package app.collage.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.LayoutIds;
import app.resources5.StateProvider;
import app.resources5.ViewIds;
import app.collage.builder.LayoutInfos;
import app.collage.editor.Editor;

import com.telvivo.layout.LayoutInfo;

import java.util.List;

public class PuzzleLayoutFragment extends Fragment {
    /**
     * Number of pieces the listed layouts must fit. It is restored from the arguments in
     * onActivityCreated.
     */
    public int pieceCount;
    public Editor collageManager;
    public View rootView;
    public LayoutAdapter adapter;

    /**
     * Used when the framework re-creates the fragment; pieceCount then comes only from the
     * arguments.
     */
    public PuzzleLayoutFragment() {
    }

    public PuzzleLayoutFragment(int pieceCount) {
        this.pieceCount = pieceCount;
        // Kept in the arguments too: the framework re-creates the fragment through the empty
        // constructor and hands them back.
        Bundle args = new Bundle();
        args.putInt("pieceCount", pieceCount);
        setArguments(args);
    }

    private void onCancelClick(View v) {
        cancelChanges();
    }

    private void onApplyClick(View v) {
        applyChanges();
    }

    private void onLayoutSelected(LayoutInfo layout) {
        collageManager.changeLayout(layout);
    }

    public static PuzzleLayoutFragment newInstance(int pieceCount) {
        return new PuzzleLayoutFragment(pieceCount);
    }

    public final void setupRecyclerView() {
        RecyclerView rvLayouts = rootView.findViewById(ViewIds.puzzle_list);
        rvLayouts.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvLayouts.setHasFixedSize(true);
        adapter = new LayoutAdapter(false);
        rvLayouts.setAdapter(adapter);
        List<LayoutInfo> layouts = LayoutInfos.getAllLayouts(pieceCount);
        // No thumbnails are passed, only the layouts.
        adapter.setLayouts(layouts, null);
    }

    public final void applyChanges() {
        collageManager.applyFragmentActions();
    }

    public final void cancelChanges() {
        collageManager.cancelFragmentActions();
    }

    public final void observeLayouts() {
        // Selecting a layout changes the collage at once, before apply or cancel is pressed.
        adapter.setListener((info) -> onLayoutSelected(info));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Read before setupRecyclerView, which needs it. requireArguments throws
        // IllegalStateException if the fragment has no arguments.
        pieceCount = requireArguments().getInt("pieceCount");
        setupRecyclerView();
        super.onActivityCreated(savedInstanceState);
        if(getActivity() instanceof StateProvider){
            collageManager = ((StateProvider) getActivity()).getState();
            // The listener is attached only once collageManager is set, so a layout tap never
            // reaches a null editor.
            observeLayouts();
        }else{
            throw new RuntimeException(getActivity().toString() + " must implement ICollageManager");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.clg_fragment_layout_replace, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are set on every start. A button that the lookup does not find (null) is
        // skipped.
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
