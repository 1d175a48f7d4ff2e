/*
 * Builds a POST that sends a caller-supplied JSON string unchanged as a UTF-8 application/json
 * body; setJson replaces any earlier string, and build posts to the base url with the tag before
 * delegating.
 */
package app.json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class PostJsonStringBuilder<T : Any> constructor(url: String, tag: String) :
    HttpCall<T>(url, tag) {

    private var json: String = ""
    override suspend fun build(): Result<T> {
        requestBuilder().url(url()).tag(tag()).post(
            json.toRequestBody(
                "application/json; charset=utf-8".toMediaType()
            )
        )
        return super.build()
    }

    fun setJson(json: String): PostJsonStringBuilder<T> {
        this.json = json
        return this
    }
}
