/*
 * Converts AudioPath objects to and from JSON objects with three string keys, all read and written
 * through one shared String adapter. fromJson gathers values in any key order into locals and
 * passes them to the constructor, and toJson writes them back under the same names.
 */
package com.zenmenix.android.component_weekly.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AudioPathJsonAdapter(moshi: Moshi) : JsonAdapter<AudioPath>() {

    /**
     * selectName returns index 0, 1 or 2 for audio_url, man_audio_url and woman_audio_url,
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audio_url",
        "man_audio_url", "woman_audio_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "audio_url")

    override fun toString(): String = "GeneratedJsonAdapter(${"AudioPath"})"

    /**
     * A missing key or a JSON null leaves that field null; unknown keys are skipped along with
     * their values, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): AudioPath {
        var audio_url: String? = null
        var man_audio_url: String? = null
        var woman_audio_url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> audio_url = this.stringAdapter.fromJson(reader)
                1 -> man_audio_url = this.stringAdapter.fromJson(reader)
                2 -> woman_audio_url = this.stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AudioPath(audio_url, man_audio_url, woman_audio_url)
    }

    /**
     * Throws on a null path, so callers that need to write null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, path: AudioPath?) {
        if (path == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("audio_url")
            stringAdapter.toJson(writer, path.audio_url)
            writer.name("man_audio_url")
            stringAdapter.toJson(writer, path.man_audio_url)
            writer.name("woman_audio_url")
            stringAdapter.toJson(writer, path.woman_audio_url)
            writer.endObject()
        }
    }
}
