/*
 * Converts AudioInfo to and from JSON objects through Moshi. fromJson matches each name against a
 * fixed table and stores the value in a local. A bitmask records which of the 26 constructor
 * parameters appeared. If all appeared, the object is built by a direct constructor call;
 * otherwise a cached reflective constructor lets the class supply defaults for the missing ones.
 * The list, ad and flag properties are then assigned only when their names were present, and
 * toJson writes all 42 names in table order using delegate adapters resolved once from the Moshi
 * instance.
 */
package com.zenmenix.android.component_fm.home.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every delegate adapter is looked up from the given Moshi once, when this adapter is built, and
 * is then reused by every fromJson and toJson call.
 */
class AudioInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AudioInfo>() {
  /**
   * A name's position in this table is the number selectName returns, so "id" is 0 and "index" is
   * 41. The when branches in fromJson depend on this order, and inserting a name shifts every
   * later branch. The first 26 names are the constructor parameters and map to mask bits 0 to 25.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "summary",
      "author", "source", "articles_id", "channel_id", "sourceChannelId", "category_id",
      "sourceCategoryId", "subject", "categoryUrl", "attr", "article_type", "webUrl", "picture",
      "aType", "feeDuration", "from_channel", "productCodeList", "fee_content_id", "audioStatus",
      "hasVoiceAudio", "hasAiAudio", "articleCreateTime", "articleUpdateTime", "bannerList",
      "subjectsList", "channelsList", "newsFm", "adBean", "isBanner", "isAd", "isTitle",
      "isChannel", "isSubject", "state", "percent", "tabFrom", "impPosition", "sessionId", "index")

  /**
   * Shared by every String field whose JSON value must not be null; the trailing name only labels
   * lookup errors and does not tie the adapter to the id field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * A primitive int adapter serves every Int field: the three constructor parameters and the later
   * state, percent and index properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "article_type")

  private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "productCodeList")

  /**
   * Kept apart from stringAdapter because articleUpdateTime is the only constructor parameter
   * whose JSON null is accepted; fromJson stores its result without a null check.
   */
  private val articleUpdateTimeAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "articleUpdateTime")

  /**
   * The element type is AudioInfo itself, so each banner entry is read by an AudioInfo adapter of
   * the same shape, to whatever depth the JSON nests.
   */
  private val bannerListAdapter: JsonAdapter<List<AudioInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AudioInfo::class.java), emptySet(),
      "bannerList")

  private val subjectsListAdapter: JsonAdapter<List<SubjectInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubjectInfo::class.java),
      emptySet(), "subjectsList")

  private val channelsListAdapter: JsonAdapter<List<ChannelInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChannelInfo::class.java),
      emptySet(), "channelsList")

  private val newsFmAdapter: JsonAdapter<List<ArticleInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleInfo::class.java),
      emptySet(), "newsFm")

  private val adBeanAdapter: JsonAdapter<AdInfo> = moshi.adapter(AdInfo::class.java,
      emptySet(), "adBean")

  /**
   * One Boolean adapter covers the five is-flags, which are set after construction rather than
   * passed to the constructor.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isBanner")

  /**
   * Holds the constructor that takes a defaults mask. It is looked up the first time an input
   * lacks a constructor field and is reused afterwards. Volatile makes a stored value visible to
   * other threads; two threads racing on the first lookup each store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AudioInfo>? = null

  /**
   * Reads one JSON object into a new AudioInfo. Unknown names are skipped. A JSON null throws for
   * every name except articleUpdateTime and the five list and object properties. A repeated name
   * overwrites the earlier value, so the last one wins.
   */
  override fun fromJson(reader: JsonReader): AudioInfo {
    var id: String? = null
    var title: String? = null
    var summary: String? = null
    var author: String? = null
    var source: String? = null
    var articles_id: String? = null
    var channel_id: String? = null
    var sourceChannelId: String? = null
    var category_id: String? = null
    var sourceCategoryId: String? = null
    var subject: String? = null
    var categoryUrl: String? = null
    var attr: String? = null
    // Int parameters start at 0 rather than null because the reflective constructor takes
    // primitive ints and cannot receive null. When the name is absent, its mask bit stays set and
    // the constructor ignores this 0 in favour of its own default.
    var article_type: Int? = 0
    var webUrl: String? = null
    var picture: String? = null
    var aType: Int? = 0
    var feeDuration: Int? = 0
    var from_channel: String? = null
    var productCodeList: List<String>? = null
    var fee_content_id: List<String>? = null
    var audioStatus: String? = null
    var hasVoiceAudio: String? = null
    var hasAiAudio: String? = null
    var articleCreateTime: String? = null
    var articleUpdateTime: String? = null
    var bannerList: List<AudioInfo>? = null
    // Each Set flag separates a JSON null, which must overwrite the property, from a missing name,
    // which must leave the constructed value alone; a null check on the list alone could not tell
    // these apart.
    var bannerListSet: Boolean = false
    var subjectsList: List<SubjectInfo>? = null
    var subjectsListSet: Boolean = false
    var channelsList: List<ChannelInfo>? = null
    var channelsListSet: Boolean = false
    var newsFm: List<ArticleInfo>? = null
    var newsFmSet: Boolean = false
    var adBean: AdInfo? = null
    var adBeanSet: Boolean = false
    // These use boxed nullable types so that no real value, not even false or 0, can be mistaken
    // for a value that was read from JSON.
    var isBanner: Boolean? = null
    var isAd: Boolean? = null
    var isTitle: Boolean? = null
    var isChannel: Boolean? = null
    var isSubject: Boolean? = null
    var state: Int? = null
    var percent: Int? = null
    var tabFrom: String? = null
    var impPosition: String? = null
    var sessionId: String? = null
    var index: Int? = null
    // A cleared bit marks a constructor parameter that was read from the JSON.
    var mask0 = -1
    // Consumes the opening brace; any other token here makes the reader throw, so a bare null or
    // array is rejected.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's position in options, or -1 when the name is not in the
      // table.
      when (reader.selectName(options)) {
        -1 -> {
          // The name and its value are both skipped, so unknown keys are ignored whatever their
          // value holds, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws a JsonDataException naming both the property and the JSON name. The
          // mask bit is cleared only after a successful read.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Each constant clears one bit, following the constructor's parameter order: 0xfffffffe
          // clears bit 0 for id, 0xfffffffd clears bit 1 for title, and so on up to 0xfdffffff for
          // bit 25. A repeated name clears an already cleared bit and changes nothing.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary",
              "summary", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          articles_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articles_id",
              "articles_id", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
              "channel_id", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          sourceChannelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "sourceChannelId", "sourceChannelId", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          category_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_id",
              "category_id", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          sourceCategoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "sourceCategoryId", "sourceCategoryId", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
              "subject", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          categoryUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryUrl",
              "categoryUrl", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          attr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attr", "attr", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          // article_type, aType and feeDuration are the only Int constructor parameters, at bits
          // 13, 16 and 17.
          article_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article_type",
              "article_type", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl", "webUrl",
              reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          picture = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture",
              "picture", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          aType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aType", "aType", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          feeDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeDuration",
              "feeDuration", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          from_channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from_channel",
              "from_channel", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          // productCodeList and fee_content_id share stringListAdapter. A JSON null for either
          // throws, unlike the five list and object properties further down.
          productCodeList = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "productCodeList", "productCodeList", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          fee_content_id = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fee_content_id", "fee_content_id", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          audioStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioStatus",
              "audioStatus", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          hasVoiceAudio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "hasVoiceAudio", "hasVoiceAudio", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          hasAiAudio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasAiAudio",
              "hasAiAudio", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          articleCreateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "articleCreateTime", "articleCreateTime", reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          // There is no elvis here, so a JSON null is kept as null and still clears bit 25. The
          // constructor therefore receives null rather than its default.
          articleUpdateTime = articleUpdateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          // These five properties are not constructor parameters and leave mask0 untouched; the
          // flag records that the name appeared even when its value was null.
          bannerList = bannerListAdapter.fromJson(reader)
          bannerListSet = true
        }
        27 -> {
          subjectsList = subjectsListAdapter.fromJson(reader)
          subjectsListSet = true
        }
        28 -> {
          channelsList = channelsListAdapter.fromJson(reader)
          channelsListSet = true
        }
        29 -> {
          newsFm = newsFmAdapter.fromJson(reader)
          newsFmSet = true
        }
        30 -> {
          adBean = adBeanAdapter.fromJson(reader)
          adBeanSet = true
        }
        31 -> {
          isBanner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBanner",
              "isBanner", reader)
        }
        32 -> {
          isAd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAd", "isAd",
              reader)
        }
        33 -> {
          isTitle = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTitle",
              "isTitle", reader)
        }
        34 -> {
          isChannel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChannel",
              "isChannel", reader)
        }
        35 -> {
          isSubject = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSubject",
              "isSubject", reader)
        }
        36 -> {
          // state, percent and index reuse the primitive int adapter, so a non-integral number
          // such as 1.5 is rejected here just as it is for article_type.
          state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
        }
        37 -> {
          percent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent", "percent",
              reader)
        }
        38 -> {
          tabFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tabFrom",
              "tabFrom", reader)
        }
        39 -> {
          impPosition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("impPosition",
              "impPosition", reader)
        }
        40 -> {
          sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
              "sessionId", reader)
        }
        41 -> {
          index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
        }
      }
    }
    // This runs only after hasNext reports no more names, so the whole object is read before
    // anything is constructed. A parse error therefore never yields a partly built AudioInfo.
    reader.endObject()
    val result: AudioInfo
    // 0xfc000000 has only bits 26 to 31 set, which is -1 with all 26 parameter bits cleared, so
    // this holds only when every constructor name appeared. The as casts in this branch cannot
    // fail, because a cleared bit means that local received a non-null value, or a possibly null
    // one for articleUpdateTime, which is not cast. For example, JSON with only id and title
    // leaves mask0 at 0xfffffffc and takes the reflective branch.
    if (mask0 == 0xfc000000.toInt()) {
      // All constructor parameters with Kotlin defaults are present.
      result = AudioInfo(
          id = id as String,
          title = title as String,
          summary = summary as String,
          author = author as String,
          source = source as String,
          articles_id = articles_id as String,
          channel_id = channel_id as String,
          sourceChannelId = sourceChannelId as String,
          category_id = category_id as String,
          sourceCategoryId = sourceCategoryId as String,
          subject = subject as String,
          categoryUrl = categoryUrl as String,
          attr = attr as String,
          article_type = article_type as Int,
          webUrl = webUrl as String,
          picture = picture as String,
          aType = aType as Int,
          feeDuration = feeDuration as Int,
          from_channel = from_channel as String,
          productCodeList = productCodeList as List<String>,
          fee_content_id = fee_content_id as List<String>,
          audioStatus = audioStatus as String,
          hasVoiceAudio = hasVoiceAudio as String,
          hasAiAudio = hasAiAudio as String,
          articleCreateTime = articleCreateTime as String,
          articleUpdateTime = articleUpdateTime
      )
    } else {
      // The parameter list is the 26 fields, then an int mask, then the marker type. It must match
      // AudioInfo's parameter types and order exactly, or getDeclaredConstructor throws
      // NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AudioInfo> = this.constructorRef ?:
          AudioInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              String::class.java, List::class.java, List::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes every local, including nulls and the 0 placeholders for absent names, followed by
      // mask0 and a null marker. For each bit still set, the constructor discards the passed value
      // and uses that parameter's default. For example, with only id missing, bit 0 stays set,
      // mask0 is 0xfc000001, and id gets its default while every other value comes from JSON.
      result = localConstructor.newInstance(
          id,
          title,
          summary,
          author,
          source,
          articles_id,
          channel_id,
          sourceChannelId,
          category_id,
          sourceCategoryId,
          subject,
          categoryUrl,
          attr,
          article_type,
          webUrl,
          picture,
          aType,
          feeDuration,
          from_channel,
          productCodeList,
          fee_content_id,
          audioStatus,
          hasVoiceAudio,
          hasAiAudio,
          articleCreateTime,
          articleUpdateTime,
          mask0,
          null
      )
    }
    // Assigned only when the name appeared, so an explicit JSON null overwrites whatever list the
    // constructor set, while an absent name keeps it.
    if (bannerListSet) {
      result.bannerList = bannerList
    }
    if (subjectsListSet) {
      result.subjectsList = subjectsList
    }
    if (channelsListSet) {
      result.channelsList = channelsList
    }
    if (newsFmSet) {
      result.newsFm = newsFm
    }
    if (adBeanSet) {
      result.adBean = adBean
    }
    // The elvis keeps the value the instance already holds when the name was absent; since these
    // reads reject JSON null, null here can only mean absent.
    result.isBanner = isBanner ?: result.isBanner
    result.isAd = isAd ?: result.isAd
    result.isTitle = isTitle ?: result.isTitle
    result.isChannel = isChannel ?: result.isChannel
    result.isSubject = isSubject ?: result.isSubject
    result.state = state ?: result.state
    result.percent = percent ?: result.percent
    result.tabFrom = tabFrom ?: result.tabFrom
    result.impPosition = impPosition ?: result.impPosition
    result.sessionId = sessionId ?: result.sessionId
    result.index = index ?: result.index
    return result
  }

  /**
   * Writes every property under the same names and in the same order as options, including the
   * post-construction properties.
   */
  override fun toJson(writer: JsonWriter, value_: AudioInfo?) {
    if (value_ == null) {
      // The message points callers to nullSafe(), which wraps an adapter so that a null value is
      // written as JSON null instead of reaching this method.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("summary")
    stringAdapter.toJson(writer, value_.summary)
    writer.name("author")
    stringAdapter.toJson(writer, value_.author)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("articles_id")
    stringAdapter.toJson(writer, value_.articles_id)
    writer.name("channel_id")
    stringAdapter.toJson(writer, value_.channel_id)
    writer.name("sourceChannelId")
    stringAdapter.toJson(writer, value_.sourceChannelId)
    writer.name("category_id")
    stringAdapter.toJson(writer, value_.category_id)
    writer.name("sourceCategoryId")
    stringAdapter.toJson(writer, value_.sourceCategoryId)
    writer.name("subject")
    stringAdapter.toJson(writer, value_.subject)
    writer.name("categoryUrl")
    stringAdapter.toJson(writer, value_.categoryUrl)
    writer.name("attr")
    stringAdapter.toJson(writer, value_.attr)
    writer.name("article_type")
    intAdapter.toJson(writer, value_.article_type)
    writer.name("webUrl")
    stringAdapter.toJson(writer, value_.webUrl)
    writer.name("picture")
    stringAdapter.toJson(writer, value_.picture)
    writer.name("aType")
    intAdapter.toJson(writer, value_.aType)
    writer.name("feeDuration")
    intAdapter.toJson(writer, value_.feeDuration)
    writer.name("from_channel")
    stringAdapter.toJson(writer, value_.from_channel)
    writer.name("productCodeList")
    stringListAdapter.toJson(writer, value_.productCodeList)
    writer.name("fee_content_id")
    stringListAdapter.toJson(writer, value_.fee_content_id)
    writer.name("audioStatus")
    stringAdapter.toJson(writer, value_.audioStatus)
    writer.name("hasVoiceAudio")
    stringAdapter.toJson(writer, value_.hasVoiceAudio)
    writer.name("hasAiAudio")
    stringAdapter.toJson(writer, value_.hasAiAudio)
    writer.name("articleCreateTime")
    stringAdapter.toJson(writer, value_.articleCreateTime)
    writer.name("articleUpdateTime")
    // Uses the same separate adapter as fromJson, and a null value is handed to that adapter
    // rather than checked here.
    articleUpdateTimeAdapter.toJson(writer, value_.articleUpdateTime)
    writer.name("bannerList")
    // Banners go through the AudioInfo list adapter, so each banner is written with all of its own
    // fields, nested lists included.
    bannerListAdapter.toJson(writer, value_.bannerList)
    writer.name("subjectsList")
    subjectsListAdapter.toJson(writer, value_.subjectsList)
    writer.name("channelsList")
    channelsListAdapter.toJson(writer, value_.channelsList)
    writer.name("newsFm")
    newsFmAdapter.toJson(writer, value_.newsFm)
    writer.name("adBean")
    adBeanAdapter.toJson(writer, value_.adBean)
    writer.name("isBanner")
    // The flags and tracking fields follow the five list and object properties, matching options
    // positions 31 to 41.
    booleanAdapter.toJson(writer, value_.isBanner)
    writer.name("isAd")
    booleanAdapter.toJson(writer, value_.isAd)
    writer.name("isTitle")
    booleanAdapter.toJson(writer, value_.isTitle)
    writer.name("isChannel")
    booleanAdapter.toJson(writer, value_.isChannel)
    writer.name("isSubject")
    booleanAdapter.toJson(writer, value_.isSubject)
    writer.name("state")
    intAdapter.toJson(writer, value_.state)
    writer.name("percent")
    intAdapter.toJson(writer, value_.percent)
    writer.name("tabFrom")
    stringAdapter.toJson(writer, value_.tabFrom)
    writer.name("impPosition")
    stringAdapter.toJson(writer, value_.impPosition)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.endObject()
  }

  /**
   * The capacity 31 is the exact length of the label: 21 characters for the prefix with its
   * opening parenthesis, 9 for AudioInfo and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AudioInfo").append(')') }
}
