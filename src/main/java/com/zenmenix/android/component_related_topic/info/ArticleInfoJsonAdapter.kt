/*
 * Converts ArticleInfo objects to and from JSON objects with Moshi, using one delegate JsonAdapter
 * per value type taken from the supplied Moshi instance. fromJson reads keys in any order into
 * local variables, matching each name by its position in options. Two bitmasks record which of the
 * first 46 keys, the constructor parameters, were present. If all of them were present it calls
 * the ArticleInfo constructor directly; otherwise it reflectively calls the defaults constructor
 * with the masks so Kotlin fills in the missing ones. In both paths the remaining 26 keys are then
 * set as properties on the new object, and toJson writes every property back out under the same
 * names in the same order.
 */
package com.zenmenix.android.component_related_topic.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Needs a Moshi instance that can supply adapters for String, Int, Audios, List<String> and
 * List<RelatedTopicCompanyPersonInfo>. Those adapters are looked up once, in the field
 * initialisers below, and every fromJson and toJson call on this instance reuses them.
 */
class ArticleInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleInfo>() {
  /**
   * Each name's position here is the index selectName returns in fromJson, so inserting, removing
   * or reordering a name changes which branch handles which key. For names 0 to 45 the index is
   * also the mask bit that is cleared, so those names must stay in the order of ArticleInfo's
   * constructor parameters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("aType", "app_id",
        "article_type", "audio_image_url", "audio_title", "audios", "author_name", "channel_name",
        "cms_audio_url", "comment_num", "fee_content_id", "from_channel", "group", "icon_tag", "id",
        "isFree", "need_login", "operate_title", "pics", "power", "product_code", "product_id",
        "report_url", "source_id", "summary", "tag_image", "time", "title", "top", "ui_type",
        "video_ad_web_url", "video_ad_web_url_play", "pic_num", "author_img", "audioIsCheckAuth",
        "audioStatus", "hasVoiceAudio", "name", "namePrefix", "info", "operCond", "induSmaPar",
        "orgDele", "regCapDesc", "orgEstDate", "dataCode", "web_url", "video_url", "audio_url",
        "tag_name", "category_id", "category_name", "page", "label", "local_channel_id", "isHttp",
        "is_video_ad", "category", "attr", "fee_duration", "tooltip", "channel_id", "img_url",
        "article_id", "otherList", "impPosition", "sessionId", "sourceSessionId", "ex1", "ex3",
        "index", "appChannel")

  /**
   * This non-null String adapter is reused for every string key that rejects null. The aType label
   * only names the lookup and does not tie the adapter to that key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "aType")

  /**
   * Its result is stored without a null check, so a JSON null for audios reaches ArticleInfo as
   * null.
   */
  private val audiosAdapter: JsonAdapter<Audios> = moshi.adapter(Audios::class.java, emptySet(),
      "audios")

