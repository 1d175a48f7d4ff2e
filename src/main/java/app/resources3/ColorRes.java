/*
 * Two colour ids, inlined wherever they are referenced as compile-time constants.
 */
package app.resources3;

// Resource ids.
@SuppressWarnings("unchecked")
public final class ColorRes {
    public static final int colorFirst = 2131230883;

    public static final int colorSecond = 2131230884;
}
