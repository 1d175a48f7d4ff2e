/*
 * Holds four fixed integer string resource identifiers as public static constants, with no
 * behavior.
 */
package app.authority;

public final class StringIds {
    public static final int stringTitle    = 2131886142;
    public static final int stringSubtitle = 2131886143;
    public static final int stringAction   = 2131886144;
    public static final int stringHint     = 2131886146;
}
