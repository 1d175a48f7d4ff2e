/*
 * Converts Author objects to and from JSON with Moshi, using a string adapter for the four text
 * properties and a boolean adapter for shareBtnHide. Reading fills locals and clears a mask bit
 * per known key. If all five keys appeared, the primary constructor is called; otherwise Kotlin's
 * defaults constructor, looked up once by reflection and cached, fills in the missing ones.
 * Writing emits all five properties in table order.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Author>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("name", "summary", "user_url", "author_img_url",
            "shareBtnHide")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "shareBtnHide")

    @Volatile
    private var constructorRef: Constructor<Author>? = null

    override fun fromJson(reader: JsonReader): Author {
        var result: Author
        reader.beginObject()
        var mask0 = -1
        var name: String? = null
        var summary: String? = null
        var userUrl: String? = null
        var authorImgUrl: String? = null
        // The false here is only a placeholder: when the key is absent, bit 4 stays set and the
        // defaults constructor substitutes the declared default true, so an Author read without
        // shareBtnHide has it true.
        var shareBtnHide: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    summary = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    userUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    authorImgUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    // Unlike the string fields, a JSON null here is rejected with an error naming
                    // shareBtnHide, because the property is a non-null Boolean.
                    shareBtnHide = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareBtnHide", "shareBtnHide", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is the mask with bits 0 to 4 cleared, so only a payload carrying all five
        // keys takes this path; the !! below holds because a cleared bit 4 means shareBtnHide was
        // assigned a non-null value.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.

            result = Author(name = name, summary = summary, user_url = userUrl, author_img_url =
                    authorImgUrl, shareBtnHide = shareBtnHide!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor.

            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Author> = this.constructorRef ?:
            Author::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }

            // shareBtnHide is boxed but the constructor takes a primitive boolean; reflection
            // unboxes it, which works because it is never null at this point.
            result = localConstructor.newInstance(name, summary, userUrl, authorImgUrl,
                    shareBtnHide, mask0, null)
        }
        return result
    }

    /**
     * Writes every property, including null strings, which the writer may drop depending on
     * serializeNulls; shareBtnHide always has a value to write.
     */
    override fun toJson(writer: JsonWriter, author_: Author?) {
        if (author_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, author_.name)
        writer.name("summary")
        stringAdapter.toJson(writer, author_.summary)
        writer.name("user_url")
        stringAdapter.toJson(writer, author_.user_url)
        writer.name("author_img_url")
        stringAdapter.toJson(writer, author_.author_img_url)
        writer.name("shareBtnHide")
        booleanAdapter.toJson(writer, author_.shareBtnHide)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Author" + ')'.toString()
    }
}
