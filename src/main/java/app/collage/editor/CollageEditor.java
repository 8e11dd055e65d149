/*
 * Holds a photo collage editor's state in LiveData fields that views observe, and turns user edits
 * into queued actions for the collage viewer and for the selected piece. Each selected image has a
 * CollagePieceEditor at the same index in pieceEditors, so adding, removing, replacing or swapping
 * images updates both lists and renumbers the pieces. State round-trips through a nested
 * "collage_editor_state" bundle: saveEditorState writes it and restoreEditorState reads it back.
 * savedState keeps the snapshot taken by applyFragmentActions, which cancelFragmentActions returns
 * to. The viewer picks up work by observing pieceActions and pendingActions, whose queues are
 * mutated and then re-posted.
 */
package app.collage.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.resources5.CollageActions;
import app.collage.Colors;
import app.resources5.Drawables;
import app.resources5.StringIds;
import app.collage.editor.action.ApplyFilterAction;
import app.collage.editor.action.ApplyPieceFilterAction;
import app.collage.editor.action.ClearPieceAction;
import app.collage.editor.action.PieceActionListener;
import app.collage.editor.action.ResetPieceAction;
import app.collage.editor.action.RestoreViewerStateAction;
import app.collage.editor.action.SaveViewerStateAction;
import app.collage.editor.action.SelectPieceAction;
import app.collage.editor.action.SetImageAction;
import app.collage.editor.action.SetPieceOpacityAction;
import app.collage.editor.action.ViewerAction;
import app.collage.builder.ImageSaver;
import app.collage.builder.LayoutInfos;
import app.collage.Collage;
import app.collage.EmptyCollage;
import app.media.model2.ImageInfo;
import app.support.SupportConfig;
import app.editor.ImageEditor;
import app.editor.ImageEditorView;
import gpuimage.filter.GpuImageFilterGroup;
import app.resources9.EditorListener;
import app.sticker.DrawableSticker;
import app.util.AppLog;
import app.util.PixelUtil;

import com.telvivo.editor.AspectRatio;
import com.telvivo.layout.LayoutInfo;
import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;

public class CollageEditor implements Editor, Collage.SizeListener {

    /**
     * User-set appearance values. initDefaults seeds all four before anything else runs, so the
     * getters that unbox them do not meet null.
     */
    public MutableLiveData<AspectRatio> aspectRatio;       // from user
    public MutableLiveData<Float> cornerRadius;            // from user
    public MutableLiveData<Integer> borderSize;            // from user
    public MutableLiveData<Integer> backgroundColor;       // from user

    /**
     * Editor state.
     */
    public MutableLiveData<LayoutInfo> layoutInfo;
    /**
     * -1 means no piece is selected; hasSelectedPiece and removeSelectedImage test for a negative
     * value.
     */
    public MutableLiveData<Integer> selectedPieceIndex;         // from user
    /**
     * Its order matches pieceEditors, so image i is edited by editor i. Several methods change
     * this list in place rather than posting a new one.
     */
    public MutableLiveData<ArrayList<Image>> selectedImages;      // from user

    /**
     * Both queues are created empty in initDefaults. addPendingAction and addPieceAction append to
     * the same queue object and post it again, so observers see each addition.
     */
    public MutableLiveData<Queue<PieceActionListener>> pendingActions;  // from user
    public MutableLiveData<Queue<ViewerAction>> pieceActions;      // from user

    public CollageActions host;
    /**
     * setPieceIndex keeps each editor's stored index equal to its position after a removal or
     * swap.
     */
    public List<PieceEditor> pieceEditors = new ArrayList<>();
    /**
     * Null when no piece is selected; getActiveEditor then falls back to the collage-level
     * imageEditor.
     */
    public PieceEditor activePieceEditor;

    /**
     * Holds the editor state saved by saveStateToFragment.
     */
    public Bundle savedState = new Bundle();
    public EditorSettings editorSettings = new ClipState();

    /**
     * Collage-wide editor with brush, sticker and text editing enabled; saveCollage also uses its
     * sticker editor for the watermark and the rendered background.
     */
    public ImageEditor imageEditor;
    public Context context;
    public SupportConfig project;

    /**
     * Stays null until setLifecycleOwner runs, so piece editors built earlier get no listener from
     * their constructor and receive it from setLifecycleOwner instead.
     */
    public EditorListener lifecycleOwner;

