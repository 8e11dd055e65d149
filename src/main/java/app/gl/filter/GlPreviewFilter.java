/*
 * Draws a texture onto a full-screen quad with a fixed shader pair, either a regular 2D texture or
 * an external OES texture, depending on the target given at construction. The vertex shader scales
 * each position's x by a ratio and transforms it with an MVP matrix. It also maps texture
 * coordinates through a second matrix, and the fragment shader samples the bound texture. The
 * inherited init must run on a GL thread before either draw method, since it creates the program
 * and vertex buffer they use. draw reads the shared quad vertex buffer, while drawWithBuffers
 * takes caller-supplied client-side arrays.
 */
package app.gl.filter;

import android.opengl.GLES20;

import gpuimage.filter.ProgramLinker;

import java.nio.FloatBuffer;

public class GlPreviewFilter extends GlFilterBase {
    // 36197 is the external OES texture target, which needs the external sampler
    public static String createFragmentShader(int textureTarget) {
        // For the external target, the extension line is prepended and every sampler2D becomes
        // samplerExternalOES, so the same shader body can sample an external image.
        if (textureTarget == 36197) {
            return "#extension GL_OES_EGL_image_external : require\n".concat("precision mediump float;\nvarying highp vec2 vTextureCoord;\nuniform lowp sampler2D inputImageTexture;\nvoid main() {\ngl_FragColor = texture2D(inputImageTexture, vTextureCoord);\n}\n").replace("sampler2D", "samplerExternalOES");
        }
        return "precision mediump float;\nvarying highp vec2 vTextureCoord;\nuniform lowp sampler2D inputImageTexture;\nvoid main() {\ngl_FragColor = texture2D(inputImageTexture, vTextureCoord);\n}\n";
    }

    /**
     * Both draw methods bind to this target, so the texture passed as id must be of this kind.
     */
    public final int textureTarget;

    public GlPreviewFilter(int textureTarget) {
        super("uniform mat4 uMVPMatrix;\nuniform mat4 uSTMatrix;\nuniform float uCRatio;\nattribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nvarying highp vec2 vTextureCoord;\nvoid main() {\nvec4 scaledPos = position;\nscaledPos.x = scaledPos.x * uCRatio;\ngl_Position = uMVPMatrix * scaledPos;\nvTextureCoord = (uSTMatrix * inputTextureCoordinate).xy;\n}\n", createFragmentShader(textureTarget));
        this.textureTarget = textureTarget;
        ProgramLinker.checkGlError("GlPreviewFilter constructor");
    }

    /**
     * Locations come from findLocation: the first lookup of each name queries GL, later lookups
     * hit the cache, and a name missing from the linked program throws.
     */
    public void draw(int id, float[] matrix, float[] stMatrix, float cRatio) {
        useProgram();
        GLES20.glUniformMatrix4fv(findLocation("uMVPMatrix"), 1, false, matrix, 0);
        GLES20.glUniformMatrix4fv(findLocation("uSTMatrix"), 1, false, stMatrix, 0);
        // A ratio of 0.5 turns the quad's x range of -1..1 into -0.5..0.5 before the MVP matrix
        // applies.
        GLES20.glUniform1f(findLocation("uCRatio"), cRatio);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, getVertexBuffer());
        GLES20.glEnableVertexAttribArray(findLocation("position"));
        // Each quad vertex is 5 floats, so the stride is 5 × 4 = 20 bytes; position reads the
        // first 3 floats at offset 0.
        GLES20.glVertexAttribPointer(findLocation("position"), 3, GLES20.GL_FLOAT, false, 20, 0);
        GLES20.glEnableVertexAttribArray(findLocation("inputTextureCoordinate"));
        // Texture coordinates start after X, Y and Z, at offset 3 × 4 = 12 bytes; the vec4
        // attribute's unsupplied z and w default to 0 and 1.
        GLES20.glVertexAttribPointer(findLocation("inputTextureCoordinate"), 2, GLES20.GL_FLOAT, false, 20, 12);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, id);
        GLES20.glUniform1i(findLocation("inputImageTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(findLocation("position"));
        GLES20.glDisableVertexAttribArray(findLocation("inputTextureCoordinate"));
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void drawWithBuffers(int id, float[] matrix, float[] stMatrix, float cRatio, FloatBuffer positionBuffer, FloatBuffer textureBuffer) {
        useProgram();
        GLES20.glUniformMatrix4fv(findLocation("uMVPMatrix"), 1, false, matrix, 0);
        GLES20.glUniformMatrix4fv(findLocation("uSTMatrix"), 1, false, stMatrix, 0);
        GLES20.glUniform1f(findLocation("uCRatio"), cRatio);
        // Rewinding matters because glVertexAttribPointer with a Buffer reads from its current
        // position. Each vertex has two tightly packed floats (stride 0), and four vertices are
        // drawn as a strip, so each buffer needs at least 8 floats.
        positionBuffer.position(0);
        GLES20.glVertexAttribPointer(findLocation("position"), 2, GLES20.GL_FLOAT, false, 0, positionBuffer);
        GLES20.glEnableVertexAttribArray(findLocation("position"));
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(findLocation("inputTextureCoordinate"), 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(findLocation("inputTextureCoordinate"));
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, id);
        GLES20.glUniform1i(findLocation("inputImageTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(findLocation("position"));
        GLES20.glDisableVertexAttribArray(findLocation("inputTextureCoordinate"));
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
