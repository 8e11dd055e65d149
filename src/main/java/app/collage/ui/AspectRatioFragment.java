/*
 * Shows a loop-bar menu of aspect ratios and turns each picked entry into a width and height pair
 * for the host activity's collage actions. The host activity must implement CollageActions:
 * onActivityCreated casts it into collageManager before setupMenu registers this fragment as the
 * selection listener, so selections never arrive before collageManager is set. onCreateView
 * inflates the shared menu layout and wires the apply and cancel buttons to applyChanges and
 * cancelChanges. The remaining lifecycle overrides only log and call the superclass.
 */
package app.collage.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ui.categories.CategoryItem;
import ui.categories.navigation.CategorySelectionListener;
import app.resources5.CollageActions;
import app.collage.LayoutIds;
import app.resources5.MenuIds;
import app.resources5.StateProvider;
import app.resources5.ViewIds;
import app.util.AppLog;

import com.menubar.widget.LoopBarView;

public class AspectRatioFragment extends Fragment implements CategorySelectionListener {
  /**
   * Set in onCreateView. setupMenu looks up the loop bar in it, which works because
   * onActivityCreated runs after onCreateView.
   */
  public View rootView;
  /**
   * Host activity viewed as CollageActions; it is null until onActivityCreated assigns it.
   */
  public CollageActions collageManager;

  private void onApplyClicked(View v) {
    applyChanges();
  }

  private void onCancelClicked(View v) {
    cancelChanges();
  }

  /**
   * The activity must also implement StateProvider, or the cast throws ClassCastException.
   */
  public final void applyChanges() {
    collageManager.clearAll();
    ((StateProvider) getActivity()).getState().saveStateToFragment();
  }

  public final void cancelChanges() {
    collageManager.selectAll();
  }

  /**
   * Fills the loop bar from the aspect-ratio menu resource and registers this fragment, so each
   * tap reaches onCategoryItemSelected.
   */
  public final void setupMenu() {
    AppLog.info("collageAspectRatioFragment.SetupFragmentComponents");
    LoopBarView categoriesView = (LoopBarView) rootView.findViewById(ViewIds.collage_menu_loopbar_view);
    categoriesView.setCategoriesAdapterFromMenu(MenuIds.clg_aspect_ratio);
    categoriesView.addCategorySelectionListener(this);
  }

  @Override
  public void onCategoryItemSelected(int position, CategoryItem item) {
    // Maps the item id to a ratio. For example, the 16:9 entry gives w=16 and h=9, so
    // setCanvasSize(16, 9) is called. The free entry passes -1, -1. Any other id returns early, so
    // the starting zeros are never passed on and the canvas keeps its size.
    int id = item.getId();
    int w = 0;
    int h = 0;
    if (id == ViewIds.option_aspect_ratio_free) {
      w = -1;
      h = -1;
    } else if (id == ViewIds.option_aspect_ratio_1_1) {
      w = 1;
      h = 1;
    } else if (id == ViewIds.option_aspect_ratio_4_5) {
      w = 4;
      h = 5;
    } else if (id == ViewIds.option_aspect_ratio_16_9) {
      w = 16;
      h = 9;
    } else if (id == ViewIds.option_aspect_ratio_9_16) {
      w = 9;
      h = 16;
    } else if (id == ViewIds.option_aspect_ratio_4_3) {
      w = 4;
      h = 3;
    } else if (id == ViewIds.option_aspect_ratio_3_4) {
      w = 3;
      h = 4;
    } else if (id == ViewIds.option_aspect_ratio_3_2) {
      w = 3;
      h = 2;
    } else if (id == ViewIds.option_aspect_ratio_2_3) {
      w = 2;
      h = 3;
    } else if (id == ViewIds.option_aspect_ratio_2_1) {
      w = 2;
      h = 1;
    } else if (id == ViewIds.option_aspect_ratio_1_2) {
      w = 1;
      h = 2;
    } else if (id == ViewIds.option_aspect_ratio_5_4) {
      w = 5;
      h = 4;
    } else if (id == ViewIds.option_aspect_ratio_7_5) {
      w = 7;
      h = 5;
    } else {
      return;
    }

    collageManager.setCanvasSize(w, h);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    AppLog.info("collageAspectRatioFragment.onActivityCreated");
    super.onActivityCreated(savedInstanceState);
    // Checks the precondition and stops with a RuntimeException naming the activity, instead of
    // failing later on a null collageManager.
    if (getActivity() instanceof CollageActions) {
      collageManager = ((CollageActions) getActivity());
    } else {
      throw new RuntimeException(getActivity().toString() + " must implement ICollageManager");
    }
    setupMenu();
  }

  @Override
  public void onAttach(Context context) {
    AppLog.info("collageAspectRatioFragment.onAttach");
    super.onAttach(context);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    AppLog.info("collageAspectRatioFragment.onCreate");
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    AppLog.info("collageAspectRatioFragment.onCreateView");
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    rootView = inflater.inflate(LayoutIds.clg_fragment_menu, container, false);

    // Makes the apply bar and cancel button visible whatever visibility the shared menu layout
    // gives them.
    View layoutView = rootView.findViewById(ViewIds.menu_fragment_apply_bar_container);
    layoutView.setVisibility(View.VISIBLE);
    rootView.findViewById(ViewIds.collage_fragment_control_cancel).setVisibility(View.VISIBLE);
    rootView.findViewById(ViewIds.collage_fragment_control_apply).setOnClickListener(view -> onApplyClicked(view));
    rootView.findViewById(ViewIds.collage_fragment_control_cancel).setOnClickListener(view -> onCancelClicked(view));
    return rootView;
  }


  @Override
  public void onDestroy() {
    AppLog.info("collageAspectRatioFragment.onDestroy");

    super.onDestroy();
  }

  @Override
  public void onPause() {
    AppLog.info("collageAspectRatioFragment.onPause");

    super.onPause();
  }

  @Override
  public void onResume() {
    AppLog.info("collageAspectRatioFragment.OnResume");

    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    AppLog.info("collageAspectRatioFragment.onSaveInstanceState");

    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    AppLog.info("collageAspectRatioFragment.onStart");

    super.onStart();
  }

  @Override
  public void onStop() {
    AppLog.info("collageAspectRatioFragment.onStop");

    super.onStop();
  }


}
