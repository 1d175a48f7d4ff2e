/*
 * Converts between JSON objects and History values for Moshi. fromJson reads twelve known names in
 * any order and clears one bit of a mask per name read. When every bit is cleared it calls the
 * primary constructor; otherwise it passes the mask to a cached reflective constructor so that
 * absent fields take their declared defaults. Five string fields reject JSON null, while tabFrom,
 * impPosition and sessionId accept it. toJson writes every property in a fixed order.
 */
package com.zenmenix.android.component_history.history.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HistoryJsonAdapter(moshi: Moshi) : JsonAdapter<History>() {
    /**
     * Each name's position is the index selectName returns, which the when branches in fromJson
     * depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "uid", "type", "newsId", "createDate", "title", "time", "isSelect", "tabFrom",
            "impPosition", "sessionId", "index")

    /**
     * This non-null String adapter is shared by id, uid, newsId, createDate and title; null checks
     * for those fields are made in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "time")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSelect")

    /**
     * This adapter is used for tabFrom, impPosition and sessionId, so a JSON null is taken as is
     * instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "tabFrom")

    /**
     * Holds the reflective defaults constructor after its first lookup; concurrent first reads may
     * each look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<History>? = null

    override fun fromJson(reader: JsonReader): History {
        var id: String? = null
        var uid: String? = null
        var type: Int? = 0
        var newsId: String? = null
        var createDate: String? = null
        var title: String? = null
        var time: Long? = 0L
        var isSelect: Boolean? = false
        var tabFrom: String? = null
        var impPosition: String? = null
        var sessionId: String? = null
        var index: Int? = 0
        // Bits 0 to 11 stand for id through index in the order of options; once all twelve are
        // cleared, -1 and ~4095 leaves -4096.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside options are skipped together with their values, and a repeated
                    // known name overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws the JsonDataException from Util.unexpectedNull, so a
                    // cleared bit for a non-null field guarantees a non-null value.
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    uid = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("uid", "uid", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    type = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    newsId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("newsId", "newsId", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    createDate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("createDate", "createDate", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    time = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("time", "time", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    isSelect = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isSelect", "isSelect", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    // A JSON null is accepted and the bit is still cleared, so an explicit null
                    // replaces the field's default with null.
                    tabFrom = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    impPosition = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    index = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("index", "index", reader)
                    mask = mask and 2048.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read: use the primary constructor; otherwise the synthetic defaults constructor
        if (mask == -4096) {
            // The casts and !! cannot fail here, because every bit being clear means each non-null
            // field passed its null check.
            return History(
                    id as String,
                    uid as String,
                    type!!,
                    newsId as String,
                    createDate as String,
                    title as String,
                    time!!,
                    isSelect!!,
                    tabFrom,
                    impPosition,
                    sessionId,
                    index!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter types are the twelve property types in declaration order, then one
                // Int for the mask and the marker type; they must match History's properties or
                // the lookup fails.
                localConstructor = History::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Example: JSON with only id and title gives mask -1 and ~1 and ~32 = -34; the bits
            // still set tell the constructor which parameters to replace with defaults, and the
            // initial null, 0 and false values passed for them are ignored.
            return localConstructor.newInstance(
                    id,
                    uid,
                    type,
                    newsId,
                    createDate,
                    title,
                    time,
                    isSelect,
                    tabFrom,
                    impPosition,
                    sessionId,
                    index,
                    mask,
                    null
            )
        }
    }

    /**
     * A null History throws rather than being written; callers that need null output wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: History?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("newsId")
        stringAdapter.toJson(writer, value.newsId)
        writer.name("createDate")
        stringAdapter.toJson(writer, value.createDate)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        writer.name("isSelect")
        booleanAdapter.toJson(writer, value.isSelect)
        writer.name("tabFrom")
        // The three nullable fields go through the nullable adapter, so a null property is passed
        // on as a JSON null rather than throwing.
        nullableStringAdapter.toJson(writer, value.tabFrom)
        writer.name("impPosition")
        nullableStringAdapter.toJson(writer, value.impPosition)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value.sessionId)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 29 is the exact length of the result: 21 characters of prefix, 7 for the
        // class name and 1 for the closing parenthesis.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("History")
                    .append(')')
        }
    }
}
