/*
 * Contract for an image or video editor that owns a session, current and default screen numbers,
 * an image transform, a canvas manager, a filter history, and brush, sticker and text sub-editors,
 * and that can be persisted. In MediaEditorBase, each enable method decides whether the matching
 * getter returns a working editor or an inert one, and undo and redo are routed by the current
 * screen number.
 */
package app.resources9;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;

import gpu.filter.FilterEditor;
import gpuimage.filter.Rotation;
import app.ads2.AdsConfiguration;
import app.session.Session;
import persist.bundle.Persistable;

public interface MediaEditor extends Persistable
{
    boolean restoreSession(Context context, Session session);
    /**************************************************************************/
    void cancelFragmentActions();
    /**
     * In MediaEditorBase, passing false also calls enableLast on the filter history after
     * listeners have been told.
     */
    void applyFragmentActions(boolean applyFilters);
    void setRotationData(Rotation degree, boolean flipHorizontal, boolean flipVertical);
    /**************************************************************************/
    void addListener(EditorListener listener);
    void setCurrentScreen(int screen);
    void destroy();

    void undo();
    void redo();

    void setEditing(boolean editing);

    int getDefaultScreen();

    /**************************************************************************/
    int getCurrentScreen();
    int getLayerCount();
    ImageTransform getTransform();
    boolean isEditing();
    Bitmap getBitmap();
    Session getSession();
    void startNewSession();
    void saveSession();

    CanvasManager getCanvasManager();
    Size getImageSize();
    void setScale(float scale);

    /**************************************************************************/
    BrushEditor getBrushEditor();
    void enableBrushEditor(boolean enable);

    StickerView2 getStickerEditor();
    void enableStickerEditor(boolean enable);
    void setStickerManager(app.sticker.StickerView2 stickerManager);
    void hideStickerEditor();

    TextEditor getTextEditor();
    void enableTextEditor(boolean enable);

    FilterEditor getHistory();
    /**************************************************************************/

    AdsConfiguration getAdConfiguration();
    void setAdConfiguration(AdsConfiguration provider);
    void setDefaultScreen(int screen);
    /**
     * In MediaEditorBase this notifies listeners without storing the flag, while setEditing stores
     * it without notifying.
     */
    void propagateEditing(boolean b);
}
