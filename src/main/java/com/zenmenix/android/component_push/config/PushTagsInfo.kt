/*
 * Holds the optional list of push tags, read and written through PushTagsInfoJsonAdapter.
 */
package com.zenmenix.android.component_push.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushTagsInfo(
    val tags: List<String>? = null
)
