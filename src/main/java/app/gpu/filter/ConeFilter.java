/*
 * Fragment shader that warps the image radially about its centre, in coordinates running from −1
 * to 1. Each pixel samples the point in the same direction whose distance from the centre is r
 * raised to the power amount.
 */
package app.gpu.filter;

import gpuimage.filter.UniformFilter;

/**
 * Cone lens: the image is pulled towards the centre like the inside of a cone; amount 0 leaves it flat.
 */
public class ConeFilter extends UniformFilter {

    public ConeFilter() {
        // For example, with amount 0.5 a pixel at r = 0.25 samples r = 0.5, which magnifies the
        // middle. With amount 1, r^1/r is 1, so every point maps to itself. The r > 0 test avoids
        // dividing by zero at the exact centre.
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "uniform float amount;\n"
                + "void main() {\n"
                + "    vec2 p = textureCoordinate * 2.0 - 1.0;\n"
                + "    float r = length(p);\n"
                + "    vec2 q = r > 0.0 ? p * pow(r, amount) / r : p;\n"
                + "    gl_FragColor = texture2D(inputImageTexture, q * 0.5 + 0.5);\n"
                + "}\n");
        setAmount(0.5f);
    }

    public void setAmount(float amount) {
        setFloat("amount", amount);
    }

    @Override
    public String getPersistName() {
        return "ConeFilter";
    }
}
