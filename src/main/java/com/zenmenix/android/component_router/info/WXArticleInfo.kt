/*
 * Holds eight mutable article fields, each with a default, so the adapter can omit any absent one
 * when building it.
 */
package com.zenmenix.android.component_router.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WXArticleInfo(
        var id: String = "",
        var articleType: Int = 0,
        var isHttp: Int = 0,
        var url: String = "",
        var redpacketData: String = "",
        var open_type: String = "4",
        var ex2: String = "",
        var extData: String = ""
)
