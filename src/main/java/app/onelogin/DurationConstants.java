/*
 * Four int constants, from NONE at 0 up to 48, with no unit stated.
 */
package app.onelogin;

/**
 * 定义时长常量
 */
public class DurationConstants {
    public static final int NONE = 0;

    public static final int SEVEN = 7;

    public static final int THIRTY = 30;

    public static final int FORTY_EIGHT = 48;
}
