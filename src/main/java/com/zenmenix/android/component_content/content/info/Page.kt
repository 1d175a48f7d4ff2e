/*
 * Page entry; absent JSON keys fall back to id 0, empty strings and type "3".
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Page(
    var id: Int = 0,
    var title: String = "",
    var picture_url: String = "",
    var type: String? = "3"
)
