/*
 * Turns the input into a grid of character cells. Each cell samples the input at its centre, picks
 * a glyph bitmap by that colour's brightness, and shows the sampled colour only where the glyph
 * has a set bit. The shader needs the output size in pixels, so setOutputSize passes it on as
 * resolution. cellSize and resolution together set how many cells span the picture.
 */
package gpuimage.filter;


/**
 * ASCII art: the picture as characters from ' ' to '@' by brightness, on cells of cellSize pixels.
 */
public class AsciiImageFilter extends UniformFilter {

    public AsciiImageFilter() {
        // glyph reads one bit from a packed bitmap. The cell is split 5 by 5, and position (x, y)
        // is bit x + 5y, taken as floor(bits / 2^index) mod 2; rows past index 3 give 0. The
        // brightness thresholds rise in steps of 0.1 and later ifs override earlier ones.
        // Brightness at or below 0.2 keeps bits at 0, a blank cell.
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "uniform highp float cellSize;\n"
                + "uniform highp vec2 resolution;\n"
                + "float glyph(highp float bits, vec2 cell) {\n"
                + "    vec2 p = floor(cell * vec2(5.0, 5.0));\n"
                + "    if (p.y > 3.0) return 0.0;\n"
                + "    highp float index = p.x + 5.0 * p.y;\n"
                + "    return mod(floor(bits / exp2(index)), 2.0);\n"
                + "}\n"
                + "void main() {\n"
                + "    vec2 cells = resolution / cellSize;\n"
                + "    vec2 cellIndex = floor(textureCoordinate * cells);\n"
                + "    vec3 color = texture2D(inputImageTexture, (cellIndex + 0.5) / cells).rgb;\n"
                + "    float light = dot(color, vec3(0.299, 0.587, 0.114));\n"
                + "    highp float bits = 0.0;\n"
                + "    if (light > 0.2) bits = 131072.0;\n"
                + "    if (light > 0.3) bits = 131200.0;\n"
                + "    if (light > 0.4) bits = 14336.0;\n"
                + "    if (light > 0.5) bits = 145536.0;\n"
                + "    if (light > 0.6) bits = 10378.0;\n"
                + "    if (light > 0.7) bits = 1027050.0;\n"
                + "    if (light > 0.8) bits = 473006.0;\n"
                + "    gl_FragColor = vec4(color * glyph(bits, fract(textureCoordinate * cells)), 1.0);\n"
                + "}\n");
        // Until setOutputSize runs, resolution stays 1 by 1, so with cellSize 8 the whole picture
        // is one cell. An 800 by 600 output gives 100 by 75 cells.
        setCellSize(8.0f);
        setFloat("resolution", 1.0f, 1.0f);
    }

    public void setCellSize(float cellSize) {
        setFloat("cellSize", cellSize);
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        setFloat("resolution", width, height);
    }

    @Override
    public String getPersistName() {
        return "AsciiImageFilter";
    }
}
