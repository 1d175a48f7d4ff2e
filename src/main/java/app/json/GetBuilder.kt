package app.json

import pp.v_2

class GetBuilder<T : Any> constructor(url: String, tag: String) :
    HttpCall<T>(url, tag) {
    private val urlBuilder: v_2.a_2
    override suspend fun build(): Result<T> {
        requestBuilder().t(urlBuilder.b()).r(tag()).d()
        return super.build()
    }

    /**
     * A null value is skipped, so its key is left out of the query entirely; returning this lets
     * calls chain.
     */
    fun addParam(key: String, value: String?): GetBuilder<T> {
        if (value != null) {
            urlBuilder.a(key, value)
        }
        return this
    }

    /**
     * Null entries in the map are dropped by addParam.
     */
    fun addParams(params: MutableMap<String, String?>): GetBuilder<T> {
        for ((key, value) in params) {
            addParam(key, value)
        }
        return this
    }

    init {
        // Query parameters are collected on a builder derived from the base url
        urlBuilder = v_2.k.d(url).j()
    }
}
