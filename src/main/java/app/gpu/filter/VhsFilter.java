/*
 * Fragment shader for a VHS look, animated by iGlobalTime. One uniform, strength, scales every
 * sideways displacement and the colour split. A strength of 0 removes the offsets and the split.
 * The scan lines and the band's added noise do not depend on strength, so they stay.
 */
package app.gpu.filter;

import gpuimage.filter.UniformFilter;

/**
 * VHS tape: colour bleeding to the sides, a wobbling tracking band and scan lines.
 */
public class VhsFilter extends UniformFilter {

    public VhsFilter() {
        // The tracking band is the rows within 0.03 of track, which sweeps the frame once every 10
        // time units. Inside the band, rows jump sideways by up to ±0.025×strength and gain up to
        // 0.2 brightness. Red is sampled 0.006×strength to the right and blue as far to the left,
        // so at strength 1 they sit 0.012 apart. Scan lines scale colour between 0.84 and 1.0.
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "uniform float strength;\n"
                + "float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }\n"
                + "void main() {\n"
                + "    vec2 uv = textureCoordinate;\n"
                + "    float track = fract(iGlobalTime * 0.1);\n"
                + "    float inBand = step(abs(uv.y - track), 0.03);\n"
                + "    uv.x += inBand * (rand(vec2(iGlobalTime, uv.y)) - 0.5) * 0.05 * strength;\n"
                + "    uv.x += sin(uv.y * 30.0 + iGlobalTime * 3.0) * 0.002 * strength;\n"
                + "    float shift = 0.006 * strength;\n"
                + "    float r = texture2D(inputImageTexture, uv + vec2(shift, 0.0)).r;\n"
                + "    float g = texture2D(inputImageTexture, uv).g;\n"
                + "    float b = texture2D(inputImageTexture, uv - vec2(shift, 0.0)).b;\n"
                + "    vec3 color = vec3(r, g, b) * (0.92 + 0.08 * sin(uv.y * 600.0));\n"
                + "    color += inBand * rand(uv + iGlobalTime) * 0.2;\n"
                + "    gl_FragColor = vec4(color, 1.0);\n"
                + "}\n");
        // The default of 1 gives the full effect.
        setStrength(1.0f);
    }

    public void setStrength(float strength) {
        setFloat("strength", strength);
    }

    @Override
    public String getPersistName() {
        return "VhsFilter";
    }
}
