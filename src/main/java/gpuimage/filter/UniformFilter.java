/*
 * Keeps each float or int shader setting in a map by uniform name and sends it to GL through
 * upload. A set stores a copy and then uploads it, but upload does nothing until the filter is
 * initialised. onInitialized then replays every stored value in the order the names were first
 * set. saveState writes the map into a Bundle, and restoreState feeds it back through setFloat, so
 * restored values take the same path as new ones.
 */
package gpuimage.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A filter whose settings are float uniforms of its shader, kept by uniform name. A value set
 * before the filter is set up waits and is uploaded once it is; every value is saved with the
 * filter, so a restored or copied filter looks the same.
 */
public class UniformFilter extends ImageFilter {
    /**
     * Bundle keys are this prefix plus the map key, e.g. "GPUImageFilter.uniform.amplitude";
     * restoreState picks out exactly the keys that start with it.
     */
    public static final String KEY_PREFIX = "GPUImageFilter.uniform.";

    /**
     * Insertion-ordered, so replays and saves follow the order names were first set; setting a
     * name again replaces its value but keeps its place.
     */
    public final Map<String, float[]> uniforms = new LinkedHashMap<>();

    public UniformFilter(String fragmentShader) {
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }

    public UniformFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    /**
     * Passes each vertex position through unchanged and hands the texture coordinate's x and y to
     * the fragment shader as textureCoordinate.
     */
    public static final String NO_FILTER_VERTEX_SHADER = "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}";

    /**
     * Both the stored and the uploaded array are clones, so the caller may reuse its own array
     * afterwards without changing either.
     */
    public final void setFloat(String name, float... value) {
        uniforms.put(name, value.clone());
        upload(name, value.clone());
    }

    /**
     * An int uniform (a sampler index or a loop count) is kept with the floats and uploaded as an
     * int.
     */
    public final void setInt(String name, int value) {
        // Stored as a one-element float array under "int:" plus the name, e.g. setInt("loops", 3)
        // keeps "int:loops" → {3.0}; the float holds an int exactly only up to 2^24 in magnitude.
        setFloat(INT_MARK + name, value);
    }

    public static final String INT_MARK = "int:";

    public final float getFloat(String name) {
        float[] value = uniforms.get(name);
        // A missing name reads as 0; for a vector or matrix only the first component is returned.
        return value == null ? 0.0f : value[0];
    }

    public final float[] getFloats(String name) {
        // Returns the stored array itself, not a copy, or null when the name was never set.
        return uniforms.get(name);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Values set before initialisation were skipped by upload, so they are sent here, once
        // isInitialized holds.
        for (Map.Entry<String, float[]> entry : uniforms.entrySet()) {
            upload(entry.getKey(), entry.getValue());
        }
    }

    public final void upload(final String name, final float[] value) {
        // Nothing is queued before initialisation; the value still sits in the map for
        // onInitialized to send.
        if (!isInitialized()) {
            return;
        }
        // The GL calls are handed to runOnDraw rather than made here, and the location is looked
        // up when the runnable runs, from whatever getProgramId returns then.
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                if (name.startsWith(INT_MARK)) {
                    // The mark is stripped to get the shader's uniform name, and the first float
                    // is truncated to an int.
                    GLES20.glUniform1i(GLES20.glGetUniformLocation(getProgramId(), name.substring(INT_MARK.length())), (int) value[0]);
                    return;
                }
                // A name absent from the shader gives location -1, which GL ignores in the calls
                // below.
                int location = GLES20.glGetUniformLocation(getProgramId(), name);
                // The array length picks the uniform type: 1 to 4 give float and vec2 to vec4, 9 a
                // 3×3 and 16 a 4×4 matrix passed untransposed; any other length sends nothing.
                switch (value.length) {
                    case 1:
                        GLES20.glUniform1f(location, value[0]);
                        break;
                    case 2:
                        GLES20.glUniform2fv(location, 1, value, 0);
                        break;
                    case 3:
                        GLES20.glUniform3fv(location, 1, value, 0);
                        break;
                    case 4:
                        GLES20.glUniform4fv(location, 1, value, 0);
                        break;
                    case 9:
                        GLES20.glUniformMatrix3fv(location, 1, false, value, 0);
                        break;
                    case 16:
                        GLES20.glUniformMatrix4fv(location, 1, false, value, 0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        for (Map.Entry<String, float[]> entry : uniforms.entrySet()) {
            // Int settings keep their mark in the key, e.g. "GPUImageFilter.uniform.int:loops", so
            // they come back as ints.
            bundle.putFloatArray(KEY_PREFIX + entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void restoreState(Context context, Bundle bundle) {
        super.restoreState(context, bundle);
        // Goes through setFloat, so restored values replace any defaults a subclass constructor
        // set and are uploaded at once if the filter is already initialised.
        for (String key : bundle.keySet()) {
            if (key.startsWith(KEY_PREFIX)) {
                float[] value = bundle.getFloatArray(key);
                if (value != null) {
                    setFloat(key.substring(KEY_PREFIX.length()), value);
                }
            }
        }
    }
}
