/*
 * Tiles the input by scaling texture coordinates and wrapping them with fract; the tiles uniform
 * sets the number of copies per axis.
 */
package gpuimage.filter;


/**
 * The picture repeated in a 2 x 2 grid.
 */
public class GridImageFilter extends UniformFilter {

    public GridImageFilter() {
        // fract wraps coordinates into [0, 1): with tiles 2, u 0.75 becomes 1.5 and then 0.5, so
        // each half holds the whole picture.
        super("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float iGlobalTime;\n"
                + "uniform float tiles;\n"
                + "void main() {\n"
                + "    gl_FragColor = texture2D(inputImageTexture, fract(textureCoordinate * tiles));\n"
                + "}\n");
        setTiles(2.0f);
    }

    public void setTiles(float tiles) {
        setFloat("tiles", tiles);
    }

    @Override
    public String getPersistName() {
        return "GridImageFilter";
    }
}
