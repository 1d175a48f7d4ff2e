/*
 * Data holder serialized by a Moshi-generated adapter; each field is mutable and nullable, with an
 * empty string or empty array as its default.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsListRequestBodyGoogle(
        var productCodeList: Array<String>?  = emptyArray(),
        var paySourceId: String?  = "",
        var uid: String?  = "",
        var articleId: String?  = "",
        var channel: String?  = "",
        var extData: String?  = "",
        var purGoogleInnerGoodsId: Array<String>?  = emptyArray(),
)
