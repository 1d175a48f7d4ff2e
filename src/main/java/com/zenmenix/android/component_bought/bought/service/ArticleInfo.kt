/*
 * Holds one article entry: title, description, optional picture and web link, an id and two
 * integer flags.
 */
package com.zenmenix.android.component_bought.bought.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleInfo(
    var describe: String = "",
    var title: String = "",
    var pic: String? = null,
    var id: String = "",
    var isHttp: Int = 0,
    var article_type: Int = 0,
    var web_url: String? = null
)
