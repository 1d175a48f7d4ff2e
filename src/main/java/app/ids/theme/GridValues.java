/*
 * Plain integer grid gaps from zero to 48, with no unit stated.
 */
package app.ids.theme;

public class GridValues {
    public static final int NONE = 0;
    public static final int SMALL_GAP = 12;
    public static final int MEDIUM_GAP = 22;
    public static final int LARGE_GAP = 48;
}
