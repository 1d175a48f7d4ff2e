/*
 * Converts Comment objects to and from JSON objects with Moshi, one key per constructor property.
 * toJson writes all twenty keys in a fixed order through per-type delegate adapters built once in
 * the constructor. fromJson matches each key against options by index, sends the value to the
 * delegate for its type, rejects null for non-nullable properties and clears one mask bit for each
 * key it sees. When every key was seen it calls Comment's primary constructor. Otherwise it looks
 * up Kotlin's synthetic defaults constructor by reflection, caches it, and passes the mask so that
 * absent properties take their declared defaults.
 */
package com.zenmenix.android.component_comment.source.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommentJsonAdapter(moshi: Moshi) : JsonAdapter<Comment>() {
    /**
     * Key order here fixes the indices that selectName returns in fromJson: the key at position n
     * is case n and owns mask bit 1 shl n, so inserting or reordering a key means renumbering both
     * the when branches and their masks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "create_time",
            "is_good",
            "comment_id",
            "reply_count",
            "ip_location",
            "is_top",
            "ap_count",
            "is_choice",
            "article_id",
            "like",
            "dislike",
            "op_count",
            "unit",
            "comment_content",
            "user",
            "app_id",
            "sub_comments",
            "apFlag",
            "opFlag",
            "showReplySize")

    /**
     * Nullable String delegate shared by create_time, ip_location and comment_content; a JSON null
     * read through it is passed on instead of failing.
     */
    private val createTimeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "create_time")

    /**
     * One Int delegate serves every integer property, for both reading and writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "is_good")

    /**
     * Non-null String delegate shared by ap_count and op_count; a JSON null for either makes
     * fromJson throw.
     */
    private val apCountAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "ap_count")

    /**
     * Shared by like and dislike.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "like")

    /**
     * Delegate for the nested user object; fromJson accepts a null user.
     */
    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(),
            "user")

    /**
     * The List<Reply> type is built with Types so that Moshi resolves an adapter for the Reply
     * elements, which a raw List class would not carry.
     */
    private val subCommentsAdapter: JsonAdapter<List<Reply>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Reply::class.java),
                    emptySet(), "sub_comments")

    @Volatile
    private var constructorRef: Constructor<Comment>? = null

    override fun toJson(writer: JsonWriter, value_: Comment?) {
        // Null cannot be written directly; callers that need null support wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value = value_
        // Writes every property, nullable ones included, in options order; this order only shapes
        // the output, since fromJson accepts keys in any order.
        writer.beginObject()
        writer.name("create_time")
        createTimeAdapter.toJson(writer, value.create_time)
        writer.name("is_good")
        intAdapter.toJson(writer, value.is_good)
        writer.name("comment_id")
        intAdapter.toJson(writer, value.comment_id)
        writer.name("reply_count")
        intAdapter.toJson(writer, value.reply_count)
        writer.name("ip_location")
        createTimeAdapter.toJson(writer, value.ip_location)
        writer.name("is_top")
        intAdapter.toJson(writer, value.is_top)
        writer.name("ap_count")
        apCountAdapter.toJson(writer, value.ap_count)
        writer.name("is_choice")
        intAdapter.toJson(writer, value.is_choice)
        writer.name("article_id")
        intAdapter.toJson(writer, value.article_id)
        writer.name("like")
        booleanAdapter.toJson(writer, value.like)
        writer.name("dislike")
        booleanAdapter.toJson(writer, value.dislike)
        writer.name("op_count")
        apCountAdapter.toJson(writer, value.op_count)
        writer.name("unit")
        intAdapter.toJson(writer, value.unit)
        writer.name("comment_content")
        createTimeAdapter.toJson(writer, value.comment_content)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("app_id")
        intAdapter.toJson(writer, value.app_id)
        writer.name("sub_comments")
        subCommentsAdapter.toJson(writer, value.sub_comments)
        writer.name("apFlag")
        intAdapter.toJson(writer, value.apFlag)
        writer.name("opFlag")
        intAdapter.toJson(writer, value.opFlag)
        writer.name("showReplySize")
        intAdapter.toJson(writer, value.showReplySize)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Comment {
        // Locals start at placeholder values; a placeholder reaches the constructor only when its
        // key is absent, and then the mask makes the defaults constructor replace it.
        var create_time: String? = null
        var is_good: Int? = 0
        var comment_id: Int? = 0
        var reply_count: Int? = 0
        var ip_location: String? = null
        var is_top: Int? = 0
        var ap_count: String? = null
        var is_choice: Int? = 0
        var article_id: Int? = 0
        var like: Boolean? = false
        var dislike: Boolean? = false
        var op_count: String? = null
        var unit: Int? = 0
        var comment_content: String? = null
        var user: User? = null
        var app_id: Int? = 0
        var sub_comments: List<Reply>? = null
        var apFlag: Int? = 0
        var opFlag: Int? = 0
        var showReplySize: Int? = 0
        // All 32 bits start set and each recognized key clears its own bit; the top 12 bits never
        // change, so reading all 20 keys leaves exactly 0xfff00000.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, nested objects
                    // and arrays included, so parsing continues past them.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // create_time may be null; the bit is cleared either way, so an explicit null
                    // counts as present and overrides any default.
                    create_time = createTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    is_good = intAdapter.fromJson(reader)
                    // Non-nullable properties fail fast with an exception that names the property
                    // and the reader path, rather than storing null.
                    if (is_good == null) {
                        throw Util.unexpectedNull("is_good", "is_good", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    comment_id = intAdapter.fromJson(reader)
                    if (comment_id == null) {
                        throw Util.unexpectedNull("comment_id", "comment_id", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    reply_count = intAdapter.fromJson(reader)
                    if (reply_count == null) {
                        throw Util.unexpectedNull("reply_count", "reply_count", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    ip_location = createTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    is_top = intAdapter.fromJson(reader)
                    if (is_top == null) {
                        throw Util.unexpectedNull("is_top", "is_top", reader)
                    }
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    ap_count = apCountAdapter.fromJson(reader)
                    if (ap_count == null) {
                        throw Util.unexpectedNull("ap_count", "ap_count", reader)
                    }
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    is_choice = intAdapter.fromJson(reader)
                    if (is_choice == null) {
                        throw Util.unexpectedNull("is_choice", "is_choice", reader)
                    }
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    article_id = intAdapter.fromJson(reader)
                    if (article_id == null) {
                        throw Util.unexpectedNull("article_id", "article_id", reader)
                    }
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    like = booleanAdapter.fromJson(reader)
                    if (like == null) {
                        throw Util.unexpectedNull("like", "like", reader)
                    }
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    dislike = booleanAdapter.fromJson(reader)
                    if (dislike == null) {
                        throw Util.unexpectedNull("dislike", "dislike", reader)
                    }
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    op_count = apCountAdapter.fromJson(reader)
                    if (op_count == null) {
                        throw Util.unexpectedNull("op_count", "op_count", reader)
                    }
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    unit = intAdapter.fromJson(reader)
                    if (unit == null) {
                        throw Util.unexpectedNull("unit", "unit", reader)
                    }
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    comment_content = createTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    user = userAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    app_id = intAdapter.fromJson(reader)
                    if (app_id == null) {
                        throw Util.unexpectedNull("app_id", "app_id", reader)
                    }
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    sub_comments = subCommentsAdapter.fromJson(reader)
                    // A missing sub_comments and a null one differ: null clears the bit and is
                    // passed on as null, while absence keeps the bit so the constructor default
                    // applies.
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    apFlag = intAdapter.fromJson(reader)
                    if (apFlag == null) {
                        throw Util.unexpectedNull("apFlag", "apFlag", reader)
                    }
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    opFlag = intAdapter.fromJson(reader)
                    if (opFlag == null) {
                        throw Util.unexpectedNull("opFlag", "opFlag", reader)
                    }
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    showReplySize = intAdapter.fromJson(reader)
                    if (showReplySize == null) {
                        throw Util.unexpectedNull("showReplySize", "showReplySize", reader)
                    }
                    mask0 = mask0 and 524288.inv()
                }
            }
        }
        // Needs the reader to sit at the end of the object, which holds once hasNext has returned
        // false.
        reader.endObject()
        // All 20 property bits cleared: every property was read, so the primary constructor is used.
        if (mask0 == 0xfff00000.toInt()) {
            // Every non-null check has already passed for these keys, so the !! assertions cannot
            // fail here.
            return Comment(
                    create_time = create_time,
                    is_good = is_good!!,
                    comment_id = comment_id!!,
                    reply_count = reply_count!!,
                    ip_location = ip_location,
                    is_top = is_top!!,
                    ap_count = ap_count!!,
                    is_choice = is_choice!!,
                    article_id = article_id!!,
                    like = like!!,
                    dislike = dislike!!,
                    op_count = op_count!!,
                    unit = unit!!,
                    comment_content = comment_content,
                    user = user,
                    app_id = app_id!!,
                    sub_comments = sub_comments,
                    apFlag = apFlag!!,
                    opFlag = opFlag!!,
                    showReplySize = showReplySize!!
            )

        } else {
            // Example: JSON that lacks only is_good leaves bit 1 set, so mask0 is 0xfff00002; the
            // placeholder 0 is passed for is_good and the defaults constructor substitutes the
            // declared default. Parameter types must match Comment's properties in order, followed
            // by the mask Int and the marker class.
            val localConstructor: Constructor<Comment> = this.constructorRef ?:
            Comment::class.java.getDeclaredConstructor(String::class.java, Int::class.java, Int::class.java, Int::class.java, String::class.java, Int::class.java, String::class.java, Int::class.java, Int::class.java, Boolean::class.java, Boolean::class.java, String::class.java, Int::class.java, String::class.java, User::class.java, Int::class.java, List::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {this.constructorRef = it }
            // The trailing null fills the marker parameter, which only keeps this constructor's
            // signature distinct.
            return localConstructor.newInstance(
                    create_time,
                    is_good,
                    comment_id,
                    reply_count,
                    ip_location,
                    is_top,
                    ap_count,
                    is_choice,
                    article_id,
                    like,
                    dislike,
                    op_count,
                    unit,
                    comment_content,
                    user,
                    app_id,
                    sub_comments,
                    apFlag,
                    opFlag,
                    showReplySize,
                    mask0,
                    null
            )
        }
    }

    /**
     * Capacity 29 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Comment").append(')')
    }
}
