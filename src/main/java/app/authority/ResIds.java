/*
 * Holds two fixed integer dimension identifiers read by ScreenUtils width checks.
 */
package app.authority;

public final class ResIds {
    public static final int dimenStart = 2131165282;
    public static final int dimenEnd   = 2131165283;
}
