/*
 * Maps Label to and from a JSON object with the keys type, keyword, link and changeRate. fromJson
 * records each key it reads by clearing one bit of a mask. If all four keys appear, it calls the
 * constructor directly. Otherwise it calls a cached reflective constructor that applies the
 * defaults. toJson writes all four keys in a fixed order.
 */
package com.zenmenix.android.component_data.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LabelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Label>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "keyword", "link",
            "changeRate")

    /**
     * This adapter accepts null, so it serves both type and link, which are the two String?
     * properties.
     */
    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val keywordAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "keyword"
    )

    /**
     * The adapter is looked up with the primitive double type. A JSON null read through it is
     * rejected by the check in fromJson.
     */
    private val changeRateAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "changeRate"
    )

    @Volatile
    private var constructorRef: Constructor<Label>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Label)"
    }

    override fun fromJson(reader: JsonReader): Label {
        var type: String? = null
        var keyword: String? = null
        var link: String? = null
        // This 0.0 has no effect when changeRate is absent. Bit 3 then stays set, so the
        // defaulting constructor supplies the value itself.
        var changeRate: Double? = 0.0
        reader.beginObject()
        // Each property read from JSON clears its bit; untouched bits select the default value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored here without any check, because type may be null.
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    keyword = keywordAdapter.fromJson(reader)
                    if (keyword == null) {
                        throw Util.unexpectedNull("keyword", "keyword", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // link shares the nullable adapter of type and clears bit 2.
                    link = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    changeRate = changeRateAdapter.fromJson(reader)
                    if (changeRate == null) {
                        throw Util.unexpectedNull("changeRate", "changeRate", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Reading all four keys clears bits 0 through 3, which gives 0xfffffff0. Only then are
        // keyword and changeRate sure to be non-null for the direct call.
        if (mask0 == 0xfffffff0.toInt()) {
            return Label(type, keyword as String, link, changeRate!!)
        } else {
            // The parameter types must match the four properties, followed by the mask Int and the
            // marker. This is the signature that the defaulting constructor is looked up by.
            val localConstructor: Constructor<Label> = this.constructorRef ?:
            Label::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }
            return localConstructor.newInstance(
                type,
                keyword,
                link,
                changeRate,
                mask0,
                null /* DefaultConstructorMarker */
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Label?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // type and link are passed to the same nullable adapter even when they are null.
        typeAdapter.toJson(writer, value_.type)
        writer.name("keyword")
        keywordAdapter.toJson(writer, value_.keyword)
        writer.name("link")
        typeAdapter.toJson(writer, value_.link)
        writer.name("changeRate")
        changeRateAdapter.toJson(writer, value_.changeRate)
        writer.endObject()
    }
}
