/*
 * GLSurfaceView calls this chooser on its GL thread before the context exists; the choice must
 * match the ES 2 contexts that ContextFactory creates.
 */
package app.render;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Picks an RGBA 8888 configuration that can render OpenGL ES 2.0, without depth or stencil.
 */
public class ConfigChooser implements GLSurfaceView.EGLConfigChooser {
    /**
     * EGL10 has no constant for the ES 2 renderable bit, so it is declared here.
     */
    private static final int EGL_OPENGL_ES2_BIT = 4;

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        // Attribute and value pairs ending with EGL_NONE; the sizes are minimums, so the returned
        // config is the first match in EGL's own ordering.
        int[] attributes = {
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
        };
        int[] count = new int[1];
        // Room for a single config, so eglChooseConfig returns at most the first match.
        EGLConfig[] configs = new EGLConfig[1];
        // A failed call or zero matches throws on the GL thread, which ends rendering instead of
        // continuing with a null config.
        if (!egl.eglChooseConfig(display, attributes, configs, 1, count) || count[0] == 0) {
            throw new IllegalArgumentException("No RGBA 8888 OpenGL ES 2.0 configuration");
        }
        return configs[0];
    }
}
