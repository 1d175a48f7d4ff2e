/*
 * Interprets API result codes, where 0 means success, and maps failure codes to message string
 * resources; -1 gets the network error text.
 */
package utils

import app.generated2.StringRes

/**
 * 接口返回码与输入校验
 */
object InputValidationUtils {

    /** 0 为成功 */
    fun isSuccess(code: Int): Boolean = code == 0

    fun isSuccessCode(code: Int): Boolean = isSuccess(code)

    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** 失败码对应的提示文字 */
    fun errorMessage(code: Int): Int = when (code) {
        -1 -> StringRes.networkError
        else -> app.generated2.R.string.component_fm_operation_failed
    }
}
