/*
 * Lists the editor's filters: it creates a FiltersAdapter over the shared videoEditor once,
 * records which screen follows, and then shows either an empty message or the list. onCreateView
 * has to run before onActivityCreated, because it sets rootView and emptyText, which
 * onActivityCreated and setupRecyclerView use.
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

import app.drawable.AbstractVideoEditorFragment;
import app.resources2.BoolRes;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public class FiltersFragment extends AbstractVideoEditorFragment {
  /**
   * Kept across onActivityCreated calls so the adapter is built only once per fragment instance.
   */
  public FiltersAdapter adapter = null;
  public TextView emptyText;

  // newInstance constructor for creating fragment with arguments
  public static FiltersFragment newInstance(int nextScreen) {
    final FiltersFragment fragment = new FiltersFragment();
    final Bundle args = new Bundle();
    // Read back by applyNextScreen under the same key.
    args.putInt("nextScreen", nextScreen);
    fragment.setArguments(args);
    return fragment;
  }

  public final void setupRecyclerView() {
    final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(ViewIds.filters_layer_management_recyclerView);
    recyclerView.setAdapter(adapter);

    // Large screens get a two-column grid; others get a single vertical list.
    if (getResources().getBoolean(BoolRes.is_large_screen)) {
      recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    } else {
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
  }

  public final void applyNextScreen(Bundle savedInstanceState) {
    Bundle bundle;
    // A saved state is preferred over the creation arguments; a bundle without the key yields 0.
    if (savedInstanceState == null) {
      bundle = getArguments();
    } else {
      bundle = savedInstanceState;
    }
    int nextScreenResId = bundle.getInt("nextScreen", 0);
    videoEditor.setCurrentScreen(26);
    videoEditor.setDefaultScreen(nextScreenResId);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    if (adapter == null) {
      adapter = new FiltersAdapter(videoEditor, getContext());
    }

    applyNextScreen(savedInstanceState);

    // With no filters the recycler view is never given an adapter or a layout manager, and only
    // the empty text is shown.
    if (videoEditor.getHistory().getFilters().size() == 0) {
      emptyText.setVisibility(View.VISIBLE);
    } else {
      setupRecyclerView();
    }
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    rootView = inflater.inflate(LayoutIds.fragment_video_editor_filters_management, container, false);
    emptyText = (TextView) rootView.findViewById(ViewIds.no_layer);
    return rootView;
  }
}
