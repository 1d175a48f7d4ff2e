/*
 * Builds share content and hands it to platform-specific share helpers for WeChat, QQ, Weibo,
 * email, the system chooser and several international apps. showShareDialog shows the platform
 * list, and a tap calls startShare. startShare runs on the AppScope coroutine scope, shows a
 * loading dialog and fetches share info. It then picks one of four builders: initShareData for a
 * server result, initShareDataOld, initShareDataOutLink or initShareDataFront for front-end JSON
 * or page data. Each builder fills a ShareData, loads and sometimes compresses a Bitmap with
 * Glide, runs the dismiss callback, then calls shareToPlatform. shareByScreenshot skips the
 * builders and calls shareToPlatform directly with isSharePic set to true.
 */
package app.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import app.device.isGoogleMarket
import app.device.toFileUri
import app.json.JsonUtils
import app.scope.AppScope
import app.util.ChannelStore
import app.util.FileUtils
import app.util.Logger2
import app.util.ToastUtils
import app.util.Utils
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_share.R
import com.zenmenix.android.component_share.ShareDialog
import com.zenmenix.android.component_share.SharePlatformEnum
import com.zenmenix.android.component_share.SharePlatformEnum.*
import com.zenmenix.android.component_share.info.NativeShareData
import com.zenmenix.android.component_share.info.ShareData
import com.zenmenix.android.component_share.info.ShareInfo
import com.zenmenix.android.component_share.info.ShareReqInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.net.URLEncoder

//分享类型，对应ShareReqInfo.shareType
val linkType = 1
/**
 * In startShare, linkType and imageType both route front-end or page fallback data through
 * initShareDataOld.
 */
val imageType = 2
val otherType = 6
/**
 * textType shares the initShareDataOutLink route with customType when the server result is not
 * usable.
 */
val textType = 7
/**
 * posterType and videoType are the only types for which initShareData appends the user's uid and
 * nickname to the link.
 */
val posterType = 14
val videoType = 15
/**
 * customType also makes startShare read share info from getDataBaseShareInfo instead of the server
 * request.
 */
val customType = 16
/**
 * screenshotType reaches initShareDataFront only through front-end JSON; with page data alone it
 * ends in the failure toast.
 */
val screenshotType = 1001

/**带必要信息的分享
 */
private suspend fun initShareData(
    info: ShareInfo,
    platformEnum: SharePlatformEnum,
    shareType: Int,
    shareCallback: ((ApiResult<Unit>, String) -> Unit)?,
    onDialogDismiss: () -> Unit
) {
    //做了网络请求就放在异步线程操作
    withContext(Dispatchers.IO) {
        // The whole block runs on Dispatchers.IO, including the blocking Glide get() calls and the
        // final shareToPlatform dispatch. addUserUrl stays empty unless the user lookup succeeds
        // for a poster or video share.
        var addUserUrl = ""
        // This is the same object as info, not a copy, so the url rewrite below also changes the
        // caller's ShareInfo.
        val initShareInfo = info
        val initShareData = ShareData()
        //用户信息
        val userManager =
            ComponentBus.with("Usercenter", "userInfo").call()
        // The lookup result is cast unchecked to a nullable string map; a failed call, a null map
        // or an empty map leaves the url unchanged.
        if (userManager.isSuccess) {
            (userManager.data as Map<String, String>?)?.let {
                if (it.isNotEmpty() && (shareType == posterType || shareType == videoType)) {
                    addUserUrl =
                        "${if (initShareInfo.url.contains("?")) {
                            if (initShareInfo.url.endsWith("?")) {
                                "uid="
                            } else {
                                "&uid="
                            }
                        } else {
                            "?uid="
                        }}${it["uid"]}&userName=${URLEncoder.encode(it["nickname"], Charsets.UTF_8.name())}"
                    initShareInfo.url = initShareInfo.url + addUserUrl
                }
            }
        }
        // These fields are copied after the rewrite, so ShareData.url already carries the user
        // parameters.
        initShareData.title = initShareInfo.title
        initShareData.text = initShareInfo.text
        initShareData.url = initShareInfo.url
        initShareData.picUrl = initShareInfo.picUrl
        // Only the WeChat branches and the Weibo branch compress the picture. QQ gets no bitmap
        // because the QQ helpers take the picUrl string. Every other platform gets the bitmap
        // exactly as Glide loaded it.
        val bitmap = when (platformEnum) {
            SHARE_WECHAT, SHARE_WECHAT_MOMENT -> {
                // The same 10240L size is passed to compressBitmapToSize in every WeChat branch in
                // this file.
                val size = 10240L
                val picBitmap = try {
                    // submit().get() blocks the thread until Glide finishes. Any load failure,
                    // including an empty picUrl, falls back to the bundled round logo drawable.
                    Glide.with(Utils.appContext).asBitmap().load(initShareInfo.picUrl).submit().get()
                } catch (e: Exception) {
                    e.printStackTrace()
                    BitmapFactory.decodeResource(Utils.appContext.resources, R.drawable.ic_logo_round)
                }
                // The picture is compressed only when there is a link. The PNG flag comes from the
                // suffix of the share url, not from the picture url.
                if (initShareData.url.isNotEmpty()) ImageCompressor.instance.compressBitmapToSize(
                    picBitmap,
                    size,
                    initShareData.url.endsWith(".png") || initShareData.url.endsWith(".PNG")
                ) else picBitmap
            }
            SHARE_QQ -> {
                // shareToPlatform's QQ branch uses shareData.picUrl, so no image is loaded here.
                null
            }
            SHARE_WEIBO -> {
                val picBitmap = try {
                    // Only ".gif" and ".GIF" take the GIF path, where the first frame becomes the
                    // bitmap. Mixed-case suffixes go to the plain bitmap load.
                    if (initShareInfo.picUrl.endsWith(".gif") || initShareInfo.picUrl.endsWith(".GIF")) {
                        Glide.with(Utils.appContext).asGif().load(initShareInfo.picUrl).submit().get().firstFrame
                    } else {
                        Glide.with(Utils.appContext).asBitmap().load(initShareInfo.picUrl).submit().get()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    BitmapFactory.decodeResource(Utils.appContext.resources, R.drawable.ic_launcher)
                }
                // shareType is passed into the compressor along with the picture.
                ImageCompressor.instance.compressForShare(
                    picBitmap,
                    shareType
                )
            }
            else -> {
                // Email, "more" and the international platforms later save this uncompressed
                // bitmap to a cache file.
                try {
                    Glide.with(Utils.appContext).asBitmap().load(initShareInfo.picUrl).submit().get()
                } catch (e: Exception) {
                    e.printStackTrace()
                    BitmapFactory.decodeResource(Utils.appContext.resources, R.drawable.ic_launcher)
                }
            }
        }
        // Dismiss runs before dispatch, so the loading dialog closes before the share helper is
        // called. The callback supplied by startShare skips the dismiss once the FragmentManager
        // is destroyed.
        onDialogDismiss.invoke()
        // isSharePic is false for content shares. That flag decides whether QQ writes a temp image
        // and whether the chooser gets an attachment.
        shareToPlatform(initShareData, bitmap, platformEnum, shareCallback, false)
    }
}

