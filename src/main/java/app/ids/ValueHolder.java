/*
 * Wraps one mutable int, starting at 0, read or written through the public field or the accessors.
 */
package app.ids;

public class ValueHolder {
    public int value=0;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
