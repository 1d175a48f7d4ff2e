/*
 * Reads and writes RedFlutterInfo as a JSON object with the single key imgUrl, following the same
 * mask scheme as ChannelInfoJsonAdapter. When imgUrl is present, bit 0 is cleared and the primary
 * constructor is called. When imgUrl is absent, the mask stays at -1 and the cached defaults
 * constructor is called reflectively, so the property takes its declared default instead of
 * failing. An explicit JSON null for imgUrl still throws.
 */
package com.zenmenix.android.component_news.pager.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class RedFlutterInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RedFlutterInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imgUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "imgUrl")

    @Volatile
    private var constructorCache: Constructor<RedFlutterInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"RedFlutterInfo"})"

    override fun fromJson(reader: JsonReader): RedFlutterInfo {
        // Starts null. In the defaults path this null is passed but ignored, because bit 0 stays
        // set.
        var imgUrl: String? = null
        // Each cleared bit marks a property that was read from the JSON.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Other keys, with whatever values they hold, are skipped.
                    reader.skipValue()
                }
                0 -> {
                    imgUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("imgUrl",
                            "imgUrl", reader)
                    mask = mask and IMG_URL_BIT.inv()
                }
            }
        }
        reader.endObject()
        // Example: {"imgUrl":"a"} gives mask -2 and takes this branch, while {} leaves mask at -1
        // and takes the defaults path.
        if (mask == RED_FLUTTER_INFO_ALL_READ_MASK) {
            // Every property was read, so the primary constructor is called directly.
            return RedFlutterInfo(
                imgUrl!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RedFlutterInfo> = this.constructorCache ?:
                    RedFlutterInfo::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Cached so only the first object missing imgUrl pays for the reflective
                    // lookup.
                    this.constructorCache = it
                }
            // The arguments are imgUrl, the mask, and null for the marker parameter.
            return localConstructor.newInstance(
                imgUrl,
                mask,
                null
            )
        }
    }

    /**
     * The imgUrl key is always written. A null RedFlutterInfo throws unless the adapter is wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RedFlutterInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imgUrl")
        stringAdapter.toJson(writer, value.imgUrl)
        writer.endObject()
    }
}

private const val IMG_URL_BIT: Int = 1

/**
 * -2 is -1 with only bit 0, IMG_URL_BIT, cleared.
 */
private const val RED_FLUTTER_INFO_ALL_READ_MASK: Int = -2
