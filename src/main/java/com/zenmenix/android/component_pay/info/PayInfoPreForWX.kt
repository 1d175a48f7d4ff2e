/*
 * Holds payment fields parsed from JSON. The JSON key "package" maps to packageValue, which keeps
 * "Sign=WXPay" when that key is absent.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayInfoPreForWX(
    var retcode: Int = 0,
    var retmsg: String? = null,
    var appid: String? = null,
    var noncestr: String? = null,
    @Json(name = "package")
    var `packageValue`: String = "Sign=WXPay",
    var prepayid: String? = null,
    var timestamp: String? = null,
    var sign: String? = null,
    var partnerid: String? = null,
)
