/*
 * Holds one audio entry as mutable properties, with a Moshi adapter generated for it. The non-null
 * Int and Long parameters without defaults must be present in the JSON, while state, percent and
 * isListen fall back to 0, 0 and false.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioInfo(
    var audio: String? = null,
    var audios: AudioPath? = null ,
    var is_trial: Int,
    var audioStatus: Int,
    var audioIsCheckAuth: Int,
    var from_channel: String? = null,
    var title: String? = null,
    var timestamp: Long ,
    var id: Int ,
    var hasVoiceAudio: Int,
    var hasAiAudio: Int,
    var source_id: Long,
    var article_type: Int,
    var source_category_id: String? = null,
    var category_id: String? = null,
    var subject: String? = null,
    var audio_from_channel: String? = null,
    var audio_product_code: List<String>? = null,
    var fee_content_id: List<String>? = null,
    var state : Int = 0,
    var percent : Int = 0,
    var isListen : Boolean = false
)