/**正常分享接口1
 */
private suspend fun initShareDataFront(
    nativeShareData: NativeShareData,
    platformEnum: SharePlatformEnum,
    shareType: Int,
    shareCallback: ((ApiResult<Unit>, String) -> Unit)?,
    onDialogDismiss: () -> Unit
) {
    // Unlike initShareData, this has no withContext, so it runs on the caller's dispatcher.
    // startShare calls it only for screenshotType built from front-end JSON, on a
    // Dispatchers.Default coroutine.
    Logger2.log(
        "initShareDataFront:",
        "${JsonUtils.toJson(nativeShareData)}"
    )
    val initShareData = ShareData()
    //默认无论哪种分享，都先把基本信息存入分享内容中
    initShareData.title = nativeShareData.shareTitle ?: ""
    initShareData.text = nativeShareData.shareSummary ?: ""
    initShareData.url = nativeShareData.url ?: ""
    // An empty title is replaced with a single space; null titles were already turned into ""
    // above.
    if (TextUtils.isEmpty(initShareData.title)) {
        initShareData.title = " "
    }
    val bitmap = when (platformEnum) {
        // picUrl changes only when logoUrl is non-null; otherwise ShareData's own default is
        // loaded.
        SHARE_WECHAT, SHARE_WECHAT_MOMENT -> {
            nativeShareData.logoUrl?.let { initShareData.picUrl = it }
            val size = 10240L
            val picBitmap = try {
                Glide.with(Utils.appContext).asBitmap().load(initShareData.picUrl).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                // The fallback picture here is the caller-supplied defaultPic resource id, not a
                // fixed drawable.
                BitmapFactory.decodeResource(Utils.appContext.resources, nativeShareData.defaultPic)
            }
            if (initShareData.url.isNotEmpty()) ImageCompressor.instance.compressBitmapToSize(
                picBitmap,
                size,
                initShareData.url.endsWith(".png") || initShareData.url.endsWith(".PNG")
            ) else picBitmap
        }
        SHARE_QQ -> {
            // QQ takes imageUrl rather than logoUrl, and like the other QQ branches it produces no
            // bitmap.
            nativeShareData.imageUrl?.let { initShareData.picUrl = it }
            null
        }
        SHARE_WEIBO -> {
            initShareData.text += initShareData.url + "(来自示例客户端)"
            nativeShareData.imageUrl?.let { initShareData.picUrl = it }
            val picBitmap = try {
                Glide.with(Utils.appContext).asBitmap().load(initShareData.picUrl).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                BitmapFactory.decodeResource(Utils.appContext.resources, nativeShareData.defaultPic)
            }
            ImageCompressor.instance.compressForShare(
                picBitmap,
                shareType
            )
        }
        else -> {
            // Other platforms get the bitmap as loaded, falling back to defaultPic on any failure.
            try {
                Glide.with(Utils.appContext).asBitmap().load(initShareData.picUrl).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                BitmapFactory.decodeResource(Utils.appContext.resources, nativeShareData.defaultPic)
            }
        }
    }
    onDialogDismiss.invoke()
    shareToPlatform(initShareData, bitmap, platformEnum, shareCallback, false)
}

