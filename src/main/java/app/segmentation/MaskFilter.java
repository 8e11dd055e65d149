/*
 * Multiplies an image by a mask on the GPU, giving the premultiplied colour-and-alpha form that
 * BlendFilter's shader takes as its second texture.
 */
package app.segmentation;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

/**
 * Cuts the person out: the image's colour where the mask (the second texture, white for the
 * person) is set, transparent elsewhere. The output is premultiplied by the mask.
 */
public class MaskFilter extends GPUImageTwoInputFilter {
    /**
     * Only the mask's red channel is read, so any grey mask works. Example: mask 0.5 on colour 0.8
     * gives rgb 0.4 with alpha 0.5.
     */
    public static final String MASK_FRAGMENT_SHADER = "" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    lowp float mask = texture2D(inputImageTexture2, textureCoordinate2).r;\n" +
            "    gl_FragColor = vec4(color.rgb * mask, mask);\n" +
            "}";

    public MaskFilter() {
        super(MASK_FRAGMENT_SHADER);
    }
}
