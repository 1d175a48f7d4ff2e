/*
 * Mutable holder for one page of column data, filled through Moshi; every property has a default.
 */
package com.zenmenix.android.component_fm.column.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ColumnInfo {
    var nextPageUrl:String = ""
    var subject:ColumnSubject? = null
    var android_ad_513:List<AdInfo>? = null
    var list:List<ColumnProgram>? = null
}
