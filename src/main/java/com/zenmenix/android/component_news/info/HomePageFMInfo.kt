/*
 * Mutable JSON model holding an int index, which starts at 0, and an optional list of
 * AudioHomeDetail entries.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HomePageFMInfo {

    var index: Int = 0
    var list: List<AudioHomeDetail>? = null
}
