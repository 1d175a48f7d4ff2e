/*
 * Carries the fields of one JSON object as nullable properties with defaults, so any field may be
 * absent or null in the input.
 */
package com.zenmenix.android.component_fm.playlist.info

import com.zenmenix.android.component_fm.info.AudioInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Detail(
  var id: Int? = 0,
  val audioId: Int? = 0,
  var status: Int? = 0,
  var type: Int? = 0,
  var createTime: String? = "",
  var ydArticlesId: String? = "",
  var isListened: Boolean? = false,
  var listenPercent: Int? = 0,
  var cmsArticles: AudioInfo? = null
)
