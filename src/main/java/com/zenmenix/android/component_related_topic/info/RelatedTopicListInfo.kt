/*
 * Holds a list of group entries plus two strings, all empty by default, for Moshi mapping.
 */
package com.zenmenix.android.component_related_topic.info

import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
class RelatedTopicListInfo {
    var nextPageUrl = ""
    var tabId = ""
    var groupList: List<RelatedTopicOtherGroupInfo> = ArrayList()
}
