/*
 * Holds four audio URL strings, each defaulting to empty when absent.
 */
package com.zenmenix.android.component_fm.column.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AudioPath {
    var audio_url = ""
    var man_audio_url = ""
    var woman_audio_url = ""
    var trial_audio_url = ""
}
