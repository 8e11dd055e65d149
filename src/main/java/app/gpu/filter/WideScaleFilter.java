/*
 * Gamma shader that raises red, green and blue to the power level and leaves alpha untouched.
 */
package app.gpu.filter;

import gpuimage.filter.UniformFilter;

/**
 * Gamma: each channel is raised to the power level, 1 leaves it.
 */
public class WideScaleFilter extends UniformFilter {

    public WideScaleFilter() {
        // A channel of 0.25 gives 0.0625 (darker) with level 2 and 0.5 (lighter) with level 0.5.
        // Channels of 0 and 1 stay put for any positive level.
        super("varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform lowp float level;\n"
                + "void main() {\n"
                + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    gl_FragColor = vec4(pow(color.rgb, vec3(level)), color.a);\n"
                + "}\n");
        // Level 1 is the identity.
        setLevel(1.0f);
    }

    public void setLevel(float level) {
        setFloat("level", level);
    }

    @Override
    public String getPersistName() {
        return "WideScaleFilter";
    }
}
