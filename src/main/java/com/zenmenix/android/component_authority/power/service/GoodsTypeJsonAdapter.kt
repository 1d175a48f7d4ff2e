/*
 * Converts GoodsType to and from JSON with Moshi, using the six property names as JSON keys.
 * fromJson reads each known key through a delegate adapter for its type and records in a bit mask
 * which keys appeared. It then builds the object through either the plain constructor or the
 * Kotlin defaults constructor, so absent keys keep their declared defaults. toJson writes all six
 * keys in a fixed order.
 */
package com.zenmenix.android.component_authority.power.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoodsTypeJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GoodsType>() {
    /**
     * The key order here fixes the indexes that selectName returns, and both the branches in
     * fromJson and the mask bits depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("goodsTypeCode",
            "goodsTypeName", "goodsTypeColor", "goodsTypeEndTime", "fromAuth", "vipType")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "goodsTypeCode")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "fromAuth")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "vipType")

    /**
     * Looked up lazily for the first incomplete object and reused afterwards; volatile so other
     * threads see the cached constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GoodsType>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("GoodsType").append(')')
    }

    override fun fromJson(reader: JsonReader): GoodsType {
        var goodsTypeCode: String? = null
        var goodsTypeName: String? = null
        var goodsTypeColor: String? = null
        var goodsTypeEndTime: String? = null
        var fromAuth: Int? = null
        var vipType: Int? = 0
        // Starts with every bit set, and each key found clears its own bit: bit 0 for
        // goodsTypeCode through bit 5 (0x20) for vipType. A present key clears its bit even when
        // its value reads as null, so that null replaces the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    goodsTypeCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    goodsTypeName = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    goodsTypeColor = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    goodsTypeEndTime = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    fromAuth = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    // A null vipType is rejected with an exception naming the field, because the
                    // property is a non-null Int.
                    vipType = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("vipType", "vipType", reader)
                    mask = mask and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xffffffc0 only when all six low bits are cleared, meaning every key was present.
        if (mask == 0xffffffc0.toInt()) {
            // All parameters, excluding the used marker mask, are defined.
            return GoodsType(
                    goodsTypeCode = goodsTypeCode,
                    goodsTypeName = goodsTypeName,
                    goodsTypeColor = goodsTypeColor,
                    goodsTypeEndTime = goodsTypeEndTime,
                    fromAuth = fromAuth,
                    vipType = vipType!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GoodsType> = this.constructorRef
                    ?: GoodsType::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaObjectType, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The bits still set in the mask tell the constructor which parameters take their
            // defaults. For example, JSON with only goodsTypeCode and vipType leaves the mask at
            // 0xffffffde, so name, color and end time become empty strings and fromAuth becomes
            // null.
            return localConstructor.newInstance(
                    goodsTypeCode,
                    goodsTypeName,
                    goodsTypeColor,
                    goodsTypeEndTime,
                    fromAuth,
                    vipType,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GoodsType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("goodsTypeCode")
        stringAdapter.toJson(writer, value.goodsTypeCode)
        writer.name("goodsTypeName")
        stringAdapter.toJson(writer, value.goodsTypeName)
        writer.name("goodsTypeColor")
        stringAdapter.toJson(writer, value.goodsTypeColor)
        writer.name("goodsTypeEndTime")
        stringAdapter.toJson(writer, value.goodsTypeEndTime)
        writer.name("fromAuth")
        nullableIntAdapter.toJson(writer, value.fromAuth)
        writer.name("vipType")
        intAdapter.toJson(writer, value.vipType)
        writer.endObject()
    }
}
