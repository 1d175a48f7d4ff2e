/*
 * Converts SendCommentInfo to and from JSON with Moshi, using the keys "success" and "message".
 * fromJson matches keys against a fixed option list, passes values to the boolean and string
 * adapters, skips unknown keys, and tracks in a bit mask which fields arrived. Complete input goes
 * through the primary constructor, while partial input goes through a defaults-aware constructor
 * that is found by reflection and cached in constructorRef. toJson always writes both fields.
 */
package com.zenmenix.android.component_comment.dialog.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendCommentInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendCommentInfo>() {
    /**
     * Index 0 matches "success" and index 1 matches "message", and the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    @Volatile
    private var constructorRef: Constructor<SendCommentInfo>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SendCommentInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): SendCommentInfo {
        var success: Boolean = false
        var message: String? = null

        // All bits start set, and reading success clears bit 0 while reading message clears bit 1,
        // so any bit still set marks a field to default.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("success", "success", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both keys were seen, so message cannot be null here because its branch throws on null.
        if (mask == 0xfffffffc.toInt()) {
            return SendCommentInfo(success, message as String)
        } else {
            // For example, reading only success leaves mask 0xfffffffe, and the set bit 1 makes
            // the defaults constructor use "" for message, ignoring the null passed.
            val localConstructor = run {
                var localConstructor = this.constructorRef
                if (localConstructor == null) {
                    localConstructor = SendCommentInfo::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorRef = localConstructor
                    localConstructor
                } else {
                    localConstructor
                }
            }
            return localConstructor.newInstance(success, message, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SendCommentInfo?) {
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("success")
            booleanAdapter.toJson(writer, value_.success)
            writer.name("message")
            stringAdapter.toJson(writer, value_.message)
            writer.endObject()
        }
    }
}
