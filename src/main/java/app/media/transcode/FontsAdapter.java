/*
 * Builds a BralaTraRenderer from the clip's source info, the input and output sizes and the
 * config's filters, registering itself as the frame listener, and exposes the renderer's Surface
 * for the video decoder to draw into. A frame arriving on another thread sets a flag under
 * frameLock. prepare waits on that flag; then setTimestamp draws into whichever EGL surface is
 * current, or skipFrame consumes the frame without output. Each frame needs prepare before
 * setTimestamp, and release frees the renderer.
 */
package app.media.transcode;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import app.render.BralaTraRenderer;
import app.util.FrameSize;
import app.video.settings.VideoSource;
import com.quavavio.utils.VideoEngineException;
import media.config.EncoderConfig;

/**
 * The export's frame renderer: the decoder draws into its Surface, and each frame is drawn with
 * the clip's canvas settings, the edit's filters and the overlay (stickers and watermark) into the
 * encoder surface that is current. Drawing is the preview's renderer, built for a context.
 */
public class FontsAdapter implements SurfaceTexture.OnFrameAvailableListener {
    /**
     * Upper bound on one wait for a frame; once it passes, prepare returns as if the frame had
     * arrived.
     */
    private static final long FRAME_TIMEOUT_MS = 2500;

    private final Object frameLock = new Object();
    private boolean frameAvailable = false;
    private BralaTraRenderer renderer;

    public FontsAdapter(Context context, VideoSource source, FrameSize originalSize, EncoderConfig config) throws VideoEngineException {
        Size outputSize = config.getSize().getOutputSize();
        BralaTraRenderer.Builder builder = new BralaTraRenderer.Builder()
            .setContext(context)
            .setInputResolution(originalSize)
            .setTargetResolution(new FrameSize(outputSize))
            .setRenderConfig(source.getSourceInfo())
            .setExtraFilter(config.getFormat())
            .setFrameAvailableListener(this);
        // Preview filters are added only when the config carries a surface setting.
        if (config.getSurface() != null) {
            builder.setInputFilter(config.getSurface().getPreviewFilters());
        }
        renderer = builder.build();
        if (renderer == null || renderer.getOutputSurfaceHandle() == null) {
            throw new VideoEngineException("FontsAdapter: renderer could not be built");
        }
    }

    public Surface getSurface() {
        return renderer.getOutputSurfaceHandle();
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (frameLock) {
            frameAvailable = true;
            frameLock.notifyAll();
        }
    }

    /** Waits for the decoder's frame to reach the texture. */
    public void prepare() {
        synchronized (frameLock) {
            long deadline = System.currentTimeMillis() + FRAME_TIMEOUT_MS;
            // The loop absorbs spurious wakeups, and the remaining time is recomputed each round:
            // with a 2500 ms budget, after 900 ms of waiting, the next wait is 1600 ms.
            while (!frameAvailable && System.currentTimeMillis() < deadline) {
                try {
                    frameLock.wait(deadline - System.currentTimeMillis());
                } catch (InterruptedException e) {
                    // Restores the interrupt status and returns without clearing the flag.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            // Cleared, even after a timeout, so that the next prepare waits for a new frame.
            frameAvailable = false;
        }
    }

    /** Draws the current frame as it shows at the given output time. */
    public void setTimestamp(long timestampUs) {
        renderer.onDrawFrame(timestampUs);
    }

    /** Takes the frame off the texture without drawing it to the output. */
    public void skipFrame() {
        prepare();
        renderer.onDrawFrame(-1);
    }

    public void release() {
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
    }
}
