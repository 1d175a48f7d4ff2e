package cn.britelor.component_bus

/**
 * 一次组件请求: the component's name, the action and its parameters. Built by
 * [ComponentBus.with] and sent with [call] or [callSync].
 */
class Request(val componentName: String, val action: String) {

    @get:JvmName("paramsMap")
    val params: MutableMap<String, Any?> = HashMap()

    /** Interceptors (by name) this call runs through, after those its action names. */
    val interceptors: MutableList<String> = ArrayList()

    fun getParams(): MutableMap<String, Any?> = params

    fun params(key: String, value: Any?): Request {
        params[key] = value
        return this
    }

    fun params(pair: Pair<String, Any?>): Request = params(pair.first, pair.second)

    fun params(map: Map<String, Any?>): Request {
        params.putAll(map)
        return this
    }

    fun addParam(key: String, value: Any?): Request = params(key, value)

    fun setParam(key: String, value: Any?): Request = params(key, value)

    fun putParam(key: String, value: Any?): Request = params(key, value)

    suspend fun call(): Result<Any?> = ComponentBus.call(this)

    @JvmName("callAs")
    suspend fun <T> call(): Result<T> = ComponentBus.call(this)

    fun callSync(): Result<Any?> = ComponentBus.callSync(this)

    @JvmName("callSyncAs")
    fun <T> callSync(): Result<T> = ComponentBus.callSync(this)

    override fun toString(): String = "Request($componentName, $action, $params)"

    /**
     * A request whose result type was given to [ComponentBus.with]; [call] and [callSync] give
     * results of that type.
     */
    class Typed<T>(val request: Request) {

        @get:JvmName("paramsMap")
        val params: MutableMap<String, Any?>
            get() = request.params

        fun getParams(): MutableMap<String, Any?> = request.params

        fun params(key: String, value: Any?): Typed<T> {
            request.params(key, value)
            return this
        }

        fun params(pair: Pair<String, Any?>): Typed<T> = params(pair.first, pair.second)

        fun params(map: Map<String, Any?>): Typed<T> {
            request.params(map)
            return this
        }

        fun addParam(key: String, value: Any?): Typed<T> = params(key, value)

        fun setParam(key: String, value: Any?): Typed<T> = params(key, value)

        fun putParam(key: String, value: Any?): Typed<T> = params(key, value)

        suspend fun call(): Result<T> = ComponentBus.call(request)

        fun callSync(): Result<T> = ComponentBus.callSync(request)

        override fun toString(): String = request.toString()
    }
}
