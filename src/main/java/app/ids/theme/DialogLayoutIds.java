/*
 * Pairs each layout of the dialog component first with a constant of the same name, then with a
 * shorter alias, so dialog code can inflate by either name. The aliases copy the first seven
 * values and are not separate resources: listItem and component_dialog_bottom_list_item_layout
 * hold the same int. Repointing a layout means changing only the first group, and each alias
 * follows it.
 */
package app.ids.theme;

import com.zenmenix.android.R;

/**
 * Layout ids of the dialog component, under the layout names and the names the dialogs use.
 */
public final class DialogLayoutIds {
    public static final int component_dialog_bottom_list_item_layout = R.layout.component_dialog_bottom_list_item_layout;
    public static final int component_dialog_bottom_list_layout = R.layout.component_dialog_bottom_list_layout;
    public static final int component_dialog_check_select_layout = R.layout.component_dialog_check_select_layout;
    public static final int component_dialog_graph_captcha_layout = R.layout.component_dialog_graph_captcha_layout;
    public static final int component_dialog_notification_layout = R.layout.component_dialog_notification_layout;
    public static final int component_dialog_privacy_agreement_layout = R.layout.component_dialog_privacy_agreement_layout;
    public static final int component_dialog_select_layout = R.layout.component_dialog_select_layout;

    /**
     * Each alias reads the constant above it rather than R.layout, so the two cannot drift apart.
     */
    public static final int listItem = component_dialog_bottom_list_item_layout;
    public static final int listDialog = component_dialog_bottom_list_layout;
    public static final int checkBoxDialog = component_dialog_check_select_layout;
    public static final int graphCaptchaDialog = component_dialog_graph_captcha_layout;
    public static final int notificationDialog = component_dialog_notification_layout;
    public static final int privacyDialog = component_dialog_privacy_agreement_layout;
    public static final int selectDialog = component_dialog_select_layout;
}
