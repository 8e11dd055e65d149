/*
 * Applies edits either to a layer's canvas settings or to one shared OutputCanvasSettings and
 * broadcasts them to the registered CanvasManagerListeners. Each layer method edits
 * layer.getSourceInfo() or its canvas transform and then calls notifyListeners with that layer.
 * The renderer methods edit the renderer and call notifyRendererChanged. Background type,
 * background color, resolution and aspect ratio changes notify only when their setter returns
 * true, while flips, rotation, crop and fill mode always notify. Only the renderer is saved and
 * restored.
 */
package app.resources9;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Size;

import app.media.canvas.AspectRatio2;
import app.media.canvas.OutputCanvasSettings;
import app.media.canvas.SourceCanvasSettings;
import app.video.settings.VideoSource;

import java.util.ArrayList;
import java.util.List;

public class CanvasManagerImpl implements CanvasManager
{
    /**
     * Listeners are called in registration order.
     */
    public List<CanvasManagerListener> listeners = new ArrayList<>();
    public OutputCanvasSettings renderer = new OutputCanvasSettings();

    @Override
    public void setLayerOrder(VideoSource layer, int order)
    {
        // Notifies only when setBackgroundType returns true; a false result produces no event.
        if (layer.getSourceInfo().setBackgroundType(order)) {
            notifyListeners(layer);
        }
    }

    @Override
    public void moveLayer(VideoSource layer, int order)
    {
        if (layer.getSourceInfo().setBackgroundColor(order)) {
            notifyListeners(layer);
        }
    }

    @Override
    public void changeMode(int type)
    {
        if (renderer.setResolution(type)) {
            notifyRendererChanged();
        }
    }

    @Override
    public void resetItem(VideoSource layer)
    {
        layer.getSourceInfo().getCanvasTransform().flipHorizontal();
        notifyListeners(layer);
    }

    @Override
    public void addListener(CanvasManagerListener listener)
    {
        // The contains check keeps each listener in the list at most once, so no listener receives
        // the same event twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onRendererEvent(AspectRatio2 aspectRatio)
    {
        if (renderer.setAspectRatio(aspectRatio)) {
            notifyRendererChanged();
        }
    }

    @Override
    public Size getCanvasSize()
    {
        return renderer.getOutputSize();
    }

    @Override
    public void removeListener(CanvasManagerListener listener)
    {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void applyRotation(VideoSource layer, int rotation)
    {
        layer.getSourceInfo().getCanvasTransform().setRotation(rotation);
        notifyListeners(layer);
    }

    @Override
    public void setBounds(VideoSource layer, Rect outputBounds)
    {
        // The layer itself is passed to the crop setter along with the bounds, and listeners are
        // notified whatever the setter does.
        layer.getSourceInfo().setCropRect(layer, outputBounds);
        notifyListeners(layer);
    }

    @Override
    public void lockLayer(VideoSource layer)
    {
        layer.getSourceInfo().getCanvasTransform().flipVertical();
        notifyListeners(layer);
    }

    @Override
    public void toggleFlip(VideoSource layer)
    {
        // switches the fill mode between 1 and 0
        SourceCanvasSettings layerInfo = layer.getSourceInfo();
        // Example: fill mode 1 becomes 0, while 0 or any other value, such as 2, becomes 1.
        if (layerInfo.getFillMode() == 1)
            layerInfo.setFillMode(0);
        else
            layerInfo.setFillMode(1);
        notifyListeners(layer);
    }

    @Override
    public void saveState(Bundle state)
    {
        // Only the renderer goes into the bundle; MediaEditorBase passes the same bundle it also
        // uses for its ads state.
        renderer.saveState(state);
    }

    @Override
    public void restoreState(Context context, Bundle state)
    {
        renderer.restoreState(context, state);
    }
    //---------------------------------------------------------------------------------------------

    public final void notifyRendererChanged()
    {
        for(CanvasManagerListener listener : listeners)
            listener.onRendererChanged(renderer);
    }

    public final void notifyListeners(VideoSource info)
    {
        for(CanvasManagerListener listener : listeners)
            listener.onLayerChanged(info);
    }

    @Override
    public OutputCanvasSettings getRenderer() {
        // Returns the live renderer, so changes made through it directly do not trigger
        // notifyRendererChanged.
        return renderer;
    }

    @Override
    public String getPersistName()
    {
        // Fixed persist name for this implementation.
        return "DefaultCanvasManager";
    }
}
