/*
 * Mutable x and y pair; copyFrom overwrites both from another point.
 */
package alvovan.res;

public class PointValue {

    public float posX = 0.0f;
    public float posY = 0.0f;

    public void copyFrom(PointValue p) {
        this.posX = p.posX;
        this.posY = p.posY;
    }
}
