package app.gl.filter;

import android.opengl.GLES20;

import gpuimage.filter.ProgramLinker;

import java.util.HashMap;

/**
 * Base GL filter holding a shader program, a full-screen quad vertex buffer and a cache of
 * attribute and uniform locations.
 */
public class GlFilterBase {
    // Vertex buffer
    public static final float[] quadVertices = {
            // X, Y, Z, U, V
            -1.0f, 1.0f, 0f, 0f, 1f,
            1.0f, 1.0f, 0f, 1f, 1f,
            -1.0f, -1.0f, 0f, 0f, 0f,
            1.0f, -1.0f, 0f, 1f, 0f,
    };

    /**
     * Locations belong to the linked program, so release() clears this cache together with the
     * program.
     */
    public final HashMap<String, Integer> locationCache = new HashMap<>();

    public int program;
    public int vertexBuffer;

    public final String vertexShaderSource;
    public final String fragmentShaderSource;

    public GlFilterBase(String vertexShaderSrc, String fragShaderSrc) {
        vertexShaderSource = vertexShaderSrc;
        fragmentShaderSource = fragShaderSrc;
    }

    /**
     * Get and cache the attribute or uniform location of the given {@code key}.
     *
     * @param key the key of the location.
     * @return the location.
     */
    public final int findLocation(final String key) {
        Integer _cached = locationCache.get(key);
        if (_cached != null)
            return _cached;
        // A name is looked up as an attribute first and as a uniform only if that fails. A name
        // the shader compiler dropped as unused also yields -1, so it throws here.
        int _location = GLES20.glGetAttribLocation(program, key);
        if (_location == -1)
            _location = GLES20.glGetUniformLocation(program, key);
        if (_location == -1)
            throw new IllegalStateException("Could not get attrib or uniform location for " + key);
        // Only successful lookups are cached, so a failed key is queried again on each call.
        locationCache.put(key, _location);
        return _location;
    }

    public final int getVertexBuffer() {
        return vertexBuffer;
    }

    /**
     * Release OpenGL resources.
     */
    public void release() {
        GLES20.glDeleteProgram(program);
        program = 0;
        GLES20.glDeleteBuffers(1, new int[]{vertexBuffer}, 0);
        vertexBuffer = 0;
        locationCache.clear();
    }

    /**
     * Initialize the filter. This method should be called on an OpenGLES thread.
     */
    public void init() {
        // Releasing first lets init() run again without leaking the old program and buffer. On the
        // first call both ids are 0, which the GL delete calls ignore.
        release();
        program = ProgramLinker.createProgram(vertexShaderSource, fragmentShaderSource);
        vertexBuffer = ProgramLinker.createVertexBuffer(quadVertices);
    }

    /**
     * Use this filter program.
     */
    public final void useProgram() {
        GLES20.glUseProgram(program);
    }

    public void onSizeChanged(int width, int height) {
    }
}
