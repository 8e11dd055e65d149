/*
 * Static helpers for the filters. loadProgram compiles both shaders through loadShader, links them
 * and deletes the shader objects, returning 0 on any failure. createFloatBuffer makes the direct
 * buffers that hold vertex and texture coordinates, and createVertexBuffer uploads the same data
 * into a GL buffer. setupSampler configures the currently bound texture, and checkGlError and
 * logMatrix only log.
 */
package gpuimage.filter;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

/**
 * GL helpers shared by the filters: shader programs, vertex buffers, samplers and error checks.
 * All of them need a current GL context.
 */
public class ProgramLinker {
    public static final String TAG = "ProgramLinker";

    /**
     * Compiles and links the two shaders. Returns 0 when either fails; the failure is logged.
     */
    public static int loadProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        // loadShader returns 0 on a compile error, and that error has already been logged.
        if (vertexShader == 0) {
            return 0;
        }
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (fragmentShader == 0) {
            // The vertex shader compiled but can't be used, so it is deleted rather than left
            // behind.
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // The shaders are no longer needed once linked (or once linking failed).
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        // Any status but GL_TRUE is failure; the program's info log is read before the program is
        // deleted.
        if (status[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "Could not link program: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    /**
     * Same result as loadProgram.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        return loadProgram(vertexSource, fragmentSource);
    }

    /**
     * Returns the shader id, or 0 after logging the compile log; the type appears in the log as
     * its raw integer.
     */
    public static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e(TAG, "Could not compile shader " + type + ": " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /**
     * Uploads the floats into a new GL_ARRAY_BUFFER and returns its id; the binding is cleared
     * afterwards.
     */
    public static int createVertexBuffer(float[] data) {
        int[] ids = new int[1];
        GLES20.glGenBuffers(1, ids, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, ids[0]);
        FloatBuffer buffer = createFloatBuffer(data);
        // The size is in bytes, four per float.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, data.length * 4, buffer, GLES20.GL_STATIC_DRAW);
        // Unbinding keeps later array-buffer calls from changing this buffer.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        return ids[0];
    }

    public static FloatBuffer createFloatBuffer(float[] data) {
        // GL reads the data outside the Java heap, so the buffer must be direct and in native byte
        // order; position goes back to 0 so reads start at the first float.
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(data).position(0);
        return buffer;
    }

    /**
     * Sets min/mag filters and clamps both wrap modes of the texture bound to target.
     */
    public static void setupSampler(int target, int minFilter, int magFilter) {
        // The filter constants pass as floats; the float form of glTexParameter accepts these enum
        // values.
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    /**
     * Logs the pending GL error, if any, with the given operation name.
     */
    public static void checkGlError(String op) {
        // glGetError returns and clears one error flag, so each call logs at most one error.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e(TAG, op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    public static void logMatrix(String title, float[] matrix) {
        Log.d(TAG, title + Arrays.toString(matrix));
    }
}
