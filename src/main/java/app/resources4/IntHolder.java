package app.resources4;

/**
 * Utility for container object to Store int value
 */
public class IntHolder {
    /**
     * Starts at 0; the field is public, so it can be read and set without the accessors.
     */
    public int value = 0;

    public int getStatus() {
        return value;
    }

    public void setStatus(int value) {
        this.value = value;
    }
}
