/*
 * Four spacing constants, ascending from 0 to 48, shared as plain ints.
 */
package app.resources3;

public class Spacing {
    public static final int spacingNone = 0;
    public static final int spacingSmall = 7;
    public static final int spacingMedium = 16;
    public static final int spacingLarge = 48;
}
