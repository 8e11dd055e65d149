/*
 * Base for shaders that read neighbouring texels: the texel-width and texel-height uniforms are
 * set to lineSize over the output size on each resize and each line-size change.
 */
package gpuimage.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;

/**
 * A filter whose fragment shader reads the 3x3 neighbourhood of each pixel. The vertex shader
 * (the GPUImage library's) passes the nine coordinates; the texel size follows the output size,
 * scaled by the line size.
 */
public class TextureSamplingFilter extends UniformFilter {
    /**
     * A multiplier of the texel step; 1 means neighbours one pixel away.
     */
    public float lineSize = 1.0f;

    public TextureSamplingFilter(String fragmentShader) {
        super(GPUImage3x3TextureSamplingFilter.THREE_X_THREE_TEXTURE_SAMPLING_VERTEX_SHADER, fragmentShader);
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        updateTexelSize();
    }

    public void setLineSize(float lineSize) {
        this.lineSize = lineSize;
        updateTexelSize();
    }

    public final void updateTexelSize() {
        // With no output size yet, only the field changes; the next setOutputSize uploads the
        // value.
        if (getOutputWidth() == 0 || getOutputHeight() == 0) {
            return;
        }
        // An output 720 wide with lineSize 2 gives a texel width of 2/720, about 0.0028.
        setFloat("texelWidth", lineSize / getOutputWidth());
        setFloat("texelHeight", lineSize / getOutputHeight());
    }
}
