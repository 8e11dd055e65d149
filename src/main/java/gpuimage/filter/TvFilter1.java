/*
 * Turns each pixel grey, darkens it along fine horizontal bands, dims the whole picture over
 * iGlobalTime and adds per-pixel noise. Only the fragment shader is given, so the pass-through
 * vertex shader of UniformFilter is used.
 */
package gpuimage.filter;


/**
 * Old black-and-white television: grey picture, scan lines, flicker and grain.
 */
public class TvFilter1 extends UniformFilter {

    /**
     * The output is gray × lines × flicker + grain, where lines runs 0.7 to 1.0, flicker 0.9 to
     * 1.0 and grain −0.075 to 0.075, since rand's fract lies in [0, 1). A mid grey of 0.5
     * therefore lands between about 0.24 and 0.58.
     */
    public TvFilter1() {
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }\n"
                + "void main() {\n"
                + "    vec2 uv = textureCoordinate;\n"
                + "    float gray = dot(texture2D(inputImageTexture, uv).rgb, vec3(0.299, 0.587, 0.114));\n"
                + "    float lines = 0.85 + 0.15 * sin(uv.y * 900.0);\n"
                + "    float flicker = 0.95 + 0.05 * sin(iGlobalTime * 40.0);\n"
                + "    float grain = (rand(uv * 500.0 + iGlobalTime) - 0.5) * 0.15;\n"
                + "    gl_FragColor = vec4(vec3(gray * lines * flicker + grain), 1.0);\n"
                + "}\n");
    }

    @Override
    public String getPersistName() {
        return "TvFilter1";
    }
}
