/*
 * Pulls red and blue sideways in opposite directions during random bursts and keeps green and
 * alpha from the unshifted lookup.
 */
package gpuimage.filter;


/**
 * Digital glitch: the red and blue channels jump apart in short random bursts.
 */
public class Glitch1Filter extends UniformFilter {

    public Glitch1Filter() {
        // Time is cut into 8 steps per second, and a burst is on for a step whose pseudo-random
        // value is at least 0.6. During a burst each of 20 horizontal bands gets its own shift
        // between −amount/2 and +amount/2. With the default 0.08 that is up to 0.04 of the width
        // either way.
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "uniform float amount;\n"
                + "float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }\n"
                + "void main() {\n"
                + "    vec2 uv = textureCoordinate;\n"
                + "    float t = floor(iGlobalTime * 8.0);\n"
                + "    float burst = step(0.6, rand(vec2(t, 1.0)));\n"
                + "    float shift = amount * burst * (rand(vec2(t, floor(uv.y * 20.0))) - 0.5);\n"
                + "    float r = texture2D(inputImageTexture, uv + vec2(shift, 0.0)).r;\n"
                + "    vec4 center = texture2D(inputImageTexture, uv);\n"
                + "    float b = texture2D(inputImageTexture, uv - vec2(shift, 0.0)).b;\n"
                + "    gl_FragColor = vec4(r, center.g, b, center.a);\n"
                + "}\n");
        setAmount(0.08f);
    }

    public void setAmount(float amount) {
        setFloat("amount", amount);
    }

    @Override
    public String getPersistName() {
        return "Glitch1Filter";
    }
}