  /**
   * Shared by fee_content_id and product_code. Both accept JSON null, and a null still clears
   * their mask bit, so an explicit null replaces the constructor default instead of keeping it.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "fee_content_id")

  /**
   * Non-null Int adapter used for fee_duration and index; a JSON null for either key throws
   * through Util.unexpectedNull.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "fee_duration")

  /**
   * Reads the otherList array; how each element is converted depends entirely on the adapter Moshi
   * supplies for RelatedTopicCompanyPersonInfo.
   */
  private val otherListAdapter: JsonAdapter<List<RelatedTopicCompanyPersonInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RelatedTopicCompanyPersonInfo::class.java), emptySet(), "otherList")

  /**
   * Nullable String adapter used for ex1, ex3 and appChannel, the string keys where a JSON null is
   * accepted and stored rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ex1")

  @Volatile
  private var constructorCache: Constructor<ArticleInfo>? = null

  /**
   * The capacity 33 equals the finished length: 21 characters for the prefix with its opening
   * parenthesis, 11 for ArticleInfo and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ArticleInfo").append(')') }

  /**
   * Expects the reader at the start of a JSON object and leaves it just past that object's end. A
   * non-null key holding JSON null fails through Util.unexpectedNull, a wrong token type fails
   * inside the delegate adapter, and a key that appears twice simply overwrites the earlier value,
   * since clearing a mask bit again changes nothing.
   */
  override fun fromJson(reader: JsonReader): ArticleInfo {
    var aType: String? = null
    // Bit i of mask0 stands for constructor parameter i for keys 0 to 31. All bits start set,
    // meaning absent, and reading a key clears its bit.
    var mask0 = -1
    // mask1 does the same for keys 32 to 45 in bits 0 to 13. Its upper 18 bits are never cleared,
    // so a complete read leaves it at -16384, not 0.
    var mask1 = -1
    var app_id: String? = null
    var article_type: String? = null
    var audio_image_url: String? = null
    var audio_title: String? = null
    var audios: Audios? = null
    var author_name: String? = null
    var channel_name: String? = null
    var cms_audio_url: String? = null
    var comment_num: String? = null
    var fee_content_id: List<String>? = null
    var from_channel: String? = null
    var group: String? = null
    var icon_tag: String? = null
    var id: String? = null
    var isFree: String? = null
    var need_login: String? = null
    var operate_title: String? = null
    var pics: String? = null
    var power: String? = null
    var product_code: List<String>? = null
    var product_id: String? = null
    var report_url: String? = null
    var source_id: String? = null
    var summary: String? = null
    var tag_image: String? = null
    var time: String? = null
    var title: String? = null
    var top: String? = null
    var ui_type: String? = null
    var video_ad_web_url: String? = null
    var video_ad_web_url_play: String? = null
    var pic_num: String? = null
    var author_img: String? = null
    var audioIsCheckAuth: String? = null
    var audioStatus: String? = null
    var hasVoiceAudio: String? = null
    var name: String? = null
    var namePrefix: String? = null
    var info: String? = null
    var operCond: String? = null
    var induSmaPar: String? = null
    var orgDele: String? = null
    var regCapDesc: String? = null
    var orgEstDate: String? = null
    var dataCode: String? = null
    var web_url: String? = null
    var video_url: String? = null
    var audio_url: String? = null
    var tag_name: String? = null
    var category_id: String? = null
    var category_name: String? = null
    var page: String? = null
    var label: String? = null
    var local_channel_id: String? = null
    var isHttp: String? = null
    var is_video_ad: String? = null
    var category: String? = null
    var attr: String? = null
    var fee_duration: Int? = null
    var tooltip: String? = null
    var channel_id: String? = null
    var img_url: String? = null
    var article_id: String? = null
    var otherList: List<RelatedTopicCompanyPersonInfo>? = null
    var impPosition: String? = null
    var sessionId: String? = null
    var sourceSessionId: String? = null
    var ex1: String? = null
    // A flag is needed because ex1 being null cannot tell a missing key from one present with JSON
    // null. Only a present key overwrites the property later.
    var ex1Set = false
    var ex3: String? = null
    var ex3Set = false
    var index: Int? = null
    var appChannel: String? = null
    var appChannelSet = false
    // Throws if the next token is not the start of an object, before any field is touched.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next name against the prepared options and returns its index, or
      // -1 for a name that is not listed.
      when (reader.selectName(options)) {
        0 -> {
          // The elvis turns a JSON null into the exception from Util.unexpectedNull, built from
          // the property name, the JSON name and the reader's current path.
          aType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aType", "aType",
              reader)
          // Clears bit 0. Each later branch clears the bit worth 2 to the power of its index; for
          // example, index 9 (comment_num) clears 512.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          app_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_id", "app_id",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          article_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article_type",
              "article_type", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          audio_image_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "audio_image_url", "audio_image_url", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          audio_title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio_title",
              "audio_title", reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          // No null check here: a null audios value still counts as supplied and clears bit 5.
          audios = audiosAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          author_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author_name",
              "author_name", reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          channel_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_name",
              "channel_name", reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          cms_audio_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "cms_audio_url", "cms_audio_url", reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          comment_num = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment_num",
              "comment_num", reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          // A JSON null is stored as is and clears bit 10, so the constructor receives null
          // instead of its default.
          fee_content_id = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          from_channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from_channel",
              "from_channel", reader)
          mask0 = mask0 and 2048.inv()
        }
        12 -> {
          group = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group", "group",
              reader)
          mask0 = mask0 and 4096.inv()
        }
        13 -> {
          icon_tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon_tag",
              "icon_tag", reader)
          mask0 = mask0 and 8192.inv()
        }
        14 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 16384.inv()
        }
        15 -> {
          isFree = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFree", "isFree",
              reader)
          mask0 = mask0 and (32768).inv()
        }
        16 -> {
          need_login = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("need_login",
              "need_login", reader)
          mask0 = mask0 and (65536).inv()
        }
        17 -> {
          operate_title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "operate_title", "operate_title", reader)
          mask0 = mask0 and (131072).inv()
        }
        18 -> {
          pics = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pics", "pics", reader)
          mask0 = mask0 and (262144).inv()
        }
        19 -> {
          power = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("power", "power",
              reader)
          mask0 = mask0 and (524288).inv()
        }
        20 -> {
          product_code = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1048576).inv()
        }
        21 -> {
          product_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product_id",
              "product_id", reader)
          mask0 = mask0 and (2097152).inv()
        }
        22 -> {
          report_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("report_url",
              "report_url", reader)
          mask0 = mask0 and (4194304).inv()
        }
        23 -> {
          source_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source_id",
              "source_id", reader)
          mask0 = mask0 and (8388608).inv()
        }
        24 -> {
          summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary",
              "summary", reader)
          mask0 = mask0 and (16777216).inv()
        }
        25 -> {
          tag_image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag_image",
              "tag_image", reader)
          mask0 = mask0 and (33554432).inv()
        }
        26 -> {
          time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
          mask0 = mask0 and (67108864).inv()
        }
        27 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and (134217728).inv()
        }
        28 -> {
          top = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("top", "top", reader)
          mask0 = mask0 and (268435456).inv()
        }
        29 -> {
          ui_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ui_type",
              "ui_type", reader)
          mask0 = mask0 and (536870912).inv()
        }
        30 -> {
          video_ad_web_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "video_ad_web_url", "video_ad_web_url", reader)
          mask0 = mask0 and (1073741824).inv()
        }
        31 -> {
          video_ad_web_url_play = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "video_ad_web_url_play", "video_ad_web_url_play", reader)
          // Index 31 is the sign bit. 0x7fffffff is its inverse, the same value as (1 shl
          // 31).inv(), so this clears only that bit.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          pic_num = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pic_num", "pic_num",
              reader)
          // From index 32 on, the bit goes into mask1 at position index minus 32. So pic_num
          // clears bit 0, and dataCode at index 45 clears bit 13, worth 8192.
          mask1 = mask1 and 1.inv()
        }
        33 -> {
          author_img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author_img",
              "author_img", reader)
          mask1 = mask1 and 2.inv()
        }
        34 -> {
          audioIsCheckAuth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "audioIsCheckAuth", "audioIsCheckAuth", reader)
          mask1 = mask1 and 4.inv()
        }
        35 -> {
          audioStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioStatus",
              "audioStatus", reader)
          mask1 = mask1 and 8.inv()
        }
        36 -> {
          hasVoiceAudio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "hasVoiceAudio", "hasVoiceAudio", reader)
          mask1 = mask1 and 16.inv()
        }
        37 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask1 = mask1 and 32.inv()
        }
        38 -> {
          namePrefix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("namePrefix",
              "namePrefix", reader)
          mask1 = mask1 and 64.inv()
        }
        39 -> {
          info = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)
          mask1 = mask1 and 128.inv()
        }
        40 -> {
          operCond = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operCond",
              "operCond", reader)
          mask1 = mask1 and 256.inv()
        }
        41 -> {
          induSmaPar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("induSmaPar",
              "induSmaPar", reader)
          mask1 = mask1 and 512.inv()
        }
        42 -> {
          orgDele = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgDele",
              "orgDele", reader)
          mask1 = mask1 and 1024.inv()
        }
        43 -> {
          regCapDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regCapDesc",
              "regCapDesc", reader)
          mask1 = mask1 and 2048.inv()
        }
        44 -> {
          orgEstDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgEstDate",
              "orgEstDate", reader)
          mask1 = mask1 and 4096.inv()
        }
        45 -> {
          dataCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataCode",
              "dataCode", reader)
          // After this, every constructor parameter has a bit; keys with higher indexes leave both
          // masks alone.
          mask1 = mask1 and 8192.inv()
        }
        // Keys 46 onward are not constructor parameters and change no mask. A present JSON null
        // throws, while an absent key leaves the local null, so later the property keeps the value
        // the constructor gave it.
        46 -> web_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("web_url",
            "web_url", reader)
        47 -> video_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video_url",
            "video_url", reader)
        48 -> audio_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio_url",
            "audio_url", reader)
        49 -> tag_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag_name",
            "tag_name", reader)
        50 -> category_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_id",
            "category_id", reader)
        51 -> category_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "category_name", "category_name", reader)
        52 -> page = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
            reader)
        53 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        54 -> local_channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "local_channel_id", "local_channel_id", reader)
        55 -> isHttp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHttp",
            "isHttp", reader)
        56 -> is_video_ad = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "is_video_ad", "is_video_ad", reader)
        57 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        58 -> attr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attr", "attr",
            reader)
        // fee_duration is held as Int? only so that null can mean the key was absent; a JSON null
        // that is actually present still throws.
        59 -> fee_duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee_duration",
            "fee_duration", reader)
        60 -> tooltip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tooltip",
            "tooltip", reader)
        61 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
            "channel_id", reader)
        62 -> img_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img_url",
            "img_url", reader)
        63 -> article_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article_id",
            "article_id", reader)
        // A present otherList must be non-null; a JSON null throws instead of clearing the
        // property.
        64 -> otherList = otherListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otherList",
            "otherList", reader)
        65 -> impPosition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "impPosition", "impPosition", reader)
        66 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
            "sessionId", reader)
        67 -> sourceSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "sourceSessionId", "sourceSessionId", reader)
        // The nullable adapter accepts JSON null, and ex1Set records that the key appeared so that
        // null can be applied to the property later.
        68 -> {
          ex1 = nullableStringAdapter.fromJson(reader)
          ex1Set = true
        }
        69 -> {
          ex3 = nullableStringAdapter.fromJson(reader)
          ex3Set = true
        }
        70 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
            reader)
        71 -> {
          appChannel = nullableStringAdapter.fromJson(reader)
          appChannelSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown name is dropped together with its whole value, nested arrays or objects
          // included, so extra keys do not make parsing fail.
          reader.skipValue()
        }
      }
    }
    // The loop stops only when no names remain, so this just consumes the closing brace.
    reader.endObject()
    // The direct path needs all 32 bits of mask0 cleared and exactly the 14 low bits of mask1
    // cleared; -16384 is 0xFFFFC000. Example: JSON lacking only title (index 27) leaves mask0 at
    // 134217728, so the reflective branch runs and Kotlin supplies title's default. Keys 46 to 71
    // play no part in this choice.
    return if (mask0 == 0 && mask1 == -16384) {
      // Every parameter with a default value was read, so call the constructor directly
      ArticleInfo(
        aType = aType as String,
        app_id = app_id as String,
        article_type = article_type as String,
        audio_image_url = audio_image_url as String,
        audio_title = audio_title as String,
        audios = audios,
        author_name = author_name as String,
        channel_name = channel_name as String,
        cms_audio_url = cms_audio_url as String,
        comment_num = comment_num as String,
        fee_content_id = fee_content_id,
        from_channel = from_channel as String,
        group = group as String,
        icon_tag = icon_tag as String,
        id = id as String,
        isFree = isFree as String,
        need_login = need_login as String,
        operate_title = operate_title as String,
        pics = pics as String,
        power = power as String,
        product_code = product_code,
        product_id = product_id as String,
        report_url = report_url as String,
        source_id = source_id as String,
        summary = summary as String,
        tag_image = tag_image as String,
        time = time as String,
        title = title as String,
        top = top as String,
        ui_type = ui_type as String,
        video_ad_web_url = video_ad_web_url as String,
        video_ad_web_url_play = video_ad_web_url_play as String,
        pic_num = pic_num as String,
        author_img = author_img as String,
        audioIsCheckAuth = audioIsCheckAuth as String,
        audioStatus = audioStatus as String,
        hasVoiceAudio = hasVoiceAudio as String,
        name = name as String,
        namePrefix = namePrefix as String,
        info = info as String,
        operCond = operCond as String,
        induSmaPar = induSmaPar as String,
        orgDele = orgDele as String,
        regCapDesc = regCapDesc as String,
        orgEstDate = orgEstDate as String,
        dataCode = dataCode as String
      ).apply {
        // Reaching this branch means every constructor key was read, and each non-null one was
        // checked as it was read, so the as String casts above cannot fail. Each elvis here falls
        // back to the property's current value, so a key missing from the JSON keeps whatever
        // ArticleInfo initialised it to.
        this.web_url = web_url ?: this.web_url
        this.video_url = video_url ?: this.video_url
        this.audio_url = audio_url ?: this.audio_url
        this.tag_name = tag_name ?: this.tag_name
        this.category_id = category_id ?: this.category_id
        this.category_name = category_name ?: this.category_name
        this.page = page ?: this.page
        this.label = label ?: this.label
        this.local_channel_id = local_channel_id ?: this.local_channel_id
        this.isHttp = isHttp ?: this.isHttp
        this.is_video_ad = is_video_ad ?: this.is_video_ad
        this.category = category ?: this.category
        this.attr = attr ?: this.attr
        this.fee_duration = fee_duration ?: this.fee_duration
        this.tooltip = tooltip ?: this.tooltip
        this.channel_id = channel_id ?: this.channel_id
        this.img_url = img_url ?: this.img_url
        this.article_id = article_id ?: this.article_id
        // The parsed list is copied into a new MutableList before it is assigned, so the property
        // never holds the instance the adapter returned.
        this.otherList = otherList?.toMutableList() ?: this.otherList
        this.impPosition = impPosition ?: this.impPosition
        this.sessionId = sessionId ?: this.sessionId
        this.sourceSessionId = sourceSessionId ?: this.sourceSessionId
        // Unlike the elvis lines, this assigns even when ex1 is null, because the key was present;
        // when the key was absent the property is left as it is.
        if (ex1Set) {
          this.ex1 = ex1
        }
        if (ex3Set) {
          this.ex3 = ex3
        }
        this.index = index ?: this.index
        if (appChannelSet) {
          this.appChannel = appChannel
        }
      }
    } else {
      // Reflectively invoke the synthetic defaults constructor, then initialize remaining properties.
      val localConstructor: Constructor<ArticleInfo> = this.constructorCache ?:
          ArticleInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, Audios::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              List::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, List::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The parameter types must be the 46 constructor types in order, then two primitive ints
        // for the masks and the DefaultConstructorMarker. If ArticleInfo's constructor changes
        // without this list changing, getDeclaredConstructor throws NoSuchMethodException. The
        // lookup only happens while the cache is null, and its result is stored here.
        this.constructorCache = it }
      // Locals for absent keys are still null here. In the Kotlin defaults constructor, a set mask
      // bit makes it ignore that argument and use the declared default. The last null fills the
      // marker slot. Example: JSON with every key but pic_num leaves mask1 at -16383, and bit 0
      // selects pic_num's default. An exception thrown inside the constructor arrives wrapped by
      // reflection.
      localConstructor.newInstance(
          aType,
          app_id,
          article_type,
          audio_image_url,
          audio_title,
          audios,
          author_name,
          channel_name,
          cms_audio_url,
          comment_num,
          fee_content_id,
          from_channel,
          group,
          icon_tag,
          id,
          isFree,
          need_login,
          operate_title,
          pics,
          power,
          product_code,
          product_id,
          report_url,
          source_id,
          summary,
          tag_image,
          time,
          title,
          top,
          ui_type,
          video_ad_web_url,
          video_ad_web_url_play,
          pic_num,
          author_img,
          audioIsCheckAuth,
          audioStatus,
          hasVoiceAudio,
          name,
          namePrefix,
          info,
          operCond,
          induSmaPar,
          orgDele,
          regCapDesc,
          orgEstDate,
          dataCode,
          mask0,
          mask1,
          null
      ).also { it.web_url = web_url ?: it.web_url
          // This repeats the direct branch's step on the reflectively built object: keys 46 to 71
          // are applied after construction, and absent ones keep the values the constructor set.
          it.video_url = video_url ?: it.video_url
          it.audio_url = audio_url ?: it.audio_url
          it.tag_name = tag_name ?: it.tag_name
          it.category_id = category_id ?: it.category_id
          it.category_name = category_name ?: it.category_name
          it.page = page ?: it.page
          it.label = label ?: it.label
          it.local_channel_id = local_channel_id ?: it.local_channel_id
          it.isHttp = isHttp ?: it.isHttp
          it.is_video_ad = is_video_ad ?: it.is_video_ad
          it.category = category ?: it.category
          it.attr = attr ?: it.attr
          it.fee_duration = fee_duration ?: it.fee_duration
          it.tooltip = tooltip ?: it.tooltip
          it.channel_id = channel_id ?: it.channel_id
          it.img_url = img_url ?: it.img_url
          it.article_id = article_id ?: it.article_id
          it.otherList = otherList?.toMutableList() ?: it.otherList
          it.impPosition = impPosition ?: it.impPosition
          it.sessionId = sessionId ?: it.sessionId
          it.sourceSessionId = sourceSessionId ?: it.sourceSessionId
          // Here too the flags decide: an explicit JSON null clears ex1, ex3 or appChannel, while
          // a missing key leaves the value from the constructor.
          if (ex1Set) {
            it.ex1 = ex1
          }
          if (ex3Set) {
            it.ex3 = ex3
          }
          it.index = index ?: it.index
          if (appChannelSet) {
            it.appChannel = appChannel
          }
        }
    }
  }

  /**
   * Writes the properties as name and value pairs in the same order as options, so fromJson
   * recognises every name written. Whether a name whose value is null appears in the output is
   * decided by the writer's own null setting.
   */
  override fun toJson(writer: JsonWriter, value_: ArticleInfo?) {
    if (value_ == null) {
      // Fails before beginObject, so nothing is written for a null input.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aType")
    // The first 46 names are the constructor parameters; each value is read straight from its
    // property with the same adapter fromJson uses for that key.
    stringAdapter.toJson(writer, value_.aType)
    writer.name("app_id")
    stringAdapter.toJson(writer, value_.app_id)
    writer.name("article_type")
    stringAdapter.toJson(writer, value_.article_type)
    writer.name("audio_image_url")
    stringAdapter.toJson(writer, value_.audio_image_url)
    writer.name("audio_title")
    stringAdapter.toJson(writer, value_.audio_title)
    writer.name("audios")
    audiosAdapter.toJson(writer, value_.audios)
    writer.name("author_name")
    stringAdapter.toJson(writer, value_.author_name)
    writer.name("channel_name")
    stringAdapter.toJson(writer, value_.channel_name)
    writer.name("cms_audio_url")
    stringAdapter.toJson(writer, value_.cms_audio_url)
    writer.name("comment_num")
    stringAdapter.toJson(writer, value_.comment_num)
    writer.name("fee_content_id")
    nullableListOfStringAdapter.toJson(writer, value_.fee_content_id)
    writer.name("from_channel")
    stringAdapter.toJson(writer, value_.from_channel)
    writer.name("group")
    stringAdapter.toJson(writer, value_.group)
    writer.name("icon_tag")
    stringAdapter.toJson(writer, value_.icon_tag)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("isFree")
    stringAdapter.toJson(writer, value_.isFree)
    writer.name("need_login")
    stringAdapter.toJson(writer, value_.need_login)
    writer.name("operate_title")
    stringAdapter.toJson(writer, value_.operate_title)
    writer.name("pics")
    stringAdapter.toJson(writer, value_.pics)
    writer.name("power")
    stringAdapter.toJson(writer, value_.power)
    writer.name("product_code")
    nullableListOfStringAdapter.toJson(writer, value_.product_code)
    writer.name("product_id")
    stringAdapter.toJson(writer, value_.product_id)
    writer.name("report_url")
    stringAdapter.toJson(writer, value_.report_url)
    writer.name("source_id")
    stringAdapter.toJson(writer, value_.source_id)
    writer.name("summary")
    stringAdapter.toJson(writer, value_.summary)
    writer.name("tag_image")
    stringAdapter.toJson(writer, value_.tag_image)
    writer.name("time")
    stringAdapter.toJson(writer, value_.time)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("top")
    stringAdapter.toJson(writer, value_.top)
    writer.name("ui_type")
    stringAdapter.toJson(writer, value_.ui_type)
    writer.name("video_ad_web_url")
    stringAdapter.toJson(writer, value_.video_ad_web_url)
    writer.name("video_ad_web_url_play")
    stringAdapter.toJson(writer, value_.video_ad_web_url_play)
    writer.name("pic_num")
    stringAdapter.toJson(writer, value_.pic_num)
    writer.name("author_img")
    stringAdapter.toJson(writer, value_.author_img)
    writer.name("audioIsCheckAuth")
    stringAdapter.toJson(writer, value_.audioIsCheckAuth)
    writer.name("audioStatus")
    stringAdapter.toJson(writer, value_.audioStatus)
    writer.name("hasVoiceAudio")
    stringAdapter.toJson(writer, value_.hasVoiceAudio)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("namePrefix")
    stringAdapter.toJson(writer, value_.namePrefix)
    writer.name("info")
    stringAdapter.toJson(writer, value_.info)
    writer.name("operCond")
    stringAdapter.toJson(writer, value_.operCond)
    writer.name("induSmaPar")
    stringAdapter.toJson(writer, value_.induSmaPar)
    writer.name("orgDele")
    stringAdapter.toJson(writer, value_.orgDele)
    writer.name("regCapDesc")
    stringAdapter.toJson(writer, value_.regCapDesc)
    writer.name("orgEstDate")
    stringAdapter.toJson(writer, value_.orgEstDate)
    writer.name("dataCode")
    stringAdapter.toJson(writer, value_.dataCode)
    writer.name("web_url")
    // From here on the properties that fromJson sets after construction are written, each with the
    // adapter that reads it.
    stringAdapter.toJson(writer, value_.web_url)
    writer.name("video_url")
    stringAdapter.toJson(writer, value_.video_url)
    writer.name("audio_url")
    stringAdapter.toJson(writer, value_.audio_url)
    writer.name("tag_name")
    stringAdapter.toJson(writer, value_.tag_name)
    writer.name("category_id")
    stringAdapter.toJson(writer, value_.category_id)
    writer.name("category_name")
    stringAdapter.toJson(writer, value_.category_name)
    writer.name("page")
    stringAdapter.toJson(writer, value_.page)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("local_channel_id")
    stringAdapter.toJson(writer, value_.local_channel_id)
    writer.name("isHttp")
    stringAdapter.toJson(writer, value_.isHttp)
    writer.name("is_video_ad")
    stringAdapter.toJson(writer, value_.is_video_ad)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("attr")
    stringAdapter.toJson(writer, value_.attr)
    writer.name("fee_duration")
    // Written with the non-null Int adapter, matching fromJson, which rejects null for this key.
    intAdapter.toJson(writer, value_.fee_duration)
    writer.name("tooltip")
    stringAdapter.toJson(writer, value_.tooltip)
    writer.name("channel_id")
    stringAdapter.toJson(writer, value_.channel_id)
    writer.name("img_url")
    stringAdapter.toJson(writer, value_.img_url)
    writer.name("article_id")
    stringAdapter.toJson(writer, value_.article_id)
    writer.name("otherList")
    // The list goes through the same adapter that parses it, so element conversion matches in both
    // directions.
    otherListAdapter.toJson(writer, value_.otherList)
    writer.name("impPosition")
    stringAdapter.toJson(writer, value_.impPosition)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("sourceSessionId")
    stringAdapter.toJson(writer, value_.sourceSessionId)
    writer.name("ex1")
    // ex1, ex3 and appChannel use the nullable String adapter, so a null property is passed to the
    // writer as a JSON null rather than failing.
    nullableStringAdapter.toJson(writer, value_.ex1)
    writer.name("ex3")
    nullableStringAdapter.toJson(writer, value_.ex3)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("appChannel")
    nullableStringAdapter.toJson(writer, value_.appChannel)
    writer.endObject()
  }
}
