/*
 * Renders a barrel-distortion blur with colour fringing: the fragment shader takes sixteen texture
 * samples along a path of growing barrel distortion and blends them with weights that shift from
 * red through green to blue. Everything else is inherited, including the pass-through vertex
 * shader, the drawing path and the iGlobalTime upload that reseeds the per-pixel jitter each
 * frame.
 */
package gpuimage.filter;

public class BarrelBlurFilter extends ImageFilter {

    /**
     * Hands both GLSL sources to the base constructor, which only stores them; compiling happens
     * later in onInit, with a GL context current.
     */
    public BarrelBlurFilter() {
        // The shader first shrinks uv toward the centre by the square of the corner's distortion:
        // with amount 0.18 the exponent is 1.54, sqrt(2)^1.54 ≈ 1.705, so oversiz ≈ 1.103 and uv
        // is scaled by about 0.82. Sample i uses t = (i + rnd)/16, and spectrum_offset weights it
        // red at t = 0, green at t = 0.5 and blue as t nears 1. Samples are raised to 1/2.2,
        // averaged by the summed weights, raised back to 2.2 and dithered by rnd/255.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "precision highp float;\n"
                + "uniform sampler2D inputImageTexture;"
                + "float amount = 0.18;"
                + "uniform float iGlobalTime;"

        + "varying vec2 textureCoordinate;"
                + "const int num_iter = 16;"
                + "const float reci_num_iter_f = 1.0 / float(num_iter);"
                + "const float gamma = 2.2;"
                + "const float MAX_DIST_PX = 200.0;"

                // p is expected in the [0,1] range
                + "vec2 barrelDistortion( vec2 p, vec2 amt ){"
                + "    p = 2.0*p-1.0;"
                + "    const float maxBarrelPower = 3.0;"
                + "    float theta  = atan(p.y, p.x);"
                + "    float radius = length(p);"
                + "    radius = pow(radius, 1.0 + maxBarrelPower * amt.x);"
                + "    p.x = radius * cos(theta);"
                + "    p.y = radius * sin(theta);"
                + "    return 0.5 * ( p + 1.0 );"
                + "}"

                + "float sat( float t )"
                + "{"
                + "\treturn clamp( t, 0.0, 1.0 );"
                + "}"

                + "float linterp( float t ) {"
                + "\treturn sat( 1.0 - abs( 2.0*t - 1.0 ) );"
                + "}"
                + "float remap( float t, float a, float b ) {"
                + "\treturn sat( (t - a) / (b - a) );"
                + "}"

                + "vec3 spectrum_offset( float t ) {"
                + "\tvec3 ret;"
                + "\tfloat lo = step(t,0.5);"
                + "\tfloat hi = 1.0-lo;"
                + "\tfloat w = linterp( remap( t, 1.0/6.0, 5.0/6.0 ) );"
                + "\tret = vec3(lo,1.0,hi) * vec3(1.0-w, w, 1.0-w);"
                + "\treturn pow( ret, vec3(1.0/2.2) );"
                + "}"

                + "float nrand( vec2 n )"
                + "{"
                + "\treturn fract(sin(dot(n.xy, vec2(12.9898, 78.233)))* 43758.5453);"
                + "}"
                + "vec3 lin2srgb( vec3 c )"
                + "{"
                + "    return pow( c, vec3(gamma) );"
                + "}"

                + "vec3 srgb2lin( vec3 c )"
                + "{"
                + "    return pow( c, vec3(1.0/gamma));"
                + "}"

                + "void main() {"
                + "vec2 uv = textureCoordinate;"
                + "vec2 max_distort = vec2(amount);"
                + "vec2 oversiz = barrelDistortion( vec2(1,1), max_distort );"

                + "uv = 2.0 * uv - 1.0;"
                + "uv = uv / (oversiz*oversiz);"
                + "uv = 0.5 * uv + 0.5;"
                + "vec3 sumcol = vec3(0.0);"
                + "vec3 sumw = vec3(0.0);"
                + "float rnd = nrand( uv + fract(iGlobalTime) );"

                + "for ( int i=0; i<num_iter;++i ){"
                + "float t = (float(i)+rnd) * reci_num_iter_f;"
                + "vec3 w = spectrum_offset( t );"
                + "sumw += w;"
                + "sumcol += w * srgb2lin(texture2D( inputImageTexture, barrelDistortion(uv, max_distort*t ) ).rgb);"
                + "}"

                + "sumcol.rgb /= sumw;"

                + "vec3 outcol = lin2srgb(sumcol.rgb);"

                + "outcol += rnd/255.0;"

                + "gl_FragColor = vec4( outcol, 1.0);"
                + "}\n");
    }

    @Override
    public void onInit() {
        // Compiles the shaders and looks up iGlobalTime and inputImageTexture; this shader
        // declares no flipVertical, so that location is -1 and GL ignores the base upload to it.
        super.onInit();
    }

    @Override
    public String getPersistName() {
        // saveState stores this under "classname", and createFromBundle resolves it through
        // FilterRegistry, so copying and restoring depend on it matching the registry entry.
        return "GPUImageBarrelBlurFilter";
    }
}