    /**
     * An EmptyCollage until setCollageViewer is called, so saveEditorState and saveCollage always
     * have a viewer to call.
     */
    public Collage collageViewer;

    /**
     * Starts a fresh session from the picked images: defaults, then one piece editor per image,
     * then a collage-level editor opened on the first image's path. allSelectedImages must hold at
     * least one image because its first entry is read.
     */
    public CollageEditor(Context context, CollageActions host, ArrayList<Image> allSelectedImages, LayoutInfo layoutInfo, SupportConfig project) {
        aspectRatio = new MutableLiveData<>();
        cornerRadius = new MutableLiveData<>();
        borderSize = new MutableLiveData<>();
        backgroundColor = new MutableLiveData<>();
        this.layoutInfo = new MutableLiveData<>();
        selectedPieceIndex = new MutableLiveData<>();
        selectedImages = new MutableLiveData<>();
        pendingActions = new MutableLiveData<>();
        pieceActions = new MutableLiveData<>();

        this.context = context;
        this.selectedImages.setValue(allSelectedImages);
        this.host = host;
        this.project = project;
        this.layoutInfo.setValue(layoutInfo);
        initDefaults();
        rebuildPieceEditors();

        collageViewer = new EmptyCollage();

        ImageInfo imageInfo = new ImageInfo();
        imageInfo.fullPath = allSelectedImages.get(0).a();
        // A random id from 0 to 999999, not taken from the image.
        imageInfo.mediaId = (int) (Math.random() * 1000000);
        imageEditor = new ImageEditorView(context, imageInfo);
        imageEditor.enableBrushEditor(true);
        imageEditor.enableStickerEditor(true);
        imageEditor.enableTextEditor(true);
        imageEditor.startNewSession();
    }

    /**
     * Defaults are set before restoring, so any key missing from the bundle keeps its default. The
     * bundle must yield a non-empty image list, because the first image is read right after the
     * restore.
     */
    public CollageEditor(Context context, Bundle savedState, CollageActions host, SupportConfig project) {
        aspectRatio = new MutableLiveData<>();
        cornerRadius = new MutableLiveData<>();
        borderSize = new MutableLiveData<>();
        backgroundColor = new MutableLiveData<>();
        this.layoutInfo = new MutableLiveData<>();
        selectedPieceIndex = new MutableLiveData<>();
        selectedImages = new MutableLiveData<>();
        pendingActions = new MutableLiveData<>();
        pieceActions = new MutableLiveData<>();

        this.context = context;
        this.host = host;
        this.project = project;
        collageViewer = new EmptyCollage();

        ImageInfo imageInfo = new ImageInfo();
        initDefaults();
        restoreEditorState(savedState);

        imageInfo.fullPath = selectedImages.getValue().get(0).a();
        imageInfo.mediaId = (int) (Math.random() * 1000000);
        imageEditor = new ImageEditorView(context, imageInfo);
        imageEditor.enableBrushEditor(true);
        imageEditor.enableStickerEditor(true);
        imageEditor.enableTextEditor(true);
        imageEditor.startNewSession();
    }


    @Override
    public void setCornerRadius(float radius) {
        cornerRadius.setValue(radius);
    }

    @Override
    public int getBackgroundColor() {
        return backgroundColor.getValue();
    }

    /**
     * A negative index clears the active editor. Any other value must be a valid index into
     * pieceEditors. The LiveData and the host are both told the new index.
     */
    @Override
    public void setSelectedPiece(int pieceIndex) {
        if (pieceIndex < 0) {
            activePieceEditor = null;
        } else {
            activePieceEditor = pieceEditors.get(pieceIndex);
        }

        // Notify host
        selectedPieceIndex.setValue(pieceIndex);
        host.onCollagePieceSelected(pieceIndex);
    }

    @Override
    public void observeBackgroundColor(LifecycleOwner lifecycleOwner, Observer<Integer> observer) {
        backgroundColor.observe(lifecycleOwner, observer);
    }

