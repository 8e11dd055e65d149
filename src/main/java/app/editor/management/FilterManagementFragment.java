/*
 * Editor screen that lists the filters in the editor's history, or shows an empty label when there
 * are none. onCreateView inflates the layout and finds the empty view. onActivityCreated creates
 * the adapter once, records the screen ids with the editor host, and builds the RecyclerView only
 * when at least one filter exists. The id of the next screen comes from the argument set by
 * newInstance.
 */
package app.editor.management;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.BoolRes;
import app.resources2.DimenIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.resources8.EditorFragment;

public class FilterManagementFragment extends EditorFragment {
    public FilterManagementAdapter adapter = null;
    public TextView emptyView = null;

    public static FilterManagementFragment newInstance(int nextFragmentId) {
        FilterManagementFragment fragment = new FilterManagementFragment();

        Bundle args = new Bundle();
        args.putInt("nextScreen", nextFragmentId);
        fragment.setArguments(args);

        return fragment;
    }

    public final void setupRecyclerView() {
        RecyclerView rv = (RecyclerView)rootView.findViewById(ViewIds.filters_layer_management_recyclerView);
        ViewGroup.LayoutParams params = rv.getLayoutParams();
        // The list height is fixed to a dimension resource instead of following its content.
        params.height = (int)getResources().getDimension(DimenIds.btn_size_ultra_large_x);
        rv.setLayoutParams(params);
        rv.setAdapter(adapter);
        // Large screens get a two-column grid; other screens get a single vertical list.
        if (getResources().getBoolean(BoolRes.is_large_screen)) {
            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        else {
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    public final void openNextScreen(Bundle state) {

        int screenId = -1;

        // Without saved state the arguments are read instead. If "nextScreen" is missing, 0 is
        // used.
        if (state == null) {
            state = getArguments();
        }
        screenId = state.getInt("nextScreen", 0);

        // Sets the current screen to 26, then makes the id read above the default screen.
        editorHost.setCurrentScreen(26);
        editorHost.setDefaultScreen(screenId);
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);

        // The adapter is created only if none exists, so a repeated call on the same fragment
        // instance reuses it.
        if (adapter == null) {
            adapter = new FilterManagementAdapter(editorHost, getContext());
        }

        openNextScreen(state);

        // With zero filters, the RecyclerView is never given the adapter or a layout manager; only
        // the empty label becomes visible.
        if (editorHost.getHistory().getFilters().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            setupRecyclerView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_video_editor_filters_management, container, false);
        emptyView = rootView.findViewById(ViewIds.no_layer);
        return rootView;
    }
}
