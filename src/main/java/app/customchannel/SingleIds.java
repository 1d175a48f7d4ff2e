/*
 * A single public static int constant named drawableId, with no behavior.
 */
package app.customchannel;

public final class SingleIds {
    public static final int drawableId = 2131231017;
}