    /**
     * Needs a selected piece and at least three images, so at least two remain; with fewer than
     * three a toast is shown and nothing changes.
     */
    @Override
    public void removeSelectedImage() {
        AppLog.info("CollageEditor.removeSelectedImage");
        int selectedIndex = selectedPieceIndex.getValue();
        if (selectedIndex < 0) {
            AppLog.error("CollageEditor.removeSelectedImage, selectedPieceIndex < 0!");
            return;
        }

        if (selectedImages.getValue().size() < 3) {
            Toast.makeText(context, StringIds.PHOTO_SELECTION_RANGE, Toast.LENGTH_SHORT).show();
            return;
        }

        // The piece editor is removed first and the rest are renumbered, so the indexes stay equal
        // to the positions before the image list shrinks.
        pieceEditors.remove(selectedIndex);
        for (int i = 0; i < pieceEditors.size(); i++) {
            pieceEditors.get(i).setPieceIndex(i);
        }

        // Create new layout
        int newPieceCount = selectedImages.getValue().size() - 1;
        // Picks at random among the first newPieceCount - 1 layouts for the new count. For
        // example, 4 images give 3 pieces, and Math.random() * 2 truncates to index 0 or 1.
        LayoutInfo newLayout = (LayoutInfo) LayoutInfos.getAllLayouts(newPieceCount).get((int) (Math.random() * (newPieceCount - 1)));
        // changeLayout posts the layout and clears the selection while the image list still holds
        // the removed image. That image is then removed in place, without posting selectedImages.
        changeLayout(newLayout);

        // Then remove the source image.
        selectedImages.getValue().remove(selectedIndex);

        // Then queue an action for the viewer
        addPieceAction(new SelectPieceAction(this, selectedIndex));

        // Clear selection after all of this is set.
        clearSelection();
    }

    @Override
    public void observeCornerRadius(LifecycleOwner lifecycleOwner, Observer<Float> observer) {
        cornerRadius.observe(lifecycleOwner, observer);
    }

    /**
     * Adds the listener to the collage editor and to every piece editor that exists now. Piece
     * editors created later receive it through their constructor.
     */
    @Override
    public void setLifecycleOwner(EditorListener lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.imageEditor.addListener(lifecycleOwner);
        for (int i = 0; i < pieceEditors.size(); i++) {
            pieceEditors.get(i).getImageEditor().addListener(this.lifecycleOwner);
        }
    }

    @Override
    public PieceEditor getActivePieceEditor() {
        return activePieceEditor;
    }

    /**
     * Writes everything into a child bundle stored in outState under "collage_editor_state". Each
     * piece goes under "piece_editor_<i>", the same keys restoreEditorState reads. The corner
     * radius, border size and background color must be non-null because they are unboxed.
     */
    @Override
    public void saveEditorState(Bundle outState) {
        AppLog.info("CollageEditor.saveEditorState, outstate: " + outState);

        // Prepare editor's bundle.
        Bundle bundle = new Bundle();
        editorSettings.saveSettings(bundle);
        bundle.putFloat("cornerRadius", cornerRadius.getValue());
        bundle.putInt("borderSize", borderSize.getValue());
        bundle.putInt("backgroundColor", backgroundColor.getValue());

        // Save others
        bundle.putParcelable("aspectRatio", aspectRatio.getValue());
        bundle.putParcelable("layout_info", layoutInfo.getValue());
        bundle.putParcelableArrayList("selected_images", new ArrayList<>(selectedImages.getValue()));

        // The viewer writes its own state into the same bundle. The queued SaveViewerStateAction
        // gets that same bundle object, which the piece states are added to next.
        collageViewer.saveState(bundle);
        addPieceAction(new SaveViewerStateAction(this, bundle));

        // Save each editors' state
        for (int i = 0; i < pieceEditors.size(); i++) {
            String key = "piece_editor_" + i;
            Bundle piecebundle = new Bundle();
            pieceEditors.get(i).saveSession(piecebundle);
            bundle.putBundle(key, piecebundle);
        }

        AppLog.info("CollageEditor.saveEditorState, editor bundle: " + bundle);

        // Save it into outstate
        outState.putBundle("collage_editor_state", bundle);
    }

    @Override
    public Queue<PieceActionListener> getPendingActions() {
        return pendingActions.getValue();
    }

    @Override
    public void setCollageViewer(Collage collageViewer) {
        AppLog.info("CollageEditor.setCollageViewer");
        this.collageViewer = collageViewer;
        this.collageViewer.setActionListener(this);
    }

