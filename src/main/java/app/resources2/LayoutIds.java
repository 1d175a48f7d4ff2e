/*
 * Gives each content layout resource a constant of the same name, then adds aliases under the
 * names the screens, dialogs and pagers use. Each alias copies one constant, so both names give
 * the same id, and several aliases may share one layout. videoPlayer is the only alias whose
 * resource has no constant of its own above.
 */
package app.resources2;

/**
 * Layout resources of the content component, under the names that its code uses.
 */
public final class LayoutIds {

    /**
     * These constants mirror the resource names one for one; because a static initializer cannot
     * read a constant declared below it, a new layout's line must come before any alias that
     * copies it.
     */
    public static final int component_content_ai_read_dialog = R.layout.component_content_ai_read_dialog;

    public static final int component_content_ai_read_login_dialog = R.layout.component_content_ai_read_login_dialog;

    public static final int component_content_blog_author = R.layout.component_content_blog_author;

    public static final int component_content_choose_dialog = R.layout.component_content_choose_dialog;

    public static final int component_content_container_layout = R.layout.component_content_container_layout;

    public static final int component_content_dataplus_webview_layout = R.layout.component_content_dataplus_webview_layout;

    public static final int component_content_error_correction_dialog = R.layout.component_content_error_correction_dialog;

    public static final int component_content_fragment_cloud_live = R.layout.component_content_fragment_cloud_live;

    public static final int component_content_image_finish_pager = R.layout.component_content_image_finish_pager;

    public static final int component_content_image_from_content = R.layout.component_content_image_from_content;

    public static final int component_content_image_from_content_pager = R.layout.component_content_image_from_content_pager;

    public static final int component_content_image_layout = R.layout.component_content_image_layout;

    public static final int component_content_image_pager = R.layout.component_content_image_pager;

    public static final int component_content_item_blog = R.layout.component_content_item_blog;

    public static final int component_content_item_content_audio = R.layout.component_content_item_content_audio;

    public static final int component_content_item_image_finish = R.layout.component_content_item_image_finish;

    public static final int component_content_item_tag = R.layout.component_content_item_tag;

    public static final int component_content_layout = R.layout.component_content_layout;

    public static final int component_content_layout_contributor = R.layout.component_content_layout_contributor;

    public static final int component_content_main_layout = R.layout.component_content_main_layout;

    public static final int component_content_mini_webview_fragment = R.layout.component_content_mini_webview_fragment;

    public static final int component_content_outline = R.layout.component_content_outline;

    public static final int component_content_privacy = R.layout.component_content_privacy;

    public static final int component_content_recommend_weekly = R.layout.component_content_recommend_weekly;

    public static final int component_content_relation_news_pager = R.layout.component_content_relation_news_pager;

    public static final int component_content_underlined_word_layout = R.layout.component_content_underlined_word_layout;

    /**
     * activityBlogAuthor, activityPrivacyWebView and activity_image_container all equal the
     * content container layout, so all three name one shared layout.
     */
    public static final int activityBlogAuthor = component_content_container_layout;

    public static final int activityPrivacyWebView = component_content_container_layout;

    public static final int activity_image_container = component_content_container_layout;

    public static final int ad_outline_fragment = component_content_outline;

    public static final int ai_read_dialog = component_content_ai_read_dialog;

    public static final int contentDialog = component_content_choose_dialog;

    public static final int contentList = component_content_relation_news_pager;

    public static final int data_plus_web_view_content = component_content_dataplus_webview_layout;

    public static final int dialogAiReadLogin = component_content_ai_read_login_dialog;

    public static final int dialogErrorCorrection = component_content_error_correction_dialog;

    public static final int fragmentUnderlinedWord = component_content_underlined_word_layout;

    public static final int fragment_content = component_content_layout;

    public static final int imageFragment = component_content_image_layout;

    /**
     * The image names cross over: imagePage is the from-content pager layout, imagePager the
     * from-content layout, and image_pager yet another, the image pager layout.
     */
    public static final int imagePage = component_content_image_from_content_pager;

    public static final int imagePager = component_content_image_from_content;

    public static final int image_pager = component_content_image_pager;

    public static final int item_contributor = component_content_layout_contributor;

    public static final int item_finish_page = component_content_item_image_finish;

    /**
     * magazine is the recommend weekly layout.
     */
    public static final int magazine = component_content_recommend_weekly;

    /**
     * recycler_list names the image finish pager layout, and item_finish_page the image finish
     * item layout.
     */
    public static final int recycler_list = component_content_image_finish_pager;

    /**
     * renneLixWebView is the cloud live fragment layout.
     */
    public static final int renneLixWebView = component_content_fragment_cloud_live;

    /**
     * videoPlayer reads R.layout directly, so editing a constant above never changes it.
     */
    public static final int videoPlayer = R.layout.video_player_view_content;

    /**
     * webPage is the privacy layout.
     */
    public static final int webPage = component_content_privacy;
}
