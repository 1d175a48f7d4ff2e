/*
 * Converts Reply to and from a JSON object with Moshi, one field at a time. fromJson matches each
 * key against options, decodes the value with an adapter fetched once from the Moshi instance, and
 * clears that key's bit in a mask. The mask then decides whether to call the plain constructor or
 * Kotlin's default-argument constructor, so absent keys receive Reply's declared defaults. toJson
 * writes every property back under the same key names, in a fixed order.
 */
package com.zenmenix.android.component_comment.source.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReplyJsonAdapter (
    moshi: Moshi
) : JsonAdapter<Reply>() {
    /**
     * The order of these keys matters: the index selectName returns for a key picks the when
     * branch and equals the bit cleared in mask. That order must also match the parameter order of
     * Reply's constructor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("like", "dislike",
        "ap_count", "is_choice", "op_count", "unit", "create_time", "is_good", "target_comment",
        "comment_content", "comment_id", "reply_count", "user", "ip_location", "apFlag", "opFlag")

    /**
     * Each adapter is looked up once, when the adapter is created, and shared by every field of
     * that type; for example, intAdapter serves is_choice, unit, is_good and five others.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "like")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "ap_count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "is_choice")

    /**
     * This is the same String lookup as stringAdapter but typed as nullable, so create_time,
     * comment_content and ip_location accept JSON null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "create_time")

    private val targetCommentAdapter: JsonAdapter<TargetComment?> =
        moshi.adapter(TargetComment::class.java, emptySet(), "target_comment")

    private val userAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(),
        "user")

    @Volatile
    private var constructorRef: Constructor<Reply>? = null

    override fun fromJson(reader: JsonReader): Reply {
        // These starting values are only placeholders: when a key is missing, its mask bit stays
        // set and the constructor substitutes Reply's own default, so a body without apFlag yields
        // apFlag 1, not this 0.
        var like: Boolean = false
        var dislike: Boolean = false
        var ap_count: String? = null
        var is_choice: Int = 0
        var op_count: String? = null
        var unit: Int = 0
        var create_time: String? = null
        var is_good: Int = 0
        var target_comment: TargetComment? = null
        var comment_content: String? = null
        var comment_id: Int = 0
        var reply_count: Int = 0
        var user: User? = null
        var ip_location: String? = null
        var apFlag: Int = 0
        var opFlag: Int = 0
        // All bits start set, and bit i is cleared when the key at options index i is read; after
        // the loop, only the low 16 bits show which keys were absent.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra keys in the
                    // object do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a non-null property throws through Util.unexpectedNull
                    // instead of falling back to the default; a repeated key simply overwrites the
                    // earlier value.
                    like = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("like", "like",
                        reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    dislike = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dislike",
                        "dislike", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    ap_count = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ap_count",
                        "ap_count", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    is_choice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_choice",
                        "is_choice", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    op_count = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("op_count",
                        "op_count", reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    unit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit",
                        reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    create_time = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    is_good = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_good",
                        "is_good", reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    target_comment = targetCommentAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    // An explicit null still clears the bit, so the result holds null rather than
                    // the default empty string; only a missing key gives "".
                    comment_content = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    comment_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment_id",
                        "comment_id", reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    reply_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reply_count", "reply_count", reader)
                    mask = mask and 2048.inv()
                }

                12 -> {
                    user = userAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }

                13 -> {
                    ip_location = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }

                14 -> {
                    apFlag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apFlag", "apFlag",
                        reader)
                    mask = mask and 16384.inv()
                }

                15 -> {
                    opFlag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opFlag", "opFlag",
                        reader)
                    mask = mask and 32768.inv()
                }
            }
        }
        // endObject follows the loop so the reader ends up past this object for whoever reads
        // next.
        reader.endObject()
        // All 16 fields present: call the primary constructor directly
        return if (mask == 0xffff0000.toInt()) {
            // These casts hold here, because both string keys were read and a null from their
            // adapter would already have thrown.
            Reply(like, dislike, ap_count as String, is_choice, op_count as String, unit, create_time, is_good,
                target_comment, comment_content, comment_id, reply_count, user, ip_location, apFlag, opFlag)
        } else {
            // The signature is the 16 parameters plus an Int bitmask and the default-constructor
            // marker, which is the shape Kotlin generates for constructors with default arguments.
            val localConstructor: Constructor<Reply> = this.constructorRef ?:
                Reply::class.java.getDeclaredConstructor(Boolean::class.java, Boolean::class.java,
                String::class.java, Int::class.java, String::class.java, Int::class.java,
                String::class.java, Int::class.java, TargetComment::class.java, String::class.java,
                Int::class.java, Int::class.java, User::class.java, String::class.java, Int::class.java,
                Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
            }
            // A set bit makes the constructor ignore the argument passed and use the default; for
            // example, bit 2 still set turns the null ap_count into "0". The final null fills the
            // marker slot.
            localConstructor.newInstance(like, dislike, ap_count, is_choice, op_count, unit, create_time,
                    is_good, target_comment, comment_content, comment_id, reply_count, user, ip_location,
                    apFlag, opFlag, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Reply?) {
        // A null Reply is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order. Whether null nullable fields appear as JSON null or
        // are dropped depends on the writer's serializeNulls setting, and a dropped
        // comment_content reads back as "".
        writer.beginObject()
        writer.name("like")
        booleanAdapter.toJson(writer, value.like)
        writer.name("dislike")
        booleanAdapter.toJson(writer, value.dislike)
        writer.name("ap_count")
        stringAdapter.toJson(writer, value.ap_count)
        writer.name("is_choice")
        intAdapter.toJson(writer, value.is_choice)
        writer.name("op_count")
        stringAdapter.toJson(writer, value.op_count)
        writer.name("unit")
        intAdapter.toJson(writer, value.unit)
        writer.name("create_time")
        nullableStringAdapter.toJson(writer, value.create_time)
        writer.name("is_good")
        intAdapter.toJson(writer, value.is_good)
        writer.name("target_comment")
        targetCommentAdapter.toJson(writer, value.target_comment)
        writer.name("comment_content")
        nullableStringAdapter.toJson(writer, value.comment_content)
        writer.name("comment_id")
        intAdapter.toJson(writer, value.comment_id)
        writer.name("reply_count")
        intAdapter.toJson(writer, value.reply_count)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("ip_location")
        nullableStringAdapter.toJson(writer, value.ip_location)
        writer.name("apFlag")
        intAdapter.toJson(writer, value.apFlag)
        writer.name("opFlag")
        intAdapter.toJson(writer, value.opFlag)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name that includes its target type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Reply)".toString()
    }
}