    /**
     * Swaps the editors and images at from and to; for example, from = 0 and to = 2 exchanges the
     * first and third pieces. It then clears the selection and renumbers every editor. Both
     * indexes must be valid.
     */
    @Override
    public void onSizeChanged(int from, int to) {
        Collections.swap(pieceEditors, from, to);
        Collections.swap(selectedImages.getValue(), from, to);

        // Unselect piece
        clearSelection();

        // Then update piece indexes
        for (int i = 0; i < pieceEditors.size(); i++) {
            pieceEditors.get(i).setPieceIndex(i);
        }
    }

    @Override
    public void restoreFragmentState() {
        // savedState starts as an empty Bundle, so restoring does nothing until
        // saveStateToFragment has stored a snapshot.
        if (savedState != null) {
            restoreEditorState(savedState);
        }
    }

    @Override
    public boolean hasSelectedPiece() {
        return selectedPieceIndex.getValue() >= 0;
    }

    @Override
    public void observeSelectedPiece(LifecycleOwner lifecycleOwner, Observer<Integer> observer) {
        selectedPieceIndex.observe(lifecycleOwner, observer);
    }

    /**
     * Refers to currently selected piece editor.
     */
    @Override
    public ImageEditor getActiveEditor() {
        if (activePieceEditor != null) {
            return activePieceEditor.getImageEditor();
        }

        // Otherwise, returns collage editor
        return imageEditor;
    }

    @Override
    public void observePieceActions(LifecycleOwner lifecycleOwner, Observer<Queue<ViewerAction>> observer) {
        pieceActions.observe(lifecycleOwner, observer);
    }

    /**
     * Appends to the existing queue and posts that same queue, so observers run on each addition.
     * The queue uses a raw type, so any object can be added.
     */
    public final void addPieceAction(ViewerAction action) {
        Queue actions = pieceActions.getValue();
        actions.add(action);
        pieceActions.setValue(actions);
    }

    @Override
    public void rotatePiece(float angle) {
        // Only works while a piece is selected. It queues a SetPieceOpacityAction carrying the
        // angle for the active piece's editor.
        if (activePieceEditor == null) {
            AppLog.error("CollageEditor.pieceRotate, activePieceEditor is null!");
            return;
        }

        // Notify all observers
        addPendingAction(new SetPieceOpacityAction(activePieceEditor, angle));
    }

    /**
     * Destroys each piece editor and empties the list. Index lookups into pieceEditors then fail
     * until rebuildPieceEditors runs.
     */
    @Override
    public void destroy() {
        for (int i = 0; i < pieceEditors.size(); i++) {
            pieceEditors.get(i).destroy();
        }
        pieceEditors.clear();
    }

    public final void addPendingAction(PieceActionListener action) {
        Queue actions = pendingActions.getValue();
        actions.add(action);
        pendingActions.setValue(actions);
    }

    @Override
    public void observeSelectedImages(LifecycleOwner lifecycleOwner, Observer<ArrayList<Image>> observer) {
        selectedImages.observe(lifecycleOwner, observer);
    }

    /**
     * Unlike setSelectedPiece(-1), this does not notify the host.
     */
    public final void clearSelection() {
        activePieceEditor = null;
        selectedPieceIndex.setValue(-1);
    }

    @Override
    public void flipPieceVertical() {
        if (activePieceEditor == null) {
            AppLog.error("CollageEditor.pieceFlipVertical, activePieceEditor is null!");
            return;
        }
        // Queues a ClearPieceAction for the active piece's editor.
        addPendingAction(new ClearPieceAction(activePieceEditor));
    }

    /**
     * The border defaults to 6 dp converted to pixels, the ratio to 1:1 and the background to
     * white. The selection starts at -1 and both action queues start empty.
     */
    public final void initDefaults() {
        aspectRatio.setValue(new AspectRatio(1, 1));
        cornerRadius.setValue(0f);
        borderSize.setValue(PixelUtil.dpToPxSystem(6));
        backgroundColor.setValue(Color.WHITE);
        selectedPieceIndex.setValue(-1);
        new ArrayDeque<>();
        pendingActions.setValue(new ArrayDeque<>());
        pieceActions.setValue(new ArrayDeque<>());
    }

