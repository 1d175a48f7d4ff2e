/*
 * Reads and writes a DataNewsInfo as a JSON object with 33 named keys, using one shared Moshi
 * adapter per value type. fromJson matches each key to a slot in the options table, reads its
 * value into a local, and clears one bit of a mask for every constructor parameter it fills. It
 * then picks a construction path: the primary constructor when every defaulted parameter was read,
 * or the cached defaults-aware constructor when any is missing. sessionId and articleType are not
 * constructor parameters, so they are set on the built object afterwards. toJson writes the same
 * keys in the same order.
 */
package com.zenmenix.android.component_data.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each instance keeps its own adapters and cached constructor, so building one adapter per Moshi
 * instance and reusing it avoids repeated lookups.
 */
class DataNewsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DataNewsInfo>() {
  /**
   * The value is looked up lazily on the first decode that lacks a field. Volatile makes a stored
   * reference visible to other threads. Concurrent first calls may each look it up and store it,
   * which only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DataNewsInfo>? = null

  /**
   * The position of each name is the number returned by selectName and matched in fromJson's
   * branches. For indexes 0 to 30 it is also the mask bit and the constructor parameter position.
   * Reordering or inserting a name means renumbering all three.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "summary", "date",
      "url", "ts", "time", "id", "appId", "sourceId", "onlineNewsCode", "isToday", "audioStatus",
      "audioIsCheckAuth", "pic", "top", "tag", "labels", "relatedNewsUrl", "relatedNewsTitle",
      "lineCount", "isSpread", "flag", "androidId", "proportion", "intro", "articleId",
      "tagColor", "pubTime", "dataInsert", "type", "sessionId", "articleType")

  /**
   * The same String adapter serves every non-null string field. Null checks happen at each call
   * site in fromJson, not inside the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isToday")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "audioStatus")

  /**
   * The parameterized List<Label> type asks Moshi for a list adapter that delegates each element
   * to the Label adapter.
   */
  private val labelsAdapter: JsonAdapter<List<Label>> = moshi.adapter(Types.newParameterizedType(List::class.java, Label::class.java), emptySet(),
      "labels")

