/*
 * Holds four public static integer alignment constants and no behavior.
 */
package app.authority;

public class Alignment {
    public static final int alignNone   = 0;
    public static final int alignFill   = 7;
    public static final int alignCenter = 16;
    public static final int alignEnd    = 48;
}
