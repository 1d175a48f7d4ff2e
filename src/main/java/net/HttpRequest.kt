package net

import app.json.GetBuilder
import java.lang.reflect.Type
import okhttp3.CacheControl

/**
 * A GET request to [url] named [name]: its query parameters and headers are collected, then
 * [build] gives the [Call] whose [Call.call] sends it and reads the body as the type given to
 * [addParams].
 */
open class HttpRequest<T : Any>(private val url: String, private val name: String) {

    private var resultType: Type? = null
    private val params = LinkedHashMap<String, String>()
    private val headers = LinkedHashMap<String, String>()

    /** The type the response body is read as. */
    fun addParams(type: Type?): HttpRequest<T> {
        resultType = type
        return this
    }

    fun setCommonParams(params: Map<String, String>): HttpRequest<T> {
        this.params.putAll(params)
        return this
    }

    fun addParam(key: String, value: String): HttpRequest<T> {
        params[key] = value
        return this
    }

    fun addHeader(key: String, value: String): HttpRequest<T> {
        headers[key] = value
        return this
    }

    fun build(cacheControl: CacheControl? = null): Call<T> = Call {
        GetBuilder<T>(url, name).apply {
            setResultType(this@HttpRequest.resultType)
            addHeaders(headers)
            params.forEach { (key, value) -> addParam(key, value) }
            cacheControl?.let { cacheControl(it) }
        }.build()
    }

    class Call<T>(private val send: suspend () -> Result<T>) {
        suspend fun call(): Result<T> = send()
    }
}
