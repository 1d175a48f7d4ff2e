/*
 * Reads and writes UnderLineParseInfo as a JSON object with four string keys through Moshi.
 * fromJson tracks in a four-bit mask which keys were present and builds the object directly when
 * all four were. Otherwise it passes the mask to the default-argument constructor, which is found
 * by reflection and cached in constructorRef. toJson writes the keys in declaration order through
 * the same nullable String adapter.
 */
package com.zenmenix.android.component_content.resolve

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UnderLineParseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UnderLineParseInfo>() {
    @Volatile
    private var constructorRef: Constructor<UnderLineParseInfo>? = null
    /**
     * Each name's position here is the selectName index matched by the when cases in fromJson.
     */
    private val options = JsonReader.Options.of("type", "article_type", "keyword", "link")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "type")

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("UnderLineParseInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UnderLineParseInfo {
        var type: String? = null
        var article_type: String? = null
        var keyword: String? = null
        var link: String? = null

        // A cleared bit marks a property read from the JSON; set bits take their defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and a JSON null is kept as null
                    // while still marking the key as read.
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 0b0001.inv()
                }
                1 -> {
                    article_type = stringAdapter.fromJson(reader)
                    mask = mask and 0b0010.inv()
                }
                2 -> {
                    keyword = stringAdapter.fromJson(reader)
                    mask = mask and 0b0100.inv()
                }
                3 -> {
                    link = stringAdapter.fromJson(reader)
                    mask = mask and 0b1000.inv()
                }
                -1 -> {
                    // Unrecognised keys are dropped with their values and leave the mask as it
                    // was.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ~0b1111 has only the low four bits cleared, which means all keys were read. Example:
        // input with only type and link leaves the mask at ~0b1001, so article_type and keyword
        // take their defaults, which are null.
        if (mask == 0b1111.inv()) {
            return UnderLineParseInfo(type, article_type, keyword, link)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // This looks up the Kotlin default-argument constructor (four strings, the int mask
            // and a DefaultConstructorMarker) once and then reuses it.
            localConstructor = UnderLineParseInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }

        // The marker argument is passed as null, and the mask tells the constructor which fields
        // to default.
        return localConstructor!!.newInstance(type, article_type, keyword, link, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: UnderLineParseInfo?) {
        // Null is rejected here; writing null needs the adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("type")
            stringAdapter.toJson(writer, value.type)
            writer.name("article_type")
            stringAdapter.toJson(writer, value.article_type)
            writer.name("keyword")
            stringAdapter.toJson(writer, value.keyword)
            writer.name("link")
            stringAdapter.toJson(writer, value.link)
            writer.endObject()
        }
    }
}
