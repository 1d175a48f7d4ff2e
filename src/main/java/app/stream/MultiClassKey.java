/*
 * Serves as an equality key built from two required classes and an optional third. equals and
 * hashCode use all three, while toString prints only the first two. The fields are public and set
 * can overwrite them, so one instance can be reused.
 */
package app.stream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A key made of two classes and an optional third one. */
public class MultiClassKey {

    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        set(first, second, third);
    }

    /**
     * This form leaves first and second null, so equals and hashCode throw NullPointerException
     * until set is called.
     */
    public MultiClassKey() {
    }

    public void set(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> resourceClass) {
        this.first = first;
        this.second = second;
        this.third = resourceClass;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MultiClassKey that = (MultiClassKey) o;
        if (!first.equals(that.first)) {
            return false;
        }
        if (!second.equals(that.second)) {
            return false;
        }

        return EqualityUtils.nullSafeEquals(third, that.third);
    }

    @Override
    public int hashCode() {
        // Example: with third null the result is 961 * first.hashCode() + 31 * second.hashCode(),
        // wrapping on int overflow, since the last step adds 0.
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
    }
}
