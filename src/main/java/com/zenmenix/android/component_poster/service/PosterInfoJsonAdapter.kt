/*
 * Converts PosterInfo to and from JSON for Moshi. Reading walks the object once, matching each key
 * to an index in a fixed name table, storing the value in a local and clearing one bit of a mask
 * per field seen. The mask then selects either the plain constructor or the Kotlin defaults
 * constructor, which fills unseen fields with their declared defaults. That reflective constructor
 * is looked up on first need and cached in a field shared by later calls. Writing emits the fields
 * in the same fixed order.
 */
package com.zenmenix.android.component_poster.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION",
    "unused", "RedundantVisibilityModifier", "PropertyName", "RedundantModality",
    "RedundantCompanionObject", "ClassName", "UNUSED_PARAMETER")
class PosterInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PosterInfo>() {
    /**
     * The position of each name is the branch number in fromJson's when, so reordering this list
     * without renumbering the branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "url", "pic_url",
        "picture_url", "author", "bottomImgLeftUrl", "bottomImgRightUrl", "bottomImgCenterUrl")

    /**
     * Used only for title: a JSON null makes it return null, which fromJson rejects with an error
     * naming the field.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Shared by all eight nullable fields, although it is registered under the name text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    @Volatile private var constructorRef: Constructor<PosterInfo>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PosterInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): PosterInfo {
        var title: String? = null
		var text: String? = null
		var url: String? = null
		var pic_url: String? = null
		var picture_url: String? = null
		var author: String? = null
		var bottomImgLeftUrl: String? = null
		var bottomImgRightUrl: String? = null
		var bottomImgCenterUrl: String? = null
		// All 32 bits start set; reading field i clears bit i (0 to 8). Reading only title and url
		// leaves 0xfffffffa.
		var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the key in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                    // Clears bit 0 (title).
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // An explicit JSON null is kept as null and clears the bit, so it overrides
                    // the empty-string default that a missing key would get.
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    pic_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

				4 -> {
					picture_url = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffef.toInt()
				}
                5 -> {
                    author = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    bottomImgLeftUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    bottomImgRightUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    bottomImgCenterUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 has exactly the low nine bits clear, meaning all nine keys appeared. title is
        // non-null here because its branch throws on null.
        return if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PosterInfo(
                title = title!!,
                text = text,
                url = url,
                pic_url = pic_url,
				picture_url = picture_url,
                author = author,
				bottomImgLeftUrl = bottomImgLeftUrl,
				bottomImgRightUrl = bottomImgRightUrl,
				bottomImgCenterUrl = bottomImgCenterUrl
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PosterInfo> = this.constructorRef ?:
                    PosterInfo::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
							Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Each bit still set in mask0 tells the synthetic constructor to ignore the passed
            // argument and use the declared default, so a payload without a title key yields title
            // "" rather than an error.
            localConstructor.newInstance(
                title,
                text,
                url,
                pic_url,
				picture_url,
                author,
				bottomImgLeftUrl,
				bottomImgRightUrl,
				bottomImgCenterUrl,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null value_ is refused here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PosterInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including ones equal to their defaults; how null values appear
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("pic_url")
        nullableStringAdapter.toJson(writer, value_.pic_url)
		writer.name("picture_url")
		nullableStringAdapter.toJson(writer, value_.picture_url)
        writer.name("author")
        nullableStringAdapter.toJson(writer, value_.author)
        writer.name("bottomImgLeftUrl")
        nullableStringAdapter.toJson(writer, value_.bottomImgLeftUrl)
        writer.name("bottomImgRightUrl")
        nullableStringAdapter.toJson(writer, value_.bottomImgRightUrl)
        writer.name("bottomImgCenterUrl")
        nullableStringAdapter.toJson(writer, value_.bottomImgCenterUrl)
        writer.endObject()
    }
}