/**正常分享接口2
 * */
private suspend fun initShareDataOld(
    nativeShareData: NativeShareData,
    platformEnum: SharePlatformEnum,
    shareType: Int,
    shareCallback: ((ApiResult<Unit>, String) -> Unit)?,
    onDialogDismiss: () -> Unit
) {
    // Used for link and image types. It differs from initShareDataFront by putting the link into
    // the text and tagging it with source parameters, and it adds no Weibo suffix.
    Logger2.log(
        "initShareDataOld:",
        "${JsonUtils.toJson(nativeShareData)}"
    )
    val initShareData = ShareData()
    //默认无论哪种分享，都先把基本信息存入分享内容中
    initShareData.title = nativeShareData.shareTitle ?: ""
    initShareData.text = nativeShareData.shareSummary ?: ""
    initShareData.url = nativeShareData.url ?: ""
    if (TextUtils.isEmpty(initShareData.title)) {
        initShareData.title = " "
    }
    //文字中没有链接时补上链接（QQ除外）
    if (initShareData.text.isNotEmpty() && !initShareData.text.contains("http") && SHARE_QQ != platformEnum) {
        initShareData.text = initShareData.text + initShareData.url
    }
    //处理链接,但微信朋友圈特殊需要单独处理
    if (!TextUtils.isEmpty(initShareData.url)) {
        // "&" is used when the url already has a query and "?" otherwise. An empty url skips
        // tagging entirely.
        val sourceParam = if (initShareData.url.contains("?")) "&cxw=Android&Sfrom=" else "?cxw=Android&Sfrom="
        //微信朋友圈使用微信对话的来源值
        val sourceValue = if (SHARE_WECHAT_MOMENT != platformEnum) platformEnum.value else SHARE_WECHAT.value
        val shareFrom = "$sourceParam$sourceValue"
        if (initShareData.text.contains(initShareData.url)) {
            initShareData.text = initShareData.text.replace(initShareData.url, "${initShareData.url}$shareFrom")
        }
        // The url is reassigned only after the text replacement; swapping these two steps would
        // stop the text from matching.
        initShareData.url = "${initShareData.url}$shareFrom"
    }
    val bitmap = when (platformEnum) {
        SHARE_WECHAT, SHARE_WECHAT_MOMENT -> {
            nativeShareData.logoUrl?.let { initShareData.picUrl = it }
            val size = 10240L
            val picBitmap = try {
                Glide.with(Utils.appContext).asBitmap().load(initShareData.picUrl).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                BitmapFactory.decodeResource(Utils.appContext.resources, nativeShareData.defaultPic)
            }
            // The PNG flag is tested on the url after source tagging.
            if (initShareData.url.isNotEmpty()) ImageCompressor.instance.compressBitmapToSize(
                picBitmap,
                size,
                initShareData.url.endsWith(".png") || initShareData.url.endsWith(".PNG")
            ) else picBitmap
        }
        SHARE_QQ -> {
            // QQ takes imageUrl as a string path; no bitmap is produced.
            nativeShareData.imageUrl?.let { initShareData.picUrl = it }
            null
        }
        SHARE_WEIBO -> {
            // Weibo gets no extra suffix here because the link was already placed in the text
            // above.
            nativeShareData.imageUrl?.let { initShareData.picUrl = it }
            val picBitmap = try {
                Glide.with(Utils.appContext).asBitmap().load(initShareData.picUrl).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                BitmapFactory.decodeResource(Utils.appContext.resources, nativeShareData.defaultPic)
            }
            ImageCompressor.instance.compressForShare(
                picBitmap,
                shareType
            )
        }
        else -> {
            try {
                Glide.with(Utils.appContext).asBitmap().load(initShareData.picUrl).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                BitmapFactory.decodeResource(Utils.appContext.resources, nativeShareData.defaultPic)
            }
        }
    }
    onDialogDismiss.invoke()
    shareToPlatform(initShareData, bitmap, platformEnum, shareCallback, false)
}

/**正常分享接口3
 * 包含外链分享（显示顶栏，隐藏顶栏均包含）
 */
