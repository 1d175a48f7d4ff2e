/*
 * Names view ids found in the focus layouts. fragment_container_view holds the view id
 * R.id.fragment_container, which is separate from the layout alias fragment_container.
 */
package app.focus;

import com.zenmenix.android.R;

/**
 * View ids of the focus layouts.
 */
public final class ViewIds {
    public static final int fragment_container_view = R.id.fragment_container;
    public static final int tabLayout = R.id.tabLayout;
    public static final int viewPager = R.id.viewPager;
    public static final int recyclerView = R.id.recyclerView;
    public static final int footer = R.id.footer;
    public static final int textView = R.id.textView;
    public static final int imageView = R.id.imageView;
}
