package app.json

import com.squareup.moshi.Types

/** The value as JSON text (a map as a JSON object), or "" when it can't be written. */
val Any?.gson: String
    get() = when (this) {
        null -> "null"
        is Map<*, *> -> JsonUtils.toJson(this, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
        else -> JsonUtils.toJson(this)
    } ?: ""
