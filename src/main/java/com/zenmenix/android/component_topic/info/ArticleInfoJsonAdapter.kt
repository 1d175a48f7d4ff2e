/*
 * Converts ArticleInfo to and from JSON objects with Moshi, using the 71 key names in options.
 * fromJson reads each known key into a local through one of six shared child adapters. It rejects
 * a JSON null for every key except audios, fee_content_id, product_code, adBean, ex1 and ex3, and
 * it skips unknown keys. The first 46 keys feed the ArticleInfo constructor: the constructor is
 * called directly when all 46 are present, and otherwise a cached defaults constructor is called
 * reflectively with bitmasks that mark the absent ones. The other 25 keys are then assigned to
 * mutable properties of the built object, and toJson writes all 71 keys back in the same order.
 */
package com.zenmenix.android.component_topic.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * One instance resolves its child adapters from the given Moshi once, at construction, and reuses
 * them for every read and write. The reflective constructor is the only state it fills in later.
 */
class ArticleInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleInfo>() {

    /**
     * The position of each name here is the number that selectName returns, and fromJson's when
     * branches depend on it. Inserting, removing or reordering a name shifts every later branch.
     * The first 46 names must also stay in ArticleInfo's constructor parameter order, because the
     * mask bits and the reflective argument list follow that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("aType", "app_id", "article_type", "audio_image_url",
            "audio_title", "audios", "author_name", "channel_name", "cms_audio_url",
            "comment_num", "fee_content_id", "from_channel", "group", "icon_tag", "id",
            "isFree", "need_login", "operate_title", "pics", "power", "product_code",
            "product_id", "report_url", "source_id", "summary", "tag_image", "time",
            "title", "top", "ui_type", "video_ad_web_url", "video_ad_web_url_play",
            "pic_num", "author_img", "audioIsCheckAuth", "audioStatus", "hasVoiceAudio",
            "name", "namePrefix", "info", "operCond", "induSmaPar", "orgDele", "regCapDesc",
            "orgEstDate", "dataCode", "web_url", "video_url", "audio_url", "tag_name",
            "category_id", "category_name", "page", "label", "local_channel_id", "isHttp",
            "is_video_ad", "category", "attr", "fee_duration", "tooltip", "channel_id",
            "img_url", "article_id", "adBean", "impPosition", "sessionId", "sourceSessionId",
            "ex1", "ex3", "index")

    /**
     * One non-null String adapter serves every required string key, whether it is a constructor
     * parameter or a later property. The last argument only names a property for Moshi's
     * diagnostics, so its value does not limit where the adapter is used.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "aType")

    /**
     * Used only for the nullable audios key, so a null it returns is stored as-is rather than
     * rejected.
     */
    private val audiosAdapter: JsonAdapter<Audios> = moshi.adapter(Audios::class.java, emptySet(), "audios")

