/*
 * Holds a response with a numeric code, a message and a payload, where success means code is zero.
 * The JvmName getters give Java callers the same checks as properties.
 */
package com.zenmenix.android.lib_core.api

import com.squareup.moshi.JsonClass

/**
 * data     | success
 * 非Null   | true
 * Null     | true
 * Null     | false
 */
@JsonClass(generateAdapter = true)
data class ApiResult<Data>(
    var code: Int = -1,
    var msg: String? = "",
    var data: Data? = null
) {

    /**
     * Only code 0 counts as success, so the default -1 counts as failure.
     */
    fun isSuccess() = code == 0

    fun isSuccessAndDataNotNull() = code == 0 && data != null

    @get:JvmName("isSuccessful")
    val isSuccess: Boolean
        get() = isSuccess()

    @get:JvmName("isSuccessfulAndDataNotNull")
    val isSuccessAndDataNotNull: Boolean
        get() = isSuccessAndDataNotNull()

    /**
     * A read-only alias of msg.
     */
    val message: String?
        get() = msg
}
