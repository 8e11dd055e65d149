/*
 * Shows the main collage menu as a LoopBarView built from a menu resource and maps each tapped
 * item to one call on the host's CollageActions. onActivityCreated takes the host as
 * CollageActions and only then wires the menu, so every selection callback finds collageManager
 * set. The host must implement CollageActions, or onActivityCreated throws.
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

public class MainMenuFragment extends Fragment implements CategorySelectionListener {
    public CollageActions collageManager;
    public View rootView;

    public static MainMenuFragment newInstance() {
        return new MainMenuFragment();
    }

    public final void setupMenu() {
        // rootView was set in onCreateView, which runs before onActivityCreated calls this method.
        LoopBarView loopBarView = (LoopBarView) rootView.findViewById(ViewIds.collage_menu_loopbar_view);
        loopBarView.setCategoriesAdapterFromMenu(MenuIds.clg_menu);
        loopBarView.addCategorySelectionListener(this);
    }

    @Override
    public void onCategoryItemSelected(int newPosition, CategoryItem categoryItem) {
        // Dispatch uses the item's id alone, and newPosition is ignored. Unmatched ids fall
        // through with no effect. Example: the item with id photo_add calls
        // collageManager.onStyleMenuRequested().
        int id = categoryItem.getId();
        if(id == ViewIds.btn_corner){
            collageManager.invalidateLayout();
        }else if(id == ViewIds.btn_border){
            collageManager.showMenu();
        }else if(id == ViewIds.btn_background){
            collageManager.requestRender();
        }else if(id == ViewIds.btn_layout){
            collageManager.enterEditMode();
        }else if(id == ViewIds.photo_add){
            collageManager.onStyleMenuRequested();
        }else if(id == ViewIds.btn_brush){
            collageManager.deselectAll();
        }else if(id == ViewIds.btn_sticker){
            collageManager.onEmojiMenuRequested();
        }else if(id == ViewIds.btn_text){
            collageManager.hideGrid();
        }else if(id == ViewIds.btn_aspect_ratio){
            collageManager.dismissDialog();
        }else if(id == ViewIds.btn_clip){
            collageManager.exitEditMode();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getActivity() instanceof CollageActions){
            collageManager = (CollageActions) getActivity();
            // Wiring waits until collageManager exists, so no tap reaches a null manager.
            setupMenu();
        }else{
            throw new RuntimeException(getActivity().toString() + " must implement ICollageManager");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.clg_fragment_menu, container, false);
        return rootView;
    }
}
