/*
 * Brush editing on top of the sticker editor, where each brush setting and each undo or redo goes
 * to whichever sticker the sticker view reports as current, but only when that sticker is a
 * BrushDrawingController. addSticker registers this object as the drawing listener of every brush
 * sticker it adds. Path events then come back as redraw requests on the sticker view, and history
 * changes come back as undo/redo counts for the BrushUpdateListener set through setListener.
 * eraseLast ends work on a brush sticker by updating its bounds and deselecting it, while a
 * non-brush current sticker is removed from the top of the list instead.
 */
package app.resources9;

import android.content.Context;

import app.resources10.BrushDrawingController;
import app.resources10.BrushDrawingListener;
import app.resources10.BrushDrawingView;
import app.sticker.Sticker;
import app.sticker.StickerList;
import app.util.AppLog;

public class BrushEditorView extends StickerEditor
        implements BrushEditor, BrushDrawingListener
{
    /**
     * Receives undo/redo counts from brush sticker history; it is null until setListener and again
     * after destroy, and history events are dropped while it is null.
     */
    public BrushUpdateListener listener = null;

    public BrushEditorView(Context context, StickerList stickers)
    {
        // The superclass takes the list first and the context second, the reverse of this
        // constructor's parameter order.
        super(stickers, context);
    }

    //-----------------------------------------------------------------------//
    @Override
    public void onHistoryUpdated(BrushDrawingView view, int undoable, int redoable)
    {
        // Called by a brush sticker registered in addSticker; undoable and redoable are passed
        // through unchanged.
        if(listener != null)
            listener.onBrushEditorUpdate(undoable, redoable);
    }

    /**
     * The path callbacks only request a redraw of the sticker view so the stroke in progress shows
     * up; they do not touch the history counts.
     */
    @Override
    public void onPathEnded()
    {
        stickerView.invalidate();
    }
    @Override
    public void onPathStarted()
    {
        stickerView.invalidate();
    }
    @Override
    public void onUndone(BrushDrawingView view, int undoable, int redoable)
    {
        // Same forwarding as onHistoryUpdated, so the listener also gets the counts after an undo.
        if(listener != null)
            listener.onBrushEditorUpdate(undoable, redoable);
    }
    @Override
    public void onPathChanged()
    {
        stickerView.invalidate();
    }
    //-----------------------------------------------------------------------//
    @Override
    public void setListener(BrushUpdateListener listener) {
        this.listener = listener;
    }
    //-----------------------------------------------------------------------//
    @Override
    public void setSize(float size)
    {
        // Applies only to the current sticker when it is a brush sticker; with no current sticker,
        // or one of another type, the call does nothing, and this method stores nothing for a
        // later brush sticker.
        Sticker sticker = stickerView.getCurrentSticker();
        if(sticker != null && sticker instanceof BrushDrawingController) {
            BrushDrawingController drawingController = ((BrushDrawingController) sticker);
            drawingController.setBrushSize(size);
        }
    }
    @Override
    public void setColor(int color)
    {
        Sticker sticker = stickerView.getCurrentSticker();
        if(sticker != null && sticker instanceof BrushDrawingController)
        {
            BrushDrawingController drawingController = ((BrushDrawingController) sticker);
            drawingController.setColor(color);
        }
    }
    @Override
    public void setOpacity(int opacity)
    {
        Sticker sticker = stickerView.getCurrentSticker();
        if(sticker != null && sticker instanceof BrushDrawingController)
        {
            BrushDrawingController drawingController = ((BrushDrawingController) sticker);
            // Opacity is handed to the sticker as its alpha value.
            drawingController.setAlpha(opacity);
        }
    }
    //-----------------------------------------------------------------------//
    @Override
    public float getBrushSize()
    {
        Sticker sticker = stickerView.getCurrentSticker();
        if(sticker != null && sticker instanceof BrushDrawingController)
            return ((BrushDrawingController) sticker).getBrushSize();
        // Fallback when no brush sticker is current; NoOpBrushEditor returns 0 in the same case.
        return 25f; // magic constant
    }
    //-----------------------------------------------------------------------//
    @Override
    public void addSticker(Sticker sticker)
    {
        // Registering this object as the drawing listener routes path and history events back to
        // the callbacks above; the icon sets come from superclass fields.
        if(sticker instanceof BrushDrawingController)
        {
            BrushDrawingController drawingController = ((BrushDrawingController) sticker);
            drawingController.setListener(this);
            sticker.setIcons(stickerButtons);
            sticker.setLockedIcons(lockedStickerButtons);
            // Brush stickers are added with the selected flag set. eraseLast clears it again.
            sticker.setSelected(true);
            stickers.addSticker(sticker);
        } else
            AppLog.error("BrushEditor.addSticker called with a non-brush type sticker!");
    }
    //-----------------------------------------------------------------------//
    @Override
    public void eraseLast()
    {
        // With a brush sticker current, bounds are recomputed only when it has at least one path,
        // then it is deselected and redrawn but stays in the list even with zero paths; with any
        // other current sticker the top of the list is removed; with none, nothing happens.
        Sticker sticker = stickerView.getCurrentSticker();
        if(sticker != null) {
            if(sticker instanceof BrushDrawingController) {
                BrushDrawingController drawingController = ((BrushDrawingController) sticker);
                if(drawingController.getPathCount() > 0)
                    drawingController.updateBounds();
                sticker.setSelected(false);
                stickerView.invalidate();
            } else {
                stickers.removeTop();
            }
        }
    }
    //-----------------------------------------------------------------------//
    @Override
    public void resetSelection()
    {
        // Drops the top sticker of the shared list, whatever its type and whichever sticker is
        // current.
        stickers.removeTop();
    }
    //-----------------------------------------------------------------------//
    @Override
    public void redo()
    {
        // Redo and undo act on the current brush sticker's own history, followed by a redraw so
        // the change shows at once; without a current brush sticker nothing happens.
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && (sticker instanceof BrushDrawingController)) {
            BrushDrawingController drawingController = ((BrushDrawingController) sticker);
            drawingController.redo();
            stickerView.invalidate();
        }
    }
    @Override
    public void undo()
    {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && (sticker instanceof BrushDrawingController)) {
            BrushDrawingController drawingController = ((BrushDrawingController) sticker);
            drawingController.undo();
            stickerView.invalidate();
        }

    }
    //-----------------------------------------------------------------------//
    @Override
    public void destroy()
    {
        // The superclass is torn down first; clearing the listener afterwards keeps any later
        // history callback from reaching the former BrushUpdateListener.
        super.destroy();
        listener = null;
    }
}
