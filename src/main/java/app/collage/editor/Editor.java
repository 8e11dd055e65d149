/*
 * Defines the contract that CollageEditor implements: observers for collage state, setters for its
 * appearance, operations on the selected piece, photo add, replace and remove, and saving and
 * restoring state. Views observe LiveData through the observe methods, while the viewer reads
 * queued actions via getPendingActions and getPieceActions.
 */
package app.collage.editor;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.collage.editor.action.PieceActionListener;
import app.collage.editor.action.ViewerAction;
import app.collage.builder.ImageSaver;
import app.collage.Collage;
import app.editor.ImageEditor;
import gpuimage.filter.GpuImageFilterGroup;
import app.resources9.EditorListener;

import com.telvivo.editor.AspectRatio;
import com.telvivo.layout.LayoutInfo;
import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public interface Editor {

    /**
     * In CollageEditor, the listener goes to the collage editor and to every existing piece
     * editor.
     */
    void setLifecycleOwner(EditorListener listener);
    /**
     * In CollageEditor, a negative position clears the selection.
     */
    void setSelectedPiece(int position);
    boolean hasSelectedPiece();
    int getPieceCount();

    void observeLayoutInfo(LifecycleOwner lifecycleOwner, Observer<LayoutInfo> observer);
    void observeBackgroundColor(LifecycleOwner lifecycleOwner, Observer<Integer> observer);
    void observeSelectedImages(LifecycleOwner lifecycleOwner, Observer<ArrayList<Image>> observer);
    void observeSelectedPiece(LifecycleOwner lifecycleOwner, Observer<Integer> observer);
    void observeCornerRadius(LifecycleOwner lifecycleOwner, Observer<Float> observer);
    void observeAspectRatio(LifecycleOwner lifecycleOwner, Observer<AspectRatio> observer);

    /*------------------------------------------------------
     | Try these methods on piece is selected
     ------------------------------------------------------*/
    PieceEditor getActivePieceEditor();
    /**
     * In CollageEditor, these piece operations do nothing when no piece is selected; removal also
     * needs at least three images.
     */
    void removeSelectedImage();
    void flipPieceHorizontal();
    void flipPieceVertical();
    void rotatePiece(float angle);
    void setPieceFilters(GpuImageFilterGroup gpuImageFilterGroup);

    /**
     * In CollageEditor, this writes the state under "collage_editor_state", which
     * restoreFragmentState and the restoring constructor read back.
     */
    void saveEditorState(Bundle outState);
    Queue<PieceActionListener> getPendingActions();
    void setCollageViewer(Collage collageViewer);
    void restoreFragmentState();

    ImageEditor getActiveEditor();
    ImageEditor getImageEditor();

    /**
     * The observer receives the same queue object each time an action is added.
     */
    void observePieceActions(LifecycleOwner lifecycleOwner, Observer<Queue<ViewerAction>> observer);

    void replacePhoto(Image imageInfo);
    LayoutInfo getLayoutInfo();
    void saveCollage(ImageSaver.OnSaveListener listener);
    Queue<ViewerAction> getPieceActions();
    /**
     * In CollageEditor, applyFragmentActions snapshots the state and cancelFragmentActions
     * restores that snapshot; apply must run before cancel has anything to return to.
     */
    void applyFragmentActions();
    void addPhoto(Image photo);
    void saveStateToFragment();
    void setAspectRatio(AspectRatio aspectRatio);
    void setCornerRadius(float progress);

    void setBorderSize(int progress);

    void cancelFragmentActions();

    int getBackgroundColor();
    float getCornerRadius();
    void observePendingActions(LifecycleOwner lifecycleOwner, Observer<Queue<PieceActionListener>> observer);
    float getBorderSize();
    /**
     * In CollageEditor, changing the layout also clears the piece selection.
     */
    void changeLayout(LayoutInfo layoutInfo);
    List<PieceEditor> getPieceEditors();
    EditorSettings getEditorSettings();
    void observeBorderSize(LifecycleOwner lifecycleOwner, Observer<Integer> observer);
    /**
     * In CollageEditor, this destroys only the piece editors.
     */
    void destroy();
    void setBackgroundColor(int backgroundColor);
    AspectRatio getAspectRatio();
}
