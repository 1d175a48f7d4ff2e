package app.json

import pp.s_2

class PostBuilder<T : Any> constructor(url: String, tag: String) :
    HttpCall<T>(url, tag) {
    private val formBuilder: s_2.a_2 = s_2.a_2()
    override suspend fun build(): Result<T> {
        requestBuilder().s(url()).r(tag()).j(
            formBuilder.b()
        )
        return super.build()
    }

    /**
     * A null value is skipped, so that key never reaches the form body.
     */
    fun addParam(key: String, value: String?): PostBuilder<T> {
        if (value != null) {
            formBuilder.a(key, value)
        }
        return this
    }
}
