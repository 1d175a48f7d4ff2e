/*
 * A Moshi adapter that reads and writes `CaptchaImageInfo` under the JSON keys "image" and "view".
 * In `fromJson`, a bit mask records which keys were present. When both keys arrive, the data class
 * constructor is called directly. Otherwise a reflective constructor that takes the mask lets the
 * Kotlin defaults fill in the missing fields. `toJson` always writes both keys.
 */
package com.zenmenix.android.component_dialog.captcha.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CaptchaImageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CaptchaImageInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image", "view")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "view")


    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("CaptchaImageInfo")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CaptchaImageInfo {
        var view: Boolean = false
        reader.beginObject()
        var image: String? = null
        // Every bit starts set, and reading "image" clears bit 0 while reading "view" clears bit
        // 1.
        var mask2 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    image = stringAdapter.fromJson(reader)
                    mask2 = mask2 and 1.inv()
                }

                1 -> {
                    // An explicit JSON null for "view" is rejected rather than falling back to the
                    // default false.
                    view = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("view", "view", reader)
                    mask2 = mask2 and 2.inv()
                }
            }
        }
        reader.endObject()

        // If both keys were read, the mask is -1 with its two low bits cleared, which is -4. For
        // example, with only "image" present the mask stays -2 and the reflective path runs.
        if (mask2 == -4) {
            return CaptchaImageInfo(
                image = image,
                view = view
            )
        }
        // The synthetic constructor receives the mask, and the Kotlin defaults are applied for
        // each set bit. It is looked up once and then cached.
        val localConstructor: Constructor<CaptchaImageInfo> = constructorRef
            ?: CaptchaImageInfo::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
        return localConstructor.newInstance(image, view, mask2, null)
    }

    @Volatile
    private var constructorRef: Constructor<CaptchaImageInfo>? = null

    override fun toJson(writer: JsonWriter, value: CaptchaImageInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value.image)

        writer.name("view")
        booleanAdapter.toJson(writer, value.view)

        writer.endObject()
    }
}
