/*
 * Holds a channel record of four optional strings, each defaulting to null.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Channel(
  val id: String? = null,
  val name: String? = null,
  val data_url: String? = null,
  val ui_type: String? = null
)
