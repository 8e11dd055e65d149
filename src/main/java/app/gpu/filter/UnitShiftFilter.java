/*
 * Brightness shader that adds the same level to red, green and blue and keeps alpha.
 */
package app.gpu.filter;

import gpuimage.filter.UniformFilter;

/**
 * Brightness: level (-1..1) is added to each channel, 0 leaves the colour.
 */
public class UnitShiftFilter extends UniformFilter {

    public UnitShiftFilter() {
        // A channel of 0.6 with level 0.5 gives 1.1, which the output clamps to 1. With level -0.7
        // it gives -0.1, clamped to 0.
        super("varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform lowp float level;\n"
                + "void main() {\n"
                + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    gl_FragColor = vec4(color.rgb + vec3(level), color.a);\n"
                + "}\n");
        // Starting at 0 means a new filter leaves the image unchanged.
        setLevel(0.0f);
    }

    public void setLevel(float level) {
        setFloat("level", level);
    }

    @Override
    public String getPersistName() {
        return "UnitShiftFilter";
    }
}
