/*
 * Fragment shader that blends each pixel between its own grey level and its original colour, with
 * level as the blend weight. The alpha channel is passed through unchanged.
 */
package app.gpu.filter;

import gpuimage.filter.UniformFilter;

/**
 * Saturation: the colour moves away from its grey by level, 1 leaves it, 0 is grey.
 */
public class ChannelScaleFilter extends UniformFilter {

    public ChannelScaleFilter() {
        // The grey is a weighted sum of the channels. mix then gives grey + level × (colour −
        // grey): level 0.5 lands halfway, and level 2 doubles each channel's distance from grey.
        super("varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform lowp float level;\n"
                + "void main() {\n"
                + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    lowp float gray = dot(color.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
                + "    gl_FragColor = vec4(mix(vec3(gray), color.rgb, level), color.a);\n"
                + "}\n");
        // The default of 1 draws the image unchanged until a level is set.
        setLevel(1.0f);
    }

    public void setLevel(float level) {
        setFloat("level", level);
    }

    @Override
    public String getPersistName() {
        return "ChannelScaleFilter";
    }
}
