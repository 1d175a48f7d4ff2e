/*
 * Exposes two dimension resource IDs as constants under shorter names.
 */
package app.resource;

public final class DimenIds {
    public static final int itemSpacing = R.dimen.div_spacing;
    public static final int itemSpacingLarge = R.dimen.div_spacing_large;
}
