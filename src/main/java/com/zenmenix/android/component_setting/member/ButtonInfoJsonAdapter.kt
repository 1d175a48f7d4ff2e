/*
 * Converts ButtonInfo to and from a JSON object with four string keys. fromJson accepts the keys
 * in any order, skips unknown ones, and records in a bit mask which properties it saw. When all
 * four are present it calls the constructor directly; otherwise it calls a reflective constructor
 * that fills the rest with their defaults. toJson emits the four properties in a fixed order
 * through one shared String adapter.
 */
package com.zenmenix.android.component_setting.member

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ButtonInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonInfo>() {
    /**
     * Positions here are the indexes selectName returns, so they must stay in step with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buttonText", "buttonToAuthType",
            "buttonTextColor", "buttonBackgroundColor")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "buttonText")

    /**
     * Holds the defaults constructor after its first lookup; volatile makes a stored reference
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ButtonInfo>? = null

    /**
     * Capacity 32 is the exact length of GeneratedJsonAdapter(ButtonInfo): 21 plus 10 plus 1.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("ButtonInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ButtonInfo {
        var buttonText: String? = null
        var buttonToAuthType: String? = null
        var buttonTextColor: String? = null
        var buttonBackgroundColor: String? = null
        // Every bit starts set, and reading key n clears bit n. An explicit JSON null still clears
        // the bit, so that property ends up null rather than empty.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    buttonText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    buttonToAuthType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    buttonTextColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    buttonBackgroundColor = stringAdapter.fromJson(reader)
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
        // All four low bits cleared means every key was present. For example, JSON with only
        // buttonText gives 0xfffffffe, so the else branch runs and the other three properties get
        // their empty-string default.
        if (mask0 == 0xfffffff0.toInt()) {
            return ButtonInfo(
                buttonText = buttonText,
                buttonToAuthType = buttonToAuthType,
                buttonTextColor = buttonTextColor,
                buttonBackgroundColor = buttonBackgroundColor
            )
        } else {
            // The synthetic constructor takes the four values, an Int mask and a marker type.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ButtonInfo> = this.constructorRef ?:
                ButtonInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in the mask pick which parameters take defaults; the trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                buttonText,
                buttonToAuthType,
                buttonTextColor,
                buttonBackgroundColor,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ButtonInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonText")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("buttonToAuthType")
        stringAdapter.toJson(writer, value_.buttonToAuthType)
        writer.name("buttonTextColor")
        stringAdapter.toJson(writer, value_.buttonTextColor)
        writer.name("buttonBackgroundColor")
        stringAdapter.toJson(writer, value_.buttonBackgroundColor)
        writer.endObject()
    }
}
