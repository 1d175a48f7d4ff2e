/*
 * Holds three audio URLs parsed from JSON, where an empty string means absent; hasAudio is true if
 * any one is non-empty.
 */
package com.zenmenix.android.component_related_topic.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Audios(
        val audio_url: String = "",
        val man_audio_url: String = "",
        val woman_audio_url: String = ""
) {
    fun hasAudio(): Boolean {
        return audio_url.isNotEmpty() || man_audio_url.isNotEmpty() || woman_audio_url.isNotEmpty()
    }
}
