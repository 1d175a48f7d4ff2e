/*
 * Reads and writes JSAudioMediaItem as a JSON object of fourteen keys, reusing one adapter per
 * value type across fields. fromJson records in a bitmask which defaulted parameters appeared.
 * When all thirteen did, it calls the constructor directly; otherwise it calls the Kotlin defaults
 * constructor with the mask, so absent keys take the class's declared defaults rather than null.
 * That constructor is found by reflection once and cached in constructorRef. toJson writes every
 * key in a fixed order.
 */
package com.zenmenix.android.component_audio.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JSAudioMediaItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JSAudioMediaItem>() {
    /**
     * Index i here is the case number in fromJson and, for 0 through 12, also the mask bit 1 shl
     * i. product_code, at 13, has no bit because its parameter has no default.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("articleId", "audioTitle",
        "audioImageUrl", "source_id", "articleWebUrl", "articleType", "categoryId", "audioIsCheckAuth",
        "audioUrl", "audio_url", "man_audio_url", "woman_audio_url", "aType", "product_code")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "articleId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "audioTitle")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "source_id")

    /**
     * Built from the parameterized type List<String>, so each element is read and written as a
     * string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "product_code")

    /**
     * Holds the reflective defaults constructor after its first use. It is volatile so a lookup on
     * one thread is seen by others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JSAudioMediaItem>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("JSAudioMediaItem").append(')')
    }

    override fun fromJson(reader: JsonReader): JSAudioMediaItem {
        // Each bit still set marks a parameter that was absent and takes its default value
        var mask = -1
        var articleId: Int? = null
        var audioTitle: String? = null
        var audioImageUrl: String? = null
        var source_id: Long? = null
        var articleWebUrl: String? = null
        var articleType: Int? = null
        var categoryId: String? = null
        var audioIsCheckAuth: Int? = null
        var audioUrl: String? = null
        var audio_url: String? = null
        var man_audio_url: String? = null
        var woman_audio_url: String? = null
        var aType: String? = null
        var product_code: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    articleId = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // overrides the default 0 while an absent key keeps it.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    audioTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    audioImageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    source_id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    articleWebUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    articleType = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    audioIsCheckAuth = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    audioUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    audio_url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    man_audio_url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    woman_audio_url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    aType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                // With no mask bit, an absent product_code is passed as null in both construction
                // paths.
                13 -> product_code = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name and its value are both skipped, so extra keys never make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8192 is -1 with its low thirteen bits cleared, meaning keys 0 to 12 were all seen. For
        // example, a payload lacking only aType leaves bit 0x1000 set, giving a mask of -4096.
        // That falls through to the defaults constructor, and aType becomes "".
        if (mask == -8192) {
            return JSAudioMediaItem(
                articleId = articleId,
                audioTitle = audioTitle,
                audioImageUrl = audioImageUrl,
                source_id = source_id,
                articleWebUrl = articleWebUrl,
                articleType = articleType,
                categoryId = categoryId,
                audioIsCheckAuth = audioIsCheckAuth,
                audioUrl = audioUrl,
                audio_url = audio_url,
                man_audio_url = man_audio_url,
                woman_audio_url = woman_audio_url,
                aType = aType,
                product_code = product_code
            )
        }
        // Some fields were missing: go through the synthetic defaults constructor
        val localConstructor: Constructor<JSAudioMediaItem> = this.constructorRef
            ?: JSAudioMediaItem::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Arguments follow the parameter types listed in getDeclaredConstructor. The mask selects
        // which ones are replaced by defaults, and the trailing null fills the constructor marker
        // slot.
        return localConstructor.newInstance(articleId, audioTitle, audioImageUrl, source_id, articleWebUrl,
            articleType, categoryId, audioIsCheckAuth, audioUrl, audio_url, man_audio_url, woman_audio_url,
            aType, product_code, mask, null)
    }

    /**
     * Null input throws. Null fields inside the item are still handed to their adapters, so every
     * key goes through the writer.
     */
    override fun toJson(writer: JsonWriter, value_: JSAudioMediaItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleId")
        nullableIntAdapter.toJson(writer, value_.articleId)
        writer.name("audioTitle")
        nullableStringAdapter.toJson(writer, value_.audioTitle)
        writer.name("audioImageUrl")
        nullableStringAdapter.toJson(writer, value_.audioImageUrl)
        writer.name("source_id")
        nullableLongAdapter.toJson(writer, value_.source_id)
        writer.name("articleWebUrl")
        nullableStringAdapter.toJson(writer, value_.articleWebUrl)
        writer.name("articleType")
        nullableIntAdapter.toJson(writer, value_.articleType)
        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.name("audioIsCheckAuth")
        nullableIntAdapter.toJson(writer, value_.audioIsCheckAuth)
        writer.name("audioUrl")
        nullableStringAdapter.toJson(writer, value_.audioUrl)
        writer.name("audio_url")
        nullableStringAdapter.toJson(writer, value_.audio_url)
        writer.name("man_audio_url")
        nullableStringAdapter.toJson(writer, value_.man_audio_url)
        writer.name("woman_audio_url")
        nullableStringAdapter.toJson(writer, value_.woman_audio_url)
        writer.name("aType")
        nullableStringAdapter.toJson(writer, value_.aType)
        writer.name("product_code")
        nullableListOfStringAdapter.toJson(writer, value_.product_code)
        writer.endObject()
    }
}
