/*
 * GLSurfaceView uses this factory on its GL thread to create and destroy its contexts; the created
 * contexts request client version 2, which fits the ES 2 configs picked by ConfigChooser.
 */
package app.render;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Creates OpenGL ES 2.0 contexts for the player's surface.
 */
public class ContextFactory implements GLSurfaceView.EGLContextFactory {
    /**
     * EGL10 lacks this attribute name, so it is declared here for the context attribute list.
     */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        // Asks for client version 2; without this attribute EGL creates a version 1 context and ES
        // 2 calls would fail.
        int[] attributes = {EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
        // EGL_NO_CONTEXT as the share argument means no objects are shared with any other context.
        return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attributes);
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        // Deleting the context also frees the GL objects that only it held.
        egl.eglDestroyContext(display, context);
    }
}
