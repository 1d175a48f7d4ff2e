/*
 * Converts AuthorInfo to and from JSON objects keyed by the property names. fromJson accepts keys
 * in any order through the options table and hands each value to a per-type adapter. It also
 * clears one bit of a mask for each key it sees, and the final mask picks either the plain
 * constructor or Kotlin's default-argument constructor. toJson writes all nine keys in a fixed
 * order.
 */
package com.zenmenix.android.component_focus.focus.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AuthorInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorInfo>() {
  /**
   * A key's index here is what selectName returns, and it fixes both its when branch and its mask
   * bit: id is 0 and bit 0, news_list is 8 and bit 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "author", "tags",
      "attention_type", "author_id", "attention_time", "isFollowed", "authorTag", "news_list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "author")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "author_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "attention_time")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isFollowed")

  private val listOfArticleInfoAdapter: JsonAdapter<List<ArticleInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleInfo::class.java), emptySet(), "news_list")

  @Volatile
  private var constructorRef: Constructor<AuthorInfo>? = null

  /**
   * Capacity 32 is the exact length of the built text: 21 + 10 + 1 characters.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AuthorInfo").append(')') }

  override fun fromJson(reader: JsonReader): AuthorInfo {
    // These are placeholders for missing keys. A missing key's bit stays set, so the constructor
    // ignores the value here, and isFollowed ends up true from the class default rather than
    // false.
    var authorId: Int? = 0
    var attentionTime: Long? = 0L
    var isFollowed: Boolean? = false
    var id: String? = null
    var author: String? = null
    var tags: String? = null
    var attentionType: String? = null
    var authorTag: String? = null
    var newsList: List<ArticleInfo>? = null
    // All bits start set, and a set bit means the key was not read, so the property default
    // applies.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside options are skipped along with their values and leave the mask unchanged.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for a non-null property fails through Util.unexpectedNull instead of being
          // stored. The same holds for author_id, attention_time, isFollowed and authorTag.
          author = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("author", "author", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          tags = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          attentionType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          authorId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author_id", "author_id", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          attentionTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attention_time",
              "attention_time", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          isFollowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollowed", "isFollowed", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          authorTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorTag", "authorTag", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          // An explicit null still clears the bit, so news_list becomes null instead of the
          // empty-list default.
          newsList = listOfArticleInfoAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 has only the low nine bits clear, so every key appeared. The non-null assertions
    // hold because each of those branches rejects null.
    return if (mask == 0xfffffe00.toInt()) {
      AuthorInfo(
          id = id,
          author = author as String,
          tags = tags,
          attention_type = attentionType,
          author_id = authorId!!,
          attention_time = attentionTime!!,
          isFollowed = isFollowed!!,
          authorTag = authorTag as String,
          news_list = newsList
      )
    } else {
      // Example: JSON with only author and author_id leaves mask 0xffffffed. The other seven
      // properties then take their defaults through the constructor that accepts the mask plus a
      // marker argument.
      val localConstructor: Constructor<AuthorInfo> = constructorRef ?:
          AuthorInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  constructorRef = it }
      localConstructor.newInstance(
          id,
          author,
          tags,
          attentionType,
          authorId,
          attentionTime,
          isFollowed,
          authorTag,
          newsList,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AuthorInfo?) {
    if (value == null) {
      // Only non-null values are accepted; wrapping with nullSafe() lets a null AuthorInfo be
      // written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("author")
    stringAdapter.toJson(writer, value.author)
    writer.name("tags")
    nullableStringAdapter.toJson(writer, value.tags)
    writer.name("attention_type")
    nullableStringAdapter.toJson(writer, value.attention_type)
    writer.name("author_id")
    intAdapter.toJson(writer, value.author_id)
    writer.name("attention_time")
    longAdapter.toJson(writer, value.attention_time)
    writer.name("isFollowed")
    booleanAdapter.toJson(writer, value.isFollowed)
    writer.name("authorTag")
    stringAdapter.toJson(writer, value.authorTag)
    writer.name("news_list")
    listOfArticleInfoAdapter.toJson(writer, value.news_list)
    writer.endObject()
  }
}
