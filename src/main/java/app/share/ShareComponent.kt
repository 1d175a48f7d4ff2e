/*
 * Turns share requests that arrive as plain strings, nullable fields and callbacks into the share
 * module's platform enum, ShareReqInfo and NativeShareData. showShareDialog and share build these
 * the same way from identical parameters; only showShareDialog goes through the throttle gate and
 * takes a list of platforms. sharePhoto reports the chosen platform through the callback first,
 * then shares a bitmap, and after a successful share by a logged-in user asks the Usercenter
 * component to award points.
 */
package app.share

import android.graphics.Bitmap
import androidx.fragment.app.FragmentManager
import app.App
import app.util.ThrottleGate
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_share.SharePlatformEnum
import com.zenmenix.android.component_share.info.NativeShareData
import com.zenmenix.android.component_share.info.ShareReqInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Component(componentName = "Share")
object ShareComponent {

    @Action(actionName = "showShareDialog")
    fun showShareDialog(
        platforms: List<String>?,
        id: String?,
        shareType: Int,
        redPacket: Int?,
        title: String?,
        url: String?,
        shareInfo: String?,
        shareCallback: ((apiResult: ApiResult<Unit>, platform: String) -> Unit)?,
        onShareClick: ((share: String) -> Unit)?,
        contentShareSummary: String?,
        contentImageUrl: String?,
        contentIsVideo: Boolean?,
        contentLogoUrl: String?,
        hasShareInfo: Boolean?,
        shareWXTitle: String?,
        shareWXText: String?,
        shareWXUrl: String?,
        shareWXThumbUrl: String?,
        htmlTitle: String?,
        shareText: String?,
        currentUrl: String?,
        shareImageUrl: String?,
        firstBigImgUrl: String?,
        fragmentManager: FragmentManager,
    ) {
        // When the shared gate rejects a rapid repeat call, the method returns without opening a
        // dialog or invoking any callback.
        if (!ThrottleGate.instance.tryAcquire()) {
            return
        }

        // Names outside the twelve listed are dropped by mapNotNull, so ["Wechat", "Foo", "QQ"]
        // becomes [SHARE_WECHAT, SHARE_QQ]; a null list becomes an empty list further down.
        val shareList = platforms?.mapNotNull {
            when (it) {
                "Wechat" -> SharePlatformEnum.SHARE_WECHAT
                "WechatMoments" -> SharePlatformEnum.SHARE_WECHAT_MOMENT
                "QQ" -> SharePlatformEnum.SHARE_QQ
                "More" -> SharePlatformEnum.SHARE_MORE
                "Email" -> SharePlatformEnum.SHARE_EMAIL
                "SinaWeibo" -> SharePlatformEnum.SHARE_WEIBO
                "Facebook" -> SharePlatformEnum.SHARE_FACEBOOK
                "Twitter" -> SharePlatformEnum.SHARE_TWITTER
                "LinkedIn" -> SharePlatformEnum.SHARE_LINKEDIN
                "GeneratedImage" -> SharePlatformEnum.SHARE_GENERATEIMG
                "WhatsApp" -> SharePlatformEnum.SHARE_WHATSAPP
                "Instagram" -> SharePlatformEnum.SHARE_INSTAGRAM
                else -> null
            }
        }
        // Link and image types use the six-field form and the text type uses the ten-field form;
        // any other shareType leaves nativeShareData null.
        val nativeShareData: NativeShareData? = if (shareType == linkType || shareType == imageType) {
            NativeShareData(title,
                contentShareSummary,
                contentImageUrl,
                url,
                contentIsVideo,
                contentLogoUrl
            )
        } else if (shareType == textType) {
            // Each nullable text field falls back to an empty string and hasShareInfo falls back
            // to false, so this form never receives nulls.
            NativeShareData(
                hasShareInfo ?: false,
                shareWXTitle?:"",
                shareWXText?:"",
                shareWXUrl?:"",
                shareWXThumbUrl?:"",
                currentUrl?:"",
                shareImageUrl?:"",
                firstBigImgUrl?:"",
                htmlTitle?:"",
                shareText?:""
            )
        } else null
        // redPacket == 1 is false for null or any other value, while redPacket.toString() turns a
        // null into the text "null".
        showShareDialog(
            shareList?.toMutableList() ?: mutableListOf(),
            redPacket == 1,
            fragmentManager,
            shareCallback, onShareClick,
            ShareReqInfo(id, shareType, redPacket.toString(), title, url, shareInfo),
            nativeShareData
        )
    }

