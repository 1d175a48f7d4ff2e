/*
 * Four public static int ID constants with consecutive values and no behavior.
 */
package app.customchannel;

public final class QuadIds {
    public static final int firstId = 2131886265;
    public static final int secondId = 2131886266;
    public static final int thirdId = 2131886267;
    public static final int fourthId = 2131886268;
}
