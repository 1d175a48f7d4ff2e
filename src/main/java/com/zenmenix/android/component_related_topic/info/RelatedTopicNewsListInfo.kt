/*
 * Holds one page of related-topic groups plus a next page link and tab id, each defaulting to
 * empty.
 */
package com.zenmenix.android.component_related_topic.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RelatedTopicNewsListInfo {
    var nextPageUrl = "" // 下一页链接
    var tabId = ""
    var groupList: List<RelatedTopicGroupInfo> = ArrayList()

}
