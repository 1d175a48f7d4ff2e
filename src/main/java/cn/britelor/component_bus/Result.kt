package cn.britelor.component_bus

/**
 * 组件调用结果. code 1 is success; 0 is an error thrown inside the chain, -1 a plain error,
 * -2 component not found, -3 action not found, -4 missing parameter, -5 parameter of the wrong
 * type, -6 suspending action called synchronously.
 */
class Result<out T>(
    val code: Int = CODE_SUCCESS,
    val msg: String = "",
    @get:JvmName("data") val data: T? = null,
) {

    val message: String
        get() = msg

    @get:JvmName("isSuccessful")
    val isSuccess: Boolean
        get() = code == CODE_SUCCESS

    fun isSuccess(): Boolean = code == CODE_SUCCESS

    @get:JvmName("isSuccessfulAndDataNotNull")
    val isSuccessAndDataNotNull: Boolean
        get() = isSuccess && data != null

    fun isSuccessAndDataNotNull(): Boolean = isSuccessAndDataNotNull

    fun getData(): T? = data

    override fun toString(): String = "Result(code=$code, msg=$msg, data=$data)"

    companion object {
        const val CODE_SUCCESS = 1
        const val CODE_ERROR = -1

        @Suppress("UNCHECKED_CAST")
        fun <T> resultSuccess(data: Any? = null): Result<T> = Result(CODE_SUCCESS, "", data as T?)

        fun <T> resultError(code: Int = CODE_ERROR, msg: String = ""): Result<T> = Result(code, msg, null)

        fun <T> resultError(message: String, code: Int = CODE_ERROR): Result<T> = Result(code, message, null)

        /**
         * -4: the parameter [key] of type [type] is missing; -5: it has another type.
         */
        fun <T> resultErrorParams(code: Int, key: String, type: String): Result<T> =
            Result(code, if (code == -4) "缺少参数 $key ($type)" else "参数 $key 类型错误, 需要 $type", null)
    }
}

fun <T> Any?.resultSuccess(): Result<T> = Result.resultSuccess(this)

fun <T> Int.resultError(msg: String = ""): Result<T> = Result.resultError(this, msg)

fun <T> Int.resultErrorParams(key: String, type: String): Result<T> = Result.resultErrorParams(this, key, type)
