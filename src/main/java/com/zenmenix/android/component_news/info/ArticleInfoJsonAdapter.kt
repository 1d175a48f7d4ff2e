/*
 * Converts ArticleInfo objects to and from JSON objects using Moshi. fromJson reads the object's
 * keys once and matches each against the options table by position. It hands each value to a
 * per-type Moshi adapter and records in two bit masks which of the 48 constructor parameters were
 * seen. It then calls the ArticleInfo constructor directly when all of them appeared, or a
 * reflectively found defaults constructor, cached in constructorRef, that fills the gaps with
 * ArticleInfo's default values. The other 45 keys are applied afterwards as property assignments,
 * and toJson writes every property back under the same 93 names in table order.
 */
package com.zenmenix.android.component_news.info

import com.zenmenix.android.component_news.relatedTopic.info.RelatedTopicCompanyPersonInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All member adapters are looked up from the given Moshi once, in the constructor, so fromJson and
 * toJson only reuse them. The only state that changes after construction is constructorRef.
 */
class ArticleInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleInfo>() {
    @Volatile
    var constructorRef: Constructor<ArticleInfo>? = null

    /**
     * Key table for JsonReader.selectName. The position of each name is the number matched in
     * fromJson's when, so positions 0-47 are the ArticleInfo constructor parameters in declaration
     * order and 48-92 are properties assigned after construction. Inserting, removing or
     * reordering a name shifts every later branch and mask bit, so the when branches, the masks
     * and both constructor calls must change with it. Names are matched exactly, case included.
     */
    val options: JsonReader.Options =
            JsonReader.Options.of(
                    "aType",
                    "app_id",
                    "article_type",
                    "audio_image_url",
                    "audio_title",
                    "audios",
                    "author_name",
                    "channel_name",
                    "cms_audio_url",
                    "comment_num",
                    "fee_content_id",
                    "from_channel",
                    "group",
                    "titleGroup",
                    "icon_tag",
                    "id",
                    "isFree",
                    "need_login",
                    "operate_title",
                    "pics",
                    "power",
                    "product_code",
                    "product_id",
                    "report_url",
                    "source_id",
                    "summary",
                    "tag_image",
                    "time",
                    "title",
                    "top",
                    "ui_type",
                    "video_ad_web_url",
                    "video_ad_web_url_play",
                    "pic_num",
                    "author_img",
                    "audioIsCheckAuth",
                    "audioStatus",
                    "hasVoiceAudio",
                    "hasAiAudio",
                    "name",
                    "namePrefix",
                    "info",
                    "operCond",
                    "induSmaPar",
                    "orgDele",
                    "regCapDesc",
                    "orgEstDate",
                    "dataCode",
                    "web_url",
                    "video_url",
                    "audio_url",
                    "tag_name",
                    "category_id",
                    "category_name",
                    "page",
                    "label",
                    "local_channel_id",
                    "isHttp",
                    "is_video_ad",
                    "category",
                    "attr",
                    "fee_duration",
                    "tooltip",
                    "channel_id",
                    "img_url",
                    "article_id",
                    "bannerList",
                    "dataList",
                    "exclusiveList",
                    "dataIndexList",
                    "fmList",
                    "index",
                    "record_id",
                    "adBean",
                    "summaryList",
                    "remainingDays",
                    "editorChoosePower",
                    "freeChannelDocBean",
                    "entranceInfos",
                    "miniInfos",
                    "otherList",
                    "tabFrom",
                    "impPosition",
                    "sessionId",
                    "sourceSessionId",
                    "ex1",
                    "ex2",
                    "ex3",
                    "ex4",
                    "ex5",
                    "appChannel",
                    "cxLogId",
                    "hasImpLog"
            )

    /**
     * Shared by every String key whose value must not be JSON null, from aType through cxLogId.
     * The non-null rule is enforced in fromJson by the Elvis throw after each call, not by this
     * adapter. The trailing "aType" is only the property name passed along with the lookup.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "aType")

    /**
     * Used for the audios key. Its result is stored without a null check, so an explicit JSON null
     * reaches the constructor as null.
     */
    val audiosAdapter: JsonAdapter<Audios> = moshi.adapter(
            Audios::class.java,
            emptySet(),
            "audios")

