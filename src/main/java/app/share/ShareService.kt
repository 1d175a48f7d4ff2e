/*
 * Fetches share data from the server: full share content for one item, the Data tab's share
 * content, and short links. Each call builds a request on the share endpoint, attaches the common
 * headers, and then runs it; the first two calls also add the common parameters. A thrown failure
 * becomes an ApiResult that carries only the exception message, so callers check the result
 * instead of catching.
 */
package app.share

import app.json.GetBuilder
import app.json.NetConfig
import app.json.PostBuilder
import app.json.TypeToken
import com.zenmenix.android.component_share.SharePlatformEnum
import com.zenmenix.android.component_share.info.ShareInfo
import com.zenmenix.android.lib_core.api.ApiResult
import org.json.JSONObject

private const val SHARE_API = "https://gateway.zenmenix.com/api/app-api/share"

/**
 * Subclassing the type token keeps the generic ApiResult type at run time, which the builder needs
 * to parse the response body into that type.
 */
private class ShareInfoTypeRef : TypeToken<ApiResult<ShareInfo?>>()

private class ShortUrlTypeRef : TypeToken<ApiResult<String?>>()

/** The server's share content (title, text, link, picture) for one item on one platform. */
suspend fun getShareInfo(
    id: String?,
    platformEnum: SharePlatformEnum,
    shareType: Int,
    redPacket: String?,
    shareTitle: String?,
    link: String?,
    shareInfo: JSONObject
): ApiResult<ShareInfo> {
    val call = PostBuilder<ApiResult<ShareInfo>>("$SHARE_API/getShareInfo", "获取分享信息")
    call.setResultType(ShareInfoTypeRef().type).addHeaders(NetConfig.commonHeaders())
    NetConfig.commonParams().forEach { call.addParam(it.key, it.value) }
    /**
     * A null id, redPacket, shareTitle or link is sent as an empty string rather than left out, so
     * the server always receives all seven fields.
     */
    call.addParam("id", id ?: "")
    call.addParam("platform", platformEnum.value)
    call.addParam("shareType", shareType.toString())
    call.addParam("redPacket", redPacket ?: "")
    call.addParam("shareTitle", shareTitle ?: "")
    call.addParam("link", link ?: "")
    /**
     * The JSONObject travels as its JSON text in a single form parameter.
     */
    call.addParam("shareInfo", shareInfo.toString())
    return call.build().getOrElse { ApiResult(msg = it.message) }
}

/** The share content of the Data tab (shareType 16), from the server. */
suspend fun getDataBaseShareInfo(platformEnum: SharePlatformEnum): ApiResult<ShareInfo> {
    val call = GetBuilder<ApiResult<ShareInfo>>("$SHARE_API/getDataBaseShareInfo", "获取数据分享信息")
    call.setResultType(ShareInfoTypeRef().type).addHeaders(NetConfig.commonHeaders())
    NetConfig.commonParams().forEach { call.addParam(it.key, it.value) }
    call.addParam("platform", platformEnum.value)
    return call.build().getOrElse { ApiResult(msg = it.message) }
}

/** A short link for [url], which the server makes. */
suspend fun getShortUrl(url: String): ApiResult<String> {
    val call = PostBuilder<ApiResult<String>>("$SHARE_API/shortUrl", "获取短链接")
    call.setResultType(ShortUrlTypeRef().type).addHeaders(NetConfig.commonHeaders())
    // Only the url is sent; unlike the other two calls, no common parameters are added.
    call.addParam("url", url)
    return call.build().getOrElse { ApiResult(msg = it.message) }
}
