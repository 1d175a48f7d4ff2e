/*
 * Responds to each emitted Boolean by logging a screenshot statistics event and then requesting a
 * screenshot poster through the component bus, using article data read from the fragment. The
 * emitted value itself is ignored, and nothing happens while the fragment's object list is null or
 * empty.
 */
package com.zenmenix.android.component_content.content.image

import cn.britelor.component_bus.ComponentBus

import com.zenmenix.android.component_content.content.info.Image

import kotlinx.coroutines.flow.FlowCollector

import app.webjs.ArticleTracker

/**
 * Flow collector for poster screenshot detection (FlowCollector<Boolean>).
 */
internal class PosterFlowCollector(private val fragment: ImageFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val objList = fragment.objList
        if (objList.isNullOrEmpty()) return

        // Starts empty, so img_url is sent only when the fragment's loginState is 0 and the
        // current item is an Image with a non-empty url.
        var imageUrl: String? = ""
        if (fragment.loginState == 0) {
            val currentObj = objList[fragment.currentPosition]
            if (currentObj is Image) {
                imageUrl = currentObj.url
            }
        }

        // Report screenshot event
        ComponentBus.with("Statistics", "event").let { request ->
            request.params["eventId"] = "screenShotWithCopyrightWarning"
            request.params["map"] = ArticleTracker.buildVarMap(
                fragment.articleId.toString(),
                fragment.title.toString(),
                fragment.channelName.toString(),
                fragment.channelId.toString()
            )
            // Both bus calls are synchronous, so the statistics event completes before the poster
            // request starts.
            request.callSync()
        }

        // Generate poster with screenshot callback
        ComponentBus.with("Poster", "generatePoster").let { request ->
            request.params["id"] = fragment.articleId.toString()
            request.params["sourceId"] = fragment.sourceId.toString()
            request.params["isRedpack"] = fragment.redPacketShown
            request.params["share_type"] = 22
            if (!imageUrl.isNullOrEmpty()) {
                request.params["img_url"] = imageUrl
            }
            request.params["isCanGreate"] = true
            request.params["isFormContent"] = false
            request.params["isShotScreen"] = true
            request.params["fragmentManager"] = fragment.childFragmentManager
            // The fragment's callback is handed to the poster component to receive its share
            // results.
            request.params["shareCallback"] = fragment.screenShotShareCallback
            request.callSync()
        }
    }
}
