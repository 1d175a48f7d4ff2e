/*
 * Wraps another Glide ArrayPool and forwards every call, put, get, getExact, clearMemory and
 * trimMemory, to it unchanged, so the wrapped pool alone decides sizing and eviction.
 */
package pool;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

/** The pool of byte arrays that header parsing and buffered streams borrow from. */
public class ByteArrayPool implements ArrayPool {
    private final ArrayPool arrays;

    public ByteArrayPool() {
        // Without an argument, the wrapped pool is a new LruArrayPool of its default size, so each
        // ByteArrayPool made this way has its own pool.
        this(new LruArrayPool());
    }

    public ByteArrayPool(@NonNull ArrayPool arrays) {
        this.arrays = arrays;
    }

    @Override
    public <T> void put(T array, Class<T> arrayClass) {
        arrays.put(array, arrayClass);
    }

    @Override
    public <T> void put(T array) {
        arrays.put(array);
    }

    @Override
    public <T> T get(int size, Class<T> arrayClass) {
        return arrays.get(size, arrayClass);
    }

    @Override
    public <T> T getExact(int size, Class<T> arrayClass) {
        return arrays.getExact(size, arrayClass);
    }

    @Override
    public void clearMemory() {
        arrays.clearMemory();
    }

    @Override
    public void trimMemory(int level) {
        arrays.trimMemory(level);
    }
}
