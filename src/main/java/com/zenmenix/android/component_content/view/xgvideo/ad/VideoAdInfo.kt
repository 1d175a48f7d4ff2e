/*
 * Holds three nullable ad strings, read and written as JSON by VideoAdInfoJsonAdapter.
 */
package com.zenmenix.android.component_content.view.xgvideo.ad

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoAdInfo(
    val ad_url: String? = null,
    val ad_click_url: String? = null,
    var ad_monitor: String? = null
) {
}
