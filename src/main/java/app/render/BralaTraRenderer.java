/*
 * Renders video frames that arrive on a SurfaceTexture into offscreen framebuffers, then through a
 * filter group onto the current viewport. onFrameAvailable only raises a flag under the object
 * lock. On the GL thread, onDrawFrame first drains the setter tasks queued in runOnDrawQueue, then
 * latches the newest frame and draws it either plainly or over a two-pass blurred background.
 * Configuration setters post their work to that queue so filter changes run on the thread that
 * calls onDrawFrame. onSurfaceCreated must run before onSurfaceChanged, because the latter sizes
 * the framebuffers and filters that the former creates.
 */
package app.render;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import app.gl.filter.GlFilterBase;
import app.gl.filter.GlPreviewFilter;
import app.media.canvas.CanvasTransform;
import app.media.canvas.OutputCanvasSettings;
import app.media.canvas.SourceCanvasSettings;
import app.util.FrameSize;

import gpuimage.filter.CropBackgroundFilter;
import gpuimage.filter.CustomShaderFilter;
import gpuimage.filter.GpuImageFilterGroup;
import gpuimage.filter.ImageFilter;
import gpuimage.filter.ProgramLinker;
import gpuimage.filter.Rotation;
import gpuimage.filter.texture.TextureCoordinates;
import gpuimage.util.RawTextReader;

import com.bralatra.BralaTraPlayerView;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;

/**
 * Draws the frames of the player's surface texture into framebuffers and passes them through the filter chain,
 * optionally on a blurred or solid color background.
 */
public class BralaTraRenderer extends BaseRenderer implements SurfaceTexture.OnFrameAvailableListener
{
    private static final String TAG = BralaTraRenderer.class.getSimpleName();

    /**
     * Corners of a full-viewport quad in clip space, ordered bottom-left, bottom-right, top-left,
     * top-right.
     */
    private static final float VERTEX_COORDS[] = {
            -1.0f,
            -1.0f,
            1.0f,
            -1.0f,
            -1.0f,
            1.0f,
            1.0f,
            1.0f
    };

    /**
     * Paired with the vertex buffer as the first coordinate set in drawWithBuffers; values span -1
     * to 1 like clip space.
     */
    private static final float TEXTURE_COORDS[] = {
            -1.0f,
            1.0f,
            1.0f,
            1.0f,
            -1.0f,
            -1.0f,
            1.0f,
            -1.0f
    };

    /**
     * Texture coordinates in 0..1 for the same corner order with V flipped, so the bottom screen
     * corners sample v=1; updateFlipTextureCoords overwrites this buffer with crop coordinates.
     */
    private static final float FLIP_TEXTURE_COORDS[] = {
            0.0f,
            1.0f,
            1.0f,
            1.0f,
            0.0f,
            0.0f,
            1.0f,
            0.0f
    };

    /**
     * Direct buffers in native order, filled once in the constructor; flipTextureBuffer is
     * rewritten whenever a render config with a crop rect is applied.
     */
    private final FloatBuffer vertexBuffer;
    private final FloatBuffer textureBuffer;
    private final FloatBuffer flipTextureBuffer;
    private Context context;
    /**
     * Selects onDrawFrame's path: true dispatches on background type, false uses drawFrame, which
     * recomputes the transform on every frame.
     */
    private boolean manualDraw = true;

    private SurfaceTextureHolder inputSurfaceHolder = null;
    /**
     * Set by onFrameAvailable, possibly on another thread, and cleared when a frame is latched;
     * every access holds this object's monitor.
     */
    private boolean frameAvailable = false;
    /**
     * -1 means no GL texture exists; onSurfaceCreated treats any other value as a sign that an
     * earlier set of resources must be freed first.
     */
    private int textureId = -1;

    /**
     * outputFbo is read for its size, which sets the final viewport and the canvas in
     * updateTransformMatrix; firstFbo holds the source frame, secondFbo the horizontal blur,
     * thirdFbo the vertical blur with the foreground drawn on top.
     */
    private FrameBuffer outputFbo;
    private FrameBuffer firstFbo;
    private FrameBuffer secondFbo;
    private FrameBuffer thirdFbo;

    /**
     * Foreground transform, rebuilt by updateTransformMatrix from the canvas transform and the fit
     * or crop scale.
     */
    private float drawMatrix[] = new float[16];
    private float displayMatrix[] = new float[16];
    /**
     * Copy of the canvas transform, scaled as well in crop mode; drawWithBlur draws the background
     * pass with it.
     */
    private float textureMatrix[] = new float[16];
    private float projectionMatrix[] = new float[16];
    private float modelMatrix[] = new float[16];
    private float cameraMatrix[] = new float[16];
    /**
     * Receives the SurfaceTexture's transform each time a frame is latched and is passed to every
     * draw as the second matrix.
     */
    private float mvpMatrix[] = new float[16];

