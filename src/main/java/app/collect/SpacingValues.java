/*
 * Plain integer spacing steps from zero to 48, with no unit stated.
 */
package app.collect;

public class SpacingValues {
    public static final int ZERO = 0;
    public static final int SMALL_SPACING = 7;
    public static final int MEDIUM_SPACING = 16;
    public static final int LARGE_SPACING = 48;
}
