/*
 * Converts ProductInfo to and from JSON for Moshi. fromJson reads the object once, resolves each
 * key's index via options, and tracks in a bit mask which of the twelve string properties
 * appeared. The four Int properties id, state, sortNum and moduleTypeId must be present and
 * non-null. If every string appeared, it calls ProductInfo's constructor directly; otherwise it
 * calls the defaulting constructor, found by reflection and cached in constructorRef. toJson
 * writes all sixteen properties in option order.
 */
package com.zenmenix.android.component_dorbevik.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductInfo>() {

    /**
     * There are sixteen keys. Each key's index is both its when branch in fromJson and its bit
     * position in the mask, so reordering keys means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "titleColor", "summary", "summaryColor", "createTime", "iconText", "state", "sortNum", "iconColor", "picUrl", "linkUrl", "moduleTypeId", "backgroundColor", "price", "dataUpdateTime")

    /**
     * One Int adapter serves id, state, sortNum and moduleTypeId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One nullable String adapter serves all twelve string properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<ProductInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductInfo)"
    }

    /**
     * Builds a ProductInfo from one JSON object. It throws if a required Int is absent or null, or
     * if the reader is not at an object.
     */
    override fun fromJson(reader: JsonReader): ProductInfo {
        reader.beginObject()
        // One bit per optional property; a cleared bit means the property was read
        var i = -1
        var id: Int? = null
        var title: String? = null
        var titleColor: String? = null
        var summary: String? = null
        var summaryColor: String? = null
        var createTime: String? = null
        var iconText: String? = null
        var state: Int? = null
        var sortNum: Int? = null
        var iconColor: String? = null
        var picUrl: String? = null
        var linkUrl: String? = null
        var moduleTypeId: Int? = null
        var backgroundColor: String? = null
        var price: String? = null
        var dataUpdateTime: String? = null
        while (reader.hasNext()) {
            // -1 marks an unrecognised key, which is skipped along with its value. A repeated key
            // overwrites the earlier value, and for a string it clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Required Ints clear no bit, so bits 0, 7, 8 and 12 always stay set. A JSON
                    // null is caught here, and absence is caught after the loop by
                    // missingProperty.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    // Each mask clears bit n for option index n: -3 is ~2 for title, -5 is ~4, and
                    // so on up to -32769, which is ~32768 for dataUpdateTime. A JSON null string
                    // still clears its bit, so that property ends up null rather than defaulted.
                    i = i and -3
                }
                2 -> {
                    titleColor = stringAdapter.fromJson(reader)
                    i = i and -5
                }
                3 -> {
                    summary = stringAdapter.fromJson(reader)
                    i = i and -9
                }
                4 -> {
                    summaryColor = stringAdapter.fromJson(reader)
                    i = i and -17
                }
                5 -> {
                    createTime = stringAdapter.fromJson(reader)
                    i = i and -33
                }
                6 -> {
                    iconText = stringAdapter.fromJson(reader)
                    i = i and -65
                }
                7 -> {
                    state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                }
                8 -> {
                    sortNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortNum", "sortNum", reader)
                }
                9 -> {
                    iconColor = stringAdapter.fromJson(reader)
                    i = i and -513
                }
                10 -> {
                    picUrl = stringAdapter.fromJson(reader)
                    i = i and -1025
                }
                11 -> {
                    linkUrl = stringAdapter.fromJson(reader)
                    i = i and -2049
                }
                12 -> {
                    moduleTypeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moduleTypeId", "moduleTypeId", reader)
                }
                13 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    i = i and -8193
                }
                14 -> {
                    price = stringAdapter.fromJson(reader)
                    i = i and -16385
                }
                15 -> {
                    dataUpdateTime = stringAdapter.fromJson(reader)
                    i = i and -32769
                }
            }
        }
        reader.endObject()
        // All optional properties present: use the primary constructor
        if (i == -61055) {
            // Arguments are evaluated left to right, so if several required Ints are missing, the
            // first of id, state, sortNum and moduleTypeId is the one reported.
            return ProductInfo(id ?: throw Util.missingProperty("id", "id", reader), title, titleColor, summary, summaryColor, createTime, iconText, state ?: throw Util.missingProperty("state", "state", reader), sortNum ?: throw Util.missingProperty("sortNum", "sortNum", reader), iconColor, picUrl, linkUrl, moduleTypeId ?: throw Util.missingProperty("moduleTypeId", "moduleTypeId", reader), backgroundColor, price, dataUpdateTime)
        }
        // Example: an object with id, state, sortNum, moduleTypeId and only title ends with i =
        // -3. Bits 2–6, 9–11 and 13–15 stay set, so the eleven other strings come from
        // ProductInfo's defaults through this constructor.
        var constructor: Constructor<ProductInfo>? = this.constructorRef
        if (constructor == null) {
            // The parameter list mirrors ProductInfo's primary constructor, followed by an Int for
            // the mask and a trailing Util.DEFAULT_CONSTRUCTOR_MARKER. Any change to that constructor must be repeated
            // here.
            constructor = ProductInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // Absent strings are passed as null, but their set bits make the declared defaults apply
        // instead. The final null fills the Util.DEFAULT_CONSTRUCTOR_MARKER slot.
        return constructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), title, titleColor, summary, summaryColor, createTime, iconText, state ?: throw Util.missingProperty("state", "state", reader), sortNum ?: throw Util.missingProperty("sortNum", "sortNum", reader), iconColor, picUrl, linkUrl, moduleTypeId ?: throw Util.missingProperty("moduleTypeId", "moduleTypeId", reader), backgroundColor, price, dataUpdateTime, i, null)
    }

    override fun toJson(writer: JsonWriter, value_: ProductInfo?) {
        // Null values are rejected, so callers that need them must wrap this adapter with
        // nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Pairs are written in the same order as options, one per property, and no mask is
        // involved on output.
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        // Null strings reach the writer as JSON null, and the writer's serializeNulls setting
        // decides whether the pair is kept.
        stringAdapter.toJson(writer, value_.title)
        writer.name("titleColor")
        stringAdapter.toJson(writer, value_.titleColor)
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.name("summaryColor")
        stringAdapter.toJson(writer, value_.summaryColor)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("iconText")
        stringAdapter.toJson(writer, value_.iconText)
        writer.name("state")
        intAdapter.toJson(writer, value_.state)
        writer.name("sortNum")
        intAdapter.toJson(writer, value_.sortNum)
        writer.name("iconColor")
        stringAdapter.toJson(writer, value_.iconColor)
        writer.name("picUrl")
        stringAdapter.toJson(writer, value_.picUrl)
        writer.name("linkUrl")
        stringAdapter.toJson(writer, value_.linkUrl)
        writer.name("moduleTypeId")
        intAdapter.toJson(writer, value_.moduleTypeId)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("dataUpdateTime")
        stringAdapter.toJson(writer, value_.dataUpdateTime)
        writer.endObject()
    }
}
