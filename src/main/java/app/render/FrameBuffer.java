/*
 * Owns one framebuffer with a colour texture and a 16-bit depth renderbuffer, all of them sized by
 * setup. Every method calls GLES20, so it must run on the GL thread with the creating context
 * current. Call setup first, then bind to draw into the buffer, unbind to draw to the screen, and
 * release to free the objects.
 */
package app.render;

import android.opengl.GLES20;

/**
 * An offscreen framebuffer drawing into a texture of the given size.
 */
public class FrameBuffer {
    private int width;
    private int height;
    /**
     * Zero means nothing is allocated; release tests these ids before deleting anything.
     */
    private int framebufferId = 0;
    private int renderbufferId = 0;
    private int textureId = 0;

    public void setup(int width, int height) {
        // Frees any objects from an earlier setup first, so calling setup again, for example after
        // a resize, does not leak them.
        release();
        this.width = width;
        this.height = height;

        // One scratch array is reused for all three generate calls, and each id is copied out
        // before the next call overwrites it.
        int[] ids = new int[1];
        GLES20.glGenFramebuffers(1, ids, 0);
        framebufferId = ids[0];
        GLES20.glGenRenderbuffers(1, ids, 0);
        renderbufferId = ids[0];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Null pixel data allocates storage of the given size with undefined contents; the texture
        // is filled only by drawing into it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // In ES 2.0 a texture whose sides are not powers of two is complete only with edge
        // clamping and no mipmaps, as set here.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderbufferId);
        // The depth buffer must have the same size as the colour texture to be attached to the
        // same framebuffer.
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, renderbufferId);

        // Restoring the default bindings keeps later GL calls from changing these objects by
        // accident.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /** Draws go into this buffer's texture from here on, over its whole size. */
    public void bind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        // The viewport is set to this buffer's size, and unbind does not reset it, so the caller
        // must set the screen viewport again after unbinding.
        GLES20.glViewport(0, 0, width, height);
    }

    public void unbind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public int getTextureId() {
        return textureId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Each delete is guarded and each id is zeroed, so a second release does nothing; width and
     * height keep their old values.
     */
    public void release() {
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
        if (renderbufferId != 0) {
            GLES20.glDeleteRenderbuffers(1, new int[]{renderbufferId}, 0);
            renderbufferId = 0;
        }
        if (framebufferId != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
            framebufferId = 0;
        }
    }
}