private suspend fun initShareDataOutLink(
    nativeShareData: NativeShareData,
    platformEnum: SharePlatformEnum,
    shareCallback: ((ApiResult<Unit>, String) -> Unit)?,
    onDialogDismiss: () -> Unit
) {
    // Used for text and custom types, and it takes no shareType. Url, title, text and picture are
    // drawn from page fields according to hasTopbar and the platform. The log tag still reads
    // initContentShareDataOld.
    Logger2.log(
        "initContentShareDataOld:",
        "${JsonUtils.toJson(nativeShareData)}"
    )
    val initShareData = ShareData()
    //先处理链接
    val shareUrl =
        if (nativeShareData.hasTopbar) {
            // With a top bar, shareWXUrl is preferred and currentUrl is the fallback. Without one,
            // only currentUrl is used. An absent value becomes "".
            if (nativeShareData.shareWXUrl.isNullOrEmpty()) {
                if (nativeShareData.currentUrl.isNullOrEmpty()) "" else nativeShareData.currentUrl
            } else {
                nativeShareData.shareWXUrl
            }
        } else {
            if (nativeShareData.currentUrl.isNullOrEmpty()) "" else nativeShareData.currentUrl
        }
    //需要特殊处理的分享点链接
    val shareUrlTag = if (!TextUtils.isEmpty(shareUrl)) {
        val urlPart = if (shareUrl!!.contains("?")) {
            "$shareUrl&cxw=Android&Sfrom="
        } else {
            "$shareUrl?cxw=Android&Sfrom="
        }
        "${urlPart}${platformEnum.value}"
    } else {
        ""
    }
    //链接过长时换成短链接
    val originUrl = if (shareUrlTag.length > 100) {
        // Tagged links longer than 100 characters are sent to getShortUrl, so 101 characters are
        // shortened and exactly 100 are not. A failed or empty result keeps the long tagged link.
        val shortResult = getShortUrl(shareUrlTag)
        if (shortResult.isSuccessAndDataNotNull()) shortResult.data!! else shareUrlTag
    } else {
        shareUrlTag
    }
    val bitmap = when (platformEnum) {
        SHARE_WECHAT, SHARE_WECHAT_MOMENT -> {
            // WeChat with a top bar picks the picture in the order shareWXThumbUrl, shareImageUrl,
            // firstBigImgUrl. The title order is shareWXTitle, htmlTitle, shareText. The text
            // comes only from shareWXText.
            if (nativeShareData.hasTopbar) {
                if (!TextUtils.isEmpty(nativeShareData.shareWXThumbUrl)) {
                    initShareData.picUrl = nativeShareData.shareWXThumbUrl!!
                } else if (!TextUtils.isEmpty(nativeShareData.shareImageUrl)) {
                    initShareData.picUrl = nativeShareData.shareImageUrl!!
                } else if (!TextUtils.isEmpty(nativeShareData.firstBigImgUrl)) {
                    initShareData.picUrl = nativeShareData.firstBigImgUrl!!
                }
                if (!TextUtils.isEmpty(nativeShareData.shareWXTitle)) {
                    initShareData.title = nativeShareData.shareWXTitle!!
                } else if (!TextUtils.isEmpty(nativeShareData.htmlTitle)) {
                    initShareData.title = nativeShareData.htmlTitle!!
                } else if (!TextUtils.isEmpty(nativeShareData.shareText)) {
                    initShareData.title = nativeShareData.shareText!!
                }
                if (!TextUtils.isEmpty(nativeShareData.shareWXText)) {
                    initShareData.text = nativeShareData.shareWXText!!
                }
            } else {
                // Without a top bar, firstBigImgUrl is the picture and htmlTitle fills both title
                // and text.
                if (!TextUtils.isEmpty(nativeShareData.firstBigImgUrl)) {
                    initShareData.picUrl = nativeShareData.firstBigImgUrl!!
                }
                if (!TextUtils.isEmpty(nativeShareData.htmlTitle)) {
                    initShareData.title = nativeShareData.htmlTitle!!
                    initShareData.text = nativeShareData.htmlTitle!!
                }
            }
            // Both WeChat targets use the untruncated shareUrl tagged with the WeChat chat value;
            // originUrl and its short form are not used here.
            if (!TextUtils.isEmpty(shareUrl)) {
                initShareData.url = if (shareUrl!!.contains("?")) {
                    "${shareUrl}&cxw=Android&Sfrom=${SHARE_WECHAT.value}"
                } else {
                    "${shareUrl}?cxw=Android&Sfrom=${SHARE_WECHAT.value}"
                }
            }
            val size = 10240L
            val picBitmap = try {
                Glide.with(Utils.appContext).asBitmap().load(initShareData.picUrl).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                BitmapFactory.decodeResource(Utils.appContext.resources, nativeShareData.defaultPic)
            }
            if (initShareData.url.isNotEmpty()) ImageCompressor.instance.compressBitmapToSize(
                picBitmap,
                size,
                initShareData.url.endsWith(".png") || initShareData.url.endsWith(".PNG")
            ) else picBitmap
        }
        SHARE_QQ -> {
            // QQ with a top bar picks the picture from shareImageUrl, then firstBigImgUrl. Both
            // title and text prefer shareText, then htmlTitle.
            if (nativeShareData.hasTopbar) {
                if (!TextUtils.isEmpty(nativeShareData.shareImageUrl)) {
                    initShareData.picUrl = nativeShareData.shareImageUrl!!
                } else if (!TextUtils.isEmpty(nativeShareData.firstBigImgUrl)) {
                    initShareData.picUrl = nativeShareData.firstBigImgUrl!!
                }
                if (!TextUtils.isEmpty(nativeShareData.shareText)) {
                    initShareData.title = nativeShareData.shareText!!
                } else if (!TextUtils.isEmpty(nativeShareData.htmlTitle)) {
                    initShareData.title = nativeShareData.htmlTitle!!
                }
                if (!TextUtils.isEmpty(nativeShareData.shareText)) {
                    initShareData.text = nativeShareData.shareText!!
                } else if (!TextUtils.isEmpty(nativeShareData.htmlTitle)) {
                    initShareData.text = nativeShareData.htmlTitle!!
                }
            } else {
                // Without a top bar, QQ follows the WeChat pattern: firstBigImgUrl for the picture
                // and htmlTitle for title and text.
                if (!TextUtils.isEmpty(nativeShareData.firstBigImgUrl)) {
                    initShareData.picUrl = nativeShareData.firstBigImgUrl!!
                }
                if (!TextUtils.isEmpty(nativeShareData.htmlTitle)) {
                    initShareData.title = nativeShareData.htmlTitle!!
                }
                if (!TextUtils.isEmpty(nativeShareData.htmlTitle)) {
                    initShareData.text = nativeShareData.htmlTitle!!
                }
            }
            if (!TextUtils.isEmpty(initShareData.text)) {
                if (initShareData.text.contains("http")) {
                    if (initShareData.text.contains(shareUrl!!)) {
                        initShareData.text = initShareData.text.replace(shareUrl, originUrl)
                    }
                } else {
                    initShareData.text = "${initShareData.text} $originUrl"
                }
            }
            // The card link is the tagged or shortened url. The bitmap is null because
            // shareLinkToQQ uses picUrl.
            initShareData.url = originUrl
            null
        }
        else -> {
            // Weibo also lands in this branch, using the same field choices as QQ. Unlike
            // initShareDataOld, the bitmap here is returned uncompressed.
            if (nativeShareData.hasTopbar) {
                if (!TextUtils.isEmpty(nativeShareData.shareImageUrl)) {
                    initShareData.picUrl = nativeShareData.shareImageUrl!!
                } else if (!TextUtils.isEmpty(nativeShareData.firstBigImgUrl)) {
                    initShareData.picUrl = nativeShareData.firstBigImgUrl!!
                }
                if (!TextUtils.isEmpty(nativeShareData.shareText)) {
                    initShareData.title = nativeShareData.shareText!!
                } else if (!TextUtils.isEmpty(nativeShareData.htmlTitle)) {
                    initShareData.title = nativeShareData.htmlTitle!!
                }
                if (!TextUtils.isEmpty(nativeShareData.shareText)) {
                    initShareData.text = nativeShareData.shareText!!
                } else if (!TextUtils.isEmpty(nativeShareData.htmlTitle)) {
                    initShareData.text = nativeShareData.htmlTitle!!
                }
            } else {
                if (!TextUtils.isEmpty(nativeShareData.firstBigImgUrl)) {
                    initShareData.picUrl = nativeShareData.firstBigImgUrl!!
                }
                if (!TextUtils.isEmpty(nativeShareData.htmlTitle)) {
                    initShareData.title = nativeShareData.htmlTitle!!
                }
                if (!TextUtils.isEmpty(nativeShareData.htmlTitle)) {
                    initShareData.text = nativeShareData.htmlTitle!!
                }
            }
            if (!TextUtils.isEmpty(initShareData.text)) {
                if (initShareData.text.contains("http")) {
                    if (initShareData.text.contains(shareUrl!!)) {
                        initShareData.text = initShareData.text.replace(shareUrl, originUrl)
                    }
                } else {
                    initShareData.text = "${initShareData.text} $originUrl"
                }
            }
            // The card link is set after the text step, so url and text carry the same originUrl.
            initShareData.url = originUrl
            try {
                Glide.with(Utils.appContext).asBitmap().load(initShareData.picUrl).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                BitmapFactory.decodeResource(Utils.appContext.resources, nativeShareData.defaultPic)
            }
        }
    }
    onDialogDismiss.invoke()
    shareToPlatform(initShareData, bitmap, platformEnum, shareCallback, false)
}