    /**
     * One List<String> adapter serves fee_content_id, product_code and summaryList. None of its
     * results are null-checked, so null lists pass through for all three keys.
     */
    val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "fee_content_id")

    /**
     * Same String lookup as stringAdapter, but typed nullable. Its callers (web_url, video_url,
     * audio_url, record_id, ex1-ex5, appChannel) store an explicit JSON null as null and mark the
     * key as set.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "web_url")

    /**
     * Primitive int adapter for fee_duration, index, remainingDays and editorChoosePower. fromJson
     * rejects JSON null for each of them through Util.unexpectedNull.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "fee_duration")

    /**
     * Items of bannerList are ArticleInfo values themselves. Reading and writing therefore recurse
     * through Moshi's ArticleInfo adapter for each nested banner, to whatever depth the input has.
     */
    val listOfArticleInfoAdapter: JsonAdapter<List<ArticleInfo>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, ArticleInfo::class.java),
            emptySet(),
            "bannerList")

    /**
     * Read for dataList. An explicit null is kept as null because the key is tracked with
     * set_dataList rather than an Elvis fallback.
     */
    val listOfDataCarouselInfoAdapter: JsonAdapter<List<DataCarouselInfo>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, DataCarouselInfo::class.java),
            emptySet(),
            "dataList")

    /**
     * Read for exclusiveList and stored as given, null included, once the key appears.
     */
    val listOfDataExclusiveInfoAdapter: JsonAdapter<List<DataExclusiveInfo>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, DataExclusiveInfo::class.java),
                    emptySet(),
                    "exclusiveList")

    /**
     * Read for dataIndexList, with the same flagged, null-accepting handling as dataList.
     */
    val listOfDataIndexInfoAdapter: JsonAdapter<List<DataIndexInfo>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, DataIndexInfo::class.java),
            emptySet(),
            "dataIndexList")

    /**
     * Read for fmList. Its value, null included, replaces the object's property only when the key
     * is present.
     */
    val listOfAudioHomeDetailAdapter: JsonAdapter<List<AudioHomeDetail>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, AudioHomeDetail::class.java),
                    emptySet(),
                    "fmList")

    /**
     * Read for adBean. The flag set_adBean lets a JSON null overwrite the object's value with
     * null.
     */
    val adInfoAdapter: JsonAdapter<AdInfo> = moshi.adapter(
            AdInfo::class.java,
            emptySet(),
            "adBean")

    /**
     * Read for freeChannelDocBean, tracked by its own set flag like adBean.
     */
    val freeChannelDocBeanAdapter: JsonAdapter<FreeChannelDocBean> =
            moshi.adapter(
                    FreeChannelDocBean::class.java,
                    emptySet(),
                    "freeChannelDocBean")

    /**
     * Read for entranceInfos, a flagged nullable list.
     */
    val listOfEntranceInfoAdapter: JsonAdapter<List<EntranceInfo>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, EntranceInfo::class.java),
                    emptySet(),
                    "entranceInfos")

    /**
     * Read for miniInfos. Note that this is a single MiniListInfo, not a list, despite the plural
     * key.
     */
    val miniListInfoAdapter: JsonAdapter<MiniListInfo> = moshi.adapter(
            MiniListInfo::class.java,
            emptySet(),
            "miniInfos")

    /**
     * The otherList value is null-checked in fromJson, unlike the other list keys, so a JSON null
     * there throws.
     */
    val listOfRelatedTopicCompanyPersonInfoAdapter: JsonAdapter<List<RelatedTopicCompanyPersonInfo>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, RelatedTopicCompanyPersonInfo::class.java),
            emptySet(),
            "otherList")

    /**
     * Primitive boolean adapter for hasImpLog, the last key in the table. JSON null is rejected
     * for it.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "hasImpLog")

    /**
     * Reads one JSON object into an ArticleInfo in three stages: collect values into locals while
     * clearing mask bits, build the object through one of two constructors, then overwrite
     * post-construction properties only for keys that appeared. Keys may come in any order and
     * unknown keys are skipped. A repeated key keeps its last value. Failures from nested adapters
     * or null checks propagate as exceptions, and no partial object is returned.
     */
    override fun fromJson(reader: JsonReader): ArticleInfo {
        // Requires the next token to open an object. Anything else, including a top-level null,
        // makes the reader fail.
        reader.beginObject()
        // Every local starts as null, meaning the key was not seen. For non-null-typed keys this
        // is unambiguous, because a JSON null for them throws instead of being stored.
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
        var fee_content_id: List<String>? = null
        var from_channel: String? = null
        var group: String? = null
        var titleGroup: String? = null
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
        var hasAiAudio: String? = null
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
        // Keys whose value may legitimately be null need a separate 0/1 flag. After parsing, a
        // null local alone could mean either an absent key or an explicit null, and only an
        // explicit value, null included, may overwrite the object's own property.
        var set_web_url = 0
        var video_url: String? = null
        var set_video_url = 0
        var audio_url: String? = null
        var set_audio_url = 0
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
        // Boxed Int? so that null can stand for an absent key. The primitive adapter never yields
        // a stored null, because JSON null is rejected.
        var fee_duration: Int? = null
        var tooltip: String? = null
        var channel_id: String? = null
        var img_url: String? = null
        var article_id: String? = null
        var bannerList: List<ArticleInfo>? = null
        var set_bannerList = 0
        var dataList: List<DataCarouselInfo>? = null
        var set_dataList = 0
        var exclusiveList: List<DataExclusiveInfo>? = null
        var set_exclusiveList = 0
        var dataIndexList: List<DataIndexInfo>? = null
        var set_dataIndexList = 0
        var fmList: List<AudioHomeDetail>? = null
        var set_fmList = 0
        var index: Int? = null
        var record_id: String? = null
        var set_record_id = 0
        var adBean: AdInfo? = null
        var set_adBean = 0
        var summaryList: List<String>? = null
        var set_summaryList = 0
        var remainingDays: Int? = null
        var editorChoosePower: Int? = null
        var freeChannelDocBean: FreeChannelDocBean? = null
        var set_freeChannelDocBean = 0
        var entranceInfos: List<EntranceInfo>? = null
        var set_entranceInfos = 0
        var miniInfos: MiniListInfo? = null
        var set_miniInfos = 0
        var otherList: List<RelatedTopicCompanyPersonInfo>? = null
        var tabFrom: String? = null
        var impPosition: String? = null
        var sessionId: String? = null
        var sourceSessionId: String? = null
        var ex1: String? = null
        var set_ex1 = 0
        var ex2: String? = null
        var set_ex2 = 0
        var ex3: String? = null
        var set_ex3 = 0
        var ex4: String? = null
        var set_ex4 = 0
        var ex5: String? = null
        var set_ex5 = 0
        var appChannel: String? = null
        var set_appChannel = 0
        var cxLogId: String? = null
        var hasImpLog: Boolean? = null
        // One bit per constructor parameter, all set at the start: mask0 bit i for option i in
        // 0-31, and mask1 bit i-32 for options 32-47. A bit is cleared when its key is read. A bit
        // still set at the end tells the defaults constructor to use ArticleInfo's default for
        // that parameter.
        var mask0 = -1
        var mask1 = -1
        // Loops until the object's closing brace, handling one name/value pair per pass.
        while (reader.hasNext()) {
            // Returns the option position of the next name, or -1 when the name is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name has not been consumed yet, so both the name and its whole
                    // value, nested structures included, are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null field throws the exception built by
                    // Util.unexpectedNull, which carries the property name, the JSON name and the
                    // reader's path. The same pattern repeats for every non-null key below.
                    aType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "aType",
                            "aType",
                            reader)
                    // 0xfffffffe is all ones except bit 0, so ANDing clears exactly the bit for
                    // option 0. Option n below 32 uses the complement of 1 shl n; for example,
                    // option 10 uses 0xfffffbff, the complement of 0x400.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    app_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "app_id",
                            "app_id",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    article_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "article_type",
                            "article_type",
                            reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    audio_image_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "audio_image_url",
                            "audio_image_url",
                            reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    audio_title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "audio_title",
                            "audio_title",
                            reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // There is no null check here. An explicit null still clears bit 5, so the
                    // constructor receives null instead of the default for audios.
                    audios = audiosAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    author_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "author_name",
                            "author_name",
                            reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    channel_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "channel_name",
                            "channel_name",
                            reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    cms_audio_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cms_audio_url",
                            "cms_audio_url",
                            reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    comment_num = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "comment_num",
                            "comment_num",
                            reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // fee_content_id, like product_code below, accepts null and clears its bit
                    // either way.
                    fee_content_id = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    from_channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "from_channel",
                            "from_channel",
                            reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    group = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "group",
                            "group",
                            reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    titleGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "titleGroup",
                            "titleGroup",
                            reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    icon_tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "icon_tag",
                            "icon_tag",
                            reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    isFree = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isFree",
                            "isFree",
                            reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    need_login = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "need_login",
                            "need_login",
                            reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    operate_title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "operate_title",
                            "operate_title",
                            reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    pics = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pics",
                            "pics",
                            reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    power = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "power",
                            "power",
                            reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    product_code = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    product_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "product_id",
                            "product_id",
                            reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    report_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "report_url",
                            "report_url",
                            reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    source_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "source_id",
                            "source_id",
                            reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "summary",
                            "summary",
                            reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    tag_image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "tag_image",
                            "tag_image",
                            reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "time",
                            "time",
                            reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    top = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("top", "top", reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    ui_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ui_type",
                            "ui_type",
                            reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    video_ad_web_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "video_ad_web_url",
                            "video_ad_web_url",
                            reader)
                    // Option 31 is the sign bit of mask0. 0x7fffffff already fits in an Int, so no
                    // toInt() is needed, and mask0 reaches 0 once all 32 low options have been
                    // read.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    video_ad_web_url_play = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "video_ad_web_url_play",
                            "video_ad_web_url_play",
                            reader)
                    // From option 32 onward, bits go into mask1 at the option number minus 32, so
                    // option 32 clears bit 0 of mask1.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    pic_num = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pic_num",
                            "pic_num",
                            reader)
                    // Option 33, pic_num, maps to bit 33 - 32 = 1 of mask1, hence 0xfffffffd.
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    author_img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "author_img",
                            "author_img",
                            reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    audioIsCheckAuth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "audioIsCheckAuth",
                            "audioIsCheckAuth",
                            reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    audioStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "audioStatus",
                            "audioStatus",
                            reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    hasVoiceAudio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasVoiceAudio",
                            "hasVoiceAudio",
                            reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    hasAiAudio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasAiAudio",
                            "hasAiAudio",
                            reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    namePrefix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "namePrefix",
                            "namePrefix",
                            reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    info = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "info",
                            "info",
                            reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    operCond = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "operCond",
                            "operCond",
                            reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                43 -> {
                    induSmaPar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "induSmaPar",
                            "induSmaPar",
                            reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                44 -> {
                    orgDele = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "orgDele",
                            "orgDele",
                            reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                45 -> {
                    regCapDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "regCapDesc",
                            "regCapDesc",
                            reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                46 -> {
                    orgEstDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "orgEstDate",
                            "orgEstDate",
                            reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                47 -> {
                    dataCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dataCode",
                            "dataCode",
                            reader)
                    // Option 47, dataCode, clears bit 15, the last mask bit. Options 48 and up are
                    // not constructor parameters and touch no mask.
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                48 -> {
                    // An explicit JSON null is stored as null and still marks web_url as set, so
                    // it will overwrite the object's value after construction.
                    web_url = nullableStringAdapter.fromJson(reader)
                    set_web_url = 1
                }
                49 -> {
                    video_url = nullableStringAdapter.fromJson(reader)
                    set_video_url = 1
                }
                50 -> {
                    audio_url = nullableStringAdapter.fromJson(reader)
                    set_audio_url = 1
                }
                // Post-construction keys with non-null types need no flag. A stored value is never
                // null, so a null local afterwards can only mean the key was absent.
                51 -> tag_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tag_name",
                        "tag_name",
                        reader)
                52 -> category_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "category_id",
                        "category_id",
                        reader)
                53 -> category_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "category_name",
                        "category_name",
                        reader)
                54 -> page = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "page",
                        "page",
                        reader)
                55 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "label",
                        "label",
                        reader)
                56 -> local_channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "local_channel_id",
                        "local_channel_id",
                        reader)
                57 -> isHttp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isHttp",
                        "isHttp",
                        reader)
                58 -> is_video_ad = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is_video_ad",
                        "is_video_ad",
                        reader)
                59 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "category",
                        "category",
                        reader)
                60 -> attr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "attr",
                        "attr",
                        reader)
                61 -> {
                    // fee_duration must be a number. JSON null throws instead of falling back to
                    // the object's value.
                    fee_duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fee_duration",
                            "fee_duration",
                            reader)
                }
                62 -> tooltip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tooltip",
                        "tooltip",
                        reader)
                63 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channel_id",
                        "channel_id",
                        reader)
                64 -> img_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "img_url",
                        "img_url",
                        reader)
                65 -> article_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "article_id",
                        "article_id",
                        reader)
                66 -> {
                    // Nested ArticleInfo items are parsed completely here before the loop moves to
                    // the next key.
                    bannerList = listOfArticleInfoAdapter.fromJson(reader)
                    set_bannerList = 1
                }
                67 -> {
                    dataList = listOfDataCarouselInfoAdapter.fromJson(reader)
                    set_dataList = 1
                }
                68 -> {
                    exclusiveList = listOfDataExclusiveInfoAdapter.fromJson(reader)
                    set_exclusiveList = 1
                }
                69 -> {
                    dataIndexList = listOfDataIndexInfoAdapter.fromJson(reader)
                    set_dataIndexList = 1
                }
                70 -> {
                    fmList = listOfAudioHomeDetailAdapter.fromJson(reader)
                    set_fmList = 1
                }
                71 -> {
                    // index shares intAdapter and the same null rejection as fee_duration.
                    index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "index",
                            "index",
                            reader)
                }
                72 -> {
                    // record_id is nullable like web_url: null is stored and the set flag is
                    // raised.
                    record_id = nullableStringAdapter.fromJson(reader)
                    set_record_id = 1
                }
                73 -> {
                    // adBean accepts null, and set_adBean makes that null replace the object's
                    // value later.
                    adBean = adInfoAdapter.fromJson(reader)
                    set_adBean = 1
                }
                74 -> {
                    summaryList = listOfStringAdapter.fromJson(reader)
                    set_summaryList = 1
                }
                75 -> {
                    // remainingDays rejects null. A missing key leaves the object's own value in
                    // place.
                    remainingDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "remainingDays",
                            "remainingDays",
                            reader)
                }
                76 -> {
                    editorChoosePower = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "editorChoosePower",
                            "editorChoosePower",
                            reader)
                }
                77 -> {
                    freeChannelDocBean = freeChannelDocBeanAdapter.fromJson(reader)
                    set_freeChannelDocBean = 1
                }
                78 -> {
                    entranceInfos = listOfEntranceInfoAdapter.fromJson(reader)
                    set_entranceInfos = 1
                }
                79 -> {
                    miniInfos = miniListInfoAdapter.fromJson(reader)
                    set_miniInfos = 1
                }
                // Unlike the other list keys, otherList rejects an explicit null. It therefore
                // uses the Elvis fallback after construction instead of a set flag.
                80 -> otherList = listOfRelatedTopicCompanyPersonInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "otherList",
                        "otherList",
                        reader)
                81 -> tabFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tabFrom",
                        "tabFrom",
                        reader)
                82 -> impPosition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "impPosition",
                        "impPosition",
                        reader)
                83 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sessionId",
                        "sessionId",
                        reader)
                84 -> sourceSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sourceSessionId",
                        "sourceSessionId",
                        reader)
                85 -> {
                    // ex1 to ex5 and appChannel all follow the nullable pattern: any appearance,
                    // null included, replaces the object's value.
                    ex1 = nullableStringAdapter.fromJson(reader)
                    set_ex1 = 1
                }
                86 -> {
                    ex2 = nullableStringAdapter.fromJson(reader)
                    set_ex2 = 1
                }
                87 -> {
                    ex3 = nullableStringAdapter.fromJson(reader)
                    set_ex3 = 1
                }
                88 -> {
                    ex4 = nullableStringAdapter.fromJson(reader)
                    set_ex4 = 1
                }
                89 -> {
                    ex5 = nullableStringAdapter.fromJson(reader)
                    set_ex5 = 1
                }
                90 -> {
                    appChannel = nullableStringAdapter.fromJson(reader)
                    set_appChannel = 1
                }
                91 -> cxLogId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cxLogId",
                        "cxLogId",
                        reader)
                // hasImpLog rejects null. A missing key keeps the object's own value.
                92 -> hasImpLog = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasImpLog",
                        "hasImpLog",
                        reader)
            }
        }
        // Consumes the closing brace. Every key has been read by now, so the remaining steps work
        // only on the locals.
        reader.endObject()
        // All constructor parameters present: call the constructor directly, else go through the defaults constructor
        val result: ArticleInfo = if (mask0 == 0 && mask1 == 0xffff0000.toInt()) {
            // mask0 == 0 means options 0-31 were all read. mask1 == 0xffff0000 means its 16 low
            // bits, options 32-47, were all cleared, while its 16 high bits, never touched, stay
            // set. Only then is every parameter known, so the !! on the non-null-typed locals
            // cannot fail, since each was assigned a checked non-null value. audios,
            // fee_content_id and product_code are passed as read, possibly null.
            ArticleInfo(
                    aType!!,
                    app_id!!,
                    article_type!!,
                    audio_image_url!!,
                    audio_title!!,
                    audios,
                    author_name!!,
                    channel_name!!,
                    cms_audio_url!!,
                    comment_num!!,
                    fee_content_id,
                    from_channel!!,
                    group!!,
                    titleGroup!!,
                    icon_tag!!,
                    id!!,
                    isFree!!,
                    need_login!!,
                    operate_title!!,
                    pics!!,
                    power!!,
                    product_code,
                    product_id!!,
                    report_url!!,
                    source_id!!,
                    summary!!,
                    tag_image!!,
                    time!!,
                    title!!,
                    top!!,
                    ui_type!!,
                    video_ad_web_url!!,
                    video_ad_web_url_play!!,
                    pic_num!!,
                    author_img!!,
                    audioIsCheckAuth!!,
                    audioStatus!!,
                    hasVoiceAudio!!,
                    hasAiAudio!!,
                    name!!,
                    namePrefix!!,
                    info!!,
                    operCond!!,
                    induSmaPar!!,
                    orgDele!!,
                    regCapDesc!!,
                    orgEstDate!!,
                    dataCode!!)
        } else {
            // Looks up the defaults constructor only on the first miss and caches it. Its
            // parameters are the 48 types in declaration order, then two Int masks and the marker
            // class. This list must match ArticleInfo's parameters exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructorValue: Constructor<ArticleInfo> = constructorRef ?: ArticleInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Audios::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, List::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stored so that later fromJson calls skip the reflective lookup.
                constructorRef = it
            }
            // Passes the locals as they stand, with nulls for absent keys, followed by the two
            // masks and a null for the marker parameter. For each parameter whose bit is still
            // set, Kotlin's defaults constructor substitutes that parameter's default value.
            // Example: if only aType is missing, mask0 is 0x00000001 and mask1 is 0xffff0000, so
            // only aType takes its default.
            localConstructorValue.newInstance(aType, app_id, article_type, audio_image_url,
                    audio_title, audios, author_name, channel_name, cms_audio_url, comment_num,
                    fee_content_id, from_channel, group, titleGroup, icon_tag, id, isFree,
                    need_login, operate_title, pics, power, product_code, product_id, report_url,
                    source_id, summary, tag_image, time, title, top, ui_type, video_ad_web_url,
                    video_ad_web_url_play, pic_num, author_img, audioIsCheckAuth, audioStatus,
                    hasVoiceAudio, hasAiAudio, name, namePrefix, info, operCond, induSmaPar,
                    orgDele, regCapDesc, orgEstDate, dataCode, mask0, mask1, null)
        }
        // Post-construction nullable properties are overwritten only when their flag was raised.
        // An absent key keeps whatever the constructor set, and an explicit null clears the value.
        if (set_web_url != 0) {
            result.web_url = web_url
        }
        if (set_video_url != 0) {
            result.video_url = video_url
        }
        if (set_audio_url != 0) {
            result.audio_url = audio_url
        }
        // Non-null properties use the Elvis form instead. A null local can only mean the key was
        // absent, so the object's current value is written back unchanged.
        result.tag_name = tag_name ?: result.tag_name
        result.category_id = category_id ?: result.category_id
        result.category_name = category_name ?: result.category_name
        result.page = page ?: result.page
        result.label = label ?: result.label
        result.local_channel_id = local_channel_id ?: result.local_channel_id
        result.isHttp = isHttp ?: result.isHttp
        result.is_video_ad = is_video_ad ?: result.is_video_ad
        result.category = category ?: result.category
        result.attr = attr ?: result.attr
        // fee_duration falls back the same way. A parsed value, including 0, replaces the object's
        // value.
        result.fee_duration = fee_duration ?: result.fee_duration
        result.tooltip = tooltip ?: result.tooltip
        result.channel_id = channel_id ?: result.channel_id
        result.img_url = img_url ?: result.img_url
        result.article_id = article_id ?: result.article_id
        // bannerList, like the other flagged lists below, is set to null by an explicit JSON null.
        if (set_bannerList != 0) {
            result.bannerList = bannerList
        }
        if (set_dataList != 0) {
            result.dataList = dataList
        }
        if (set_exclusiveList != 0) {
            result.exclusiveList = exclusiveList
        }
        if (set_dataIndexList != 0) {
            result.dataIndexList = dataIndexList
        }
        if (set_fmList != 0) {
            result.fmList = fmList
        }
        // index uses the Elvis fallback because a JSON null for it was already rejected during
        // parsing.
        result.index = index ?: result.index
        if (set_record_id != 0) {
            result.record_id = record_id
        }
        if (set_adBean != 0) {
            result.adBean = adBean
        }
        if (set_summaryList != 0) {
            result.summaryList = summaryList
        }
        // remainingDays and editorChoosePower follow the same fallback as index.
        result.remainingDays = remainingDays ?: result.remainingDays
        result.editorChoosePower = editorChoosePower ?: result.editorChoosePower
        if (set_freeChannelDocBean != 0) {
            result.freeChannelDocBean = freeChannelDocBean
        }
        if (set_entranceInfos != 0) {
            result.entranceInfos = entranceInfos
        }
        if (set_miniInfos != 0) {
            result.miniInfos = miniInfos
        }
        // otherList follows the non-null pattern, matching its null check during parsing.
        result.otherList = otherList ?: result.otherList
        result.tabFrom = tabFrom ?: result.tabFrom
        result.impPosition = impPosition ?: result.impPosition
        result.sessionId = sessionId ?: result.sessionId
        result.sourceSessionId = sourceSessionId ?: result.sourceSessionId
        if (set_ex1 != 0) {
            result.ex1 = ex1
        }
        if (set_ex2 != 0) {
            result.ex2 = ex2
        }
        if (set_ex3 != 0) {
            result.ex3 = ex3
        }
        if (set_ex4 != 0) {
            result.ex4 = ex4
        }
        if (set_ex5 != 0) {
            result.ex5 = ex5
        }
        if (set_appChannel != 0) {
            result.appChannel = appChannel
        }
        result.cxLogId = cxLogId ?: result.cxLogId
        // hasImpLog falls back to the object's value only when absent. A parsed false still
        // overwrites.
        result.hasImpLog = hasImpLog ?: result.hasImpLog
        // The returned object reflects every key present in the input. Fields for absent keys hold
        // whatever ArticleInfo set itself.
        return result
    }

    /**
     * Writes every property under its JSON name, in the same order as the options table. Which
     * keys were present when parsing is not tracked, so all 93 names are written each time. If
     * every name survives the writer, reading the output back takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value: ArticleInfo?) {
        // Only non-null objects can be written. A null value throws before any output is produced.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aType")
        // Each pair writes the name first, then lets the typed adapter write the value. The name
        // call must come first so that the value has a pending name to attach to.
        stringAdapter.toJson(writer, value.aType)
        writer.name("app_id")
        stringAdapter.toJson(writer, value.app_id)
        writer.name("article_type")
        stringAdapter.toJson(writer, value.article_type)
        writer.name("audio_image_url")
        stringAdapter.toJson(writer, value.audio_image_url)
        writer.name("audio_title")
        stringAdapter.toJson(writer, value.audio_title)
        writer.name("audios")
        // audios may be null, and the nested adapter decides how that null is written.
        audiosAdapter.toJson(writer, value.audios)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.author_name)
        writer.name("channel_name")
        stringAdapter.toJson(writer, value.channel_name)
        writer.name("cms_audio_url")
        stringAdapter.toJson(writer, value.cms_audio_url)
        writer.name("comment_num")
        stringAdapter.toJson(writer, value.comment_num)
        writer.name("fee_content_id")
        // fee_content_id, product_code and summaryList share listOfStringAdapter on output as well
        // as input.
        listOfStringAdapter.toJson(writer, value.fee_content_id)
        writer.name("from_channel")
        stringAdapter.toJson(writer, value.from_channel)
        writer.name("group")
        stringAdapter.toJson(writer, value.group)
        writer.name("titleGroup")
        stringAdapter.toJson(writer, value.titleGroup)
        writer.name("icon_tag")
        stringAdapter.toJson(writer, value.icon_tag)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("isFree")
        stringAdapter.toJson(writer, value.isFree)
        writer.name("need_login")
        stringAdapter.toJson(writer, value.need_login)
        writer.name("operate_title")
        stringAdapter.toJson(writer, value.operate_title)
        writer.name("pics")
        stringAdapter.toJson(writer, value.pics)
        writer.name("power")
        stringAdapter.toJson(writer, value.power)
        writer.name("product_code")
        listOfStringAdapter.toJson(writer, value.product_code)
        writer.name("product_id")
        stringAdapter.toJson(writer, value.product_id)
        writer.name("report_url")
        stringAdapter.toJson(writer, value.report_url)
        writer.name("source_id")
        stringAdapter.toJson(writer, value.source_id)
        writer.name("summary")
        stringAdapter.toJson(writer, value.summary)
        writer.name("tag_image")
        stringAdapter.toJson(writer, value.tag_image)
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("top")
        stringAdapter.toJson(writer, value.top)
        writer.name("ui_type")
        stringAdapter.toJson(writer, value.ui_type)
        writer.name("video_ad_web_url")
        stringAdapter.toJson(writer, value.video_ad_web_url)
        writer.name("video_ad_web_url_play")
        stringAdapter.toJson(writer, value.video_ad_web_url_play)
        writer.name("pic_num")
        stringAdapter.toJson(writer, value.pic_num)
        writer.name("author_img")
        stringAdapter.toJson(writer, value.author_img)
        writer.name("audioIsCheckAuth")
        stringAdapter.toJson(writer, value.audioIsCheckAuth)
        writer.name("audioStatus")
        stringAdapter.toJson(writer, value.audioStatus)
        writer.name("hasVoiceAudio")
        stringAdapter.toJson(writer, value.hasVoiceAudio)
        writer.name("hasAiAudio")
        stringAdapter.toJson(writer, value.hasAiAudio)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("namePrefix")
        stringAdapter.toJson(writer, value.namePrefix)
        writer.name("info")
        stringAdapter.toJson(writer, value.info)
        writer.name("operCond")
        stringAdapter.toJson(writer, value.operCond)
        writer.name("induSmaPar")
        stringAdapter.toJson(writer, value.induSmaPar)
        writer.name("orgDele")
        stringAdapter.toJson(writer, value.orgDele)
        writer.name("regCapDesc")
        stringAdapter.toJson(writer, value.regCapDesc)
        writer.name("orgEstDate")
        stringAdapter.toJson(writer, value.orgEstDate)
        writer.name("dataCode")
        stringAdapter.toJson(writer, value.dataCode)
        writer.name("web_url")
        // Nullable strings are written as JSON null when unset. Whether the name survives then
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.web_url)
        writer.name("video_url")
        nullableStringAdapter.toJson(writer, value.video_url)
        writer.name("audio_url")
        nullableStringAdapter.toJson(writer, value.audio_url)
        writer.name("tag_name")
        stringAdapter.toJson(writer, value.tag_name)
        writer.name("category_id")
        stringAdapter.toJson(writer, value.category_id)
        writer.name("category_name")
        stringAdapter.toJson(writer, value.category_name)
        writer.name("page")
        stringAdapter.toJson(writer, value.page)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("local_channel_id")
        stringAdapter.toJson(writer, value.local_channel_id)
        writer.name("isHttp")
        stringAdapter.toJson(writer, value.isHttp)
        writer.name("is_video_ad")
        stringAdapter.toJson(writer, value.is_video_ad)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("attr")
        stringAdapter.toJson(writer, value.attr)
        writer.name("fee_duration")
        // fee_duration is written as a JSON number, not a string, matching how fromJson reads it.
        intAdapter.toJson(writer, value.fee_duration)
        writer.name("tooltip")
        stringAdapter.toJson(writer, value.tooltip)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value.channel_id)
        writer.name("img_url")
        stringAdapter.toJson(writer, value.img_url)
        writer.name("article_id")
        stringAdapter.toJson(writer, value.article_id)
        writer.name("bannerList")
        // Each banner is written through Moshi's ArticleInfo adapter, recursing for nested
        // banners.
        listOfArticleInfoAdapter.toJson(writer, value.bannerList)
        writer.name("dataList")
        listOfDataCarouselInfoAdapter.toJson(writer, value.dataList)
        writer.name("exclusiveList")
        listOfDataExclusiveInfoAdapter.toJson(writer, value.exclusiveList)
        writer.name("dataIndexList")
        listOfDataIndexInfoAdapter.toJson(writer, value.dataIndexList)
        writer.name("fmList")
        listOfAudioHomeDetailAdapter.toJson(writer, value.fmList)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("record_id")
        nullableStringAdapter.toJson(writer, value.record_id)
        writer.name("adBean")
        adInfoAdapter.toJson(writer, value.adBean)
        writer.name("summaryList")
        listOfStringAdapter.toJson(writer, value.summaryList)
        writer.name("remainingDays")
        intAdapter.toJson(writer, value.remainingDays)
        writer.name("editorChoosePower")
        intAdapter.toJson(writer, value.editorChoosePower)
        writer.name("freeChannelDocBean")
        freeChannelDocBeanAdapter.toJson(writer, value.freeChannelDocBean)
        writer.name("entranceInfos")
        listOfEntranceInfoAdapter.toJson(writer, value.entranceInfos)
        writer.name("miniInfos")
        miniListInfoAdapter.toJson(writer, value.miniInfos)
        writer.name("otherList")
        // otherList is written with its own list adapter, mirroring the non-null handling in
        // fromJson.
        listOfRelatedTopicCompanyPersonInfoAdapter.toJson(writer, value.otherList)
        writer.name("tabFrom")
        stringAdapter.toJson(writer, value.tabFrom)
        writer.name("impPosition")
        stringAdapter.toJson(writer, value.impPosition)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("sourceSessionId")
        stringAdapter.toJson(writer, value.sourceSessionId)
        writer.name("ex1")
        // ex1 to ex5 and appChannel use the nullable adapter, so unset values come out as JSON
        // null.
        nullableStringAdapter.toJson(writer, value.ex1)
        writer.name("ex2")
        nullableStringAdapter.toJson(writer, value.ex2)
        writer.name("ex3")
        nullableStringAdapter.toJson(writer, value.ex3)
        writer.name("ex4")
        nullableStringAdapter.toJson(writer, value.ex4)
        writer.name("ex5")
        nullableStringAdapter.toJson(writer, value.ex5)
        writer.name("appChannel")
        nullableStringAdapter.toJson(writer, value.appChannel)
        writer.name("cxLogId")
        stringAdapter.toJson(writer, value.cxLogId)
        writer.name("hasImpLog")
        // hasImpLog is written as a JSON boolean, the last name before the object is closed.
        booleanAdapter.toJson(writer, value.hasImpLog)
        // Closes the object begun above. If any nested adapter throws earlier, the object is left
        // unclosed in the writer.
        writer.endObject()
    }

    /**
     * Describes this adapter as GeneratedJsonAdapter(ArticleInfo).
     */
    override fun toString(): String =
            buildString(33) {
                append("GeneratedJsonAdapter(")
                append("ArticleInfo")
                append(')')
            }
}
