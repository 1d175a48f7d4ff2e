/*
 * Holds a category's id, name, paging numbers, UI type and article list; news_list defaults to
 * null.
 */
package com.zenmenix.android.component_topic.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TopicCategoryListInfo {
    var category_id: String = ""
    var category_name: String = ""
    var pageNum = 0
    var is_nextpage = 0
    var news_list: List<ArticleInfo>? = null
    var ui_type: Int = 0
}
