/*
 * Converts AudioCommonInfo objects to and from JSON with Moshi, matching 31 JSON names to the
 * constructor's 31 parameters. fromJson looks up each name in the options table and passes its
 * value to one of five shared type adapters. It also records in an int bit mask which names it
 * saw, and that mask decides how the object is built. toJson writes every property back under the
 * same names in the same fixed order. The options index, when branch, mask bit and constructor
 * position of each property must stay aligned, so adding or reordering a property means changing
 * all four together.
 */
package com.zenmenix.android.component_fm.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to look up the per-type adapters once, when the adapter is built,
 * so later fromJson and toJson calls reuse them without further lookups.
 */
class AudioCommonInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AudioCommonInfo>() {
    /**
     * A name's index here is what selectName returns, and fromJson uses that same number as both
     * its when branch and its mask bit; for example "timestamp" is index 27, so reading it clears
     * bit 27. Any name missing from this list yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "article_type",
        "title",
        "summary",
        "cms_audio_url",
        "audio_image_url",
        "audio_title",
        "report_url",
        "audios",
        "pics",
        "source_id",
        "app_id",
        "video_url",
        "author_name",
        "time",
        "author_img",
        "comment_num",
        "web_url",
        "tag_img",
        "channel_id",
        "category_id",
        "isFree",
        "need_login",
        "aType",
        "fee_duration",
        "product_code",
        "fee_content_id",
        "timestamp",
        "state",
        "percent",
        "isListen"
    )

    /**
     * One adapter serves every String property; the name passed here is only the first property
     * that uses it and does not limit it to id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Looked up with the primitive int type and shared by article_type, aType, fee_duration, state
     * and percent.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "article_type")

    /**
     * Declared nullable, and fromJson does not null-check what it returns, so audios is the only
     * property that can come out of JSON as null.
     */
    private val audioSourceInfoAdapter: JsonAdapter<AudioSourceInfo?> =
        moshi.adapter(AudioSourceInfo::class.java, emptySet(), "audios")

    /**
     * Built with Types.newParameterizedType so the lookup sees List<String> rather than a raw
     * List; product_code and fee_content_id share it.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "product_code")

    /**
     * Long rather than Int, so timestamp values outside the Int range are read and written without
     * loss.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "timestamp")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isListen")

    /**
     * Caches the reflectively found constructor used when names are missing. Volatile makes a
     * value stored by one thread visible to others; two threads racing on first use may each do
     * the lookup, and the later store is kept.
     */
    @Volatile
    private var constructorRef: Constructor<AudioCommonInfo>? = null

