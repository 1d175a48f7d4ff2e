/*
 * Holds three int constants with consecutive values, each one greater than the last.
 */
package app.res;

public final class ButtonIds {

    public final static int ICON_FIRST = 2131230885;
    public final static int ICON_SECOND = 2131230886;
    public final static int ICON_THIRD = 2131230887;
}
