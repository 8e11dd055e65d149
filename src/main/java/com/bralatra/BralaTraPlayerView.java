/*
 * Connects an ExoPlayer to a GL-rendered video surface and keeps the surrounding content frame
 * sized to the output canvas. setPlayer registers this view as the player's video listener,
 * creates the GLSurfaceView inside the content frame on first use, and binds one renderer to it.
 * Video size events and output canvas settings feed aspect ratios to the content frame, while the
 * other settings go to the renderer. releaseRenderer clears the renderer on the GL thread, and a
 * later resume then rebuilds the surface and renderer.
 */
package com.bralatra;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.media.canvas.OutputCanvasSettings;
import app.media.canvas.SourceCanvasSettings;
import app.render.ConfigChooser;
import app.render.ContextFactory;
import app.render.BralaTraRenderer;
import app.render.Layouts;
import app.render.ResizeMode;
import app.render.ViewIds;
import app.util.FrameSize;
import gpuimage.filter.GpuImageFilterGroup;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.video.VideoListener;

/**
 * Player view that draws video through a GLSurfaceView and an BralaTraRenderer inside an
 * AspectRatioFrameLayout. The renderer-backed setters require setPlayer to have run first, since
 * renderer is created there.
 */
public class BralaTraPlayerView extends FrameLayout implements VideoListener {

  public static final String TAG = BralaTraPlayerView.class.getSimpleName();

