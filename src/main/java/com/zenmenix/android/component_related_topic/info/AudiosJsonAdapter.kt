/*
 * Converts Audios to and from JSON. fromJson reads the three string fields in any order and skips
 * unknown names. It records which fields arrived in a bitmask, which picks either the plain
 * constructor or the Kotlin defaults constructor. toJson always writes all three fields.
 */
package com.zenmenix.android.component_related_topic.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class AudiosJsonAdapter(moshi: Moshi) : JsonAdapter<Audios>() {

    private val options: JsonReader.Options = JsonReader.Options.of("audio_url", "man_audio_url",
            "woman_audio_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "audio_url")

    /**
     * Holds the defaults constructor, looked up by reflection on the first object that lacks a
     * field and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<Audios>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Audios").append(')')
    }

    override fun fromJson(reader: JsonReader): Audios {
        var audioUrl: String? = null
        var manAudioUrl: String? = null
        var womanAudioUrl: String? = null
        // Starts with all bits set. Reading audio_url, man_audio_url or woman_audio_url clears bit
        // 0, 1 or 2 respectively, and a set bit marks a field that was not read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected rather than defaulted, because the properties are
                    // non-null Strings.
                    audioUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("audio_url",
                            "audio_url", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    manAudioUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "man_audio_url", "man_audio_url", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    womanAudioUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "woman_audio_url", "woman_audio_url", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Names not in options select -1, and both the name and its value are skipped
                    // so the loop stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals -8 only when all three low bits were cleared, so every local is non-null and the
        // !! assertions hold.
        return if (mask0 == 0xfffffff8.toInt()) {

            Audios(
                    audio_url = audioUrl!!,
                    man_audio_url = manAudioUrl!!,
                    woman_audio_url = womanAudioUrl!!
            )
        } else {

            // Parameter list is the three Strings, the int mask and the marker. This matches the
            // synthetic constructor Kotlin generates for defaulted parameters.
            val localConstructor = constructorRef ?: Audios::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

            // Example: only audio_url present gives mask 0xfffffffe (-2). Bits 1 and 2 stay set,
            // so those two parameters take their "" defaults and the passed nulls are ignored.
            localConstructor.newInstance(audioUrl, manAudioUrl, womanAudioUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Audios?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
