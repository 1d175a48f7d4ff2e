/*
 * Converts AudioUploadBean to and from JSON objects with Moshi, using one String adapter and one
 * Int adapter for its five fields. Reading assigns local variables by option index and clears one
 * mask bit per key seen. When all five keys appear it calls the constructor directly. Otherwise it
 * invokes the synthetic defaults constructor, found by reflection once and cached, so absent keys
 * take their declared defaults. Writing always names all five keys in declaration order.
 */
package com.zenmenix.android.component_audio.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioUploadBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AudioUploadBean>() {
    /**
     * Each position here is also the when branch and the mask bit in fromJson, from articlesId at
     * bit 0 to type at bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("articlesId","ydArticlesId",
        "categoryId","audioName","type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "articlesId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "categoryId")

    @Volatile
    private var constructorRef: Constructor<AudioUploadBean>? = null

    override fun fromJson(reader: JsonReader): AudioUploadBean {
        var articlesId: String? = null
        var ydArticlesId: String? = null
        // Int locals start at 0 rather than null so they can unbox into the primitive int
        // parameters on the reflective path.
        var categoryId: Int? = 0
        var audioName: String? = null
        var type: Int? = 0

        // Set bits mark fields that still need defaults; every field here is non-null, so a JSON
        // null for any key throws instead of clearing a bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    articlesId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("articlesId", "articlesId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    ydArticlesId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ydArticlesId", "ydArticlesId", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    categoryId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    audioName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("audioName", "audioName", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    type = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -32 is -1 with bits 0 to 4 cleared, reached only when every key was read with a non-null
        // value.
        if (mask0 == -32) {
            @Suppress("UNCHECKED_CAST")
            return AudioUploadBean(
                articlesId = articlesId as String,
                ydArticlesId = ydArticlesId as String,
                categoryId = categoryId!!,
                audioName = audioName as String,
                type = type!!
            )
        } else {
            // The signature is three Strings and two ints in field order, then an int mask and the
            // marker class; Integer.TYPE is primitive int.
            val localConstructor: Constructor<AudioUploadBean> = this.constructorRef ?:
            AudioUploadBean::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                Integer.TYPE, String::class.java, Integer.TYPE, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: an object with only articlesId and type clears bits 0 and 4, giving mask
            // -18, so ydArticlesId, categoryId and audioName take their declared defaults.
            return localConstructor.newInstance(
                articlesId, ydArticlesId, categoryId, audioName, type, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AudioUploadBean?) {
        // Null throws rather than writing JSON null; wrapping with nullSafe() gives that
        // behaviour.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("articlesId")
        stringAdapter.toJson(writer, value.articlesId)
        writer.name("ydArticlesId")
        stringAdapter.toJson(writer, value.ydArticlesId)
        writer.name("categoryId")
        intAdapter.toJson(writer, value.categoryId)
        writer.name("audioName")
        stringAdapter.toJson(writer, value.audioName)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * Capacity 37 is 21 characters for GeneratedJsonAdapter( plus 15 for AudioUploadBean plus 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AudioUploadBean").append(')')
    }
}
