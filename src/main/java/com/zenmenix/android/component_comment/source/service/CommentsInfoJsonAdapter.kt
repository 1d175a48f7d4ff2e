/*
 * Converts CommentsInfo to and from JSON with Moshi; the comments list elements go through
 * whatever adapter Moshi resolves for Comment. fromJson clears one mask bit per key it sees. With
 * both keys present it calls the primary constructor; otherwise it uses the cached synthetic
 * defaults constructor, so a missing count becomes -1 and a missing list becomes null.
 */
package com.zenmenix.android.component_comment.source.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommentsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsInfo>() {
    /**
     * Index 0 is comment_count and owns mask bit 1; index 1 is comments and owns bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment_count", "comments")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "comment_count")

    private val commentsAdapter: JsonAdapter<List<Comment>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Comment::class.java),
                    emptySet(), "comments")

    @Volatile
    private var constructorRef: Constructor<CommentsInfo>? = null

    override fun toJson(writer: JsonWriter, value_: CommentsInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value = value_
        writer.beginObject()
        writer.name("comment_count")
        intAdapter.toJson(writer, value.comment_count)
        writer.name("comments")
        commentsAdapter.toJson(writer, value.comments)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CommentsInfo {
        var comment_count: Int? = 0
        var comments: List<Comment>? = null
        // Example: {"comments": []} clears only bit 2, leaving mask0 at -3 (0xfffffffd), so the
        // defaults constructor sets comment_count to -1 instead of the placeholder 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    comment_count = intAdapter.fromJson(reader)
                    if (comment_count == null) {
                        throw Util.unexpectedNull("comment_count", "comment_count", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit null list counts as present, so it is stored as null rather than
                    // replaced by the default.
                    comments = commentsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both property bits cleared: every property was read, so the primary constructor is used.
        if (mask0 == 0xfffffffc.toInt()) {
            return CommentsInfo(comment_count!!, comments)
        } else {
            // Found by its full parameter list: the two properties, then the mask and the marker;
            // it is cached after the first partial object.
            val localConstructor: Constructor<CommentsInfo> = this.constructorRef
                    ?: CommentsInfo::class.java.getDeclaredConstructor(Int::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    comment_count,
                    comments,
                    mask0,
                    null)
        }
    }

    /**
     * 34 is the exact length of the produced name.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CommentsInfo").append(')')
    }
}
