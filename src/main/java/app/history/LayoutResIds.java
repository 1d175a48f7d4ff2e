/*
 * Holds four fixed layout resource ids as plain integer compile-time constants.
 */
package app.history;

public final class LayoutResIds {
    public static final int headerLayoutId = 2131493086;
    public static final int itemLayoutId = 2131493087;
    public static final int footerLayoutId = 2131493088;
    public static final int emptyLayoutId = 2131493089;
}