    @Override
    public void observeAspectRatio(LifecycleOwner lifecycleOwner, Observer<AspectRatio> observer) {
        aspectRatio.observe(lifecycleOwner, observer);
    }

    @Override
    public AspectRatio getAspectRatio() {
        return aspectRatio.getValue();
    }

    /**
     * restoreFragmentState reapplies the snapshot taken by the last applyFragmentActions before
     * the restore action is queued, and the host is told last.
     */
    @Override
    public void cancelFragmentActions() {
        AppLog.info("CollageEditor.cancelFragmentActions");
        restoreFragmentState();
        // The pieces go back to their saved turns and flips, changed images or not, and the
        // viewer to its saved lines.
        addPieceAction(new RestoreViewerStateAction(this, savedState.getBundle("collage_editor_state")));
        clearSelection();
        host.onCancelActions();
    }

    @Override
    public List<PieceEditor> getPieceEditors() {
        return pieceEditors;
    }

    /**
     * Makes a new editor for each image in list order, passing the current lifecycleOwner; if that
     * is still null, no listener is added. The old editors are simply dropped from the list.
     */
    public void rebuildPieceEditors() {
        pieceEditors.clear();
        List<Image> pieces = selectedImages.getValue();
        for (int i = 0; i < pieces.size(); i++) {
            Image imageInfo = pieces.get(i);
            CollagePieceEditor editor = new CollagePieceEditor(context, i, imageInfo, lifecycleOwner);
            pieceEditors.add(editor);
        }
    }

    @Override
    public EditorSettings getEditorSettings() {
        return editorSettings;
    }

    /**
     * Does nothing when the bundle is null or has no "collage_editor_state". Only a different
     * image list sets piecesChanged, so a new layout alone does not rebuild the pieces.
     */
    public void restoreEditorState(Bundle savedState) {
        AppLog.info("CollageEditor.restoreEditorState, savedState: " + savedState);

        if (savedState == null) {
            AppLog.info("CollageEditor.restoreEditorState, savedState is NULL!");
            return;
        }

        Bundle bundle = savedState.getBundle("collage_editor_state");
        if (bundle != null) {
            AppLog.info("CollageEditor.restoreEditorState, editor bundle: " + bundle);

            editorSettings.restoreSettings(bundle);
            backgroundColor.setValue(bundle.getInt("backgroundColor", Color.WHITE));
            cornerRadius.setValue(bundle.getFloat("cornerRadius", 0.0f));
            int border = bundle.getInt("borderSize", PixelUtil.dpToPxSystem(6));
            borderSize.setValue(border);
            AspectRatio ratio = bundle.getParcelable("aspectRatio");
            aspectRatio.setValue(ratio == null ? new AspectRatio(1, 1) : ratio);

            // Checks whether piece changed or not
            boolean piecesChanged = false;

            // Restore layout
            LayoutInfo layoutInfo = bundle.getParcelable("layout_info");
            // The layout is posted only when it differs from the current one, so layout observers
            // are not triggered for an unchanged layout.
            if (this.layoutInfo.getValue() == null || !this.layoutInfo.getValue().equals(layoutInfo)) {
                this.layoutInfo.setValue(layoutInfo);
            }

            // Restore selected images
            ArrayList<Image> savedImages = bundle.getParcelableArrayList("selected_images");
            // sameImages compares in order, so the same photos in a different order also count as
            // a change and replace the current list.
            if (!sameImages(selectedImages.getValue(), savedImages)) {
                piecesChanged = true;
                selectedImages.setValue(savedImages);
            }

            // Rebuild piece editors when the images or their count differ
            if (piecesChanged || pieceEditors.size() != selectedImages.getValue().size()) {
                // Also rebuilds when the images match but the editor count does not, as happens
                // when the editors were never built for this list.
                rebuildPieceEditors();
            }

            // Restore each editors' state
            Queue pieceActionsQueue = pieceActions.getValue();
            // Each piece editor reads its state from "piece_editor_<i>". An editor with no saved
            // entry keeps its fresh session.
            for (int i = 0; i < pieceEditors.size(); i++) {
                Bundle pieceState = bundle.getBundle("piece_editor_" + i);
                if (pieceState != null) {
                    // Restore core session state
                    pieceEditors.get(i).restoreSession(pieceState);

                    // Queue a viewer action to restore the edited piece
                    if (piecesChanged && pieceEditors.get(i).getImageEditor().getHistory().getVisibleCount() > 0) {
                        // Only when the pieces were rebuilt and the piece's history has visible
                        // entries is its output filter queued, so the viewer can redraw the piece
                        // edited.
                        ApplyFilterAction action = new ApplyFilterAction(this, i, pieceEditors.get(i).getImageEditor().getHistory().getOutputFilters());
                        pieceActionsQueue.add(action);
                    }
                }
            }
            // The queue is posted once after the loop, and only if it holds anything, including
            // actions queued earlier.
            if (pieceActionsQueue.size() > 0) {
                pieceActions.setValue(pieceActionsQueue);
            }

            // Queued after the filter actions, so the viewer state restore comes last.
            if (piecesChanged) {
                // Raise the event to do so
                addPieceAction(new RestoreViewerStateAction(this, bundle));
            }
        }
    }