  /**
   * This is the same String lookup as stringAdapter. The Kotlin type lets tagColor and sessionId
   * keep a JSON null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tagColor")

  private val calvaVioInfoAdapter: JsonAdapter<CalvaVioInfo> =
      moshi.adapter(CalvaVioInfo::class.java, emptySet(), "dataInsert")

  /**
   * Any non-nullable field given a JSON null throws through Util.unexpectedNull, which names the
   * field and the reader's path. If a key appears twice, the later value wins, and clearing its
   * bit again has no effect.
   */
  override fun fromJson(reader: JsonReader): DataNewsInfo {
    var title: String? = null
    var text: String? = null
    var summary: String? = null
    var date: String? = null
    var url: String? = null
    // Primitive locals start at zero. When a bit stays set, the defaults constructor uses the
    // declared default instead of this value.
    var ts: Long = 0L
    var time: String? = null
    var id: String? = null
    var appId: String? = null
    var sourceId: String? = null
    var onlineNewsCode: String? = null
    var isToday: Boolean = false
    var audioStatus: Int = 0
    var audioIsCheckAuth: Int = 0
    var pic: String? = null
    var top: Boolean = false
    var tag: String? = null
    var labels: List<Label>? = null
    var relatedNewsUrl: String? = null
    var relatedNewsTitle: String? = null
    var lineCount: Int = 0
    var isSpread: Boolean = false
    var flag: String? = null
    var androidId: String? = null
    var proportion: String? = null
    var intro: String? = null
    var articleId: String? = null
    var tagColor: String? = null
    var pubTime: Long = 0L
    var dataInsert: CalvaVioInfo? = null
    var type: Int = 0
    var sessionId: String? = null
    // This flag separates an explicit "sessionId": null, which is applied, from an absent key,
    // which leaves the object's own value.
    var sessionId_set: Boolean = false
    // This is nullable so that "never read" can be told apart from a read value. Only a value that
    // was read overrides the object's articleType.
    var articleType: Int? = null
    // One bit per constructor parameter that has a default; a cleared bit means the value was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a known name in options, or -1 for any name that is not
      // listed.
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          // Clearing bit n marks parameter n as supplied. For example, if only title is read,
          // mask0 goes from -1 (all bits set) to -2.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
              reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary",
              "summary", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
              reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          ts = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ts", "ts", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
              reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
              reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          sourceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceId",
              "sourceId", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          onlineNewsCode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("onlineNewsCode", "onlineNewsCode", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          isToday = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isToday",
              "isToday", reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          audioStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioStatus",
              "audioStatus", reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          audioIsCheckAuth = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("audioIsCheckAuth", "audioIsCheckAuth", reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          pic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pic", "pic", reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          top = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("top", "top",
              reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          // No null check is made here, so a JSON null passes through and labels stays null.
          labels = labelsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          relatedNewsUrl = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("relatedNewsUrl", "relatedNewsUrl", reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          relatedNewsTitle = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("relatedNewsTitle", "relatedNewsTitle", reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          lineCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineCount",
              "lineCount", reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          isSpread = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSpread",
              "isSpread", reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          flag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flag", "flag",
              reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          androidId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("androidId",
              "androidId", reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          proportion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proportion",
              "proportion", reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          intro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro", "intro",
              reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          articleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleId",
              "articleId", reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          tagColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          pubTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pubTime",
              "pubTime", reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          // A null dataInsert is accepted as is, like labels and tagColor.
          dataInsert = calvaVioInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          sessionId_set = true
        }
        // Index 32 clears no mask bit because articleType is not a constructor parameter. It is
        // applied in the apply block below.
        32 -> articleType = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("articleType", "articleType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped, so unknown keys, including nested objects, do
          // not break decoding.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: DataNewsInfo
    // Bits 0 to 30 belong to the 31 defaulted parameters. If all of them were read, only bit 31 of
    // the initial -1 remains, which is Int.MIN_VALUE (0x80000000). The casts below rely on this:
    // each non-null field was read and checked before it gets here.
    if (mask0 == Int.MIN_VALUE) {
      // Every defaulted parameter was read, so the primary constructor can be called directly.
      result = DataNewsInfo(
          title = title as String,
          text = text as String,
          summary = summary as String,
          date = date as String,
          url = url as String,
          ts = ts,
          time = time as String,
          id = id as String,
          appId = appId as String,
          sourceId = sourceId as String,
          onlineNewsCode = onlineNewsCode as String,
          isToday = isToday,
          audioStatus = audioStatus,
          audioIsCheckAuth = audioIsCheckAuth,
          pic = pic as String,
          top = top,
          tag = tag as String,
          labels = labels,
          relatedNewsUrl = relatedNewsUrl as String,
          relatedNewsTitle = relatedNewsTitle as String,
          lineCount = lineCount,
          isSpread = isSpread,
          flag = flag as String,
          androidId = androidId as String,
          proportion = proportion as String,
          intro = intro as String,
          articleId = articleId as String,
          tagColor = tagColor,
          pubTime = pubTime,
          dataInsert = dataInsert,
          type = type
      )
    } else {
      // Otherwise go through the synthetic defaults constructor so missing values get their defaults.
      val localConstructor: Constructor<DataNewsInfo> = this.constructorRef
          ?: DataNewsInfo::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Long::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
              String::class.java, List::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Long::class.javaPrimitiveType, CalvaVioInfo::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow the parameter types listed in getDeclaredConstructor exactly. The
      // mask comes after the 31 values: each bit still set makes Kotlin substitute that
      // parameter's default. For example, a JSON object missing only "tag" leaves bit 16 set, so
      // tag takes its declared default.
      result = localConstructor.newInstance(
          title,
          text,
          summary,
          date,
          url,
          ts,
          time,
          id,
          appId,
          sourceId,
          onlineNewsCode,
          isToday,
          audioStatus,
          audioIsCheckAuth,
          pic,
          top,
          tag,
          labels,
          relatedNewsUrl,
          relatedNewsTitle,
          lineCount,
          isSpread,
          flag,
          androidId,
          proportion,
          intro,
          articleId,
          tagColor,
          pubTime,
          dataInsert,
          type,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
    // Both post-construction assignments run on either path, so the result is the same whichever
    // constructor was used.
    return result.apply {
      if (sessionId_set) {
        this.sessionId = sessionId
      }
      // When articleType was absent, the property keeps whatever value the constructor gave it.
      this.articleType = articleType ?: this.articleType
    }
  }

  /**
   * Non-null values only. Callers that may pass null must wrap the adapter with nullSafe(), as the
   * message says.
   */
  override fun toJson(writer: JsonWriter, value: DataNewsInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, including sessionId and
    // articleType. Output from this method therefore supplies every constructor key when read
    // back.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("summary")
    stringAdapter.toJson(writer, value.summary)
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("ts")
    longAdapter.toJson(writer, value.ts)
    writer.name("time")
    stringAdapter.toJson(writer, value.time)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("appId")
    stringAdapter.toJson(writer, value.appId)
    writer.name("sourceId")
    stringAdapter.toJson(writer, value.sourceId)
    writer.name("onlineNewsCode")
    stringAdapter.toJson(writer, value.onlineNewsCode)
    writer.name("isToday")
    booleanAdapter.toJson(writer, value.isToday)
    writer.name("audioStatus")
    intAdapter.toJson(writer, value.audioStatus)
    writer.name("audioIsCheckAuth")
    intAdapter.toJson(writer, value.audioIsCheckAuth)
    writer.name("pic")
    stringAdapter.toJson(writer, value.pic)
    writer.name("top")
    booleanAdapter.toJson(writer, value.top)
    writer.name("tag")
    stringAdapter.toJson(writer, value.tag)
    writer.name("labels")
    labelsAdapter.toJson(writer, value.labels)
    writer.name("relatedNewsUrl")
    stringAdapter.toJson(writer, value.relatedNewsUrl)
    writer.name("relatedNewsTitle")
    stringAdapter.toJson(writer, value.relatedNewsTitle)
    writer.name("lineCount")
    intAdapter.toJson(writer, value.lineCount)
    writer.name("isSpread")
    booleanAdapter.toJson(writer, value.isSpread)
    writer.name("flag")
    stringAdapter.toJson(writer, value.flag)
    writer.name("androidId")
    stringAdapter.toJson(writer, value.androidId)
    writer.name("proportion")
    stringAdapter.toJson(writer, value.proportion)
    writer.name("intro")
    stringAdapter.toJson(writer, value.intro)
    writer.name("articleId")
    stringAdapter.toJson(writer, value.articleId)
    writer.name("tagColor")
    // tagColor may be null. Whether a null value and its name appear in the output depends on the
    // writer's null-serialization setting.
    nullableStringAdapter.toJson(writer, value.tagColor)
    writer.name("pubTime")
    longAdapter.toJson(writer, value.pubTime)
    writer.name("dataInsert")
    calvaVioInfoAdapter.toJson(writer, value.dataInsert)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.name("sessionId")
    // sessionId is written even though it is not a constructor parameter, so decoding the output
    // sets sessionId_set and restores it.
    nullableStringAdapter.toJson(writer, value.sessionId)
    writer.name("articleType")
    intAdapter.toJson(writer, value.articleType)
    writer.endObject()
  }

  /**
   * The capacity of 34 equals the result's length: 21 characters for "GeneratedJsonAdapter(", 12
   * for "DataNewsInfo" and 1 for ")".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DataNewsInfo").append(')')
    }
}
