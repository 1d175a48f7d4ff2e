/*
 * Converts between JSON objects and JsArticleInfo values through Moshi. Property values go through
 * one shared String adapter, one nullable Boolean adapter and one Picture adapter. fromJson
 * matches each key against a fixed table of 53 names, stores the value in a local, and clears that
 * key's bit in one of two 32-bit masks, so the masks record which keys were seen. When every key
 * was seen, the primary constructor is called directly. Otherwise the Kotlin default-argument
 * constructor is found by reflection, cached, and given the masks so that absent properties take
 * their declared defaults. toJson writes the same 53 names in the same fixed order.
 */
package com.zenmenix.android.component_content.content.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [JsArticleInfo].
 * The constructor parameter order mirrors the data class declaration so reflection
 * calls match.
 */
@Suppress("UNCHECKED_CAST")
class JsArticleInfoJsonAdapter(moshi: Moshi) : JsonAdapter<JsArticleInfo>() {

    /**
     * A key's position in this table is both its branch number in fromJson and its mask bit:
     * positions 0 to 31 map to bits 0 to 31 of mask0, and positions 32 to 52 map to bits 0 to 20
     * of mask1. Reordering, adding or removing a name means updating the when branches, both
     * constructor argument lists, the parameter type list and the completion check together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "aType", "app_id", "articleId", "articleType", "attr",
        "audioImageUrl", "audioUrl", "audio_url", "author_summary",
        "author_url", "big_image", "category_id", "channel_id",
        "channel_title", "charge_text", "cms_audio_url", "fee_duration",
        "from_web_url", "from_channel", "hideToolbar", "isDownload",
        "isSupportSubscribe", "is_appreciate", "login_text",
        "man_audio_url", "new_channel_id", "new_tag_names", "new_tags",
        "old_channel_title", "picture_url", "pro_view", "product_id",
        "red_packet", "regain_text", "share_logo", "share_summary",
        "share_title", "source_category_id", "subscribe_id",
        "source_id", "subscribe_text", "summary", "title",
        "top_text", "xgvid", "_adtag", "miniDayLogo", "miniNightLogo",
        "miniDaybgColor", "miniNightbgColor", "picture",
        "rechargeable", "woman_audio_url",
    )
    /**
     * One adapter serves every String property; the name passed is only that of the first property
     * that asked for it. A JSON null comes back as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "aType")
    /**
     * javaObjectType requests the boxed java.lang.Boolean adapter, which accepts a JSON null and
     * returns null, so hideToolbar can stay nullable.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideToolbar")
    /**
     * The nested picture object is resolved through moshi, so whatever adapter is registered for
     * JsArticleInfo.Picture handles it.
     */
    private val pictureAdapter: JsonAdapter<JsArticleInfo.Picture?> = moshi.adapter(JsArticleInfo.Picture::class.java, emptySet(), "picture")

    /**
     * Holds the default-argument constructor, looked up by the first call that needs it and reused
     * afterwards. Volatile makes the stored reference visible to other threads. Two threads racing
     * on the first call may both look it up, which only repeats the same lookup.
     */
    @Volatile private var constructorRef: Constructor<JsArticleInfo>? = null

