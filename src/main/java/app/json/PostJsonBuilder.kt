/*
 * Builds a POST whose body is one JSON object: single fields, maps and parsed JSON strings are
 * merged into a shared JSONObject, and build serializes it as a UTF-8 application/json body, sets
 * url and tag, then delegates to HttpCall.
 */
package app.json

import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class PostJsonBuilder<T : Any> constructor(url: String, tag: String) :
    HttpCall<T>(url, tag) {
    private val jsonBody: JSONObject = JSONObject()
    override suspend fun build(): Result<T> {
        requestBuilder().url(url()).tag(tag()).post(
            jsonBody.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        )
        return super.build()
    }

    override fun addField(key: String, value: Any?): PostJsonBuilder<T> {
        if (value != null) {
            jsonBody.put(key, value)
        }
        return this
    }

    /**
     * Copies only top-level keys, and a key already on the body is overwritten by the later value;
     * an empty string adds nothing, while text that is not a JSON object makes the JSONObject
     * constructor throw.
     */
    fun addJson(json: String): PostJsonBuilder<T> {
        if (json.isNotEmpty()) {
            val jsonObject: JSONObject = JSONObject(json)
            val keys: MutableIterator<String> = jsonObject.keys()
            while (keys.hasNext()) {
                val key: String = keys.next()
                jsonBody.put(key, jsonObject[key])
            }
        }
        return this
    }

    /** Writes [value] as JSON by [type] and copies its top-level keys onto the body. */
    fun json(type: java.lang.reflect.Type?, value: Any?): PostJsonBuilder<T> = addJson(JsonUtils.toJson(value, type) ?: "")

    fun addJsonMap(json: String): PostJsonBuilder<T> = addJson(json)

    override fun addFields(params: Map<String, Any>): PostJsonBuilder<T> {
        for ((key, value) in params) {
            addField(key, value)
        }
        return this
    }
}
