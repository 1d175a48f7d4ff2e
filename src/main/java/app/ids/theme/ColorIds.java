/*
 * Two fixed color identifiers, one for dividers and one for borders.
 */
package app.ids.theme;

public final class ColorIds {
    public static final int DIVIDER_COLOR = 2131231046;
    public static final int BORDER_COLOR = 2131231047;
}
