/*
 * Converts between JSON objects and Image values with Moshi, following the same scheme as the
 * ImageInfo adapter. fromJson matches fifteen names against an option table, reads each value with
 * a delegate adapter and clears one mask bit per name seen, skipping unknown names. When every
 * name was present it calls the Image constructor directly. Otherwise it hands the mask to the
 * Kotlin synthetic defaults constructor, looked up once by reflection and cached, so absent
 * parameters keep their declared defaults. toJson writes all fifteen properties in option-table
 * order.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Four delegate adapters cover the fifteen properties, one for each distinct type and nullability.
 */
class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
    /**
     * Position i here corresponds to when branch i and to mask bit 1 shl i in fromJson; all three
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sum",
        "currentPosition", "aTitle", "articleShowTime", "url", "blurryPictureUrl", "url_summary",
        "aType", "channelId", "feeDuration", "errorCode", "powerType", "editorName", "productName",
        "newsList")

    /**
     * Built on the boxed Integer class, so sum and currentPosition can be read as null and stay
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "sum")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "aTitle")

    /**
     * Built on the primitive int and used for aType, feeDuration, errorCode and powerType;
     * fromJson rejects a null for each of them.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "aType")

    private val nullableListOfRelationNewsInfoAdapter:
            JsonAdapter<List<RelationNewsInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                RelationNewsInfo::class.java), emptySet(), "newsList")

    @Volatile
    private var constructorRef: Constructor<Image>? = null

    /**
     * Capacity 27 is exactly the length of GeneratedJsonAdapter(Image).
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Image").append(')')
    }

    /**
     * A null for aType, feeDuration, errorCode or powerType throws, while every other property
     * accepts null. A repeated name keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): Image {
        var sum: Int? = null
        var currentPosition: Int? = null
        var aTitle: String? = null
        var articleShowTime: String? = null
        var url: String? = null
        var blurryPictureUrl: String? = null
        var urlSummary: String? = null
        // The 0 placeholders give newInstance values it can unbox for the primitive int
        // parameters; the constructor ignores them when their mask bit is still set.
        var aType: Int? = 0
        var channelId: String? = null
        var feeDuration: Int? = 0
        var errorCode: Int? = 0
        var powerType: Int? = 0
        var editorName: String? = null
        var productName: String? = null
        var newsList: List<RelationNewsInfo>? = null
        // All bits are set at the start. Only bits 0 to 14 can be cleared, one per name read, so
        // bits 15 to 31 always stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sum = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x1.inv()
                    continue
                }
                1 -> {
                    currentPosition = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x2.inv()
                    continue
                }
                2 -> {
                    aTitle = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x4.inv()
                    continue
                }
                3 -> {
                    articleShowTime = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x8.inv()
                    continue
                }
                4 -> {
                    url = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x10.inv()
                    continue
                }
                5 -> {
                    blurryPictureUrl = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x20.inv()
                    continue
                }
                6 -> {
                    urlSummary = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x40.inv()
                    continue
                }
                7 -> {
                    aType = intAdapter.fromJson(reader)
                    // Throws before the bit is cleared, so the !! casts on the direct constructor
                    // path cannot fail.
                    if (aType == null) {
                        throw Util.unexpectedNull("aType", "aType", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                    continue
                }
                8 -> {
                    channelId = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x100.inv()
                    continue
                }
                9 -> {
                    feeDuration = intAdapter.fromJson(reader)
                    if (feeDuration == null) {
                        throw Util.unexpectedNull("feeDuration", "feeDuration", reader)
                    }
                    mask0 = mask0 and 0x200.inv()
                    continue
                }
                10 -> {
                    errorCode = intAdapter.fromJson(reader)
                    if (errorCode == null) {
                        throw Util.unexpectedNull("errorCode", "errorCode", reader)
                    }
                    mask0 = mask0 and 0x400.inv()
                    continue
                }
                11 -> {
                    powerType = intAdapter.fromJson(reader)
                    if (powerType == null) {
                        throw Util.unexpectedNull("powerType", "powerType", reader)
                    }
                    mask0 = mask0 and 0x800.inv()
                    continue
                }
                12 -> {
                    editorName = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x1000.inv()
                    continue
                }
                13 -> {
                    productName = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x2000.inv()
                    continue
                }
                14 -> {
                    newsList =
                            nullableListOfRelationNewsInfoAdapter.fromJson(reader)

                    mask0 = mask0 and 0x4000.inv()
                    continue
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName left the unmatched name unconsumed, so the name is skipped first
                    // and then its whole value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff8000 is the value with only the low 15 bits cleared, reached when each of the
        // fifteen names was read at least once. If only url (index 4) is missing, mask0 ends as
        // 0xffff8010 and the reflective path runs, with bit 0x10 telling the constructor to use
        // url's default.
        if (mask0 == 0xffff8000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Image(
                sum = sum,
                currentPosition = currentPosition,
                aTitle = aTitle,
                articleShowTime = articleShowTime,
                url = url,
                blurryPictureUrl = blurryPictureUrl,
                url_summary = urlSummary,
                aType = aType!!,
                channelId = channelId,
                feeDuration = feeDuration!!,
                errorCode = errorCode!!,
                powerType = powerType!!,
                editorName = editorName,
                productName = productName,
                newsList = newsList
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?: Image::class.java.getDeclaredConstructor(
                java.lang.Integer::class.java, java.lang.Integer::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Passes the fifteen values in the declared parameter order, then mask0 and null for
            // the marker. This matches the looked-up signature, which puts one extra primitive int
            // for the mask after newsList.
            return localConstructor.newInstance(sum, currentPosition, aTitle, articleShowTime, url,
                blurryPictureUrl, urlSummary, aType, channelId, feeDuration, errorCode, powerType,
                editorName, productName, newsList, mask0, null)
        }
    }

    /**
     * Writes the fifteen properties under the names and in the order of options. A null top-level
     * value throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sum")
        // sum and currentPosition may be null here; whether a null name is emitted depends on the
        // writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.sum)
        writer.name("currentPosition")
        nullableIntAdapter.toJson(writer, value_.currentPosition)
        writer.name("aTitle")
        stringAdapter.toJson(writer, value_.aTitle)
        writer.name("articleShowTime")
        stringAdapter.toJson(writer, value_.articleShowTime)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("blurryPictureUrl")
        stringAdapter.toJson(writer, value_.blurryPictureUrl)
        writer.name("url_summary")
        stringAdapter.toJson(writer, value_.url_summary)
        writer.name("aType")
        intAdapter.toJson(writer, value_.aType)
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("feeDuration")
        intAdapter.toJson(writer, value_.feeDuration)
        writer.name("errorCode")
        intAdapter.toJson(writer, value_.errorCode)
        writer.name("powerType")
        intAdapter.toJson(writer, value_.powerType)
        writer.name("editorName")
        stringAdapter.toJson(writer, value_.editorName)
        writer.name("productName")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("newsList")
        nullableListOfRelationNewsInfoAdapter.toJson(writer, value_.newsList)
        // Closes the object opened by beginObject after exactly one value per name.
        writer.endObject()
    }
}
