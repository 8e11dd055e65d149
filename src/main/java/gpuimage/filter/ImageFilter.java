/*
 * Base GPU filter that compiles a vertex/fragment shader pair, draws one textured quad with it,
 * and saves its settings to a Bundle. Any thread can queue uniform updates through runOnDraw;
 * onDraw drains that queue on the GL thread after selecting the program, so the updates land on
 * this program. The lifecycle is init (onInit, then onInitialized), repeated onDraw, then destroy.
 * Persistence goes through saveState and restoreState, while createFromBundle and copy rebuild a
 * filter by class name without any GL state.
 */
package gpuimage.filter;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.os.Bundle;
import android.util.Log;

import app.gpuimage.registry.FilterRegistry;
import app.util.CrashlyticsWrapper;
import persist.bundle.Persistable;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.LinkedList;

public class ImageFilter implements Persistable {

    /**
     * Four interleaved vertices of five floats each (x, y, z, u, v), giving a 20-byte stride;
     * drawn as a triangle strip they cover clip space from -1 to 1 with texture coordinates 0 to
     * 1.
     */
    public static final float[] cubeVertices = new float[]{
        -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
        1.0f, -1.0f, 0.0f, 1.0f, 0.0f,
        -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
        1.0f, 1.0f, 0.0f, 1.0f, 1.0f
    };

    public int programId;
    public int positionLocation;
    public int textureLocation;
    public int texCoordLocation;

    public int timeLocation;
    public int flipLocation;

    public int vertexBufferId;

    /**
     * Set by onInit and again by init, and cleared by destroy; while it is false, onDraw drains
     * queued tasks but draws nothing.
     */
    public boolean initialized;

    public int outputWidth;
    public int outputHeight;

    /**
     * Reference point for the iGlobalTime value that onDraw uploads.
     */
    public final long createdAtMs = System.currentTimeMillis();
    /**
     * Together with endTimeMs, a default of -1 and Float.MAX_VALUE puts every later time inside
     * the filter's range.
     */
    public float startTimeMs = -1.0f;
    public float endTimeMs = Float.MAX_VALUE;

    public int imageWidth = -1;
    public int imageHeight = -1;

    /**
     * A one-shot flag: onDraw uploads it as 1 or -1 and then clears it, so it must be set again
     * before every frame that needs flipping.
     */
    public boolean flipVertical = false;

    /**
     * Guarded by its own monitor; filled by runOnDraw and drained in FIFO order by
     * runPendingOnDrawTasks.
     */
    public final LinkedList<Runnable> pendingTasks = new LinkedList<Runnable>();

    public final String vertexShader;
    public final String fragmentShader;

    public String name = null;
    public boolean inTimeRange = true;
    public boolean applied = false;

    public boolean timingAdjusted = false;

    /**
     * Returns null when the "classname" key is missing, the registry has no class for it, or
     * instantiation fails; each failure is recorded through CrashlyticsWrapper instead of being
     * thrown.
     */
    public static ImageFilter createFromBundle(Bundle bundle) {
        ImageFilter result = null;
        String classBundle = bundle.getString("classname");
        if (classBundle == null) {
            Log.e("GPUImageFilter", "createFromBundle cannot find classBundle!");
            CrashlyticsWrapper.recordException(new ClassNotFoundException());
        } else {
            Class cls = FilterRegistry.getInstance().findClass(classBundle);
            try {
                if (cls == null) {
                    CrashlyticsWrapper.recordException(new NullPointerException("Cannot find class for bundle name: " + classBundle));
                } else {
                    // Needs a public no-arg constructor; a failed cast also lands in the catch
                    // below.
                    result = ((ImageFilter) cls.newInstance());
                }
            } catch (Throwable t) {
                CrashlyticsWrapper.recordException(t);
            }

        }

        if (result != null) {
            // The context is null here, which the base restoreState tolerates because it never
            // reads it.
            result.restoreState(null, bundle);
        }
        return result;
    }

