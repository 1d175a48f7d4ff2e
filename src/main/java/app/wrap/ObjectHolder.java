/*
 * Abstract Holder subclass that adds nothing; its constructor hands the value straight to Holder.
 */
package app.wrap;

public abstract class ObjectHolder<T> extends Holder<T> {

    public ObjectHolder(final T value) {
        super(value);
    }
}
