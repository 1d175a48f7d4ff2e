/*
 * Holds one audio item as a mutable Moshi model: JSON is parsed into these properties, and any key
 * missing from the payload leaves its property at its default, such as an empty string or zero.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AudioHomeDetail {
    var id: String = ""
    var title: String = ""
    var url: String = ""
    var picture: String = ""
    var audio: String = ""
    /**
     * Only the nullable properties accept a JSON null; a null for a non-null property such as
     * title makes the generated adapter fail.
     */
    var tagText: String? = null
    var tagColor: String? = null
    var type: Int = 0

    var author: String = ""
    var jsonurl: String = ""
    var subject: String = ""
    var timestamp: String = ""
    var article_type:Int = 0
    var fromChannelName: String = ""
    var subjectId: String = ""

    var need_login: Int = 0
    var isFree: Int = 0
    var isLink: Boolean = false
    var productidlist: String = ""
    var productCodeList: List<String>? = null
    var channel_id: String = ""
    var articles_id: String? = null
    var isListened: Boolean = false
    var playState: Int = 0
    /**
     * Each instance starts with its own new AudioPath.
     */
    var audios: AudioPath = AudioPath()
    var lastUpdated: Long = 0
    var trial_audio: String? = null
    var aType: Int = 0
    var listenPercent: Int = 0
    var attr: Int = 0
    var fee_duration: Int = 0
    var category_id: String = ""
    var fee_content_id: List<String>? = null
    var summary: String = ""
    var name: String = ""
    var total: Int = 0
    var pic_url: String = ""
    var big_pic_url: String = ""
}
