/*
 * Holds the rolling and plain article lists plus rollingTime, which is 4 unless the JSON supplies
 * it.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MiniListInfo {
    var rollingArticleNews: List<MiniInfo>? = null
    var articleList: List<MiniInfo>? = null
    var rollingTime: Int = 4
}
