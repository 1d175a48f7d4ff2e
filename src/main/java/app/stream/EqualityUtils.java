package app.stream;

import androidx.annotation.Nullable;

public final class EqualityUtils {

    private EqualityUtils() {
    }

    /** Compares two objects where either or both may be null. */
    public static boolean nullSafeEquals(@Nullable Object a, @Nullable Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
