/*
 * Converts PlayListInfo objects to and from JSON with Moshi. fromJson matches each key against the
 * options table. It reads the five page counters through one Int adapter and the data list through
 * a List<PlayList> adapter, and a bit mask records whether data appeared. After the object closes,
 * it checks the required counters and builds the result through the normal constructor, or through
 * the cached synthetic defaults constructor when data was absent. toJson writes all six properties
 * back under the same keys.
 */
package com.zenmenix.android.component_fm.playlist.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayListInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PlayListInfo>() {
    /**
     * selectName returns the index of a key in this table, so the order here must match the when
     * branches in fromJson (0 is pageNum, 5 is data).
     */
    private val options = JsonReader.Options.of(
        "pageNum",
        "pageSize",
        "pages",
        "size",
        "total",
        "data"
    )

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "pageNum")

    /**
     * Built from a parameterized List<PlayList> type so that Moshi picks the adapter for PlayList
     * elements rather than a raw list adapter.
     */
    private val playListsAdapter = moshi.adapter<List<PlayList>>(
        Types.newParameterizedType(
            List::class.java,
            PlayList::class.java
        ), emptySet(), "data")

    /**
     * Filled lazily on the first read that needs the defaults constructor and reused afterwards;
     * if two threads race, the lookup is only repeated.
     */
    @Volatile
    private var constructorRef: Constructor<PlayListInfo>? = null

    override fun fromJson(reader: JsonReader): PlayListInfo {
        var pageNum: Int? = null
        var pageSize: Int? = null
        var pages: Int? = null
        var size: Int? = null
        var total: Int? = null
        var data: List<PlayList>? = null
        reader.beginObject()
        // Starts with every bit set; a cleared bit marks a defaulted parameter that the JSON
        // supplied, and bit 5 is the sixth parameter, data.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra server fields do not fail
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required counter fails at once, whereas an absent key is
                    // only detected after endObject.
                    pageNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNum", "pageNum", reader)
                }
                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                }
                2 -> {
                    pages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages", "pages", reader)
                }
                3 -> {
                    size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                }
                4 -> {
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                }
                5 -> {
                    // data may be null here, since its JSON value may be null and nothing rejects
                    // it.
                    data = playListsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Only when data was present does the mask equal 0xffffffdf, so the direct call is
        // possible; for example, an object with just the five counters keeps mask0 at -1 and takes
        // the reflective path.
        if (mask0 == 0xffffffdf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PlayListInfo(
                pageNum = pageNum ?: throw Util.missingProperty("pageNum", "pageNum", reader),
                pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
                pages = pages ?: throw Util.missingProperty("pages", "pages", reader),
                size = size ?: throw Util.missingProperty("size", "size", reader),
                total = total ?: throw Util.missingProperty("total", "total", reader),
                data = data
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: PlayListInfo::class.java.getDeclaredConstructor(Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the synthetic constructor to substitute data's default, and the
            // trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
            return localConstructor.newInstance(
                pageNum ?: throw Util.missingProperty("pageNum", "pageNum", reader),
                pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
                pages ?: throw Util.missingProperty("pages", "pages", reader),
                size ?: throw Util.missingProperty("size", "size", reader),
                total ?: throw Util.missingProperty("total", "total", reader),
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PlayListInfo?) {
        // Null input is rejected rather than written as JSON null; callers needing that must wrap
        // the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageNum")
        intAdapter.toJson(writer, value.pageNum)
        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("pages")
        intAdapter.toJson(writer, value.pages)
        writer.name("size")
        intAdapter.toJson(writer, value.size)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("data")
        playListsAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlayListInfo)"
}
