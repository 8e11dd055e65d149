/*
 * Adapts GLSurfaceView's renderer callbacks to abstract methods without the GL10 handle; all three
 * run on the GL thread. The final overrides hand subclasses only the config, the size or a frame
 * time, and they share the task queue.
 */
package app.render;

import android.opengl.GLSurfaceView;

import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GLSurfaceView renderer with a queue of tasks that the subclass runs on the GL thread. Each frame
 * is drawn with the time it is drawn at, in nanoseconds.
 */
public abstract class BaseRenderer implements GLSurfaceView.Renderer {
    /**
     * The queue has no locking of its own, and nothing here drains it; any locking is left to the
     * code that fills and empties it.
     */
    protected final Queue<Runnable> runOnDrawQueue = new LinkedList<>();

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        onSurfaceCreated(config);
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        onSurfaceChanged(width, height);
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        // System.nanoTime is monotonic and not wall-clock time, so frame timestamps are useful
        // only for differences.
        onDrawFrame(System.nanoTime());
    }

    public abstract void onSurfaceCreated(EGLConfig config);

    public abstract void onSurfaceChanged(int width, int height);

    public abstract void onDrawFrame(long timestamp);
}
