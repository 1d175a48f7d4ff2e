/*
 * Holds up to three audio URLs for an item, each empty by default; hasAudio is true when at least
 * one of them is non-empty.
 */
package com.zenmenix.android.component_fm.home.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Audios(
    val audio_url: String = "",
    val man_audio_url: String = "",
    val woman_audio_url: String = ""
) {

    fun hasAudio() = audio_url.isNotEmpty() || man_audio_url.isNotEmpty() || woman_audio_url.isNotEmpty()
}
