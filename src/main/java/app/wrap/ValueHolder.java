/*
 * Abstract Holder subclass shaped like ObjectHolder; its constructor only forwards the value to
 * Holder.
 */
package app.wrap;

public abstract class ValueHolder<T> extends Holder<T> {

    public ValueHolder(final T value) {
        super(value);
    }

}
