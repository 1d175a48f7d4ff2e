/*
 * Plain static int constants whose names spell out their values, and nothing else.
 */
package app.customchannel;

public class ValueConstants {
    public static final int zeroValue = 0;
    public static final int sixteenValue = 16;
    public static final int fortySevenValue = 47;
}
