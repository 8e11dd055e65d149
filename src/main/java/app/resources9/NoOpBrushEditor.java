/*
 * Inert BrushEditor: setters ignore their input, and getBrushSize returns 0 where BrushEditorView
 * falls back to 25.
 */
package app.resources9;

public class NoOpBrushEditor extends NoOpStickerView implements BrushEditor
{
    @Override
    public void setListener(BrushUpdateListener listener) {

    }

    @Override
    public void setSize(float size) {

    }

    @Override
    public void setColor(int color) {

    }

    @Override
    public void setOpacity(int opacity) {

    }

    @Override
    public float getBrushSize() {
        return 0;
    }
}
