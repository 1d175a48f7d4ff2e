package app.authority;

import com.zenmenix.android.R;

/**
 * View ids of the rights pages; the dialog's title and desc are the views that its binding names
 * titleView and subtitleView.
 */
public final class ResId {
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int rightsList = R.id.rightsList;
    public static final int pager = R.id.pager;
    public static final int dividerView = R.id.dividerView;
    public static final int iconImage = R.id.iconImage;
    public static final int titleView = R.id.title;
    public static final int title = R.id.title;
    public static final int desc = R.id.desc;
}
