/*
 * Five nullable strings, all starting null; Moshi fills those whose keys appear.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EntranceInfo {
    var id: String? = null
    var icon: String? = null
    var nightIcon: String? = null
    var url: String? = null
    var text: String? = null
}
