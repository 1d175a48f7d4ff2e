/*
 * Converts BubblePlace, which nests a list of further BubblePlace values, to and from JSON objects
 * for Moshi. fromJson matches the seven keys by index and reads each one through a string adapter
 * or the list adapter, clearing bit n of a mask for key n. The mask then chooses between the plain
 * constructor and the reflective default-argument constructor cached in constructorRef. toJson
 * writes all seven keys in options order, with the list going through the list adapter. Unknown
 * keys are skipped, and id and cxBubblePlaceList may be absent but never null.
 */
package com.zenmenix.android.component_setting.bubble.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BubblePlaceJsonAdapter(moshi: Moshi) : JsonAdapter<BubblePlace>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "position",
        "positionName",
        "createTime",
        "level",
        "parentId",
        "cxBubblePlaceList"
    )

    private val nonNullStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableStringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "position")
    /**
     * Each list element is read and written through the adapter Moshi supplies for BubblePlace, so
     * nested places are handled to whatever depth the JSON has.
     */
    private val cxBubblePlaceListAdapter = moshi.adapter<List<BubblePlace>>(
        Types.newParameterizedType(List::class.java, BubblePlace::class.java),
        emptySet(),
        "cxBubblePlaceList"
    )

    @Volatile
    private var constructorRef: Constructor<BubblePlace>? = null

    override fun fromJson(reader: JsonReader): BubblePlace {
        // A cleared bit marks a defaulted parameter that was read from the JSON.
        var mask = -1
        var id: String? = null
        var position: String? = null
        var positionName: String? = null
        var createTime: String? = null
        var level: String? = null
        var parentId: String? = null
        var cxBubblePlaceList: List<BubblePlace>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names (index -1) are skipped along with their values; a key seen twice keeps
            // its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null id fails here; an absent id is left to the default-argument
                    // constructor, which supplies the declared default.
                    id = nonNullStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id", "id", reader
                        )
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // Nullable keys accept a JSON null and still clear their bit, so null is
                    // stored instead of the declared default.
                    position = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    positionName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    createTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    level = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    parentId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    cxBubblePlaceList = cxBubblePlaceListAdapter.fromJson(reader)
                    // The list must not be JSON null; an absent list is left to its declared
                    // default, the empty list.
                    if (cxBubblePlaceList == null) {
                        throw Util.unexpectedNull(
                            "cxBubblePlaceList", "cxBubblePlaceList",
                            reader
                        )
                    }
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffff80 has bits 0 to 6 clear, meaning all seven keys were present, so every argument
        // is known and the casts cannot fail; the plain constructor is then called without
        // reflection.
        if (mask == 0xffffff80.toInt()) {
            return BubblePlace(
                id as String,
                position,
                positionName,
                createTime,
                level,
                parentId,
                cxBubblePlaceList as List<BubblePlace>
            )
        }

        // Example: {"id":"a","level":null} clears bits 0 and 4, giving 0xffffffee; bits 1, 2, 3, 5
        // and 6 stay set, so position, positionName, createTime, parentId and cxBubblePlaceList
        // take their declared defaults while level becomes null.
        val ctor = constructorRef
            ?: BubblePlace::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask and a null marker follow the seven values, matching the constructor signature
        // looked up above.
        return ctor.newInstance(
            id,
            position,
            positionName,
            createTime,
            level,
            parentId,
            cxBubblePlaceList,
            mask,
            null
        )
    }

    /**
     * Rejects a null value_ because this adapter does not handle nulls on its own; the output
     * always contains all seven keys.
     */
    override fun toJson(writer: JsonWriter, value_: BubblePlace?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id")
        nonNullStringAdapter.toJson(writer, value_.id)
        writer.name("position")
        nullableStringAdapter.toJson(writer, value_.position)
        writer.name("positionName")
        nullableStringAdapter.toJson(writer, value_.positionName)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value_.createTime)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value_.level)
        writer.name("parentId")
        nullableStringAdapter.toJson(writer, value_.parentId)
        writer.name("cxBubblePlaceList")
        cxBubblePlaceListAdapter.toJson(writer, value_.cxBubblePlaceList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BubblePlace)"
}
