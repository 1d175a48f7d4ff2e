/*
 * Converts AudioPath to and from a JSON object with Moshi, using one nullable String adapter for
 * all six URL properties. fromJson reads the known keys into locals and clears one mask bit for
 * each key seen. It then calls the constructor directly if all six keys appeared, and otherwise
 * calls the cached reflective defaults constructor so that absent keys take their defaults. toJson
 * writes the six properties back under the same keys.
 */
package com.zenmenix.android.component_fm.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioPathJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudioPath>() {
    /**
     * A key's position here is both its selectName index and its mask bit: "audio_url" is 0 (0x1)
     * and "man_trial_audio_url" is 5 (0x20).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audio_url", "man_audio_url",
            "trial_audio_url", "woman_audio_url", "woman_trial_audio_url", "man_trial_audio_url")

    /**
     * Accepts JSON null, so no property needs a null check; a key present with null stores null
     * and still clears its bit.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "audio_url")

    @Volatile
    private var constructorRef: Constructor<AudioPath>? = null

    override fun fromJson(reader: JsonReader): AudioPath {
        var audio_url: String? = null
        var man_audio_url: String? = null
        var trial_audio_url: String? = null
        var woman_audio_url: String? = null
        var woman_trial_audio_url: String? = null
        var man_trial_audio_url: String? = null
        // For example, an object holding only "audio_url" and "woman_audio_url" clears 0x1 and
        // 0x8, leaving the mask at 0xfffffff6.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    audio_url = stringAdapter.fromJson(reader)

                    mask = mask and 0x1.inv()
                }
                1 -> {
                    man_audio_url = stringAdapter.fromJson(reader)

                    mask = mask and 0x2.inv()
                }
                2 -> {
                    trial_audio_url = stringAdapter.fromJson(reader)

                    mask = mask and 0x4.inv()
                }
                3 -> {
                    woman_audio_url = stringAdapter.fromJson(reader)

                    mask = mask and 0x8.inv()
                }
                4 -> {
                    woman_trial_audio_url = stringAdapter.fromJson(reader)

                    mask = mask and 0x10.inv()
                }
                5 -> {
                    man_trial_audio_url = stringAdapter.fromJson(reader)

                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unlisted keys are dropped along with their whole value, so extra fields in
                    // the JSON don't fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, so it is reached only when all six keys
        // were present; 0xfffffff6 from a partial object takes the reflective branch instead.
        if (mask == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return AudioPath(
                audio_url, man_audio_url, trial_audio_url, woman_audio_url, woman_trial_audio_url,
                    man_trial_audio_url)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RedundantSuppression")
            val localConstructor = constructorRef ?:
            AudioPath::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The mask's set bits make the constructor use the declared null default for each
            // absent key, and the final null fills the DEFAULT_CONSTRUCTOR_MARKER slot. For an
            // empty object the mask stays -1, so every property becomes null.
            return localConstructor.newInstance(
                    audio_url,
                    man_audio_url,
                    trial_audio_url,
                    woman_audio_url,
                    woman_trial_audio_url,
                    man_trial_audio_url,
                    mask,
                    null)
        }
    }

    /**
     * Writes all six keys in options order; a null value_ throws instead of being written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: AudioPath?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audio_url")
        stringAdapter.toJson(writer, value_.audio_url)

        writer.name("man_audio_url")
        stringAdapter.toJson(writer, value_.man_audio_url)

        writer.name("trial_audio_url")
        stringAdapter.toJson(writer, value_.trial_audio_url)

        writer.name("woman_audio_url")
        stringAdapter.toJson(writer, value_.woman_audio_url)

        writer.name("woman_trial_audio_url")
        stringAdapter.toJson(writer, value_.woman_trial_audio_url)

        writer.name("man_trial_audio_url")
        stringAdapter.toJson(writer, value_.man_trial_audio_url)

        writer.endObject()
    }

    /**
     * The capacity of 31 is 21 characters for "GeneratedJsonAdapter(", plus 9 for "AudioPath",
     * plus the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AudioPath").append(')')
    }
}
