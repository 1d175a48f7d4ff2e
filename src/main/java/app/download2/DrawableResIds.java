/*
 * Holds one drawable resource id and an alias that shares its value.
 */
package app.download2;

public final class DrawableResIds {
    public static final int drawableValue = 2131165294;
    public static final int delete = drawableValue;
}
