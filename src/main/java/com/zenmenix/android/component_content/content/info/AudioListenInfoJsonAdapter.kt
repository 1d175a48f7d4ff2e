/*
 * Reads and writes AudioListenInfo as a JSON object with the keys articleId, progress, duration
 * and voiceType. fromJson stores each known key's value in a local and clears one mask bit for
 * each key it sees. The final mask then chooses between the primary constructor and a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes all four keys in
 * that fixed order through the shared String, Long and Float adapters.
 */
package com.zenmenix.android.component_content.content.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioListenInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AudioListenInfo>() {
    /**
     * A key's position here is the index selectName returns and the mask bit its branch clears,
     * from bit 0 for articleId to bit 3 for voiceType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("articleId", "progress",
            "duration", "voiceType")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "articleId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "progress")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "voiceType")

    /**
     * Looked up on the first object that lacks a key and reused after that; volatile so other
     * threads see the cached reference.
     */
    @Volatile
    private var constructorRef: Constructor<AudioListenInfo>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AudioListenInfo").append(')') }

    override fun fromJson(reader: JsonReader): AudioListenInfo? {
        var articleId: String? = null
        var progress: Long? = 0L
        var duration: Long? = 0
        var voiceType: Float? = 0.0f
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys return -1 and are skipped together with their value, so the
                    // reader moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    articleId = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // A JSON null here throws a JsonDataException naming the field and the reader
                    // path, whereas a null articleId is simply stored.
                    progress = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress",
                            "progress", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                            "duration", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    voiceType = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voiceType",
                            "voiceType", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means bits 0 to 3 were all cleared, so every key appeared; for example, a
        // body with only articleId and progress leaves 0xFFFFFFFC and takes the reflective branch.
        return if (mask == 0xFFFFFFF0.toInt()) {
            AudioListenInfo(
                    articleId = articleId,
                    progress = progress!!,
                    duration = duration!!,
                    voiceType = voiceType!!
            )
        } else {
            // The synthetic constructor takes the four values, the mask and a marker; for each bit
            // still set it uses the class's own default for that parameter instead of the local's
            // initial value.
            val localConstructor: Constructor<AudioListenInfo> = this.constructorRef ?:
            AudioListenInfo::class.java.getDeclaredConstructor(String::class.java,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(articleId, progress, duration, voiceType, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AudioListenInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleId")
        stringAdapter.toJson(writer, value.articleId)
        writer.name("progress")
        longAdapter.toJson(writer, value.progress)
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.name("voiceType")
        floatAdapter.toJson(writer, value.voiceType)
        writer.endObject()
    }
}
