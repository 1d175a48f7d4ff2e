/*
 * Converts between JSON objects and HistoryInfo values for Moshi. fromJson reads the six known
 * names in any order and records in a bitmask which of them appeared. It then builds the object
 * through the primary constructor when all six were present, or through a reflective constructor
 * that fills the absent ones with their declared defaults. toJson writes all six properties back
 * in a fixed order. The element adapter for the list comes from the Moshi instance passed in, so
 * History decoding follows whatever that instance has registered.
 */
package com.zenmenix.android.component_history.history.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HistoryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryInfo>() {
    /**
     * The index of each name here is the value selectName returns, so this order must stay in step
     * with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total",
            "list", "pageNum", "pageSize", "pages", "size")

    /**
     * This one Int adapter serves total, pageNum, pageSize, pages and size, both when reading and
     * when writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "total")

    private val listAdapter: JsonAdapter<List<History>> = moshi.adapter(Types.newParameterizedType(List::class.java, History::class.java),
            emptySet(), "list")

    /**
     * Caches the reflective defaults constructor, which is looked up on the first read that lacks
     * a field; concurrent first reads may each look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<HistoryInfo>? = null

    override fun fromJson(reader: JsonReader): HistoryInfo {
        var total: Int? = 0
        var list: List<History>? = null
        var pageNum: Int? = 0
        var pageSize: Int? = 0
        var pages: Int? = 0
        var size: Int? = 0
        // All bits start set, and each name read clears its own bit, from total at bit 0 up to
        // size at bit 5; a bit still set afterwards marks a field absent from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped along with their values; a repeated known name
                    // simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null Int field throws the JsonDataException built by
                    // Util.unexpectedNull, naming the field and the reader path.
                    total = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("total", "total", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // list is nullable, so a JSON null is kept as null and still clears bit 1,
                    // replacing any default.
                    list = listAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    pageNum = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pageNum", "pageNum", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    pageSize = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    pages = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pages", "pages", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    size = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("size", "size", reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read: use the primary constructor; otherwise the synthetic defaults constructor
        if (mask == -64) {
            return HistoryInfo(
                    total!!,
                    list,
                    pageNum!!,
                    pageSize!!,
                    pages!!,
                    size!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            // Example: JSON with only total and list gives mask -1 and ~1 and ~2 = -4; bits 2 to 5
            // stay set, so the constructor takes defaults for pageNum through size and ignores the
            // zeros passed for them.
            if (localConstructor == null) {
                // The parameter types are the six property types in declaration order, then the
                // Int mask and the marker type; they must match HistoryInfo's properties or the
                // lookup fails.
                localConstructor = HistoryInfo::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                    total,
                    list,
                    pageNum,
                    pageSize,
                    pages,
                    size,
                    mask,
                    null
            )
        }
    }

    /**
     * A null value throws instead of being written as JSON null; callers that need null output
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: HistoryInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.name("pageNum")
        intAdapter.toJson(writer, value.pageNum)
        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("pages")
        intAdapter.toJson(writer, value.pages)
        writer.name("size")
        intAdapter.toJson(writer, value.size)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 33 is the exact length of the result: 21 characters of prefix, 11 for
        // the class name and 1 for the closing parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("HistoryInfo")
                    .append(')')
        }
    }
}
