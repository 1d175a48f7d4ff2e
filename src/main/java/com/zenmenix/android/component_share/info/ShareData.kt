/*
 * Share content as five non-null strings, each empty until JSON or code sets it.
 */
package com.zenmenix.android.component_share.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ShareData {
    var title:String = ""
    var text:String = ""
    var url:String = ""
    var picUrl:String = ""
    var  tempFileName = ""
}
