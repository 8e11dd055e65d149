/*
 * Shows a horizontal list of collage layouts that fit the number of images picked, each with
 * thumbnails, and passes a chosen layout to the host activity. onActivityCreated builds the
 * RecyclerView and adapter, then registers this fragment with the LayoutCallback host through
 * onLayoutChanged; onDetach unregisters it with null. Each time onImagesSelected delivers a new
 * list, loadImages picks the layouts for that count and loads drawables in order. The adapter is
 * filled when those drawables arrive. The host must implement LayoutCallback, or onActivityCreated
 * throws.
 */
package app.collage.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources5.LayoutCallback;
import app.collage.LayoutIds;
import app.resources5.ViewIds;
import app.collage.builder.DrawableLoader;
import app.collage.builder.LayoutInfos;

import com.telvivo.layout.LayoutInfo;
import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectFragment extends Fragment implements ImageListListener {
    public LayoutCallback selectionManager;
    public View rootView;
    public LayoutAdapter adapter;
    /**
     * Starts empty and is replaced, not copied, by each onImagesSelected call.
     */
    public List<Image> images = new ArrayList<>();

    private void onLayoutInfoSelected(LayoutInfo layoutInfo) {
        selectionManager.applyLayoutInfo(layoutInfo);
    }

    /**
     * Loader callback. It copies the first images.size() loaded drawables into thumbnails, then
     * hands layouts and thumbnails to the adapter together. Example: three images give loaded
     * drawables d0, d1 and d2, which are appended in that order.
     */
    private void onImagesLoaded(List<Drawable> thumbnails, List<LayoutInfo> layoutInfo, List<Drawable> past) {
        for(int i = 0;i < images.size(); i++){
            thumbnails.add(past.get(i));
        }
        adapter.setLayouts(layoutInfo, thumbnails);
    }

    public static ImageSelectFragment newInstance() {
        return new ImageSelectFragment();
    }

    public final void setupRecyclerView(){
        RecyclerView rvPuzzles = rootView.findViewById(ViewIds.puzzle_list);
        adapter = new LayoutAdapter();
        // Tapping a layout goes straight to the host through onLayoutInfoSelected.
        adapter.setListener((info) -> onLayoutInfoSelected(info));
        rvPuzzles.setAdapter(adapter);
        rvPuzzles.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvPuzzles.setHasFixedSize(true);
    }

    public final void loadImages(){
        List<LayoutInfo> layouts;
        // One image uses the default layout set. Any other count, zero included, asks for the
        // layouts that match that count.
        if(images.size() == 1){
            layouts = LayoutInfos.getDefaultLayouts();
        }else{
            layouts = LayoutInfos.getAllLayouts(images.size());
        }
        // With no images, the adapter gets the layouts without thumbnails at once; the loader
        // below still runs.
        if(images.size() == 0){
            adapter.setLayouts(layouts, null);
        }
        // A new list is made per call and captured by the callback, so thumbnails from an earlier
        // load are not mixed in.
        List<Drawable> thumbnails = new ArrayList<>();
        new DrawableLoader().loadOrdered(getContext(), images, (loaded) -> onImagesLoaded(thumbnails, layouts, loaded));
    }

    @Override
    public void onImagesSelected(List<Image> images) {
        this.images = images;
        loadImages();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
        if(getActivity() instanceof LayoutCallback){
            selectionManager = (LayoutCallback) getActivity();
            // setupRecyclerView has already run, so adapter is set if the host calls back into
            // this fragment here.
            selectionManager.onLayoutChanged(this);
        }else{
            throw new RuntimeException(getActivity().toString() + " must implement ISelectionManager");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.clg_fragment_layout_select, container, false);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the registration made in onActivityCreated by passing null.
        selectionManager.onLayoutChanged(null);
    }
}
