package json

import app.json.JsonUtils
import app.json.TypeToken

/** Writes this value as JSON by its declared type [T], null fields included; null on failure. */
inline fun <reified T> T.toJsonIncludeNull2(): String? = try {
    val type = object : TypeToken<T>() {}.type ?: (this as Any).javaClass
    JsonUtils.getAdapter<T>(type).serializeNulls().toJson(this)
} catch (e: Exception) {
    null
}