    @Action(actionName = "shareSuspend")
    fun share(
        platform: String?,
        id: String?,
        shareType: Int,
        redPacket: Int?,
        title: String?,
        url: String?,
        shareInfo: String?,
        shareCallback: ((apiResult: ApiResult<Unit>, platform: String) -> Unit)?,
        onShareClick: ((share: String) -> Unit)?,
        contentShareSummary: String?,
        contentImageUrl: String?,
        contentIsVideo: Boolean?,
        contentLogoUrl: String?,
        hasShareInfo: Boolean?,
        shareWXTitle: String?,
        shareWXText: String?,
        shareWXUrl: String?,
        shareWXThumbUrl: String?,
        htmlTitle: String?,
        shareText: String?,
        currentUrl: String?,
        shareImageUrl: String?,
        firstBigImgUrl: String?,
        fragmentManager: FragmentManager,
    ) {
        // Unlike the dialog path, an unknown or null name falls back to SHARE_WECHAT instead of
        // being dropped.
        val sharePlatform = when (platform) {
            "Wechat" -> SharePlatformEnum.SHARE_WECHAT
            "WechatMoments" -> SharePlatformEnum.SHARE_WECHAT_MOMENT
            "QQ" -> SharePlatformEnum.SHARE_QQ
            "More" -> SharePlatformEnum.SHARE_MORE
            "Email" -> SharePlatformEnum.SHARE_EMAIL
            "SinaWeibo" -> SharePlatformEnum.SHARE_WEIBO
            "Facebook" -> SharePlatformEnum.SHARE_FACEBOOK
            "Twitter" -> SharePlatformEnum.SHARE_TWITTER
            "LinkedIn" -> SharePlatformEnum.SHARE_LINKEDIN
            "GeneratedImage" -> SharePlatformEnum.SHARE_GENERATEIMG
            "WhatsApp" -> SharePlatformEnum.SHARE_WHATSAPP
            "Instagram" -> SharePlatformEnum.SHARE_INSTAGRAM

            else -> SharePlatformEnum.SHARE_WECHAT
        }
        // The callback gets the raw name, not the mapped enum, so "Foo" is reported as "Foo" even
        // though the share goes to WeChat. Only null is replaced by "Wechat", and the callback
        // fires before the share starts.
        onShareClick?.invoke(platform ?: "Wechat")
        val nativeShareData: NativeShareData? = if (shareType == linkType || shareType == imageType) {
            NativeShareData(title,
                contentShareSummary,
                contentImageUrl,
                url,
                contentIsVideo,
                contentLogoUrl
            )
        } else if (shareType == textType) {
            NativeShareData(
                hasShareInfo ?: false,
                shareWXTitle?:"",
                shareWXText?:"",
                shareWXUrl?:"",
                shareWXThumbUrl?:"",
                currentUrl?:"",
                shareImageUrl?:"",
                firstBigImgUrl?:"",
                htmlTitle?:"",
                shareText?:""
            )
        } else null
        // No throttle gate guards this path, so every call starts a share.
        startShare(
            sharePlatform,
            ShareReqInfo(id, shareType, redPacket.toString(), title, url, shareInfo),
            nativeShareData,
            shareCallback,
            fragmentManager)
    }

    @Action(actionName = "sharePic")
    fun sharePhoto(
        share: String?,
        entityId: String?,
        bitmap: Bitmap,
        shareCallback: ((apiResult: ApiResult<Unit>, platform: String) -> Unit)?,
    ) {
        // Only seven names are mapped here; Facebook, Twitter, LinkedIn, WhatsApp, Instagram and
        // unknown names all fall back to SHARE_WECHAT.
        val sharePlatform = when (share) {
            "Wechat" -> SharePlatformEnum.SHARE_WECHAT
            "WechatMoments" -> SharePlatformEnum.SHARE_WECHAT_MOMENT
            "QQ" -> SharePlatformEnum.SHARE_QQ
            "More" -> SharePlatformEnum.SHARE_MORE
            "Email" -> SharePlatformEnum.SHARE_EMAIL
            "SinaWeibo" -> SharePlatformEnum.SHARE_WEIBO
            "GeneratedImage" -> SharePlatformEnum.SHARE_GENERATEIMG
            else -> SharePlatformEnum.SHARE_WECHAT
        }

        // This exact label only reports back through the callback; it returns before the bitmap is
        // shared and before any points are requested.
        if (share == "保存到相册") {
            shareCallback?.invoke(ApiResult(0), share)
            return
        }

        // Any other non-null name is reported with ApiResult(0) before the screenshot share runs,
        // so the caller hears of it whatever the later outcome. A null name is never reported but
        // is still shared to WeChat.
        if (share != null) {
            if (shareCallback != null) {
                shareCallback(ApiResult(0), share)
            }
        }

        // The Usercenter calls run in a coroutine on Dispatchers.Default, so the synchronous
        // callSync does not run on the thread that delivered the result.
        shareByScreenshot(bitmap, sharePlatform) { apiResult, platform ->
            App.applicationScope.launch(Dispatchers.Default) {
                if (apiResult.isSuccess) {
                    val isLogin = ComponentBus.with(
                        "Usercenter",
                        "isLogin"
                    ).callSync()
                    // Points are requested only when isLogin returns data equal to true; null or
                    // false data skips them.
                    if (isLogin.data == true) {
                        // The platform parameter comes from the share completion, not from the
                        // share argument, and a null entityId becomes an empty string.
                        ComponentBus.with(
                            "Usercenter",
                            "sendUserPointSuspend"
                        ).apply {
                            this.params["code"] = "cxArticleShare"
                            this.params["entityId"] = entityId ?: ""
                            this.params["platform"] = platform
                        }.call()
                    }
                }
            }
        }
    }

}
