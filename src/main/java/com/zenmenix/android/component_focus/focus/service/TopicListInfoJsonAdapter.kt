/*
 * Converts TopicListInfo to and from a JSON object with six keys. Reading matches each key against
 * a prebuilt options table and decodes its value with a shared list adapter or int adapter. It
 * also clears one bit per key seen in a bitmask. If every key was present, the primary constructor
 * is called. Otherwise a reflected defaults constructor receives the mask so the class's declared
 * defaults fill the missing properties.
 */
package com.zenmenix.android.component_focus.focus.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class TopicListInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopicListInfo>() {

    /**
     * Key order here fixes the indices that selectName returns, and the when branches in fromJson
     * depend on those indices, so reordering the keys means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "pageNum", "pageSize",
            "pages", "size", "total")

    private val dataAdapter: JsonAdapter<List<TopicInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            TopicInfo::class.java), emptySet(), "data")

    /**
     * One Int adapter serves all five numeric keys, and a JSON null from it is rejected in
     * fromJson before it can reach a non-null property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pageNum")

    @Volatile
    private var constructorRef: Constructor<TopicListInfo>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TopicListInfo").append(')') }

    override fun fromJson(reader: JsonReader): TopicListInfo {
        var data: List<TopicInfo>? = null
        // These zeros are placeholders: when a key is absent its bit stays set, and the defaults
        // constructor uses the declared default instead.
        var pageNum: Int? = 0
        var pageSize: Int? = 0
        var pages: Int? = 0
        var size: Int? = 0
        var total: Int? = 0
        // Bit i starts as 1, meaning "not read", and is cleared when key i is read. For example,
        // if only data and total arrive, bits 0x1 and 0x20 clear, leaving the low six bits at
        // 0x1E, so pageNum, pageSize, pages and size take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both name and value consumed so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = dataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    pageNum = intAdapter.fromJson(reader) ?: throw unexpectedNull("pageNum",
                            "pageNum", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw unexpectedNull("pageSize",
                            "pageSize", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    pages = intAdapter.fromJson(reader) ?: throw unexpectedNull("pages", "pages",
                            reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    size = intAdapter.fromJson(reader) ?: throw unexpectedNull("size", "size",
                            reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    total = intAdapter.fromJson(reader) ?: throw unexpectedNull("total", "total",
                            reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals ~0x3f only when all six low bits were cleared, meaning every key was
        // read, so the !! casts cannot fail.
        return if (mask0 == 0x3f.inv()) {
            TopicListInfo(
                data = data,
                total = total!!,
                pageSize = pageSize!!,
                pages = pages!!,
                size = size!!,
                pageNum = pageNum!!
            )
        } else {
            val localConstructor = this.constructorRef ?: TopicListInfo::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.java,
                Int::class.java,
                Int::class.java,
                Int::class.java,
                Int::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments are the properties, then the mask and a null marker slot, and they must
            // match the parameter types passed to getDeclaredConstructor above.
            localConstructor.newInstance(
                data,
                pageNum,
                pageSize,
                pages,
                size,
                total,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, topicListInfo: TopicListInfo?) { 
        if (topicListInfo == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are always written, in the same order as the options table.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, topicListInfo.data)
        writer.name("pageNum")
        intAdapter.toJson(writer, topicListInfo.pageNum)
        writer.name("pageSize")
        intAdapter.toJson(writer, topicListInfo.pageSize)
        writer.name("pages")
        intAdapter.toJson(writer, topicListInfo.pages)
        writer.name("size")
        intAdapter.toJson(writer, topicListInfo.size)
        writer.name("total")
        intAdapter.toJson(writer, topicListInfo.total)
        writer.endObject()
    }
}
