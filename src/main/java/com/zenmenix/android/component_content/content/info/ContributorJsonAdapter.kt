/*
 * Converts Contributor to and from a JSON object with one key per property. fromJson matches each
 * key against options, reads strings through stringAdapter and the channel through channelAdapter,
 * and records in a bitmask which keys appeared. If all seven appeared, it calls the plain
 * constructor. Otherwise it builds the value through a defaults-aware constructor found by
 * reflection and kept in constructorCache. toJson writes the same seven keys in the same order.
 */
package com.zenmenix.android.component_content.content.info

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ContributorJsonAdapter(moshi: Moshi) : JsonAdapter<Contributor>() {
    /**
     * The order of these keys sets the indices that selectName returns: contributor_name is 0 and
     * channel is 6. These indices match the branches in fromJson and the mask bits 1 through 64.
     */
    @JvmField
    val options: JsonReader.Options =
            JsonReader.Options.of("contributor_name", "contributor_img",
                    "title", "summary", "contributor_type", "contributor_url", "channel")

    /**
     * The name passed here only labels this lookup; the same adapter serves all six string
     * properties.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "contributor_name")

    @JvmField
    val channelAdapter: JsonAdapter<Channel?> = moshi.adapter(Channel::class.java,
            emptySet(), "channel")

    /**
     * Stays null until a fromJson call meets an object with a missing key; volatile lets other
     * threads see the stored constructor.
     */
    @Volatile
    @JvmField
    var constructorCache: Constructor<Contributor>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("Contributor").append(')') }

    override fun fromJson(reader: JsonReader): Contributor {
        reader.beginObject()
        var contributor_name: String? = null
        var contributor_img: String? = null
        var title: String? = null
        var summary: String? = null
        var contributor_type: String? = null
        var contributor_url: String? = null
        var channel: Channel? = null
        // Starts with every bit set, and reading key n clears bit n, so any low bit still set
        // marks a key that never appeared. A key given as JSON null still clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    //Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contributor_name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    contributor_img = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    summary = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    contributor_type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    contributor_url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    channel = channelAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
            }
        }
        reader.endObject()
        // -128 is -1 with its low seven bits cleared, so every key was seen. Example: an object
        // holding only title leaves mask0 at -5, and the else branch runs.
        return if (mask0 == -128) {
            Contributor(contributor_name, contributor_img, title, summary, contributor_type, contributor_url, channel)
        } else {
            // This is the overload that takes the seven properties, an Int mask and a marker type.
            // A set bit in the mask makes Kotlin use that parameter's default, which here is null.
            // The marker slot gets null.
            val localConstructor: Constructor<Contributor> = this.constructorCache ?:
            Contributor::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Channel::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            localConstructor.newInstance(contributor_name,
                    contributor_img,
                    title,
                    summary,
                    contributor_type,
                    contributor_url,
                    channel,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value throws here rather than being written as JSON null. Every property is written,
     * nulls included.
     */
    override fun toJson(writer: JsonWriter, value: Contributor?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contributor_name")
        stringAdapter.toJson(writer, value.contributor_name)
        writer.name("contributor_img")
        stringAdapter.toJson(writer, value.contributor_img)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("summary")
        stringAdapter.toJson(writer, value.summary)
        writer.name("contributor_type")
        stringAdapter.toJson(writer, value.contributor_type)
        writer.name("contributor_url")
        stringAdapter.toJson(writer, value.contributor_url)
        writer.name("channel")
        channelAdapter.toJson(writer, value.channel)
        writer.endObject()
    }
}
