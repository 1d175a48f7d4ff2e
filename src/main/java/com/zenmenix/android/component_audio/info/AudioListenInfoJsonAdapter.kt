/*
 * Converts AudioListenInfo to and from a JSON object with Moshi. fromJson clears one bit of mask0
 * for each recognised key. It then calls the constructor directly when all four keys were read;
 * otherwise it uses a cached reflective constructor that lets AudioListenInfo's defaults fill the
 * missing ones. toJson always writes all four keys.
 */
package com.zenmenix.android.component_audio.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioListenInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AudioListenInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("articleId", "progress", "duration", "voiceType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "articleId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "progress")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "voiceType")

    @Volatile
    private var constructorRef: Constructor<AudioListenInfo>? = null

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("AudioListenInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AudioListenInfo {
        reader.beginObject()
        var articleId: String? = null
        // These boxed placeholders are never used for a missing key, since its mask bit stays set
        // and the constructor substitutes the default.
        var progress: Long? = 0L
        var duration: Long? = 0L
        var voiceType: Float? = 0.0f
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // articleId is nullable, so a JSON null is kept as null and overrides the
                    // default "" instead of throwing.
                    articleId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    progress = longAdapter.fromJson(reader)
                    if (progress == null) {
                        throw Util.unexpectedNull("progress", "progress", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    duration = longAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    voiceType = floatAdapter.fromJson(reader)
                    if (voiceType == null) {
                        throw Util.unexpectedNull("voiceType", "voiceType", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is ~0xF, meaning all four bits are cleared. For {"progress":5} only bit 1 clears, so
        // mask0 is -3. The defaults constructor then yields articleId "", duration 0 and voiceType
        // 0f, with progress 5.
        if (mask0 == -16) {
            // All parameters with defaults are set, invoke the constructor directly
            return AudioListenInfo(articleId, progress as Long, duration as Long,
                    voiceType as Float)
        } else {
            val localConstructor: Constructor<AudioListenInfo> = this.constructorRef ?: run {
                // These are the parameter types in constructor order, then the int mask and the
                // marker. Primitive long and float must match AudioListenInfo's declared types, or
                // the lookup throws NoSuchMethodException.
                val componentTypes = arrayOf<Class<*>?>(String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                val declaredConstructor = AudioListenInfo::class.java.getDeclaredConstructor(*componentTypes)
                this.constructorRef = declaredConstructor
                declaredConstructor
            }
            // The boxed values unbox into the primitive parameters, and the trailing null fills
            // the marker.
            return localConstructor.newInstance(articleId, progress, duration, voiceType, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AudioListenInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("articleId")
            // A null articleId is written through nullValue; with serializeNulls off, Moshi's
            // JsonWriter drops the key.
            stringAdapter.toJson(writer, value_.articleId)
            writer.name("progress")
            longAdapter.toJson(writer, value_.progress)
            writer.name("duration")
            longAdapter.toJson(writer, value_.duration)
            writer.name("voiceType")
            floatAdapter.toJson(writer, value_.voiceType)
            writer.endObject()
        }
    }
}
