/*
 * Holds one string field, total, which defaults to empty.
 */
package com.zenmenix.android.component_fm.column.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ColumnAddPlayListInfo(var total:String = "")
