/*
 * Holds three audio URLs read by a Moshi-generated adapter, each defaulting to empty; hasAudio is
 * true when at least one is non-empty.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Audios(
    val audio_url: String = "",
    val man_audio_url: String = "",
    val woman_audio_url: String = ""
) {
    fun hasAudio(): Boolean = audio_url.isNotEmpty() || man_audio_url.isNotEmpty() || woman_audio_url.isNotEmpty()
}
