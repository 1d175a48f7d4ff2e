/*
 * Holds one dimension resource id and exposes it under two more names that share the same value.
 */
package app.download2;

public final class DimenResIds {
    public static final int dimenValue = 2131099725;
    public static final int delete_button_width = dimenValue;
    public static final int swipeMenuWidth = dimenValue;
}
