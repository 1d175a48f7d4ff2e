/*
 * Converts ArticleInfo objects to and from JSON objects with the Moshi streaming API, using one
 * delegate adapter for each value type. fromJson reads each name it knows into a local variable
 * and records in two bitmasks which of the first 35 constructor parameters appeared. It then
 * builds the object, either through the plain constructor or through a cached reflective
 * constructor that fills in defaults for the parameters that did not appear. Properties outside
 * the constructor are assigned afterwards, and only when the JSON supplied them. toJson writes
 * every property back under the same names, in the same order as the options table.
 */
package com.zenmenix.android.component_fm.home.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleInfo>() {
    /**
     * selectName returns the position of a matched name in this list, so the order here must match
     * the when branches in fromJson. Positions 0 to 34 are constructor parameters and also bit
     * positions in the masks. Positions 35 to 59 are properties set after construction. Adding a
     * name means updating every one of these places together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("aType", "app_id", "article_type",
            "audio_image_url", "audio_title", "audios", "author_name", "channel_name", "cms_audio_url",
            "comment_num", "fee_content_id", "from_channel", "group", "icon_tag", "id", "isFree", "need_login",
            "operate_title", "pics", "power", "product_code", "product_id", "report_url", "source_id", "summary",
            "tag_image", "time", "title", "top", "ui_type", "video_ad_web_url", "video_ad_web_url_play",
            "audioStatus", "pic_num", "author_img", "web_url", "video_url", "audio_url", "tag_name", "category_id",
            "category_name", "page", "label", "local_channel_id", "isHttp", "is_video_ad", "category", "attr",
            "fee_duration", "tooltip", "channel_id", "img_url", "article_id", "bannerList", "index", "record_id",
            "adBean", "summaryList", "remainingDays", "editorChoosePower")

    /**
     * One String adapter serves every String property. For the non-null ones, a JSON null it
     * returns is turned into an error at the call site. The last argument is only a property label
     * given to Moshi with the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "aType")

    /**
     * Delegate for the nested audios object, whose result is stored as-is, null included.
     */
    private val audiosAdapter: JsonAdapter<Audios> = moshi.adapter<Audios>(Audios::class.java,
            emptySet(), "audios")

    /**
     * Used by three properties: fee_content_id, product_code and summaryList. A JSON null read
     * through it is accepted, because none of its call sites check for null.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "fee_content_id")

    /**
     * Shared by the four Int properties. Each of its call sites rejects a JSON null with
     * unexpectedNull, because the local is Int? only so that absence can be told apart from a
     * value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "fee_duration")

    /**
     * The elements are ArticleInfo again, so each banner is parsed through the same rules as its
     * parent, to any depth the JSON has.
     */
    private val bannerListAdapter: JsonAdapter<List<ArticleInfo>> =
            moshi.adapter<List<ArticleInfo>>(Types.newParameterizedType(List::class.java,
            ArticleInfo::class.java), emptySet(), "bannerList")

    /**
     * A separate String adapter for record_id, whose results, including JSON null, are stored
     * without a null check.
     */
    private val recordIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "record_id")

    /**
     * Delegate for the nested adBean object, whose result is stored as-is, null included.
     */
    private val adBeanAdapter: JsonAdapter<AdInfo> = moshi.adapter<AdInfo>(AdInfo::class.java,
            emptySet(), "adBean")

    /**
     * Holds the reflective constructor that takes default masks, looked up on first need and
     * reused afterwards. Volatile makes a lookup done on one thread visible to others. Two threads
     * that both find it null each perform the same lookup, and either result is fine to keep.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleInfo>? = null

    /**
     * Reads one JSON object in a single pass, with any key order. For a repeated key the later
     * value wins, and a mask bit that is already cleared stays cleared. A non-null property that
     * holds JSON null raises the exception built by Util.unexpectedNull, and no object is
     * returned.
     */
    override fun fromJson(reader: JsonReader): ArticleInfo {
        // Starts with all 32 bits set, and each bit means "constructor parameter not seen yet".
        // Bit i belongs to parameter i, for aType at 0 through video_ad_web_url_play at 31. A set
        // bit passed to the synthetic constructor makes it use that parameter's default.
        var _mask0 = -1
        // Covers constructor parameters 32 to 34 (audioStatus, pic_num and author_img) in bits 0
        // to 2. Bits 3 to 31 are never cleared, which is why the direct-constructor check compares
        // this value against 0xfffffff8 rather than 0.
        var _mask1 = -1

        // Every local starts as null, meaning "absent from the JSON". The constructor path and the
        // assignments after it depend on that meaning.
        var aType: String? = null // kotlin.String
        var app_id: String? = null // kotlin.String
        var article_type: String? = null // kotlin.String
        var audio_image_url: String? = null // kotlin.String
        var audio_title: String? = null // kotlin.String
        var audios: Audios? = null // Audios?
        var author_name: String? = null // kotlin.String
        var channel_name: String? = null // kotlin.String
        var cms_audio_url: String? = null // kotlin.String
        var comment_num: String? = null // kotlin.String
        var fee_content_id: List<String>? = null // kotlin.collections.List<kotlin.String>?
        var from_channel: String? = null // kotlin.String
        var group: String? = null // kotlin.String
        var icon_tag: String? = null // kotlin.String
        var id: String? = null // kotlin.String
        var isFree: String? = null // kotlin.String
        var need_login: String? = null // kotlin.String
        var operate_title: String? = null // kotlin.String
        var pics: String? = null // kotlin.String
        var power: String? = null // kotlin.String
        var product_code: List<String>? = null // kotlin.collections.List<kotlin.String>?
        var product_id: String? = null // kotlin.String
        var report_url: String? = null // kotlin.String
        var source_id: String? = null // kotlin.String
        var summary: String? = null // kotlin.String
        var tag_image: String? = null // kotlin.String
        var time: String? = null // kotlin.String
        var title: String? = null // kotlin.String
        var top: String? = null // kotlin.String
        var ui_type: String? = null // kotlin.String
        var video_ad_web_url: String? = null // kotlin.String
        var video_ad_web_url_play: String? = null // kotlin.String
        var audioStatus: String? = null // kotlin.String
        var pic_num: String? = null // kotlin.String
        var author_img: String? = null // kotlin.String
        var web_url: String? = null // kotlin.String
        var video_url: String? = null // kotlin.String
        var audio_url: String? = null // kotlin.String
        var tag_name: String? = null // kotlin.String
        var category_id: String? = null // kotlin.String
        var category_name: String? = null // kotlin.String
        var page: String? = null // kotlin.String
        var label: String? = null // kotlin.String
        var local_channel_id: String? = null // kotlin.String
        var isHttp: String? = null // kotlin.String
        var is_video_ad: String? = null // kotlin.String
        var category: String? = null // kotlin.String
        var attr: String? = null // kotlin.String
        var fee_duration: Int? = null // kotlin.Int
        var tooltip: String? = null // kotlin.String
        var channel_id: String? = null // kotlin.String
        var img_url: String? = null // kotlin.String
        var article_id: String? = null // kotlin.String
        var bannerList: List<ArticleInfo>? = null // kotlin.collections.List<ArticleInfo>?
        // For properties whose type allows null, a null local cannot tell "absent" apart from an
        // explicit JSON null. This flag records that the key was present, so an explicit null can
        // still overwrite the default.
        var bannerList_isSet = false
        var index: Int? = null // kotlin.Int
        var record_id: String? = null // kotlin.String?
        var record_id_isSet = false
        var adBean: AdInfo? = null // AdInfo?
        var adBean_isSet = false
        var summaryList: List<String>? = null // kotlin.collections.List<kotlin.String>?
        var summaryList_isSet = false
        var remainingDays: Int? = null // kotlin.Int
        var editorChoosePower: Int? = null // kotlin.Int
        // Throws if the next token is not the start of an object, so a top-level array or scalar
        // is rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Matches the next name against the prepared options and returns its position, or -1
            // when the name is not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, nested objects included, are consumed.
                    // This keeps the reader aligned for the next name.
                    reader.skipValue()
                }
                0 -> {
                    // Moshi's String adapter gives null for a JSON null, and the elvis turns that
                    // into an error that names the property and the reader's path.
                    aType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aType",
                            "aType", reader)

                    // Clearing bit 0 marks aType as supplied. With aType the only key, _mask0
                    // becomes 0xFFFFFFFE, and every other parameter keeps its default.
                    _mask0 = _mask0 and 0x1.inv()
                }
                1 -> {
                    app_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_id",
                            "app_id", reader)

                    _mask0 = _mask0 and 0x2.inv()
                }
                2 -> {
                    article_type = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("article_type", "article_type", reader)
                    _mask0 = _mask0 and 0x4.inv()
                }
                3 -> {
                    audio_image_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio_image_url", "audio_image_url", reader)
                    _mask0 = _mask0 and 0x8.inv()
                }
                4 -> {
                    audio_title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio_title", "audio_title", reader)
                    _mask0 = _mask0 and 0x10.inv()
                }
                5 -> {
                    // No null check here, because the property type allows null. The bit is still
                    // cleared, so an explicit JSON null replaces whatever default the constructor
                    // would use.
                    audios = audiosAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x20.inv()
                }
                6 -> {
                    author_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author_name", "author_name", reader)
                    _mask0 = _mask0 and 0x40.inv()
                }
                7 -> {
                    channel_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_name", "channel_name", reader)
                    _mask0 = _mask0 and 0x80.inv()
                }
                8 -> {
                    cms_audio_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cms_audio_url", "cms_audio_url", reader)
                    _mask0 = _mask0 and 0x100.inv()
                }
                9 -> {
                    comment_num = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment_num", "comment_num", reader)
                    _mask0 = _mask0 and 0x200.inv()
                }
                10 -> {
                    // The bit tracks whether the key was present, not whether the value was null.
                    // So "fee_content_id": null clears 0x400 and passes null into the constructor.
                    fee_content_id = stringListAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x400.inv()
                }
                11 -> {
                    from_channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from_channel", "from_channel", reader)
                    _mask0 = _mask0 and 0x800.inv()
                }
                12 -> {
                    group = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group", "group", reader)
                    _mask0 = _mask0 and 0x1000.inv()
                }
                13 -> {
                    icon_tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon_tag", "icon_tag", reader)
                    _mask0 = _mask0 and 0x2000.inv()
                }
                14 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    _mask0 = _mask0 and 0x4000.inv()
                }
                15 -> {
                    isFree = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFree", "isFree", reader)
                    _mask0 = _mask0 and 0x8000.inv()
                }
                16 -> {
                    need_login = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("need_login", "need_login", reader)
                    _mask0 = _mask0 and 0x10000.inv()
                }
                17 -> {
                    operate_title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operate_title", "operate_title", reader)
                    _mask0 = _mask0 and 0x20000.inv()
                }
                18 -> {
                    pics = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pics", "pics", reader)
                    _mask0 = _mask0 and 0x40000.inv()
                }
                19 -> {
                    power = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("power",
                            "power", reader)
                    _mask0 = _mask0 and 0x80000.inv()
                }
                20 -> {
                    product_code = stringListAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x100000.inv()
                }
                21 -> {
                    product_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product_id", "product_id", reader)
                    _mask0 = _mask0 and 0x200000.inv()
                }
                22 -> {
                    report_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("report_url", "report_url", reader)
                    _mask0 = _mask0 and 0x400000.inv()
                }
                23 -> {
                    source_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source_id", "source_id", reader)
                    _mask0 = _mask0 and 0x800000.inv()
                }
                24 -> {
                    summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "summary", reader)
                    _mask0 = _mask0 and 0x1000000.inv()
                }
                25 -> {
                    tag_image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag_image", "tag_image", reader)
                    _mask0 = _mask0 and 0x2000000.inv()
                }
                26 -> {
                    time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                            "time", reader)
                    _mask0 = _mask0 and 0x4000000.inv()
                }
                27 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    _mask0 = _mask0 and 0x8000000.inv()
                }
                28 -> {
                    top = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("top", "top",
                            reader)
                    _mask0 = _mask0 and 0x10000000.inv()
                }
                29 -> {
                    ui_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ui_type", "ui_type", reader)
                    _mask0 = _mask0 and 0x20000000.inv()
                }
                30 -> {
                    video_ad_web_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video_ad_web_url", "video_ad_web_url", reader)
                    _mask0 = _mask0 and 0x40000000.inv()
                }
                31 -> {
                    video_ad_web_url_play = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video_ad_web_url_play", "video_ad_web_url_play", reader)
                    // In Kotlin the literal 0x80000000 does not fit in Int, so it is a Long.
                    // toInt() gives Int.MIN_VALUE (bit 31 alone), and inv() then gives 0x7FFFFFFF,
                    // which clears the top bit.
                    _mask0 = _mask0 and 0x80000000.toInt().inv()
                }
                32 -> {
                    audioStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioStatus", "audioStatus", reader)
                    // The 33rd parameter moves to the second mask. Parameter 32 maps to bit 0 of
                    // _mask1, 33 to bit 1 and 34 to bit 2.
                    _mask1 = _mask1 and 0x1.inv()
                }
                33 -> {
                    pic_num = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pic_num",
                            "pic_num", reader)
                    _mask1 = _mask1 and 0x2.inv()
                }
                34 -> {
                    author_img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author_img", "author_img", reader)
                    _mask1 = _mask1 and 0x4.inv()
                }
                // From position 35 on, no mask bit is touched. These values are applied by
                // assignment after the object exists, and a null local leaves the constructed
                // value in place.
                35 -> web_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("web_url", "web_url", reader)
                36 -> video_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video_url", "video_url", reader)
                37 -> audio_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio_url", "audio_url", reader)
                38 -> tag_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag_name", "tag_name", reader)
                39 -> category_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_id", "category_id", reader)
                40 -> category_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_name", "category_name", reader)
                41 -> page = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                42 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                43 -> local_channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("local_channel_id", "local_channel_id", reader)
                44 -> isHttp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHttp",
                        "isHttp", reader)
                45 -> is_video_ad = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_video_ad", "is_video_ad", reader)
                46 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                47 -> attr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attr", "attr", reader)
                // A JSON number is read as Int. JSON null is rejected even though the local is
                // Int?, because the nullable type only marks absence.
                48 -> fee_duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee_duration", "fee_duration", reader)
                49 -> tooltip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tooltip", "tooltip", reader)
                50 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id", "channel_id", reader)
                51 -> img_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img_url", "img_url", reader)
                52 -> article_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article_id", "article_id", reader)
                53 -> {
                    // The nested list is read through this same adapter class for each element. A
                    // JSON null is stored as null, and the flag records that the key was present.
                    bannerList = bannerListAdapter.fromJson(reader)
                    bannerList_isSet = true
                }
                54 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index",
                        "index", reader)
                55 -> {
                    // No elvis here, so "record_id": null is accepted and later overwrites the
                    // constructed value with null.
                    record_id = recordIdAdapter.fromJson(reader)
                    record_id_isSet = true
                }
                56 -> {
                    adBean = adBeanAdapter.fromJson(reader)
                    adBean_isSet = true
                }
                57 -> {
                    summaryList = stringListAdapter.fromJson(reader)
                    summaryList_isSet = true
                }
                58 -> remainingDays = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("remainingDays", "remainingDays", reader)
                59 -> editorChoosePower = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editorChoosePower", "editorChoosePower", reader)
            }
        }
        // Requires the closing brace of this object. After the loop, hasNext is false, so only
        // that token remains at this depth.
        reader.endObject()
        val localInstance: ArticleInfo
        // The direct path is taken only when bits 0 to 31 of _mask0 and bits 0 to 2 of _mask1 are
        // all cleared, that is when all 35 constructor keys appeared. Otherwise, for example with
        // _mask1 == 0xfffffffc because author_img is missing, the reflective constructor fills in
        // the gaps. The casts below cannot fail, because a cleared bit for a String parameter
        // implies that a non-null value was assigned.
        if (_mask0 == 0x0 && _mask1 == 0xfffffff8.toInt()) {
            // Every defaulted constructor parameter was read, so the primary constructor is used directly.
            localInstance = ArticleInfo(
                aType as String
                , app_id as String
                , article_type as String
                , audio_image_url as String
                , audio_title as String
                , audios
                , author_name as String
                , channel_name as String
                , cms_audio_url as String
                , comment_num as String
                , fee_content_id
                , from_channel as String
                , group as String
                , icon_tag as String
                , id as String
                , isFree as String
                , need_login as String
                , operate_title as String
                , pics as String
                , power as String
                , product_code
                , product_id as String
                , report_url as String
                , source_id as String
                , summary as String
                , tag_image as String
                , time as String
                , title as String
                , top as String
                , ui_type as String
                , video_ad_web_url as String
                , video_ad_web_url_play as String
                , audioStatus as String
                , pic_num as String
                , author_img as String
            )
        } else {
            val localConstructor: Constructor<ArticleInfo>? = constructorRef
            // The first call on this adapter that needs defaults resolves the constructor by its
            // exact parameter types: 35 property types, two Int masks and the marker class. If
            // that signature does not match ArticleInfo's compiled constructor,
            // getDeclaredConstructor throws NoSuchMethodException.
            if (localConstructor == null) {
                // Synthetic constructor taking the two default-value bitmasks and a marker argument.
                val localConstructor1: Constructor<ArticleInfo> = ArticleInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Audios::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                // The arguments follow the parameter order of the looked-up signature. For every
                // bit still set in _mask0 or _mask1, the value passed is ignored and the default
                // is used instead. The trailing null fills the marker parameter.
                var result = localConstructor1.newInstance(
                    aType
                    , app_id
                    , article_type
                    , audio_image_url
                    , audio_title
                    , audios
                    , author_name
                    , channel_name
                    , cms_audio_url
                    , comment_num
                    , fee_content_id
                    , from_channel
                    , group
                    , icon_tag
                    , id
                    , isFree
                    , need_login
                    , operate_title
                    , pics
                    , power
                    , product_code
                    , product_id
                    , report_url
                    , source_id
                    , summary
                    , tag_image
                    , time
                    , title
                    , top
                    , ui_type
                    , video_ad_web_url
                    , video_ad_web_url_play
                    , audioStatus
                    , pic_num
                    , author_img
                    , _mask0
                    , _mask1
                    , null
                )
                // The instance is now built, with defaults in place of the absent parameters. The
                // assignments that follow only add the post-constructor properties.
                localInstance = result
            } else {
                // Same call as above, reusing the cached constructor so later parses skip the
                // reflective lookup.
                localInstance = localConstructor.newInstance(
                        aType
                        , app_id
                        , article_type
                        , audio_image_url
                        , audio_title
                        , audios
                        , author_name
                        , channel_name
                        , cms_audio_url
                        , comment_num
                        , fee_content_id
                        , from_channel
                        , group
                        , icon_tag
                        , id
                        , isFree
                        , need_login
                        , operate_title
                        , pics
                        , power
                        , product_code
                        , product_id
                        , report_url
                        , source_id
                        , summary
                        , tag_image
                        , time
                        , title
                        , top
                        , ui_type
                        , video_ad_web_url
                        , video_ad_web_url_play
                        , audioStatus
                        , pic_num
                        , author_img
                        , _mask0
                        , _mask1
                        , null
                )
            }
        }
        // Assignment happens only after construction, so each property here keeps its initial
        // value unless the JSON supplied it. For example, with web_url absent the local is null,
        // and the elvis writes localInstance.web_url back to itself.
        localInstance.web_url = web_url ?: localInstance.web_url
        localInstance.video_url = video_url ?: localInstance.video_url
        localInstance.audio_url = audio_url ?: localInstance.audio_url
        localInstance.tag_name = tag_name ?: localInstance.tag_name
        localInstance.category_id = category_id ?: localInstance.category_id
        localInstance.category_name = category_name ?: localInstance.category_name
        localInstance.page = page ?: localInstance.page
        localInstance.label = label ?: localInstance.label
        localInstance.local_channel_id = local_channel_id ?: localInstance.local_channel_id
        localInstance.isHttp = isHttp ?: localInstance.isHttp
        localInstance.is_video_ad = is_video_ad ?: localInstance.is_video_ad
        localInstance.category = category ?: localInstance.category
        localInstance.attr = attr ?: localInstance.attr
        localInstance.fee_duration = fee_duration ?: localInstance.fee_duration
        localInstance.tooltip = tooltip ?: localInstance.tooltip
        localInstance.channel_id = channel_id ?: localInstance.channel_id
        localInstance.img_url = img_url ?: localInstance.img_url
        localInstance.article_id = article_id ?: localInstance.article_id
        // Assigning only when the flag is set means that a missing bannerList keeps the
        // constructed value, while "bannerList": null sets it to null.
        if (bannerList_isSet) {
            localInstance.bannerList = bannerList
        }
        localInstance.index = index ?: localInstance.index
        if (record_id_isSet) {
            localInstance.record_id = record_id
        }
        if (adBean_isSet) {
            localInstance.adBean = adBean
        }
        if (summaryList_isSet) {
            localInstance.summaryList = summaryList
        }
        localInstance.remainingDays = remainingDays ?: localInstance.remainingDays
        localInstance.editorChoosePower = editorChoosePower ?: localInstance.editorChoosePower
        // Every field present in the JSON has now been applied, either through the constructor or
        // by assignment.
        return localInstance
    }

    /**
     * Writes every property as a name/value pair under its JSON key, in the same order as the
     * options table. Reading its output back therefore follows the same mapping.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleInfo?) {
        // A null top-level value is rejected here. Callers that need null support must wrap this
        // adapter, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Unlike fromJson, no masks or flags are used. Every name is emitted whatever its value,
        // and each delegate decides how its own value is written.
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
        stringListAdapter.toJson(writer, value_.fee_content_id)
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
        stringListAdapter.toJson(writer, value_.product_code)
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
        writer.name("audioStatus")
        stringAdapter.toJson(writer, value_.audioStatus)
        writer.name("pic_num")
        stringAdapter.toJson(writer, value_.pic_num)
        writer.name("author_img")
        stringAdapter.toJson(writer, value_.author_img)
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
        // fee_duration and the other Int properties are written through the shared intAdapter as
        // JSON numbers.
        intAdapter.toJson(writer, value_.fee_duration)
        writer.name("tooltip")
        stringAdapter.toJson(writer, value_.tooltip)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("img_url")
        stringAdapter.toJson(writer, value_.img_url)
        writer.name("article_id")
        stringAdapter.toJson(writer, value_.article_id)
        writer.name("bannerList")
        // Each banner element is written by this same adapter class, so nested articles produce
        // the same set of keys.
        bannerListAdapter.toJson(writer, value_.bannerList)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("record_id")
        // Written through the separate record_id adapter that was also used for reading.
        recordIdAdapter.toJson(writer, value_.record_id)
        writer.name("adBean")
        adBeanAdapter.toJson(writer, value_.adBean)
        writer.name("summaryList")
        stringListAdapter.toJson(writer, value_.summaryList)
        writer.name("remainingDays")
        intAdapter.toJson(writer, value_.remainingDays)
        writer.name("editorChoosePower")
        intAdapter.toJson(writer, value_.editorChoosePower)
        // Closes the object opened at the start. The names and values above are written one after
        // another between the two calls.
        writer.endObject()
    }

    /**
     * Gives a readable name for this adapter, as used in Moshi's own messages and in debugging.
     */
    override fun toString(): String {
        // The capacity of 33 is exactly the result's length: "GeneratedJsonAdapter" is 20
        // characters, plus 1 for the opening parenthesis, 11 for "ArticleInfo" and 1 for the
        // closing one.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("ArticleInfo").append(')')
        }
    }
}
