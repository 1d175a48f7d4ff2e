package com.zenmenix.android.component_content.view.xgvideo

import com.squareup.moshi.JsonClass

/**
 * VideoWebInfoJsonAdapter looks up this constructor reflectively, so its parameter list must stay
 * matched.
 */
@JsonClass(generateAdapter = true)
data class VideoWebInfo(
        val width: String? = null,
        val height: String? = null,
        var fix: String? = null,
        var autoplay: String? = null,
        var power: String? = null,
        val url: String? = null,
        var beforeAD: String? = null
) {
    init {
        // fix and autoplay always start as "0" and "1", whatever was passed in
        fix = "0"
        autoplay = "1"
    }
}
