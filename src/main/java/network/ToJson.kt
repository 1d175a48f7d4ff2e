package network

import app.json.JsonUtils

/** This value as JSON text (maps and lists by their interface, other objects by their class); null on failure. */
fun Any?.toJson(): String? = JsonUtils.toJson(
    this,
    when (this) {
        is Map<*, *> -> Map::class.java
        is List<*> -> List::class.java
        else -> null
    }
)
