/*
 * Converts BubbleInfo to and from a JSON object with fifteen keys, matched by their position in
 * options. fromJson accepts the keys in any order and skips unknown ones. It records in mask0
 * which of the thirteen defaulted properties were seen. createTime and bubblePlace have no
 * default, so they must be present and non-null; id must also be non-null whenever it appears.
 * When every defaulted key was seen the plain constructor runs; otherwise the default-arguments
 * constructor is looked up once, cached in constructorRef and given the mask. toJson writes the
 * fifteen properties in declaration order.
 */
package com.zenmenix.android.component_mine.bubble.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class BubbleInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BubbleInfo>() {
    /**
     * The order of these names fixes the when-branch indices 0 to 14. It must match the mask bits
     * and the constructor parameter order below; reordering one without the others assigns values
     * to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "bubbleType", "urlTextContent", "cxBubblePlaceId",
        "endType", "startTime", "endTime", "edition", "editionCode", "platform", "status",
        "proposer", "operator", "createTime", "bubblePlace")

    /**
     * Used for id and createTime, and fromJson throws if it yields null for either of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Serves the twelve nullable text properties, and a null it yields is stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bubbleType")

    private val bubblePlaceAdapter: JsonAdapter<BubblePlace> =
        moshi.adapter(BubblePlace::class.java, emptySet(), "bubblePlace")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BubbleInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): BubbleInfo {
        var id: String? = null
        var bubbleType: String? = null
        var urlTextContent: String? = null
        var cxBubblePlaceId: String? = null
        var endType: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var edition: String? = null
        var editionCode: String? = null
        var platform: String? = null
        var status: String? = null
        var proposer: String? = null
        var operator: String? = null
        var createTime: String? = null
        var bubblePlace: BubblePlace? = null
        reader.beginObject()
        // Bits 0 to 12 follow option indices 0 to 12, and a set bit tells the default-arguments
        // constructor to use the declared default. createTime and bubblePlace get no bit because
        // they have no default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Unlike the other defaulted keys, an explicit JSON null for id is rejected,
                    // because its property type is non-null.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    bubbleType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    urlTextContent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    cxBubblePlaceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    endType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    endTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    edition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    editionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    platform = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    proposer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    operator = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                // No mask bit is cleared here; whether this required key was present is checked
                // after the loop by testing the variable for null.
                13 -> {
                    createTime = stringAdapter.fromJson(reader)
                    if (createTime == null) {
                        throw Util.unexpectedNull("createTime", "createTime", reader)
                    }
                }
                14 -> {
                    bubblePlace = bubblePlaceAdapter.fromJson(reader)
                    if (bubblePlace == null) {
                        throw Util.unexpectedNull("bubblePlace", "bubblePlace", reader)
                    }
                }
            }
        }
        reader.endObject()
        // -8192 is the inverse of 0x1FFF, the mask with all thirteen low bits cleared, so every
        // defaulted key was seen. If only "platform" was absent, bit 0x200 stays set, the mask is
        // -7680 and the else branch fills in the default for platform.
        if (mask0 == -8192) {
            if (createTime == null) {
                throw Util.missingProperty("createTime", "createTime", reader)
            }
            if (bubblePlace == null) {
                throw Util.missingProperty("bubblePlace", "bubblePlace", reader)
            }
            // The cast of id cannot fail here, since a mask of -8192 means key 0 was read and the
            // null check above passed.
            @Suppress("UNCHECKED_CAST") return BubbleInfo(
                id = id as String,
                bubbleType = bubbleType,
                urlTextContent = urlTextContent,
                cxBubblePlaceId = cxBubblePlaceId,
                endType = endType,
                startTime = startTime,
                endTime = endTime,
                edition = edition,
                editionCode = editionCode,
                platform = platform,
                status = status,
                proposer = proposer,
                operator = operator,
                createTime = createTime,
                bubblePlace = bubblePlace
            )
        } else {
            // The parameter list is the fifteen properties of BubbleInfo in declaration order,
            // then the int mask and the constructor marker, and it must follow any change to the
            // properties of the class. Concurrent first calls may each look it up, and the last
            // store wins.
            val localConstructor: Constructor<BubbleInfo> = this.constructorRef ?:
                    BubbleInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        BubblePlace::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Absent defaulted properties are passed as null and replaced by their defaults
            // because their mask bits are set; for example, a missing id becomes "". The two
            // required properties are checked inline as the arguments are evaluated, so a missing
            // one throws before the constructor runs.
            return localConstructor.newInstance(
                id,
                bubbleType,
                urlTextContent,
                cxBubblePlaceId,
                endType,
                startTime,
                endTime,
                edition,
                editionCode,
                platform,
                status,
                proposer,
                operator,
                createTime ?: throw Util.missingProperty("createTime", "createTime", reader),
                bubblePlace ?: throw Util.missingProperty("bubblePlace", "bubblePlace", reader),
                mask0,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<BubbleInfo>? = null

    /**
     * A null BubbleInfo throws instead of being written as JSON null, and the nested bubblePlace
     * is passed to its own adapter.
     */
    override fun toJson(writer: JsonWriter, value_: BubbleInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("bubbleType")
        nullableStringAdapter.toJson(writer, value_.bubbleType)
        writer.name("urlTextContent")
        nullableStringAdapter.toJson(writer, value_.urlTextContent)
        writer.name("cxBubblePlaceId")
        nullableStringAdapter.toJson(writer, value_.cxBubblePlaceId)
        writer.name("endType")
        nullableStringAdapter.toJson(writer, value_.endType)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value_.endTime)
        writer.name("edition")
        nullableStringAdapter.toJson(writer, value_.edition)
        writer.name("editionCode")
        nullableStringAdapter.toJson(writer, value_.editionCode)
        writer.name("platform")
        nullableStringAdapter.toJson(writer, value_.platform)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("proposer")
        nullableStringAdapter.toJson(writer, value_.proposer)
        writer.name("operator")
        nullableStringAdapter.toJson(writer, value_.operator)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("bubblePlace")
        bubblePlaceAdapter.toJson(writer, value_.bubblePlace)
        writer.endObject()
    }
}
