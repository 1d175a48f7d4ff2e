/*
 * Converts GoodsListRequestBodyHW to and from a JSON object holding two string arrays and five
 * strings. Reading matches each key against the fixed options table and records which properties
 * were seen in a bitmask. It then builds the object through the primary constructor, or through a
 * defaults constructor that is found by reflection and cached on the adapter. Writing emits all
 * seven names in the same order as the options table.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoodsListRequestBodyHWJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoodsListRequestBodyHW>() {
    /**
     * Index order here is the contract with the when branches in fromJson: position 0 is
     * productCodeList, position 6 is purHWInnerGoodsId, and position i maps to bit 1 shl i in
     * mask0.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("productCodeList", "paySourceId",
            "uid", "articleId", "channel", "extData", "purHWInnerGoodsId")

    /**
     * Shared by both array properties, productCodeList and purHWInnerGoodsId.
     */
    @JvmField
    val stringArrayAdapter: JsonAdapter<Array<String>?> =
            moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "productCodeList")

    /**
     * One adapter serves all five string properties, not only paySourceId.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "paySourceId")

    /**
     * Filled on the first read that lacks a property; if two threads race, each may look the
     * constructor up, and either stored result works.
     */
    @Volatile
    @JvmField
    var cachedConstructor: Constructor<GoodsListRequestBodyHW>? = null

    override fun toString(): String {
        val sb = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(").append("GoodsListRequestBodyHW").append(')')
        return sb.toString() }

    override fun fromJson(reader: JsonReader): GoodsListRequestBodyHW {
        var productCodeList: Array<String>? = null
        var paySourceId: String? = null
        var uid: String? = null
        var articleId: String? = null
        var channel: String? = null
        var extData: String? = null
        var purHWInnerGoodsId: Array<String>? = null
        // Each bit cleared marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values instead of failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value; its bit is already clear, so the
                // mask does not change.
                0 -> { productCodeList = stringArrayAdapter.fromJson(reader)
                        mask0 = mask0 and 1.inv()
                }
                1 -> { paySourceId = stringAdapter.fromJson(reader)
                        mask0 = mask0 and 2.inv()
                }
                2 -> { uid = stringAdapter.fromJson(reader)
                        mask0 = mask0 and 4.inv()
                }
                3 -> { articleId = stringAdapter.fromJson(reader)
                        mask0 = mask0 and 8.inv()
                }
                4 -> { channel = stringAdapter.fromJson(reader)
                        mask0 = mask0 and 0x10.inv()
                }
                5 -> { extData = stringAdapter.fromJson(reader)
                        mask0 = mask0 and 0x20.inv()
                }
                6 -> { purHWInnerGoodsId = stringArrayAdapter.fromJson(reader)
                        mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // All seven properties present: call the primary constructor directly.
        if (mask0 == -128) {
            return GoodsListRequestBodyHW(productCodeList, paySourceId, uid, articleId, channel, extData, purHWInnerGoodsId)
        } else {
            // Otherwise use the synthetic defaults constructor so missing properties get their default values.
            val localConstructor = this.cachedConstructor ?:
            GoodsListRequestBodyHW::class.java.getDeclaredConstructor(
                    Array<String>::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Array<String>::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // mask0 tells the constructor which arguments to replace with defaults. If only uid is
            // absent, bit 2 stays set, so mask0 is -128 or 4 = -124. The trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(productCodeList, paySourceId, uid, articleId, channel, extData, purHWInnerGoodsId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GoodsListRequestBodyHW?) {
        // A null top-level value is rejected here; nullable values need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each property name is passed to the writer in options order, including names whose value
        // is null.
        writer.beginObject()
        writer.name("productCodeList")
        stringArrayAdapter.toJson(writer, value.productCodeList)
        writer.name("paySourceId")
        stringAdapter.toJson(writer, value.paySourceId)
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("articleId")
        stringAdapter.toJson(writer, value.articleId)
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("extData")
        stringAdapter.toJson(writer, value.extData)
        writer.name("purHWInnerGoodsId")
        stringArrayAdapter.toJson(writer, value.purHWInnerGoodsId)
        writer.endObject()
    }
}
