package app.json

import pp.c0_2
import pp.x_2

class PostJsonStringBuilder<T : Any> constructor(url: String, tag: String) :
    HttpCall<T>(url, tag) {

    private var json: String = ""
    override suspend fun build(): Result<T> {
        requestBuilder().s(url()).r(tag()).j(
            c0_2.a.b(
                json,
                x_2.e.b("application/json; charset=utf-8")
            )
        )
        return super.build()
    }

    /**
     * The string is sent verbatim as the body; a later call replaces it rather than merging.
     */
    fun setJson(json: String): PostJsonStringBuilder<T> {
        this.json = json
        return this
    }
}
