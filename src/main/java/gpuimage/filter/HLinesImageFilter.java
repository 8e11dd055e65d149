/*
 * Darkens every other half-period band of height, with the period set by the spacing uniform.
 */
package gpuimage.filter;


/**
 * Horizontal dark lines across the picture, one every spacing of its height.
 */
public class HLinesImageFilter extends UniformFilter {

    public HLinesImageFilter() {
        // line is 0 in the first half of each period and 1 in the second, so brightness alternates
        // between 55% and 100%; at spacing 0.01, y 0.004 gives fract 0.4, so line is 0 and the
        // colour is scaled by 0.55.
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "uniform float spacing;\n"
                + "void main() {\n"
                + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    float line = step(0.5, fract(textureCoordinate.y / spacing));\n"
                + "    gl_FragColor = vec4(color.rgb * (0.55 + 0.45 * line), color.a);\n"
                + "}\n");
        // With 0.01 there are 100 periods over the height.
        setSpacing(0.01f);
    }

    public void setSpacing(float spacing) {
        setFloat("spacing", spacing);
    }

    @Override
    public String getPersistName() {
        return "HLinesImageFilter";
    }
}
