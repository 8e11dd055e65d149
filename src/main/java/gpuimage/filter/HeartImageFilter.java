/*
 * Masks the input with a pulsing heart shape computed per fragment; size scales the heart, and
 * aspectRatio, refreshed on each resize, keeps it from stretching.
 */
package gpuimage.filter;


/**
 * The picture inside a beating heart shape on a pink ground.
 */
public class HeartImageFilter extends UniformFilter {

    public HeartImageFilter() {
        // p is centred on the middle with y pointing up, then divided by a size that pulses ±5%;
        // lowering y by sqrt(|x|) * 0.5 - 0.1 bends a circle of radius 0.5 into a heart. At the
        // centre, p.y becomes 0.1, d is -0.4 and inside is 1, so the picture shows; the smoothstep
        // softens a 0.04-wide edge into pink.
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "uniform float size;\n"
                + "uniform float aspectRatio;\n"
                + "void main() {\n"
                + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    vec2 p = (textureCoordinate - 0.5) * vec2(1.0, aspectRatio);\n"
                + "    p.y = -p.y;\n"
                + "    p /= size * (1.0 + 0.05 * sin(iGlobalTime * 6.0));\n"
                + "    p.y -= sqrt(abs(p.x)) * 0.5 - 0.1;\n"
                + "    float d = length(p) - 0.5;\n"
                + "    float inside = smoothstep(0.02, -0.02, d);\n"
                + "    gl_FragColor = vec4(mix(vec3(1.0, 0.75, 0.8), color.rgb, inside), 1.0);\n"
                + "}\n");
        setSize(1.0f);
        // Stays 1 until an output size arrives.
        setFloat("aspectRatio", 1.0f);
    }

    public void setSize(float size) {
        setFloat("size", size);
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        // Scales y by height over width so the heart keeps its shape on non-square output; a zero
        // width is skipped.
        if (width > 0) {
            setFloat("aspectRatio", (float) height / width);
        }
    }

    @Override
    public String getPersistName() {
        return "HeartImageFilter";
    }
}
