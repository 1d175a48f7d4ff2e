/*
 * Names view ids used in the user center layouts. The ids come from the same R class that the
 * focus component uses, so recyclerView here holds the same id as its recyclerView.
 */
package app.generated;

import com.zenmenix.android.R;

/**
 * Id ids under the names the code uses.
 */
public final class ViewIds {
    public static final int appBarLayout = R.id.appBarLayout;
    public static final int appleButton = R.id.appleButton;
    public static final int avatarMask = R.id.avatarMask;
    public static final int cityList = R.id.cityList;
    public static final int codeLayout = R.id.codeLayout;
    public static final int container = R.id.container;
    public static final int contentScrollView = R.id.contentScrollView;
    public static final int content_layout = R.id.content_layout;
    public static final int guideline = R.id.guideline;
    public static final int headerText = R.id.headerText;
    public static final int listView = R.id.listView;
    public static final int recyclerView = R.id.recyclerView;
    /**
     * scrollView and scroll_view are two different ids, so a view given one id is not found by a
     * lookup with the other.
     */
    public static final int scrollView = R.id.scrollView;
    public static final int scroll_view = R.id.scroll_view;
    public static final int subtitleText = R.id.subtitleText;
    public static final int transformImage = R.id.transformImage;
}
