/*
 * Converts RightsInfo to and from a JSON object with a showBtn string and a goods type list.
 * fromJson records in a bit mask which keys appeared. When both did, it calls the constructor
 * directly; otherwise it passes the mask to the defaults-aware constructor, so missing fields keep
 * their declared defaults. toJson writes both names in a fixed order.
 */
package com.zenmenix.android.component_pay.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RightsInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RightsInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("showBtn", "goodsTypeList")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "showBtn")

    private val listOfGoodsTypeInfoAdapter: JsonAdapter<List<GoodsTypeInfo>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, GoodsTypeInfo::class.java),
            emptySet(), "goodsTypeList")

    @Volatile
    private var constructorRef: Constructor<RightsInfo>? = null

    override fun fromJson(reader: JsonReader): RightsInfo {
        var showBtn: String? = null
        var goodsTypeList: List<GoodsTypeInfo>? = null
        reader.beginObject()
        // Bit 0 tracks showBtn and bit 1 tracks goodsTypeList. A cleared bit means the key was
        // read, so whatever the field adapter returned replaces the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    showBtn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    goodsTypeList = listOfGoodsTypeInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        if (mask0 == -4) {
            return RightsInfo(
                showBtn = showBtn,
                goodsTypeList = goodsTypeList
            )
        } else {
            // For example, {"goodsTypeList":[]} leaves mask -3 with bit 0 set, so showBtn gets its
            // default "" instead of null.
            val localConstructor: Constructor<RightsInfo> =
            this.constructorRef ?: RightsInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(showBtn,goodsTypeList,mask0,null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RightsInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showBtn")
        stringAdapter.toJson(writer, value_.showBtn)
        writer.name("goodsTypeList")
        listOfGoodsTypeInfoAdapter.toJson(writer, value_.goodsTypeList)
        writer.endObject()
    }

    /**
     * 32 is the length of "GeneratedJsonAdapter(RightsInfo)": 21 + 10 + 1.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RightsInfo").append(')')
    }
}
