/*
 * Mutable group model with id, name, a show-more flag and two lists, all starting empty or false.
 */
package com.zenmenix.android.component_related_topic.info

import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
class RelatedTopicGroupInfo {
    var showMore: Boolean = false
    var id: String = ""
    var name: String = ""
    var mainList: List<ArticleInfo> = ArrayList()
    var otherList: List<RelatedTopicCompanyPersonInfo> = ArrayList()
}
