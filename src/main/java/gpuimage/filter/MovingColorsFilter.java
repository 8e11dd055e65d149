/*
 * Draws three cosine colour waves, warped by a sine term and moved by time times speed, and
 * screen-blends them over the input.
 */
package gpuimage.filter;


/**
 * Slowly moving colour clouds laid over the input (screen blend); on no input they show alone.
 */
public class MovingColorsFilter extends UniformFilter {

    public MovingColorsFilter() {
        // The channels are phase-shifted by 0, 2 and 4 radians so they peak at different places.
        // Screen blend only brightens: a black pixel gets clouds × 0.6, at most 0.6, and white
        // stays 1. Alpha is forced to 1.
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "uniform float speed;\n"
                + "void main() {\n"
                + "    vec2 uv = textureCoordinate;\n"
                + "    float t = iGlobalTime * speed;\n"
                + "    vec3 clouds = 0.5 + 0.5 * cos(t + vec3(0.0, 2.0, 4.0) + 3.0 * vec3(uv.x, uv.y, uv.x + uv.y) + sin(uv.yxy * 4.0 + t));\n"
                + "    vec4 color = texture2D(inputImageTexture, uv);\n"
                + "    gl_FragColor = vec4(1.0 - (1.0 - color.rgb) * (1.0 - clouds * 0.6), 1.0);\n"
                + "}\n");
        // Speed multiplies iGlobalTime, so 0.5 moves the pattern at half rate.
        setSpeed(0.5f);
    }

    public void setSpeed(float speed) {
        setFloat("speed", speed);
    }

    @Override
    public String getPersistName() {
        return "MovingColorsFilter";
    }
}
