/*
 * Mutable model for one program entry in a column list, read through Moshi's generated adapter.
 * Every property starts with a default, so keys missing from the JSON leave these values in place.
 */
package com.zenmenix.android.component_fm.column.service

import android.view.View
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ColumnProgram {
    var category_id:String = ""
    var title:String = ""
    var url:String = ""
    var picture:String = ""
    var isFree:String = ""
    var source_id:String = ""
    var source:String = ""
    var id:String = ""
    var time:String = ""

    var serialNumber = 0
    var ui_type:Int = 1971
    var isSelect:Boolean = false


    var timestamp:Long = 0L
    var channel_id = 0
    var channel = 0
    var articles_id:String? = null
    var attr = 0
    var subject:String? = null
    var audio:String? = null
    var trial_audio:String? = null
    var fee_duration = 0
    var aType = 0
    var need_login = 0
    var audios = AudioPath()
    var percent  = 0
    var state = 0
    var productCodeList = listOf<String>()
    var isPush = 0
    var isListen = false
    var isHasProduct = false
    var hasVoiceAudio = 0
    var hasAiAudio = 0
    var article_type = 0
    var productidlist:String? = null
    var fee_content_id= listOf<String>()

    /**
     * Transient, so Moshi's adapter leaves this Android view out when reading and writing JSON; it
     * only holds a view at runtime.
     */
    @Transient var adView: View? = null
}
