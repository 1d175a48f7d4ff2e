/*
 * Defines four increasing integer offset sizes, from 0 through 48, as shared constants.
 */
package app.values;

public class OffsetValues {
    public static final int OFFSET_NONE = 0;
    public static final int OFFSET_SMALL = 7;
    public static final int OFFSET_MEDIUM = 16;
    public static final int OFFSET_LARGE = 48;
}
