/*
 * Reads and writes SignInfo as a JSON object with three string keys. todayMarkRecord is non-null
 * and has its own adapter, while the two nullable fields share one. fromJson tracks the keys it
 * sees in a bit mask. It uses the plain constructor when all three came, and otherwise a cached
 * reflective defaults constructor.
 */
package com.zenmenix.android.component_setting.integral

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SignInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("todayMarkRecord", "rewardNumber",
        "markRecordMsg")

    /**
     * Typed non-null so that fromJson can reject a null todayMarkRecord.
     */
    private val todayMarkRecordAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "todayMarkRecord")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "rewardNumber")

    @Volatile
    private var constructorRef: Constructor<SignInfo>? = null

    override fun fromJson(reader: JsonReader): SignInfo {
        var todayMarkRecord: String? = null
        var rewardNumber: String? = null
        var markRecordMsg: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws unexpectedNull instead of falling back to the
                    // empty-string default.
                    todayMarkRecord = todayMarkRecordAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("todayMarkRecord", "todayMarkRecord", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null is kept as null, unlike todayMarkRecord.
                    rewardNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    markRecordMsg = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing all three keys leaves 0xfffffff8; the !! below holds because bit 0 clears only
        // after a non-null read.
        return if (mask == 0xfffffff8.toInt()) {
            SignInfo(
                todayMarkRecord = todayMarkRecord!!,
                rewardNumber = rewardNumber,
                markRecordMsg = markRecordMsg
            )
        } else {
            val constructorRef = this.constructorRef ?: SignInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // For example, with only rewardNumber present the mask is 0xfffffffd. Bits 0 and 2 are
            // set, so todayMarkRecord and markRecordMsg get empty strings, and the null passed for
            // todayMarkRecord is ignored.
            constructorRef.newInstance(todayMarkRecord, rewardNumber, markRecordMsg, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SignInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("todayMarkRecord")
        // Writes the non-null value with its own adapter; the other two fields go through the
        // shared one.
        todayMarkRecordAdapter.toJson(writer, value_.todayMarkRecord)
        writer.name("rewardNumber")
        stringAdapter.toJson(writer, value_.rewardNumber)
        writer.name("markRecordMsg")
        stringAdapter.toJson(writer, value_.markRecordMsg)
        writer.endObject()
    }

    /**
     * Capacity 30 is the result's exact length: 21 + 8 + 1 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("SignInfo").append(')') }
}
