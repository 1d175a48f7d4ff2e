/*
 * Opens the download chooser for a topic through the component bus as a suspending block, passing
 * a type code, the topic id and the fragment's activity.
 */
package com.zenmenix.android.component_topic

import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_topic.info.TopicInfo
import kotlinx.coroutines.CoroutineScope

internal class DownloadChooserCoroutine(
    private val topicInfo: TopicInfo,
    private val fragment: TopicDetailFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showDownloadChooser()

    suspend fun showDownloadChooser() {
        // The with block returns this, so call() runs on the same request after its parameters are
        // filled.
        with(ComponentBus.with("Download", "showChooseDownloadPageSuspend")) {
            // Content type code passed to the download chooser
            params["type"] = 2003
            params["id"] = topicInfo.id
            // requireActivity throws if the fragment is not attached to an activity.
            params["activity"] = fragment.requireActivity()
            this
        }.call()
    }
}
