package app.json

import java.io.IOException
import java.lang.reflect.Type
import app.App
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 网络请求基类 of [GetBuilder], [PostBuilder], [PostJsonBuilder], [PostJsonStringBuilder] and
 * [NetBuildUpload]: the subclass puts url, tag and body on [requestBuilder] in its build, then
 * calls super.build, which adds the headers, sends the request through [NetConfig.okClient] and
 * reads the body as [resultType] with Moshi (a String result is the body as it is).
 */
abstract class HttpCall<T>(private val url: String, private val tag: String) {

    private val requestBuilder: Request.Builder = Request.Builder()
    private val headers = LinkedHashMap<String, String>()

    @set:JvmName("resultTypeValue")
    var resultType: Type? = null

    @set:JvmName("typeValue")
    var type: Type?
        get() = resultType
        set(value) {
            resultType = value
        }

    private var client: OkHttpClient? = null
    private var showLoading = false
    private var cancelable = true

    fun url(): String = url

    fun tag(): String = tag

    fun requestBuilder(): Request.Builder = requestBuilder

    /** Whether a loading view is wanted while the request runs, and whether it may be cancelled. */
    fun setLoading(showLoading: Boolean, cancelable: Boolean) {
        this.showLoading = showLoading
        this.cancelable = cancelable
    }

    fun setResultType(type: Type?): HttpCall<T> {
        resultType = type
        return this
    }

    fun setType(type: Type?): HttpCall<T> = setResultType(type)

    fun setTypeToken(type: Type?): HttpCall<T> = setResultType(type)

    fun setResponseType(type: Type?): HttpCall<T> = setResultType(type)

    fun resultType(type: Type?): HttpCall<T> = setResultType(type)

    fun responseType(type: Type?): HttpCall<T> = setResultType(type)

    fun type(type: Type?): HttpCall<T> = setResultType(type)

    fun addHeader(key: String, value: String?): HttpCall<T> {
        if (value != null) headers[key] = value
        return this
    }

    fun header(key: String, value: String?): HttpCall<T> = addHeader(key, value)

    fun addHeaders(headers: Map<String, String?>?): HttpCall<T> {
        headers?.forEach { (key, value) -> addHeader(key, value) }
        return this
    }

    fun setHeaders(headers: Map<String, String?>?): HttpCall<T> = addHeaders(headers)

    /** Adds each entry as a parameter (query of a GET, form field of a POST). */
    fun setForm(params: Map<String, String?>?): HttpCall<T> {
        params?.forEach { (key, value) -> addParam(key, value) }
        return this
    }

    fun headers(headers: Map<String, String?>?): HttpCall<T> = addHeaders(headers)

    /** One parameter, put where this kind of request carries them (query, form, JSON or part). */
    fun param(key: String, value: Any?): HttpCall<T> {
        when (this) {
            is GetBuilder<*> -> addParam(key, value?.toString())
            is PostBuilder<*> -> addParam(key, value?.toString())
            is PostJsonBuilder<*> -> addField(key, value)
            is NetBuildUpload<*> -> addParam(key, value?.toString())
        }
        return this
    }

    fun params(key: String, value: Any?): HttpCall<T> = param(key, value)

    open fun addParam(key: String, value: String?): HttpCall<T> = param(key, value)

    open fun addField(key: String, value: Any?): HttpCall<T> = param(key, value)

    open fun addFields(params: Map<String, Any>): HttpCall<T> {
        for ((key, value) in params) addField(key, value)
        return this
    }

    /** The common parameters of [NetConfig], as [param]s. */
    fun commonParams(): HttpCall<T> {
        NetConfig.commonParams.forEach { (key, value) -> param(key, value) }
        return this
    }

    fun setCommonParams(params: Map<String, String?>?): HttpCall<T> {
        params?.forEach { (key, value) -> param(key, value) }
        return this
    }

    fun cacheControl(cacheControl: CacheControl): HttpCall<T> {
        requestBuilder.cacheControl(cacheControl)
        return this
    }

    fun options(cacheControl: CacheControl): HttpCall<T> = cacheControl(cacheControl)

    /** Sends through [client] instead of the shared [NetConfig.okClient]. */
    fun client(client: OkHttpClient): HttpCall<T> {
        this.client = client
        return this
    }

    open suspend fun build(): Result<T> = withContext(Dispatchers.IO) {
        runCatching {
            headers.forEach { (key, value) -> requestBuilder.header(key, value) }
            val request = requestBuilder.build()
            val okClient = client ?: NetConfig.okClient
            okClient.newCall(request).execute().use { response ->
                val body = response.body?.string().orEmpty()
                NetConfig.getLogger()?.invoke("$tag ${request.method} ${request.url} -> ${response.code} $body")
                if (!response.isSuccessful) throw IOException("$tag: HTTP ${response.code} ${request.url}")
                parse(body)
            }
        }
    }

    suspend fun request(): Result<T> = build()

    suspend fun execute(): Result<T> = build()

    /** Starts the request with [cacheControl] at once; the caller awaits its result. */
    fun call(cacheControl: CacheControl): Deferred<Result<T>> {
        cacheControl(cacheControl)
        return App.applicationScope.async { build() }
    }

    fun execute(cacheControl: CacheControl): Deferred<Result<T>> = call(cacheControl)

    @Suppress("UNCHECKED_CAST")
    private fun parse(body: String): T {
        val type = resultType ?: return body as T
        return JsonUtils.fromJson<T>(type, body) ?: throw IOException("$tag: empty body")
    }
}
