/*
 * Converts AudioInfo to and from JSON objects with Moshi. Reading collects each known key into a
 * local, throws when a required key is absent or null, and builds the object. If any field with a
 * default value was absent, it builds through a reflective constructor that fills in those
 * defaults. Writing emits every property under the same key names used for reading, so a written
 * object can be read back. The bit mask filled during reading is what chooses between the two
 * construction paths.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each instance resolves its delegate adapters once from the given Moshi, so build it once and
 * reuse it.
 */
class AudioInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AudioInfo>() {

    /**
     * The position of each key here is the index that selectName returns, and that index is what
     * the when branches in fromJson switch on. Reordering this list without renumbering the
     * branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("audio", "audios", "is_trial", "audioStatus", "audioIsCheckAuth", "from_channel", "title", "timestamp", "id", "hasVoiceAudio", "hasAiAudio", "source_id", "article_type", "source_category_id", "category_id", "subject", "audio_from_channel", "audio_product_code", "fee_content_id", "state", "percent", "isListen")

    /**
     * One adapter per value type is shared by every field of that type. The third argument only
     * names a field for Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "audio")

    private val audioPathAdapter: JsonAdapter<AudioPath?> = moshi.adapter(AudioPath::class.java, emptySet(), "audios")

    /**
     * Int is shared by the flag, id and counter fields. The primitive class is needed because the
     * constructors declare int parameters.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "is_trial")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timestamp")

    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "audio_product_code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isListen")

    /**
     * Caches the reflective default-argument constructor after the first lookup. Concurrent first
     * calls may each look it up, and the last assignment stays.
     */
    @Volatile
    private var constructorRef: Constructor<AudioInfo>? = null

