/*
 * Fragment shader that folds the texture horizontally about its centre. It has no parameters to
 * set.
 */
package app.gpu.filter;

import gpuimage.filter.UniformFilter;

/**
 * Mirrors the left half of the image onto the right half.
 */
public class MirrorFilter extends UniformFilter {

    public MirrorFilter() {
        // A pixel at x = 0.8 samples x = 0.2, so the right half shows the left half reversed. The
        // left half, and x = 0.5 itself, are drawn as they are.
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "void main() {\n"
                + "    vec2 uv = textureCoordinate;\n"
                + "    if (uv.x > 0.5) uv.x = 1.0 - uv.x;\n"
                + "    gl_FragColor = texture2D(inputImageTexture, uv);\n"
                + "}\n");
    }

    @Override
    public String getPersistName() {
        return "MirrorFilter";
    }
}
