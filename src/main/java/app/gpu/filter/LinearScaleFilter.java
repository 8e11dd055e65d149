/*
 * Fragment shader that scales each colour channel's distance from 0.5 by level, keeping alpha.
 */
package app.gpu.filter;

import gpuimage.filter.UniformFilter;

/**
 * Contrast: each channel is scaled around mid grey by level, 1 leaves the colour.
 */
public class LinearScaleFilter extends UniformFilter {

    public LinearScaleFilter() {
        // For example, at level 2 a channel of 0.75 becomes 1.0 and one of 0.25 becomes 0.0. Level
        // 0 turns every pixel mid grey, and negative levels invert around grey.
        super("varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform lowp float level;\n"
                + "void main() {\n"
                + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    gl_FragColor = vec4((color.rgb - vec3(0.5)) * level + vec3(0.5), color.a);\n"
                + "}\n");
        setLevel(1.0f);
    }

    public void setLevel(float level) {
        setFloat("level", level);
    }

    @Override
    public String getPersistName() {
        return "LinearScaleFilter";
    }
}