    /**
     * Consumes exactly one JSON object from reader. Keys not in the table are skipped along with
     * their values, and a repeated key overwrites the earlier value. An explicit JSON null counts
     * as present: the property is set to null rather than left to its default.
     */
    override fun fromJson(reader: JsonReader): JsArticleInfo {
        reader.beginObject()
        // Both masks start at -1 (all bits set), which to the default-argument constructor means
        // every parameter uses its default. Each key that is read clears its own bit.
        var mask0 = -1
        var mask1 = -1

        // There is one local per property, in key table order. A local stays null for a key never
        // seen, and the mask, not this null, decides whether a default applies.
        var aType: String? = null
        var app_id: String? = null
        var articleId: String? = null
        var articleType: String? = null
        var attr: String? = null
        var audioImageUrl: String? = null
        var audioUrl: String? = null
        var audio_url: String? = null
        var author_summary: String? = null
        var author_url: String? = null
        var big_image: String? = null
        var category_id: String? = null
        var channel_id: String? = null
        var channel_title: String? = null
        var charge_text: String? = null
        var cms_audio_url: String? = null
        var fee_duration: String? = null
        var from_web_url: String? = null
        var from_channel: String? = null
        var hideToolbar: Boolean? = null
        var isDownload: String? = null
        var isSupportSubscribe: String? = null
        var is_appreciate: String? = null
        var login_text: String? = null
        var man_audio_url: String? = null
        var new_channel_id: String? = null
        var new_tag_names: String? = null
        var new_tags: String? = null
        var old_channel_title: String? = null
        var picture_url: String? = null
        var pro_view: String? = null
        var product_id: String? = null
        var red_packet: String? = null
        var regain_text: String? = null
        var share_logo: String? = null
        var share_summary: String? = null
        var share_title: String? = null
        var source_category_id: String? = null
        var subscribe_id: String? = null
        var source_id: String? = null
        var subscribe_text: String? = null
        var summary: String? = null
        var title: String? = null
        var top_text: String? = null
        var xgvid: String? = null
        var _adtag: String? = null
        var miniDayLogo: String? = null
        var miniNightLogo: String? = null
        var miniDaybgColor: String? = null
        var miniNightbgColor: String? = null
        var picture: JsArticleInfo.Picture? = null
        var rechargeable: String? = null
        var woman_audio_url: String? = null

        // selectName returns the key's table position, or -1 for a name not in the table.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Example: aType is position 0, so bit 0x1 is cleared and mask0 goes from -1
                // (0xFFFFFFFF) to 0xFFFFFFFE.
                0 -> { aType = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000001.inv() }
                1 -> { app_id = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000002.inv() }
                2 -> { articleId = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000004.inv() }
                3 -> { articleType = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000008.inv() }
                4 -> { attr = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000010.inv() }
                5 -> { audioImageUrl = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000020.inv() }
                6 -> { audioUrl = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000040.inv() }
                7 -> { audio_url = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000080.inv() }
                8 -> { author_summary = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000100.inv() }
                9 -> { author_url = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000200.inv() }
                10 -> { big_image = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000400.inv() }
                11 -> { category_id = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000800.inv() }
                12 -> { channel_id = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00001000.inv() }
                13 -> { channel_title = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00002000.inv() }
                14 -> { charge_text = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00004000.inv() }
                15 -> { cms_audio_url = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00008000.inv() }
                16 -> { fee_duration = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00010000.inv() }
                17 -> { from_web_url = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00020000.inv() }
                18 -> { from_channel = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00040000.inv() }
                // hideToolbar is the only Boolean property, so a JSON value here that is neither a
                // boolean nor null is rejected by booleanAdapter instead of being read as text.
                19 -> { hideToolbar = booleanAdapter.fromJson(reader); mask0 = mask0 and 0x00080000.inv() }
                20 -> { isDownload = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00100000.inv() }
                21 -> { isSupportSubscribe = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00200000.inv() }
                22 -> { is_appreciate = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00400000.inv() }
                23 -> { login_text = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00800000.inv() }
                24 -> { man_audio_url = stringAdapter.fromJson(reader); mask0 = mask0 and 0x01000000.inv() }
                25 -> { new_channel_id = stringAdapter.fromJson(reader); mask0 = mask0 and 0x02000000.inv() }
                26 -> { new_tag_names = stringAdapter.fromJson(reader); mask0 = mask0 and 0x04000000.inv() }
                27 -> { new_tags = stringAdapter.fromJson(reader); mask0 = mask0 and 0x08000000.inv() }
                28 -> { old_channel_title = stringAdapter.fromJson(reader); mask0 = mask0 and 0x10000000.inv() }
                29 -> { picture_url = stringAdapter.fromJson(reader); mask0 = mask0 and 0x20000000.inv() }
                30 -> { pro_view = stringAdapter.fromJson(reader); mask0 = mask0 and 0x40000000.inv() }
                // Position 31 is the sign bit. 0x7FFFFFFF is that bit's inverse written directly,
                // so this line clears bit 31 the same way the other branches clear theirs.
                31 -> { product_id = stringAdapter.fromJson(reader); mask0 = mask0 and 0x7FFFFFFF }
                // From here on, positions subtract 32: red_packet at position 32 uses bit 0 of
                // mask1.
                32 -> { red_packet = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00000001.inv() }
                33 -> { regain_text = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00000002.inv() }
                34 -> { share_logo = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00000004.inv() }
                35 -> { share_summary = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00000008.inv() }
                36 -> { share_title = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00000010.inv() }
                37 -> { source_category_id = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00000020.inv() }
                38 -> { subscribe_id = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00000040.inv() }
                39 -> { source_id = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00000080.inv() }
                40 -> { subscribe_text = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00000100.inv() }
                41 -> { summary = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00000200.inv() }
                42 -> { title = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00000400.inv() }
                43 -> { top_text = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00000800.inv() }
                44 -> { xgvid = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00001000.inv() }
                45 -> { _adtag = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00002000.inv() }
                46 -> { miniDayLogo = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00004000.inv() }
                47 -> { miniNightLogo = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00008000.inv() }
                48 -> { miniDaybgColor = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00010000.inv() }
                49 -> { miniNightbgColor = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00020000.inv() }
                // picture is read as a whole nested object by pictureAdapter, which applies its
                // own mask logic to the three Picture keys.
                50 -> { picture = pictureAdapter.fromJson(reader); mask1 = mask1 and 0x00040000.inv() }
                51 -> { rechargeable = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00080000.inv() }
                // Position 52, the last key, uses bit 20 (0x00100000) of mask1.
                52 -> { woman_audio_url = stringAdapter.fromJson(reader); mask1 = mask1 and 0x00100000.inv() }
            }
        }
        // endObject consumes the closing brace, leaving the reader just past this object for any
        // caller that keeps reading.
        reader.endObject()
        // A mask0 of 0 means keys 0 to 31 were all seen. 0xFFE00000 has only the top 11 bits set,
        // which is mask1 with bits 0 to 20 cleared, so keys 32 to 52 were all seen too. Only then
        // is every argument known and the plain constructor used. Example: a body with only title
        // clears bit 10 of mask1, giving 0xFFFFFBFF while mask0 stays -1, so the reflective branch
        // runs.
        if (mask0 == 0 && mask1 == 0xFFE00000.toInt()) {
            // This is a positional call, with arguments in key table order.
            return JsArticleInfo(
                aType, app_id, articleId, articleType, attr,
                audioImageUrl, audioUrl, audio_url, author_summary, author_url,
                big_image, category_id, channel_id, channel_title, charge_text,
                cms_audio_url, fee_duration, from_web_url, from_channel,
                hideToolbar, isDownload, isSupportSubscribe, is_appreciate,
                login_text, man_audio_url, new_channel_id, new_tag_names,
                new_tags, old_channel_title, picture_url, pro_view,
                product_id, red_packet, regain_text, share_logo, share_summary,
                share_title, source_category_id, subscribe_id, source_id,
                subscribe_text, summary, title, top_text, xgvid, _adtag,
                miniDayLogo, miniNightLogo, miniDaybgColor, miniNightbgColor,
                picture, rechargeable, woman_audio_url,
            )
        } else {
            // The parameter types are the 53 property types, then two Int masks, then the
            // DefaultConstructorMarker. This is the shape Kotlin gives a default-argument
            // constructor that needs more than 32 flags. Boolean uses javaObjectType to match the
            // nullable Boolean parameter. getDeclaredConstructor throws if any type or the count
            // differs.
            val constructor = constructorRef ?: JsArticleInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, JsArticleInfo.Picture::class.java,
                String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // mask0 and mask1 follow the 53 values. Each bit still set tells the constructor to
            // use that parameter's default and ignore the null passed for it. The marker argument
            // is passed as null.
            return constructor.newInstance(
                aType, app_id, articleId, articleType, attr,
                audioImageUrl, audioUrl, audio_url, author_summary, author_url,
                big_image, category_id, channel_id, channel_title, charge_text,
                cms_audio_url, fee_duration, from_web_url, from_channel,
                hideToolbar, isDownload, isSupportSubscribe, is_appreciate,
                login_text, man_audio_url, new_channel_id, new_tag_names,
                new_tags, old_channel_title, picture_url, pro_view,
                product_id, red_packet, regain_text, share_logo, share_summary,
                share_title, source_category_id, subscribe_id, source_id,
                subscribe_text, summary, title, top_text, xgvid, _adtag,
                miniDayLogo, miniNightLogo, miniDaybgColor, miniNightbgColor,
                picture, rechargeable, woman_audio_url,
                mask0, mask1, null,
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value: JsArticleInfo?) {
        // A null value is rejected here; callers that need a null written wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written under its key, in key table order. A null property reaches its
        // adapter as a null value, and whether the key then appears depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("aType"); stringAdapter.toJson(writer, value.aType)
        writer.name("app_id"); stringAdapter.toJson(writer, value.app_id)
        writer.name("articleId"); stringAdapter.toJson(writer, value.articleId)
        writer.name("articleType"); stringAdapter.toJson(writer, value.articleType)
        writer.name("attr"); stringAdapter.toJson(writer, value.attr)
        writer.name("audioImageUrl"); stringAdapter.toJson(writer, value.audioImageUrl)
        writer.name("audioUrl"); stringAdapter.toJson(writer, value.audioUrl)
        writer.name("audio_url"); stringAdapter.toJson(writer, value.audio_url)
        writer.name("author_summary"); stringAdapter.toJson(writer, value.author_summary)
        writer.name("author_url"); stringAdapter.toJson(writer, value.author_url)
        writer.name("big_image"); stringAdapter.toJson(writer, value.big_image)
        writer.name("category_id"); stringAdapter.toJson(writer, value.category_id)
        writer.name("channel_id"); stringAdapter.toJson(writer, value.channel_id)
        writer.name("channel_title"); stringAdapter.toJson(writer, value.channel_title)
        writer.name("charge_text"); stringAdapter.toJson(writer, value.charge_text)
        writer.name("cms_audio_url"); stringAdapter.toJson(writer, value.cms_audio_url)
        writer.name("fee_duration"); stringAdapter.toJson(writer, value.fee_duration)
        writer.name("from_web_url"); stringAdapter.toJson(writer, value.from_web_url)
        writer.name("from_channel"); stringAdapter.toJson(writer, value.from_channel)
        writer.name("hideToolbar"); booleanAdapter.toJson(writer, value.hideToolbar)
        writer.name("isDownload"); stringAdapter.toJson(writer, value.isDownload)
        writer.name("isSupportSubscribe"); stringAdapter.toJson(writer, value.isSupportSubscribe)
        writer.name("is_appreciate"); stringAdapter.toJson(writer, value.is_appreciate)
        writer.name("login_text"); stringAdapter.toJson(writer, value.login_text)
        writer.name("man_audio_url"); stringAdapter.toJson(writer, value.man_audio_url)
        writer.name("new_channel_id"); stringAdapter.toJson(writer, value.new_channel_id)
        writer.name("new_tag_names"); stringAdapter.toJson(writer, value.new_tag_names)
        writer.name("new_tags"); stringAdapter.toJson(writer, value.new_tags)
        writer.name("old_channel_title"); stringAdapter.toJson(writer, value.old_channel_title)
        writer.name("picture_url"); stringAdapter.toJson(writer, value.picture_url)
        writer.name("pro_view"); stringAdapter.toJson(writer, value.pro_view)
        writer.name("product_id"); stringAdapter.toJson(writer, value.product_id)
        writer.name("red_packet"); stringAdapter.toJson(writer, value.red_packet)
        writer.name("regain_text"); stringAdapter.toJson(writer, value.regain_text)
        writer.name("share_logo"); stringAdapter.toJson(writer, value.share_logo)
        writer.name("share_summary"); stringAdapter.toJson(writer, value.share_summary)
        writer.name("share_title"); stringAdapter.toJson(writer, value.share_title)
        writer.name("source_category_id"); stringAdapter.toJson(writer, value.source_category_id)
        writer.name("subscribe_id"); stringAdapter.toJson(writer, value.subscribe_id)
        writer.name("source_id"); stringAdapter.toJson(writer, value.source_id)
        writer.name("subscribe_text"); stringAdapter.toJson(writer, value.subscribe_text)
        writer.name("summary"); stringAdapter.toJson(writer, value.summary)
        writer.name("title"); stringAdapter.toJson(writer, value.title)
        writer.name("top_text"); stringAdapter.toJson(writer, value.top_text)
        writer.name("xgvid"); stringAdapter.toJson(writer, value.xgvid)
        writer.name("_adtag"); stringAdapter.toJson(writer, value._adtag)
        writer.name("miniDayLogo"); stringAdapter.toJson(writer, value.miniDayLogo)
        writer.name("miniNightLogo"); stringAdapter.toJson(writer, value.miniNightLogo)
        writer.name("miniDaybgColor"); stringAdapter.toJson(writer, value.miniDaybgColor)
        writer.name("miniNightbgColor"); stringAdapter.toJson(writer, value.miniNightbgColor)
        // The nested picture is delegated to pictureAdapter, which writes its three keys.
        writer.name("picture"); pictureAdapter.toJson(writer, value.picture)
        writer.name("rechargeable"); stringAdapter.toJson(writer, value.rechargeable)
        writer.name("woman_audio_url"); stringAdapter.toJson(writer, value.woman_audio_url)
        writer.endObject()
    }

    /**
     * The capacity of 35 is the exact length of the result: 21 characters for
     * GeneratedJsonAdapter(, 13 for JsArticleInfo and one for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("JsArticleInfo").append(')')
        }
    }
}