    /**
     * The default sources just copy the input texture to the output unchanged.
     */
    public ImageFilter() {
        this("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
    }

    public ImageFilter(final String vertexShader, final String fragmentShader) {
        new HashMap<>();
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    @Override
    public void saveState(Bundle bundle) {
        // Writes the same keys that restoreState reads back. GL ids, shader sources, flipVertical
        // and inTimeRange are not saved.
        bundle.putString("classname", getPersistName());
        bundle.putInt("GPUImageFilter.mOutputWidth", outputWidth);
        bundle.putInt("GPUImageFilter.mOutputHeight", outputHeight);
        bundle.putInt("GPUImageFilter.mImageWidth", imageWidth);
        bundle.putInt("GPUImageFilter.mImageHeight", imageHeight);
        bundle.putFloat("GPUImageFilter.filterStartTimeMs", this.startTimeMs);
        bundle.putFloat("GPUImageFilter.filterEndTimeMs", this.endTimeMs);
        bundle.putBoolean("GPUImageFilter.applied", this.applied);
        bundle.putBoolean("GPUImageFilter.timingAdjusted", this.timingAdjusted);
        if (name != null) {
            bundle.putString("GPUImageFilter.name", this.name);
        }
    }

    /**
     * Runs tasks while holding the queue lock, so callers of runOnDraw on other threads block
     * until the drain ends. A task that queues another task from inside run re-enters the lock and
     * gets it executed in the same loop. When a task throws, it has already been removed and the
     * tasks behind it wait for the next call.
     */
    public void runPendingOnDrawTasks() {
        synchronized (pendingTasks) {
            while (!pendingTasks.isEmpty()) {
                try {
                    pendingTasks.removeFirst().run();
                } catch (Throwable t) {
                    Log.e("Gpuimage", "runPendingOnDrawTasks, " + t.toString());
                    break;
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    public void setApplied(boolean apply) {
        applied = apply;
    }

    public boolean isTimingAdjusted() {
        return timingAdjusted;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public synchronized void setTimestamp(long timestamp) {
    }

    /**
     * Both time setters mark timingAdjusted, which is also persisted.
     */
    public void setEndTimeMs(float endTimeMs) {
        this.endTimeMs = endTimeMs;
        timingAdjusted = true;
    }

    public void setStartTimeMs(float startTimeMs) {
        this.startTimeMs = startTimeMs;
        timingAdjusted = true;
    }

    public void setFlipVertical(boolean flip) {
        flipVertical = flip;
    }

    /**
     * Uniform setters only queue the GL call; it runs on the next onDraw after glUseProgram, so
     * the value goes to this filter's program.
     */
    public void setUniform1f(final int loc, final float value) {
        runOnDraw(new Runnable() {

            @Override
            public void run() {
                GLES20.glUniform1f(loc, value);
            }
        });
    }

    /**
     * The closure captures the array reference, so changes made to the array before the next draw
     * are what GL receives.
     */
    public void setUniform2fv(final int loc, final float[] value) {
        runOnDraw(new Runnable() {

            @Override
            public void run() {
                GLES20.glUniform2fv(loc, 1, FloatBuffer.wrap(value));
            }
        });
    }

    public void setUniform3fv(final int loc, final float[] value) {
        runOnDraw(new Runnable() {

            @Override
            public void run() {
                GLES20.glUniform3fv(loc, 1, FloatBuffer.wrap(value));
            }
        });
    }

    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    public void setUniform1i(final int loc, final int value) {
        runOnDraw(new Runnable() {

            @Override
            public void run() {
                GLES20.glUniform1i(loc, value);
            }
        });
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(programId);

        // Despite the name, this is in seconds: 2500 ms after creation it uploads 2.5.
        float timeMs = (System.currentTimeMillis() - createdAtMs) / 1000.0f;
        GLES20.glUniform1f(timeLocation, timeMs);
        GLES20.glUniform1f(flipLocation, flipVertical ? 1 : -1);
        flipVertical = false;

        // Queued tasks drain even before initialization; the early return below then skips
        // drawing.
        runPendingOnDrawTasks();

        if (!initialized) {
            return;
        }

        // Client-side arrays supply two floats per vertex, and a non-null cubeBuffer requires a
        // non-null textureBuffer. The else branch reads the VBO built from cubeVertices: three
        // position floats at offset 0 and texture coordinates at byte offset 12, with a 20-byte
        // stride.
        if (cubeBuffer != null) {
            cubeBuffer.position(0);
            GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
            GLES20.glEnableVertexAttribArray(positionLocation);
            textureBuffer.position(0);
            GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
            GLES20.glEnableVertexAttribArray(texCoordLocation);
        } else {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
            GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 5 * 4, 0);
            GLES20.glEnableVertexAttribArray(positionLocation);
            GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 5 * 4, 3 * 4);
            GLES20.glEnableVertexAttribArray(texCoordLocation);
        }
        // A textureId of -1 leaves texture binding alone. The second drain picks up tasks queued
        // since the first one, before the draw call.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(textureLocation, 0);
            runPendingOnDrawTasks();
        }
        // Hook for subclasses to set state after attributes and textures are bound and just before
        // drawing.
        onPreDraw();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Unbinds attributes, texture and buffer, so the next filter drawn starts with nothing
        // bound.
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns true only on a transition. Leaving uses strict comparisons and so does entering,
     * which means a time equal to a bound never changes the state. For a range of 1000–2000: 500
     * leaves and returns true, 1000 returns false and stays out, and 1001 enters and returns true.
     */
    public boolean checkTimeRange(float timeMs) {
        if (inTimeRange) {
            if (timeMs < startTimeMs || timeMs > endTimeMs) {
                inTimeRange = false;
                return true;
            }
        } else if (timeMs > startTimeMs && timeMs < endTimeMs) {
            inTimeRange = true;
            return true;
        }
        return false;
    }

    /**
     * The point's x and y are read when the task runs, not when this is called.
     */
    public void setPointUniform(final int loc, final PointF point) {
        runOnDraw(new Runnable() {

            @Override
            public void run() {
                GLES20.glUniform2fv(loc, 1, new float[]{point.x, point.y}, 0);
            }
        });
    }

    public void setTimingAdjusted(boolean timingAdjusted) {
        this.timingAdjusted = timingAdjusted;
    }

    /**
     * The matrix setters pass transpose = false, so the array must be in column-major order; it is
     * read at draw time.
     */
    public void setUniformMatrix3f(final int loc, final float[] matrix) {
        runOnDraw(new Runnable() {

            @Override
            public void run() {
                GLES20.glUniformMatrix3fv(loc, 1, false, matrix, 0);
            }
        });
    }

    public void setUniformMatrix4f(final int loc, final float[] matrix) {
        runOnDraw(new Runnable() {

            @Override
            public void run() {
                GLES20.glUniformMatrix4fv(loc, 1, false, matrix, 0);
            }
        });
    }

    /**
     * Round-trips through a Bundle, so only persisted fields carry over and the copy starts
     * uninitialized. It returns null whenever createFromBundle does.
     */
    public ImageFilter copy() {
        Bundle bundle = new Bundle();
        saveState(bundle);
        ImageFilter result = createFromBundle(bundle);
        return result;
    }

    /**
     * The fallback values match the field initializers, so a key that is absent leaves the default
     * behaviour.
     */
    @Override
    public void restoreState(Context context, Bundle b) {
        outputWidth = b.getInt("GPUImageFilter.mOutputWidth", 0);
        outputHeight = b.getInt("GPUImageFilter.mOutputHeight", 0);
        imageWidth = b.getInt("GPUImageFilter.mImageWidth", -1);
        imageHeight = b.getInt("GPUImageFilter.mImageHeight", -1);
        startTimeMs = b.getFloat("GPUImageFilter.filterStartTimeMs", -1.0f);
        endTimeMs = b.getFloat("GPUImageFilter.filterEndTimeMs", Float.MAX_VALUE);
        applied = b.getBoolean("GPUImageFilter.applied", false);
        timingAdjusted = b.getBoolean("GPUImageFilter.timingAdjusted", false);
        name = b.getString("GPUImageFilter.name", null);
    }


    /**
     * GL objects are released only when the filter is initialized, so calling this twice is
     * harmless. The pending task queue is left as it is, and the GL error check runs either way.
     */
    public void destroy() {
        synchronized (this) {
            if (initialized) {
                initialized = false;
                imageWidth = -1;
                imageHeight = -1;
                GLES20.glDeleteProgram(programId);
                GLES20.glDeleteBuffers(1, new int[]{vertexBufferId,}, 0);
                // GL_NO_ERROR equals 0, which resets the id to "no buffer".
                vertexBufferId = GLES20.GL_NO_ERROR;
                onDestroy();
            }

            ProgramLinker.checkGlError("GPUImageFilter.destroy, mGLProgId: " + programId);
        }
    }

    public int getProgramId() {
        return programId;
    }

    /**
     * The flag is set here as well, so a subclass whose onInit skips super still counts as
     * initialized before onInitialized runs.
     */
    public void init() {
        onInit();
        initialized = true;
        onInitialized();
    }

    public void onInit() {

        // The uniform and attribute lookups below need the linked program. A name the shader lacks
        // yields -1, and GL ignores uniform calls at -1.
        programId = ProgramLinker.loadProgram(vertexShader, fragmentShader);

        timeLocation = GLES20.glGetUniformLocation(programId, "iGlobalTime");
        flipLocation = GLES20.glGetUniformLocation(programId, "flipVertical");
        textureLocation = GLES20.glGetUniformLocation(programId, "inputImageTexture");

		// Time-Range Uniforms
        GLES20.glGetUniformLocation(programId, "playerTimeMs");
        GLES20.glGetUniformLocation(programId, "filterStartTimeMs");
        GLES20.glGetUniformLocation(programId, "filterEndTimeMs");

        positionLocation = GLES20.glGetAttribLocation(programId, "position");
        texCoordLocation = GLES20.glGetAttribLocation(programId, "inputTextureCoordinate");

        // Builds the VBO that onDraw uses when no client-side buffers are given.
        vertexBufferId = ProgramLinker.createVertexBuffer(cubeVertices);
        initialized = true;
        ProgramLinker.checkGlError(getClass().getSimpleName() + ".onInit");
    }

    public void onInitialized() {
    }

    public void onPreDraw() {
    }

    public void onDestroy() {
    }

    /**
     * Only stores the size; it is persisted with the other settings.
     */
    public void setOutputSize(int outputWidth, int outputHeight) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
    }

    @Override
    public String getPersistName() {
        return "GPUImageFilter";
    }

    public boolean isInTimeRange() {
        return inTimeRange;
    }

    public boolean isApplied() {
        return applied;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public float getEndTimeMs() {
        return endTimeMs;
    }

    public float getStartTimeMs() {
        return startTimeMs;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * Appends the task; it runs during the next onDraw, in the order it was queued.
     */
    public void runOnDraw(Runnable runnable) {
        synchronized (pendingTasks) {
            pendingTasks.addLast(runnable);
        }
    }

    public int getImageWidth() {
        return imageWidth;
    }
}
