/*
 * Converts AudioPath to and from a JSON object whose six keys match its properties, all through
 * one shared nullable String adapter. fromJson stores each known key's value in a local and clears
 * that key's bit in a mask. It calls the primary constructor when all six keys appeared and the
 * cached defaults constructor otherwise. toJson writes all six keys in a fixed order.
 */
package com.zenmenix.android.component_content.content.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioPathJsonAdapter(moshi: Moshi) : JsonAdapter<AudioPath>() {
    /**
     * A key's position here is the index selectName returns and the mask bit it clears, from bit 0
     * for audio_url to bit 5 for man_trial_audio_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audio_url", "man_audio_url",
            "trial_audio_url", "woman_audio_url", "woman_trial_audio_url", "man_trial_audio_url")

    /**
     * Used for all six properties; a JSON null is stored as null, because no branch here rejects
     * it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "audio_url")

    /**
     * Looked up on the first object missing any key and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<AudioPath>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AudioPath").append(')') }

    override fun fromJson(reader: JsonReader): AudioPath? {
        var audio_url: String? = null
        var man_audio_url: String? = null
        var trial_audio_url: String? = null
        var woman_audio_url: String? = null
        var woman_trial_audio_url: String? = null
        var man_trial_audio_url: String? = null
        // Bit n stays set until the key at index n of options has been read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    audio_url = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    man_audio_url = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    trial_audio_url = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    woman_audio_url = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    woman_trial_audio_url = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    man_trial_audio_url = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 has bits 0 to 5 clear, so all six keys were present; for example, a body with
        // only audio_url leaves 0xFFFFFFFE and goes to the reflective branch.
        return if (mask == 0xFFFFFFC0.toInt()) {
            AudioPath(
                    audio_url = audio_url,
                    man_audio_url = man_audio_url,
                    trial_audio_url = trial_audio_url,
                    woman_audio_url = woman_audio_url,
                    woman_trial_audio_url = woman_trial_audio_url,
                    man_trial_audio_url = man_trial_audio_url
            )
        } else {
            // Looks up the synthetic constructor that takes six Strings, the mask and a marker; it
            // applies the null default to each property whose bit is still set.
            val localConstructor: Constructor<AudioPath> = this.constructorRef ?:
            AudioPath::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(audio_url, man_audio_url, trial_audio_url, woman_audio_url,
                    woman_trial_audio_url, man_trial_audio_url, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AudioPath?) {
        // Null values are rejected; callers who want null written out need the nullSafe wrapper
        // named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audio_url")
        stringAdapter.toJson(writer, value.audio_url)
        writer.name("man_audio_url")
        stringAdapter.toJson(writer, value.man_audio_url)
        writer.name("trial_audio_url")
        stringAdapter.toJson(writer, value.trial_audio_url)
        writer.name("woman_audio_url")
        stringAdapter.toJson(writer, value.woman_audio_url)
        writer.name("woman_trial_audio_url")
        stringAdapter.toJson(writer, value.woman_trial_audio_url)
        writer.name("man_trial_audio_url")
        stringAdapter.toJson(writer, value.man_trial_audio_url)
        writer.endObject()
    }
}
