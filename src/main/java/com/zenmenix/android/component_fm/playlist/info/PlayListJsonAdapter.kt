/*
 * Converts PlayList objects to and from JSON with Moshi. fromJson walks the object's keys through
 * the options table and reads the id, uid, audioType and articleCount fields with an Int adapter.
 * audioName, categoryId and logo go through a nullable String adapter. Each of the four defaulted
 * fields clears its own bit in a mask when seen. After the object ends, a fully cleared set of
 * those bits allows the plain constructor; otherwise the synthetic defaults constructor, looked up
 * once and cached, receives the mask. toJson writes all seven properties in a fixed order.
 */
package com.zenmenix.android.component_fm.playlist.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayListJsonAdapter(moshi: Moshi) : JsonAdapter<PlayList>() {
    /**
     * Index order must match the when branches in fromJson, from 0 for id to 6 for logo.
     */
    private val options = JsonReader.Options.of(
        "id",
        "uid",
        "audioName",
        "audioType",
        "categoryId",
        "articleCount",
        "logo"
    )

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * Declared as String? so JSON nulls are accepted for the three text fields instead of raising
     * unexpectedNull.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "audioName")

    @Volatile
    private var constructorRef: Constructor<PlayList>? = null

    override fun fromJson(reader: JsonReader): PlayList {
        // Starts at 0 rather than null so that it can be passed as a placeholder to the defaults
        // constructor when the key is missing; that constructor then ignores it because bit 5
        // stays set.
        var articleCount: Int? = 0
        var id: Int? = null
        var uid: Int? = null
        var audioName: String? = null
        var audioType: Int? = null
        var categoryId: String? = null
        var logo: String? = null
        reader.beginObject()
        // Bits 2, 4, 5 and 6 stand for audioName, categoryId, articleCount and logo, the
        // parameters with defaults; a cleared bit means the JSON supplied that field.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id, uid, audioType or articleCount fails immediately, while
                    // a missing key is reported only after endObject.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                }
                2 -> {
                    audioName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    audioType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioType", "audioType", reader)
                }
                4 -> {
                    categoryId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    articleCount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleCount", "articleCount", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    logo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0x04, 0x10, 0x20 and 0x40 from -1 gives 0xffffff8b, so only an object with
        // all four defaulted keys matches. For example, one lacking logo leaves mask0 at
        // 0xffffffcb and goes to the reflective branch.
        if (mask0 == 0xffffff8b.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PlayList(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                audioName = audioName,
                audioType = audioType ?: throw Util.missingProperty("audioType", "audioType", reader),
                categoryId = categoryId,
                articleCount = articleCount as Int,
                logo = logo
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: PlayList::class.java.getDeclaredConstructor(
                Int::class.java,
                Int::class.java,
                String::class.java,
                Int::class.java,
                String::class.java,
                Int::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Passes mask0 so the constructor uses defaults for every field whose bit is still
            // set, followed by null for the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                audioName,
                audioType ?: throw Util.missingProperty("audioType", "audioType", reader),
                categoryId,
                articleCount,
                logo,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PlayList?) {
        // Null input throws rather than producing JSON null; wrap with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including null text fields, so round-tripping preserves the
        // full key set.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("uid")
        intAdapter.toJson(writer, value.uid)
        writer.name("audioName")
        stringAdapter.toJson(writer, value.audioName)
        writer.name("audioType")
        intAdapter.toJson(writer, value.audioType)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value.categoryId)
        writer.name("articleCount")
        intAdapter.toJson(writer, value.articleCount)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlayList)"
}
