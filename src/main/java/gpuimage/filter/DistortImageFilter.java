/*
 * Offsets each texture lookup by sine and cosine waves driven by iGlobalTime, so the picture
 * ripples. amount is the peak offset in texture units.
 */
package gpuimage.filter;


/**
 * Moving heat-haze distortion: the picture waves sideways and up and down over time.
 */
public class DistortImageFilter extends UniformFilter {

    public DistortImageFilter() {
        // x moves by a wave along y, then y moves by a wave along the already shifted x. Clamping
        // keeps lookups on the edge pixels instead of leaving the texture. With amount 0.01 the
        // shift is at most 1% of the width or height.
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "uniform float amount;\n"
                + "void main() {\n"
                + "    vec2 uv = textureCoordinate;\n"
                + "    uv.x += sin(uv.y * 20.0 + iGlobalTime * 2.0) * amount;\n"
                + "    uv.y += cos(uv.x * 15.0 + iGlobalTime * 1.5) * amount;\n"
                + "    gl_FragColor = texture2D(inputImageTexture, clamp(uv, 0.0, 1.0));\n"
                + "}\n");
        setAmount(0.01f);
    }

    public void setAmount(float amount) {
        setFloat("amount", amount);
    }

    @Override
    public String getPersistName() {
        return "DistortImageFilter";
    }
}