    /**
     * Reads and writes a JSON array as List<String?>, so single elements may be null. The same
     * adapter serves both fee_content_id and product_code.
     */
    private val listOfStringAdapter: JsonAdapter<List<String?>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "fee_content_id")

    /**
     * Shared by fee_duration and index. On read, a null result is turned into an unexpectedNull
     * failure by the caller.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fee_duration")

    /**
     * Serves the nullable adBean property. A null result is kept and, through adBeanSet, still
     * overwrites the object's own value.
     */
    private val adInfoAdapter: JsonAdapter<AdInfo> = moshi.adapter(AdInfo::class.java, emptySet(), "adBean")

    /**
     * Only ex1 and ex3 use this nullable String adapter, which lets an explicit JSON null reach
     * the result instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ex1")

    // Cached defaults constructor, resolved on first use
    @Volatile
    private var constructorRef: Constructor<ArticleInfo>? = null

    /**
     * Reads one JSON object in a single pass. Each recognised value lands in a local, and the
     * object is built only after endObject. A key that appears twice keeps its last value, because
     * each branch simply reassigns its local. A required key that is present but null fails at
     * once with the JSON path. A required key that is absent does not fail here; it is left to the
     * constructor defaults or to the property's own initial value.
     */
    override fun fromJson(reader: JsonReader): ArticleInfo {
        // Each local stays null until its key is read. For constructor parameters, null plus a set
        // mask bit means absent; for the later properties, null means keep the object's own value.
        var aType: String? = null
        var app_id: String? = null
        var article_type: String? = null
        var audio_image_url: String? = null
        var audio_title: String? = null
        var audios: Audios? = null
        var author_name: String? = null
        var channel_name: String? = null
        var cms_audio_url: String? = null
        var comment_num: String? = null
        var fee_content_id: List<String?>? = null
        var from_channel: String? = null
        var group: String? = null
        var icon_tag: String? = null
        var id: String? = null
        var isFree: String? = null
        var need_login: String? = null
        var operate_title: String? = null
        var pics: String? = null
        var power: String? = null
        var product_code: List<String?>? = null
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
        var adBean: AdInfo? = null
        // adBean, ex1 and ex3 may legitimately be null, so null cannot signal absence for them.
        // These flags record whether the key appeared at all, which lets an explicit null
        // overwrite the property while a missing key leaves it untouched.
        var adBeanSet: Boolean = false
        var impPosition: String? = null
        var sessionId: String? = null
        var sourceSessionId: String? = null
        var ex1: String? = null
        var ex1Set: Boolean = false
        var ex3: String? = null
        var ex3Set: Boolean = false
        var index: Int? = null
        // A set bit means use the constructor default for that parameter. Bits 0 to 31 of mask0
        // cover parameters 0 to 31, and bits 0 to 13 of mask1 cover parameters 32 to 45. Each
        // value read clears its bit, so the masks end up marking exactly the absent parameters.
        var mask0 = -1
        var mask1 = -1
        // Fails if the next token is not an object start. It must be matched by endObject after
        // the loop, before any construction.
        reader.beginObject()
        modify@while (reader.hasNext()) {
            // Returns the index of the name in options, or -1 for a name it does not know. For -1
            // both the name and its whole value, nested or not, are skipped, so unknown keys are
            // ignored rather than rejected.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    aType = stringAdapter.fromJson(reader)
                    // For example, {"aType": null} throws here, naming both the property and the
                    // JSON key, before any later key is looked at.
                    if (aType == null) throw Util.unexpectedNull("aType", "aType", reader)
                    // Clears bit 0: -1 and (1).inv() gives -2. Every other constructor key uses
                    // the next power of two, so each parameter owns exactly one bit.
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    app_id = stringAdapter.fromJson(reader)
                    if (app_id == null) throw Util.unexpectedNull("app_id", "app_id", reader)
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    article_type = stringAdapter.fromJson(reader)
                    if (article_type == null) throw Util.unexpectedNull("article_type", "article_type", reader)
                    mask0 = mask0 and (4).inv()
                }
                3 -> {
                    audio_image_url = stringAdapter.fromJson(reader)
                    if (audio_image_url == null) throw Util.unexpectedNull("audio_image_url", "audio_image_url", reader)
                    mask0 = mask0 and (8).inv()
                }
                4 -> {
                    audio_title = stringAdapter.fromJson(reader)
                    if (audio_title == null) throw Util.unexpectedNull("audio_title", "audio_title", reader)
                    mask0 = mask0 and (16).inv()
                }
                5 -> {
                    audios = audiosAdapter.fromJson(reader)
                    // There is no null check for audios. The bit is cleared even when the value is
                    // null, so an explicit null replaces the constructor default instead of
                    // falling back to it.
                    mask0 = mask0 and (32).inv()
                }
                6 -> {
                    author_name = stringAdapter.fromJson(reader)
                    if (author_name == null) throw Util.unexpectedNull("author_name", "author_name", reader)
                    mask0 = mask0 and (64).inv()
                }
                7 -> {
                    channel_name = stringAdapter.fromJson(reader)
                    if (channel_name == null) throw Util.unexpectedNull("channel_name", "channel_name", reader)
                    mask0 = mask0 and (128).inv()
                }
                8 -> {
                    cms_audio_url = stringAdapter.fromJson(reader)
                    if (cms_audio_url == null) throw Util.unexpectedNull("cms_audio_url", "cms_audio_url", reader)
                    mask0 = mask0 and (256).inv()
                }
                9 -> {
                    comment_num = stringAdapter.fromJson(reader)
                    if (comment_num == null) throw Util.unexpectedNull("comment_num", "comment_num", reader)
                    mask0 = mask0 and (512).inv()
                }
                10 -> {
                    // As with audios, a null list counts as present. Only a missing key leaves bit
                    // 10 set so the default applies.
                    fee_content_id = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1024).inv()
                }
                11 -> {
                    from_channel = stringAdapter.fromJson(reader)
                    if (from_channel == null) throw Util.unexpectedNull("from_channel", "from_channel", reader)
                    mask0 = mask0 and (2048).inv()
                }
                12 -> {
                    group = stringAdapter.fromJson(reader)
                    if (group == null) throw Util.unexpectedNull("group", "group", reader)
                    mask0 = mask0 and (4096).inv()
                }
                13 -> {
                    icon_tag = stringAdapter.fromJson(reader)
                    if (icon_tag == null) throw Util.unexpectedNull("icon_tag", "icon_tag", reader)
                    mask0 = mask0 and (8192).inv()
                }
                14 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (16384).inv()
                }
                15 -> {
                    isFree = stringAdapter.fromJson(reader)
                    if (isFree == null) throw Util.unexpectedNull("isFree", "isFree", reader)
                    mask0 = mask0 and (32768).inv()
                }
                16 -> {
                    need_login = stringAdapter.fromJson(reader)
                    if (need_login == null) throw Util.unexpectedNull("need_login", "need_login", reader)
                    mask0 = mask0 and (65536).inv()
                }
                17 -> {
                    operate_title = stringAdapter.fromJson(reader)
                    if (operate_title == null) throw Util.unexpectedNull("operate_title", "operate_title", reader)
                    mask0 = mask0 and (131072).inv()
                }
                18 -> {
                    pics = stringAdapter.fromJson(reader)
                    if (pics == null) throw Util.unexpectedNull("pics", "pics", reader)
                    mask0 = mask0 and (262144).inv()
                }
                19 -> {
                    power = stringAdapter.fromJson(reader)
                    if (power == null) throw Util.unexpectedNull("power", "power", reader)
                    mask0 = mask0 and (524288).inv()
                }
                20 -> {
                    product_code = listOfStringAdapter.fromJson(reader)
                    // Bit 20 belongs to product_code, which shares the nullable list handling of
                    // fee_content_id.
                    mask0 = mask0 and (1048576).inv()
                }
                21 -> {
                    product_id = stringAdapter.fromJson(reader)
                    if (product_id == null) throw Util.unexpectedNull("product_id", "product_id", reader)
                    mask0 = mask0 and (2097152).inv()
                }
                22 -> {
                    report_url = stringAdapter.fromJson(reader)
                    if (report_url == null) throw Util.unexpectedNull("report_url", "report_url", reader)
                    mask0 = mask0 and (4194304).inv()
                }
                23 -> {
                    source_id = stringAdapter.fromJson(reader)
                    if (source_id == null) throw Util.unexpectedNull("source_id", "source_id", reader)
                    mask0 = mask0 and (8388608).inv()
                }
                24 -> {
                    summary = stringAdapter.fromJson(reader)
                    if (summary == null) throw Util.unexpectedNull("summary", "summary", reader)
                    mask0 = mask0 and (16777216).inv()
                }
                25 -> {
                    tag_image = stringAdapter.fromJson(reader)
                    if (tag_image == null) throw Util.unexpectedNull("tag_image", "tag_image", reader)
                    mask0 = mask0 and (33554432).inv()
                }
                26 -> {
                    time = stringAdapter.fromJson(reader)
                    if (time == null) throw Util.unexpectedNull("time", "time", reader)
                    mask0 = mask0 and (67108864).inv()
                }
                27 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and (134217728).inv()
                }
                28 -> {
                    top = stringAdapter.fromJson(reader)
                    if (top == null) throw Util.unexpectedNull("top", "top", reader)
                    mask0 = mask0 and (268435456).inv()
                }
                29 -> {
                    ui_type = stringAdapter.fromJson(reader)
                    if (ui_type == null) throw Util.unexpectedNull("ui_type", "ui_type", reader)
                    mask0 = mask0 and (536870912).inv()
                }
                30 -> {
                    video_ad_web_url = stringAdapter.fromJson(reader)
                    if (video_ad_web_url == null) throw Util.unexpectedNull("video_ad_web_url", "video_ad_web_url", reader)
                    mask0 = mask0 and (1073741824).inv()
                }
                31 -> {
                    video_ad_web_url_play = stringAdapter.fromJson(reader)
                    if (video_ad_web_url_play == null) throw Util.unexpectedNull("video_ad_web_url_play", "video_ad_web_url_play", reader)
                    // Bit 31 is the sign bit. The literal -2147483648 does not fit Int as written,
                    // so it is converted with toInt() to Int.MIN_VALUE, and its inverse 0x7FFFFFFF
                    // clears only that bit.
                    mask0 = mask0 and (-2147483648).toInt().inv()
                }
                32 -> {
                    pic_num = stringAdapter.fromJson(reader)
                    if (pic_num == null) throw Util.unexpectedNull("pic_num", "pic_num", reader)
                    // Parameter 32 starts the second mask at bit 0, so index n among the
                    // constructor keys maps to bit n - 32 of mask1.
                    mask1 = mask1 and (1).inv()
                }
                33 -> {
                    author_img = stringAdapter.fromJson(reader)
                    if (author_img == null) throw Util.unexpectedNull("author_img", "author_img", reader)
                    mask1 = mask1 and (2).inv()
                }
                34 -> {
                    audioIsCheckAuth = stringAdapter.fromJson(reader)
                    if (audioIsCheckAuth == null) throw Util.unexpectedNull("audioIsCheckAuth", "audioIsCheckAuth", reader)
                    mask1 = mask1 and (4).inv()
                }
                35 -> {
                    audioStatus = stringAdapter.fromJson(reader)
                    if (audioStatus == null) throw Util.unexpectedNull("audioStatus", "audioStatus", reader)
                    mask1 = mask1 and (8).inv()
                }
                36 -> {
                    hasVoiceAudio = stringAdapter.fromJson(reader)
                    if (hasVoiceAudio == null) throw Util.unexpectedNull("hasVoiceAudio", "hasVoiceAudio", reader)
                    mask1 = mask1 and (16).inv()
                }
                37 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                    mask1 = mask1 and (32).inv()
                }
                38 -> {
                    namePrefix = stringAdapter.fromJson(reader)
                    if (namePrefix == null) throw Util.unexpectedNull("namePrefix", "namePrefix", reader)
                    mask1 = mask1 and (64).inv()
                }
                39 -> {
                    info = stringAdapter.fromJson(reader)
                    if (info == null) throw Util.unexpectedNull("info", "info", reader)
                    mask1 = mask1 and (128).inv()
                }
                40 -> {
                    operCond = stringAdapter.fromJson(reader)
                    if (operCond == null) throw Util.unexpectedNull("operCond", "operCond", reader)
                    mask1 = mask1 and (256).inv()
                }
                41 -> {
                    induSmaPar = stringAdapter.fromJson(reader)
                    if (induSmaPar == null) throw Util.unexpectedNull("induSmaPar", "induSmaPar", reader)
                    mask1 = mask1 and (512).inv()
                }
                42 -> {
                    orgDele = stringAdapter.fromJson(reader)
                    if (orgDele == null) throw Util.unexpectedNull("orgDele", "orgDele", reader)
                    mask1 = mask1 and (1024).inv()
                }
                43 -> {
                    regCapDesc = stringAdapter.fromJson(reader)
                    if (regCapDesc == null) throw Util.unexpectedNull("regCapDesc", "regCapDesc", reader)
                    mask1 = mask1 and (2048).inv()
                }
                44 -> {
                    orgEstDate = stringAdapter.fromJson(reader)
                    if (orgEstDate == null) throw Util.unexpectedNull("orgEstDate", "orgEstDate", reader)
                    mask1 = mask1 and (4096).inv()
                }
                45 -> {
                    dataCode = stringAdapter.fromJson(reader)
                    if (dataCode == null) throw Util.unexpectedNull("dataCode", "dataCode", reader)
                    // dataCode is the last constructor parameter, at index 45, and its bit is 13
                    // of mask1. With bits 0 to 13 all cleared, mask1 becomes -1 and not 0x3FFF,
                    // which is -16384, the value the direct-construction check expects.
                    mask1 = mask1 and (8192).inv()
                }
                // From index 46 on, the keys are not constructor parameters, so no mask bit is
                // touched. These values are copied onto the finished object after it is built.
                46 -> {
                    web_url = stringAdapter.fromJson(reader)
                    if (web_url == null) throw Util.unexpectedNull("web_url", "web_url", reader)
                }
                47 -> {
                    video_url = stringAdapter.fromJson(reader)
                    if (video_url == null) throw Util.unexpectedNull("video_url", "video_url", reader)
                }
                48 -> {
                    audio_url = stringAdapter.fromJson(reader)
                    if (audio_url == null) throw Util.unexpectedNull("audio_url", "audio_url", reader)
                }
                49 -> {
                    tag_name = stringAdapter.fromJson(reader)
                    if (tag_name == null) throw Util.unexpectedNull("tag_name", "tag_name", reader)
                }
                50 -> {
                    category_id = stringAdapter.fromJson(reader)
                    if (category_id == null) throw Util.unexpectedNull("category_id", "category_id", reader)
                }
                51 -> {
                    category_name = stringAdapter.fromJson(reader)
                    if (category_name == null) throw Util.unexpectedNull("category_name", "category_name", reader)
                }
                52 -> {
                    page = stringAdapter.fromJson(reader)
                    if (page == null) throw Util.unexpectedNull("page", "page", reader)
                }
                53 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) throw Util.unexpectedNull("label", "label", reader)
                }
                54 -> {
                    local_channel_id = stringAdapter.fromJson(reader)
                    if (local_channel_id == null) throw Util.unexpectedNull("local_channel_id", "local_channel_id", reader)
                }
                55 -> {
                    isHttp = stringAdapter.fromJson(reader)
                    if (isHttp == null) throw Util.unexpectedNull("isHttp", "isHttp", reader)
                }
                56 -> {
                    is_video_ad = stringAdapter.fromJson(reader)
                    if (is_video_ad == null) throw Util.unexpectedNull("is_video_ad", "is_video_ad", reader)
                }
                57 -> {
                    category = stringAdapter.fromJson(reader)
                    if (category == null) throw Util.unexpectedNull("category", "category", reader)
                }
                58 -> {
                    attr = stringAdapter.fromJson(reader)
                    if (attr == null) throw Util.unexpectedNull("attr", "attr", reader)
                }
                59 -> {
                    // fee_duration goes through the Int adapter. A JSON null fails here, while a
                    // non-numeric value fails inside the adapter itself.
                    fee_duration = intAdapter.fromJson(reader)
                    if (fee_duration == null) throw Util.unexpectedNull("fee_duration", "fee_duration", reader)
                }
                60 -> {
                    tooltip = stringAdapter.fromJson(reader)
                    if (tooltip == null) throw Util.unexpectedNull("tooltip", "tooltip", reader)
                }
                61 -> {
                    channel_id = stringAdapter.fromJson(reader)
                    if (channel_id == null) throw Util.unexpectedNull("channel_id", "channel_id", reader)
                }
                62 -> {
                    img_url = stringAdapter.fromJson(reader)
                    if (img_url == null) throw Util.unexpectedNull("img_url", "img_url", reader)
                }
                63 -> {
                    article_id = stringAdapter.fromJson(reader)
                    if (article_id == null) throw Util.unexpectedNull("article_id", "article_id", reader)
                }
                64 -> {
                    adBean = adInfoAdapter.fromJson(reader)
                    // The flag is set even when the value read is null, so an explicit "adBean":
                    // null clears the property on the result.
                    adBeanSet = true
                }
                65 -> {
                    impPosition = stringAdapter.fromJson(reader)
                    if (impPosition == null) throw Util.unexpectedNull("impPosition", "impPosition", reader)
                }
                66 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    if (sessionId == null) throw Util.unexpectedNull("sessionId", "sessionId", reader)
                }
                67 -> {
                    sourceSessionId = stringAdapter.fromJson(reader)
                    if (sourceSessionId == null) throw Util.unexpectedNull("sourceSessionId", "sourceSessionId", reader)
                }
                68 -> {
                    // A null from this adapter is accepted. ex1Set alone decides whether the
                    // result's ex1 is overwritten.
                    ex1 = nullableStringAdapter.fromJson(reader)
                    ex1Set = true
                }
                69 -> {
                    ex3 = nullableStringAdapter.fromJson(reader)
                    ex3Set = true
                }
                70 -> {
                    // index shares intAdapter with fee_duration and is likewise rejected when
                    // null.
                    index = intAdapter.fromJson(reader)
                    if (index == null) throw Util.unexpectedNull("index", "index", reader)
                }
            }
        }
        // Consumes the closing brace. The object is built only after this, so a malformed tail
        // fails before any construction.
        reader.endObject()
        val result =
            if (mask0 == 0 && mask1 == -16384) {
                // Every required local was either read and null-checked or the masks would not
                // have matched, so the !! assertions cannot fire on this path. The nullable
                // audios, fee_content_id and product_code are passed unchanged.
                ArticleInfo(
                    aType = aType!!,
                    app_id = app_id!!,
                    article_type = article_type!!,
                    audio_image_url = audio_image_url!!,
                    audio_title = audio_title!!,
                    audios = audios,
                    author_name = author_name!!,
                    channel_name = channel_name!!,
                    cms_audio_url = cms_audio_url!!,
                    comment_num = comment_num!!,
                    fee_content_id = fee_content_id,
                    from_channel = from_channel!!,
                    group = group!!,
                    icon_tag = icon_tag!!,
                    id = id!!,
                    isFree = isFree!!,
                    need_login = need_login!!,
                    operate_title = operate_title!!,
                    pics = pics!!,
                    power = power!!,
                    product_code = product_code,
                    product_id = product_id!!,
                    report_url = report_url!!,
                    source_id = source_id!!,
                    summary = summary!!,
                    tag_image = tag_image!!,
                    time = time!!,
                    title = title!!,
                    top = top!!,
                    ui_type = ui_type!!,
                    video_ad_web_url = video_ad_web_url!!,
                    video_ad_web_url_play = video_ad_web_url_play!!,
                    pic_num = pic_num!!,
                    author_img = author_img!!,
                    audioIsCheckAuth = audioIsCheckAuth!!,
                    audioStatus = audioStatus!!,
                    hasVoiceAudio = hasVoiceAudio!!,
                    name = name!!,
                    namePrefix = namePrefix!!,
                    info = info!!,
                    operCond = operCond!!,
                    induSmaPar = induSmaPar!!,
                    orgDele = orgDele!!,
                    regCapDesc = regCapDesc!!,
                    orgEstDate = orgEstDate!!,
                    dataCode = dataCode!!
                )
            } else {
                // On the first call that misses a key, this looks up the constructor that takes
                // the 46 parameters, two Int masks and Moshi's marker type, then stores it in
                // constructorRef for later calls. The @Volatile field makes the stored reference
                // visible to other threads that use the same adapter.
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                val localConstructor: Constructor<ArticleInfo> = this.constructorRef ?:
                    ArticleInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Audios::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
                // Absent parameters are passed as null, and their set mask bits tell the defaults
                // constructor to use its defaults in their place. The trailing null fills the
                // marker slot. For example, with only summary missing, mask0 is 16777216 and mask1
                // is -16384.
                localConstructor.newInstance(
                    aType, app_id, article_type, audio_image_url, audio_title, audios, author_name, channel_name, cms_audio_url, comment_num, fee_content_id, from_channel, group, icon_tag, id, isFree, need_login, operate_title, pics, power, product_code, product_id, report_url, source_id, summary, tag_image, time, title, top, ui_type, video_ad_web_url, video_ad_web_url_play, pic_num, author_img, audioIsCheckAuth, audioStatus, hasVoiceAudio, name, namePrefix, info, operCond, induSmaPar, orgDele, regCapDesc, orgEstDate, dataCode,
                    mask0, mask1, null
                )
            }
        // A missing key leaves the local null, so the property keeps whatever value ArticleInfo
        // itself gave it. A present key cannot be null here, because the read already rejected
        // nulls. The same keep-or-overwrite pattern applies to every required property below.
        result.web_url = web_url ?: (result.web_url)
        result.video_url = video_url ?: (result.video_url)
        result.audio_url = audio_url ?: (result.audio_url)
        result.tag_name = tag_name ?: (result.tag_name)
        result.category_id = category_id ?: (result.category_id)
        result.category_name = category_name ?: (result.category_name)
        result.page = page ?: (result.page)
        result.label = label ?: (result.label)
        result.local_channel_id = local_channel_id ?: (result.local_channel_id)
        result.isHttp = isHttp ?: (result.isHttp)
        result.is_video_ad = is_video_ad ?: (result.is_video_ad)
        result.category = category ?: (result.category)
        result.attr = attr ?: (result.attr)
        // fee_duration is an Int and follows the same rule: a missing key keeps the object's own
        // value, and a present one replaces it.
        result.fee_duration = fee_duration ?: (result.fee_duration)
        result.tooltip = tooltip ?: (result.tooltip)
        result.channel_id = channel_id ?: (result.channel_id)
        result.img_url = img_url ?: (result.img_url)
        result.article_id = article_id ?: (result.article_id)
        // Unlike the elvis pattern, this overwrites the property on presence alone, so a JSON null
        // reaches the result while a missing key keeps the object's value.
        if (adBeanSet) {
            result.adBean = adBean
        }
        result.impPosition = impPosition ?: (result.impPosition)
        result.sessionId = sessionId ?: (result.sessionId)
        result.sourceSessionId = sourceSessionId ?: (result.sourceSessionId)
        // The same presence-based rule as adBean, so ex1 can be cleared by an explicit null.
        if (ex1Set) {
            result.ex1 = ex1
        }
        if (ex3Set) {
            result.ex3 = ex3
        }
        // The last key in options. Like the other Int property, it is kept from the object when
        // absent.
        result.index = index ?: (result.index)
        // When the result is returned, it holds the constructor values plus every mutable property
        // that appeared in the input.
        return result
    }

    /**
     * Writes every property under its JSON key in options order, so a value written here and read
     * back by fromJson maps name for name. Nullable properties go through the same adapters, and
     * how a null is emitted is left to those adapters and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleInfo?) {
        // A null top-level value is refused rather than written as JSON null. Callers that need
        // null support must wrap this adapter with nullSafe().
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        // Opens the object that endObject closes after all 71 name and value pairs have been
        // written.
        writer.beginObject()
        writer.name("aType")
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
        listOfStringAdapter.toJson(writer, value_.fee_content_id)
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
        listOfStringAdapter.toJson(writer, value_.product_code)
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
        // From here on, the mutable properties follow the constructor ones, in the same order
        // fromJson reads them.
        writer.name("web_url")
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
        intAdapter.toJson(writer, value_.fee_duration)
        writer.name("tooltip")
        stringAdapter.toJson(writer, value_.tooltip)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("img_url")
        stringAdapter.toJson(writer, value_.img_url)
        writer.name("article_id")
        stringAdapter.toJson(writer, value_.article_id)
        writer.name("adBean")
        // adBean may be null on the object, and it is written through adInfoAdapter as it is.
        adInfoAdapter.toJson(writer, value_.adBean)
        writer.name("impPosition")
        stringAdapter.toJson(writer, value_.impPosition)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("sourceSessionId")
        stringAdapter.toJson(writer, value_.sourceSessionId)
        writer.name("ex1")
        // ex1 and ex3 are the only properties written with the nullable String adapter.
        nullableStringAdapter.toJson(writer, value_.ex1)
        writer.name("ex3")
        nullableStringAdapter.toJson(writer, value_.ex3)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        // Closes the object. If a child adapter throws partway through, the writer is left with an
        // unclosed object.
        writer.endObject()
    }

    /**
     * The builder capacity of 33 matches the output exactly: 21 characters for
     * "GeneratedJsonAdapter(", 11 for "ArticleInfo" and 1 for ")".
     */
    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("ArticleInfo").append(')').toString()
    }
}
