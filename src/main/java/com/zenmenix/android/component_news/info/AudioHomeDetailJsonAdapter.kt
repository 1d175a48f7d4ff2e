/*
 * Converts JSON objects to AudioHomeDetail instances and back for Moshi, matching each key against
 * a fixed name table and passing each value to a per-type adapter obtained once from the Moshi
 * instance at construction. Reading collects values into local nullable variables, then copies
 * them onto a newly constructed AudioHomeDetail, so absent keys keep whatever its no-argument
 * constructor sets. The first 32 keys reject an explicit JSON null, while the last six accept null
 * and are copied only when their key appeared. Writing emits all 38 keys in table order, whatever
 * their values.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

class AudioHomeDetailJsonAdapter(moshi: Moshi) : JsonAdapter<AudioHomeDetail>() {
  /**
   * Names are matched by position: selectName returns the index of the key in this list, and the
   * when branches in fromJson rely on those indices. Inserting or reordering a name here shifts
   * every later branch, so the change must be mirrored there and in toJson.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "url",
      "picture", "audio", "total", "author", "jsonurl", "subject", "timestamp", "fromChannelName",
      "attr", "isLink", "article_type", "subjectId", "playState", "audios", "productidlist",
      "aType", "fee_duration", "channel_id", "category_id", "summary", "isFree", "need_login",
      "name", "pic_url", "big_pic_url", "lastUpdated", "isListened", "listenPercent",
      "productCodeList", "fee_content_id", "trial_audio", "articles_id", "tagText", "tagColor")

  /**
   * The third argument is the field name Moshi reports in errors. This one String adapter is
   * shared by every non-nullable string key, and fromJson does the null check for them.
   */
  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  @JvmField
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")
  @JvmField
  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isLink")
  @JvmField
  val audioPathAdapter: JsonAdapter<AudioPath> = moshi.adapter(AudioPath::class.java,
      emptySet(), "audios")
  /**
   * Used only for lastUpdated, which is read and written as a JSON number held in a Long.
   */
  @JvmField
  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "lastUpdated")
  @JvmField
  val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "productCodeList")
  /**
   * A second String adapter, used for trial_audio, articles_id, tagText and tagColor. Unlike the
   * callers of stringAdapter, those branches store a JSON null as it is instead of throwing.
   */
  @JvmField
  val trialAudioAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "trial_audio")


  /**
   * Reads exactly one JSON object, starting with the reader positioned at its opening brace. For
   * {"id":"a","trial_audio":null,"x":1}, id becomes "a", trial_audio is set to null, "x" is
   * skipped, and every other property keeps the constructor default.
   */
  override fun fromJson(reader: JsonReader): AudioHomeDetail {
    reader.beginObject()
    // One flag per optional key. Each starts nonzero and is set to 0 only when its key is read,
    // and the only later test is against 0, so the particular bit patterns carry no other meaning
    // here.
    var productCodeListDefaultConstructorMask: Int = 0b110_0_000000_000000
    var fee_content_idDefaultConstructorMask: Int = 0b101_0_000000_000000
    var trial_audioDefaultConstructorMask: Int = 0b011_0_000000_000000
    var articles_idDefaultConstructorMask: Int = 0b001_0_000000_000000
    var tagTextDefaultConstructorMask: Int = 0b010_0_000000_000000
    var tagColorDefaultConstructorMask: Int = 0b010_0_000000_000000

    // Null in these locals means the key was not seen, since the matching branches below throw
    // rather than store a JSON null.
    var id: String? = null
    var type: Int? = null
    var title: String? = null
    var url: String? = null
    var picture: String? = null
    var audio: String? = null
    var total: Int? = null
    var author: String? = null
    var jsonurl: String? = null
    var subject: String? = null
    var timestamp: String? = null
    var fromChannelName: String? = null
    var attr: Int? = null
    var isLink: Boolean? = null
    var article_type: Int? = null
    var subjectId: String? = null
    var playState: Int? = null
    var audios: AudioPath? = null
    var productidlist: String? = null
    var aType: Int? = null
    var fee_duration: Int? = null
    var channel_id: String? = null
    var category_id: String? = null
    var summary: String? = null
    var isFree: Int? = null
    var need_login: Int? = null
    var name: String? = null
    var pic_url: String? = null
    var big_pic_url: String? = null
    var lastUpdated: Long? = null
    var isListened: Boolean? = null
    var listenPercent: Int? = null
    var productCodeList: List<String>? = null
    var fee_content_id: List<String>? = null
    var trial_audio: String? = null
    var articles_id: String? = null
    var tagText: String? = null
    var tagColor: String? = null

    // A key that appears twice is read twice and the later value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // On a miss, selectName leaves the name unconsumed, so it must be skipped before the
          // value. skipValue also discards a nested object or array whole.
          reader.skipName()
          reader.skipValue()
        }
        // unexpectedNull builds Moshi's JsonDataException naming the property, the JSON key and
        // the reader path. The same pattern guards indices 0 to 31.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> type = intAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        3 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        4 -> picture = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("picture", "picture", reader)
        5 -> audio = stringAdapter.fromJson(reader) ?: throw unexpectedNull("audio", "audio", reader)
        6 -> total = intAdapter.fromJson(reader) ?: throw unexpectedNull("total", "total", reader)
        7 -> author = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("author", "author", reader)
        8 -> jsonurl = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("jsonurl", "jsonurl", reader)
        9 -> subject = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("subject", "subject", reader)
        10 -> timestamp = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("timestamp", "timestamp", reader)
        11 -> fromChannelName = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("fromChannelName", "fromChannelName", reader)
        12 -> attr = intAdapter.fromJson(reader) ?: throw unexpectedNull("attr", "attr", reader)
        13 -> isLink = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("isLink", "isLink", reader)
        14 -> article_type = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("article_type", "article_type", reader)
        15 -> subjectId = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("subjectId", "subjectId", reader)
        16 -> playState = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("playState", "playState", reader)
        // The nested object is parsed by the AudioPath adapter, and a null there is rejected like
        // the scalar fields.
        17 -> audios = audioPathAdapter.fromJson(reader)
            ?: throw unexpectedNull("audios", "audios", reader)
        18 -> productidlist = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("productidlist", "productidlist", reader)
        19 -> aType = intAdapter.fromJson(reader) ?: throw unexpectedNull("aType", "aType", reader)
        20 -> fee_duration = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("fee_duration", "fee_duration", reader)
        21 -> channel_id = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("channel_id", "channel_id", reader)
        22 -> category_id = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("category_id", "category_id", reader)
        23 -> summary = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("summary", "summary", reader)
        24 -> isFree = intAdapter.fromJson(reader) ?: throw unexpectedNull("isFree", "isFree", reader)
        25 -> need_login = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("need_login", "need_login", reader)
        26 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        27 -> pic_url = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("pic_url", "pic_url", reader)
        28 -> big_pic_url =
            stringAdapter.fromJson(reader) ?: throw unexpectedNull("big_pic_url", "big_pic_url", reader)
        29 -> lastUpdated = longAdapter.fromJson(reader)
            ?: throw unexpectedNull("lastUpdated", "lastUpdated", reader)
        30 -> isListened = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("isListened", "isListened", reader)
        31 -> listenPercent = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("listenPercent", "listenPercent", reader)
        // Null is accepted here. Clearing the mask records that the key was present even when its
        // value is null, which the null-check pattern above cannot express.
        32 -> {
          productCodeList = stringListAdapter.fromJson(reader)
          productCodeListDefaultConstructorMask = 0
        }
        33 -> {
          fee_content_id = stringListAdapter.fromJson(reader)
          fee_content_idDefaultConstructorMask = 0
        }
        34 -> {
          trial_audio = trialAudioAdapter.fromJson(reader)
          trial_audioDefaultConstructorMask = 0
        }
        // articles_id, tagText and tagColor reuse trialAudioAdapter because they are also read as
        // nullable strings.
        35 -> {
          articles_id = trialAudioAdapter.fromJson(reader)
          articles_idDefaultConstructorMask = 0
        }
        36 -> {
          tagText = trialAudioAdapter.fromJson(reader)
          tagTextDefaultConstructorMask = 0
        }
        37 -> {
          tagColor = trialAudioAdapter.fromJson(reader)
          tagColorDefaultConstructorMask = 0
        }
      }
    }
    // Consumes the closing brace, so the reader is positioned for whatever follows, such as the
    // next array element.
    reader.endObject()

    // Construction happens after parsing so that the initial values of AudioHomeDetail serve as
    // defaults. Each `?: this.x` reassigns the existing value when the key was absent.
    return AudioHomeDetail().apply {
      this.id = id ?: this.id
      this.type = type ?: this.type
      this.title = title ?: this.title
      this.url = url ?: this.url
      this.picture = picture ?: this.picture
      this.audio = audio ?: this.audio
      this.total = total ?: this.total
      this.author = author ?: this.author
      this.jsonurl = jsonurl ?: this.jsonurl
      this.subject = subject ?: this.subject
      this.timestamp = timestamp ?: this.timestamp
      this.fromChannelName = fromChannelName ?: this.fromChannelName
      this.attr = attr ?: this.attr
      this.isLink = isLink ?: this.isLink
      this.article_type = article_type ?: this.article_type
      this.subjectId = subjectId ?: this.subjectId
      this.playState = playState ?: this.playState
      this.audios = audios ?: this.audios
      this.productidlist = productidlist ?: this.productidlist
      this.aType = aType ?: this.aType
      this.fee_duration = fee_duration ?: this.fee_duration
      this.channel_id = channel_id ?: this.channel_id
      this.category_id = category_id ?: this.category_id
      this.summary = summary ?: this.summary
      this.isFree = isFree ?: this.isFree
      this.need_login = need_login ?: this.need_login
      this.name = name ?: this.name
      this.pic_url = pic_url ?: this.pic_url
      this.big_pic_url = big_pic_url ?: this.big_pic_url
      this.lastUpdated = lastUpdated ?: this.lastUpdated
      this.isListened = isListened ?: this.isListened
      this.listenPercent = listenPercent ?: this.listenPercent
      // A plain elvis would not work for these six, because a JSON null must overwrite the
      // default. The mask tells "absent" apart from "present but null".
      if (productCodeListDefaultConstructorMask == 0) {
        this.productCodeList = productCodeList
      }
      if (fee_content_idDefaultConstructorMask == 0) {
        this.fee_content_id = fee_content_id
      }
      if (trial_audioDefaultConstructorMask == 0) {
        this.trial_audio = trial_audio
      }
      if (articles_idDefaultConstructorMask == 0) {
        this.articles_id = articles_id
      }
      if (tagTextDefaultConstructorMask == 0) {
        this.tagText = tagText
      }
      if (tagColorDefaultConstructorMask == 0) {
        this.tagColor = tagColor
      }
    }
  }

  /**
   * Writes all 38 properties in the same key order as options, regardless of their values, so
   * output from this method always contains every key that fromJson recognizes.
   */
  override fun toJson(writer: JsonWriter, value_: AudioHomeDetail?) {
    // A null AudioHomeDetail is refused outright. Callers that need to write JSON null should use
    // the adapter returned by nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("picture")
    stringAdapter.toJson(writer, value_.picture)
    writer.name("audio")
    stringAdapter.toJson(writer, value_.audio)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("author")
    stringAdapter.toJson(writer, value_.author)
    writer.name("jsonurl")
    stringAdapter.toJson(writer, value_.jsonurl)
    writer.name("subject")
    stringAdapter.toJson(writer, value_.subject)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.name("fromChannelName")
    stringAdapter.toJson(writer, value_.fromChannelName)
    writer.name("attr")
    intAdapter.toJson(writer, value_.attr)
    writer.name("isLink")
    booleanAdapter.toJson(writer, value_.isLink)
    writer.name("article_type")
    intAdapter.toJson(writer, value_.article_type)
    writer.name("subjectId")
    stringAdapter.toJson(writer, value_.subjectId)
    writer.name("playState")
    intAdapter.toJson(writer, value_.playState)
    writer.name("audios")
    audioPathAdapter.toJson(writer, value_.audios)
    writer.name("productidlist")
    stringAdapter.toJson(writer, value_.productidlist)
    writer.name("aType")
    intAdapter.toJson(writer, value_.aType)
    writer.name("fee_duration")
    intAdapter.toJson(writer, value_.fee_duration)
    writer.name("channel_id")
    stringAdapter.toJson(writer, value_.channel_id)
    writer.name("category_id")
    stringAdapter.toJson(writer, value_.category_id)
    writer.name("summary")
    stringAdapter.toJson(writer, value_.summary)
    writer.name("isFree")
    intAdapter.toJson(writer, value_.isFree)
    writer.name("need_login")
    intAdapter.toJson(writer, value_.need_login)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("pic_url")
    stringAdapter.toJson(writer, value_.pic_url)
    writer.name("big_pic_url")
    stringAdapter.toJson(writer, value_.big_pic_url)
    writer.name("lastUpdated")
    longAdapter.toJson(writer, value_.lastUpdated)
    writer.name("isListened")
    booleanAdapter.toJson(writer, value_.isListened)
    writer.name("listenPercent")
    intAdapter.toJson(writer, value_.listenPercent)
    writer.name("productCodeList")
    // The list goes to the adapter built from Types.newParameterizedType(List, String), which
    // writes it as a JSON array of strings.
    stringListAdapter.toJson(writer, value_.productCodeList)
    writer.name("fee_content_id")
    stringListAdapter.toJson(writer, value_.fee_content_id)
    writer.name("trial_audio")
    // Reading these four back through fromJson restores whatever was written, including null,
    // since their branches do not check for null.
    trialAudioAdapter.toJson(writer, value_.trial_audio)
    writer.name("articles_id")
    trialAudioAdapter.toJson(writer, value_.articles_id)
    writer.name("tagText")
    trialAudioAdapter.toJson(writer, value_.tagText)
    writer.name("tagColor")
    trialAudioAdapter.toJson(writer, value_.tagColor)
    writer.endObject()
  }

  /**
   * Gives a fixed label that shows up when the adapter is printed, for example in logs or error
   * messages.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "AudioHomeDetail" + ")"
  }
}
