/*
 * Converts AudioChannelInfo to and from a JSON object with Moshi. fromJson reads the two known
 * keys, skips any others, and uses a bit mask to track whether next_page_url, the only property
 * with a default, was present. It then calls the primary constructor directly, or a reflective
 * default-arguments constructor that fills in the default.
 */
package com.zenmenix.android.component_fm.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AudioChannelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AudioChannelInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("next_page_url", "list")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "next_page_url")
    private val listAdapter: JsonAdapter<List<AudioCommonInfo>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AudioCommonInfo::class.java), emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<AudioChannelInfo>? = null

    override fun fromJson(reader: JsonReader): AudioChannelInfo {
        var next_page_url: String? = null
        var list: List<AudioCommonInfo>? = null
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
                    next_page_url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("next_page_url", "next_page_url",
                            reader)
                    // -2 is ~1, so clearing bit 0 marks next_page_url as supplied.
                    mask0 = mask0 and -2
                }
                // list has no default, so it takes no mask bit. A JSON null throws unexpectedNull
                // here, and an absent key makes both construction paths below throw
                // missingProperty.
                1 -> list = listAdapter.fromJson(reader) ?: throw unexpectedNull("list", "list", reader)
            }
        }
        reader.endObject()
        // Example: {"list":[]} leaves mask0 at -1, so the else branch builds the object with
        // next_page_url set to its default "". Adding "next_page_url":"x" gives -2 and the direct
        // call.
        if (mask0 == -2) {

            return AudioChannelInfo(
                    next_page_url = next_page_url as String,
                    list = list ?: throw missingProperty("list", "list", reader)
            )
        } else {
            @Suppress("DEPRECATION")
            var localConstructor = constructorRef

            if (localConstructor == null) {
                // Looks up the synthetic constructor (String, List, int mask, marker) once and
                // keeps it in the volatile field for later calls.
                localConstructor = AudioChannelInfo::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                    next_page_url,
                    list ?: throw missingProperty("list", "list", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, info: AudioChannelInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next_page_url")
        stringAdapter.toJson(writer, info.next_page_url)
        writer.name("list")
        listAdapter.toJson(writer, info.list)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 38 equals the 21 + 16 + 1 characters of the result.
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("AudioChannelInfo").append(')').toString()
    }
}
