package com.zenmenix.android.lib_core.api

/*
 * The other names callers give an ApiResult's message when they make one.
 */

@JvmName("apiResultWithMessage")
fun <Data> ApiResult(message: String?, code: Int = -1, data: Data? = null): ApiResult<Data> =
    ApiResult(code = code, msg = message, data = data)

@JvmName("apiResultWithError")
fun <Data> ApiResult(error: String?, data: Data? = null, code: Int = -1): ApiResult<Data> =
    ApiResult(code = code, msg = error, data = data)

@JvmName("apiResultWithStringId")
fun <Data> ApiResult(stringId: String?, code: Int = -1): ApiResult<Data> =
    ApiResult(code = code, msg = stringId)
