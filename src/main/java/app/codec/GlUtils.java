/*
 * Checks the last OpenGL ES error after the named operation; on any error it logs it and throws a
 * RuntimeException naming the operation.
 */
package app.codec;

import android.opengl.GLES20;
import android.util.Log;

public class GlUtils {
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e("GlUtils", op + ": glError " + error);
            throw new RuntimeException(op + ": glError " + error);
        }
    }
}
