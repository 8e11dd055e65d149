/*
 * Blends a bitmap over the image. setBitmap may run on any thread: it only records the bitmap and
 * a flag under the object's lock. onPreDraw, on the GL thread, uploads the bitmap under that lock
 * and binds it to unit 3. onInit forces a new texture and upload, and onDestroy deletes the
 * texture.
 */
package app.gpuimage.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import gpuimage.filter.ImageFilter;
import gpuimage.filter.ProgramLinker;

/**
 * Lays a bitmap over the input, stretched to the whole output and blended by its alpha (source
 * over). Each setBitmap uploads the bitmap again on the next draw.
 */
public class BitmapOverlayFilter extends ImageFilter {
    /**
     * Latest bitmap handed in. The GL thread reads it under the lock.
     */
    public Bitmap overlay;
    /**
     * True while an upload is pending. It stays true while overlay is null or recycled, so the
     * upload waits for a usable bitmap.
     */
    public boolean overlayChanged;
    /**
     * GL texture name, or -1 while none has been generated.
     */
    public int overlayTextureId = -1;
    public int overlayLocation;

    public BitmapOverlayFilter() {
        // The vertex shader passes position and coordinates straight through. Output alpha is the
        // input's, and colour moves toward the overlay by the overlay's alpha: an overlay alpha of
        // 0.25 keeps 75% of the input colour.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "varying highp vec2 textureCoordinate;\n"
                        + "uniform sampler2D inputImageTexture;\n"
                        + "uniform sampler2D overlayTexture;\n"
                        + "void main() {\n"
                        + "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n"
                        + "    lowp vec4 over = texture2D(overlayTexture, textureCoordinate);\n"
                        + "    gl_FragColor = vec4(mix(base.rgb, over.rgb, over.a), base.a);\n"
                        + "}\n");
    }

    public void setBitmap(Bitmap bitmap) {
        synchronized (this) {
            overlay = bitmap;
            overlayChanged = true;
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        overlayLocation = GLES20.glGetUniformLocation(getProgramId(), "overlayTexture");
        // A fresh program drops the old id and sets the flag. The next draw then creates a texture
        // and uploads the bitmap again.
        overlayTextureId = -1;
        overlayChanged = true;
    }

    @Override
    public void onDestroy() {
        // Only a generated texture is deleted. Resetting the id to -1 stops a second call from
        // deleting it again.
        if (overlayTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{overlayTextureId}, 0);
            overlayTextureId = -1;
        }
        super.onDestroy();
    }

    /**
     * The overlay sits on unit 3, beside the input on unit 0.
     */
    @Override
    public void onPreDraw() {
        // Unit 3 is made active before any bind, so the binds below land on unit 3 and leave the
        // input on unit 0 alone.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        synchronized (this) {
            if (overlayChanged && overlay != null && !overlay.isRecycled()) {
                // The texture name is generated once and reused for later uploads.
                if (overlayTextureId == -1) {
                    int[] ids = new int[1];
                    GLES20.glGenTextures(1, ids, 0);
                    overlayTextureId = ids[0];
                }
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayTextureId);
                ProgramLinker.setupSampler(GLES20.GL_TEXTURE_2D, GLES20.GL_LINEAR, GLES20.GL_LINEAR);
                // Each upload respecifies the texture at the bitmap's size, so a new bitmap may
                // differ in size from the last.
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, overlay, 0);
                overlayChanged = false;
            }
        }
        // This runs outside the lock. With no texture yet, unit 3 is unbound and the sampler reads
        // unit 0, so over equals base and the output is the input colour unchanged.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayTextureId == -1 ? 0 : overlayTextureId);
        GLES20.glUniform1i(overlayLocation, overlayTextureId == -1 ? 0 : 3);
    }

    @Override
    public String getPersistName() {
        return "BitmapOverlayFilter";
    }
}
