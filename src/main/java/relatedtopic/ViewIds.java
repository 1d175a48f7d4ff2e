/*
 * Names the view ids of the related-topic layouts. Each field copies the R.id entry of the same
 * name, so code using these fields and code using R.id directly get equal values.
 */
package relatedtopic;

import com.zenmenix.android.R;

/**
 * View ids of the related-topic layouts.
 */
public final class ViewIds {
    public static final int cardDivider = R.id.cardDivider;
    public static final int cardLayout = R.id.cardLayout;
    public static final int cardTitle = R.id.cardTitle;
    public static final int coordinatorLayout = R.id.coordinatorLayout;
    public static final int footer = R.id.footer;
    public static final int headerImage = R.id.headerImage;
    /**
     * pay.ViewIds also reads R.id.headerLayout, so both classes give the same id.
     */
    public static final int headerLayout = R.id.headerLayout;
    public static final int itemDivider = R.id.itemDivider;
    public static final int itemIcon = R.id.itemIcon;
    public static final int recyclerView = R.id.recyclerView;
    public static final int tabDivider = R.id.tabDivider;
    public static final int tabLayout = R.id.tabLayout;
    public static final int toolbar = R.id.toolbar;
    public static final int topView = R.id.topView;
    public static final int viewPager = R.id.viewPager;
}
