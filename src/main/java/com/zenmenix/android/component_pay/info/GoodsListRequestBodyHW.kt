/*
 * Same shape and defaults as GoodsListRequestBodyGoogle, except that the last array field is
 * purHWInnerGoodsId; the annotation asks Moshi codegen to generate its adapter.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsListRequestBodyHW(
        var productCodeList: Array<String>?  = emptyArray(),
        var paySourceId: String?  = "",
        var uid: String?  = "",
        var articleId: String?  = "",
        var channel: String?  = "",
        var extData: String?  = "",
        var purHWInnerGoodsId: Array<String>?  = emptyArray(),
)
