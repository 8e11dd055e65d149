/*
 * Sets up EGL on the default display, with a GLES 2 context and a window surface bound to the
 * given Surface, all in the constructor, which throws if any step fails. For each frame, callers
 * make it current, draw, stamp the frame with setPresentationTime and swap buffers to hand it
 * over. Release tears the EGL objects down and also releases the Surface it was given.
 */
package app.media.transcode;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

import com.quavavio.utils.VideoEngineException;

/**
 * An EGL window surface over an encoder's input Surface: GL draws made while it is current become
 * the encoder's input frames, stamped with setPresentationTime.
 */
public class EncoderSurface {
    /**
     * Attribute key placed in the config list with value 1, so that only a recordable config is
     * chosen.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLContext context = EGL14.EGL_NO_CONTEXT;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    private Surface surface;

    public EncoderSurface(Surface surface) throws VideoEngineException {
        if (surface == null) {
            throw new VideoEngineException("EncoderSurface: no input surface");
        }
        this.surface = surface;
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        // eglInitialize writes the major and minor versions into slots 0 and 1 of this array.
        int[] version = new int[2];
        if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw new VideoEngineException("EncoderSurface: no EGL display");
        }
        int[] attribs = {
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE
        };
        // Only one matching config is asked for and used; a numConfigs of zero means none matched.
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        if (!EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, numConfigs, 0) || numConfigs[0] == 0) {
            throw new VideoEngineException("EncoderSurface: no recordable EGL config");
        }
        int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
        // The window surface wraps the Surface passed in, so frames drawn here reach whatever
        // reads that Surface.
        eglSurface = EGL14.eglCreateWindowSurface(display, configs[0], surface, new int[]{EGL14.EGL_NONE}, 0);
        if (context == EGL14.EGL_NO_CONTEXT || eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new VideoEngineException("EncoderSurface: EGL context or surface failed");
        }
    }

    /**
     * Must run on the drawing thread before any GL call, because EGL binds the context to the
     * calling thread.
     */
    public void makeCurrent() {
        EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context);
    }

    public boolean swapBuffers() {
        return EGL14.eglSwapBuffers(display, eglSurface);
    }

    /**
     * Applies to the next frame passed to swapBuffers, and the value is in nanoseconds, not
     * microseconds.
     */
    public void setPresentationTime(long nanoseconds) {
        EGLExt.eglPresentationTimeANDROID(display, eglSurface, nanoseconds);
    }

    /**
     * Unbinds first so that the surface and context can be destroyed; the fields are then reset to
     * the EGL no-values, so a second call skips the EGL teardown and the Surface release.
     */
    public void release() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(display, eglSurface);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(display);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
        eglSurface = EGL14.EGL_NO_SURFACE;
    }
}
