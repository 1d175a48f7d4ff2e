/*
 * Holds four audio URL strings, each empty by default, with a Moshi-generated adapter.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AudioPath {
  var audio_url: String = ""
  var man_audio_url: String = ""
  var woman_audio_url: String = ""
  var trial_audio_url: String = ""
}
