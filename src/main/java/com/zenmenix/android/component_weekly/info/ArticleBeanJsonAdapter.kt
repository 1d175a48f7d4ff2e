/*
 * Converts ArticleBean objects to and from JSON objects with Moshi, mapping 50 keys to constructor
 * arguments in one fixed order. fromJson collects each key's value into a local variable through
 * shared per-type adapters. It also records in two bit masks which of six tracked fields were
 * present. It then either calls the ArticleBean constructor directly or, when any of those six is
 * absent, calls Kotlin's synthetic defaults constructor, found by reflection and cached in
 * constructorRef. toJson writes every property back under the same key names and in the same
 * order, so the options list, the when branches, the constructor argument order and the mask bit
 * positions must all stay aligned.
 */
package com.zenmenix.android.component_weekly.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Takes a Moshi instance so the member adapters are resolved once, at construction, and reused for
 * every parse and write.
 */
class ArticleBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleBean>() {

    /**
     * selectName returns the position of a matched key in this list, so index 0 is app_id and
     * index 49 is imp_position; the branch numbers in fromJson depend on this order, and inserting
     * a key anywhere but the end shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_id", "source_id",
        "article_type", "title", "operate_title", "summary", "pics", "pic_num", "author_name",
        "author_img", "time", "comment_num", "web_url", "video_url", "audio_url", "ui_type",
        "tag_image", "tag_name", "icon_tag", "category_id", "category_name", "top", "page",
        "local_channel_id", "channel_name", "isHttp", "category", "attr", "aType", "fee_duration",
        "tooltip", "audio_title", "audio_image_url", "channel_id", "product_code", "fee_content_id",
        "failedCount", "id", "report_url", "isFree", "product_id", "power", "need_login", "audios",
        "playState", "audioIsCheckAuth", "audioStatus", "index", "record_id", "imp_position")

    /**
     * One shared String adapter serves every plain string key; the third argument only names the
     * field the adapter was requested for.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "app_id")

    /**
     * Int::class.javaObjectType asks for the boxed Integer type, so the adapter's type admits null
     * and a missing or null number stays null in the bean.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "article_type")

    /**
     * Uses the same boxed approach for the one Long field, time.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "time")

    /**
     * Builds List<String> as a parameterized type so Moshi picks a collection adapter;
     * product_code and fee_content_id share it.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "product_code")

    private val audioPathAdapter: JsonAdapter<AudioPath?> = moshi.adapter(AudioPath::class.java,
        emptySet(), "audios")

    /**
     * A second String adapter, requested under the audioIsCheckAuth field name; both fromJson and
     * toJson use it for audioIsCheckAuth and for audioStatus.
     */
    private val audioIsCheckAuthAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "audioIsCheckAuth")

    /**
     * Holds the reflective defaults constructor after its first lookup, so later parses skip
     * getDeclaredConstructor; volatile makes a reference stored by one thread visible to others,
     * and two threads racing here would each look it up and store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ArticleBean"})"

    /**
     * Reads one JSON object into an ArticleBean; keys may arrive in any order, a repeated key
     * keeps its last value, and a key that never appears leaves its variable null.
     */
    override fun fromJson(reader: JsonReader): ArticleBean {
        var app_id: String? = null
        var source_id: String? = null
        var article_type: Int? = null
        var title: String? = null
        var operate_title: String? = null
        var summary: String? = null
        var pics: String? = null
        var pic_num: Int? = null
        var author_name: String? = null
        var author_img: String? = null
        var time: Long? = null
        var comment_num: Int? = null
        var web_url: String? = null
        var video_url: String? = null
        var audio_url: String? = null
        var ui_type: Int? = null
        var tag_image: String? = null
        var tag_name: String? = null
        var icon_tag: Int? = null
        var category_id: String? = null
        var category_name: String? = null
        var top: Int? = null
        var page: Int? = null
        var local_channel_id: String? = null
        var channel_name: String? = null
        var isHttp: Int? = null
        var category: Int? = null
        var attr: Int? = null
        var aType: Int? = null
        var fee_duration: Int? = null
        var tooltip: String? = null
        var audio_title: String? = null
        var audio_image_url: String? = null
        var channel_id: String? = null
        var product_code: List<String>? = null
        var fee_content_id: List<String>? = null
        var failedCount: Int? = null
        var id: String? = null
        var report_url: String? = null
        var isFree: Int? = null
        var product_id: String? = null
        var power: String? = null
        var need_login: String? = null
        var audios: AudioPath? = null
        var playState: Int? = null
        var audioIsCheckAuth: String? = null
        var audioStatus: String? = null
        var index: Int? = null
        var record_id: String? = null
        var imp_position: String? = null
        // Each mask starts with all 32 bits set, and a bit is cleared only when its field is read.
        // Bit n of mask0 stands for constructor parameter n and bit n of mask1 for parameter 32 +
        // n; Kotlin's synthetic constructor uses a parameter's declared default while its bit is
        // still set.
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> app_id = this.stringAdapter.fromJson(reader)
                1 -> source_id = this.stringAdapter.fromJson(reader)
                2 -> article_type = this.intAdapter.fromJson(reader)
                3 -> title = this.stringAdapter.fromJson(reader)
                4 -> operate_title = this.stringAdapter.fromJson(reader)
                5 -> summary = this.stringAdapter.fromJson(reader)
                6 -> pics = this.stringAdapter.fromJson(reader)
                7 -> pic_num = this.intAdapter.fromJson(reader)
                8 -> author_name = this.stringAdapter.fromJson(reader)
                9 -> author_img = this.stringAdapter.fromJson(reader)
                10 -> time = this.longAdapter.fromJson(reader)
                11 -> comment_num = this.intAdapter.fromJson(reader)
                12 -> web_url = this.stringAdapter.fromJson(reader)
                13 -> video_url = this.stringAdapter.fromJson(reader)
                14 -> audio_url = this.stringAdapter.fromJson(reader)
                15 -> ui_type = this.intAdapter.fromJson(reader)
                16 -> tag_image = this.stringAdapter.fromJson(reader)
                17 -> tag_name = this.stringAdapter.fromJson(reader)
                18 -> icon_tag = this.intAdapter.fromJson(reader)
                19 -> category_id = this.stringAdapter.fromJson(reader)
                20 -> category_name = this.stringAdapter.fromJson(reader)
                21 -> top = this.intAdapter.fromJson(reader)
                22 -> page = this.intAdapter.fromJson(reader)
                23 -> local_channel_id = this.stringAdapter.fromJson(reader)
                24 -> channel_name = this.stringAdapter.fromJson(reader)
                25 -> {
                    isHttp = this.intAdapter.fromJson(reader)
                    // isHttp is parameter 25, so this clears bit 25 (0x02000000) of mask0 even
                    // when the value read is null; an explicit JSON null therefore reaches the
                    // bean as null instead of the default.
                    mask0 = mask0 and (-0x02000001)
                }
                26 -> category = this.intAdapter.fromJson(reader)
                27 -> attr = this.intAdapter.fromJson(reader)
                28 -> {
                    aType = this.intAdapter.fromJson(reader)
                    // aType is parameter 28, so this clears bit 28 (0x10000000) of mask0.
                    mask0 = mask0 and (-0x10000001)
                }
                29 -> fee_duration = this.intAdapter.fromJson(reader)
                30 -> tooltip = this.stringAdapter.fromJson(reader)
                31 -> audio_title = this.stringAdapter.fromJson(reader)
                32 -> audio_image_url = this.stringAdapter.fromJson(reader)
                33 -> channel_id = this.stringAdapter.fromJson(reader)
                34 -> {
                    // product_code is parameter 34, which is bit 2 of mask1 (34 − 32); unlike most
                    // fields, a JSON null here throws a JsonDataException naming the key instead
                    // of being stored.
                    product_code = this.stringListAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("product_code", "product_code", reader)
                    mask1 = mask1 and (-0x5)
                }
                35 -> {
                    // fee_content_id is parameter 35, bit 3 of mask1, and a null value throws in
                    // the same way.
                    fee_content_id = this.stringListAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("fee_content_id",
                                "fee_content_id", reader)
                    mask1 = mask1 and (-0x9)
                }
                36 -> failedCount = this.intAdapter.fromJson(reader)
                37 -> id = this.stringAdapter.fromJson(reader)
                38 -> report_url = this.stringAdapter.fromJson(reader)
                39 -> isFree = this.intAdapter.fromJson(reader)
                40 -> product_id = this.stringAdapter.fromJson(reader)
                41 -> power = this.stringAdapter.fromJson(reader)
                42 -> need_login = this.stringAdapter.fromJson(reader)
                43 -> audios = this.audioPathAdapter.fromJson(reader)
                44 -> playState = this.intAdapter.fromJson(reader)
                45 -> {
                    // audioIsCheckAuth is parameter 45, bit 13 (0x2000) of mask1; a null value is
                    // rejected.
                    audioIsCheckAuth = this.audioIsCheckAuthAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("audioIsCheckAuth",
                                "audioIsCheckAuth", reader)
                    mask1 = mask1 and (0x2000.inv())
                }
                46 -> {
                    // audioStatus is parameter 46, bit 14 (0x4000) of mask1; it is read through
                    // the same adapter as audioIsCheckAuth and also rejects null.
                    audioStatus = this.audioIsCheckAuthAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("audioStatus",
                                "audioStatus", reader)
                    mask1 = mask1 and (0x4000.inv())
                }
                47 -> index = this.intAdapter.fromJson(reader)
                48 -> record_id = this.stringAdapter.fromJson(reader)
                49 -> imp_position = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName gives -1 for a key not in options; the key is dropped together
                    // with its whole value, nested objects or arrays included, so extra fields do
                    // not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Pairs with beginObject and fails if the reader is not at the end of this object.
        reader.endObject()
        // -0x12000001 is mask0 with only bits 25 and 28 cleared, and -0x600D is mask1 with only
        // bits 2, 3, 13 and 14 cleared (0x600C = 0x4000 + 0x2000 + 0x8 + 0x4). This branch
        // therefore runs only when isHttp, aType, product_code, fee_content_id, audioIsCheckAuth
        // and audioStatus were all present. For example, an object holding only app_id and isHttp
        // leaves mask0 at -0x02000001 and mask1 at -1, so it takes the reflective branch.
        if (mask0 == -0x12000001 && mask1 == -0x600D) {
            // Calls the constructor directly with every value; the casts to List<String> and
            // String hold because in this branch each of those four keys was read, and a null
            // value would already have thrown.
            return ArticleBean(app_id, source_id, article_type, title,
            operate_title, summary, pics, pic_num, author_name,
            author_img, time, comment_num, web_url, video_url,
            audio_url, ui_type, tag_image, tag_name, icon_tag,
            category_id, category_name, top, page, local_channel_id,
            channel_name, isHttp, category, attr, aType, fee_duration,
            tooltip, audio_title, audio_image_url, channel_id,
            product_code as List<String>, fee_content_id as List<String>, failedCount, id, report_url,
            isFree, product_id, power, need_login, audios, playState,
            audioIsCheckAuth as String, audioStatus as String, index, record_id, imp_position)
        } else {
            // Reads the volatile field once into a local so the null check and the call use the
            // same reference.
            val localConstructor = this.constructorRef
            return if (localConstructor == null) {
                // The parameter types must list ArticleBean's 50 constructor parameters in order,
                // followed by two int masks and DefaultConstructorMarker, which is the signature
                // Kotlin gives the synthetic constructor; any change to the bean's parameters must
                // be mirrored here, or the lookup fails with NoSuchMethodException.
                val constructor = ArticleBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    java.lang.Long::class.java,
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    Integer::class.java,
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    java.lang.Integer::class.java,
                    Integer::class.java,
                    Integer::class.java,
                    java.lang.Integer::class.java,
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MutableList::class.java,
                    MutableList::class.java,
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    AudioPath::class.java,
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    java.lang.Integer.TYPE,
                    java.lang.Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
                // Passes the collected values, then the two masks and null for the marker; for
                // each tracked field whose bit is still set, the constructor replaces the null
                // passed here with that field's default.
                constructor.newInstance(app_id, source_id, article_type, title,
                    operate_title, summary, pics, pic_num, author_name, author_img, time,
                    comment_num, web_url, video_url, audio_url, ui_type, tag_image,
                    tag_name, icon_tag, category_id, category_name, top, page,
                    local_channel_id, channel_name, isHttp, category, attr, aType,
                    fee_duration, tooltip, audio_title, audio_image_url, channel_id,
                    product_code, fee_content_id, failedCount, id, report_url, isFree,
                    product_id, power, need_login, audios, playState, audioIsCheckAuth,
                    audioStatus, index, record_id, imp_position, mask0, mask1, null)
            } else localConstructor.newInstance(app_id, source_id, article_type,
                title, operate_title, summary, pics, pic_num, author_name, author_img, time,
                comment_num, web_url, video_url, audio_url, ui_type, tag_image, tag_name,
                icon_tag, category_id, category_name, top, page, local_channel_id,
                channel_name, isHttp, category, attr, aType, fee_duration, tooltip,
                audio_title, audio_image_url, channel_id, product_code, fee_content_id,
                failedCount, id, report_url, isFree, product_id, power, need_login,
                audios, playState, audioIsCheckAuth, audioStatus, index, record_id,
                imp_position, mask0, mask1, null)
        }
    }

    /**
     * Writes every property under its key in the same order as options. A null bean throws, so
     * nullable use needs the adapter wrapped with nullSafe(). Whether a null property's key is
     * written depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, bean: ArticleBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("app_id")
            stringAdapter.toJson(writer, bean.app_id)
            writer.name("source_id")
            stringAdapter.toJson(writer, bean.source_id)
            writer.name("article_type")
            intAdapter.toJson(writer, bean.article_type)
            writer.name("title")
            stringAdapter.toJson(writer, bean.title)
            writer.name("operate_title")
            stringAdapter.toJson(writer, bean.operate_title)
            writer.name("summary")
            stringAdapter.toJson(writer, bean.summary)
            writer.name("pics")
            stringAdapter.toJson(writer, bean.pics)
            writer.name("pic_num")
            intAdapter.toJson(writer, bean.pic_num)
            writer.name("author_name")
            stringAdapter.toJson(writer, bean.author_name)
            writer.name("author_img")
            stringAdapter.toJson(writer, bean.author_img)
            writer.name("time")
            longAdapter.toJson(writer, bean.time)
            writer.name("comment_num")
            intAdapter.toJson(writer, bean.comment_num)
            writer.name("web_url")
            stringAdapter.toJson(writer, bean.web_url)
            writer.name("video_url")
            stringAdapter.toJson(writer, bean.video_url)
            writer.name("audio_url")
            stringAdapter.toJson(writer, bean.audio_url)
            writer.name("ui_type")
            intAdapter.toJson(writer, bean.ui_type)
            writer.name("tag_image")
            stringAdapter.toJson(writer, bean.tag_image)
            writer.name("tag_name")
            stringAdapter.toJson(writer, bean.tag_name)
            writer.name("icon_tag")
            intAdapter.toJson(writer, bean.icon_tag)
            writer.name("category_id")
            stringAdapter.toJson(writer, bean.category_id)
            writer.name("category_name")
            stringAdapter.toJson(writer, bean.category_name)
            writer.name("top")
            intAdapter.toJson(writer, bean.top)
            writer.name("page")
            intAdapter.toJson(writer, bean.page)
            writer.name("local_channel_id")
            stringAdapter.toJson(writer, bean.local_channel_id)
            writer.name("channel_name")
            stringAdapter.toJson(writer, bean.channel_name)
            writer.name("isHttp")
            intAdapter.toJson(writer, bean.isHttp)
            writer.name("category")
            intAdapter.toJson(writer, bean.category)
            writer.name("attr")
            intAdapter.toJson(writer, bean.attr)
            writer.name("aType")
            intAdapter.toJson(writer, bean.aType)
            writer.name("fee_duration")
            intAdapter.toJson(writer, bean.fee_duration)
            writer.name("tooltip")
            stringAdapter.toJson(writer, bean.tooltip)
            writer.name("audio_title")
            stringAdapter.toJson(writer, bean.audio_title)
            writer.name("audio_image_url")
            stringAdapter.toJson(writer, bean.audio_image_url)
            writer.name("channel_id")
            stringAdapter.toJson(writer, bean.channel_id)
            writer.name("product_code")
            // The list adapter writes product_code and fee_content_id as JSON arrays of strings.
            stringListAdapter.toJson(writer, bean.product_code)
            writer.name("fee_content_id")
            stringListAdapter.toJson(writer, bean.fee_content_id)
            writer.name("failedCount")
            intAdapter.toJson(writer, bean.failedCount)
            writer.name("id")
            stringAdapter.toJson(writer, bean.id)
            writer.name("report_url")
            stringAdapter.toJson(writer, bean.report_url)
            writer.name("isFree")
            intAdapter.toJson(writer, bean.isFree)
            writer.name("product_id")
            stringAdapter.toJson(writer, bean.product_id)
            writer.name("power")
            stringAdapter.toJson(writer, bean.power)
            writer.name("need_login")
            stringAdapter.toJson(writer, bean.need_login)
            writer.name("audios")
            audioPathAdapter.toJson(writer, bean.audios)
            writer.name("playState")
            intAdapter.toJson(writer, bean.playState)
            writer.name("audioIsCheckAuth")
            // audioIsCheckAuth and audioStatus go through the second String adapter, matching how
            // fromJson read them.
            audioIsCheckAuthAdapter.toJson(writer, bean.audioIsCheckAuth)
            writer.name("audioStatus")
            audioIsCheckAuthAdapter.toJson(writer, bean.audioStatus)
            writer.name("index")
            intAdapter.toJson(writer, bean.index)
            writer.name("record_id")
            stringAdapter.toJson(writer, bean.record_id)
            writer.name("imp_position")
            stringAdapter.toJson(writer, bean.imp_position)
            // Closes the object opened by beginObject; each name written above must be followed by
            // exactly one value before this call.
            writer.endObject()
        }
    }

}
