/*
 * Opens a hot-news article by calling the Router component's startPage through ComponentBus,
 * passing the fragment's host activity and the article's id, URL, type and isHttp flag; run
 * suspends, so callers launch it in a coroutine.
 */
package com.zenmenix.android.component_search.search

import android.app.Activity
import androidx.fragment.app.Fragment
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_search.search.service.HotNewsInfo

internal class HotNewsRouteTask(private val fragment: Fragment, private val info: HotNewsInfo) {

    suspend fun run() {
        ComponentBus.with("Router", "startPage").apply {
            params["activity"] = fragment.activity as Activity
            params["id"] = info.id
            params["url"] = info.web_url
            params["article_type"] = info.article_type
            params["isHttp"] = info.isHttp
        }.call()
    }
}
