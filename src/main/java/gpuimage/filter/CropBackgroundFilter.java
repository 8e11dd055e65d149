/*
 * Masks the input to an axis-aligned rectangle in texture coordinates and paints every fragment
 * outside it an opaque background colour. Both values are uniforms set through setFloat, so they
 * can change between frames without rebuilding the shader.
 */
package gpuimage.filter;

/**
 * Shows the input inside the crop region (texture coordinates, 0..1 on each axis) and the
 * background colour outside it.
 */
public class CropBackgroundFilter extends UniformFilter {

    public CropBackgroundFilter() {
        // cropRegion packs (xMin, xMax, yMin, yMax) in that order, matching setCropRegion, and the
        // edges count as inside.
        super("varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform highp vec4 cropRegion;\n"
                + "uniform lowp vec3 backgroundColor;\n"
                + "void main() {\n"
                + "    highp vec2 uv = textureCoordinate;\n"
                + "    bool inside = uv.x >= cropRegion.x && uv.x <= cropRegion.y && uv.y >= cropRegion.z && uv.y <= cropRegion.w;\n"
                + "    gl_FragColor = inside ? texture2D(inputImageTexture, uv) : vec4(backgroundColor, 1.0);\n"
                + "}\n");
        // The defaults show the whole texture on black.
        setCropRegion(0.0f, 1.0f, 0.0f, 1.0f);
        setBackgroundColor(0.0f, 0.0f, 0.0f);
    }

    public void setCropRegion(float xMin, float xMax, float yMin, float yMax) {
        setFloat("cropRegion", xMin, xMax, yMin, yMax);
    }

    public void setBackgroundColor(float red, float green, float blue) {
        setFloat("backgroundColor", red, green, blue);
    }

    @Override
    public String getPersistName() {
        return "CropBackgroundFilter";
    }
}
