/*
 * Carries one carousel entry as mutable, nullable properties set by a Moshi-generated adapter; a
 * property absent from the JSON keeps its null default, and only lastUpdate is numeric.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DataCarouselInfo {
    var img: String? = null
    var lastUpdate: Long? = null
    var name: String? = null
    var id: String? = null
    var time: String? = null
    var type: String? = null
    var url: String? = null
    var tags: String? = null
    var post: String? = null
    var employer: String? = null
    var capital: String? = null
    var legal: String? = null
}
