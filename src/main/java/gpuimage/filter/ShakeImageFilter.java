/*
 * Moves and zooms the texture lookup by time-driven sines, so the picture jitters; amount scales
 * both the offset and the zoom.
 */
package gpuimage.filter;


/**
 * Camera shake: the picture zooms in a little and jolts around over time.
 */
public class ShakeImageFilter extends UniformFilter {

    public ShakeImageFilter() {
        // The offset reaches ±amount per axis, and zoom is 1 - 2 × amount × (1 ± 0.5); with amount
        // 0.02, zoom stays between 0.94 and 0.98, so a slightly smaller area is sampled and the
        // picture looks enlarged.
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "uniform float amount;\n"
                + "void main() {\n"
                + "    vec2 offset = vec2(sin(iGlobalTime * 23.0), cos(iGlobalTime * 17.0)) * amount;\n"
                + "    float zoom = 1.0 - 2.0 * amount * (1.0 + 0.5 * sin(iGlobalTime * 9.0));\n"
                + "    vec2 uv = (textureCoordinate - 0.5) * zoom + 0.5 + offset;\n"
                + "    gl_FragColor = texture2D(inputImageTexture, uv);\n"
                + "}\n");
        // 0.02 means shifts of up to 2% of the picture on each axis.
        setAmount(0.02f);
    }

    public void setAmount(float amount) {
        setFloat("amount", amount);
    }

    @Override
    public String getPersistName() {
        return "ShakeImageFilter";
    }
}
