/*
 * Reads and writes RelationNewsInfo objects as JSON through Moshi, mapping thirteen JSON keys to
 * the eleven constructor properties plus the mutable tabFrom and appChannel. fromJson walks the
 * object once, stores each known key in a local, and builds the result in one of two ways. If
 * every constructor key was seen, it calls the constructor directly. Otherwise it uses Kotlin's
 * default-argument constructor, found by reflection and then cached. tabFrom and appChannel are
 * assigned after construction, and toJson writes all thirteen keys back in the same order.
 */
package com.zenmenix.android.component_content.content.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RelationNewsInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelationNewsInfo>() {
    /**
     * Each key's position here is the index that selectName returns and that the when branches in
     * fromJson match on, so reordering or inserting keys means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "type",
            "title",
            "time",
            "url",
            "pic_url",
            "tag_img",
            "author_name",
            "author_img",
            "icon_tag",
            "comment_num",
            "tabFrom",
            "appChannel"
        )

    /**
     * The trailing name is the property Moshi reports in its error messages. Both adapters are
     * requested for String with no qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "tabFrom"
        )

    /**
     * Volatile so that a constructor cached by one thread is visible to others. It stays null
     * until the first partial object is read.
     */
    @Volatile
    private var constructorRef: Constructor<RelationNewsInfo>? = null

    override fun fromJson(reader: JsonReader): RelationNewsInfo {
        var id: String?
        var type: String?
        var title: String?
        var time: String?
        var url: String?
        var pic_url: String?
        var tag_img: String?
        var author_name: String?
        var author_img: String?
        var icon_tag: String?


        reader.beginObject()
        // Starts with all bits set. Reading constructor key i clears bit i, so any bit still set
        // marks a parameter that should take its default.
        var mask = -1
        var id_ = null as String?
        var type_ = null as String?
        var title_ = null as String?
        var time_ = null as String?
        var url_ = null as String?
        var pic_url_= null as String?
        var tag_img_ = null as String?
        var author_name_ = null as String?
        var author_img_ = null as String?
        var icon_tag_ = null as String?
        var comment_num_=null as String?
        var tabFrom=null as String?
        var appChannel=null as String?

        while (reader.hasNext()) {
            // Returns -1 for any key not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their whole value, nested objects included, so
                    // extra server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id_ = stringAdapter.fromJson(reader)
                    // The bit is cleared whenever the key appears, even if its value is JSON null.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    type_ = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    title_ = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    time_ = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    url_ = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    pic_url_ = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    tag_img_ = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    author_name_ = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    author_img_ = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    icon_tag_ = stringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                // comment_num is the eleventh and last constructor parameter, so 0x400 is the
                // highest mask bit in use.
                10 -> {
                    comment_num_ = stringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                // tabFrom is not a constructor parameter, so it has no mask bit. An explicit JSON
                // null here throws, while a missing key leaves the local null.
                11 -> {
                    tabFrom = nullableStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "tabFrom",
                            "tabFrom",
                            reader
                        )
                }
                12 -> {
                    appChannel = nullableStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "appChannel",
                            "appChannel",
                            reader
                        )
                }
            }
        }
        reader.endObject()

        // These copies feed both construction paths. comment_num_ is passed as it is.
        id=id_
        type= type_
        title=title_
        time=time_
        url=url_
        pic_url=pic_url_
        tag_img=tag_img_
        author_name=author_name_
        author_img=author_img_
        icon_tag=icon_tag_

        // all eleven constructor fields present: call the constructor directly
        val info: RelationNewsInfo = if (mask == -2048) {
            RelationNewsInfo(
                id,
                type,
                title,
                time,
                url,
                pic_url,
                tag_img,
                author_name,
                author_img,
                icon_tag,
                comment_num_
            )
        } else {
            // The default-argument constructor takes the eleven Strings, then the int mask, then a
            // marker. Example: if only id and title were read, mask = -1 & ~0x1 & ~0x4 = -6. That
            // leaves the bits for the other nine parameters set, so they take their defaults.
            val localConstructor: Constructor<RelationNewsInfo> = this.constructorRef ?: RelationNewsInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // The cached constructor spares later reads the reflective lookup.
                this.constructorRef = it

            }

            // The final null fills the marker slot.
            localConstructor.newInstance(
                id,
                type,
                title,
                time,
                url,
                pic_url,
                tag_img,
                author_name,
                author_img,
                icon_tag,
                comment_num_,
                mask,
                null
            )
        }
        return info.also {
            // When the key was absent the local is still null, so the property keeps its initial
            // empty string.
            it.tabFrom=tabFrom?:it.tabFrom
            it.appChannel=appChannel?:it.appChannel
        }
    }

    /**
     * Writes every key in options order, with nulls passed to the adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: RelationNewsInfo?) {
        // A null top-level value is rejected here. The message tells callers to wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("pic_url")
        stringAdapter.toJson(writer, value_.pic_url)
        writer.name("tag_img")
        stringAdapter.toJson(writer, value_.tag_img)
        writer.name("author_name")
        stringAdapter.toJson(writer, value_.author_name)
        writer.name("author_img")
        stringAdapter.toJson(writer, value_.author_img)
        writer.name("icon_tag")
        stringAdapter.toJson(writer, value_.icon_tag)
        writer.name("comment_num")
        stringAdapter.toJson(writer, value_.comment_num)
        writer.name("tabFrom")
        nullableStringAdapter.toJson(writer, value_.tabFrom)
        writer.name("appChannel")
        nullableStringAdapter.toJson(writer, value_.appChannel)

        writer.endObject()
    }

    /**
     * Gives a readable label when the adapter is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(RelationNewsInfo)".toString()
    }
}