/**分享截图到第三方接口
 */
fun shareByScreenshot(
    bitmap: Bitmap,
    platformEnum: SharePlatformEnum,
    shareCallback: ((ApiResult<Unit>, String) -> Unit)?
) {
    Logger2.log("initContentShareDataOld:", "开始截图分享:platform=${platformEnum.text}")
    // Work moves to a Dispatchers.Default coroutine and the function returns at once; the callback
    // fires later from shareToPlatform. The compressor gets 512 × 1024 = 524288 as its size and
    // false for the PNG flag.
    AppScope.scope.launch(Dispatchers.Default) {
        val finalBitmap = ImageCompressor.instance.compressBitmapToSize(
            bitmap,
            512L * 1024,
            false
        )
        // ShareData stays at its defaults, so shareToPlatform's link-or-image choice depends on
        // those defaults. isSharePic true makes QQ write a temp file and lets the chooser attach
        // the image.
        val initShareData = ShareData()
        shareToPlatform(initShareData, finalBitmap, platformEnum, shareCallback, true)
    }
}

/**处理最后的分享行为
 * @param isSharePic 是否分享截图
 */
private suspend fun shareToPlatform(
    shareData: ShareData,
    bitmap: Bitmap?,
    platformEnum: SharePlatformEnum,
    shareCallback: ((ApiResult<Unit>, String) -> Unit)?,
    isSharePic: Boolean
) {
    // Each branch wraps shareCallback so the platform value becomes the second argument. Platforms
    // not listed, such as SHARE_GENERATEIMG, do nothing and never invoke the callback.
    when (platformEnum) {
        SHARE_WECHAT -> {
            // WeChat chat forces a blank title to a single space. A non-empty url produces a link
            // card; otherwise the bitmap is sent as an image with the title.
            if (shareData.title.isEmpty()) shareData.title = " "
            if (!TextUtils.isEmpty(shareData.url)) {
                Logger2.debug("分享链接到微信对话:${JsonUtils.toJson(shareData)}")
                shareLinkToWX(
                    {
                        shareCallback?.invoke(it, platformEnum.value)
                    },
                    shareData.title, shareData.text,
                    bitmap, shareData.url
                )
            } else {
                Logger2.debug("分享图文到微信对话:${JsonUtils.toJson(shareData)}")
                shareImageToWX(
                    {
                        shareCallback?.invoke(it, platformEnum.value)
                    },
                    shareData.title, bitmap
                )
            }
        }
        SHARE_WECHAT_MOMENT -> {
            // Moments needs both a url and a title for a link card; missing either falls back to
            // an image share.
            if (!TextUtils.isEmpty(shareData.url) && !TextUtils.isEmpty(shareData.title)) {
                Logger2.debug("分享链接到微信朋友圈:${JsonUtils.toJson(shareData)}")
                shareLinkToWXTimeline(
                    {
                        shareCallback?.invoke(it, platformEnum.value)
                    },
                    shareData.title, shareData.text,
                    bitmap, shareData.url
                )
            } else {
                Logger2.debug("分享图文到微信朋友圈:${JsonUtils.toJson(shareData)}")
                shareImageToWXTimeline(
                    {
                        shareCallback?.invoke(it, platformEnum.value)
                    },
                    shareData.title, bitmap
                )
            }
        }
        SHARE_QQ -> {
            // QQ sends a link card whenever a url exists. Otherwise it sends an image share by
            // path, and only screenshots create that path here, from the bitmap.
            if (!TextUtils.isEmpty(shareData.url)) {
                Logger2.debug("分享链接到QQ:${JsonUtils.toJson(shareData)}")
                shareLinkToQQ(
                    {
                        shareCallback?.invoke(it, platformEnum.value)
                    },
                    shareData.title, shareData.text,
                    shareData.picUrl, shareData.url
                )
            } else {
                if (isSharePic && bitmap != null) {
                    // The millisecond timestamp in the file name keeps successive temp images
                    // apart. The saved path replaces picUrl before the image share call.
                    shareData.picUrl = "${FileUtils.cacheDir2?.path}${File.separator}${System.currentTimeMillis()}_cx_temp.jpg"
                    ImageCompressor.instance.saveBitmap(bitmap, shareData.picUrl)
                }
                Logger2.debug("分享图文到QQ:${JsonUtils.toJson(shareData)}")
                shareImageToQQ(
                    {
                        shareCallback?.invoke(it, platformEnum.value)
                    },
                    shareData.title, shareData.text,
                    shareData.picUrl, shareData.url
                )
            }
        }
        SHARE_WEIBO -> {
            Logger2.debug("分享到微博:${JsonUtils.toJson(shareData)}")
            // Weibo receives only text and bitmap; title and url are dropped, so the builders put
            // links into the text.
            shareImageToWB(
                {
                    shareCallback?.invoke(it, platformEnum.value)
                },
                shareData.text, bitmap
            )
        }
        SHARE_EMAIL -> {
            Logger2.debug("分享到邮箱:${JsonUtils.toJson(shareData)}")
            // The bitmap is written to a timestamped cache file and passed to the email helper as
            // a file Uri built by FileUtils.toFileUri.
            val imagePath = "${FileUtils.cacheDir2?.path}${File.separator}${System.currentTimeMillis()}_cx_temp.jpg"
            ImageCompressor.instance.saveBitmap(
                bitmap,
                imagePath
            )
            shareByEmail(
                {
                    shareCallback?.invoke(it, platformEnum.value)
                },
                shareData.title,
                shareData.text, FileUtils.toFileUri(Utils.appContext, imagePath)
            )
        }
        SHARE_MORE -> {
            Logger2.debug("分享到更多:${JsonUtils.toJson(shareData)}")
            val imagePath = "${FileUtils.cacheDir2?.path}${File.separator}${System.currentTimeMillis()}_cx_temp.jpg"
            ImageCompressor.instance.saveBitmap(
                bitmap,
                imagePath
            )
            // The image is always saved but attached only for screenshots, so content shares send
            // text alone. No callback is passed, so shareCallback is not invoked for this branch.
            shareToChooser(
                shareData.text,
                if (isSharePic) FileUtils.toFileUri(Utils.appContext, imagePath) else null
            )
        }
        SHARE_FACEBOOK -> {
            Logger2.debug("分享链接到Facebook:${JsonUtils.toJson(shareData)}")
            // Facebook gets title, text and url only; the loaded bitmap is not used.
            shareLinkToFacebook(
                {
                    shareCallback?.invoke(it, platformEnum.value)
                },
                shareData.title, shareData.text, shareData.url
            )
        }
        SHARE_TWITTER, SHARE_WHATSAPP, SHARE_LINKEDIN, SHARE_INSTAGRAM -> {
            Logger2.debug("分享到${platformEnum.value}:${JsonUtils.toJson(shareData)}")
            val imagePath = "${FileUtils.cacheDir2?.path}${File.separator}${System.currentTimeMillis()}_cx_temp.jpg"
            ImageCompressor.instance.saveBitmap(
                bitmap,
                imagePath
            )
            // This call goes to the overload whose first parameter is the platform name string,
            // not back into this function. It receives the saved image's Uri along with title,
            // text and url.
            shareToPlatform(
                platformEnum.value,
                {
                    shareCallback?.invoke(it, platformEnum.value)
                },
                shareData.title,
                shareData.text, shareData.url, FileUtils.toFileUri(Utils.appContext, imagePath)
            )
        }
        else -> {
        }
    }
}

