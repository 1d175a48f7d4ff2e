package pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/** Provides factory methods for creating commonly used types of {@link Pools.Pool}s. */
public final class FactoryPools {

    /** An object kept in a pool that exposes a {@link StateVerifier} tracking its recycled state. */
    public interface Poolable {
        @NonNull
        StateVerifier getStateVerifier();
    }

    /** Resets an object before it is returned to its pool. */
    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    /** A {@link Resetter} that leaves objects unchanged. */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
            // Do nothing.
        }
    };

    /**
     * Wraps a pool of Poolable objects so each acquired object is marked not recycled and each
     * released one is marked recycled. Released objects are otherwise left as they are, because
     * the no-op resetter is used.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> wrapPool(@NonNull Pools.Pool<T> pool,
            @NonNull Creator<T> factory) {
        return FactoryPools.newManagedPool(pool, factory, FactoryPools.<T>noOpResetter());
    }

    /**
     * Wrap the given pool and its factory such that all released objects are reset using the
     * given {@link Resetter} automatically.
     *
     * @param pool The pool to wrap.
     * @param factory Factory to create new objects if we don't have any to reuse.
     * @param resetter Resetter to reset objects to be recycled.
     * @param <T> The type of object we want to recycle.
     * @see #wrapPool(Pools.Pool, Creator) for types that implement {@link Poolable}.
     */
    @NonNull
    public static <T> Pools.Pool<T> newManagedPool(
            @NonNull Pools.Pool<T> pool, @NonNull Creator<T> factory, @NonNull Resetter<T> resetter) {
        return new ManagedPool<>(pool, factory, resetter);
    }

    /** Returns the default {@link FactoryPools.Resetter} that does nothing. */
    @NonNull
    public static <T> Resetter<T> noOpResetter() {
        // The cast holds for any T because NO_OP_RESETTER never reads its argument, so one shared
        // instance serves every type.
        return (Resetter<T>) NO_OP_RESETTER;
    }

    /**
     * Create a thread safe pool whose objects have their recycled state tracked.
     *
     * @param size The number of objects the pool will hold.
     * @param factory Factory to create new objects if we don't have any to reuse.
     * @param <T> The type of object we want to recycle.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(
            final int size, @NonNull Creator<T> factory) {
        return wrapPool(new Pools.SynchronizedPool<>(size), factory);
    }

    /**
     * Create a thread-safe pool of {@link List}s with a default pool size.
     *
     * @see #createListPool(int)
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> createDefaultListPool() {
        // Holds at most 20 lists. When 20 are already held, a released list is not kept and
        // release returns false.
        return createListPool(20);
    }

    /**
     * Create a thread-safe pool of {@link List}s that resets {@link List}s by calling
     * {@link List#clear()}.
     *
     * @param size The maximum number of {@link java.util.List}s that the pool will hold.
     * @param <T> The type contained in the {@link java.util.List}s in the pool.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool(final int size) {
        return FactoryPools.newManagedPool(new Pools.SynchronizedPool<List<T>>(size),
                new Creator<List<T>>() {
            @Override
            @NonNull
            public List<T> create() {
                return new ArrayList<>();
            }
        },
        new Resetter<List<T>>() {
            @Override
            public void reset(@NonNull List<T> object) {
                // Clearing on release keeps old elements from reaching the next acquirer and lets
                // them be garbage collected.
                object.clear();
            }
        });
    }

    /**
     * Decorator that falls back to the creator when the wrapped pool is empty and keeps the
     * recycled flag of Poolable objects in step with acquire and release.
     */
    public static final class ManagedPool<T> implements Pools.Pool<T> {
        public final Creator<T> creator;
        public final Pools.Pool<T> pool;
        public final Resetter<T> resetter;

        public ManagedPool(@NonNull Pools.Pool<T> pool, @NonNull Creator<T> creator,
                @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.creator = creator;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // An empty pool yields null, which triggers creation instead, so acquire returns
            // whatever the creator returns.
            T result = pool.acquire();
            if (result == null) {
                result = creator.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // The flag is cleared for reused and newly created objects alike, so every object
            // handed out reads as not recycled.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setRecycled(false /*isRecycled*/);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T object) {
            // The object is marked recycled first, so later use of a stale reference fails in
            // throwIfRecycled. It is reset even if the pool then declines to keep it.
            if (object instanceof Poolable) {
                ((Poolable) object).getStateVerifier().setRecycled(true /*isRecycled*/);
            }
            resetter.reset(object);
            // A false result means the wrapped pool did not keep the object.
            return pool.release(object);
        }
    }

    /**
     * Creates new objects for a pool when none are available to reuse.
     *
     * @param <T> The type of object that will be created by this class.
     */
    public interface Creator<T> {
        /**
         * Called only when the wrapped pool has nothing to reuse. It must return non-null, because
         * acquire calls getClass() on the result when verbose logging is on.
         */
        T create();
    }
}
