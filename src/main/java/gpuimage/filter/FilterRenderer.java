/*
 * Handles the GL side of showing one bitmap through one filter. It uploads the bitmap as a
 * texture, fits it to the output by rewriting the quad and texture coordinates, and then lets the
 * filter draw. Setters called from other threads either store values that are read each frame or
 * queue work in runOnDraw, which onDrawFrame empties on the GL thread. The lock on that queue also
 * guards image and imageChanged. The GL callbacks must come in the order created, changed, draw,
 * and process drives that same sequence itself inside a temporary pbuffer context.
 */
package gpuimage.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

/**
 * Draws one image through one ImageFilter. As the renderer of a GPUImageView it draws on the
 * view's GL thread; process(Bitmap) draws offscreen (an EGL pbuffer of the bitmap's size) on the
 * calling thread and returns the result.
 */
public class FilterRenderer implements GLSurfaceView.Renderer {
    public static final String TAG = "FilterRenderer";
    public static final int NO_TEXTURE = -1;

    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    public final Context context;
    /**
     * Never null, because the constructor and setFilter fall back to a plain ImageFilter.
     */
    public ImageFilter filter;
    public int textureId = NO_TEXTURE;
    public Bitmap image;
    /**
     * Set under the runOnDraw lock by setImage and consumed in onDrawFrame, so the texture upload
     * happens on the GL thread.
     */
    public boolean imageChanged;
    public int outputWidth;
    public int outputHeight;
    public ScaleType scaleType = ScaleType.CENTER_CROP;
    public Rotation rotation = Rotation.NORMAL;
    public boolean flipHorizontal;
    public boolean flipVertical;
    public float backgroundRed;
    public float backgroundGreen;
    public float backgroundBlue;
    /**
     * Vertex and texture coordinates handed to the filter each frame; adjustImageScaling rewrites
     * them in place.
     */
    public final FloatBuffer cubeBuffer = ProgramLinker.createFloatBuffer(GpuImageFilterGroup.CUBE);
    public final FloatBuffer textureBuffer = ProgramLinker.createFloatBuffer(GpuImageFilterGroup.TEXTURE_NO_ROTATION);
    public final LinkedList<Runnable> runOnDraw = new LinkedList<>();

    public FilterRenderer(Context context) {
        this.context = context;
        this.filter = new ImageFilter();
    }

    public void setFilter(ImageFilter filter) {
        this.filter = filter == null ? new ImageFilter() : filter;
    }

    public ImageFilter getFilter() {
        return filter;
    }