/**
 * 展示分享弹框并处理点击事件
 * platforms:要在弹框展示的分享list
 * defaultSelected:默认选项记录值
 * manager:用于展示弹框的FragmentManager
 * shareCallback:分享结果回调
 * onPlatformSelected:点击分享平台回调
 * shareReqInfo:请求的内容组成
 * nativeShareData:外部传入的分享内容
 */
fun showShareDialog(
    platforms: MutableList<SharePlatformEnum>,
    defaultSelected: Boolean,
    manager: FragmentManager,
    shareCallback: ((ApiResult<Unit>, String) -> Unit)?,
    onPlatformSelected: ((String) -> Unit)?,
    shareReqInfo: ShareReqInfo,
    nativeShareData: NativeShareData?
) {
    // An empty list is filled in place, so the caller's list keeps these entries afterwards.
    // Google-market channels get five international platforms first, then every channel gets the
    // six listed below.
    if (platforms.isEmpty()) {//未传入时使用默认分享顺序
        if (ChannelStore.instance.isGoogleMarket()) {
            platforms.add(SHARE_TWITTER)
            platforms.add(SHARE_FACEBOOK)
            platforms.add(SHARE_WHATSAPP)
            platforms.add(SHARE_INSTAGRAM)
            platforms.add(SHARE_LINKEDIN)
        }
        platforms.add(SHARE_WECHAT)
        platforms.add(SHARE_WECHAT_MOMENT)
        platforms.add(SHARE_WEIBO)
        platforms.add(SHARE_QQ)
        platforms.add(SHARE_EMAIL)
        platforms.add(SHARE_MORE)
    }
    ShareDialog().apply {
        sharePlatforms = platforms
        this.defaultSelected = defaultSelected
        // Picking SHARE_GENERATEIMG does not start a share; it only reports ApiResult(0) with that
        // value to shareCallback. Any other pick calls onPlatformSelected, then startShare. The
        // dialog is dismissed in both cases.
        mOnShareClickListener = { it, shareDialog ->
            if (it == SHARE_GENERATEIMG) {
                shareCallback?.invoke(ApiResult(0), SHARE_GENERATEIMG.value)
            } else {
                onPlatformSelected?.invoke(it.value)
                startShare(it, shareReqInfo, nativeShareData, shareCallback, manager)
            }
            shareDialog.dismissAllowingStateLoss()
        }
        show(manager, "ShareDialog")
    }
}

