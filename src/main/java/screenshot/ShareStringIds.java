package screenshot;

/**
 * Share platforms of the screenshot dialog, as the Share component names them.
 */
public final class ShareStringIds {

    public static final int shareWechat = R.string.screen_shot_share_wechat;

    public static final int shareMore = R.string.screen_shot_share_more;

    public static final int shareCopyLink = R.string.screen_shot_share_moments;
}
