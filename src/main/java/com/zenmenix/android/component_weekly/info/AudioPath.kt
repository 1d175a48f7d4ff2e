package com.zenmenix.android.component_weekly.info

import com.squareup.moshi.JsonClass

/**
 * [audio_url] 音频
 * [man_audio_url] 男声播报
 * [woman_audio_url] 女声播报
 */

@JsonClass(generateAdapter = true)
data class AudioPath(val audio_url: String?,
                     val man_audio_url: String?,
                     val woman_audio_url: String?)
