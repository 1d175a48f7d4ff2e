/*
 * Holds an Int type and three nullable strings, converted to and from JSON by
 * OtherGoodBeanJsonAdapter.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtherGoodBean (
    var type: Int = 0,
    var goodsName: String? = "",
    var describe: String? = "",
    var url: String? = ""
)
