/*
 * Reads and writes RightsInfo as a JSON object with the keys showBtn and goodsTypeList, parsing
 * the list through a Moshi adapter for List of GoodsTypeInfo. fromJson records in a bit mask which
 * keys appeared. With both keys present it calls the constructor directly. Otherwise it calls the
 * default-argument constructor, looked up once and cached, so missing keys take RightsInfo's
 * declared defaults.
 */
package com.zenmenix.android.component_authority.right.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RightsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RightsInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("showBtn", "goodsTypeList")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "showBtn")

    private val goodsTypeListAdapter: JsonAdapter<List<GoodsTypeInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GoodsTypeInfo::class.java), emptySet(), "goodsTypeList")
    

    @Volatile
    private var constructorRef: Constructor<RightsInfo>? = null

    override fun fromJson(reader: JsonReader): RightsInfo {
        reader.beginObject()
        var showBtn: String? = null
        var goodsTypeList: List<GoodsTypeInfo>? = null
        // Bit 0 tracks showBtn and bit 1 tracks goodsTypeList; a bit still set after parsing means
        // that key was absent.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    showBtn = stringAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    goodsTypeList = goodsTypeListAdapter.fromJson(reader)
                    mask = mask and -3
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read.
        if (mask == -4) {
            return RightsInfo(showBtn, goodsTypeList)
        }

        // 并非所有字段都出现时，借助默认参数构造函数按掩码补上缺省值
        var localConstructor = constructorRef
        // Example: {"goodsTypeList":[]} leaves mask = -1 and -3 = -3 with bit 0 still set, so
        // showBtn takes the default declared in RightsInfo rather than null.
        if (localConstructor == null) {
            localConstructor = RightsInfo::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }

        // The trailing null fills the DefaultConstructorMarker parameter, whose type only
        // distinguishes this synthetic constructor.
        val newInstance = localConstructor.newInstance(showBtn, goodsTypeList, mask, null)
        return newInstance
    }

    override fun toJson(writer: JsonWriter, value_: RightsInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showBtn")
        stringAdapter.toJson(writer, value_.showBtn)
        writer.name("goodsTypeList")
        goodsTypeListAdapter.toJson(writer, value_.goodsTypeList)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 32 is the exact length: 21 for the prefix, 10 for "RightsInfo" and 1 for
        // the closing parenthesis.
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(")
        sb.append("RightsInfo")
        sb.append(')')
        return sb.toString()
    }
}
