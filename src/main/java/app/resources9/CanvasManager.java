/*
 * Contract for placing each VideoSource layer on the output canvas and for the shared output
 * renderer settings, with listeners told about layer and renderer changes; the state is
 * persistable. In CanvasManagerImpl, setLayerOrder sets the layer's background type, moveLayer its
 * background color, changeMode the output resolution and onRendererEvent the aspect ratio.
 */
package app.resources9;

import android.graphics.Rect;
import android.util.Size;

import app.media.canvas.AspectRatio2;
import app.media.canvas.OutputCanvasSettings;
import app.video.settings.VideoSource;
import persist.bundle.Persistable;

public interface CanvasManager extends Persistable
{
    /**
     * In CanvasManagerImpl both callbacks fire after the change has been applied.
     */
    interface CanvasManagerListener {
        void onLayerChanged(VideoSource layer);
        void onRendererChanged(OutputCanvasSettings renderer);
    }

    void setLayerOrder(VideoSource layer, int order);
    void moveLayer(VideoSource layer, int order);
    void changeMode(int type);
    /** Flips the layer horizontally. */
    void resetItem(VideoSource layer);
    void addListener(CanvasManagerListener listener);
    void onRendererEvent(AspectRatio2 aspectRatio);
    Size getCanvasSize();
    void removeListener(CanvasManagerListener listener);
    void applyRotation(VideoSource layer, int rotation);
    void setBounds(VideoSource layer, Rect outputBounds);
    /** Flips the layer vertically. */
    void lockLayer(VideoSource layer);
    /**
     * In CanvasManagerImpl this toggles the layer's fill mode between 1 and 0.
     */
    void toggleFlip(VideoSource layer);
    OutputCanvasSettings getRenderer();
}
