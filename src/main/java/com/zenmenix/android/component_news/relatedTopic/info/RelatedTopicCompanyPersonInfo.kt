/*
 * Holds one related-topic record about a company or person as seven string fields, each defaulting
 * to an empty string so keys missing from the JSON stay blank.
 */
package com.zenmenix.android.component_news.relatedTopic.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RelatedTopicCompanyPersonInfo {
    //信息类型
    var type: String = ""
    var name: String = ""              //信息名称
    var info: String = ""              //当前信息
    var operCond: String = ""          //任职情况
    var induSmaPar: String = ""        //经营状态
    var web_url: String = ""           //企业官网
    var pics: String = ""              //图片
}
