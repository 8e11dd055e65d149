/*
 * Shifts random horizontal slices sideways with wrap-around and partly rotates their colour
 * channels.
 */
package gpuimage.filter;


/**
 * Block glitch: horizontal slices of the picture slide sideways at random moments.
 */
public class Glitch2Filter extends UniformFilter {

    public Glitch2Filter() {
        // Time steps 6 times a second, and the height is cut into 12 slices. A slice moves in a
        // step when its random value is at least 0.75. fract wraps the shifted x so lookups stay
        // on the texture. Moved slices are mixed half and half with colour.gbr, and unmoved slices
        // keep their sampled colour.
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "uniform float amount;\n"
                + "float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }\n"
                + "void main() {\n"
                + "    vec2 uv = textureCoordinate;\n"
                + "    float t = floor(iGlobalTime * 6.0);\n"
                + "    float slice = floor(uv.y * 12.0);\n"
                + "    float moved = step(0.75, rand(vec2(slice, t)));\n"
                + "    uv.x = fract(uv.x + moved * (rand(vec2(t, slice)) - 0.5) * amount);\n"
                + "    vec4 color = texture2D(inputImageTexture, uv);\n"
                + "    gl_FragColor = vec4(mix(color.rgb, color.gbr, moved * 0.5), color.a);\n"
                + "}\n");
        setAmount(0.3f);
    }

    public void setAmount(float amount) {
        setFloat("amount", amount);
    }

    @Override
    public String getPersistName() {
        return "Glitch2Filter";
    }
}
