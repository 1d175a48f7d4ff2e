/*
 * Reads and writes an Article as a JSON object with 36 names. fromJson matches each name against
 * options by position and keeps the value in a local. For each of the first 32 names, which are
 * the Article constructor parameters, it also clears one bit of mask0. It builds the Article
 * through the primary constructor when all 32 appeared, and otherwise through the default-argument
 * constructor cached in constructorRef. The last four names are assigned to the built object
 * afterwards. toJson writes all 36 names from the object's properties in the same order.
 */
package com.zenmenix.android.component_search.search.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ArticleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Article>() {
  /**
   * The position of each name is the index that selectName returns. The when branches in fromJson
   * and the mask bits rely on this order, so inserting or reordering a name shifts every later
   * branch and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentId", "appContentId",
      "articleId", "source", "title", "summary", "author", "channel", "url", "text", "pid",
      "category", "type", "status", "subtype", "keyword", "copyFlag", "referId", "parentName",
      "org", "picture", "time", "magazineId", "updateTime", "appArticleType", "appChannelId",
      "appCategoryId", "channelObject", "cornerMark", "groupPicture", "uiType", "titleNoFont",
      "uid", "tabFrom", "impPosition", "sessionId")

  /**
   * Used for values that may be null: a JSON null read through it is stored as is and passed on to
   * the constructor.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contentId")

  /**
   * This is the same String type as stringAdapter, but every caller rejects a null result with
   * Util.unexpectedNull. The fields read through it (uiType, uid, tabFrom, impPosition, sessionId)
   * must therefore be non-null strings whenever they are present.
   */
  private val uiTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uiType")

  @Volatile
  private var constructorRef: Constructor<Article>? = null

  /**
   * Expects the reader to be at the start of an object. When a name appears twice, the later value
   * overwrites the earlier one, and its mask bit stays cleared.
   */
  override fun fromJson(reader: JsonReader): Article {
    var contentId: String? = null
    var appContentId: String? = null
    var articleId: String? = null
    var source: String? = null
    var title: String? = null
    var summary: String? = null
    var author: String? = null
    var channel: String? = null
    var url: String? = null
    var text: String? = null
    var pid: String? = null
    var category: String? = null
    var type: String? = null
    var status: String? = null
    var subtype: String? = null
    var keyword: String? = null
    var copyFlag: String? = null
    var referId: String? = null
    var parentName: String? = null
    var org: String? = null
    var picture: String? = null
    var time: String? = null
    var magazineId: String? = null
    var updateTime: String? = null
    var appArticleType: String? = null
    var appChannelId: String? = null
    var appCategoryId: String? = null
    var channelObject: String? = null
    var cornerMark: String? = null
    var groupPicture: String? = null
    var uiType: String? = null
    var titleNoFont: String? = null
    var uid: String? = null
    var tabFrom: String? = null
    var impPosition: String? = null
    var sessionId: String? = null
    // A cleared bit marks a constructor parameter read from JSON; set bits use their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contentId = stringAdapter.fromJson(reader)
          // Bit n of mask0 is cleared by branch n. For example, an object holding only contentId
          // and title ends with mask0 = -1 and not 0x1 and not 0x10, which is 0xffffffee. That is
          // not zero, so construction takes the default-argument path.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          appContentId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          articleId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          source = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          summary = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          author = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          channel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          text = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          pid = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          category = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          status = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          subtype = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          keyword = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          copyFlag = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          referId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          parentName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          org = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          picture = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          time = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          magazineId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          updateTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          appArticleType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          appChannelId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          appCategoryId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          channelObject = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          cornerMark = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          groupPicture = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          // uiType is the only constructor parameter that rejects null. An explicit JSON null
          // throws here, naming uiType as both the property and the JSON name.
          uiType = uiTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uiType", "uiType", reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          titleNoFont = stringAdapter.fromJson(reader)
          // Bit 31 is the sign bit, so this literal already fits an Int without conversion. It is
          // the last of the 32 constructor bits.
          mask0 = mask0 and 0x7fffffff
        }
        // These four names are not constructor parameters, so no mask bit is cleared. A null value
        // throws, so each local stays null only when its name is absent.
        32 -> uid = uiTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        33 -> tabFrom = uiTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tabFrom", "tabFrom", reader)
        34 -> impPosition = uiTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("impPosition", "impPosition", reader)
        35 -> sessionId = uiTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 is 0 only when every branch from 0 to 31 ran at least once. Because branch 30 then ran
    // and rejected null, the uiType!! below cannot fail.
    val result: Article = if (mask0 == 0) {
      // Every constructor parameter was present, so the primary constructor is called directly.
      Article(contentId, appContentId, articleId, source, title, summary, author, channel, url,
          text, pid, category, type, status, subtype, keyword, copyFlag, referId, parentName, org,
          picture, time, magazineId, updateTime, appArticleType, appChannelId, appCategoryId,
          channelObject, cornerMark, groupPicture, uiType!!, titleNoFont)
    } else {
      // The field is read once into a local, so the null check and the call use the same value.
      val localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        // Looks up the constructor that takes the 32 Strings followed by an Int bit mask and
        // Util.DEFAULT_CONSTRUCTOR_MARKER, the form Kotlin emits for constructors with default
        // arguments. A set bit in that mask makes the matching parameter take its default instead
        // of the null passed for it.
        val constructor = Article::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
        // mask0 is passed unchanged. Parameters whose names were missing get Article's defaults,
        // while those present keep the value read, even a JSON null. The trailing null fills the
        // marker slot.
        constructor.newInstance(contentId, appContentId, articleId, source, title, summary, author,
            channel, url, text, pid, category, type, status, subtype, keyword, copyFlag, referId,
            parentName, org, picture, time, magazineId, updateTime, appArticleType, appChannelId,
            appCategoryId, channelObject, cornerMark, groupPicture, uiType, titleNoFont, mask0, null)
      } else {
        localConstructorRef.newInstance(contentId, appContentId, articleId, source, title, summary,
            author, channel, url, text, pid, category, type, status, subtype, keyword, copyFlag,
            referId, parentName, org, picture, time, magazineId, updateTime, appArticleType,
            appChannelId, appCategoryId, channelObject, cornerMark, groupPicture, uiType, titleNoFont,
            mask0, null)
      }
    }
    // When a name was absent, its local is null and the property keeps whatever value the
    // constructed Article gave it.
    result.uid = uid ?: result.uid
    result.tabFrom = tabFrom ?: result.tabFrom
    result.impPosition = impPosition ?: result.impPosition
    result.sessionId = sessionId ?: result.sessionId
    return result
  }

  /**
   * Names each property in the same order as options. nullable properties go through
   * stringAdapter, while uiType and the four post-construction properties go through
   * uiTypeAdapter. A null Article throws instead of producing JSON null, unless the adapter is
   * wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Article?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentId")
    stringAdapter.toJson(writer, value_.contentId)
    writer.name("appContentId")
    stringAdapter.toJson(writer, value_.appContentId)
    writer.name("articleId")
    stringAdapter.toJson(writer, value_.articleId)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("summary")
    stringAdapter.toJson(writer, value_.summary)
    writer.name("author")
    stringAdapter.toJson(writer, value_.author)
    writer.name("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("pid")
    stringAdapter.toJson(writer, value_.pid)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("subtype")
    stringAdapter.toJson(writer, value_.subtype)
    writer.name("keyword")
    stringAdapter.toJson(writer, value_.keyword)
    writer.name("copyFlag")
    stringAdapter.toJson(writer, value_.copyFlag)
    writer.name("referId")
    stringAdapter.toJson(writer, value_.referId)
    writer.name("parentName")
    stringAdapter.toJson(writer, value_.parentName)
    writer.name("org")
    stringAdapter.toJson(writer, value_.org)
    writer.name("picture")
    stringAdapter.toJson(writer, value_.picture)
    writer.name("time")
    stringAdapter.toJson(writer, value_.time)
    writer.name("magazineId")
    stringAdapter.toJson(writer, value_.magazineId)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("appArticleType")
    stringAdapter.toJson(writer, value_.appArticleType)
    writer.name("appChannelId")
    stringAdapter.toJson(writer, value_.appChannelId)
    writer.name("appCategoryId")
    stringAdapter.toJson(writer, value_.appCategoryId)
    writer.name("channelObject")
    stringAdapter.toJson(writer, value_.channelObject)
    writer.name("cornerMark")
    stringAdapter.toJson(writer, value_.cornerMark)
    writer.name("groupPicture")
    stringAdapter.toJson(writer, value_.groupPicture)
    writer.name("uiType")
    uiTypeAdapter.toJson(writer, value_.uiType)
    writer.name("titleNoFont")
    stringAdapter.toJson(writer, value_.titleNoFont)
    writer.name("uid")
    uiTypeAdapter.toJson(writer, value_.uid)
    writer.name("tabFrom")
    uiTypeAdapter.toJson(writer, value_.tabFrom)
    writer.name("impPosition")
    uiTypeAdapter.toJson(writer, value_.impPosition)
    writer.name("sessionId")
    uiTypeAdapter.toJson(writer, value_.sessionId)
    writer.endObject()
  }

  /**
   * The capacity 29 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 7 for "Article" and 1 for ')'.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Article").append(')')
  }
}