  /**
   * Only its initial 0 is used, pushed to the content frame in the constructor; setResizeMode
   * writes to the content frame, not here.
   */
  public int resizeMode = 0;
  public GLSurfaceView surfaceView = null;
  public FrameLayout overlayFrameLayout;
  public SimpleExoPlayer player;
  /**
   * -1 is never a real ratio, so the first setAspectRatio call with any positive value differs by
   * more than 1e-6 and is applied.
   */
  public float aspectRatio = -1;
  public BralaTraRenderer renderer;
  public final AspectRatioFrameLayout contentFrame;
    public BralaTraPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(Layouts.bralatra_player_view, this);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        overlayFrameLayout = (FrameLayout) findViewById(ViewIds.exo_overlay);
        contentFrame = (AspectRatioFrameLayout) findViewById(ViewIds.exo_content_frame);
        // Overrides any resize_mode the content frame read from its layout attributes with 0.
        contentFrame.setResizeMode(resizeMode);
        contentFrame.setSizeChangeListener(new AspectRatioFrameLayout.SizeChangeListener() {
            @Override
            public void onSizeChanged(int w, int h) {
                Log.d("BralaTra", "BralaTraPlayerView.onSizeChanged, w: " + w + " h: " + h);
            }
        });
    }

    public BralaTraPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BralaTraPlayerView setPlayer(SimpleExoPlayer newPlayer) {
        Log.d(TAG, " BralaTraPlayerView.setSimpleExoPlayer");
        // Passing a different player releases the old one here; passing the same player keeps it.
        if (player != null && player != newPlayer) {
            player.release();
            player = null;
        }
        player = newPlayer;
        player.addVideoListener(this);
        if (surfaceView == null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            surfaceView = new GLSurfaceView(getContext());
            surfaceView.setLayoutParams(params);
            // Index 0 puts the surface first among the frame's children, so it draws behind any
            // later ones.
            contentFrame.addView(surfaceView, 0);

            // GLSurfaceView needs the EGL factory and config chooser set before setRenderer.
            surfaceView.setEGLContextFactory(new ContextFactory());
            surfaceView.setEGLConfigChooser(new ConfigChooser());
        }
        // One renderer serves all later players; only setRenderer(this, null) from releaseRenderer
        // makes a new one possible.
        if (renderer == null) {
            renderer = new BralaTraRenderer(BralaTraPlayerView.this);
            surfaceView.setRenderer(renderer);
        }
        renderer.setPlayer(newPlayer);
        return this;
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Log.d(TAG, "BralaTraPlayerView.onSurfaceSizeChanged");
        requestRender();
    }

    public void setPlayerScaleType(app.render.ResizeMode scaleType) {
        // Fit width maps to mode 1 and fit height to mode 2; any other value leaves the mode
        // unchanged, though a layout is still requested.
        if (scaleType == ResizeMode.RESIZE_FIT_WIDTH) {
           setResizeMode(1);
        } else if (scaleType == ResizeMode.RESIZE_FIT_HEIGHT) {
            setResizeMode(2);
        }
        requestLayout();
    }

    public void setInputResolution(FrameSize size) {
        renderer.setInputResolution(size);
    }

    public void setOutputResolution(FrameSize size) {
        renderer.setTargetResolution(size);
    }

    public void setGPUImageFilter(GpuImageFilterGroup gpuImageFilter) {
        renderer.setOutputFilter(gpuImageFilter);
    }

    public void setSourceCanvasSettings(SourceCanvasSettings sourceCanvasSettings) {
        renderer.setRenderConfig(sourceCanvasSettings);
        requestRender();
    }

    public void setOutputCanvasSettings(OutputCanvasSettings outputCanvasSettings) {
        // The canvas ratio reaches the content frame before the renderer gets the settings, so
        // layout and rendering use the same ratio.
        setAspectRatio(outputCanvasSettings.getAspectRatio().getRatio());
        renderer.setSizeCalculator(outputCanvasSettings);
        requestRender();
    }

    @Override
    public void onVideoSizeChanged(final int width, final int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Log.d(TAG, " BralaTraPlayerView.onVideoSizeChanged width = " + width + " height = " + height
                + " unappliedRotationDegrees = " + unappliedRotationDegrees + " pixelWidthHeightRatio = " + pixelWidthHeightRatio);
        // The ratio accounts for non-square pixels: 1440x1080 with pixel ratio 1.333 gives
        // 1440*1.333/1080 ≈ 1.78; a zero width or height falls back to 1.
        float videoAspectRatio = (height == 0 || width == 0) ? 1 : (width * pixelWidthHeightRatio) / height;
        if (contentFrame == null) {
            return;
        }
        contentFrame.setVideoAspectRatio(videoAspectRatio);
        requestRender();

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    /**
     * Does nothing until setPlayer has created the surface.
     */
    public void requestRender() {
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    /**
     * queueEvent runs the Runnable on the GL thread, where the renderer's context is current.
     */
    public void queueRendererEvent(Runnable r) {
        if (surfaceView != null) {
            surfaceView.queueEvent(r);
        }
    }

    public void resume() {
        if (renderer == null) {
            // GLSurfaceView accepts setRenderer only once, so a fresh surface replaces the old one.
            ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
            contentFrame.removeView(surfaceView);
            surfaceView = new GLSurfaceView(getContext());
            surfaceView.setLayoutParams(params);
            contentFrame.addView(surfaceView, 0);
            surfaceView.setEGLContextFactory(new ContextFactory());
            surfaceView.setEGLConfigChooser(new ConfigChooser());
            renderer = new BralaTraRenderer(BralaTraPlayerView.this);
            surfaceView.setRenderer(renderer);
        }
        // Restarts the GL thread paused by release.
        surfaceView.onResume();
    }

    /**
     * Pauses the GL thread and detaches the listener; the player itself is not released here.
     */
    public void release() {
        surfaceView.onPause();
        player.removeVideoListener(this);
        player = null;

    }

    public void releaseRenderer() {
        // Release runs on the GL thread so the renderer can free GL resources while its context is
        // current; clearing the field afterwards is what makes resume rebuild the surface.
        queueRendererEvent(new Runnable() {
            @Override
            public void run() {
                BralaTraRenderer renderer = getRenderer(BralaTraPlayerView.this);
                renderer.release();
                setRenderer(BralaTraPlayerView.this, null);
            }
        });
    }

    /**
     * Static accessors let the anonymous Runnable in releaseRenderer read and clear the field
     * through the view.
     */
    public static BralaTraRenderer getRenderer(BralaTraPlayerView view) {
        return view.renderer;
    }

    public static BralaTraRenderer setRenderer(BralaTraPlayerView view, BralaTraRenderer renderer) {
        view.renderer = renderer;
        return renderer;
    }

    private void setAspectRatio(float newRatio) {
        // The 1e-6 tolerance skips relayout for ratios that differ only by float noise, e.g. 16/9
        // computed twice.
        if (Math.abs(aspectRatio - newRatio) > 1e-6) {
            aspectRatio = newRatio;
            contentFrame.setCanvasAspectRatio(newRatio);



        }
    }

    public int getResizeMode() {
        Assertions.checkState(contentFrame != null);
        return contentFrame.getResizeMode();
    }

    /**
     * Only the content frame's mode changes, and getResizeMode reads it back from there.
     */
    public void setResizeMode(int resizeMode) {
        Assertions.checkState(contentFrame != null);
        contentFrame.setResizeMode(resizeMode);
    }

    public FrameLayout getOverlayFrameLayout() {
        return overlayFrameLayout;
    }
}
