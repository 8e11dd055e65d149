/*
 * Gives a CRT look in one fragment pass. It bends texture coordinates outward by curvature and
 * blacks out whatever falls off the texture. It then tints repeating screen columns, adds moving
 * scan lines and darkens toward the corners.
 */
package gpuimage.filter;


/**
 * CRT screen: a curved picture with dark corners, red-green-blue stripes and scan lines.
 */
public class CrtFilter1 extends UniformFilter {

    public CrtFilter1() {
        // p runs from -1 to 1 around the centre. Scaling it by 1 + curvature times its squared
        // length reads from farther out near the edges: at corner (1, 1) with curvature 0.1 the
        // factor is 1.2, uv reaches 1.1 and the pixel is black. The column mask uses gl_FragCoord,
        // which is in window pixels, so the stripes repeat every 3 output pixels whatever the
        // image size.
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "uniform float curvature;\n"
                + "void main() {\n"
                + "    vec2 p = textureCoordinate * 2.0 - 1.0;\n"
                + "    p *= 1.0 + curvature * dot(p.yx, p.yx);\n"
                + "    vec2 uv = p * 0.5 + 0.5;\n"
                + "    if (uv.x < 0.0 || uv.x > 1.0 || uv.y < 0.0 || uv.y > 1.0) { gl_FragColor = vec4(0.0, 0.0, 0.0, 1.0); return; }\n"
                + "    vec3 color = texture2D(inputImageTexture, uv).rgb;\n"
                + "    float column = mod(gl_FragCoord.x, 3.0);\n"
                + "    vec3 mask = column < 1.0 ? vec3(1.0, 0.7, 0.7) : column < 2.0 ? vec3(0.7, 1.0, 0.7) : vec3(0.7, 0.7, 1.0);\n"
                + "    color *= mask * (0.8 + 0.2 * sin(uv.y * 700.0 + iGlobalTime * 5.0));\n"
                + "    color *= 1.0 - 0.6 * dot(p, p) * 0.5;\n"
                + "    gl_FragColor = vec4(color * 1.2, 1.0);\n"
                + "}\n");
        setCurvature(0.1f);
    }

    public void setCurvature(float curvature) {
        setFloat("curvature", curvature);
    }

    @Override
    public String getPersistName() {
        return "CrtFilter1";
    }
}
