/*
 * Converts CommentInfo to and from JSON with Moshi. fromJson matches each key against a fixed name
 * table and reads its value through one of three shared adapters. For each of the fifteen
 * properties it sees, it clears one bit of a mask. When every key was seen, the plain constructor
 * is called. Otherwise a reflected default-filling constructor, looked up once and cached,
 * receives the mask so the class's own defaults fill the gaps. toJson writes all fifteen names in
 * the same table order.
 */
package com.zenmenix.android.component_comment.comment.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CommentInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommentInfo>() {
  /**
   * The position of each name is the index selectName returns, so the when branches in fromJson
   * and their mask bits depend on this order; adding or moving a name means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("article_title", "article_id", "source_id", "app_id",
      "comment_content", "time", "reply_count", "sp_count", "op_count", "isHttp",
      "oneline_news_code", "article_type", "web_url", "article_pic", "comment_id")

  /**
   * One nullable String adapter serves all nine String properties, and the Long and Int adapters
   * serve the numeric ones, whose nullable results fromJson checks.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "article_title")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "reply_count")

  @Volatile
  private var constructorCache: Constructor<CommentInfo>? = null

  public override fun fromJson(reader: JsonReader): CommentInfo {
    // Bit n stands for the property at options index n; -1 starts with every bit set, and each key
    // found clears its bit, so any low bit left set tells the default constructor to use that
    // parameter's class default.
    var mask = -1
    var article_title: String? = null
    // If article_id is absent, the class default empty string is used; an explicit JSON null
    // clears the bit and yields null instead.
    var article_id: String? = null
    var source_id: String? = null
    var app_id: String? = null
    var comment_content: String? = null
    var time: Long? = 0L
    var reply_count: Int? = 0
    var sp_count: Int? = 0
    var op_count: Int? = 0
    var isHttp: Int? = 0
    var oneline_news_code: String? = null
    // This 0 only matters when the key is present; if article_type is absent, its bit stays set
    // and the class default 1 is used, not this 0.
    var article_type: Int? = 0
    var web_url: String? = null
    var article_pic: String? = null
    var comment_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their value; a repeated key overwrites
      // the earlier value, and its bit is already clear.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          article_title = stringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          article_id = stringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          source_id = stringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          app_id = stringAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          comment_content = stringAdapter.fromJson(reader)
          mask = mask and (0x10.inv())
        }
        5 -> {
          time = longAdapter.fromJson(reader)
          // An explicit JSON null for a numeric property fails through Util.unexpectedNull instead
          // of falling back to the default, whereas String properties accept null.
          if (time == null) {
            throw Util.unexpectedNull("time", "time", reader)
          }
          mask = mask and (0x20.inv())
        }
        6 -> {
          reply_count = intAdapter.fromJson(reader)
          if (reply_count == null) {
            throw Util.unexpectedNull("reply_count", "reply_count", reader)
          }
          mask = mask and (0x40.inv())
        }
        7 -> {
          sp_count = intAdapter.fromJson(reader)
          if (sp_count == null) {
            throw Util.unexpectedNull("sp_count", "sp_count", reader)
          }
          mask = mask and (0x80.inv())
        }
        8 -> {
          op_count = intAdapter.fromJson(reader)
          if (op_count == null) {
            throw Util.unexpectedNull("op_count", "op_count", reader)
          }
          mask = mask and (0x100.inv())
        }
        9 -> {
          isHttp = intAdapter.fromJson(reader)
          if (isHttp == null) {
            throw Util.unexpectedNull("isHttp", "isHttp", reader)
          }
          mask = mask and (0x200.inv())
        }
        10 -> {
          oneline_news_code = stringAdapter.fromJson(reader)
          mask = mask and (0x400.inv())
        }
        11 -> {
          article_type = intAdapter.fromJson(reader)
          if (article_type == null) {
            throw Util.unexpectedNull("article_type", "article_type", reader)
          }
          mask = mask and (0x800.inv())
        }
        12 -> {
          web_url = stringAdapter.fromJson(reader)
          mask = mask and (0x1000.inv())
        }
        13 -> {
          article_pic = stringAdapter.fromJson(reader)
          mask = mask and (0x2000.inv())
        }
        14 -> {
          comment_id = stringAdapter.fromJson(reader)
          mask = mask and (0x4000.inv())
        }
      }
    }
    reader.endObject()
    // 0xffff8000 is -1 with the low fifteen bits cleared, so every key was read and no default is
    // needed; the !! assertions hold because each numeric value was null-checked above. Example:
    // missing only time leaves 0xffff8020 and goes to the else branch.
    if (mask == (0xffff8000).toInt()) {
      return CommentInfo(
          article_title = article_title,
          article_id = article_id,
          source_id = source_id,
          app_id = app_id,
          comment_content = comment_content,
          time = time!!,
          reply_count = reply_count!!,
          sp_count = sp_count!!,
          op_count = op_count!!,
          isHttp = isHttp!!,
          oneline_news_code = oneline_news_code,
          article_type = article_type!!,
          web_url = web_url,
          article_pic = article_pic,
          comment_id = comment_id
      )
    } else {
      val localConstructor: Constructor<CommentInfo>? = this.constructorCache
      // The parameter list is the fifteen property types, then the Int mask and the marker type,
      // matching the Kotlin default-argument constructor; it must change whenever the data class
      // does.
      val constructor: Constructor<CommentInfo> = localConstructor
          ?: CommentInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java,
              Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorCache = it
          }
      // Passes the mask and null for the marker; for each set bit, the value passed is ignored and
      // the default is used.
      return constructor.newInstance(article_title, article_id, source_id, app_id, comment_content,
          time, reply_count, sp_count, op_count, isHttp, oneline_news_code, article_type, web_url,
          article_pic, comment_id, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CommentInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All fifteen names are written in table order; how a null String is emitted is left to the
    // writer's settings.
    writer.beginObject()
    writer.name("article_title")
    stringAdapter.toJson(writer, value_.article_title)
    writer.name("article_id")
    stringAdapter.toJson(writer, value_.article_id)
    writer.name("source_id")
    stringAdapter.toJson(writer, value_.source_id)
    writer.name("app_id")
    stringAdapter.toJson(writer, value_.app_id)
    writer.name("comment_content")
    stringAdapter.toJson(writer, value_.comment_content)
    writer.name("time")
    longAdapter.toJson(writer, value_.time)
    writer.name("reply_count")
    intAdapter.toJson(writer, value_.reply_count)
    writer.name("sp_count")
    intAdapter.toJson(writer, value_.sp_count)
    writer.name("op_count")
    intAdapter.toJson(writer, value_.op_count)
    writer.name("isHttp")
    intAdapter.toJson(writer, value_.isHttp)
    writer.name("oneline_news_code")
    stringAdapter.toJson(writer, value_.oneline_news_code)
    writer.name("article_type")
    intAdapter.toJson(writer, value_.article_type)
    writer.name("web_url")
    stringAdapter.toJson(writer, value_.web_url)
    writer.name("article_pic")
    stringAdapter.toJson(writer, value_.article_pic)
    writer.name("comment_id")
    stringAdapter.toJson(writer, value_.comment_id)
    writer.endObject()
  }

  /**
   * 33 is the exact length of GeneratedJsonAdapter(CommentInfo): 21 + 11 + 1.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CommentInfo").append(')') }
}
