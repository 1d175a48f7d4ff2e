/*
 * Four style resource ids kept as fixed int literals, not read from R.style.
 */
package app.onelogin;

/**
 * 样式资源 ID
 */
public final class StyleIds {
    public static final int STYLE_FIRST = 2131886523;
    public static final int STYLE_SECOND = 2131886525;
    public static final int STYLE_THIRD = 2131886530;
    public static final int STYLE_FOURTH = 2131886531;
}
