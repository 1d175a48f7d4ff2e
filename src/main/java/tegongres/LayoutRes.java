package tegongres;

import component.dorbevik.LayoutRes2;

/**
 * Layouts of the Dorbevik tab page and the purchased page's activity.
 */
public final class LayoutRes {

    public static final int fragmentDorbevik = LayoutRes2.component_dorbevik_layout;
    public static final int activityDorbevikPurchased = LayoutRes2.component_dorbevik_puchased_activity_layout;
}
