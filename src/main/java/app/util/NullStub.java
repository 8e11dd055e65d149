package app.util;

/**
 * Placeholder whose methods are not implemented and throw when called.
 */
public class NullStub {

    public interface Callback {

    }

    public void setCallback(final Callback cb) {
        // throw null raises a NullPointerException.
        throw null;
    }

    public void stop() {
        throw null;
    }
}