    /**
     * Source size and rotation angle; while it is null, updateTransformMatrix and
     * updateOutputResolution return early.
     */
    private FrameSize inputResolution;
    /**
     * Read by the crop-mode scale in updateTransformMatrix; set by the builder or derived from
     * sizeCalculator.
     */
    private FrameSize targetResolution;

    /**
     * inputFilter is the group supplied by the caller; outputFilter is rebuilt from its filters
     * plus the crop and extra filters, and it is the group that draws the final pass.
     */
    private GpuImageFilterGroup inputFilter = null;
    /**
     * The blur and crop filters are created in initResources and initialized and sized in
     * onSurfaceChanged.
     */
    private ImageFilter blurHorizontalFilter = null;
    private ImageFilter blurVerticalFilter = null;
    private CropBackgroundFilter cropFilter = null;

    private ImageFilter extraFilter = null;
    private GpuImageFilterGroup outputFilter = null;

    private GlFilterBase overlayRenderer;
    private BralaTraPlayerView playerView = null;
    private SimpleExoPlayer player;
    private float aspectRatio = 1.0f;
    private Surface outputSurface = null;
    private SurfaceTexture.OnFrameAvailableListener frameListener = null;
    private GlPreviewFilter textureRenderer;

    /**
     * Replaced by applyRenderConfig according to the fill mode.
     */
    private ScaleType scaleType = ScaleType.PRESERVE_ASPECT_FIT;

    /**
     * renderConfig supplies the background type (1 blurred, 2 nothing drawn, other values solid),
     * the colors, the fill mode and an optional crop rect; sizeCalculator turns the input size
     * into targetResolution.
     */
    private SourceCanvasSettings renderConfig = new SourceCanvasSettings();
    private OutputCanvasSettings sizeCalculator = new OutputCanvasSettings();

    /**
     * Created lazily; the runnable is kept so that release can cancel a surface hand-off that has
     * not run yet.
     */
    private Handler mainHandler = null;
    private Runnable videoSurfaceRunnable = null;

    /**
     * Collects settings, and build chooses a constructor from them; buildWithContext applies the
     * settings in a fixed order.
     */
    public static class Builder
    {
        private Context context = null;
        private BralaTraPlayerView playerView;
        private SurfaceTexture.OnFrameAvailableListener frameListener;
        private FrameSize targetResolution = null;
        private FrameSize inputResolution = null;
        private GpuImageFilterGroup inputFilter = null;
        private ImageFilter extraFilter = null;
        private SourceCanvasSettings renderConfig = null;

        public Builder setContext(final Context ctx)
        {
            context = ctx;
            return this;
        }

        public Builder setInputFilter(final GpuImageFilterGroup inputFilter)
        {
            this.inputFilter = inputFilter;
            return this;
        }

        public Builder setInputResolution(final FrameSize resolution)
        {
            inputResolution = resolution;
            return this;
        }

        public Builder setFrameAvailableListener(final SurfaceTexture.OnFrameAvailableListener listener)
        {
            this.frameListener = listener;
            return this;
        }

        public Builder setTargetResolution(final FrameSize resolution)
        {
            targetResolution = resolution;
            return this;
        }

        public Builder setExtraFilter(final ImageFilter extraFilter)
        {
            this.extraFilter = extraFilter;
            return this;
        }

        public Builder setRenderConfig(final SourceCanvasSettings renderConfig)
        {
            this.renderConfig = renderConfig;
            return this;
        }

        /**
         * A player view wins over a context; with neither, build logs and returns null, so callers
         * must check the result.
         */
        public BralaTraRenderer build()
        {
            if (playerView != null)
            {
                return buildWithPlayer();
            }

            if (context != null)
            {
                return buildWithContext();
            }

            Log.e(TAG, "Builder.build Error!");
            return null;
        }

        private BralaTraRenderer buildWithPlayer()
        {
            return new BralaTraRenderer(playerView);
        }

        /**
         * Creates GL resources at once, so it must run on a thread with a current GL context.
         * onSurfaceCreated has to precede onSurfaceChanged, and targetResolution must be non-null
         * or reading its width throws. The resolution, config, extra filter and input filter
         * setters only queue tasks, which run in that order on the first onDrawFrame.
         */
        private BralaTraRenderer buildWithContext()
        {
            BralaTraRenderer renderer = new BralaTraRenderer(context);
            renderer.onSurfaceCreated(null);
            renderer.setTargetResolution(targetResolution);

            renderer.setInputResolution(inputResolution);
            renderer.onSurfaceChanged(targetResolution.getWidth(), targetResolution.getHeight());

            if (renderConfig != null)
            {
                renderer.setRenderConfig(renderConfig);
            }

            if (extraFilter != null)
            {
                renderer.setExtraFilter(extraFilter);
            }

            if (inputFilter != null)
            {
                // The input filter goes through setOutputFilter, which installs it as inputFilter
                // on the draw thread.
                renderer.setOutputFilter(inputFilter);
            }

            if (frameListener != null)
            {
                renderer.setFrameAvailableListener(frameListener);
            }

            return renderer;
        }
    }

