/*
 * Wraps one SurfaceTexture bound to a GL texture id. Frames arrive on the listener, then
 * updateTexImage and getTransformMatrix prepare them for sampling through the external OES target.
 */
package app.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;

/**
 * The SurfaceTexture that the player decodes into, on an external OES texture.
 */
public class SurfaceTextureHolder {
    private final SurfaceTexture surfaceTexture;

    public SurfaceTextureHolder(int textureId) {
        // The SurfaceTexture attaches to the GL context current on this thread, so construct it on
        // the GL thread with the texture id it will fill.
        surfaceTexture = new SurfaceTexture(textureId);
    }

    public int getTextureTarget() {
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void setOnFrameAvailableListener(SurfaceTexture.OnFrameAvailableListener listener) {
        // The listener may be called on any thread, so it should only signal the GL thread to call
        // updateTexImage.
        surfaceTexture.setOnFrameAvailableListener(listener);
    }

    public void updateTexImage() {
        // Latches the newest frame into the texture; it must run on the thread whose context owns
        // the texture.
        surfaceTexture.updateTexImage();
    }

    public void getTransformMatrix(float[] matrix) {
        // Fills a 16-float matrix for the latched frame, so it belongs after updateTexImage and
        // before the frame is drawn.
        surfaceTexture.getTransformMatrix(matrix);
    }

    public void release() {
        surfaceTexture.release();
    }
}
