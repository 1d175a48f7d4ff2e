/*
 * Converts PromotionMsg to and from a JSON object with Moshi so that a missing upop key gets the
 * class's own default instead of null. fromJson tracks which fields were read in a bit mask. When
 * every field was read it calls the primary constructor. Otherwise it calls the Kotlin
 * default-arguments constructor through reflection and caches that constructor in a volatile
 * field. toJson always writes the single upop key.
 */
package com.zenmenix.android.component_pay.info

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromotionMsgJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionMsg>() {

    private val options: JsonReader.Options = JsonReader.Options.of("upop")

    private val upopAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "upop")

    /**
     * Looked up lazily on first use; volatile so other threads see the cached constructor, and a
     * race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionMsg>? = null

    override fun toString(): String = StringBuilder(34)
        .append("GeneratedJsonAdapter(")
        .append("PromotionMsg")
        .append(')')
        .toString()

    override fun fromJson(reader: JsonReader): PromotionMsg {
        var upop: String? = null
        // All bits start set (-1); bit 0 stands for upop and is cleared once that key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    upop = upopAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, the value the return check compares
                    // against; an explicit JSON null still counts as read and so yields null
                    // rather than the default.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A cleared bit means the value was read; otherwise the default-arguments constructor fills it in.
        return if (mask0 == -2) {
            PromotionMsg(upop)
        } else {
            // The synthetic constructor takes the declared parameters, then the mask as an Int,
            // then the default-constructor marker, so the parameter types listed here must follow
            // that layout.
            val localConstructor: Constructor<PromotionMsg> =
                this.constructorRef ?: (PromotionMsg::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it })

            // With mask0 still -1, the set bit 0 tells the constructor to ignore the passed upop
            // and use the default empty string; the trailing null fills the marker slot.
            localConstructor.newInstance(
                upop,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromotionMsg?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("upop")
        upopAdapter.toJson(writer, value_.upop)
        writer.endObject()
    }
}
