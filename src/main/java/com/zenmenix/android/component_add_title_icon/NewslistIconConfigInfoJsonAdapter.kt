/*
 * Converts NewslistIconConfigInfo to and from JSON. fromJson keeps each value it reads in a local
 * and clears one mask bit for each key it finds. If all four keys appeared, it calls the
 * constructor with named arguments. Otherwise it passes the mask to the Kotlin defaults
 * constructor, which is looked up by reflection on first use and kept in constructorRef, so
 * missing fields take their declared defaults. toJson writes all four names in a fixed order.
 */
package com.zenmenix.android.component_add_title_icon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewslistIconConfigInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NewslistIconConfigInfo>() {

    val options: JsonReader.Options = JsonReader.Options
        .of(
            "weekIconIsShow",
            "hideIconChannelIdList",
            "ligIconUrlMap",
            "nigIconUrlMap"
        )

    /**
     * The boxed type matches the nullable Boolean? property.
     */
    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "weekIconIsShow")

    val listOfStringAdapter: JsonAdapter<MutableList<String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ), emptySet(), "hideIconChannelIdList"
    )

    /**
     * Shared by both icon maps, which have the same key and value types.
     */
    val MapOfStringAdapter: JsonAdapter<MutableMap<String,String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java
        ), emptySet(), "ligIconUrlMap"
    )

    override fun fromJson(reader: JsonReader): NewslistIconConfigInfo {
        var result0: Boolean? = null
        var result1: MutableList<String>? = null
        var result2: MutableMap<String,String>? = null
        var result3: MutableMap<String,String>? = null
        // Bits 0 to 3 stand for the four keys in options order and all start set; the value
        // 0xfffffff0 means all four keys were read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null here stores null, while a missing key leaves bit 0 set
                    // so the default false applies; for the other three keys, absence and null
                    // both end as null.
                    result0 = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 ->  {
                    result1 = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 ->  {
                    result2 = MapOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 ->  {
                    result3 = MapOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            NewslistIconConfigInfo(
                weekIconIsShow = result0,
                hideIconChannelIdList = result1,
                ligIconUrlMap = result2,
                nigIconUrlMap = result3
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<NewslistIconConfigInfo> = this.constructorRef ?:
            NewslistIconConfigInfo::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                MutableList::class.java,
                MutableMap::class.java,
                MutableMap::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Example: {"weekIconIsShow":true} leaves mask at 0xfffffffe, so bits 1 to 3 stay set
            // and the three collections take their null defaults, while the null locals are
            // ignored.
            constructor.newInstance(result0, result1, result2, result3, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NewslistIconConfigInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("weekIconIsShow")
        booleanAdapter.toJson(writer, value.weekIconIsShow)
        writer.name("hideIconChannelIdList")
        listOfStringAdapter.toJson(writer, value.hideIconChannelIdList)
        writer.name("ligIconUrlMap")
        MapOfStringAdapter.toJson(writer, value.ligIconUrlMap)
        writer.name("nigIconUrlMap")
        MapOfStringAdapter.toJson(writer, value.nigIconUrlMap)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NewslistIconConfigInfo)"
    }

    /**
     * Volatile so that a constructor cached by one thread is seen by others; two threads may both
     * look it up, and each stores an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<NewslistIconConfigInfo>? = null

}
