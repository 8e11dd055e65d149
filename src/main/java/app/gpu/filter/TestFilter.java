/*
 * Fragment shader that overlays a moving coloured band on the image, driven only by the
 * iGlobalTime uniform. It has no setters.
 */
package app.gpu.filter;

import gpuimage.filter.UniformFilter;

/**
 * Test pattern: the image with a band of shifting hue sweeping down it over time.
 */
public class TestFilter extends UniformFilter {

    public TestFilter() {
        // The band's centre moves down once every 4 units of iGlobalTime, since fract(iGlobalTime
        // × 0.25) wraps. Its weight falls from 1 at the centre to 0 beyond 0.1 of the height. The
        // tint's phase advances 6.2832 across the width, so its hue cycles once from left to
        // right. At most 60% of the tint is mixed in.
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "void main() {\n"
                + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    float band = smoothstep(0.1, 0.0, abs(fract(iGlobalTime * 0.25) - textureCoordinate.y));\n"
                + "    vec3 tint = 0.5 + 0.5 * cos(iGlobalTime + textureCoordinate.x * 6.2832 + vec3(0.0, 2.0, 4.0));\n"
                + "    gl_FragColor = vec4(mix(color.rgb, tint, band * 0.6), color.a);\n"
                + "}\n");
    }

    @Override
    public String getPersistName() {
        return "TestFilter";
    }
}
