/*
 * Holds the share panel's state and per-platform display values: a mutable platform list, and a
 * single checked flag that applies only to the WeChat, WeChat Moments and generated-image entries.
 * Each item's width is one fifth of the screen width, and icons are resolved through the current
 * theme value.
 */
package app.share

import android.graphics.drawable.Drawable
import app.DrawableIds
import app.util.ScreenUtils
import com.zenmenix.android.component_share.SharePlatformEnum
import model.BaseViewModel

/**
 * 分享面板ViewModel
 *
 * @property checked 微信、朋友圈及生成图片平台的勾选状态
 * @property platforms 分享平台列表
 * */
class SharePanelViewModel : BaseViewModel() {

    /** 微信、朋友圈及生成图片平台的勾选状态 */
    var checked = false

    /** 分享平台列表 */
    val platforms: MutableList<SharePlatformEnum> = mutableListOf()

    /** 计算分享图标的宽度 */
    fun computeItemWidth() = ScreenUtils.screenWidth().div(5)

    /** 获取当前主题下的分享图标 */
    fun getPlatformIcon(platform: SharePlatformEnum) = themeLiveData().value.let {
        // If the theme has no value yet, every branch yields null. This when has no else branch,
        // so each new SharePlatformEnum constant needs its own branch here before the code
        // compiles.
        when (platform) {
            SharePlatformEnum.SHARE_INSTAGRAM -> it?.getDrawable(DrawableIds.iconInstagram, DrawableIds.iconInstagram)
            SharePlatformEnum.SHARE_FACEBOOK -> it?.getDrawable(DrawableIds.iconFacebook, DrawableIds.iconFacebook)
            SharePlatformEnum.SHARE_TWITTER -> it?.getDrawable(DrawableIds.iconTwitter, DrawableIds.iconTwitter)
            SharePlatformEnum.SHARE_WHATSAPP -> it?.getDrawable(DrawableIds.iconWhatsapp, DrawableIds.iconWhatsapp)
            SharePlatformEnum.SHARE_LINKEDIN -> it?.getDrawable(DrawableIds.iconLinkedin, DrawableIds.iconLinkedin)
            SharePlatformEnum.SHARE_WECHAT -> it?.getDrawable(DrawableIds.iconWechat, DrawableIds.iconWechat)
            SharePlatformEnum.SHARE_WECHAT_MOMENT -> it?.getDrawable(DrawableIds.iconWechatMoment, DrawableIds.iconWechatMoment)
            // Weibo and More are the only platforms that pass a different second id; the others
            // pass the same id twice, so their icon does not change with it.
            SharePlatformEnum.SHARE_WEIBO -> it?.getDrawable(DrawableIds.iconWeibo, DrawableIds.iconWeiboDark)
            SharePlatformEnum.SHARE_QQ -> it?.getDrawable(DrawableIds.iconQq, DrawableIds.iconQq)
            SharePlatformEnum.SHARE_EMAIL -> it?.getDrawable(DrawableIds.iconEmail, DrawableIds.iconEmail)
            SharePlatformEnum.SHARE_MORE ->
                it?.getDrawable(DrawableIds.iconMore,
                    DrawableIds.iconMoreDark)
            // The generated-image icon comes from ShareDrawableIds rather than from DrawableIds.
            SharePlatformEnum.SHARE_GENERATEIMG -> it?.getDrawable(ShareDrawableIds.iconGenerateImage, ShareDrawableIds.iconGenerateImage)
        }
    }

    /** 当前分享平台是否被选中 */
    fun isPlatformChecked(platform: SharePlatformEnum) =
        when (platform) {
            // Setting checked changes these three platforms together; every other platform always
            // reports unchecked.
            SharePlatformEnum.SHARE_WECHAT,
            SharePlatformEnum.SHARE_WECHAT_MOMENT,
            SharePlatformEnum.SHARE_GENERATEIMG -> checked

            else -> false
        }
}
