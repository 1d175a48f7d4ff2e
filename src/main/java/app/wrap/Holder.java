package app.wrap;

/**
 * Holds one value that can be read and replaced.
 */
public abstract class Holder<T> {

    public T value;

    public Holder(final T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(final T value) {
        this.value = value;
    }
}