    @Override
    public void observeBorderSize(LifecycleOwner lifecycleOwner, Observer<Integer> observer) {
        borderSize.observe(lifecycleOwner, observer);
    }

    /**
     * Returns true only when both lists have the same size and equal images in the same order. For
     * example, [a, b] against [b, a] is false, and so is one null list against a non-null one.
     */
    public final boolean sameImages(List<Image> collageimages, List<Image> restoredImages) {
        if (collageimages == null && restoredImages != null) {
            return false;
        }

        if (collageimages != null && restoredImages == null) {
            return false;
        }

        if (collageimages.size() != restoredImages.size()) {
            return false;
        }

        int size = collageimages.size();
        for (int i = 0; i < size; i++) {
            if (!collageimages.get(i).equals(restoredImages.get(i))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public ImageEditor getImageEditor() {
        return imageEditor;
    }

    @Override
    public LayoutInfo getLayoutInfo() {
        return layoutInfo.getValue();
    }

    @Override
    public void saveCollage(ImageSaver.OnSaveListener listener) {
        AppLog.info("CollageEditor.saveCollage");

        // Clears the viewer before it is drawn into the bitmap.
        collageViewer.clear();

        // When neutralizing state, we should also take into
        // consideration current collage background.
        boolean transparent = editorSettings.isTransparent();

        // Neutralize to stop rendering Collage's transparency effect
        if (transparent) {
            // For a transparent collage, transparency is switched off and the background is set to
            // Color.TRANSPARENT, so the ARGB_8888 bitmap keeps a see-through background.
            editorSettings.setTransparency(false);
            setBackgroundColor(Color.TRANSPARENT);
        }

        // Render the collage into a bitmap
        Bitmap bitmap = Bitmap.createBitmap(collageViewer.getCollageWidth(), collageViewer.getCollageHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        collageViewer.draw(canvas);

        if (transparent) {
            // Restore collage background color
            setBackgroundColor(context.getResources().getColor(Colors.md_primary_background));
            editorSettings.setTransparency(true);
        }

        // Add watermark if needed. It goes in the sticker list's watermark place, which
        // setBackground draws last, not among the user's stickers on the edited collage.
        if (!project.canSend()) {
            DrawableSticker drawableSticker = new DrawableSticker(context, Drawables.watermark);
            imageEditor.getStickerEditor().setWatermark(drawableSticker);
        }

        // Save bitmap
        imageEditor.hideStickerEditor();
        imageEditor.getStickerEditor().setBackground(bitmap);
        String outputPath = ImageSaver.buildOutputPath(project.getAppName());
        ImageSaver.saveBitmap(bitmap, context.getApplicationContext(), outputPath, listener);
        bitmap.recycle();
    }

    @Override
    public Queue<ViewerAction> getPieceActions() {
        return pieceActions.getValue();
    }

    @Override
    public void applyFragmentActions() {
        AppLog.info("CollageEditor.applyFragmentActions");

        // The host is notified and then a snapshot is taken, so a later cancelFragmentActions
        // returns to this point.
        host.onApplyActions();
        saveStateToFragment();
    }

    /**
     * At most nine images; at nine a toast is shown. As in removeSelectedImage, the layout index
     * is random: 3 images give 4 pieces, and Math.random() * 3 gives index 0, 1 or 2.
     */
    @Override
    public void addPhoto(Image imageInfo) {
        AppLog.info("CollageEditor.addPhoto");

        if (selectedImages.getValue().size() == 9) {
            Toast.makeText(context, StringIds.PHOTO_SELECTION_RANGE, Toast.LENGTH_SHORT).show();
            return;
        }

        // Create new layout
        int newPieceCount = selectedImages.getValue().size() + 1;
        LayoutInfo newLayout = (LayoutInfo) LayoutInfos.getAllLayouts(newPieceCount).get((int) (Math.random() * (newPieceCount - 1)));
        // The layout is posted before the image is appended. The list is then changed in place,
        // and the new editor's index equals the old count, which matches the new image's position.
        changeLayout(newLayout);

        // Add new image to the list
        selectedImages.getValue().add(imageInfo);

        // Then create piece editor
        int index = pieceEditors.size();
        CollagePieceEditor pieceEditor = new CollagePieceEditor(context, index, imageInfo, lifecycleOwner);
        pieceEditors.add(pieceEditor);

        // Then set Image to the Collage Viewer
        addPieceAction(new SetImageAction(this, imageInfo));
    }

    @Override
    public void saveStateToFragment() {
        // Each call replaces the previous snapshot with a new bundle.
        savedState = new Bundle();
        saveEditorState(savedState);
    }

    @Override
    public void observeLayoutInfo(LifecycleOwner lifecycleOwner, Observer<LayoutInfo> observer) {
        layoutInfo.observe(lifecycleOwner, observer);
    }

    /**
     * Replaces the image of the selected piece with a new piece editor.
     */
    @Override
    public void replacePhoto(Image imageInfo) {
        AppLog.info("CollageEditor.replacePhoto at index: " + String.valueOf(selectedPieceIndex.getValue()));

        ArrayList<Image> selectedImages = this.selectedImages.getValue();
        int pieceIndex = selectedPieceIndex.getValue();
        // With no selection (-1) or an out-of-range index, nothing changes. Otherwise the editor
        // and the image at that index are both replaced.
        if (pieceIndex < 0 || pieceIndex >= selectedImages.size()) {
            // Let's not do anything
        } else {
            CollagePieceEditor pieceEditor = new CollagePieceEditor(context, pieceIndex, imageInfo, lifecycleOwner);
            pieceEditors.set(pieceIndex, pieceEditor);
            selectedImages.set(pieceIndex, imageInfo);

            // Post the list so observers see the change
            this.selectedImages.setValue(selectedImages);
        }
    }

    @Override
    public void setAspectRatio(AspectRatio ratio) {
        aspectRatio.setValue(ratio);
    }

    @Override
    public void flipPieceHorizontal() {
        if (activePieceEditor == null) {
            AppLog.error("CollageEditor.pieceFlipHorizontal, activePieceEditor is null!");
            return;
        }
        // Queues a ResetPieceAction for the active piece's editor.
        addPendingAction(new ResetPieceAction(activePieceEditor));
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor.setValue(color);
    }

    @Override
    public void setPieceFilters(GpuImageFilterGroup filters) {
        if (activePieceEditor == null) {
            AppLog.error("CollageEditor.pieceSetFilters, activePieceEditor is null!");
            return;
        }
        // Queues the filter group for the active piece's editor; nothing happens when no piece is
        // selected.
        addPendingAction(new ApplyPieceFilterAction(activePieceEditor, filters));
    }

    @Override
    public int getPieceCount() {
        // Counts the pieces of the current layout, not the images or editors.
        return layoutInfo.getValue().getPieceCount();
    }

    @Override
    public float getCornerRadius() {
        return cornerRadius.getValue();
    }

    @Override
    public void observePendingActions(LifecycleOwner lifecycleOwner, Observer<Queue<PieceActionListener>> observer) {
        pendingActions.observe(lifecycleOwner, observer);
    }

    @Override
    public float getBorderSize() {
        return borderSize.getValue();
    }

    @Override
    public void changeLayout(LayoutInfo layout) {
        AppLog.info("CollageEditor.changeLayout");
        // Posting the layout also clears the selection, which does not notify the host.
        layoutInfo.setValue(layout);
        clearSelection();
    }

    @Override
    public void setBorderSize(int borderSize) {
        this.borderSize.setValue(borderSize);
    }
    
}
