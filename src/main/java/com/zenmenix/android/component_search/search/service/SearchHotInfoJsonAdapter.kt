/*
 * Reads and writes SearchHotInfo as a JSON object with the keys keys and hot_news, each handled by
 * a list adapter obtained from Moshi. fromJson tracks which of the two keys it has seen in a
 * two-bit mask. With both present it calls the primary constructor; otherwise a cached
 * default-argument constructor fills the missing lists with their defaults. Unknown keys are
 * skipped, and both lists reject JSON null.
 */
package com.zenmenix.android.component_search.search.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchHotInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHotInfo>() {
    /**
     * Index 0 is keys and index 1 is hot_news, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("keys", "hot_news")

    private val keysAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "keys")

    /**
     * The JSON name hot_news maps to the hot_news property, while the matching local in fromJson
     * is called hotNews.
     */
    private val hotNewsAdapter: JsonAdapter<List<HotNewsInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, HotNewsInfo::class.java), emptySet(), "hot_news")

    /**
     * Holds the reflectively found default-argument constructor; a race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchHotInfo>? = null

    /**
     * 35 is the exact length: 21 for the prefix, 13 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SearchHotInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchHotInfo {
        // Bit 0 stands for keys and bit 1 for hot_news; a set bit means that parameter still needs
        // its default.
        var mask0 = -1
        var keys: List<String>? = null
        var hotNews: List<HotNewsInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a null value throws an exception instead of
                    // falling back to the default empty list.
                    keys = keysAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("keys", "keys", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    hotNews = hotNewsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hot_news", "hot_news", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4. If only keys was seen, the mask is -2, so the
        // reflective path runs and hot_news gets its default.
        if (mask0 == -0x4) {
            // All parameters with defaults are set, invoke the constructor directly
            return SearchHotInfo(
                    keys = keys as List<String>,
                    hot_news = hotNews as List<HotNewsInfo>
            )
        } else {
            // The parameters are the two lists, the mask and the marker. A null passed for an
            // unread list is replaced by its default because its mask bit is still set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchHotInfo> = this.constructorRef ?: SearchHotInfo::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    keys,
                    hotNews,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchHotInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written every time, in the same order as the options table.
        writer.beginObject()
        writer.name("keys")
        keysAdapter.toJson(writer, value.keys)
        writer.name("hot_news")
        hotNewsAdapter.toJson(writer, value.hot_news)
        writer.endObject()
    }
}
