/*
 * Mutable touch record passed to seek graphics; reset clears it for reuse and consume marks it
 * handled.
 */
package alvovan.res;

public class TouchEvent {

    public int action = 0;
    public float touchX = 0.0f;
    public float touchY = 0.0f;
    public boolean consumed = false;

    public boolean isConsumed() { return consumed; }

    public void reset() {
        action = 0;
        touchX = 0.0f;
        touchY = 0.0f;
        consumed = false;
    }

    public void consume() { consumed =  true; }
}
