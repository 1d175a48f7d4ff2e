/*
 * Holds four int constants, assigned once in a static initializer, with values ranging from 0 to
 * 48.
 */
package pay;

public class Spacing {
    public static final int MIN_GRAVITY;
    public static final int SMALL_MARGIN;
    public static final int MEDIUM_MARGIN;
    public static final int LARGE_MARGIN;

    static {
        MIN_GRAVITY = 0;
        SMALL_MARGIN = 7;
        MEDIUM_MARGIN = 16;
        LARGE_MARGIN = 48;
    }
}
