/*
 * Converts SubjectInfo to and from a JSON object using shared String, Boolean and Long adapters.
 * fromJson matches each name against options by index and records in an Int bitmask which of the
 * 15 properties arrived. It then builds the object one of two ways: the plain constructor when all
 * arrived, or else Kotlin's defaults constructor, found by reflection and cached in
 * constructorRef, with the mask telling it which parameters take their declared defaults. toJson
 * always writes all 15 properties in the same order, so its output reads back through the
 * plain-constructor path.
 */
package com.zenmenix.android.component_fm.home.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubjectInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubjectInfo>() {
    /**
     * Position in this list is the index selectName returns, so it must match the when branches in
     * fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "attr", "fromChannel", "title", "tagColor", "tagText", "author", "subjectId",
        "isLink", "jsonurl", "url", "picture", "total", "lastUpdated", "summary")

    /**
     * Shared by all thirteen String properties; each one still gets its own unexpectedNull message
     * in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isLink")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "lastUpdated")

    /**
     * Filled on the first decode that lacks some property; concurrent first calls may each look it
     * up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SubjectInfo>? = null

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("SubjectInfo").append(')') } }
    override fun fromJson(reader: JsonReader): SubjectInfo {
        var id: String? = null
        var attr: String? = null
        var fromChannel: String? = null
        var title: String? = null
        var tagColor: String? = null
        var tagText: String? = null
        var author: String? = null
        var subjectId: String? = null
        // isLink and lastUpdated start non-null, but the mask, not these starting values, decides
        // whether the constructor's defaults are used.
        var isLink: Boolean? = false
        var jsonurl: String? = null
        var url: String? = null
        var picture: String? = null
        var total: String? = null
        var lastUpdated: Long? = 0L
        var summary: String? = null
        // All 32 bits start set; the property at options index i clears bit i when read, so any
        // bit still set marks a property absent from the JSON.
        var mask = 0xffffffff.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name outside options; both the name and its
                    // value are skipped so that the next key is read cleanly.
                    reader.skipName()
                    reader.skipValue()
                } // Unknown name, skip it.
                0 -> {
                    // An explicit JSON null throws the exception from Util.unexpectedNull instead
                    // of falling back to the default; every branch below does the same.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clears bit 0, the bit for options index 0.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    attr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attr", "attr", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    fromChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromChannel", "fromChannel", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    tagColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagColor", "tagColor", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    tagText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagText", "tagText", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    subjectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subjectId", "subjectId", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    isLink = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLink", "isLink", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    jsonurl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonurl", "jsonurl", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    picture = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture", "picture", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    total = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    // Index 13 clears bit 13: 0xffffdfff is all ones except 0x2000.
                    lastUpdated = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdated", "lastUpdated", reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "summary", reader)
                    // Index 14, the last property, clears bit 14 (0x4000).
                    mask = mask and 0xffffbfff.toInt()
                }

            }
        }
        reader.endObject()

        // With all fifteen read, bits 0 to 14 are clear and the untouched upper bits remain,
        // giving 0xffff8000; each local then holds a non-null value, so the !! below cannot throw.
        if (mask == 0xffff8000.toInt()) {
            return SubjectInfo(
            id = id!!,
            attr = attr!!,
            fromChannel = fromChannel!!,
            title = title!!,
            tagColor = tagColor!!,
            tagText = tagText!!,
            author = author!!,
            subjectId = subjectId!!,
            isLink = isLink!!,
            jsonurl = jsonurl!!,
            url = url!!,
            picture = picture!!,
            total = total!!,
            lastUpdated = lastUpdated!!,
            summary = summary!!)
        }

        // Parameters are the 15 properties in declaration order, then the Int mask, then the type
        // of Util.DEFAULT_CONSTRUCTOR_MARKER; this shape must change whenever SubjectInfo's
        // constructor does.
        val localConstructor = this.constructorRef ?:
        SubjectInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, 
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // A set mask bit makes the constructor use that parameter's default and ignore what is
        // passed. For example, JSON with only id and title clears bits 0 and 3, giving a mask of
        // 0xfffffff6, so the other 13 properties get their defaults whatever is passed for them;
        // the final null fills the marker slot.
        return localConstructor.newInstance(
            id,
            attr,
            fromChannel,
            title,
            tagColor,
            tagText,
            author,
            subjectId,
            isLink,
            jsonurl,
            url,
            picture,
            total,
            lastUpdated,
            summary,
            mask,
            null)
    }

    /**
     * Writes every property, defaults included, in the options order; a null value_ is rejected
     * before anything is written.
     */
    override fun toJson(writer: JsonWriter, value_: SubjectInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("attr")
        stringAdapter.toJson(writer, value_.attr)
        writer.name("fromChannel")
        stringAdapter.toJson(writer, value_.fromChannel)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("tagColor")
        stringAdapter.toJson(writer, value_.tagColor)
        writer.name("tagText")
        stringAdapter.toJson(writer, value_.tagText)
        writer.name("author")
        stringAdapter.toJson(writer, value_.author)
        writer.name("subjectId")
        stringAdapter.toJson(writer, value_.subjectId)
        writer.name("isLink")
        booleanAdapter.toJson(writer, value_.isLink)
        writer.name("jsonurl")
        stringAdapter.toJson(writer, value_.jsonurl)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("picture")
        stringAdapter.toJson(writer, value_.picture)
        writer.name("total")
        stringAdapter.toJson(writer, value_.total)
        writer.name("lastUpdated")
        // lastUpdated goes out as a JSON number via the Long adapter, matching how fromJson reads
        // it.
        longAdapter.toJson(writer, value_.lastUpdated)
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.endObject()
    }
}
