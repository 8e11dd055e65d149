/*
 * Overlays a diamond grid of dark lines, one family where x+y and one where x−y sits near a
 * half-integer, measured in units of spacing. setOutputSize feeds in the height-to-width ratio so
 * the grid cells stay square on a non-square output.
 */
package gpuimage.filter;


/**
 * Seen through a chain-link fence: two sets of dark diagonal wires over the image.
 */
public class FenceImageFilter extends UniformFilter {

    public FenceImageFilter() {
        // a and b are the distances to the nearest line of each family. smoothstep with reversed
        // edges gives 1 below 0.03 and 0 above 0.06, which makes a soft wire edge. The wire blends
        // toward a fixed dark grey, and the input alpha is kept.
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "uniform float spacing;\n"
                + "uniform float aspectRatio;\n"
                + "void main() {\n"
                + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    vec2 p = vec2(textureCoordinate.x, textureCoordinate.y * aspectRatio) / spacing;\n"
                + "    float a = abs(fract(p.x + p.y) - 0.5);\n"
                + "    float b = abs(fract(p.x - p.y) - 0.5);\n"
                + "    float wire = smoothstep(0.06, 0.03, min(a, b));\n"
                + "    gl_FragColor = vec4(mix(color.rgb, vec3(0.15), wire), color.a);\n"
                + "}\n");
        setSpacing(0.08f);
        setFloat("aspectRatio", 1.0f);
    }

    public void setSpacing(float spacing) {
        setFloat("spacing", spacing);
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        // A zero width would divide by zero, so the previous ratio stays. A 1080 by 1920 output
        // gives a ratio of about 1.78.
        if (width > 0) {
            setFloat("aspectRatio", (float) height / width);
        }
    }

    @Override
    public String getPersistName() {
        return "FenceImageFilter";
    }
}
