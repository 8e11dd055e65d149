/*
 * Paints a light frame a fixed distance in from every edge and darkens the picture just inside it
 * as a soft shadow.
 */
package gpuimage.filter;


/**
 * A white frame around the picture, width a fraction of the smaller side, with a soft inner shadow.
 */
public class FrameFilter extends UniformFilter {

    public FrameFilter() {
        // edge is the distance to the nearest side in texture units, so frameWidth is a fraction
        // of each axis, not of pixels. Inside the frame, shadow rises from 0 at frameWidth to 1 at
        // frameWidth + 0.03, scaling the colour from 0.6 up to 1.0. The output is always opaque.
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "uniform float frameWidth;\n"
                + "void main() {\n"
                + "    vec2 uv = textureCoordinate;\n"
                + "    float edge = min(min(uv.x, 1.0 - uv.x), min(uv.y, 1.0 - uv.y));\n"
                + "    vec4 color = texture2D(inputImageTexture, uv);\n"
                + "    float shadow = smoothstep(frameWidth, frameWidth + 0.03, edge);\n"
                + "    vec3 inside = color.rgb * (0.6 + 0.4 * shadow);\n"
                + "    gl_FragColor = vec4(edge < frameWidth ? vec3(0.97) : inside, 1.0);\n"
                + "}\n");
        setFrameWidth(0.06f);
    }

    public void setFrameWidth(float width) {
        setFloat("frameWidth", width);
    }

    @Override
    public String getPersistName() {
        return "FrameFilter";
    }
}
