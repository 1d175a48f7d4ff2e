/*
 * Maps each content string resource to the constant name the content code reads, mostly by
 * dropping the content_ prefix; content_next and content_prev keep the resource names unchanged.
 */
package app.resources2;

/**
 * String resources of the content component, under the names that its code uses.
 */
public final class ContentStrings {

    public static final int appName = R.string.content_app_name;

    public static final int content_next = R.string.content_next;

    public static final int content_prev = R.string.content_prev;

    public static final int openInBrowser = R.string.content_open_in_browser;

    public static final int paywallGoodsTip = R.string.content_paywall_goods_tip;

    public static final int paywallNicknameTip = R.string.content_paywall_nickname_tip;

    /**
     * The three permission strings, for request, denied and failed, are separate resources.
     */
    public static final int permissionDeniedMessage = R.string.content_permission_denied;

    public static final int permissionFailedMessage = R.string.content_permission_failed;

    public static final int permissionRequestMessage = R.string.content_permission_request;

    public static final int refresh = R.string.content_refresh;

    public static final int saveImageLabel = R.string.content_save_image;

    public static final int shareImage = R.string.content_share_image;

    public static final int viewFullPage = R.string.content_view_full_page;
}