    override fun fromJson(reader: JsonReader): AudioInfo {
        // A null local means the key was not seen. For the required fields, that null is checked
        // only after the whole object has been read.
        var audio: String? = null
        var audios: AudioPath? = null
        var is_trial: Int? = null
        var audioStatus: Int? = null
        var audioIsCheckAuth: Int? = null
        var from_channel: String? = null
        var title: String? = null
        var timestamp: Long? = null
        var id: Int? = null
        var hasVoiceAudio: Int? = null
        var hasAiAudio: Int? = null
        var source_id: Long? = null
        var article_type: Int? = null
        var source_category_id: String? = null
        var category_id: String? = null
        var subject: String? = null
        var audio_from_channel: String? = null
        var audio_product_code: List<String>? = null
        var fee_content_id: List<String>? = null
        // These placeholders reach the constructor only when their key was present. When the key
        // is absent its mask bit stays set, and the constructor substitutes the declared default.
        var state = 0
        var percent = 0
        var isListen = false
        // A set bit marks a property with a default value that was not read from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options returns -1, and its name and value are skipped. A duplicate key
            // is read again and overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    audio = stringAdapter.fromJson(reader)
                    // A JSON null still clears the bit. An explicit null therefore stays null
                    // instead of being replaced by the field's default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    audios = audioPathAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                // Required fields touch no mask bit. A present JSON null fails here with
                // unexpectedNull, while an absent key fails later with missingProperty.
                2 -> is_trial = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_trial",
                    "is_trial", reader)
                3 -> audioStatus = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("audioStatus", "audioStatus", reader)
                4 -> audioIsCheckAuth = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("audioIsCheckAuth", "audioIsCheckAuth", reader)
                5 -> {
                    from_channel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> timestamp = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                8 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                9 -> hasVoiceAudio = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasVoiceAudio", "hasVoiceAudio", reader)
                10 -> hasAiAudio = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasAiAudio", "hasAiAudio", reader)
                11 -> source_id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("source_id", "source_id", reader)
                12 -> article_type = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("article_type", "article_type", reader)
                13 -> {
                    source_category_id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    category_id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    subject = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    audio_from_channel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    audio_product_code = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    fee_content_id = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    state = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("state", "state", reader)
                    // Bit 19 matches state's position as the twentieth constructor parameter. Each
                    // bit number is the index of its parameter.
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    percent = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("percent", "percent", reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    isListen = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isListen", "isListen", reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Closing the object first means a missing required field is reported only after a
        // complete, well-formed object has been read.
        reader.endObject()

        // Every property with a default value was present
        if (mask0 == -4186212) {
            // Clearing the thirteen default bits 0x1, 0x2, 0x20, 0x40 and 0x2000 through 0x200000
            // from -1 leaves -(0x3FE063 + 1), which is -4186212. The required-field bits 2–4 and
            // 7–12 stay set. This value means every defaulted key was seen, so the plain
            // constructor can be used.
            return AudioInfo(audio, audios,
                is_trial ?: throw Util.missingProperty("is_trial", "is_trial", reader),
                audioStatus ?: throw Util.missingProperty("audioStatus", "audioStatus", reader),
                audioIsCheckAuth
                    ?: throw Util.missingProperty("audioIsCheckAuth", "audioIsCheckAuth", reader),
                from_channel, title,
                timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                hasVoiceAudio
                    ?: throw Util.missingProperty("hasVoiceAudio", "hasVoiceAudio", reader),
                hasAiAudio
                    ?: throw Util.missingProperty("hasAiAudio", "hasAiAudio", reader),
                source_id ?: throw Util.missingProperty("source_id", "source_id", reader),
                article_type ?: throw Util.missingProperty("article_type", "article_type", reader),
                source_category_id, category_id, subject, audio_from_channel, audio_product_code,
                fee_content_id, state, percent, isListen)
        }

        // Missing properties take their defaults through the synthetic default constructor
        val localConstructor: Constructor<AudioInfo> = this.constructorRef
            ?: AudioInfo::class.java.getDeclaredConstructor(String::class.java,
                AudioPath::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java, List::class.java,
                List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing mask0 tells the synthetic constructor which defaulted parameters to
        // replace, and null fills its marker parameter. For example, if only "title" is missing,
        // bit 0x40 stays set and title gets its declared default.
        return localConstructor.newInstance(audio, audios,
            is_trial ?: throw Util.missingProperty("is_trial", "is_trial", reader),
            audioStatus ?: throw Util.missingProperty("audioStatus", "audioStatus", reader),
            audioIsCheckAuth
                ?: throw Util.missingProperty("audioIsCheckAuth", "audioIsCheckAuth", reader),
            from_channel, title,
            timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            hasVoiceAudio
                ?: throw Util.missingProperty("hasVoiceAudio", "hasVoiceAudio", reader),
            hasAiAudio
                ?: throw Util.missingProperty("hasAiAudio", "hasAiAudio", reader),
            source_id ?: throw Util.missingProperty("source_id", "source_id", reader),
            article_type ?: throw Util.missingProperty("article_type", "article_type", reader),
            source_category_id, category_id, subject, audio_from_channel, audio_product_code,
            fee_content_id, state, percent, isListen, mask0, null)
    }

    /**
     * A null value fails at once. Callers that need to write null must use this adapter's nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: AudioInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All twenty-two keys are written in a fixed order. Whether null values actually appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("audio")
        stringAdapter.toJson(writer, value_.audio)
        writer.name("audios")
        audioPathAdapter.toJson(writer, value_.audios)
        writer.name("is_trial")
        intAdapter.toJson(writer, value_.is_trial)
        writer.name("audioStatus")
        intAdapter.toJson(writer, value_.audioStatus)
        writer.name("audioIsCheckAuth")
        intAdapter.toJson(writer, value_.audioIsCheckAuth)
        writer.name("from_channel")
        stringAdapter.toJson(writer, value_.from_channel)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("hasVoiceAudio")
        intAdapter.toJson(writer, value_.hasVoiceAudio)
        writer.name("hasAiAudio")
        intAdapter.toJson(writer, value_.hasAiAudio)
        writer.name("source_id")
        longAdapter.toJson(writer, value_.source_id)
        writer.name("article_type")
        intAdapter.toJson(writer, value_.article_type)
        writer.name("source_category_id")
        stringAdapter.toJson(writer, value_.source_category_id)
        writer.name("category_id")
        stringAdapter.toJson(writer, value_.category_id)
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("audio_from_channel")
        stringAdapter.toJson(writer, value_.audio_from_channel)
        writer.name("audio_product_code")
        listOfStringAdapter.toJson(writer, value_.audio_product_code)
        writer.name("fee_content_id")
        listOfStringAdapter.toJson(writer, value_.fee_content_id)
        writer.name("state")
        intAdapter.toJson(writer, value_.state)
        writer.name("percent")
        intAdapter.toJson(writer, value_.percent)
        writer.name("isListen")
        booleanAdapter.toJson(writer, value_.isListen)
        writer.endObject()
    }

    /**
     * Only used to identify this adapter in logs and error text.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AudioInfo" + ")"
    }
}