    /**
     * Shared by both public constructors: builds the coordinate buffers and sets the mvp and
     * display matrices to identity. It makes no GL call.
     */
    BralaTraRenderer()
    {
        Matrix.setIdentityM(mvpMatrix, 0);
        Matrix.setIdentityM(displayMatrix, 0);

        vertexBuffer = ByteBuffer.allocateDirect(VERTEX_COORDS.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // position(0) rewinds after put, so reads start at the first vertex.
        vertexBuffer.put(VERTEX_COORDS).position(0);

        textureBuffer = ByteBuffer.allocateDirect(TEXTURE_COORDS.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(TEXTURE_COORDS).position(0);

        ByteBuffer.allocateDirect(TextureCoordinates.DEFAULT_COORDS.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        flipTextureBuffer = ByteBuffer.allocateDirect(FLIP_TEXTURE_COORDS.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        flipTextureBuffer.put(FLIP_TEXTURE_COORDS).position(0);
        setRotation(Rotation.NORMAL, false, false);
    }

    /**
     * Takes its context from the view; settings and new frames then ask that view for a render.
     */
    public BralaTraRenderer(final BralaTraPlayerView playerView)
    {
        this();
        this.playerView = playerView;
        context = playerView.getContext();
    }

    public BralaTraRenderer(final Context ctx)
    {
        this();
        this.context = ctx;
    }

    /**
     * Must be set before onSurfaceCreated for the player to receive the new output surface, since
     * initResources reads it.
     */
    public void setPlayer(final SimpleExoPlayer player)
    {
        this.player = player;
    }

    /**
     * Marks the group to flip its first texture, then defers installing it to the draw thread,
     * where the previous input filter is destroyed.
     */
    public void setOutputFilter(final GpuImageFilterGroup filter)
    {
        filter.setFlipFirstTexture(true);

        runOnDrawQueue.add(new Runnable()
        {
            @Override
            public void run()
            {
                applyInputFilter(filter);
            }
        });

        if (playerView != null)
        {
            playerView.requestRender();
        }
    }

    /**
     * Deferred so the size and transform updates happen between frames on the draw thread.
     */
    public void setInputResolution(final FrameSize resolution)
    {
        Log.d(TAG, " BralaTraPlayerRenderer.setInputResolution");
        runOnDrawQueue.add(new Runnable()
        {
            @Override
            public void run()
            {
                applyInputResolution(resolution);
            }
        });
    }

    public void setRenderConfig(final SourceCanvasSettings renderConfig)
    {
        runOnDrawQueue.add(new Runnable()
        {
            @Override
            public void run()
            {
                applyRenderConfig(renderConfig);
            }
        });
    }

    /**
     * Replaces the config, then derives the scale type from the fill mode (1 crops to fill, any
     * other value fits). It updates the crop filter's color and rebuilds outputFilter, because the
     * background type decides whether the crop filter belongs to it. Last, it loads the crop
     * texture coordinates and recomputes the matrices.
     */
    private void applyRenderConfig(final SourceCanvasSettings config)
    {
        int lastBgType = renderConfig.getBackgroundType();
        int lastFillMode = renderConfig.getFillMode();

        renderConfig = config;

        if (renderConfig.getFillMode() == 1)
        {
            setScaleType(ScaleType.PRESERVE_ASPECT_CROP);
        }
        else
        {
            setScaleType(ScaleType.PRESERVE_ASPECT_FIT);
        }

        updateBackground();
        updateOutputFilter();

        if (renderConfig.hasCropRect())
        {
            updateFlipTextureCoords(renderConfig.getCropRectF());
        }

        updateTransformMatrix();
    }

    /**
     * Acts only on solid backgrounds: pushes the RGB color to the crop filter and, in crop fill
     * mode, opens the region to the full 0..1 range; in fit mode adjustCropBorders sets the region
     * instead.
     */
    private void updateBackground()
    {
        // background type 0 is a solid color background
        if (renderConfig.getBackgroundType() == 0 && cropFilter != null)
        {
            cropFilter.setBackgroundColor(
                    renderConfig.getBackgroundRed(),
                    renderConfig.getBackgroundGreen(),
                    renderConfig.getBackgroundBlue());

            if (renderConfig.getFillMode() == 1)
            {
                // display the full source frame
                final float minCrop = 0f;
                final float maxCrop = 1f;
                cropFilter.setCropRegion(minCrop, maxCrop, minCrop, maxCrop);
            }
        }
    }

    /**
     * Maps a crop rect in 0..1 units to the corner order of FLIP_TEXTURE_COORDS, flipping V with 1
     * - y. Example: left 0.25, top 0.1, right 0.75, bottom 0.9 gives the bottom-left vertex (0.25,
     * 0.9) and the top-right vertex (0.75, 0.1).
     */
    private void updateFlipTextureCoords(final RectF rect)
    {
        float cropTextureCoords[] = new float[]
                {
                        rect.left, 1 - rect.top,
                        rect.right, 1 - rect.top,
                        rect.left, 1 - rect.bottom,
                        rect.right, 1 - rect.bottom
                };

        // clear resets position and limit so all eight floats fit before the rewind.
        flipTextureBuffer.clear();
        flipTextureBuffer.put(cropTextureCoords).position(0);
    }

    /**
     * Runs at once on the calling thread, outside the draw queue; if inputResolution is still null
     * it only logs, and the new calculator applies on the next applyInputResolution.
     */
    public void setSizeCalculator(final OutputCanvasSettings calculator)
    {
        sizeCalculator = calculator;
        updateOutputResolution();
    }

    /**
     * Passes the input angle and size to the calculator and stores the result as targetResolution;
     * framebuffers keep the size they got in onSurfaceChanged.
     */
    private void updateOutputResolution()
    {
        if (inputResolution == null)
        {
            Log.e(TAG, "updateOutputResolutionFromInputResolution, inputResolution is null!");
            return;
        }

        Size size = sizeCalculator.computeSize(
                inputResolution.getAngle(),
                inputResolution.getWidth(),
                inputResolution.getHeight());

        FrameSize resolution = new FrameSize(size.getWidth(), size.getHeight());
        setTargetResolution(resolution);
    }

    /**
     * Only stores the value; it affects the crop-mode scale on the next updateTransformMatrix.
     */
    public void setTargetResolution(final FrameSize targetResolution)
    {
        this.targetResolution = targetResolution;
    }

    /**
     * Receives every frame notification after this renderer has set its own flag.
     */
    public void setFrameAvailableListener(final SurfaceTexture.OnFrameAvailableListener frameListener)
    {
        this.frameListener = frameListener;
    }

    /**
     * Deferred to the draw thread, where the previous extra filter is destroyed and outputFilter
     * is rebuilt.
     */
    public void setExtraFilter(final ImageFilter filter)
    {
        runOnDrawQueue.add(new Runnable()
        {
            @Override
            public void run()
            {
                applyExtraFilter(filter);
            }
        });

        if (playerView != null)
        {
            playerView.requestRender();
        }
    }

    public void setRotation(final Rotation rotation, final boolean flipHorizontal, final boolean flipVertical)
    {
        applyRotation(rotation);
    }

    public void applyRotation(final Rotation rotation)
    {

    }

    /**
     * Takes effect on the next updateTransformMatrix; applyRenderConfig overwrites it from the
     * fill mode.
     */
    public void setScaleType(final ScaleType scaleType)
    {
        this.scaleType = scaleType;
    }

    /**
     * Synchronized so this write pairs with the locked reads in the draw methods. The flag only
     * marks a pending frame, so several notifications before one draw collapse into a single
     * updateTexImage.
     */
    @Override
    public synchronized void onFrameAvailable(final SurfaceTexture surfaceTexture)
    {
        frameAvailable = true;

        if (playerView != null)
        {
            playerView.requestRender();
        }

        if (frameListener != null)
        {
            frameListener.onFrameAvailable(surfaceTexture);
        }
    }

    /**
     * A valid textureId means resources from an earlier surface still exist, so they are freed
     * before new ones are made. The clear color is read from the config current at this moment; a
     * config applied later does not change it until the next call.
     */
    @Override
    public void onSurfaceCreated(final EGLConfig eglConfig)
    {
        Log.d(TAG, " BralaTraPlayerRenderer.onSurfaceCreated");

        if (textureId >= 0)
        {
            releaseResources();
        }

        GLES20.glClearColor(
                renderConfig.getBackgroundRed(),
                renderConfig.getBackgroundGreen(),
                renderConfig.getBackgroundBlue(),
                renderConfig.getBackgroundAlpha());

        initResources();
    }

    /**
     * Sizes all four framebuffers to the surface, initializes the blur and crop filters, and
     * rebuilds the transform now that the canvas size is known. If shader loading failed in
     * initResources, the blur filters are null and this method throws.
     */
    @Override
    public void onSurfaceChanged(final int width, final int height)
    {
        Log.d(TAG, " BralaTraPlayerRenderer.onSurfaceChanged width = " + width + "  height = " + height);

        outputFbo.setup(width, height);
        firstFbo.setup(width, height);
        secondFbo.setup(width, height);
        thirdFbo.setup(width, height);

        if (overlayRenderer != null)
        {
            overlayRenderer.onSizeChanged(width, height);
        }

        ProgramLinker.checkGlError("onSurfaceChanged - 1");

        // Only an uninitialized outputFilter is set up here; one already initialized keeps its
        // earlier image size.
        if (outputFilter != null && !outputFilter.isInitialized())
        {
            outputFilter.init();
            outputFilter.setImageSize(width, height);
            outputFilter.setOutputSize(width, height);
        }

        blurHorizontalFilter.init();
        blurHorizontalFilter.setOutputSize(width, height);

        cropFilter.init();
        cropFilter.setOutputSize(width, height);

        blurVerticalFilter.init();
        blurVerticalFilter.setOutputSize(width, height);

        // Example: 1920x1080 gives about 1.78, so the frustum spans -1.78 to 1.78 horizontally and
        // -1 to 1 vertically, with near 5 matching the camera's distance from the origin.
        aspectRatio = (float) width / (float) height;
        Matrix.frustumM(projectionMatrix, 0, -aspectRatio, aspectRatio, -1f, 1f, 5f, 7f);

        Matrix.setIdentityM(modelMatrix, 0);
        updateTransformMatrix();

        ProgramLinker.checkGlError("onSurfaceChanged - 2");
    }

    /**
     * Negative timestamps skip the time updates. Queued setter tasks run under the queue's lock
     * before any drawing, so each frame reflects the settings posted before it began.
     */
    @Override
    public void onDrawFrame(final long timestamp)
    {
        if (timestamp >= 0 && extraFilter != null)
        {
            extraFilter.setTimestamp(timestamp);
        }

        if (timestamp >= 0 && outputFilter != null)
        {
            // Divides by 1000 before checkTimeRange; for example, a timestamp of 2,500,000 becomes
            // 2500.0.
            float millisecond = timestamp / 1000.0f;
            outputFilter.checkTimeRange(millisecond);
        }

        synchronized (runOnDrawQueue)
        {
            while (!runOnDrawQueue.isEmpty())
            {
                final Runnable r = runOnDrawQueue.poll();
                if (r != null)
                {
                    r.run();
                }
                else
                {
                    Log.e(TAG, "onDrawFrame.runOnDraw.run() r is null!");
                }
            }
        }

        if (!manualDraw)
        {
            drawFrame();
        }
        else
        {
            // Background type 1 takes the blurred path; any value other than 1 or 2 takes the
            // simple path.
            if (renderConfig.getBackgroundType() == 1)
            {
                drawWithBlur();
            }
            else if (renderConfig.getBackgroundType() == 2)
            {
                // nothing is drawn for background type 2
            }
            else
            {
                drawSimple();
            }
        }
    }

    /**
     * Narrows the crop region symmetrically to the part the fitted image covers, which lets the
     * crop filter fill the rest with the background color. Example: scaleX 0.5 and scaleY 1 give x
     * from 0.25 to 0.75 and y from 0 to 1. The angle is only logged.
     */
    private void adjustCropBorders(final int angle, final float scaleX, final float scaleY)
    {
        Log.d("renderer", "adjustCropBorders angle: " + angle + " sx: " + scaleX + " sy: " + scaleY);

        float xMinAdjust = (1 - scaleX) / 2f;
        float yMinAdjust = (1 - scaleY) / 2f;
        cropFilter.setCropRegion(
                0f + xMinAdjust,
                1f - xMinAdjust,
                0f + yMinAdjust,
                1f - yMinAdjust);
    }

    /**
     * Returns early until both the input size and the framebuffers exist, and is called again from
     * applyInputResolution, onSurfaceChanged, applyRenderConfig and drawFrame. Fit mode scales
     * against the framebuffer size; crop mode scales against targetResolution.
     */
    private void updateTransformMatrix()
    {
        if (inputResolution == null)
        {
            return;
        }

        if (outputFbo == null)
        {
            return;
        }

        final int canvasWidth = outputFbo.getWidth();
        final int canvasHeight = outputFbo.getHeight();

        int imageWidth = inputResolution.getWidth();
        int imageHeight = inputResolution.getHeight();
        int imageAngle = inputResolution.getAngle();

        // With a crop rect, the rect's size replaces the image size and the input angle is dropped
        // to 0.
        if (renderConfig.hasCropRect())
        {
            final Rect cropRect = renderConfig.getCropRect();
            imageWidth = cropRect.width();
            imageHeight = cropRect.height();

            imageAngle = 0;
        }

        Matrix.setIdentityM(drawMatrix, 0);

        final CanvasTransform config = renderConfig.getCanvasTransform();
        config.copyTransformTo(textureMatrix);

        switch (scaleType)
        {
            case PRESERVE_ASPECT_FIT:
            {
                int configAngle = config.getAngle();
                final float scale[] = ScaleType.computeFitScale(
                        configAngle + imageAngle,
                        imageWidth,
                        imageHeight,
                        canvasWidth,
                        canvasHeight);

                if (!config.isIdentity())
                {
                    // For a quarter-turn canvas transform the X and Y scales swap, because the
                    // rotation applied after the scale turns the image's X axis onto screen Y.
                    if (configAngle == 90 || configAngle == 270 || configAngle == -90 || configAngle == -270)
                    {
                        Matrix.scaleM(drawMatrix, 0, scale[1], scale[0], 1.0f);
                    }
                    else
                    {
                        Matrix.scaleM(drawMatrix, 0, scale[0], scale[1], 1.0f);
                    }

                    // Writes textureMatrix times drawMatrix, so the scale acts on the vertices
                    // first and the canvas transform after it.
                    Matrix.multiplyMM(drawMatrix, 0, textureMatrix, 0, drawMatrix, 0);
                }
                else
                {
                    Matrix.scaleM(drawMatrix, 0, scale[0], scale[1], 1.0f);
                }

                // The crop borders follow the fit scale whether or not the transform is the
                // identity.
                adjustCropBorders(configAngle, scale[0], scale[1]);
                break;
            }
            case PRESERVE_ASPECT_CROP:
            {
                // Passes only the image angle, without the canvas angle, and measures against
                // targetResolution rather than the framebuffer.
                final float scale[] = ScaleType.computeCropScale(
                        imageAngle,
                        imageWidth,
                        imageHeight,
                        targetResolution.getWidth(),
                        targetResolution.getHeight());

                if (!config.isIdentity())
                {
                    // Folds the scale into textureMatrix on the right, so it still acts before the
                    // transform; the blurred background pass then uses this scaled matrix as well.
                    Matrix.scaleM(textureMatrix, 0, scale[0], scale[1], 1.0f);
                    Matrix.multiplyMM(drawMatrix, 0, textureMatrix, 0, drawMatrix, 0);
                }
                else
                {
                    Matrix.scaleM(drawMatrix, 0, scale[0], scale[1], 1.0f);
                }

                break;
            }
        }
    }

    /**
     * Surface wrapping the input SurfaceTexture that a producer such as the player draws into; it
     * is null before initResources and after release, and a new one is made on each
     * onSurfaceCreated.
     */
    public Surface getOutputSurfaceHandle()
    {
        return outputSurface;
    }

    /**
     * Creates the frame texture and its SurfaceTexture holder, the four framebuffers, the preview
     * renderer, the output Surface, and the blur and crop filters. A failure while reading shaders
     * or building the filters is only logged and leaves those filters null.
     */
    private void initResources()
    {
        Log.d(TAG, "initResources");

        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];

        ProgramLinker.checkGlError("onSurfaceCreated - 1");

        inputSurfaceHolder = new SurfaceTextureHolder(textureId);
        inputSurfaceHolder.setOnFrameAvailableListener(this);

        ProgramLinker.checkGlError("onSurfaceCreated - 2");

        GLES20.glBindTexture(inputSurfaceHolder.getTextureTarget(), textureId);
        ProgramLinker.setupSampler(inputSurfaceHolder.getTextureTarget(), 9729, 9728);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        ProgramLinker.checkGlError("onSurfaceCreated - 3");

        outputFbo = new FrameBuffer();
        firstFbo = new FrameBuffer();
        secondFbo = new FrameBuffer();
        thirdFbo = new FrameBuffer();

        textureRenderer = new GlPreviewFilter(inputSurfaceHolder.getTextureTarget());
        textureRenderer.init();

        // A Surface from an earlier setup is released before a new one wraps the new
        // SurfaceTexture.
        if (outputSurface != null)
        {
            outputSurface.release();
        }

        outputSurface = new Surface(inputSurfaceHolder.getSurfaceTexture());

        // The player receives the surface on the main thread; the runnable checks both fields
        // again because release may clear them before it runs.
        if (player != null)
        {
            videoSurfaceRunnable = new Runnable()
            {
                public void run()
                {
                    if (player != null && outputSurface != null)
                    {
                        player.setVideoSurface(outputSurface);
                    }
                }
            };

            runOnMainThread(videoSurfaceRunnable);
        }

        // Camera at z=5 looking at the origin, with Y up.
        Matrix.setLookAtM(cameraMatrix, 0, 0, 0, 5f, 0f, 0f, 0f, 0f, 1f, 0.0f);

        synchronized (this)
        {
            frameAvailable = false;
        }

        GlFilterBase filter = overlayRenderer;
        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);

        ProgramLinker.checkGlError("onSurfaceCreated - 4");

        // The vertex shader is shared by both blur passes; only the fragment shader differs.
        try
        {
            final String vertexShader = RawTextReader.read(
                    context,
                    RawResources.vertex_shader_gaussian);

            final String horizontalFragmentShader = RawTextReader.read(
                    context,
                    RawResources.fragment_shader_gaussian_hor);

            final String verticalFragmentShader = RawTextReader.read(
                    context,
                    RawResources.fragment_shader_gaussian_ver);

            blurHorizontalFilter = new CustomShaderFilter(vertexShader, horizontalFragmentShader);
            blurVerticalFilter = new CustomShaderFilter(vertexShader, verticalFragmentShader);
            cropFilter = new CropBackgroundFilter();
        }
        catch (Throwable e)
        {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Prefers the filter's own image size as its output size and falls back to the given size only
     * when either image dimension is zero or negative.
     */
    private void sizeFilter(final ImageFilter filter, final int endWidth, final int endHeight)
    {
        if (filter.getImageWidth() > 0 && filter.getImageHeight() > 0)
        {
            filter.setOutputSize(filter.getImageWidth(), filter.getImageHeight());
        }
        else
        {
            filter.setOutputSize(endWidth, endHeight);
        }
    }

    /**
     * Destroys the previous group before adopting the new one, then rebuilds outputFilter from it.
     */
    private void applyInputFilter(final GpuImageFilterGroup filter)
    {
        if (inputFilter != null)
        {
            inputFilter.destroy();
            inputFilter = null;
        }

        this.inputFilter = filter;
        updateOutputFilter();
    }

    /**
     * Recomputes targetResolution before the transform, because crop mode scales against it.
     */
    private void applyInputResolution(final FrameSize resolution)
    {
        Log.d(TAG, "BralaTraPlayerRenderer.runSetInputResolution: " + resolution.describe());

        inputResolution = resolution;
        updateOutputResolution();
        updateTransformMatrix();
    }

    /**
     * Builds a fresh group from the input filter's filters, appending the crop filter only for
     * background type 0 and then the extra filter, which comes last. Does nothing until an input
     * filter is set, and destroys the previous group first. It reads outputFbo's size, so
     * initResources must have run.
     */
    private void updateOutputFilter()
    {
        if (inputFilter == null)
        {
            return;
        }

        if (outputFilter != null)
        {
            outputFilter.destroy();
            outputFilter = null;
        }

        outputFilter = new GpuImageFilterGroup(inputFilter.getFilters());

        if (renderConfig.getBackgroundType() == 0)
        {
            outputFilter.addFilter(cropFilter);
        }

        if (extraFilter != null)
        {
            outputFilter.addFilter(extraFilter);
        }

        if (!outputFilter.isInitialized())
        {
            outputFilter.init();
            outputFilter.setImageSize(outputFbo.getWidth(), outputFbo.getHeight());
        }

        sizeFilter(outputFilter, outputFbo.getWidth(), outputFbo.getHeight());
    }

    /**
     * Destroys the previous extra filter, stores the new one (null removes it from the group) and
     * rebuilds outputFilter.
     */
    private void applyExtraFilter(final ImageFilter filter)
    {
        if (extraFilter != null)
        {
            extraFilter.destroy();
        }

        this.extraFilter = filter;
        updateOutputFilter();
    }

    /**
     * Posting is asynchronous, so the runnable may execute after this renderer's fields have
     * changed.
     */
    private void runOnMainThread(final Runnable r)
    {
        if (mainHandler == null)
        {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        mainHandler.post(r);
    }

    /**
     * Runs four passes: the frame drawn with textureMatrix into firstFbo, a horizontal blur into
     * secondFbo, a vertical blur into thirdFbo with the foreground drawn over it using drawMatrix,
     * and outputFilter reading thirdFbo. Errors in the last pass, a null outputFilter included,
     * are logged rather than thrown.
     */
    private void drawWithBlur()
    {
        synchronized (this)
        {
            // Latches at most one new frame; without one, the previous texture content and
            // mvpMatrix are drawn again.
            if (frameAvailable)
            {
                inputSurfaceHolder.updateTexImage();
                inputSurfaceHolder.getTransformMatrix(mvpMatrix);
                frameAvailable = false;
            }
        }

        firstFbo.bind();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        if (renderConfig.hasCropRect())
        {
            textureRenderer.drawWithBuffers(
                    textureId,
                    textureMatrix,
                    mvpMatrix,
                    1.0f,
                    textureBuffer,
                    flipTextureBuffer);
        }
        else
        {
            textureRenderer.draw(textureId, textureMatrix, mvpMatrix, 1.0f);
        }

        firstFbo.unbind();
        GLES20.glFlush();

        secondFbo.bind();
        blurHorizontalFilter.onDraw(firstFbo.getTextureId(), null, null);
        secondFbo.unbind();
        GLES20.glFlush();

        thirdFbo.bind();
        blurVerticalFilter.onDraw(secondFbo.getTextureId(), null, null);

        if (renderConfig.hasCropRect())
        {
            textureRenderer.drawWithBuffers(
                    textureId,
                    drawMatrix,
                    mvpMatrix,
                    1.0f,
                    textureBuffer,
                    flipTextureBuffer);
        }
        else
        {
            textureRenderer.draw(textureId, drawMatrix, mvpMatrix, 1.0f);
        }

        thirdFbo.unbind();
        GLES20.glFlush();

        GLES20.glViewport(0, 0, outputFbo.getWidth(), outputFbo.getHeight());

        try
        {
            outputFilter.onDraw(thirdFbo.getTextureId(), null, null);
        }
        catch (Throwable e)
        {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Draws the latched frame once with drawMatrix into firstFbo, then runs outputFilter on it;
     * with a solid background, the crop filter in that group paints outside the crop region. If
     * outputFilter is null, nothing reaches the target.
     */
    private void drawSimple()
    {
        synchronized (this)
        {
            if (frameAvailable)
            {
                inputSurfaceHolder.updateTexImage();
                inputSurfaceHolder.getTransformMatrix(mvpMatrix);
                frameAvailable = false;
            }
        }

        firstFbo.bind();

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        if (renderConfig.hasCropRect())
        {
            textureRenderer.drawWithBuffers(
                    textureId,
                    drawMatrix,
                    mvpMatrix,
                    1.0f,
                    textureBuffer,
                    flipTextureBuffer);
        }
        else
        {
            textureRenderer.draw(textureId, drawMatrix, mvpMatrix, 1.0f);
        }

        firstFbo.unbind();
        GLES20.glFlush();

        GLES20.glViewport(0, 0, outputFbo.getWidth(), outputFbo.getHeight());
        if (outputFilter != null)
        {
            outputFilter.onDraw(firstFbo.getTextureId(), null, null);
        }
    }

    /**
     * Resets drawMatrix and rebuilds it with updateTransformMatrix on every frame, then renders
     * the way drawSimple does.
     */
    private void drawFrame()
    {
        Matrix.setIdentityM(drawMatrix, 0);

        synchronized (this)
        {
            if (frameAvailable)
            {
                inputSurfaceHolder.updateTexImage();
                inputSurfaceHolder.getTransformMatrix(mvpMatrix);
                frameAvailable = false;
            }
        }

        firstFbo.bind();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        updateTransformMatrix();

        if (renderConfig.hasCropRect())
        {
            textureRenderer.drawWithBuffers(
                    textureId,
                    drawMatrix,
                    mvpMatrix,
                    1.0f,
                    textureBuffer,
                    flipTextureBuffer);
        }
        else
        {
            textureRenderer.draw(textureId, drawMatrix, mvpMatrix, 1.0f);
        }

        firstFbo.unbind();
        GLES20.glFlush();

        GLES20.glViewport(0, 0, outputFbo.getWidth(), outputFbo.getHeight());
        outputFilter.onDraw(firstFbo.getTextureId(), null, null);
    }

    /**
     * Drops the player link and cancels a pending surface hand-off, then releases the overlay, the
     * output group, the frame source and the output Surface; each is nulled afterwards, so a
     * repeated call skips them.
     */
    public void release()
    {
        player = null;

        // removeCallbacks stops a posted hand-off that has not run yet from giving the player a
        // surface after release.
        if (mainHandler != null && videoSurfaceRunnable != null)
        {
            mainHandler.removeCallbacks(videoSurfaceRunnable);
        }

        if (overlayRenderer != null)
        {
            overlayRenderer.release();
            overlayRenderer = null;
        }

        if (outputFilter != null)
        {
            outputFilter.destroy();
            outputFilter = null;
        }

        if (inputSurfaceHolder != null)
        {
            inputSurfaceHolder.release();
            inputSurfaceHolder = null;
        }

        if (outputSurface != null)
        {
            outputSurface.release();
            outputSurface = null;
        }
    }

    /**
     * Frees the GL objects made by initResources before a new set is created, and needs the
     * holder, framebuffers and filters to be non-null. It clears the frame flag first so no draw
     * latches a frame from the holder being released.
     */
    private void releaseResources()
    {
        Log.d(TAG, "releaseResources");

        synchronized (this)
        {
            frameAvailable = false;
        }

        if (outputSurface != null)
        {
            outputSurface.release();
            outputSurface = null;
        }

        // The texture is unbound before it is deleted.
        GLES20.glBindTexture(inputSurfaceHolder.getTextureTarget(), 0);

        if (textureId >= 0)
        {
            int[] textures = new int[1];
            textures[0] = textureId;

            GLES20.glDeleteTextures(1, textures, 0);

            textureId = -1;
        }

        inputSurfaceHolder.release();
        inputSurfaceHolder = null;

        outputFbo.release();
        outputFbo = null;

        firstFbo.release();
        firstFbo = null;

        secondFbo.release();
        secondFbo = null;

        thirdFbo.release();
        thirdFbo = null;

        textureRenderer.release();
        textureRenderer = null;

        blurHorizontalFilter.destroy();
        blurHorizontalFilter = null;

        blurVerticalFilter.destroy();
        blurVerticalFilter = null;

        cropFilter.destroy();
        cropFilter = null;

        if (inputFilter != null)
        {
            inputFilter.destroy();
        }
    }
}
