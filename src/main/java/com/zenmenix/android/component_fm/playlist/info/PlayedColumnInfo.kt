package com.zenmenix.android.component_fm.playlist.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayedColumnInfo(
	var pageNum: Int? = 0,
	var pageSize: Int? = 0,
	val pages: Int? = 0,
	var size: Int? = 0,
	var data: List<Column>? = null
){
	// The percent value is kept in the size field.
	fun setPercent(percent: Int){
		// Overwrites the value parsed from JSON, so toJson emits the percent under "size".
		this.size = percent
	}
}
