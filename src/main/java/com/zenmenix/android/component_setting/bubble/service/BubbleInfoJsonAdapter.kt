/*
 * Reads and writes BubbleInfo objects as JSON objects for Moshi, using fifteen named keys.
 * fromJson matches each key against options by index and reads its value through one of three
 * delegate adapters. For each of the first thirteen keys it meets, it clears one bit of a local
 * mask. After the object ends, the mask chooses between the plain constructor and a
 * default-argument constructor that is found by reflection and cached. toJson writes all fifteen
 * keys in the same order from the object's properties, and reading fails unless createTime and
 * bubblePlace are present and non-null.
 */
package com.zenmenix.android.component_setting.bubble.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BubbleInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BubbleInfo>() {

    /**
     * The when branches in fromJson match on index order here, so reordering or inserting a name
     * shifts every branch and mask bit after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "bubbleType",
        "urlTextContent",
        "cxBubblePlaceId",
        "endType",
        "startTime",
        "endTime",
        "edition",
        "editionCode",
        "platform",
        "status",
        "proposer",
        "operator",
        "createTime",
        "bubblePlace"
    )

    /**
     * Both string adapters come from the same lookup; the callers decide which one is non-null by
     * throwing on a null result for id and createTime.
     */
    private val nonNullStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableStringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "bubbleType")
    private val bubblePlaceAdapter =
        moshi.adapter<BubblePlace>(BubblePlace::class.java, emptySet(), "bubblePlace")

    @Volatile
    private var constructorRef: Constructor<BubbleInfo>? = null

    override fun fromJson(reader: JsonReader): BubbleInfo {
        // A cleared bit marks a defaulted parameter that was read from the JSON.
        var mask = -1
        // For the nullable keys, a JSON null also leaves the local null, so only the mask tells an
        // absent key from one that was read.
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
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted name, whose
            // name and value are skipped so unknown keys never fail the read; a repeated key
            // overwrites the earlier value, and its bit is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id throws right away rather than falling back to a default.
                    id = nonNullStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    // Key index n clears bit n: 0xfffffffe clears bit 0, 0xfffffffd bit 1, and so
                    // on up to 0xffffefff for bit 12 (operator).
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null is kept as null and still clears the bit, so an explicit null
                    // overrides the constructor default instead of being replaced by it.
                    bubbleType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    urlTextContent = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    cxBubblePlaceId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    endType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    endTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    edition = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    editionCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    platform = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    proposer = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    operator = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                // createTime and bubblePlace clear no bit, so their presence is checked only by
                // the missingProperty throws when the object is built.
                13 ->
                    createTime = nonNullStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "createTime", "createTime", reader
                        )
                14 ->
                    bubblePlace = bubblePlaceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "bubblePlace", "bubblePlace", reader
                        )
            }
        }
        reader.endObject()

        // 0xffffe000 has bits 0 to 12 clear, which holds only when all thirteen mask-tracked keys
        // were seen; every argument is then known, and the plain constructor is called directly.
        // The cast on id holds because bit 0 is cleared only after a non-null read.
        if (mask == 0xffffe000.toInt()) {
            return BubbleInfo(
                id as String,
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
                createTime ?: throw Util.missingProperty(
                    "createTime", "createTime", reader
                ),
                bubblePlace ?: throw Util.missingProperty(
                    "bubblePlace", "bubblePlace", reader
                )
            )
        }

        // Otherwise the Kotlin default-argument constructor is used: it takes the fifteen values
        // plus the mask and a marker, and for each set bit it substitutes the declared default for
        // that parameter. Example: JSON with only id, createTime and bubblePlace leaves the mask
        // at 0xfffffffe, so bits 1 to 12 stay set and bubbleType through operator take their
        // defaults while the nulls passed for them are ignored.
        val ctor = constructorRef
            ?: BubbleInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                BubblePlace::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // createTime and bubblePlace are checked here as well, since their missing-key failure
        // does not depend on the mask; the final null fills the marker slot.
        return ctor.newInstance(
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
            createTime ?: throw Util.missingProperty(
                "createTime", "createTime", reader
            ),
            bubblePlace ?: throw Util.missingProperty(
                "bubblePlace", "bubblePlace", reader
            ),
            mask,
            null
        )
    }

    /**
     * Writes keys in the same order as options; a null value_ is rejected because this adapter
     * does not handle nulls on its own.
     */
    override fun toJson(writer: JsonWriter, value_: BubbleInfo?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id")
        nonNullStringAdapter.toJson(writer, value_.id)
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
        nonNullStringAdapter.toJson(writer, value_.createTime)
        writer.name("bubblePlace")
        bubblePlaceAdapter.toJson(writer, value_.bubblePlace)
        writer.endObject()
    }

    /**
     * Only affects how this adapter prints itself.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BubbleInfo)"
}
