/*
 * Pairs an ImageInfo with a PowerInfo; both are required, with no defaults.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupImageInfo(
    val groupImageProperties: ImageInfo,
    val info: PowerInfo
)
