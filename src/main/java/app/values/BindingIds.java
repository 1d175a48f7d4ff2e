/*
 * Copies view ids from the generated R class into named constants for Java code. Each constant
 * holds the value of the R.id field with the same name.
 */
package app.values;

import com.zenmenix.android.R;

/**
 * Id ids under the names the code uses.
 */
public final class BindingIds {
    public static final int AVATAR_VIEW = R.id.AVATAR_VIEW;
    public static final int FOOTER_VIEW = R.id.FOOTER_VIEW;
    public static final int FRAME_CONTAINER = R.id.FRAME_CONTAINER;
    public static final int RECYCLER_VIEW = R.id.RECYCLER_VIEW;
    public static final int REFRESH_LAYOUT = R.id.REFRESH_LAYOUT;
    /**
     * Lower-case names are separate resources from the upper-case ones. For example, recyclerView
     * and RECYCLER_VIEW are different ids.
     */
    public static final int container_view = R.id.container_view;
    public static final int footer = R.id.footer;
    public static final int loadingLayout = R.id.loadingLayout;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshLayout = R.id.refreshLayout;
}
