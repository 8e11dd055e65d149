/*
 * Numeric codes for how a media item is located. fromValue maps a stored code back and returns
 * METHOD_UNKNOWN for any code not listed.
 */
package app.media.canvas;

public enum AccessMethod {
    METHOD_BY_POSITION(0),
    METHOD_BY_ID(1),
    METHOD_BY_PATH(2),
    METHOD_BY_URI(3),
    METHOD_UNKNOWN(99);

    AccessMethod(int value) {
        this.value = value;
    }

    public final int value;

    public static AccessMethod fromValue(int value) {
        for (AccessMethod type : values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return METHOD_UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
