/*
 * Converts ArticleInfo to and from JSON objects with Moshi, handing each property to a shared Int,
 * String or Long adapter. Reading matches each key by its index in options and clears one bit of a
 * mask per key seen. If all thirteen keys arrived, the primary constructor is called directly;
 * otherwise Kotlin's defaults constructor is found by reflection, cached in constructorRef, and
 * fills the missing properties. Writing emits all thirteen names in a fixed order. The order of
 * options, the mask bits and the constructor arguments must stay aligned with ArticleInfo's
 * parameter list.
 */
package com.zenmenix.android.component_focus.focus.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArticleInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleInfo>() {

    /**
     * The index of each name here is what selectName returns and sets which mask bit its branch
     * clears, so reordering means changing the when branches and the bits too.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("aType", "article_type",
        "author_name", "comment_num", "icon_tag", "id", "isFree", "pics", "summary", "tag_img",
        "time", "title", "web_url")

    /**
     * Shared by the five Int properties: aType, article_type, comment_num, icon_tag and isFree.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "aType")

    /**
     * Shared by the seven String properties: author_name, id, pics, summary, tag_img, title and
     * web_url.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "author_name")

    @JvmField
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

    /**
     * Filled on the first read that lacks some key; volatile so other threads see the cached
     * constructor, and a race only repeats the reflective lookup.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<ArticleInfo>? = null

    /**
     * Capacity 33 is the exact length of "GeneratedJsonAdapter(ArticleInfo)".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ArticleInfo").append(')')
    }

    /**
     * Locals start at zero or null, and absent keys leave them that way; mask starts at -1 (all
     * bits set), so a bit still set at the end marks a property that should take its declared
     * default.
     */
    override fun fromJson(reader: JsonReader): ArticleInfo {
        var aType = 0
        var article_type = 0
        var author_name: String? = null
        var comment_num = 0
        var icon_tag = 0
        var id: String? = null
        var isFree = 0
        var pics: String? = null
        var summary: String? = null
        var tag_img: String? = null
        var time = 0L
        var title: String? = null
        var web_url: String? = null
        // Example: JSON holding only aType and time clears bits 0 and 10, so mask ends at -1 minus
        // 1025 = -1026, not the all-present value, and the reflective path runs.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not listed in options are skipped with their values, so extra fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; only a
                    // missing key gets the default.
                    aType = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aType",
                        "aType", reader)
                    mask = mask and 0b0000000000001.inv()
                }
                1 -> {
                    // A repeated key overwrites the earlier value and clears the same bit again,
                    // so the last occurrence wins.
                    article_type = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article_type",
                        "article_type", reader)
                    mask = mask and 0b0000000000010.inv()
                }
                2 -> {
                    author_name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author_name",
                        "author_name", reader)
                    mask = mask and 0b0000000000100.inv()
                }
                3 -> {
                    comment_num = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment_num",
                        "comment_num", reader)
                    mask = mask and 0b0000000001000.inv()
                }
                4 -> {
                    icon_tag = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon_tag",
                        "icon_tag", reader)
                    mask = mask and 0b0000000010000.inv()
                }
                5 -> {
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask = mask and 0b0000000100000.inv()
                }
                6 -> {
                    isFree = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFree",
                        "isFree", reader)
                    mask = mask and 0b0000001000000.inv()
                }
                7 -> {
                    pics = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pics",
                        "pics", reader)
                    mask = mask and 0b0000010000000.inv()
                }
                8 -> {
                    summary = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary",
                        "summary", reader)
                    mask = mask and 0b0000100000000.inv()
                }
                9 -> {
                    tag_img = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag_img",
                        "tag_img", reader)
                    mask = mask and 0b0001000000000.inv()
                }
                10 -> {
                    // time is the only property read through the Long adapter and clears bit 10
                    // (value 1024).
                    time = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                        "time", reader)
                    mask = mask and 0b0010000000000.inv()
                }
                11 -> {
                    title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask = mask and 0b0100000000000.inv()
                }
                12 -> {
                    web_url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("web_url",
                        "web_url", reader)
                    // Bit 12 is the highest of the thirteen bits in use.
                    mask = mask and 0b1000000000000.inv()
                }
            }
        }
        reader.endObject()
        // 0b1111111111111.inv() is -8192: the low thirteen bits are clear and the higher bits are
        // set, so equality means every key was read. The !! assertions below hold because each
        // String branch either assigned a value or threw.
        if (mask == 0b1111111111111.inv()) {
            // Non-null value `aType` is already set upon processing.
            // Non-null value `article_type` is already set upon processing.
            // Non-null value `author_name` is already set upon processing.
            // Non-null value `comment_num` is already set upon processing.
            // Non-null value `icon_tag` is already set upon processing.
            // Non-null value `id` is already set upon processing.
            // Non-null value `isFree` is already set upon processing.
            // Non-null value `pics` is already set upon processing.
            // Non-null value `summary` is already set upon processing.
            // Non-null value `tag_img` is already set upon processing.
            // Non-null value `time` is already set upon processing.
            // Non-null value `title` is already set upon processing.
            // Non-null value `web_url` is already set upon processing.
            return ArticleInfo(
                aType = aType,
                article_type = article_type,
                author_name = author_name!!,
                comment_num = comment_num,
                icon_tag = icon_tag,
                id = id!!,
                isFree = isFree,
                pics = pics!!,
                summary = summary!!,
                tag_img = tag_img!!,
                time = time,
                title = title!!,
                web_url = web_url!!
            )
        }
        // The volatile field is read once into a local, so the null check and the use see the same
        // value.
        val localConstructor: Constructor<ArticleInfo>? = this.constructorRef
        // Thirteen property types in declaration order, then the Int mask and the
        // DefaultConstructorMarker, which is the shape of Kotlin's defaults constructor; a
        // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
        val constructor: Constructor<ArticleInfo> = localConstructor ?: ArticleInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The constructor substitutes the declared default for each parameter whose mask bit is
        // still set, so null Strings left by absent keys are ignored; for example, a missing
        // author_name becomes "". The trailing null fills the marker parameter.
        return constructor.newInstance(
            aType,
            article_type,
            author_name,
            comment_num,
            icon_tag,
            id,
            isFree,
            pics,
            summary,
            tag_img,
            time,
            title,
            web_url,
            mask,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: ArticleInfo?) {
        // Only non-null values are accepted; nullable values need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen properties are written, default values included, so the output always has
        // the same keys in ArticleInfo's declaration order.
        writer.beginObject()
        writer.name("aType")
        this.intAdapter.toJson(writer, value_.aType)
        writer.name("article_type")
        this.intAdapter.toJson(writer, value_.article_type)
        writer.name("author_name")
        this.stringAdapter.toJson(writer, value_.author_name)
        writer.name("comment_num")
        this.intAdapter.toJson(writer, value_.comment_num)
        writer.name("icon_tag")
        this.intAdapter.toJson(writer, value_.icon_tag)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("isFree")
        this.intAdapter.toJson(writer, value_.isFree)
        writer.name("pics")
        this.stringAdapter.toJson(writer, value_.pics)
        writer.name("summary")
        this.stringAdapter.toJson(writer, value_.summary)
        writer.name("tag_img")
        this.stringAdapter.toJson(writer, value_.tag_img)
        writer.name("time")
        this.longAdapter.toJson(writer, value_.time)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("web_url")
        this.stringAdapter.toJson(writer, value_.web_url)
        writer.endObject()
    }
}
