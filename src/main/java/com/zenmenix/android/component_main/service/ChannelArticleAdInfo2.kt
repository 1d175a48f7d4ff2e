/*
 * Unlike ChannelArticleAdInfo, ad_rate here is an Int; both default to -1.
 */
package com.zenmenix.android.component_main.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelArticleAdInfo2(
    var ad_id: Int = -1,
    var ad_rate: Int = -1
)
