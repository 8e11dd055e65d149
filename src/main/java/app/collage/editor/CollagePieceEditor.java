/*
 * Wraps one ImageEditorView for a single collage piece, together with the piece's index and an
 * extra state bundle. saveSession writes the index, a copy of editorState and the image editor's
 * own state into one bundle, and restoreSession reads the same keys back.
 */
package app.collage.editor;

import android.content.Context;
import android.os.Bundle;

import app.media.model2.ImageInfo;
import app.editor.ImageEditor;
import app.editor.ImageEditorView;
import app.resources9.EditorListener;
import app.util.AppLog;

import com.nguyenhoanglam.imagepicker.model.Image;

public class CollagePieceEditor implements PieceEditor {
    public ImageEditor imageEditor;
    public Bundle editorState = new Bundle();
    public Context context;
    public int pieceIndex = -1;

    /**
     * Creates the image editor for the piece at the given index.
     */
    public CollagePieceEditor(Context context, int pieceIndex, Image imageInfo, EditorListener lifecycleOwner) {
        AppLog.info("CollagePieceEditor created");
        this.context = context;
        this.pieceIndex = pieceIndex;
        imageEditor = createImageEditor(imageInfo);
        // lifecycleOwner is null when the collage editor builds pieces before setLifecycleOwner;
        // CollageEditor adds the listener later in that case.
        if (lifecycleOwner != null) {
            imageEditor.addListener(lifecycleOwner);
        }
    }

    /**
     * Opens the piece's image path in a new editor with a random media id from 0 to 999999 and
     * starts a new session.
     */
    public final ImageEditor createImageEditor(Image imageInfo) {
        AppLog.info("CollagePieceEditor.createEditor (Created an image editor)");
        ImageInfo info = new ImageInfo();
        info.mediaId = (int) (Math.random() * 1000000);
        info.fullPath = imageInfo.a();
        ImageEditorView imageEditor = new ImageEditorView(context, info);
        imageEditor.startNewSession();
        return imageEditor;
    }

    @Override
    public void setPieceIndex(int pieceIndex) {
        this.pieceIndex = pieceIndex;
    }

    @Override
    public ImageEditor getImageEditor() {
        return imageEditor;
    }

    @Override
    public Bundle getSessionState() {
        return editorState;
    }

    /**
     * editorState is copied with the Bundle copy constructor, so later changes to editorState's
     * own keys do not alter the saved copy. The image editor writes its keys into the same bundle.
     */
    @Override
    public void saveSession(Bundle bundle) {
        AppLog.info("CollagePieceEditor.saveSession: ");
        bundle.putBundle("collagePieceState", new Bundle(editorState));
        bundle.putInt("pieceIndex", pieceIndex);
        imageEditor.saveState(bundle);
    }

    /**
     * The image editor is restored first. A missing "pieceIndex" becomes -1, and editorState is
     * kept unchanged when there is no saved "collagePieceState".
     */
    @Override
    public void restoreSession(Bundle savedInstance) {
        // Core
        imageEditor.restoreState(context, savedInstance);

        // Piece state
        pieceIndex = savedInstance.getInt("pieceIndex", -1);
        Bundle collagePieceState = savedInstance.getBundle("collagePieceState");
        if (collagePieceState != null) {
            editorState = collagePieceState;
        }
    }

    @Override
    public void destroy() {
        imageEditor.destroy();
    }
}
