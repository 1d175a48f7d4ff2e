/*
 * Reads and writes Blog as a JSON object with fifteen keys. fromJson walks the object once,
 * matching each key through options to a branch that reads it with the string, int or long adapter
 * and clears that field's bit in mask0; keys it does not know are skipped. After the object
 * closes, mask0 chooses between the plain Blog constructor, when all fifteen keys appeared, and
 * the cached reflective default-argument constructor, which fills absent fields from Blog's own
 * defaults. toJson writes every field back under the same keys.
 */
package com.zenmenix.android.component_content.content.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlogJsonAdapter(moshi: Moshi) : JsonAdapter<Blog>() {
    /**
     * The position of each name is the index selectName returns, 0 to 14; index n must match
     * branch n in fromJson, which clears bit 1 shl n, so reordering this list breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "article_type",
            "title",
            "summary",
            "pics",
            "author_name",
            "time",
            "comment_num",
            "web_url",
            "video_url",
            "author_img",
            "tag_img",
            "icon_tag",
            "source_id",
            "app_id")
    /**
     * Shared by all nine string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")
    /**
     * Shared by the five Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "article_type")
    /**
     * Used only for time.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "time")

    @Volatile private var constructorRef: Constructor<Blog>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Blog)"
    }

    override fun fromJson(reader: JsonReader): Blog? {
        reader.beginObject()
        // Starts with all bits set; each branch clears the bit for its key, for example time at
        // index 6 clears 0x40.
        var mask0 = -1
        var id: String? = null
        // Primitive locals start at 0 only so they are assigned; if their key is absent the bit
        // stays set, and the reflective constructor ignores the 0 and uses Blog's default instead.
        var article_type = 0
        var title: String? = null
        var summary: String? = null
        var pics: String? = null
        var author_name: String? = null
        var time: Long = 0
        var comment_num = 0
        var web_url: String? = null
        var video_url: String? = null
        var author_img: String? = null
        var tag_img: String? = null
        var icon_tag = 0
        var source_id = 0
        var app_id = 0

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Skips the whole value, including nested arrays or objects, so an unknown key
                    // leaves the reader at the next name.
                    reader.skipValue()
                }
                0 -> {
                    // A null string is kept and still clears the bit, so Blog gets null rather
                    // than its default; this holds for every string field.
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // Numeric fields take no null: a null result throws unexpectedNull naming the
                    // key, whereas an absent key falls back to the default.
                    article_type = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("article_type", "article_type", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    summary = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    pics = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    author_name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    comment_num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment_num", "comment_num", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    web_url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    video_url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    author_img = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    tag_img = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    icon_tag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon_tag", "icon_tag", reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    source_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source_id", "source_id", reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    app_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_id", "app_id", reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFF8000 is -1 with the low fifteen bits cleared, which is reached only when all
        // fifteen keys were read at least once; a repeated key just clears its bit again.
        return if (mask0 == 0xFFFF8000.toInt()) {
            // All parameters with defaults are set
            Blog(
                    id = id,
                    article_type = article_type,
                    title = title,
                    summary = summary,
                    pics = pics,
                    author_name = author_name,
                    time = time,
                    comment_num = comment_num,
                    web_url = web_url,
                    video_url = video_url,
                    author_img = author_img,
                    tag_img = tag_img,
                    icon_tag = icon_tag,
                    source_id = source_id,
                    app_id = app_id
            )
        } else {
            // The parameter types follow Blog's field order, with Integer.TYPE and Long.TYPE for
            // the primitives, then the int mask and the marker; if they differ from the real
            // declaration, getDeclaredConstructor throws NoSuchMethodException. For example, an
            // object holding only id and time leaves mask0 as -1 with 0x1 and 0x40 cleared, so the
            // other thirteen fields take their defaults.
            val localConstructor: Constructor<Blog> = this.constructorRef ?: Blog::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer.TYPE,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    java.lang.Long.TYPE,
                    Integer.TYPE,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Use a mask and reflective constructor to handle defaults
            localConstructor.newInstance(
                    id,
                    article_type,
                    title,
                    summary,
                    pics,
                    author_name,
                    time,
                    comment_num,
                    web_url,
                    video_url,
                    author_img,
                    tag_img,
                    icon_tag,
                    source_id,
                    app_id,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Blog?) {
        // A null Blog is refused; callers must wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each value through the adapter for its
        // type.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("article_type")
        this.intAdapter.toJson(writer, value_.article_type)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("summary")
        this.stringAdapter.toJson(writer, value_.summary)
        writer.name("pics")
        this.stringAdapter.toJson(writer, value_.pics)
        writer.name("author_name")
        this.stringAdapter.toJson(writer, value_.author_name)
        writer.name("time")
        this.longAdapter.toJson(writer, value_.time)
        writer.name("comment_num")
        this.intAdapter.toJson(writer, value_.comment_num)
        writer.name("web_url")
        this.stringAdapter.toJson(writer, value_.web_url)
        writer.name("video_url")
        this.stringAdapter.toJson(writer, value_.video_url)
        writer.name("author_img")
        this.stringAdapter.toJson(writer, value_.author_img)
        writer.name("tag_img")
        this.stringAdapter.toJson(writer, value_.tag_img)
        writer.name("icon_tag")
        this.intAdapter.toJson(writer, value_.icon_tag)
        writer.name("source_id")
        this.intAdapter.toJson(writer, value_.source_id)
        writer.name("app_id")
        this.intAdapter.toJson(writer, value_.app_id)
        writer.endObject()
    }
}
