/*
 * Reads and writes the six string URL properties of AudioSourceInfo as a JSON object with Moshi.
 * fromJson matches each key against a fixed name list, stores each non-null value and clears one
 * bit of a mask for it. When every bit is cleared it calls the plain constructor; otherwise it
 * calls a constructor that also takes the mask, which is found by reflection once and then cached.
 * toJson writes the same six names in a fixed order, and one string adapter serves all of them.
 */
package com.zenmenix.android.component_fm.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AudioSourceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudioSourceInfo>() {
    /**
     * The index of each name here is the case number in fromJson, so this order must match the
     * when branches and the mask bits, where index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audio_url", "man_audio_url",
            "woman_audio_url", "man_trial_audio_url", "woman_trial_audio_url", "trial_audio_url")

    /**
     * All six properties read and write through this one adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "audio_url")

    /**
     * Filled on the first call that needs the mask constructor. If two threads race, each looks up
     * the same declared constructor and one write wins.
     */
    @Volatile
    private var constructorRef: Constructor<AudioSourceInfo>? = null

    override fun fromJson(reader: JsonReader): AudioSourceInfo? {
        // Starts with every bit set. Bits 0 to 5 are cleared as their keys are read, so a bit
        // still set marks a property absent from the JSON.
        var mask = -1
        var audio_url: String? = null
        var man_audio_url: String? = null
        var woman_audio_url: String? = null
        var man_trial_audio_url: String? = null
        var woman_trial_audio_url: String? = null
        var trial_audio_url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped along with their values, so unknown keys
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws instead of being stored. A repeated key overwrites the
                    // earlier value and clears the same bit again.
                    audio_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio_url",
                            "audio_url", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    man_audio_url = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("man_audio_url", "man_audio_url", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    woman_audio_url = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("woman_audio_url", "woman_audio_url", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    man_trial_audio_url = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("man_trial_audio_url", "man_trial_audio_url", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    woman_trial_audio_url = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("woman_trial_audio_url", "woman_trial_audio_url", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    trial_audio_url = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("trial_audio_url", "trial_audio_url", reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // The value 0x3f.inv() means bits 0 to 5 are all clear, so the !! below cannot fail: a bit
        // is cleared only after a non-null assignment. For example, if only audio_url and
        // trial_audio_url were present, mask is -1 and 0x21.inv(), so bits 1 to 4 are still set
        // and the else branch runs.
        if (mask == 0x3f.inv()) {
            // All six properties were read, so no default values are needed
            return AudioSourceInfo(audio_url!!, man_audio_url!!, woman_audio_url!!,
                    man_trial_audio_url!!, woman_trial_audio_url!!, trial_audio_url!!)
        } else {
            // Unread properties are still null here. The mask passed in tells the constructor
            // which parameters were not read, and the trailing null fills the marker parameter.
            val localConstructor = constructorRef
                    ?: AudioSourceInfo::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            return localConstructor.newInstance(audio_url, man_audio_url, woman_audio_url,
                    man_trial_audio_url, woman_trial_audio_url, trial_audio_url, mask, null)
        }
    }
    
    /**
     * A null value throws instead of writing JSON null. Every property is written as a string, in
     * the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value: AudioSourceInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("audio_url")
        stringAdapter.toJson(writer, value.audio_url)
        writer.name("man_audio_url")
        stringAdapter.toJson(writer, value.man_audio_url)
        writer.name("woman_audio_url")
        stringAdapter.toJson(writer, value.woman_audio_url)
        writer.name("man_trial_audio_url")
        stringAdapter.toJson(writer, value.man_trial_audio_url)
        writer.name("woman_trial_audio_url")
        stringAdapter.toJson(writer, value.woman_trial_audio_url)
        writer.name("trial_audio_url")
        stringAdapter.toJson(writer, value.trial_audio_url)
        writer.endObject()
    }
    
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AudioSourceInfo").append(')')
    }
}
