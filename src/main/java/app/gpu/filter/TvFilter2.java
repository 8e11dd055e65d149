/*
 * Builds a fragment shader that makes the frame look like a worn television. Time comes from the
 * iGlobalTime uniform, which this class never sets itself. The only setting is noise, the share of
 * random snow that replaces the picture. Each output pixel samples the input once, at a slightly
 * jittered position.
 */
package app.gpu.filter;

import gpuimage.filter.UniformFilter;

/**
 * Worn television: a rolling bright bar, line flicker and snow.
 */
public class TvFilter2 extends UniformFilter {

    public TvFilter2() {
        // Each band of 1/240 of the height gets its own sideways jitter of at most ±0.002, since
        // rand lies in [0,1). The bar is full where the rolling row position is 0.5 and fades to
        // nothing 0.08 away. The bar adds up to 0.12 brightness, and the scan lines scale colour
        // between 0.8 and 1.0.
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "uniform float noise;\n"
                + "float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }\n"
                + "void main() {\n"
                + "    vec2 uv = textureCoordinate;\n"
                + "    uv.x += (rand(vec2(floor(uv.y * 240.0), iGlobalTime)) - 0.5) * 0.004;\n"
                + "    vec3 color = texture2D(inputImageTexture, uv).rgb;\n"
                + "    float bar = smoothstep(0.08, 0.0, abs(fract(uv.y - iGlobalTime * 0.15) - 0.5));\n"
                + "    float snow = rand(uv * 400.0 + iGlobalTime);\n"
                + "    color = mix(color, vec3(snow), noise) + bar * 0.12;\n"
                + "    color *= 0.9 + 0.1 * sin(uv.y * 800.0);\n"
                + "    gl_FragColor = vec4(color, 1.0);\n"
                + "}\n");
        // With 0.15, each pixel keeps 85% of the picture and takes 15% snow.
        setNoise(0.15f);
    }

    /**
     * The value is not clamped. GLSL mix extrapolates beyond 1, so larger values push past pure
     * snow.
     */
    public void setNoise(float noise) {
        setFloat("noise", noise);
    }

    @Override
    public String getPersistName() {
        return "TvFilter2";
    }
}
