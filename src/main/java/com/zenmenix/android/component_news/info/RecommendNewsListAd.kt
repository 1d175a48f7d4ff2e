/*
 * Holds only the ad list of a recommended news response, which starts as an empty list.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecommendNewsListAd {
    var android_ad_513: List<AdInfo> = mutableListOf()
}
