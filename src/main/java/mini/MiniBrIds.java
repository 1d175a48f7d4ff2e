/*
 * Constants for the mini-program layout resources. The first four copy the R.layout ids under
 * their resource names, and the last four give the same ids shorter names, so each pair refers to
 * one layout.
 */
package mini;

import com.zenmenix.android.R;

/**
 * Layouts of the mini-program pages, under the names the code uses.
 */
public final class MiniBrIds {
    public static final int component_mini_fragment = R.layout.component_mini_fragment;
    public static final int component_mini_tab_item_layout = R.layout.component_mini_tab_item_layout;
    public static final int component_mini_webview_fragment = R.layout.component_mini_webview_fragment;
    public static final int component_minil_container_layout = R.layout.component_minil_container_layout;

    /**
     * These are aliases only, so changing a resource here changes both names.
     */
    public static final int activityLayout = component_minil_container_layout;
    public static final int miniLayout = component_mini_fragment;
    public static final int channelItemLayout = component_mini_tab_item_layout;
    public static final int mini_web_view_layout = component_mini_webview_fragment;
}
