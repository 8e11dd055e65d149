/*
 * Moves each pixel's lookup up or down by a sine of its x position and of iGlobalTime, scaled by
 * the amplitude uniform. The shifted coordinate is clamped, so edge rows repeat rather than
 * sampling outside the image.
 */
package gpuimage.filter;


/**
 * Water waves: the picture ripples up and down as waves run across it.
 */
public class WaveImageFilter extends UniformFilter {

    public WaveImageFilter() {
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "uniform float amplitude;\n"
                + "void main() {\n"
                + "    vec2 uv = textureCoordinate;\n"
                + "    uv.y += sin(uv.x * 25.0 + iGlobalTime * 4.0) * amplitude;\n"
                + "    gl_FragColor = texture2D(inputImageTexture, clamp(uv, 0.0, 1.0));\n"
                + "}\n");
        // With 0.01 a pixel samples at most 1% of the height away; 25 radians across the width
        // makes about four waves.
        setAmplitude(0.01f);
    }

    public void setAmplitude(float amplitude) {
        setFloat("amplitude", amplitude);
    }

    @Override
    public String getPersistName() {
        return "WaveImageFilter";
    }
}
