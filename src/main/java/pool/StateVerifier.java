package pool;

/**
 * Lets an object record whether it has been released, so that a caller can throw by calling
 * {@link #throwIfReleased()} when a released object is used again.
 */
public abstract class StateVerifier {
  /** Creates a new StateVerifier. */
  public static StateVerifier create() {
    // Every verifier made here is a DefaultStateVerifier.
    return new DefaultStateVerifier();
  }

  public StateVerifier() {}

  /** Marks the object containing this StateVerifier as released or not released. */
  public abstract void setReleased(boolean isReleased);

  /** Throws an {@link IllegalStateException} if the object has been marked as released. */
  public abstract void throwIfReleased();

  public static class DefaultStateVerifier extends StateVerifier {
    /**
     * Volatile so a release marked on one thread is seen by throwIfReleased on another.
     */
    public volatile boolean released;

    public DefaultStateVerifier() {
      super();
    }

    @Override
    public void setReleased(boolean isReleased) {
      released = isReleased;
    }

    @Override
    public void throwIfReleased() {
      if (released) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
