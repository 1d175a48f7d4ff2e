/*
 * Names the buy component's six layout resources twice: once as @LayoutRes constants, then as
 * aliases holding the same values, so either name inflates the same layout.
 */
package app.res;

import androidx.annotation.LayoutRes;

public final class BuyLayoutIds {

    @LayoutRes
    public final static int ACTIVITY_LAYOUT = R.layout.component_buy_activity_layout;
    @LayoutRes
    public final static int FRAGMENT_CODE_LAYOUT = R.layout.component_buy_fragment_code_layout;
    @LayoutRes
    public final static int FRAGMENT_GOOGLE_LAYOUT = R.layout.component_buy_fragment_google_layout;
    @LayoutRes
    public final static int FRAGMENT_HN_LAYOUT = R.layout.component_buy_fragment_hn_layout;
    @LayoutRes
    public final static int FRAGMENT_HW_LAYOUT = R.layout.component_buy_fragment_hw_layout;
    @LayoutRes
    public final static int FRAGMENT_LAYOUT = R.layout.component_buy_fragment_layout;

    /**
     * Each alias copies one constant above; for example, boughtNextBase equals FRAGMENT_HW_LAYOUT
     * and LAYOUT_FRAGMENT_ACTIVATION_CODE equals FRAGMENT_CODE_LAYOUT.
     */
    public final static int activityLayout = ACTIVITY_LAYOUT;
    public final static int LAYOUT_FRAGMENT_ACTIVATION_CODE = FRAGMENT_CODE_LAYOUT;
    public final static int buyGoogle = FRAGMENT_GOOGLE_LAYOUT;
    public final static int fragmentBuyHn = FRAGMENT_HN_LAYOUT;
    public final static int boughtNextBase = FRAGMENT_HW_LAYOUT;
    public final static int buyFragment = FRAGMENT_LAYOUT;
}
