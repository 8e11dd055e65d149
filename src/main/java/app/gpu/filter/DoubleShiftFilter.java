/*
 * Fragment shader that scales the RGB channels by a power of two and leaves alpha alone.
 */
package app.gpu.filter;

import gpuimage.filter.UniformFilter;

/**
 * Exposure in stops: the colour is multiplied by 2^level, 0 leaves it.
 */
public class DoubleShiftFilter extends UniformFilter {

    public DoubleShiftFilter() {
        // For example, level 1 doubles every channel and level −1 halves it; values pushed above 1
        // are clipped on output.
        super("varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform lowp float level;\n"
                + "void main() {\n"
                + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    gl_FragColor = vec4(color.rgb * pow(2.0, level), color.a);\n"
                + "}\n");
        // The default of 0 multiplies by 2^0 = 1, leaving the image unchanged.
        setLevel(0.0f);
    }

    public void setLevel(float level) {
        setFloat("level", level);
    }

    @Override
    public String getPersistName() {
        return "DoubleShiftFilter";
    }
}
