/*
 * Seven string properties, each defaulting to empty, that the JSON adapter sets after calling the
 * no-arg constructor.
 */
package com.zenmenix.android.component_related_topic.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RelatedTopicCompanyPersonInfo {
    var type: String = ""

    var name: String = ""

    var info: String = ""

    var operCond: String = ""

    var induSmaPar: String = ""

    var web_url: String = ""

    var pics: String = ""
}
