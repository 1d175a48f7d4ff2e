/*
 * Converts WeBankBean objects to and from JSON objects with Moshi, covering fourteen named keys
 * whose values are strings or nullable integers. fromJson matches each key by its position in the
 * options table, keeps the decoded value in a local and clears that key's bit in a mask. It then
 * builds the bean either through the plain constructor or, when keys were missing, through a
 * constructor found by reflection that takes the mask and fills in declared defaults. toJson
 * writes all fourteen keys back in the same order. Both delegate adapters come from the Moshi
 * passed in, are created once per instance and are reused on every call.
 */
package com.zenmenix.android.component_statistics.webank.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeBankBeanJsonAdapter(moshi: Moshi) : JsonAdapter<WeBankBean>() {
    /**
     * The position of a key in this list is the index selectName returns, so entity_id is 0 and
     * title_group is 13; the when branches in fromJson and the bit each branch clears depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "entity_id", "channel_id", "reading_time",
        "record_id", "entity_title", "log_time",
        "article_action_type", "visit_type", "article_type",
        "dislike_type", "exp_name", "index",
        "is_pay_user", "title_group"
    )
    /**
     * One adapter serves every string-typed key, not only entity_id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "entity_id")
    /**
     * Asks for the boxed Integer class so the six integer keys can be held as nullable Int; all
     * six share this adapter.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType, emptySet(),
            "article_action_type"
        )

    /**
     * Holds the constructor that applies defaults after its first lookup; two threads making that
     * first lookup at once each store an equal constructor, and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<WeBankBean>? = null

    /**
     * Reads one JSON object; keys may come in any order, a repeated key overwrites the earlier
     * value, and unknown keys are skipped. Example: an object holding only entity_id and index
     * clears bits 0 and 11, leaving mask 0xfffff7fe, so the reflective path runs.
     */
    override fun fromJson(reader: JsonReader): WeBankBean {
        var result: WeBankBean
        reader.beginObject()
        // Each property read clears its bit; a set bit means the default is used
        var mask = -1
        // A local left null here is replaced by the class default only while its mask bit is still
        // set.
        var entity_id: String? = null
        var channel_id: String? = null
        var reading_time: String? = null
        var record_id: String? = null
        var entity_title: String? = null
        var log_time: String? = null
        var article_action_type: Int? = null
        var visit_type: Int? = null
        var article_type: Int? = null
        var dislike_type: Int? = null
        var exp_name: String? = null
        var index: Int? = null
        var is_pay_user: Int? = null
        var title_group: String? = null
        // selectName compares the next key with the options table and returns its index, or -1
        // when no entry matches.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    entity_id = stringAdapter.fromJson(reader)
                    // The bit for key n is 1 shl n, so this mask keeps every bit but bit 0;
                    // channel_id clears bit 1 with 0xfffffffd, and so on up to is_pay_user, which
                    // clears bit 12 with 0xffffefff.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    channel_id = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    reading_time = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    record_id = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    entity_title = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    log_time = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    article_action_type = intAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    visit_type = intAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    article_type = intAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    dislike_type = intAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    exp_name = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    index = intAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    is_pay_user = intAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    title_group = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // When no option matches, selectName leaves the name unread, so the name has
                    // to be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were read: call the primary constructor directly
        if (mask == 0xffffe000.toInt()) {
            // 0xffffe000 has bits 0 through 12 clear and every higher bit still set from the
            // starting -1, so this branch needs all thirteen bit-clearing keys to be present.
            result = WeBankBean(
                entity_id,
                channel_id,
                reading_time,
                record_id,
                entity_title,
                log_time,
                article_action_type,
                visit_type,
                article_type,
                dislike_type,
                exp_name,
                index,
                is_pay_user,
                title_group
            )
        } else {
            // Looks up the Kotlin-generated constructor that takes the fourteen properties, then
            // an int mask and a DefaultConstructorMarker; for each set mask bit it uses the
            // property's declared default instead of the value passed.
            val localConstructor: Constructor<WeBankBean> =
                constructorRef ?: WeBankBean::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Reading an empty object passes mask -1, so every parameter that declares a default
            // takes it; the trailing null fills the marker slot.
            result = localConstructor.newInstance(
                entity_id,
                channel_id,
                reading_time,
                record_id,
                entity_title,
                log_time,
                article_action_type,
                visit_type,
                article_type,
                dislike_type,
                exp_name,
                index,
                is_pay_user,
                title_group,
                mask,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: WeBankBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the options order, each through the same delegate adapter that reads
        // it.
        writer.beginObject()
        writer.name("entity_id")
        stringAdapter.toJson(writer, value_.entity_id)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("reading_time")
        stringAdapter.toJson(writer, value_.reading_time)
        writer.name("record_id")
        stringAdapter.toJson(writer, value_.record_id)
        writer.name("entity_title")
        stringAdapter.toJson(writer, value_.entity_title)
        writer.name("log_time")
        stringAdapter.toJson(writer, value_.log_time)
        writer.name("article_action_type")
        intAdapter.toJson(writer, value_.article_action_type)
        writer.name("visit_type")
        intAdapter.toJson(writer, value_.visit_type)
        writer.name("article_type")
        intAdapter.toJson(writer, value_.article_type)
        writer.name("dislike_type")
        intAdapter.toJson(writer, value_.dislike_type)
        writer.name("exp_name")
        stringAdapter.toJson(writer, value_.exp_name)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("is_pay_user")
        intAdapter.toJson(writer, value_.is_pay_user)
        writer.name("title_group")
        stringAdapter.toJson(writer, value_.title_group)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 32 is the exact length of the result: 21 characters of prefix, 10 for the class
        // name and the closing parenthesis.
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("WeBankBean").append(')')
            .toString()
    }
}
