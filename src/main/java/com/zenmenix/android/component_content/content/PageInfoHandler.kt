/*
 * Routes a resolved PageInfo by its target. For video, it picks a play URL, expands the app bar,
 * shifts the list and starts the player with a fullscreen callback. For returnUrl it goes back,
 * and for slideout it resolves the underlined-word URL and opens it with UnderlinedWordOpener.
 * Other targets are ignored.
 */
package com.zenmenix.android.component_content.content

import android.text.TextUtils
import app.util.DimensionUtils
import app.webjs.ScreenUtils
import com.zenmenix.android.component_content.resolve.PageInfo
import resolve.UrlResolveManager

/**
 * 页面信息处理器 - 根据 PageInfo 的 target 路由视频播放、返回、下划线词弹窗等页面事件。
 */
class PageInfoHandler(
    private val rawUrl: String,
    private val host: ContentFragment
) : Function1<PageInfo, Unit> {
    override fun invoke(info: PageInfo) {
        if (info.target == UrlResolveManager.video) {
            val playUrl = if (!rawUrl.startsWith("byteVideo://player")) {
                if (!TextUtils.isEmpty(host.getChannelId())) {
                    host.getChannelId().toString()
                } else {
                    rawUrl
                }
            } else {
                val startIndex: Int = rawUrl.indexOf("=")
                rawUrl.substring(startIndex + 1)
            }
            host.binding.appBar.setExpanded(true)
            // Outside large tablets, 28 dp is taken off pendingCount here and passed on as the
            // callback's top margin, so leaving fullscreen restores the same position.
            val isExpand = if (!ScreenUtils.isLargeTablet()) {
                DimensionUtils.dpToPx(28f).toInt()
            } else {
                0
            }
            host.updateListPosition(host.pendingCount - isExpand)
            host.binding.videoPlayerView.playVideo(
                host.articleType,
                playUrl,
                host.getVideoId(),
                host.getSourceTag(),
                host.isPaid,
                VideoFullscreenCallback(host, isExpand)
            )
        } else if (info.target == UrlResolveManager.returnUrl) {
            host.clickBack()
        } else if (info.target == UrlResolveManager.slideout) {
            info.url?.let { url ->
                UrlResolveManager.resolveUnderLine(host, url, UnderlinedWordOpener(host))
            }
        }
    }

}
