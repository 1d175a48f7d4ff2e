/*
 * Two bit tests on an int: whether it shares any set bit with a mask, and whether bit 0 is set.
 */
package app.flags;

public class FlagUtils {
    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public static boolean isLowBitSet(int flags) {
        return (flags & 1) != 0;
    }
}
