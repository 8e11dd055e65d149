/*
 * Mutable float width and height, copied one field at a time.
 */
package app.media.model2;

public class FloatSize {

    public float width = 0f;

    public float height = 0f;

    public void copyFrom(FloatSize source) {
        this.width = source.width;
        this.height = source.height;
    }

}
