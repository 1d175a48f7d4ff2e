/*
 * Converts DorbeVikPurchasedInfo to and from JSON for Moshi. fromJson walks the object once, maps
 * each key to an index through options, and tracks in a bit mask which defaulted properties
 * appeared. If all of them appeared, it calls the constructor directly. Otherwise it calls the
 * defaulting constructor, which is found by reflection and cached in constructorRef. toJson writes
 * all six properties in declaration order.
 */
package com.zenmenix.android.component_dorbevik.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes DorbeVikPurchasedInfo. isMore is required and may not be JSON null. goodsList may
 * be absent but not null, and the strings may be absent or null.
 */
class DorbeVikPurchasedInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DorbeVikPurchasedInfo>() {

    /**
     * The key order fixes the indexes that selectName returns, so it must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "nameColor", "backgroundColor", "isMore", "moreUrl", "goodsList")

    /**
     * One nullable String adapter is shared by all four string properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "isMore")

    private val goodsListAdapter: JsonAdapter<MutableList<GoodsInfo>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, GoodsInfo::class.java), emptySet(), "goodsList")

    @Volatile
    private var constructorRef: Constructor<DorbeVikPurchasedInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(DorbeVikPurchasedInfo)"
    }

    /**
     * Reads exactly one JSON object and fails if the reader is not at the start of an object.
     */
    override fun fromJson(reader: JsonReader): DorbeVikPurchasedInfo {
        reader.beginObject()
        // One bit per optional property; a cleared bit means the property was read
        var i = -1
        var name: String? = null
        var nameColor: String? = null
        var backgroundColor: String? = null
        var isMore: Int? = null
        var moreUrl: String? = null
        var goodsList: MutableList<GoodsInfo>? = null
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // Each mask is the complement of one bit: -2 clears bit 0, -3 bit 1, -5 bit 2,
                    // -17 bit 4 and -33 bit 5. A JSON null string still clears its bit, so null is
                    // passed instead of the default.
                    i = i and -2
                }
                1 -> {
                    nameColor = stringAdapter.fromJson(reader)
                    i = i and -3
                }
                2 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    i = i and -5
                }
                3 -> {
                    // isMore clears no bit because it has no default. A JSON null fails here, and
                    // an absent key fails after the loop with missingProperty.
                    isMore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMore", "isMore", reader)
                }
                4 -> {
                    moreUrl = stringAdapter.fromJson(reader)
                    i = i and -17
                }
                5 -> {
                    // An explicit null list is rejected. An absent list leaves bit 5 set, so the
                    // declared mutableListOf() default applies.
                    goodsList = goodsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsList", "goodsList", reader)
                    i = i and -33
                }
            }
        }
        reader.endObject()
        // All optional properties present: use the primary constructor
        if (i == -56) {
            return DorbeVikPurchasedInfo(name, nameColor, backgroundColor, isMore ?: throw Util.missingProperty("isMore", "isMore", reader), moreUrl, goodsList as MutableList<GoodsInfo>)
        }
        var constructor: Constructor<DorbeVikPurchasedInfo>? = this.constructorRef
        if (constructor == null) {
            // The primary parameters come first, then the mask Int and a trailing Util.DEFAULT_CONSTRUCTOR_MARKER, matching
            // DorbeVikPurchasedInfo's constructor order.
            constructor = DorbeVikPurchasedInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // isMore is checked again here because a set bit gives it no default. The trailing null
        // fills the marker parameter.
        return constructor.newInstance(name, nameColor, backgroundColor, isMore ?: throw Util.missingProperty("isMore", "isMore", reader), moreUrl, goodsList, i, null)
    }

    override fun toJson(writer: JsonWriter, value_: DorbeVikPurchasedInfo?) {
        // Null values are rejected outright, so callers that need them must wrap this adapter with
        // nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        // Null strings reach the writer as JSON null, and the writer's serializeNulls setting
        // decides whether the pair appears in the output.
        stringAdapter.toJson(writer, value_.name)
        writer.name("nameColor")
        stringAdapter.toJson(writer, value_.nameColor)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("isMore")
        intAdapter.toJson(writer, value_.isMore)
        writer.name("moreUrl")
        stringAdapter.toJson(writer, value_.moreUrl)
        writer.name("goodsList")
        goodsListAdapter.toJson(writer, value_.goodsList)
        writer.endObject()
    }
}
