package boughtres;

import com.zenmenix.android.R;

/**
 * View ids of the bought-list layouts.
 */
public final class ViewIds {
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int recyclerView = R.id.recyclerView;
    public static final int footer = R.id.footer;
}
