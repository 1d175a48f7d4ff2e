/*
 * Holds one fixed integer layout identifier as a public static constant.
 */
package app.authority;

public final class LayoutIds {

    public static final int layoutMain = 2131230871;

}
