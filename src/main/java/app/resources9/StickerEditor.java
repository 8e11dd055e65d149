/*
 * Connects a StickerList model to a StickerView2 display and forwards their events to registered
 * StickerListener objects. The constructor subscribes to the list and builds the icon sets, and
 * setStickerManager later subscribes to the view. List and view callbacks land in the on* methods,
 * which log and then call the notify* methods that fan out to listeners. unselectAll and
 * resetSelection share addedStickers and lockedSticker, so that stickers added after unselectAll
 * can be removed and the watermark restored. Methods that dereference stickerView without a check
 * need setStickerManager to have run first.
 */
package app.resources9;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import app.sticker.BitmapStickerIcon;
import app.sticker.DrawableIds;
import app.sticker.Sticker;
import app.sticker.StickerList;
import app.sticker.StickerOperationListener;
import app.sticker.StickerView2;
import app.sticker.action.DeleteButtonAction;
import app.sticker.action.ScaleButtonAction;
import app.sticker.action.StickerButtonListener;
import app.util.AppLog;

import com.evlalor.StickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StickerEditor implements app.resources9.StickerView2, StickerOperationListener, app.sticker.StickerListener {

    /**
     * A CopyOnWriteArrayList, so each notify loop walks a snapshot, and a listener may add or
     * remove itself during a callback without a ConcurrentModificationException;
     * addStickerListener keeps out duplicates.
     */
    public List<StickerListener> listeners = new CopyOnWriteArrayList<>();

    public Context context;

    public StickerList stickers;

    /**
     * Stickers other than the watermark get stickerButtons as icons and lockedStickerButtons as
     * locked icons. The watermark gets watermarkButtons as icons.
     */
    public List<BitmapStickerIcon> stickerButtons;
    public List<BitmapStickerIcon> lockedStickerButtons;
    public List<BitmapStickerIcon> watermarkButtons = new ArrayList<>();

    /**
     * Filled by onStickerAdded, emptied by unselectAll, trimmed by onStickerRemoved;
     * resetSelection removes every sticker still in it from the list.
     */
    public List<Sticker> addedStickers;
    public StickerView2 stickerView;
    /**
     * The watermark that unselectAll captured; null when there was none, or after resetSelection
     * or eraseLast.
     */
    public Sticker lockedSticker = null;

    /**
     * The list listener is registered first, and then initButtons builds the icon lists and
     * attaches them to stickers already in the list. initButtons is overridable, so a subclass
     * override runs here before the subclass's own field initializers.
     */
    public StickerEditor(StickerList list, Context context) {
        this.context = context;
        this.stickers = list;
        this.addedStickers = new CopyOnWriteArrayList<>();
        this.stickerButtons = new ArrayList<>();
        this.lockedStickerButtons = new ArrayList<>();
        list.addListener(this);
        initButtons();
    }

    @Override
    public void replaceSticker(Sticker sticker, Sticker sticker1) {
        stickers.replaceSticker(sticker, sticker1);
    }

    @Override
    public Sticker getSticker(int index) {
        return stickers.remove(index);
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
        AppLog.debug("StickerEditor.onStickerAdded: " + sticker.getPersistName());
        addedStickers.add(sticker);
    }

    @Override
    public void onStickerDoubleClicked(Sticker sticker) {
        notifyStickerTouched(sticker);
    }

    @Override
    public int getLayerCount() {
        return stickers.size();
    }

    @Override
    public void onWatermarkChanged(Sticker sticker) {
        AppLog.debug("StickerEditor.onWatermarkAdded: " + sticker.getPersistName());
    }

    @Override
    public void onStickerClicked(Sticker s) {
        AppLog.debug("StickerEditor.onStickerClicked: " + s.getPersistName());
    }

    @Override
    public void commitChanges() {
        stickerView.invalidate();
    }

    /**
     * Starts a new session: forgets stickers added so far and remembers the first watermark
     * sticker so resetSelection can restore it.
     */
    @Override
    public void unselectAll() {
        addedStickers.clear();
        lockedSticker = findWatermarkSticker();
    }

    @Override
    public void clearSelection() {
        if (stickerView != null) {
            stickerView.unselectAll();
        }
    }

    @Override
    public void resetSelection() {
        // addedStickers is a CopyOnWriteArrayList, so this loop walks a snapshot and stays intact
        // even if a removal reaches onStickerRemoved, which removes from the same list.
        for (Sticker sticker : addedStickers) {
            stickers.removeSticker(sticker);
        }
        if (lockedSticker != null) {
            // put back the remembered watermark sticker
            if (!stickers.contains(lockedSticker)) {
                stickers.addSticker(lockedSticker);
            }
        }
        // Cleared so that a second resetSelection does not re-add the same watermark.
        lockedSticker = null;
    }

    @Override
    public void eraseLast() {
        if (lockedSticker != null) {
            // The remembered watermark loses its flag and is released, and because lockedSticker
            // is then nulled, a later resetSelection will not put it back.
            lockedSticker.setWatermark(false);
            lockedSticker.release();
            lockedSticker = null;
        }
    }

    /**
     * Removes at most the first watermark. The break also keeps the index walk from running
     * on after the list has shrunk.
     */
    @Override
    public void removeWatermarkSticker() {
search:
        for (int i = 0; i < stickers.size(); i++) {
            Sticker s = stickers.get(i);
            if (s.isWatermark()) {
                stickers.removeSticker(s);
                break search;
            }
        }
    }

    @Override
    public void setStickerManager(StickerView2 manager) {
        // Detaches from the previous view so its events stop reaching this editor; manager must be
        // non-null because it is dereferenced right after.
        if (this.stickerView != null) {
            this.stickerView.removeStickerOperationListener(this);
        }
        this.stickerView = manager;
        this.stickerView.addStickerOperationListener(this);
    }

    @Override
    public void setBackground(Bitmap bitmap) {
        // Like commitChanges, commit, alignSticker and getSize, this uses stickerView with no null
        // check, so setStickerManager must have been called.
        stickerView.setBackground(bitmap);
    }

    @Override
    public void setCurrentSticker(Sticker sticker) {
        // Null stickers and stickers not in this editor's list are ignored, so the view never
        // selects a sticker the list does not hold.
        if (sticker == null) return;
        if (!stickers.contains(sticker)) return;
        stickerView.setCurentSticker(sticker);
    }

    @Override
    public void addSticker(Sticker sticker) {
        AppLog.debug("StickerEditor.addSticker: " + sticker.getClass().getSimpleName());
        // Icons are chosen from the sticker's watermark flag before the list holds it, so a
        // watermark set later through setWatermark keeps the regular icons.
        attachButtons(sticker);
        stickers.addSticker(sticker);
    }

    @Override
    public void commit() {
        stickerView.recycle();
    }

    @Override
    public void moveSticker(int oldIndex, int newIndex) {
        stickers.swapStickers(oldIndex, newIndex);
    }

    @Override
    public void destroy() {
        AppLog.debug("StickerEditor.destroy, class: " + getClass().getSimpleName());
        // Unsubscribes from both event sources before dropping references, so no callback arrives
        // once listeners and stickers are null.
        stickers.removeListener(this);
        if (stickerView != null)
            stickerView.removeStickerOperationListener(this);
        context = null;
        listeners.clear();
        listeners = null;
        stickers = null;
    }

    @Override
    public void addStickerListener(StickerListener l) {
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    @Override
    public void setStickerAlpha(int alpha) {
        // No-op when no sticker is current; otherwise the opacity is stored on the sticker and the
        // view is redrawn to show it.
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker == null) return;
        sticker.setOpacity(alpha);
        stickerView.invalidate();
    }

    @Override
    public void removeStickerListener(StickerListener l) {
        if (listeners.contains(l))
            listeners.remove(l);
    }

    @Override
    public Sticker findSticker(int index) {
        return stickers.get(index);
    }

    @Override
    public Sticker getCurrentSticker() {
        return stickerView.getCurrentSticker();
    }

    /**
     * Returns the first watermark sticker in list order, or null when there is none or the list
     * is empty.
     */
    @Override
    public Sticker findWatermarkSticker() {
        for (int i = 0; i < stickers.size(); i++) {
            Sticker s = stickers.get(i);
            if (s.isWatermark()) {
                return s;
            }
        }
        return null;
    }

    @Override
    public void moveStickerByRatio(Sticker sticker, int direction, float ratio) {
        // Unlike alignSticker, requests are dropped silently when the sticker is null, no view is
        // attached, or the sticker belongs to another list.
        if (sticker == null) return;
        if (stickerView == null) return;
        if (!stickers.contains(sticker)) return;
        stickerView.postMoveStickerByRatio(sticker, direction, ratio);
    }

    @Override
    public boolean containsSticker(Sticker s) {
        return stickers.contains(s);
    }

    @Override
    public void scaleSticker(Sticker sticker, float scale) {
        if (sticker == null) return;
        if (stickerView == null) return;
        if (!stickers.contains(sticker)) return;
        // The sticker scales itself about its centre, and the view is then invalidated so the new
        // size is drawn.
        sticker.scaleAboutCenter(scale);
        stickerView.invalidate();
    }

    public void initButton(BitmapStickerIcon button) {
        // Each icon takes its radius from btn_size_micro_xx and its size update from margin_micro,
        // both read from the context's resources.
        button.setR(context.getResources().getDimension(Dimens.btn_size_micro_xx));
        button.onSizeChanged(context.getResources().getDimension(Dimens.margin_micro));
    }

    @Override
    public void alignSticker(Sticker sticker, int direction) {
        stickerView.postAlignSticker(sticker, direction);
    }

    @Override
    public Size getSize() {
        return new Size(stickerView.getViewWidth(), stickerView.getViewHeight());
    }

    public void initButtons() {
        // Releasing the lock icon requests settings for the view's current sticker, which is the
        // same path the tune icon and a double click take.
        BitmapStickerIcon lockIcon = new BitmapStickerIcon(ContextCompat.getDrawable(context, DrawableIds.ic_lock_18dp), 1);
        initButton(lockIcon);
        lockIcon.setIconEvent(new StickerButtonListener() {
            @Override
            public void onActionUp(StickerView stickerView, MotionEvent e) {
                notifyStickerTouched(stickerView.getCurrentSticker());
            }

            @Override
            public void onActionDown(StickerView stickerView, MotionEvent e) {

            }

            @Override
            public void onActionMove(StickerView stickerView, MotionEvent e) {

            }
        });

        // Delete and scale use the shared action classes, not callbacks into this editor.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(context, DrawableIds.sticker_ic_close_white_18dp), 0);
        initButton(deleteIcon);
        deleteIcon.setIconEvent(new DeleteButtonAction());

        BitmapStickerIcon scaleIcon = new BitmapStickerIcon(ContextCompat.getDrawable(context, DrawableIds.sticker_ic_scale_white_18dp), 3);
        initButton(scaleIcon);
        scaleIcon.setIconEvent(new ScaleButtonAction());

        BitmapStickerIcon tuneIcon = new BitmapStickerIcon(ContextCompat.getDrawable(context, DrawableIds.ic_tune_white_18dp), 1);
        initButton(tuneIcon);
        tuneIcon.setIconEvent(new StickerButtonListener() {
            @Override
            public void onActionUp(StickerView stickerView, MotionEvent e) {
                notifyStickerTouched(stickerView.getCurrentSticker());
            }

            @Override
            public void onActionDown(StickerView stickerView, MotionEvent e) {

            }

            @Override
            public void onActionMove(StickerView stickerView, MotionEvent e) {

            }
        });

        // Cleared first, so calling this again replaces the buttons rather than appending. Delete
        // and scale are the same icon objects in both stickerButtons and watermarkButtons.
        lockedStickerButtons.clear();
        lockedStickerButtons.add(lockIcon);
        stickerButtons.clear();
        stickerButtons.add(deleteIcon);
        stickerButtons.add(scaleIcon);
        stickerButtons.add(tuneIcon);

        watermarkButtons.clear();
        watermarkButtons.add(deleteIcon);
        watermarkButtons.add(scaleIcon);

        // Re-applies icons to the stickers already present, choosing the regular or watermark set
        // by each sticker's flag as attachButtons does.
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            attachButtons(sticker);
        }
    }

    @Override
    public void clear() {
        // Only the top sticker is removed, not the whole list.
        stickers.removeTop();
    }

    @Override
    public void undo() {
    }

    @Override
    public void redo() {
    }

    public void notifyStickerSelected(Sticker sticker) {
        for (StickerListener l : listeners) {
            l.onStickerSelected(sticker);
        }
    }

    /**
     * Returns the value setStickerAlpha stores via setOpacity, or 255 when no sticker is current.
     */
    @Override
    public int getStickerAlpha() {
        Sticker sticker = stickerView.getCurrentSticker();
        return sticker != null ? sticker.getOpacity() : 255;
    }

    public void notifyStickerDeleted(Sticker sticker) {
        for (StickerListener l : listeners) {
            l.onStickerDeleted(sticker);
        }
    }

    @Override
    public void onStickerRemoved(Sticker sticker) {
        AppLog.debug("StickerEditor.onStickerDeleted: " + sticker.getPersistName());
        // Dropped from addedStickers so resetSelection will not try to remove it again; listeners
        // then hear of the deletion.
        addedStickers.remove(sticker);
        notifyStickerDeleted(sticker);
    }

    public void notifyStickerEdit(Sticker sticker) {
        for (StickerListener l : listeners) {
            l.onStickerEditingRequested(sticker);
        }
    }

    @Override
    public void onStickerReleased(Sticker sticker) {
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
        if (sticker != null) {
            AppLog.debug("StickerEditor.onCurrentStickerChanged: " + sticker.getPersistName());
        }
        // A null selection is still forwarded, so listeners also hear when nothing is selected.
        notifyStickerSelected(sticker);
    }

    @Override
    public void onStickerTouched(Sticker sticker) {

    }

    @Override
    public void onStickerMoved(Sticker sticker) {

    }

    public void notifyStickerListUpdated() {
        for (StickerListener l : listeners) {
            l.onStickersChanged();
        }
    }

    @Override
    public void setWatermark(Sticker sticker) {
        stickers.setWatermark(sticker);
    }

    @Override
    public void onStickerListUpdated() {
        AppLog.debug("StickerEditor.onStickerListUpdated");
        notifyStickerListUpdated();
    }

    @Override
    public void onAllStickersShown() {

    }

    @Override
    public void onBlankTouched() {

    }

    /**
     * Every settings request (lock icon, tune icon, double click) goes through here as
     * onStickerSettingsRequested.
     */
    public void notifyStickerTouched(Sticker sticker) {
        for (StickerListener l : listeners) {
            l.onStickerSettingsRequested(sticker);
        }
    }

    /**
     * The watermark branch leaves the locked icons unchanged, so a sticker keeps whatever locked
     * icons it had before.
     */
    public final void attachButtons(Sticker sticker) {
        if (!sticker.isWatermark()) {
            sticker.setIcons(stickerButtons);
            sticker.setLockedIcons(lockedStickerButtons);
        } else {
            sticker.setIcons(watermarkButtons);
        }
    }
}
