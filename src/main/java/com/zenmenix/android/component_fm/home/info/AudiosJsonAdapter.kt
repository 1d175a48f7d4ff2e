/*
 * Reads and writes Audios as a JSON object with three string keys. fromJson clears one bit of a
 * mask for each known key it reads. If all three keys were seen, it calls the primary constructor.
 * Otherwise it calls the synthetic defaults constructor through reflection, which fills the
 * missing fields from their declared defaults. A JSON null for any of the keys throws rather than
 * falling back to a default, and toJson always writes all three keys.
 */
package com.zenmenix.android.component_fm.home.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudiosJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Audios>() {
    /**
     * Option indexes 0, 1 and 2 match the when branches in fromJson, so reordering these names
     * would send values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("audio_url", "man_audio_url", "woman_audio_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(),
        "audio_url"
    )

    @Volatile
    private var constructorCache: Constructor<Audios>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Audios)"
    }

    override fun fromJson(reader: JsonReader): Audios {
        reader.beginObject()
        var audioUrlValue: String? = null
        var manAudioUrlValue: String? = null
        var womanAudioUrlValue: String? = null
        // The mask starts as all ones, and bit i is cleared when key i is read. For example, JSON
        // with only audio_url leaves 0xfffffffe, which sends fromJson down the reflection path.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    audioUrlValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "audio_url", "audio_url", reader
                    )
                    mask = mask and ((1 shl 0).inv())
                }
                1 -> {
                    manAudioUrlValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("man_audio_url", "man_audio_url", reader)
                    mask = mask and ((1 shl 1).inv())
                }
                2 -> {
                    womanAudioUrlValue = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "woman_audio_url", "woman_audio_url",
                            reader
                        )
                    mask = mask and ((1 shl 2).inv())
                }
            }
        }
        reader.endObject()
        // All three fields were read: no defaults are needed
        return if (mask == 0xfffffff8.toInt()) {
            Audios(
                audio_url = audioUrlValue as String,
                man_audio_url = manAudioUrlValue as String,
                woman_audio_url = womanAudioUrlValue as String
            )
        } else {
            // The looked-up constructor is cached in the volatile field; two threads may both look
            // it up at once, which only repeats the lookup.
            val localConstructor: Constructor<Audios> = this.constructorCache
                ?: Audios::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also {
                        this.constructorCache = it
                    }
            // Fields still null here are the absent keys, and their bits remain set in the mask,
            // so the constructor uses their defaults; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                audioUrlValue, manAudioUrlValue, womanAudioUrlValue, mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Audios?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap " +
                "in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audio_url")
        stringAdapter.toJson(writer, value_.audio_url)
        writer.name("man_audio_url")
        stringAdapter.toJson(writer, value_.man_audio_url)
        writer.name("woman_audio_url")
        stringAdapter.toJson(writer, value_.woman_audio_url)
        writer.endObject()
    }
}
