/*
 * Builds a GET request: non-null parameters are appended to a url builder made from the base url,
 * and build sets that url and tag on the inherited request builder before delegating to HttpCall.
 */
package app.json

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class GetBuilder<T : Any> constructor(url: String, tag: String) :
    HttpCall<T>(url, tag) {
    private val urlBuilder: HttpUrl.Builder
    override suspend fun build(): Result<T> {
        requestBuilder().url(urlBuilder.build()).tag(tag()).get()
        return super.build()
    }

    override fun addParam(key: String, value: String?): GetBuilder<T> {
        if (value != null) {
            urlBuilder.addQueryParameter(key, value)
        }
        return this
    }

    /**
     * Null values in the map are skipped, since addParam drops them.
     */
    fun addParams(params: MutableMap<String, String?>): GetBuilder<T> {
        for ((key, value) in params) {
            addParam(key, value)
        }
        return this
    }

    init {
        // Query parameters are collected on a builder derived from the base url
        urlBuilder = url.toHttpUrl().newBuilder()
    }
}
