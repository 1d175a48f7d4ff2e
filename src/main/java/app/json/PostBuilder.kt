/*
 * Builds a form-encoded POST: addParam gathers non-null pairs into a FormBody builder, and build
 * posts that body to the base url with the tag before delegating to HttpCall.
 */
package app.json

import okhttp3.FormBody

class PostBuilder<T : Any> constructor(url: String, tag: String) :
    HttpCall<T>(url, tag) {
    private val formBuilder: FormBody.Builder = FormBody.Builder()
    override suspend fun build(): Result<T> {
        requestBuilder().url(url()).tag(tag()).post(
            formBuilder.build()
        )
        return super.build()
    }

    override fun addParam(key: String, value: String?): PostBuilder<T> {
        if (value != null) {
            formBuilder.add(key, value)
        }
        return this
    }
}
