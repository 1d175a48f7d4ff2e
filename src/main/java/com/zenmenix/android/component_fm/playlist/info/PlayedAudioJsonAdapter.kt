/*
 * Converts JSON objects to and from PlayedAudio with Moshi's streaming API, using a
 * read-then-construct scheme. Six properties are required: id, articlesId, status, type, uid and
 * the nested cmsArticles object. Four carry defaults: createTime, ydArticlesId, isListened and
 * listenPercent. Each defaulted property that appears clears its own bit in a mask, and after the
 * loop the mask decides between the primary constructor and the cached synthetic defaults
 * constructor.
 */
package com.zenmenix.android.component_fm.playlist.info

import com.zenmenix.android.component_fm.info.AudioInfo
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * [JsonAdapter] for [PlayedAudio].
 */
class PlayedAudioJsonAdapter(moshi: Moshi) : JsonAdapter<PlayedAudio>() {

    /**
     * Each name's position is the index handled in fromJson and, for the four defaulted
     * properties, also the bit cleared in the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "articlesId", "status", "type", "createTime", "ydArticlesId", "uid",
        "isListened", "listenPercent", "cmsArticles")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by createTime and ydArticlesId; unlike the Int fields, its results are stored with no
     * null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "createTime")

    /**
     * Requested with the boxed Boolean type so that isListened can hold null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isListened")

    /**
     * The boxed Int type keeps listenPercent nullable, separate from the Int adapter used for the
     * required fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "listenPercent")

    private val audioInfoAdapter: JsonAdapter<AudioInfo> = moshi.adapter(AudioInfo::class.java,
        emptySet(), "cmsArticles")

    /**
     * Cached after the first reflective lookup; volatile so the stored reference is visible across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<PlayedAudio>? = null

    /**
     * 33 is the length of GeneratedJsonAdapter(PlayedAudio): 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PlayedAudio").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PlayedAudio {
        var result: PlayedAudio? = null
        // Cached synthetic defaults constructor
        var constructor = constructorRef
        // Set bits mark parameters that were not read and take their default value
        var mask = -1

        var id: Int? = null
        var articlesId: Int? = null
        var status: Int? = null
        var type: Int? = null
        var createTime: String? = null
        var ydArticlesId: String? = null
        var uid: Int? = null
        var isListened: Boolean? = null
        var listenPercent: Int? = null
        var cmsArticles: AudioInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }

                // For the required fields, an explicit null throws unexpectedNull here, and an
                // absent key throws missingProperty after the loop.
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                    reader)
                1 -> articlesId = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("articlesId", "articlesId", reader)
                2 -> status = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("status", "status", reader)
                3 -> type = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("type", "type", reader)
                4 -> {
                    createTime = stringAdapter.fromJson(reader)
                    // Bit 4 (0x10) is the position of createTime; the other defaulted fields below
                    // clear bits 5, 7 and 8 in the same way.
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    ydArticlesId = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> uid = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("uid", "uid", reader)
                7 -> {
                    isListened = booleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    listenPercent = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                // cmsArticles has no default, so a null nested object is rejected here and an
                // absent one after the loop.
                9 -> cmsArticles = audioInfoAdapter.fromJson(reader)
                        ?: throw unexpectedNull("cmsArticles", "cmsArticles", reader)
            }
        }
        reader.endObject()

        // 0xFFFFFE4F is -1 with bits 4, 5, 7 and 8 cleared (0x10 + 0x20 + 0x80 + 0x100 = 0x1B0),
        // meaning all four defaulted keys were present. If only isListened is missing, the mask is
        // 0xFFFFFECF, so the reflective branch runs and isListened takes its default.
        if (mask == 0xFFFFFE4F.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PlayedAudio(
                id = id ?: throw missingProperty("id", "id", reader),
                articlesId = articlesId ?: throw missingProperty("articlesId", "articlesId", reader),
                status = status ?: throw missingProperty("status", "status", reader),
                type = type ?: throw missingProperty("type", "type", reader),
                createTime = createTime,
                ydArticlesId = ydArticlesId,
                uid = uid ?: throw missingProperty("uid", "uid", reader),
                isListened = isListened,
                listenPercent = listenPercent,
                cmsArticles = cmsArticles ?: throw missingProperty("cmsArticles", "cmsArticles", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("LocalVariableName")
            val localConstructor = constructor ?: PlayedAudio::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                AudioInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Twelve slots hold the ten parameters, the mask and a null marker. The boxed Boolean
            // and Int types in the lookup above must match the nullable parameters of PlayedAudio,
            // or getDeclaredConstructor throws.
            val arguments = arrayOfNulls<Any>(12)
            arguments[0] = id ?: throw missingProperty("id", "id", reader)
            arguments[1] = articlesId ?: throw missingProperty("articlesId", "articlesId", reader)
            arguments[2] = status ?: throw missingProperty("status", "status", reader)
            arguments[3] = type ?: throw missingProperty("type", "type", reader)
            arguments[4] = createTime
            arguments[5] = ydArticlesId
            arguments[6] = uid ?: throw missingProperty("uid", "uid", reader)
            arguments[7] = isListened
            arguments[8] = listenPercent
            arguments[9] = cmsArticles ?: throw missingProperty("cmsArticles", "cmsArticles", reader)
            arguments[10] = mask
            arguments[11] = null
            result = localConstructor.newInstance(*arguments)

            return result
        }
    }

    /**
     * Writes all ten names in declaration order through the same delegates used for reading, with
     * cmsArticles nested through the AudioInfo adapter.
     */
    override fun toJson(writer: JsonWriter, value: PlayedAudio?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("articlesId")
        intAdapter.toJson(writer, value.articlesId)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("createTime")
        stringAdapter.toJson(writer, value.createTime)
        writer.name("ydArticlesId")
        stringAdapter.toJson(writer, value.ydArticlesId)
        writer.name("uid")
        intAdapter.toJson(writer, value.uid)
        writer.name("isListened")
        booleanAdapter.toJson(writer, value.isListened)
        writer.name("listenPercent")
        nullableIntAdapter.toJson(writer, value.listenPercent)
        writer.name("cmsArticles")
        audioInfoAdapter.toJson(writer, value.cmsArticles)
        writer.endObject()
    }
}
