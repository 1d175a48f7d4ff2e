package com.zenmenix.android.component_content.content

import cn.britelor.component_bus.ComponentBus

/**
 * Asks the Ad component for the video ad id of the given category and channel.
 */
suspend fun ContentFragment.videoAdIdFetcher(categoryId: String, channelId: String) {
    // The Ad component receives both ids as string params.
    ComponentBus.with("Ad", "selectVideoAdId").also {
        it.params["categoryId"] = categoryId
        it.params["channelId"] = channelId
    }.call().let {
        // videoAdIds only changes on a successful call with non-null data; otherwise the previous
        // value stays. Non-String data makes the cast throw.
        if (it.isSuccess) {
            (it.data as String?)?.let {
                videoAdIds = it
            }
        }
    }
}
