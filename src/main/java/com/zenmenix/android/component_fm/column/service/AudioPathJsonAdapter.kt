/*
 * Converts AudioPath to and from JSON with Moshi. fromJson reads the four known URL keys into
 * nullable locals, skips other keys, then copies the values it read onto a fresh AudioPath, so
 * missing keys stay "". toJson always writes all four keys. One String adapter is taken from Moshi
 * at construction.
 */
package com.zenmenix.android.component_fm.column.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class AudioPathJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AudioPath>() {
    /**
     * Index order must match the when branches in fromJson; e.g. "trial_audio_url" is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "audio_url", 
        "man_audio_url", 
        "woman_audio_url", 
        "trial_audio_url"
    )

    /**
     * Shared by all four fields, though requested under the name "audio_url".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "audio_url"
    )

    public override fun fromJson(reader: JsonReader): AudioPath {
        var audio_url: String? = null
        var man_audio_url: String? = null
        var woman_audio_url: String? = null
        var trial_audio_url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unlisted keys give -1 and are skipped. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                // A JSON null here throws rather than defaulting; e.g. {"audio_url":null} fails,
                // while {} yields "".
                0 -> audio_url =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("audio_url", "audio_url",
                        reader)
                1 -> man_audio_url =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("man_audio_url", "man_audio_url",
                        reader)
                2 -> woman_audio_url =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("woman_audio_url", "woman_audio_url",
                        reader)
                3 -> trial_audio_url =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("trial_audio_url", "trial_audio_url",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the unknown key's value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only keys that were read replace the "" defaults; e.g. {"man_audio_url":"x"} leaves the
        // other three empty.
        return AudioPath().apply {
            this.audio_url = audio_url ?: this.audio_url
            this.man_audio_url = man_audio_url ?: this.man_audio_url
            this.woman_audio_url = woman_audio_url ?: this.woman_audio_url
            this.trial_audio_url = trial_audio_url ?: this.trial_audio_url
        }
    }

    public override fun toJson(writer: JsonWriter, value_: AudioPath?) {
        // A null AudioPath is rejected; wrap with nullSafe() to write JSON null.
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
        writer.name("trial_audio_url")
        stringAdapter.toJson(writer, value_.trial_audio_url)
        writer.endObject()
    }

    /**
     * 31 is the exact length of "GeneratedJsonAdapter(AudioPath)": 21 + 9 + 1.
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AudioPath").append(')')
    }
}
