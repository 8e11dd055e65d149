/*
 * Shared base for the media editors: it holds the session, screen numbers, transform, canvas
 * manager, filter history, ads configuration and three sticker-based sub-editors, and it relays
 * their events to registered EditorListeners. The constructor makes no-op text, sticker and brush
 * editors the active ones. init then builds the real editors over the stickers list and subscribes
 * this object to them and to the filter history. Callers get the active editors, which the enable
 * methods switch between real and no-op. setStickerManager attaches a sticker view after init, and
 * destroy detaches and replaces the real editors, drops a session without a file and recycles the
 * bitmap.
 */
package app.resources9;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import gpu.filter.FilterEditor;
import gpuimage.filter.Rotation;
import app.ads2.AdsConfiguration;
import app.ads2.DefaultAdsConfiguration;
import app.ads2.NoAdsConfiguration;
import app.session.Session;
import app.session.SessionStore;
import app.sticker.Sticker;
import app.sticker.StickerList;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MediaEditorBase
        implements MediaEditor, StickerListener, BrushUpdateListener, FilterEditor.CountListener
{
    /**
     * Each notify loop walks a snapshot of this CopyOnWriteArrayList, so a listener may add or
     * remove listeners inside a callback without breaking the loop.
     */
    public List<EditorListener> listeners = new CopyOnWriteArrayList<>();
    public AdsConfiguration adsConfiguration;
    /**
     * Screen numbers follow getScreenName, where 1 is SCREEN_EDITOR; undo, redo and
     * cancelFragmentActions branch on this value.
     */
    public int currentScreen = 1;
    /**
     * brushEditor is the real editor built by init, and activeBrushEditor is what getBrushEditor
     * hands out; the active one starts as the no-op instance and changes only through
     * enableBrushEditor.
     */
    public BrushEditor brushEditor;
    public BrushEditor activeBrushEditor;
    public BrushEditor noOpBrushEditor;

    public Context context;
    public FilterEditor filterEditor;

    /**
     * One list shared by all three real editors; init passes whatever this field holds at that
     * moment to each of them, and setStickerManager passes it to the attached view.
     */
    public StickerList stickers;
    public StickerView2 stickerEditor;
    /**
     * The attached view, which is defaultStickerView until setStickerManager runs;
     * hideStickerEditor acts on it.
     */
    public app.sticker.StickerView2 stickerView;
    public StickerView2 activeStickerEditor;
    public StickerView2 noOpStickerEditor;
    public app.sticker.StickerView2 defaultStickerView = new app.sticker.NoOpStickerView();

    public TextEditor textEditor;
    public TextEditor activeTextEditor;
    public TextEditor noOpTextEditor;

    public CanvasManager canvasManager;

    public Session session = null;
    /**
     * startNewSession dereferences this, so it must be set before a session is started or saved
     * for the first time.
     */
    public SessionStore sessionStore = null;
    public ImageTransform transform;

    public Bitmap bitmap = null;

    public int defaultScreen = 1;
    public boolean editing = false;

    //---------------------------------------------------------------------------------------------

    public MediaEditorBase(Context cxt)
    {
        context = cxt;
        noOpTextEditor = new NoOpTextEditor();
        activeTextEditor = noOpTextEditor;
        noOpStickerEditor = new NoOpStickerView();
        activeStickerEditor = noOpStickerEditor;
        noOpBrushEditor = new NoOpBrushEditor();
        activeBrushEditor = noOpBrushEditor;
        canvasManager = new CanvasManagerImpl();

        // The ads configuration starts as a builder copy of a NoAdsConfiguration, so
        // adsConfiguration is non-null from construction onward and saveState can always write it.
        DefaultAdsConfiguration.Builder builder = new DefaultAdsConfiguration.Builder();
        builder.copyFrom(new NoAdsConfiguration());
        adsConfiguration = builder.build();
        stickerView = defaultStickerView;
    }

    /**
     * init must run before setStickerManager, setRotationData or a filter undo or redo, because
     * transform, filterEditor and the real editors stay null until here.
     */
    public void init()
    {
        AppLog.debug("MediaEditor.init");
        transform = new ImageTransform();
        filterEditor = new FilterEditor();
        // These subscriptions make filter count changes arrive in onCountChanged and brush counts
        // arrive in onBrushEditorUpdate, and both forward them to editor listeners.
        filterEditor.addListener(this);

        brushEditor = new BrushEditorView(context, stickers);
        brushEditor.setListener(this);
        brushEditor.addStickerListener(this);

        stickerEditor = new StickerEditor(stickers, context);
        stickerEditor.addStickerListener(this);

        textEditor = new TextStickerEditor(stickers, context);
        textEditor.addStickerListener(this);
    }

    //---------------------------------------------------------------------------------------------

    @Override
    public void onBrushEditorUpdate(int undoable, int redoable)
    {
        AppLog.debug("MediaEditor.onBrushEditorUpdate");
        notifyBrushUpdate(undoable, redoable);
    }

    @Override
    public void startNewSession()
    {
        AppLog.debug("MediaEditor.startNewSession");
        // Takes whatever session the store reports as current, then makes sure its directory
        // exists before anything is saved into it.
        session = sessionStore.getCurrentSession();
        session.ensureDirectory();
    }

    @Override
    public boolean restoreSession(Context context, Session session)
    {
        AppLog.debug("MediaEditor.restoreSession");
        // Only stores the session; the result is always true.
        this.session = session;
        return true;
    }

    @Override
    public TextEditor getTextEditor() {
        return activeTextEditor;
    }

    @Override
    public int getDefaultScreen() {
        return defaultScreen;
    }

    @Override
    public FilterEditor getHistory() {
        return filterEditor;
    }

    @Override
    public BrushEditor getBrushEditor() {
        return activeBrushEditor;
    }

    @Override
    public void setEditing(boolean b) {
        // Stores the flag without telling listeners; propagateEditing does the opposite.
        editing = b;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public boolean isEditing() {
        return editing;
    }

    @Override
    public ImageTransform getTransform() {
        return transform;
    }

    @Override
    public AdsConfiguration getAdConfiguration() {
        return adsConfiguration;
    }

    @Override
    public Session getSession() {
        return session;
    }

    @Override
    public int getCurrentScreen() {
        return currentScreen;
    }

    @Override
    public void addListener(EditorListener listener)
    {
        if(!listeners.contains(listener))
            listeners.add(listener);
    }

    @Override
    public StickerView2 getStickerEditor() {
        return activeStickerEditor;
    }

    @Override
    public CanvasManager getCanvasManager() {
        return canvasManager;
    }

    @Override
    public void setCurrentScreen(int screen)
    {
        AppLog.debug("MediaEditor.setCurrentScreen: " + getScreenName(screen));
        currentScreen = screen;
    }

    @Override
    public void setDefaultScreen(int screen) {
        defaultScreen = screen;
    }

    @Override
    public void saveSession()
    {
        AppLog.debug("MediaEditor.saveSession");
        // Saving without a session first starts one, so the first save obtains it from
        // sessionStore.
        if(session == null)
            startNewSession();

        // The whole editor state goes into a fresh bundle, which replaces the session's bundle
        // before the session saves itself.
        Bundle bundle = new Bundle();
        saveState(bundle);
        session.setBundle(bundle);
        session.save();
    }

    @Override
    public void saveState(Bundle outState)
    {
        AppLog.debug("MediaEditor.saveInstance");
        // The canvas manager writes straight into outState, while the ads state goes into a nested
        // bundle under its own key, which keeps its entries apart from the renderer's.
        canvasManager.saveState(outState);
        Bundle adsState = new Bundle();
        adsConfiguration.saveState(adsState);
        outState.putBundle("MediaEditor.adsConfiguration", adsState);
    }

    @Override
    public void restoreState(Context context, Bundle savedInstanceState)
    {
        AppLog.debug("MediaEditor.restoreInstance");
        canvasManager.restoreState(context, savedInstanceState);
        Bundle adsState = savedInstanceState.getBundle("MediaEditor.adsConfiguration");
        // A bundle saved without the ads entry leaves the current ads configuration unchanged.
        if(adsState != null)
            adsConfiguration.restoreState(context, adsState);
    }

    @Override
    public void hideStickerEditor() {
        // Unlocks the attached view; before setStickerManager runs, that is the default no-op
        // view.
        stickerView.setLocked(false);
    }

    //---------------------------------------------------------------------------------------------

    @Override
    public void setScale(float scale)
    {
    }

    @Override
    public void setAdConfiguration(AdsConfiguration provider) {
        adsConfiguration = provider;
    }

    @Override
    public void setStickerManager(app.sticker.StickerView2 stickerManager)
    {
        // The view gets the shared list first, then each real editor is pointed at the view; the
        // editors are dereferenced directly, so init must have run.
        stickerManager.setStickerList(stickers);
        brushEditor.setStickerManager(stickerManager);
        stickerEditor.setStickerManager(stickerManager);
        textEditor.setStickerManager(stickerManager);
        stickerView = stickerManager;
    }

    // propagate events to outer listeners
    @Override
    public void applyFragmentActions(boolean restoreFilters)
    {
        AppLog.debug("MediaEditor.applyFragmentActions");
        notifyApplyActions();
        // The flag is checked after listeners are notified; false makes the filter history call
        // enableLast.
        if(restoreFilters == false)
            filterEditor.enableLast();
    }

    // notify listeners, then restore saved filters unless cropping
    @Override
    public void cancelFragmentActions()
    {
        AppLog.debug("MediaEditor.cancelFragmentActions");
        // Listeners hear the cancel before any filters are restored. A listener may restore this
        // editor's state (the collage restores each piece), which replaces filterEditor, so the
        // backup is restored on the editor that took it.
        FilterEditor backedUp = filterEditor;
        notifyCancelActions();
        // Screen 6 is SCREEN_CROP in getScreenName; on every other screen the saved filters are
        // restored on the backed-up history.
        if(currentScreen != 6) // crop screen does not restore filters
            backedUp.restoreSavedFilters();
    }

    @Override
    public void setRotationData(Rotation degree, boolean flipHorizontal, boolean flipVertical)
    {
        AppLog.debug("MediaEditor.setRotationData");
        transform.setRotation(degree);
        transform.setFlipHorizontal(flipHorizontal);
        transform.setFlipVertical(flipVertical);
    }

    /******************************************************************************************/
    @Override
    public void enableStickerEditor(boolean enabled)
    {
        AppLog.debug("MediaEditor.enableStickerEditor: " + enabled);

        // Only changes which editor getStickerEditor returns; the real editor keeps its listeners
        // and list while it is disabled.
        if(enabled)
            activeStickerEditor = stickerEditor;
        else
            activeStickerEditor = noOpStickerEditor;
    }

    @Override
    public void enableTextEditor(boolean enabled)
    {
        AppLog.debug("MediaEditor.enableTextEditor: " + enabled);
        if(enabled)
            activeTextEditor = textEditor;
        else
            activeTextEditor = noOpTextEditor;
    }

    @Override
    public void propagateEditing(boolean editing)
    {
        notifyEditingChanged(editing);
    }

    @Override
    public void enableBrushEditor(boolean enabled)
    {
        AppLog.debug("MediaEditor.enableBrushEditor: " + enabled);
        if(enabled) {
            activeBrushEditor = brushEditor;
        } else
            activeBrushEditor = noOpBrushEditor;
    }

    //---------------------------------------------------------------------------------------------
    // listeners
    @Override
    public void onStickerEditingRequested(Sticker sticker)
    {
        // Sticker requests from the real editors are logged and forwarded unchanged to every
        // editor listener.
        AppLog.debug("MediaEditor.onStickerEditingRequested");
        notifyStickerEditing(sticker);
    }

    @Override
    public void onStickerSettingsRequested(Sticker sticker)
    {
        AppLog.debug("MediaEditor.onStickerSettingsRequested");
        notifyStickerSettings(sticker);
    }

    @Override
    public void onCountChanged(int undoable, int redoable) {
        notifyCountChanged(undoable, redoable);
    }

    // publish local events
    public final void notifyStickerEditing(Sticker sticker)
    {
        for(EditorListener listener : listeners)
            listener.onStickerEditingRequested(sticker);
    }

    public final void notifyStickerSettings(Sticker sticker)
    {
        for(EditorListener listener : listeners)
            listener.onStickerSettingsRequested(sticker);
    }

    public final void notifyCountChanged(int undoable, int redoable)
    {
        for(EditorListener listener : listeners)
            listener.onCountChanged(undoable, redoable);
    }

    public final void notifyBrushUpdate(int undoable, int redoable)
    {
        for(EditorListener listener : listeners)
            listener.onBrushEditorUpdate(undoable, redoable);
    }

    public final void notifyApplyActions()
    {
        for(EditorListener listener : listeners)
            listener.onApplyActions();
    }

    public final void notifyCancelActions()
    {
        for(EditorListener listener : listeners)
            listener.onCancelActions();
    }

    public final void notifyEditingChanged(boolean editing)
    {
        for(EditorListener listener : listeners)
            listener.onEditingChanged(editing);
    }

    @Override
    public void undo()
    {
        AppLog.debug("MediaEditor.undo");
        // effects, filters and adjust screens use the filter history
        if(currentScreen == 3 ||
                currentScreen == 4 ||
                currentScreen == 5) {
            filterEditor.undo();
        } else if(currentScreen == 9) { // brush screen
            // On the brush screen the active brush editor is used, which is the no-op one unless
            // enableBrushEditor(true) was called; every other screen ignores undo.
            activeBrushEditor.undo();
        }
    }

    @Override
    public void redo()
    {
        AppLog.debug("MediaEditor.redo");
        // effects, filters and adjust screens use the filter history
        if(currentScreen == 3 ||
                currentScreen == 4 ||
                currentScreen == 5) {
            filterEditor.redo();
        } else if(currentScreen == 9) { // brush screen
            activeBrushEditor.redo();
        }
    }

    @Override
    public void destroy()
    {
        AppLog.debug("MediaEditor.destroy");
        // A session whose file does not exist is destroyed, and one with an existing file is kept.
        Session session = getSession();
        if(session != null)
        {
            File file = session.getSessionFile();
            if(file.exists() == false)
                session.destroy();
        }

        // Each real editor is unsubscribed, detached onto a new NoOpStickerView, destroyed and
        // then replaced by its no-op counterpart, so a second destroy reaches only no-op objects.
        if(brushEditor != null) {
            brushEditor.removeStickerListener(this);
            brushEditor.setStickerManager(new app.sticker.NoOpStickerView());
            brushEditor.destroy();
            brushEditor = noOpBrushEditor;
        }
        if(stickerEditor != null) {
            stickerEditor.removeStickerListener(this);
            stickerEditor.setStickerManager(new app.sticker.NoOpStickerView());
            stickerEditor.destroy();
            stickerEditor = noOpStickerEditor;
        }
        if(textEditor != null) {
            textEditor.removeStickerListener(this);
            textEditor.setStickerManager(new app.sticker.NoOpStickerView());
            textEditor.destroy();
            textEditor = noOpTextEditor;
        }
        // if bitmap is not null
        try {
            if(bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        } catch(Throwable ex) {
            CrashlyticsWrapper.recordException(ex);
        }
    }

    //---------------------------------------------------------------------------------------------

    public static String getScreenName(int screen)
    {
        // Maps a screen number to its name for logging; 18 to 23 and any other unlisted value give
        // a result such as "UNKNOWN: 20".
        String name;
        switch (screen)
        {
            case 0:     name = "SCREEN_NONE"; break;
            case 1:     name = "SCREEN_EDITOR"; break;
            case 2:     name = "SCREEN_ROTATE"; break;
            case 3:     name = "SCREEN_EFFECTS"; break;
            case 4:     name = "SCREEN_FILTERS"; break;
            case 5:     name = "SCREEN_ADJUST"; break;
            case 6:     name = "SCREEN_CROP"; break;
            case 7:     name = "SCREEN_TEXT"; break;
            case 8:     name = "SCREEN_EMOJI"; break;
            case 9:     name = "SCREEN_BRUSH"; break;
            case 10:    name = "SCREEN_PICTURE_ADD"; break;
            case 11:    name = "SCREEN_TRIM"; break;
            case 12:    name = "SCREEN_STICKER_SETTINGS"; break;
            case 13:    name = "SCREEN_SIZE"; break;
            case 14:    name = "SCREEN_ADJUST_CLIPS"; break;
            case 15:    name = "SCREEN_ADD_MUSIC"; break;
            case 16:    name = "SCREEN_ADD_MUSIC_TRIM_SETTINGS"; break;
            case 17:    name = "SCREEN_ADD_MUSIC_PICKER"; break;
            case 24:    name = "SCREEN_ADD_WATERMARK"; break;
            default:
                name = "UNKNOWN: " + String.valueOf(screen);
        }

        return name;
    }
}
