package pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/** Provides factory methods for creating common {@link Pools.Pool} implementations. */
public final class FactoryPools {
  /**
   * Shared instance: reset ignores its argument, so noopResetter can hand this one object out as a
   * Resetter of any type.
   */
  public static final Resetter<Object> NOOP_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  /**
   * Wraps the given pool so that new instances are constructed using the given factory and the
   * {@link StateVerifier} of a {@link Poolable} is marked on acquire and release.
   *
   * @param pool The pool to wrap.
   * @param factory The factory to use to construct new instances.
   * @param <T> The type of {@link FactoryPools.Poolable} to create pools for.
   */
  public static <T extends FactoryPools.Poolable> Pools.Pool<T> wrap(Pools.Pool<T> pool, FactoryPools.Factory<T> factory) {
    // Poolable objects get no reset; only their StateVerifier flag is flipped, and TrackedPool
    // does that itself on acquire and release.
    return createPool(pool, factory, FactoryPools.<T>noopResetter());
  }

  /**
   * Returns a new {@link Pools.Pool} wrapped around the given pool that uses the given {@link
   * FactoryPools.Resetter} to reset objects on release.
   *
   * @param pool The pool to wrap.
   * @param factory The factory to use to construct new instances.
   * @param resetter The resetter to use to clear state from released instances.
   * @param <T> The type of object to create pools for.
   */
  public static <T> Pools.Pool<T> createPool(Pools.Pool<T> pool, FactoryPools.Factory<T> factory, FactoryPools.Resetter<T> resetter) {
    return new FactoryPools.TrackedPool<>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  public static <T> FactoryPools.Resetter<T> noopResetter() {
    // The unchecked cast holds because NOOP_RESETTER never touches the object it is given.
    return (FactoryPools.Resetter<T>) NOOP_RESETTER;
  }

  /**
   * Returns a new {@link Pools.Pool} of the given maximum size that constructs instances using the
   * given factory.
   *
   * @param size The maximum size of the pool.
   * @param factory The factory to use to construct new instances.
   * @param <T> The type of {@link FactoryPools.Poolable} to create pools for.
   */
  public static <T extends FactoryPools.Poolable> Pools.Pool<T> createBoundedPool(
      int size, FactoryPools.Factory<T> factory) {
    return FactoryPools.wrap(new Pools.SimplePool<T>(size), factory);
  }

  /**
   * Returns a new {@link Pools.Pool} of the default size (20) that creates and pools {@link List
   * Lists} and calls {@link List#clear()} on release.
   *
   * @param <T> The type of object stored in the lists.
   */
  public static <T> Pools.Pool<List<T>> createListPool() {
    // 20 caps the number of idle lists kept, not the number that can be acquired at once.
    return createSizedListPool(20);
  }

  /**
   * Returns a new {@link Pools.Pool} of the given maximum size that creates and pools {@link List
   * Lists} and calls {@link List#clear()} on release.
   *
   * @param size The maximum size of the pool.
   * @param <T> The type of object stored in the lists.
   */
  public static <T> Pools.Pool<List<T>> createSizedListPool(int size) {
    return
        createPool(
            new Pools.SimplePool<List<T>>(size),
            new FactoryPools.Factory<List<T>>() {
              @Override
              public List<T> create() {
                return new ArrayList<>();
              }
            },
            new FactoryPools.Resetter<List<T>>() {
              @Override
              public void reset(List<T> list) {
                // ArrayList.clear keeps the backing array's capacity, so a reused list does not
                // have to grow again.
                list.clear();
              }
            });
  }

  /** A factory that constructs instances. */
  public interface Factory<T> {
    /** Returns a new instance. */
    T create();
  }

  /** Cleans up an instance when it is released. */
  public interface Resetter<T> {
    /** Clears any state necessary before the instance can be reused. */
    void reset(T object);
  }

  /** An object whose released state is tracked by the pool. */
  public interface Poolable {
    /** Returns the {@link StateVerifier} of this instance. */
    StateVerifier getStateVerifier();
  }

  /**
   * Wraps a pool so acquire never returns null: an empty pool falls back to the factory. Release
   * marks and resets the instance before offering it to the wrapped pool.
   */
  public static final class TrackedPool<T> implements Pools.Pool<T> {
    public final Factory<T> factory;
    public final Resetter<T> resetter;
    public final Pools.Pool<T> pool;

    public TrackedPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // Null means the wrapped pool holds no idle instance.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        // Checking isLoggable first avoids building the message when verbose logging is off.
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      // Applies to recycled and newly created objects alike, so throwIfReleased passes right after
      // acquire.
      if (result instanceof FactoryPools.Poolable) {
        ((FactoryPools.Poolable) result).getStateVerifier().setReleased(false /*isReleased*/);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // The flag is set and reset runs even when the wrapped pool is full and returns false, so a
      // dropped instance still reads as released.
      if (instance instanceof FactoryPools.Poolable) {
        ((FactoryPools.Poolable) instance).getStateVerifier().setReleased(true /*isReleased*/);
      }
      resetter.reset(instance);

      return pool.release(instance);
    }
  }

  private static final String TAG = "FactoryPools";
}
