/*
 * Shows the item menu as a LoopBarView built from a menu resource and turns each tapped item into
 * one call on the host's CollageActions. onActivityCreated takes the host as CollageActions and
 * only then wires the menu, so selection callbacks always find collageManager set. The host must
 * implement CollageActions, or onActivityCreated throws.
 */
package app.collage.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ui.categories.CategoryItem;
import ui.categories.navigation.CategorySelectionListener;
import app.resources5.CollageActions;
import app.collage.LayoutIds;
import app.resources5.MenuIds;
import app.resources5.ViewIds;

import com.menubar.widget.LoopBarView;

public class ItemMenuFragment extends Fragment implements CategorySelectionListener {
    public CollageActions collageManager;
    public View rootView;

    public static ItemMenuFragment newInstance() {
        return new ItemMenuFragment();
    }

    public final void setupMenu() {
        // rootView comes from onCreateView, which the framework runs before onActivityCreated,
        // where this method is called.
        LoopBarView loopBarView = (LoopBarView) rootView.findViewById(ViewIds.collage_item_menu_loopbar_view);
        loopBarView.setCategoriesAdapterFromMenu(MenuIds.clg_item_menu);
        // Taps on menu items now arrive in onCategoryItemSelected.
        loopBarView.addCategorySelectionListener(this);
    }

    @Override
    public void onCategoryItemSelected(int newPosition, CategoryItem categoryItem) {
        // Dispatch uses the item's id alone; newPosition is unused. An id that matches no branch
        // does nothing. Example: the item with id btn_remove calls collageManager.resetZoom().
        int id = categoryItem.getId();
        if(id == ViewIds.btn_rotate){
            collageManager.undo();
        }else if(id == ViewIds.btn_flip_horizontal){
            collageManager.fitToScreen();
        }else if(id == ViewIds.btn_flip_vertical){
            collageManager.scrollToTop();
        }else if(id == ViewIds.btn_replace){
            collageManager.onBackgroundMenuRequested();
        }else if(id == ViewIds.btn_remove){
            collageManager.resetZoom();
        }else if(id == ViewIds.btn_filter){
            collageManager.toggleGuides();
        }else if(id == ViewIds.btn_effect){
            collageManager.redo();
        }else if(id == ViewIds.btn_adjust){
            collageManager.notifyDataChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getActivity() instanceof CollageActions){
            collageManager = (CollageActions) getActivity();
            // The menu is wired only after collageManager is assigned.
            setupMenu();
        }else{
            throw new RuntimeException(getActivity().toString() + " must implement ICollageManager");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.clg_fragment_item_menu, container, false);
        return rootView;
    }
}