    public void setImage(Bitmap bitmap) {
        synchronized (runOnDraw) {
            image = bitmap;
            imageChanged = true;
        }
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        // Queued so the buffer rewrite happens on the GL thread between frames rather than while a
        // draw reads them.
        runOnDraw(() -> adjustImageScaling());
    }

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        runOnDraw(() -> adjustImageScaling());
    }

    public void setBackgroundColor(float red, float green, float blue) {
        backgroundRed = red;
        backgroundGreen = green;
        backgroundBlue = blue;
    }

    public void runOnDraw(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.addLast(runnable);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 unused, javax.microedition.khronos.egl.EGLConfig config) {
        // A new context holds none of the old GL objects: the filter and the texture start over.
        textureId = NO_TEXTURE;
        imageChanged = true;
        if (filter.isInitialized()) {
            // Only the flag is cleared, because the old program belonged to the lost context.
            // prepareFilter builds the program again on the next surface change or frame.
            filter.initialized = false;
        }
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        outputWidth = width;
        outputHeight = height;
        GLES20.glViewport(0, 0, width, height);
        // true forces setOutputSize even when the filter already holds this size.
        prepareFilter(true);
        adjustImageScaling();
    }

    /**
     * Initializes the filter in the current context when it is not, and sizes it to the output.
     */
    public final void prepareFilter(boolean resized) {
        ImageFilter current = filter;
        boolean fresh = !current.isInitialized();
        if (fresh) {
            current.init();
        }
        // The program is made current first, so any uniform the filter sets while sizing goes to
        // its own program.
        if (fresh || resized || current.getOutputWidth() != outputWidth || current.getOutputHeight() != outputHeight) {
            GLES20.glUseProgram(current.getProgramId());
            current.setOutputSize(outputWidth, outputHeight);
        }
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        GLES20.glClearColor(backgroundRed, backgroundGreen, backgroundBlue, 1.0f);
        // The clear colour shows wherever the quad leaves the output uncovered, as CENTER_INSIDE
        // can.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        synchronized (runOnDraw) {
            // The loop runs while the lock is held and rechecks emptiness, so a task queued from
            // inside another task still runs in this frame, before the image reload.
            while (!runOnDraw.isEmpty()) {
                runOnDraw.removeFirst().run();
            }
            if (imageChanged) {
                loadImage();
            }
        }
        // false means the filter is sized only when it is fresh or the output changed since it
        // last saw it. A filter swapped in by setFilter is initialized here on its first frame.
        prepareFilter(false);
        // Without an image the filter still draws: a filter that makes its own picture (the
        // moving colours of the home screen) needs no input.
        filter.onDraw(textureId, cubeBuffer, textureBuffer);
    }

    public final void loadImage() {
        // The flag is cleared first so a missing or recycled bitmap is not retried every frame.
        // The old texture is deleted either way, so the filter then draws with NO_TEXTURE.
        imageChanged = false;
        if (textureId != NO_TEXTURE) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = NO_TEXTURE;
        }
        if (image == null || image.isRecycled()) {
            return;
        }
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        ProgramLinker.setupSampler(GLES20.GL_TEXTURE_2D, GLES20.GL_LINEAR, GLES20.GL_LINEAR);
        // Uploads the bitmap's pixels into level 0 of the bound texture, using the linear sampling
        // set just before.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, image, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        textureId = ids[0];
        // The filter learns the source size, and the quad is refitted because the new image's
        // shape may differ from the old one.
        filter.setImageSize(image.getWidth(), image.getHeight());
        adjustImageScaling();
    }

    /**
     * Fits the image into the output: CENTER_INSIDE shrinks the quad so the whole image shows,
     * CENTER_CROP keeps the full quad and trims the texture instead. Rotation and flips pick the
     * texture coordinates.
     */
    public final void adjustImageScaling() {
        if (image == null || outputWidth == 0 || outputHeight == 0) {
            return;
        }
        float outWidth = outputWidth;
        float outHeight = outputHeight;
        // At 90 or 270 degrees the image lies sideways on screen, so it is fitted against the
        // swapped output sides.
        if (rotation == Rotation.ROTATION_90 || rotation == Rotation.ROTATION_270) {
            outWidth = outputHeight;
            outHeight = outputWidth;
        }
        // ratio is the larger scale, the one that makes the image cover the output. ratioWidth and
        // ratioHeight are the scaled image over the output, so one of them is 1 (up to rounding)
        // and the other is at least 1. A 1000x500 image in a 500x500 output gives ratio 1,
        // ratioWidth 2 and ratioHeight 1.
        float ratio = Math.max(outWidth / image.getWidth(), outHeight / image.getHeight());
        float ratioWidth = Math.round(image.getWidth() * ratio) / outWidth;
        float ratioHeight = Math.round(image.getHeight() * ratio) / outHeight;

        float[] cube = GpuImageFilterGroup.CUBE.clone();
        float[] texture = textureCoordinates(rotation, flipHorizontal, flipVertical);
        if (scaleType == ScaleType.CENTER_CROP) {
            // CENTER_CROP trims a margin from both sides of the texture. With ratioWidth 2,
            // distHorizontal is (1 − 1/2)/2 = 0.25, so x runs from 0.25 to 0.75 and the middle
            // half of the width fills the output. The rotated coordinates are only 0 or 1, which
            // is why testing against 0 is enough to map them onto the margins.
            float distHorizontal = (1 - 1 / ratioWidth) / 2;
            float distVertical = (1 - 1 / ratioHeight) / 2;
            for (int i = 0; i < texture.length; i += 2) {
                texture[i] = texture[i] == 0.0f ? distHorizontal : 1 - distHorizontal;
                texture[i + 1] = texture[i + 1] == 0.0f ? distVertical : 1 - distVertical;
            }
        } else {
            // CENTER_INSIDE divides the corner positions by ratios of at least 1, shrinking the
            // quad so background shows around it.
            for (int i = 0; i < cube.length; i += 2) {
                cube[i] = cube[i] / ratioHeight;
                cube[i + 1] = cube[i + 1] / ratioWidth;
            }
        }
        // Both shared buffers are refilled from the start and rewound, so the next draw reads all
        // four corners.
        cubeBuffer.clear();
        cubeBuffer.put(cube).position(0);
        textureBuffer.clear();
        textureBuffer.put(texture).position(0);
    }

    /**
     * Texture coordinates of the four quad corners for the given rotation and flips.
     */
    public static float[] textureCoordinates(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        // Cloned so the in-place edits of adjustImageScaling cannot reach the array the library
        // returned.
        return TextureRotationUtil.getRotation(jp.co.cyberagent.android.gpuimage.util.Rotation.fromInt(rotation.getAngle()),
                flipHorizontal, flipVertical).clone();
    }

    /**
     * Returns the bitmap drawn through the filter at the bitmap's size. The filter is set up in a
     * context of its own and released afterwards, so it can be drawn elsewhere later. Without an
     * EGL display or a GL driver that answers in its context (no GPU) the bitmap comes back as
     * drawn, unfiltered.
     */
    public Bitmap process(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // The two ints receive the EGL major and minor version.
        if (display == null || display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            Log.w(TAG, "process: no EGL display, the bitmap is returned unfiltered");
            // As on success, the caller gets a mutable bitmap separate from the input.
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        int[] configAttributes = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        EGLContext eglContext = null;
        EGLSurface surface = null;
        try {
            // One config is enough. A count of 0 means nothing matched the request for 8-bit RGBA,
            // ES 2 and pbuffer support.
            if (!EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
                Log.w(TAG, "process: no EGL config, the bitmap is returned unfiltered");
                return bitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            eglContext = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            surface = EGL14.eglCreatePbufferSurface(display, configs[0],
                    new int[]{EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE}, 0);
            // The pbuffer has the bitmap's size, so the viewport that onSurfaceChanged sets covers
            // it exactly.
            EGL14.eglMakeCurrent(display, surface, surface, eglContext);
            // A null version string is taken as no working driver in this context; the finally
            // block still tears the context down.
            if (GLES20.glGetString(GLES20.GL_VERSION) == null) {
                Log.w(TAG, "process: no GL driver answers, the bitmap is returned unfiltered");
                return bitmap.copy(Bitmap.Config.ARGB_8888, true);
            }

            ImageFilter used = filter;
            // Cleared so init builds the program in this new context, even if the filter was
            // initialized on a view's GL thread.
            used.initialized = false;
            // Replays the view's callback sequence. setImage marks the bitmap for upload, created
            // resets texture state, changed sets the viewport and sizes the filter, and draw
            // uploads and renders once.
            setImage(bitmap);
            onSurfaceCreated(null, null);
            onSurfaceChanged(null, width, height);
            onDrawFrame(null);

            // Pixels are read back before anything is released, at 4 bytes per RGBA pixel; a
            // 1000x800 bitmap takes 3,200,000 bytes.
            ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
            Bitmap read = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            pixels.position(0);
            read.copyPixelsFromBuffer(pixels);

            // Release this context's objects, so the filter initializes again where it is drawn next.
            used.destroy();
            if (textureId != NO_TEXTURE) {
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                textureId = NO_TEXTURE;
            }
            image = null;

            // glReadPixels starts at the bottom row.
            Matrix flip = new Matrix();
            // Mirroring vertically turns the bottom-up rows the right way up. createBitmap can
            // return its source unchanged, so read is recycled only when a new bitmap came back.
            flip.postScale(1, -1);
            Bitmap result = Bitmap.createBitmap(read, 0, 0, width, height, flip, false);
            if (result != read) {
                read.recycle();
            }
            return result;
        } finally {
            // This runs on every return, including the unfiltered fallbacks. The context is
            // released from this thread before the surface and context are destroyed.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (surface != null) {
                EGL14.eglDestroySurface(display, surface);
            }
            if (eglContext != null) {
                EGL14.eglDestroyContext(display, eglContext);
            }
        }
    }
}
