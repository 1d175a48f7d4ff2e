/*
 * Reads and writes PushTagsInfo as JSON for Moshi. fromJson records in a bit mask which fields
 * appeared. If tags was present, it calls the constructor directly. If not, it calls the Kotlin
 * default-argument constructor through reflection so the declared default applies, and it caches
 * that constructor. toJson always writes the tags key.
 */
package com.zenmenix.android.component_push.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class PushTagsInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushTagsInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tags")
    private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<PushTagsInfo>? = null

    override fun fromJson(reader: JsonReader): PushTagsInfo {
        var tags: List<String>? = null
        // Starts with every bit set; bit 0 is cleared once tags is read, so {"tags":["a"]} ends at
        // -2 while {} stays at -1.
        var mask_ = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tags = tagsAdapter.fromJson(reader)
                    // Clear the default-value bit of `tags`, it was read from the JSON.
                    mask_ = mask_ and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means tags came from the JSON, even as an explicit null, so no default is needed.
        if (mask_ == -2) {
            return PushTagsInfo(
                tags = tags
            )
        }

        // This constructor takes the values, the mask and a marker, and the mask tells it which
        // parameters take their defaults; it is looked up once and then reused from the volatile
        // field.
        val constructor = constructorRef ?:
        PushTagsInfo::class.java.getDeclaredConstructor(
            java.util.List::class.java,
            Integer.TYPE,
            kotlin.jvm.internal.DefaultConstructorMarker::class.java
        ).apply {
            this@PushTagsInfoJsonAdapter.constructorRef = this
        }
        return constructor.newInstance(
            tags,
            mask_,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PushTagsInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 34 is the exact length of the resulting text.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("PushTagsInfo").append(')')
        }
    }
}
