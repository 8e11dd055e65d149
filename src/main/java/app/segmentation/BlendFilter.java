/*
 * Composites a premultiplied cut-out over a background on the GPU. GPUImage feeds the background
 * as the first texture and the cut-out as the second. The fragment shader mixes them per pixel,
 * using the mix given to the constructor.
 */
package app.segmentation;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter;

/**
 * Lays the cut-out (the second texture, premultiplied by its alpha) over the background (the first
 * texture); mix scales how much of the cut-out shows.
 */
public class BlendFilter extends GPUImageMixBlendFilter {
    /**
     * Example: cut-out alpha 0.5, cut-out colour 0.4, mixturePercent 1.0 and background 0.8 give
     * 0.8 × 0.5 + 0.4 = 0.8. Output alpha is always 1.0, so the result is opaque.
     */
    public static final String BLEND_FRAGMENT_SHADER = "" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform lowp float mixturePercent;\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 background = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    lowp vec4 cutout = texture2D(inputImageTexture2, textureCoordinate2);\n" +
            "    gl_FragColor = vec4(background.rgb * (1.0 - cutout.a * mixturePercent) + cutout.rgb * mixturePercent, 1.0);\n" +
            "}";

    /**
     * mix becomes the mixturePercent uniform; 0 leaves the background unchanged.
     */
    public BlendFilter(float mix) {
        super(BLEND_FRAGMENT_SHADER, mix);
    }
}
