/*
 * Holds one column subject as mutable properties, with empty-string or zero defaults for most
 * fields and null for the rest, and is annotated for Moshi's JsonClass adapter support.
 */
package com.zenmenix.android.component_fm.column.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ColumnSubject {
    var summary: String = ""
    var picurl: String = ""
    var name: String = ""
    var id: String = ""
    var attr: Int = 0
    var from_channel: String? = null
    var from_channelName: String? = null
    var text: String? = null
    var total: Int = 0
    var paysourceId: Int = 0
    var productidlist: String? = null
    var productCodeList: List<String>? = null
    var fee_content_id: List<String>? = null
}