    /**
     * Reads exactly one JSON object. An explicit JSON null for any property except audios throws
     * the exception built by Util.unexpectedNull, naming the property. A missing name is not an
     * error. If a name appears twice, the later value overwrites the earlier one and its bit
     * simply stays cleared.
     */
    override fun fromJson(reader: JsonReader): AudioCommonInfo {
        var id: String? = null
        // The starting values 0, 0L and false only fill the argument slots: if a name never
        // appears, its mask bit stays set and the constructor's declared default replaces the
        // placeholder.
        var article_type: Int? = 0
        var title: String? = null
        var summary: String? = null
        var cms_audio_url: String? = null
        var audio_image_url: String? = null
        var audio_title: String? = null
        var report_url: String? = null
        var audios: AudioSourceInfo? = null
        var pics: String? = null
        var source_id: String? = null
        var app_id: String? = null
        var video_url: String? = null
        var author_name: String? = null
        var time: String? = null
        var author_img: String? = null
        var comment_num: String? = null
        var web_url: String? = null
        var tag_img: String? = null
        var channel_id: String? = null
        var category_id: String? = null
        var isFree: String? = null
        var need_login: String? = null
        var aType: Int? = 0
        var fee_duration: Int? = 0
        var product_code: List<String>? = null
        var fee_content_id: List<String>? = null
        var timestamp: Long? = 0L
        var state: Int? = 0
        var percent: Int? = 0
        var isListen: Boolean? = false
        // Each bit that is cleared marks a property that was present in the JSON
        var mask0 = -1
        // mask0 starts at -1, so all 32 bits are set; bits 0 to 30 stand for the 31 properties in
        // options order, and bit 31 is never cleared.
        reader.beginObject()
        while (reader.hasNext()) {
            // Each call consumes one name from the reader, so the value that follows must be read
            // or skipped in every branch before the loop calls hasNext again.
            when (reader.selectName(options)) {
                0 -> {
                    // Example: {"id":null} throws here, while JSON with no id key at all just
                    // leaves bit 0 set.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    article_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article_type", "article_type", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "summary", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    cms_audio_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cms_audio_url", "cms_audio_url", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    audio_image_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio_image_url", "audio_image_url", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    audio_title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio_title", "audio_title", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    report_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("report_url", "report_url", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    // There is no null check here: a JSON null stores null in audios and still
                    // clears bit 8, so an explicit null overrides whatever default the constructor
                    // declares for audios.
                    audios = audioSourceInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    pics = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pics", "pics", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    source_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source_id", "source_id", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    app_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_id", "app_id", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    video_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video_url", "video_url", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    author_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author_name", "author_name", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    author_img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author_img", "author_img", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    comment_num = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment_num", "comment_num", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    web_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("web_url", "web_url", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    tag_img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag_img", "tag_img", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id", "channel_id", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    category_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_id", "category_id", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    isFree = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFree", "isFree", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    need_login = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("need_login", "need_login", reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    aType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aType", "aType", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    fee_duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee_duration", "fee_duration", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    // A JSON null list throws, but an empty array [] is accepted and yields an
                    // empty list.
                    product_code = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product_code", "product_code", reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    fee_content_id = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee_content_id", "fee_content_id", reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    percent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent", "percent", reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    isListen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isListen", "isListen", reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                -1 -> {
                    // Both the unknown name and its whole value, including any nested object or
                    // array, are consumed so the next loop pass starts on a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for any caller
        // reading further.
        reader.endObject()
        // All properties present: call the primary constructor directly
        if (mask0 == 0x80000000.toInt()) {
            // Every cast here succeeds because a cleared bit means that branch assigned a non-null
            // value. audios needs no cast because it may be null. Example: when all 31 names are
            // read, only bit 31 remains, which equals 0x80000000.
            return AudioCommonInfo(
                id = id as String,
                article_type = article_type as Int,
                title = title as String,
                summary = summary as String,
                cms_audio_url = cms_audio_url as String,
                audio_image_url = audio_image_url as String,
                audio_title = audio_title as String,
                report_url = report_url as String,
                audios = audios,
                pics = pics as String,
                source_id = source_id as String,
                app_id = app_id as String,
                video_url = video_url as String,
                author_name = author_name as String,
                time = time as String,
                author_img = author_img as String,
                comment_num = comment_num as String,
                web_url = web_url as String,
                tag_img = tag_img as String,
                channel_id = channel_id as String,
                category_id = category_id as String,
                isFree = isFree as String,
                need_login = need_login as String,
                aType = aType as Int,
                fee_duration = fee_duration as Int,
                product_code = product_code as List<String>,
                fee_content_id = fee_content_id as List<String>,
                timestamp = timestamp as Long,
                state = state as Int,
                percent = percent as Int,
                isListen = isListen as Boolean
            )
        } else {
            // Some properties missing: use the synthetic default-arguments constructor with the mask
            val localConstructor: Constructor<AudioCommonInfo> = constructorRef ?:
            AudioCommonInfo::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, AudioSourceInfo::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
                List::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The lookup above must list the 31 parameter types, then an int for the mask, then
            // the marker class. The call passes the values in that order, then mask0 and null for
            // the marker. For each set bit, the constructor ignores the passed placeholder and
            // uses the declared default. Example: JSON lacking only percent and isListen leaves
            // bits 29, 30 and 31 set, so those two take their defaults and the other 29 use the
            // values read.
            return localConstructor.newInstance(
                id,
                article_type,
                title,
                summary,
                cms_audio_url,
                audio_image_url,
                audio_title,
                report_url,
                audios,
                pics,
                source_id,
                app_id,
                video_url,
                author_name,
                time,
                author_img,
                comment_num,
                web_url,
                tag_img,
                channel_id,
                category_id,
                isFree,
                need_login,
                aType,
                fee_duration,
                product_code,
                fee_content_id,
                timestamp,
                state,
                percent,
                isListen,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes all 31 names, including values equal to their defaults, under the names
     * fromJson reads. A null root value throws NullPointerException rather than writing JSON null,
     * so callers who need null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AudioCommonInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options table, so JSON written here lists its
        // properties in the order fromJson numbers them.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("article_type")
        intAdapter.toJson(writer, value_.article_type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.name("cms_audio_url")
        stringAdapter.toJson(writer, value_.cms_audio_url)
        writer.name("audio_image_url")
        stringAdapter.toJson(writer, value_.audio_image_url)
        writer.name("audio_title")
        stringAdapter.toJson(writer, value_.audio_title)
        writer.name("report_url")
        stringAdapter.toJson(writer, value_.report_url)
        writer.name("audios")
        // audios can be null on the model, and its value is passed to the nullable-typed adapter
        // unchanged.
        audioSourceInfoAdapter.toJson(writer, value_.audios)
        writer.name("pics")
        stringAdapter.toJson(writer, value_.pics)
        writer.name("source_id")
        stringAdapter.toJson(writer, value_.source_id)
        writer.name("app_id")
        stringAdapter.toJson(writer, value_.app_id)
        writer.name("video_url")
        stringAdapter.toJson(writer, value_.video_url)
        writer.name("author_name")
        stringAdapter.toJson(writer, value_.author_name)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("author_img")
        stringAdapter.toJson(writer, value_.author_img)
        writer.name("comment_num")
        stringAdapter.toJson(writer, value_.comment_num)
        writer.name("web_url")
        stringAdapter.toJson(writer, value_.web_url)
        writer.name("tag_img")
        stringAdapter.toJson(writer, value_.tag_img)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("category_id")
        stringAdapter.toJson(writer, value_.category_id)
        writer.name("isFree")
        stringAdapter.toJson(writer, value_.isFree)
        writer.name("need_login")
        stringAdapter.toJson(writer, value_.need_login)
        writer.name("aType")
        intAdapter.toJson(writer, value_.aType)
        writer.name("fee_duration")
        intAdapter.toJson(writer, value_.fee_duration)
        writer.name("product_code")
        listOfStringAdapter.toJson(writer, value_.product_code)
        writer.name("fee_content_id")
        listOfStringAdapter.toJson(writer, value_.fee_content_id)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("state")
        intAdapter.toJson(writer, value_.state)
        writer.name("percent")
        intAdapter.toJson(writer, value_.percent)
        writer.name("isListen")
        booleanAdapter.toJson(writer, value_.isListen)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type; it includes no data from any instance
     * being converted.
     */
    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "AudioCommonInfo" + ')')
    }
}
