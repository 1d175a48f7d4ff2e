/*
 * Layout ids copied from R.layout for the rights container activity, its fragment, one interest
 * row and the interest dialog.
 */
package app.authority;

import com.zenmenix.android.R;

/**
 * Layout resource ids of the rights pages.
 */
public final class LayoutId {
    public static final int activityAuthorityContainer = R.layout.activity_authority_container;
    public static final int rightsFragment = R.layout.rights_fragment;
    public static final int interestItem = R.layout.interest_item;
    public static final int interestDialog = R.layout.interest_dialog;
}
