/*
 * Converts DataAdInfo to and from JSON with Moshi, using two shared delegates: one for the six
 * integer fields and one for the four string fields. As fromJson reads keys, it clears one bit per
 * known key in a mask. When all ten keys were seen it calls the constructor directly. Otherwise it
 * passes the mask to DataAdInfo's synthetic defaults constructor, which it looks up by reflection
 * once and caches in constructorRef. toJson writes all ten keys in a fixed order.
 */
package com.zenmenix.android.component_data.info

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class DataAdInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DataAdInfo>() {
    /**
     * Position n in this list is what selectName returns, and it maps to mask bit 1 shl n.
     * Reordering the keys without changing the when branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options
    /**
     * A single primitive-int adapter serves id, adId, adPosition, adType, status and channelId.
     */
    private val intAdapter: JsonAdapter<Int>
    /**
     * A single string adapter serves proportion, adRate, comment and createTime.
     */
    private val stringAdapter: JsonAdapter<String>

    /**
     * Volatile so other threads see the cached constructor. Concurrent first calls just repeat the
     * same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DataAdInfo>? = null

    init {
        options = JsonReader.Options.of(
            "id",
            "adId",
            "adPosition",
            "adType",
            "status",
            "channelId",
            "proportion",
            "adRate",
            "comment",
            "createTime"
        )
        intAdapter = moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(), "id"
        )
        stringAdapter = moshi.adapter(
            String::class.java,
            emptySet(), "proportion"
        )
    }

    override fun fromJson(reader: JsonReader): DataAdInfo {
        // The integer placeholders start at 0 rather than null. Their constructor parameters are
        // primitive ints, so a missing key still passes a value newInstance can unbox, and the
        // mask makes the constructor ignore it.
        var id: Int? = 0
        reader.beginObject()
        var adId: Int? = 0
        var adPosition: Int? = 0
        var adType: Int? = 0
        var status: Int? = 0
        var channelId: Int? = 0
        // String placeholders may stay null, because reference parameters accept null and missing
        // ones are replaced by defaults.
        var proportion: String? = null
        var adRate: String? = null
        var comment: String? = null
        var createTime: String? = null
        // All bits start set, and each field read clears its own bit from 0x1 up to 0x200.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so additional fields in the
                    // payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // Every field here is non-null. An explicit JSON null throws an exception that
                    // names the field and the reader's path, rather than falling back to a
                    // default.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    adId = intAdapter.fromJson(reader)
                    if (adId == null) {
                        throw Util.unexpectedNull("adId", "adId", reader)
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    adPosition = intAdapter.fromJson(reader)
                    if (adPosition == null) {
                        throw Util.unexpectedNull("adPosition", "adPosition",
                            reader
                        )
                    }
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    adType = intAdapter.fromJson(reader)
                    if (adType == null) {
                        throw Util.unexpectedNull("adType", "adType", reader)
                    }
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    channelId = intAdapter.fromJson(reader)
                    if (channelId == null) {
                        throw Util.unexpectedNull("channelId", "channelId", reader)
                    }
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    // String fields follow the same rule: a key that is present must hold a
                    // non-null value.
                    proportion = stringAdapter.fromJson(reader)
                    if (proportion == null) {
                        throw Util.unexpectedNull("proportion", "proportion", reader)
                    }
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    adRate = stringAdapter.fromJson(reader)
                    if (adRate == null) {
                        throw Util.unexpectedNull("adRate", "adRate", reader)
                    }
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    comment = stringAdapter.fromJson(reader)
                    if (comment == null) {
                        throw Util.unexpectedNull("comment", "comment", reader)
                    }
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    createTime = stringAdapter.fromJson(reader)
                    if (createTime == null) {
                        throw Util.unexpectedNull("createTime", "createTime", reader)
                    }
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // -0x400 has only the low ten bits cleared, meaning all ten keys were seen. For
        // {"id":5,"adId":7}, mask = -1 & ~0x1 & ~0x2 = -4, so the defaults path runs.
        if (mask == -0x400) {
            // All parameters with defaults are set, invoke the constructor directly
            return DataAdInfo(
                id = id!!,
                adId = adId!!,
                adPosition = adPosition!!,
                adType = adType!!,
                status = status!!,
                channelId = channelId!!,
                proportion = proportion as String,
                adRate = adRate as String,
                comment = comment as String,
                createTime = createTime as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DataAdInfo> = this.constructorRef ?:
                DataAdInfo::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The lookup's parameter types must match DataAdInfo's constructor order: six ints,
            // four strings, then the int mask and the marker. With mask -4, bits 2–9 remain set,
            // so adPosition through createTime take DataAdInfo's declared defaults. id 5 and adId
            // 7 are kept, and the 0 and null placeholders are ignored.
            return localConstructor.newInstance(
                id,
                adId,
                adPosition,
                adType,
                status,
                channelId,
                proportion,
                adRate,
                comment,
                createTime,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws, so callers must wrap the adapter with nullSafe() to write null. The ten
     * keys are written in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value: DataAdInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("adId")
        intAdapter.toJson(writer, value.adId)
        writer.name("adPosition")
        intAdapter.toJson(writer, value.adPosition)
        writer.name("adType")
        intAdapter.toJson(writer, value.adType)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("channelId")
        intAdapter.toJson(writer, value.channelId)
        writer.name("proportion")
        stringAdapter.toJson(writer, value.proportion)
        writer.name("adRate")
        stringAdapter.toJson(writer, value.adRate)
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("createTime")
        stringAdapter.toJson(writer, value.createTime)
        writer.endObject()
    }

    /**
     * Yields "GeneratedJsonAdapter(DataAdInfo)".
     */
    override fun toString(): String {
        return (StringBuilder(32).append("GeneratedJsonAdapter(").append("DataAdInfo")
            .append(')') as StringBuilder).toString()
    }
}
