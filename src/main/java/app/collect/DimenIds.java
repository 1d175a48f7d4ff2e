/*
 * Holds two fixed integer identifiers named for small and large padding.
 */
package app.collect;

public final class DimenIds {
    public static final int PADDING_SMALL = 2131165286;
    public static final int PADDING_LARGE = 2131165288;
}
