/*
 * Maps each colour channel c to (c − 0.5) × contrast + 0.5 + brightness and leaves alpha
 * untouched; both factors are float uniforms held by UniformFilter.
 */
package gpuimage.filter.adjust;

import gpuimage.filter.UniformFilter;

/**
 * Brightness (added, 0 leaves it) and contrast (scaled around mid grey, 1 leaves it) in one pass.
 */
public class BrightnessContrastImageFilter extends UniformFilter {

    public BrightnessContrastImageFilter() {
        super("varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform lowp float brightness;\n"
                + "uniform lowp float contrast;\n"
                + "void main() {\n"
                + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    gl_FragColor = vec4((color.rgb - vec3(0.5)) * contrast + vec3(0.5) + vec3(brightness), color.a);\n"
                + "}\n");
        // Setting the neutral values here puts both names in the uniform map, so they are saved
        // and uploaded even if never changed. For example, c = 0.8 with contrast 2 and brightness
        // 0.1 gives 0.6 + 0.5 + 0.1 = 1.2, which a normalised colour buffer clamps to 1.
        setBrightness(0.0f);
        setContrast(1.0f);
    }

    public void setBrightness(float brightness) {
        setFloat("brightness", brightness);
    }

    public void setContrast(float contrast) {
        setFloat("contrast", contrast);
    }

    @Override
    public String getPersistName() {
        return "GPUImageBrightnessContrastFilter";
    }
}
