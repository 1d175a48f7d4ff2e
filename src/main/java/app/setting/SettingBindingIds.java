/*
 * Names the setting layouts by resource name and by shorter aliases. layout, optionsLayout and
 * shareSetting repeat three of the layouts named above.
 */
package app.setting;

import com.zenmenix.android.R;

/**
 * Layout ids under the names the code uses.
 */
public final class SettingBindingIds {
    public static final int component_setting_container_layout = R.layout.component_setting_container_layout;
    public static final int component_setting_layout = R.layout.component_setting_layout;
    public static final int component_setting_member_level_item_layout = R.layout.component_setting_member_level_item_layout;
    public static final int component_setting_options_layout = R.layout.component_setting_options_layout;
    public static final int component_setting_options_share_setting_layout = R.layout.component_setting_options_share_setting_layout;
    public static final int layout = R.layout.component_setting_container_layout;
    /**
     * operationContainer is the one alias that points at the mine-setting container layout rather
     * than at component_setting_container_layout.
     */
    public static final int operationContainer = R.layout.component_mine_setting_container_layout;
    public static final int optionsLayout = R.layout.component_setting_options_layout;
    public static final int shareSetting = R.layout.component_setting_options_share_setting_layout;
}
