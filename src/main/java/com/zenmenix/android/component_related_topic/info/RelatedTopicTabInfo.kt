/*
 * Describes a related-topic tab by id, name, url, an int type defaulting to 1 and a showOthers
 * flag.
 */
package com.zenmenix.android.component_related_topic.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RelatedTopicTabInfo {

    var showOthers:Boolean = false
    var id: String = ""
    var name: String = ""
    var type:Int = 1
    var url: String = ""

}
