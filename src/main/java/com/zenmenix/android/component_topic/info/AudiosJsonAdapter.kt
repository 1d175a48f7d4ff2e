/*
 * Converts Audios to and from JSON. fromJson collects the three strings and clears one mask bit
 * per key read. If all three were read it calls the primary constructor. Otherwise it uses
 * Kotlin's default-argument constructor through reflection, and the mask tells that constructor
 * which parameters get their "" default. The reflected constructor is cached in constructorRef for
 * later calls.
 */
package com.zenmenix.android.component_topic.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class AudiosJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Audios>() {
    @JvmField val options: JsonReader.Options = JsonReader.Options.of("audio_url", "man_audio_url", "woman_audio_url")
    @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "audio_url")
    @Volatile
    @JvmField
    var constructorRef: Constructor<Audios>? = null

    override fun fromJson(reader: JsonReader): Audios {
        var audio_url: String? = null
        var man_audio_url: String? = null
        var woman_audio_url: String? = null
        var mask = -1 // 低 3 位分别对应 3 个字段，读到某字段后清掉对应位
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { // audio_url
                    // A JSON null fails here rather than falling back to the "" default. Only a
                    // missing key gets the default.
                    audio_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio_url", "audio_url", reader)
                    mask = mask and 1.inv()
                }
                1 -> { // man_audio_url
                    man_audio_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "man_audio_url",
                            "man_audio_url",
                            reader
                        )
                    mask = mask and 2.inv()
                }
                2 -> { // woman_audio_url
                    woman_audio_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "woman_audio_url",
                            "woman_audio_url",
                            reader
                        )
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Starting from -1 and clearing bits 0, 1 and 2 leaves -8, so -8 means all three keys were
        // read.
        return if (mask == -8) {
            // 3 个字段都已读到，直接调用主构造方法
            Audios(
                audio_url = audio_url as String,
                man_audio_url = man_audio_url as String,
                woman_audio_url = woman_audio_url as String
            )
        } else {
            // 有字段缺失时，通过带掩码的默认参数构造方法补上默认值
            var constructor = constructorRef
            if (constructor == null) {
                // This matches the default-argument constructor Kotlin generates: the three
                // declared parameters, one int mask, then the marker. If they differ,
                // getDeclaredConstructor throws NoSuchMethodException.
                val paramTypes = arrayOf(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructor = Audios::class.java.getDeclaredConstructor(*paramTypes)
                constructor.apply { constructorRef = this }
            }
            // A set low bit means "use the default". For example, if only audio_url was read, mask
            // is -2, bits 1 and 2 are still set, and the null man_audio_url and woman_audio_url
            // become "".
            val result = constructor.newInstance(audio_url,man_audio_url,woman_audio_url,mask,null)
            result
        }
    }

    override fun toJson(writer: JsonWriter, value_: Audios?) {
        // All three keys are always written, even when empty.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("audio_url")
        stringAdapter.toJson(writer, value_.audio_url)
        writer.name("man_audio_url")
        stringAdapter.toJson(writer, value_.man_audio_url)
        writer.name("woman_audio_url")
        stringAdapter.toJson(writer, value_.woman_audio_url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Audios" + ")"
    }
}
