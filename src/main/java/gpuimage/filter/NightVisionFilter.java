/*
 * Turns the input's luminance into a boosted, noisy green image with moving scan lines and a
 * circular fade at the edges, all in one shader pass.
 */
package gpuimage.filter;


/**
 * Night-vision goggles: bright green picture with grain, scan lines and a round eyepiece.
 */
public class NightVisionFilter extends UniformFilter {

    public NightVisionFilter() {
        // Luminance uses the Rec. 601 weights, times 1.8 (mid-grey 0.5 becomes 0.9), plus noise of
        // ±0.1 that changes with time, then is clamped to [0, 1]. The scan lines scale it between
        // 0.7 and 1.0. The eyepiece factor is 1 up to a distance of about 0.43 from the centre and
        // falls to 0 by about 0.54.
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }\n"
                + "void main() {\n"
                + "    vec2 uv = textureCoordinate;\n"
                + "    float light = dot(texture2D(inputImageTexture, uv).rgb, vec3(0.299, 0.587, 0.114));\n"
                + "    light = clamp(light * 1.8 + (rand(uv * 300.0 + iGlobalTime) - 0.5) * 0.2, 0.0, 1.0);\n"
                + "    light *= 0.85 + 0.15 * sin(uv.y * 600.0 + iGlobalTime * 10.0);\n"
                + "    float eyepiece = smoothstep(0.75, 0.6, length(uv - 0.5) * 1.4);\n"
                + "    gl_FragColor = vec4(vec3(0.1, 0.95, 0.2) * light * eyepiece, 1.0);\n"
                + "}\n");
    }

    @Override
    public String getPersistName() {
        return "NightVisionFilter";
    }
}
