package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonClass

/**
 * One exclusive-data entry of the home list's data card: a title and the page it opens.
 */
@JsonClass(generateAdapter = true)
class DataExclusiveInfo {
    var title: String? = null
    var url: String? = null
}
