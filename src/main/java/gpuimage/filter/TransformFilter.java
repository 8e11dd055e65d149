/*
 * Mirrors through a vec2 uniform in the vertex shader. onInit looks up the uniform's location,
 * onInitialized uploads the flags, and every toggle or restore uploads them again once the filter
 * is initialised. Before then the flags wait in the fields. saveState and restoreState keep both
 * flags in the bundle.
 */
package gpuimage.filter;

import android.content.Context;
import android.os.Bundle;

/**
 * Mirrors the image horizontally and/or vertically. Each call to flipHorizontal or flipVertical
 * toggles that mirror.
 */
public class TransformFilter extends ImageFilter {
    /**
     * mix with a mirror component of 0 keeps the coordinate, and with 1 it gives 1 - coordinate,
     * so u 0.2 mirrored becomes 0.8; each axis is chosen separately.
     */
    public static final String VERTEX_SHADER = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "uniform vec2 mirror;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main()\n"
            + "{\n"
            + "    gl_Position = position;\n"
            + "    vec2 uv = inputTextureCoordinate.xy;\n"
            + "    textureCoordinate = mix(uv, vec2(1.0) - uv, mirror);\n"
            + "}";

    /**
     * True means mirrored on that axis; each flip call toggles it.
     */
    public boolean mirrorHorizontal;
    public boolean mirrorVertical;
    /**
     * Location of the mirror uniform in this filter's program, read once in onInit.
     */
    public int mirrorLocation;

    public TransformFilter() {
        super(VERTEX_SHADER, "varying highp vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nvoid main()\n{\n    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
    }

    @Override
    public void onInit() {
        super.onInit();
        mirrorLocation = android.opengl.GLES20.glGetUniformLocation(getProgramId(), "mirror");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Uploads any flips made before initialisation.
        updateMirror();
    }

    public void flipHorizontal() {
        mirrorHorizontal = !mirrorHorizontal;
        updateMirror();
    }

    public void flipVertical() {
        mirrorVertical = !mirrorVertical;
        updateMirror();
    }

    public final void updateMirror() {
        // Before init the value waits in the fields; onInitialized uploads it.
        if (!isInitialized()) {
            return;
        }
        // Booleans go to the shader as 1 and 0 in x, y order.
        setUniform2fv(mirrorLocation, new float[]{mirrorHorizontal ? 1 : 0, mirrorVertical ? 1 : 0});
    }

    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        bundle.putBoolean("TransformFilter.flipHorizontal", mirrorHorizontal);
        bundle.putBoolean("TransformFilter.flipVertical", mirrorVertical);
    }

    @Override
    public void restoreState(Context context, Bundle bundle) {
        super.restoreState(context, bundle);
        // Missing keys read as false, so a bundle without them restores an unmirrored filter.
        mirrorHorizontal = bundle.getBoolean("TransformFilter.flipHorizontal", false);
        mirrorVertical = bundle.getBoolean("TransformFilter.flipVertical", false);
        // Skipped until the filter is initialised; onInitialized uploads the restored flags then.
        updateMirror();
    }

    @Override
    public String getPersistName() {
        return "TransformFilter";
    }
}
