/*
 * Converts JSON objects to and from PlayedAudioInfo with Moshi's streaming reader and writer.
 * Reading matches each name against a fixed option table, fills nullable local holders, and
 * records in a bit mask which defaulted parameters appeared. After the loop, either the primary
 * constructor or Kotlin's synthetic defaults constructor builds the result. The five Int fields
 * are required and share one delegate, while the optional list is delegated to a list adapter.
 */
package com.zenmenix.android.component_fm.playlist.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * [JsonAdapter] for [PlayedAudioInfo].
 */
class PlayedAudioInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PlayedAudioInfo>() {

    /**
     * Option indices 0 to 5 follow this order and must match the branches in fromJson; a name
     * outside the table makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "pageNum", "pageSize", "pages", "size", "total", "data")

    /**
     * One adapter serves all five Int properties, and the branches below turn any null it returns
     * into an unexpectedNull error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pageNum")

    private val listAdapter: JsonAdapter<List<PlayedAudio>> = moshi.adapter(Types.newParameterizedType(List::class.java, PlayedAudio::class.java),
        emptySet(), "data")

    /**
     * Filled by the first read that needs the defaults constructor and reused after that; volatile
     * so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<PlayedAudioInfo>? = null

    /**
     * 37 is exactly the length of GeneratedJsonAdapter(PlayedAudioInfo): 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PlayedAudioInfo").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PlayedAudioInfo {
        var result: PlayedAudioInfo? = null
        // Cached synthetic defaults constructor
        var constructor = constructorRef
        // Set bits mark parameters that were not read and take their default value
        var mask = -1

        var pageNum: Int? = null
        var pageSize: Int? = null
        var pages: Int? = null
        var size: Int? = null
        var total: Int? = null
        var data: List<PlayedAudio>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here, while an absent key is caught only after the
                // loop by missingProperty; a repeated key overwrites the earlier value.
                0 -> pageNum = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("pageNum", "pageNum", reader)
                1 -> pageSize = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("pageSize", "pageSize", reader)
                2 -> pages = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("pages", "pages", reader)
                3 -> size = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("size", "size", reader)
                4 -> total = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("total", "total", reader)
                5 -> {
                    data = listAdapter.fromJson(reader)
                    // Clearing bit 5 (0x20, the position of data) records that the key was
                    // present, even with a null value, so the default is not applied.
                    mask = mask and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFDF is -1 with only bit 5 cleared, so the one defaulted parameter was read; JSON
        // with no data key leaves the mask at -1 and takes the reflective branch, giving data its
        // default of null.
        if (mask == 0xFFFFFFDF.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PlayedAudioInfo(
                    pageNum = pageNum ?: throw missingProperty("pageNum", "pageNum", reader),
                    pageSize = pageSize ?: throw missingProperty("pageSize", "pageSize", reader),
                    pages = pages ?: throw missingProperty("pages", "pages", reader),
                    size = size ?: throw missingProperty("size", "size", reader),
                    total = total ?: throw missingProperty("total", "total", reader),
                    data = data
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("LocalVariableName")
            val localConstructor = constructor ?: PlayedAudioInfo::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Eight slots hold the six parameters, then the mask that selects defaults, then the
            // null marker; a missing required Int throws before newInstance runs.
            val arguments = arrayOfNulls<Any>(8)
            arguments[0] = pageNum ?: throw missingProperty("pageNum", "pageNum", reader)
            arguments[1] = pageSize ?: throw missingProperty("pageSize", "pageSize", reader);
            arguments[2] = pages ?: throw missingProperty("pages", "pages", reader)
            arguments[3] = size ?: throw missingProperty("size", "size", reader)
            arguments[4] = total ?: throw missingProperty("total", "total", reader)
            arguments[5] = data
            arguments[6] = mask
            arguments[7] = null
            result = localConstructor.newInstance(*arguments)

            return result
        }
    }

    /**
     * Writes all six names in declaration order, reusing the same delegates that reading uses; the
     * data name is written even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value: PlayedAudioInfo?) {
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
        listAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
