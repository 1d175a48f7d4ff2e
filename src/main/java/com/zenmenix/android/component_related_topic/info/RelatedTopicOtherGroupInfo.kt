/*
 * Holds a related-topic group's id, name, show-more flag and two entry lists, all empty or false
 * by default.
 */
package com.zenmenix.android.component_related_topic.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RelatedTopicOtherGroupInfo {
    var showMore:Boolean = false
    var id: String = ""
    var name: String = ""
    var mainList: List<RelatedTopicItemInfo> = ArrayList()
    var otherList: List<RelatedTopicCompanyPersonInfo> = ArrayList()

}
