/*
 * Handles every emitted value, true or false alike. It first synchronously sends a
 * screenShotWithCopyrightWarning statistics event, then synchronously asks the Poster component to
 * generate a poster for the current article with the fragment's child manager and share callback.
 */
package com.zenmenix.android.component_content.content

import app.webjs.ArticleTracker
import cn.britelor.component_bus.ComponentBus
import kotlinx.coroutines.flow.FlowCollector

/**
 * 截屏事件 Flow 收集器 - 消费截屏检测的 Flow 事件，上报截屏统计事件并生成海报。
 */
class ScreenshotPosterCollector(
    private val host: ContentFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val bus = ComponentBus.with("Statistics", "event")
        bus.params["eventId"] = "screenShotWithCopyrightWarning"
        // The article variable map is attached only when articleInfo is non-null, and the event is
        // still sent without it.
        host.articleInfo?.let { info ->
            val varMap = ArticleTracker.buildVarMap(
                info.articleId.toString(),
                info.title.toString(),
                info.old_channel_title.toString(),
                info.new_channel_id.toString()
            )
            bus.params["map"] = varMap
        }
        bus.callSync()

        val poster = ComponentBus.with("Poster", "generatePoster")
        // articleId must be a non-null String here; otherwise the cast throws after the statistics
        // event has already been sent.
        poster.params["id"] = host.articleId as String
        // Missing article info or a null source_id is sent as an empty string.
        poster.params["sourceId"] = host.articleInfo?.source_id ?: ""
        poster.params["isRedpack"] = host.isVipArticle
        poster.params["share_type"] = 19
        // canGeneratePoster must already hold a value, because a null throws here and the poster
        // is never requested.
        poster.params["isCanGreate"] = host.viewModel.canGeneratePoster().value!!
        poster.params["isFormContent"] = true
        poster.params["isShotScreen"] = true
        poster.params["fragmentManager"] = host.childFragmentManager
        poster.params["shareCallback"] = host.getImageShareCallback()
        poster.callSync()
    }
}
