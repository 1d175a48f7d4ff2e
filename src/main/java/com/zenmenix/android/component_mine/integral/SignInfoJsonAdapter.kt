/*
 * Converts SignInfo to and from a JSON object with Moshi. fromJson matches each key against
 * options, reads known values, skips unknown keys, and records in mask0 which of the three fields
 * appeared. When all three appeared it calls the primary constructor. Otherwise it reflectively
 * calls Kotlin's synthetic defaults constructor, cached in constructorRef, so absent fields get
 * their declared defaults. toJson writes all three names in a fixed order.
 */
package com.zenmenix.android.component_mine.integral

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("todayMarkRecord",
        "rewardNumber",
        "markRecordMsg")

    private val todayMarkRecordAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "todayMarkRecord")

    /**
     * Shared by rewardNumber and markRecordMsg, since both are String? and need the same
     * conversion.
     */
    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "rewardNumber")

    @Volatile
    private var constructorRef: Constructor<SignInfo>? = null

    /**
     * Capacity 30 is exactly the length of GeneratedJsonAdapter(SignInfo): 21 + 8 + 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("SignInfo").append(')') }

    override fun fromJson(reader: JsonReader): SignInfo {
        var todayMarkRecord: String? = null
        var rewardNumber: String? = null
        var markRecordMsg: String? = null
        // Starts with all bits set; reading field i clears bit i, so a bit still set means that
        // key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for this non-nullable field throws, whereas an absent
                    // key falls back to the empty-string default.
                    todayMarkRecord = todayMarkRecordAdapter.fromJson(reader) ?: throw Util.unexpectedNull("todayMarkRecord",
                            "todayMarkRecord", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than the empty default.
                    rewardNumber = optionalStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    markRecordMsg = optionalStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared; for example, JSON with only todayMarkRecord
        // leaves mask0 at -2, so the reflective path gives the other two "".
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            SignInfo(
                todayMarkRecord = todayMarkRecord as String,
                rewardNumber = rewardNumber,
                markRecordMsg = markRecordMsg
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SignInfo> = this.constructorRef ?:
            SignInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which parameters get defaults; the trailing
            // null fills the marker parameter.
            localConstructor.newInstance(
                todayMarkRecord,
                rewardNumber,
                markRecordMsg,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SignInfo?) {
        // A null value throws here, so callers that may pass null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("todayMarkRecord")
        todayMarkRecordAdapter.toJson(writer, value_.todayMarkRecord)
        writer.name("rewardNumber")
        optionalStringAdapter.toJson(writer, value_.rewardNumber)
        writer.name("markRecordMsg")
        optionalStringAdapter.toJson(writer, value_.markRecordMsg)
        writer.endObject()
    }
}
