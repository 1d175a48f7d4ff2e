package app.onelogin;

/**
 * 布局资源 ID
 */
public final class LayoutIds {
    /**
     * Inlined into callers at compile time; rebuild callers after any edit.
     */
    public static final int LAYOUT_FIRST = 2131493165;
    public static final int LAYOUT_SECOND = 2131493166;
    public static final int LAYOUT_THIRD = 2131493167;
    public static final int LAYOUT_FOURTH = 2131493168;
}
