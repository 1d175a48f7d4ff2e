/*
 * Holds R.id constants for views of the mini-program layouts under shorter names, one constant per
 * id.
 */
package minires;

import com.zenmenix.android.R;

/**
 * View ids of the mini-program layouts.
 */
public final class ViewIds {
    public static final int icon = R.id.mini_icon;
    public static final int menuIcon = R.id.mini_menu_icon;
    public static final int tabLayout = R.id.mini_tab_layout;
    public static final int toolbar = R.id.mini_toolbar;
    public static final int viewPager = R.id.mini_view_pager;
}
