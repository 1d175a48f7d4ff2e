/*
 * Reads and writes BlogInfo as a JSON object with the keys author, next_page_url and list, using
 * one adapter per field taken from the given Moshi. fromJson records in mask0 which optional keys
 * appeared. It then calls the BlogInfo constructor directly, or, if a key was absent, the
 * default-argument constructor found by reflection and cached in constructorRef. toJson writes the
 * three keys in a fixed order.
 */
package com.zenmenix.android.component_content.content.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BlogInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BlogInfo>() {
    /**
     * selectName returns an index from this list, 0 to 2, which must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "author", "next_page_url", "list")
    private val authorAdapter: JsonAdapter<Author> = moshi.adapter(Author::class.java,
            emptySet(), "author")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "next_page_url")
    private val blogListAdapter: JsonAdapter<List<Blog>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Blog::class.java), emptySet(), "list")

    @Volatile private var constructorRef: Constructor<BlogInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BlogInfo)"
    }

    override fun fromJson(reader: JsonReader): BlogInfo? {
        reader.beginObject()
        var author: Author? = null
        var next_page_url: String? = null
        var list: List<Blog>? = null
        // Starts with all bits set; next_page_url clears 0x2 and list clears 0x4, so a bit left
        // set marks a key whose BlogInfo default applies.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    author = authorAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, while a missing author key fails
                    // only when the object is built below.
                    if (author == null) {
                        throw Util.unexpectedNull("author", "author", reader)
                    }
                }
                1 -> {
                    next_page_url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    list = blogListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // -1 with 0x2 and 0x4 cleared is 0xFFFFFFF9, so both optional keys were present, even if
        // their values were null.
        return if (mask0 == 0xFFFFFFF9.toInt()) {
            BlogInfo(
                    author = author ?: throw Util.missingProperty("author", "author", reader),
                    next_page_url = next_page_url,
                    list = list
            )
        } else {
            // Kotlin's default-argument constructor takes the fields plus the mask and a marker;
            // for an object holding only author, mask0 stays -1, so both optional fields take
            // their null defaults.
            val localConstructor: Constructor<BlogInfo> = this.constructorRef ?: BlogInfo::class.java.getDeclaredConstructor(
                    Author::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    author ?: throw Util.missingProperty(
                            "author", "author", reader),
                    next_page_url,
                    list,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BlogInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author")
        this.authorAdapter.toJson(writer, value_.author)
        writer.name("next_page_url")
        this.stringAdapter.toJson(writer, value_.next_page_url)
        writer.name("list")
        this.blogListAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