fun startShare(
    platformEnum: SharePlatformEnum,
    requestData: ShareReqInfo,
    nativeShareData: NativeShareData?,
    shareCallback: ((ApiResult<Unit>, String) -> Unit)?,
    manager: FragmentManager
) {
    Logger2.debug("开始分享:platform=${platformEnum.text}")
    // The flow runs in AppScope rather than the caller's lifecycle, so it can outlive the screen.
    // That is why dismisses check manager.isDestroyed.
    AppScope.scope.launch(Dispatchers.Default) {
        //loading显示
        val loadingResult =
            ComponentBus.with("Dialog", "getLoadingDialog")
                .params("validBackPressed", true).call()
        // The loading dialog comes from ComponentBus and is cast to BaseDialog?. A null result
        // means no dialog is shown and later dismiss calls do nothing.
        val loadingDialog = loadingResult.data as BaseDialog?
        loadingDialog?.let {
            it.show(manager, "showLoadingDialog")
            VdsAgent.showDialogFragment(it, manager, "showLoadingDialog")
        }
        Logger2.debug("网络请求获取分享数据:${JsonUtils.toJson(requestData)}")
        //前端传入的分享数据，解析失败时为空对象
        val shareInfoJson = if (!requestData.shareInfo.isNullOrEmpty()) {
            try {
                JSONObject(requestData.shareInfo!!)
            } catch (e: Exception) {
                JSONObject()
            }
        } else {
            JSONObject()
        }
        // Custom shares read local data. Every other type sends id, type, red packet flag, title,
        // link and the parsed JSON to the server request.
        val shareResult = if (requestData.shareType == customType) {//本地数据处理
            getDataBaseShareInfo(platformEnum)
        } else {//走服务器
            getShareInfo(
                requestData.id,
                platformEnum,
                requestData.shareType,
                requestData.redPacket,
                requestData.shareTitle,
                requestData.link,
                shareInfoJson
            )
        }
        shareResult.apply {
            // Sources are tried in order: server result, then front-end JSON, then page data, then
            // a failure toast.
            if (this.isSuccessAndDataNotNull()) {//接口请求分享成功
                initShareData(
                    this.data!!,
                    platformEnum,
                    requestData.shareType,
                    shareCallback
                ) {
                    if (!manager.isDestroyed) loadingDialog?.dismissAllowingStateLoss()
                }
            } else if (shareInfoJson.length() > 0) {//接口未成功但是前端有分享数据
                Logger2.debug("使用前端传入的分享数据")
                val fontShareData = NativeShareData().apply {
                    shareTitle = shareInfoJson.optString("title", "")
                    shareSummary = shareInfoJson.optString("articleAbstract", "")
                    url = shareInfoJson.optString("url", "") + "#" + shareInfoJson.optString("articleTag", "")
                    imageUrl = shareInfoJson.optString("pic_url", "")
                    logoUrl = shareInfoJson.optString("pic_url", "")

                    // shareText is built after shareTitle, shareSummary and url are set, so it
                    // uses their final values.
                    shareText = shareTitle + shareSummary + url
                    shareWXTitle = shareInfoJson.optString("title", "")
                    shareWXText = shareInfoJson.optString("articleAbstract", "")
                    shareWXUrl = shareInfoJson.optString("url", "") + shareInfoJson.optString("articleTag", "")
                    shareWXThumbUrl = shareInfoJson.optString("pic_url", "")
                    shareImageUrl = shareInfoJson.optString("pic_url", "")
                    firstBigImgUrl = shareInfoJson.optString("pic_url", "")
                    currentUrl = shareInfoJson.optString("url", "") + shareInfoJson.optString("articleTag", "")

                    htmlTitle = shareInfoJson.optString("title", "")
                }
                // Type routing decides which builder shapes the share; screenshotType is accepted
                // only in this front-end branch.
                if (requestData.shareType == linkType || requestData.shareType == imageType) {
                    initShareDataOld(
                        fontShareData,
                        platformEnum,
                        requestData.shareType,
                        shareCallback
                    ) {
                        loadingDialog?.dismissAllowingStateLoss()
                    }
                } else if (requestData.shareType == textType || requestData.shareType == customType) {
                    initShareDataOutLink(
                        fontShareData,
                        platformEnum,
                        shareCallback
                    ) {
                        loadingDialog?.dismissAllowingStateLoss()
                    }
                } else if (requestData.shareType == screenshotType) {//截图分享
                    initShareDataFront(
                        fontShareData,
                        platformEnum,
                        requestData.shareType,
                        shareCallback
                    ) {
                        loadingDialog?.dismissAllowingStateLoss()
                    }
                } else {
                    // An unhandled type closes the loading dialog and shows the failure toast on
                    // Main, because this coroutine runs on Default.
                    if (!manager.isDestroyed) loadingDialog?.dismissAllowingStateLoss()
                    AppScope.scope.launch(Dispatchers.Main) {
                        ToastUtils.show(
                            Utils.appContext.getString(R.string.component_share_failed)
                        )
                    }
                }
            } else if (nativeShareData != null) {//使用从页面内获取的分享数据
                Logger2.debug("使用从页面内获取的分享数据")
                // Page data supports only the link, image, text and custom types; screenshotType
                // falls to the toast below.
                if (requestData.shareType == linkType || requestData.shareType == imageType) {
                    initShareDataOld(
                        nativeShareData,
                        platformEnum,
                        requestData.shareType,
                        shareCallback
                    ) {
                        if (!manager.isDestroyed) loadingDialog?.dismissAllowingStateLoss()
                    }
                } else if (requestData.shareType == textType || requestData.shareType == customType) {
                    initShareDataOutLink(
                        nativeShareData,
                        platformEnum,
                        shareCallback
                    ) {
                        if (!manager.isDestroyed) loadingDialog?.dismissAllowingStateLoss()
                    }
                } else {
                    if (!manager.isDestroyed) loadingDialog?.dismissAllowingStateLoss()
                    AppScope.scope.launch(Dispatchers.Main) {
                        ToastUtils.show(
                            Utils.appContext.getString(R.string.component_share_failed)
                        )
                    }
                }
            } else {
                // With no server data, no front-end JSON and no page data, the share ends with the
                // failure toast; shareCallback is not invoked.
                if (!manager.isDestroyed) loadingDialog?.dismissAllowingStateLoss()
                AppScope.scope.launch(Dispatchers.Main) {
                    ToastUtils.show(
                        Utils.appContext.getString(R.string.component_share_failed)
                    )
                }
            }
        }
    }
}
