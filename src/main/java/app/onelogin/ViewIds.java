/*
 * Four view ids kept as fixed int literals, not read from R.id.
 */
package app.onelogin;

/**
 * 视图资源 ID
 */
public final class ViewIds {
    public static final int ID_FIRST = 2131296447;
    public static final int ID_SECOND = 2131297118;
    public static final int ID_THIRD = 2131298100;
    public static final int ID_FOURTH = 2131298110;
}
