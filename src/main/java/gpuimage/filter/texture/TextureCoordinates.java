/*
 * Holds eight floats, a u and v pair per corner; v is 1 on the bottom corners and 0 on the top
 * ones.
 */
package gpuimage.filter.texture;

/**
 * Texture coordinates of the full-screen quad's four corners (bottom-left, bottom-right,
 * top-left, top-right) for an upright image.
 */
public final class TextureCoordinates {
    public static final float[] DEFAULT_COORDS = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
}
