/*
 * Converts ColumnProgram objects to and from JSON objects through Moshi, mapping 35 JSON keys onto
 * the object's properties. fromJson matches each key against the options table with selectName,
 * decodes its value with one of the typed adapters built in the constructor, and holds it in a
 * local variable. Once the object closes, it builds a default ColumnProgram and copies over only
 * what was read. toJson writes every key in one fixed order. The options table, the when branches
 * in fromJson and the writes in toJson must name the same keys, or reading and writing will drift
 * apart.
 */
package com.zenmenix.android.component_fm.column.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Each adapter is resolved from the given Moshi once, at construction, and is reused for every
 * read and write; several keys of the same value type share one adapter.
 */
class ColumnProgramJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ColumnProgram>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order. Inserting a key before "subject", for example, would move
     * subject to index 5, and branch 4 would then read the wrong key. JSON spellings such as
     * channel_id and fee_content_id are kept exactly as they appear on the wire.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isPush",
        "aType", "hasAiAudio", "hasVoiceAudio", "subject", "channel", "channel_id",
        "category_id", "fee_duration", "articles_id", "title", "url", "picture",
            "isFree", "productidlist", "source_id", "source", "id", "time",
        "audio", "attr", "trial_audio", "timestamp", "ui_type", "serialNumber",
        "article_type", "isSelect", "need_login", "audios", "productCodeList",
        "fee_content_id", "state", "percent", "isListen", "isHasProduct")

    /**
     * Shared by every Int-valued key, not only isPush; the third argument only labels the field in
     * Moshi's lookup error messages.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java,
            emptySet(), "isPush")

    /**
     * Used for the five keys whose JSON null is accepted: subject, articles_id, productidlist,
     * audio and trial_audio.
     */
    private val optionalStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java,
            emptySet(), "subject")

    /**
     * Used for the string keys whose JSON null makes fromJson throw, such as title, url and id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "category_id")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.java,
            emptySet(), "timestamp")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSelect")

    /**
     * Decodes the nested "audios" value with whatever adapter Moshi resolves for AudioPath.
     */
    private val audioPathAdapter: JsonAdapter<AudioPath?> = moshi.adapter(AudioPath::class.java,
            emptySet(), "audios")

    /**
     * Types.newParameterizedType builds the List<String> type so that Moshi selects a collection
     * adapter for string elements; productCodeList and fee_content_id both use it.
     */
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "productCodeList")

    /**
     * Reads one JSON object into a new ColumnProgram. Each local starts as null, meaning the key
     * was not seen. If a key appears twice, the later value wins, because each branch simply
     * overwrites its local.
     */
    override fun fromJson(reader: JsonReader): ColumnProgram? {
        var isPush: Int? = null
        var aType: Int? = null
        var hasAiAudio: Int? = null
        var hasVoiceAudio: Int? = null
        var subject: String? = null
        var channel: Int? = null
        var channelId: Int? = null
        var categoryId: String? = null
        var feeDuration: Int? = null
        var articlesId: String? = null
        var title: String? = null
        var url: String? = null
        var picture: String? = null
        var isFree: String? = null
        var productidlist: String? = null
        var sourceId: String? = null
        var source: String? = null
        var id: String? = null
        var time: String? = null
        var audio: String? = null
        var attr: Int? = null
        var trialAudio: String? = null
        var timestamp: Long? = null
        var uiType: Int? = null
        var serialNumber: Int? = null
        var articleType: Int? = null
        var isSelect: Boolean? = null
        var needLogin: Int? = null
        var audios: AudioPath? = null
        var productCodeList: List<String>? = null
        var feeContentId: List<String>? = null
        var state: Int? = null
        var percent: Int? = null
        var isListen: Boolean? = null
        var isHasProduct: Boolean? = null
        // Nullable fields are only assigned when their key was present in the JSON
        var subjectRead = 0
        var articlesIdRead = 0
        var productidlistRead = 0
        var audioRead = 0
        var trialAudioRead = 0
        // beginObject fails unless the next token opens an object, so an array or scalar is
        // rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matching index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    // For required-value keys, a decoded null throws a JsonDataException through
                    // Util.unexpectedNull, naming both the property and the JSON key. So
                    // {"isPush": null} fails instead of quietly keeping the default.
                    isPush = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPush", "isPush", reader)
                }
                1 -> {
                    aType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aType", "aType", reader)
                }
                2 -> {
                    hasAiAudio = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasAiAudio", "hasAiAudio", reader)
                }
                3 -> {
                    hasVoiceAudio = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasVoiceAudio", "hasVoiceAudio", reader)
                }
                4 -> {
                    subject = optionalStringAdapter.fromJson(reader)
                    // The flag records that the key was present, separately from its value, so an
                    // explicit null can be told apart from an absent key. With {"subject": null},
                    // subject stays null but the flag becomes 1, and the builder below writes null
                    // over the default; if there is no subject key, the flag stays 0 and the
                    // default is kept.
                    subjectRead = subjectRead or 0x1
                }
                5 -> channel =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
                6 -> channelId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id", "channel_id", reader)
                7 -> categoryId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_id", "category_id", reader)
                8 -> feeDuration =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee_duration", "fee_duration", reader)
                9 -> {
                    articlesId = optionalStringAdapter.fromJson(reader)
                    articlesIdRead = articlesIdRead or 0x1
                }
                10 -> title =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                11 -> url =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                12 -> picture =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture", "picture", reader)
                13 ->
                    isFree = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFree", "isFree", reader)
                14 -> {
                    productidlist = optionalStringAdapter.fromJson(reader)
                    productidlistRead = productidlistRead or 0x1
                }
                15 -> sourceId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source_id", "source_id", reader)
                16 ->
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                17 ->
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                18 ->
                    time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                19 -> {
                    audio = optionalStringAdapter.fromJson(reader)
                    audioRead = audioRead or 0x1
                }
                20 -> attr =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attr", "attr", reader)
                21 -> {
                    trialAudio = optionalStringAdapter.fromJson(reader)
                    trialAudioRead = trialAudioRead or 0x1
                }
                22 -> timestamp =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                23 -> uiType =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ui_type", "ui_type", reader)
                24 -> serialNumber =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serialNumber", "serialNumber", reader)
                25 -> articleType =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article_type", "article_type", reader)
                26 ->
                    isSelect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelect", "isSelect", reader)
                27 ->
                    needLogin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("need_login", "need_login", reader)
                28 ->
                    audios = audioPathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audios", "audios", reader)
                29 ->
                    productCodeList = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCodeList", "productCodeList", reader)
                30 ->
                    feeContentId = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee_content_id", "fee_content_id", reader)
                31 ->
                    state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                32 ->
                    percent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent", "percent", reader)
                33 ->
                    isListen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isListen", "isListen", reader)
                34 ->
                    isHasProduct = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHasProduct", "isHasProduct", reader)

                -1 -> {
                    // On -1 the unknown name has not been consumed. skipName drops the name, and
                    // skipValue drops its entire value, nested objects included. Without both
                    // calls, the reader would be out of step for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; it must follow the loop, which ends only when hasNext
        // reports no more names.
        reader.endObject()
        // Starts from ColumnProgram's own defaults and overlays the decoded values. Each `?:`
        // keeps the default when the key was absent, so input of {"title":"A"} yields title "A"
        // with every other property at its default.
        return ColumnProgram().apply {
            this.isPush = isPush ?: this.isPush
            this.aType = aType ?: this.aType
            this.hasAiAudio = hasAiAudio ?: this.hasAiAudio
            this.hasVoiceAudio = hasVoiceAudio ?: this.hasVoiceAudio
            // Unlike the `?:` merges, the five flag-guarded properties can be set to null, but
            // only when their key actually appeared.
            if (subjectRead != 0) {
                this.subject = subject
            }
            this.channel = channel ?: this.channel
            this.channel_id = channelId ?: this.channel_id
            this.category_id = categoryId ?: this.category_id
            this.fee_duration = feeDuration ?: this.fee_duration
            if (articlesIdRead != 0) {
                this.articles_id = articlesId
            }
            this.title = title ?: this.title
            this.url = url ?: this.url
            this.picture = picture ?: this.picture
            this.isFree = isFree ?: this.isFree
            if (productidlistRead != 0) {
                this.productidlist = productidlist
            }
            this.source_id = sourceId ?: this.source_id
            this.source = source ?: this.source
            this.id = id ?: this.id
            this.time = time ?: this.time
            if (audioRead != 0) {
                this.audio = audio
            }
            this.attr = attr ?: this.attr
            if (trialAudioRead != 0) {
                this.trial_audio = trialAudio
            }
            this.timestamp = timestamp ?: this.timestamp
            this.ui_type = uiType ?: this.ui_type
            this.serialNumber = serialNumber ?: this.serialNumber
            this.article_type = articleType ?: this.article_type
            this.isSelect = isSelect ?: this.isSelect
            this.need_login = needLogin ?: this.need_login
            this.audios = audios ?: this.audios
            this.productCodeList = productCodeList ?: this.productCodeList
            this.fee_content_id = feeContentId ?: this.fee_content_id
            this.state = state ?: this.state
            this.percent = percent ?: this.percent
            this.isListen = isListen ?: this.isListen
            this.isHasProduct = isHasProduct ?: this.isHasProduct
        }
    }

    /**
     * Writes all 35 keys on every call, in the order below, each through the same adapter fromJson
     * uses for that key, so reading the output back maps each key to the same property. A null
     * ColumnProgram is refused with a NullPointerException; wrapping the adapter with nullSafe()
     * handles null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value: ColumnProgram?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isPush")
        intAdapter.toJson(writer, value.isPush)
        writer.name("aType")
        intAdapter.toJson(writer, value.aType)
        writer.name("hasAiAudio")
        intAdapter.toJson(writer, value.hasAiAudio)
        writer.name("hasVoiceAudio")
        intAdapter.toJson(writer, value.hasVoiceAudio)
        writer.name("subject")
        optionalStringAdapter.toJson(writer, value.subject)
        writer.name("channel")
        intAdapter.toJson(writer, value.channel)
        writer.name("channel_id")
        intAdapter.toJson(writer, value.channel_id)
        writer.name("category_id")
        stringAdapter.toJson(writer, value.category_id)
        writer.name("fee_duration")
        intAdapter.toJson(writer, value.fee_duration)
        writer.name("articles_id")
        optionalStringAdapter.toJson(writer, value.articles_id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("picture")
        stringAdapter.toJson(writer, value.picture)
        writer.name("isFree")
        stringAdapter.toJson(writer, value.isFree)
        writer.name("productidlist")
        optionalStringAdapter.toJson(writer, value.productidlist)
        writer.name("source_id")
        stringAdapter.toJson(writer, value.source_id)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        writer.name("audio")
        optionalStringAdapter.toJson(writer, value.audio)
        writer.name("attr")
        intAdapter.toJson(writer, value.attr)
        writer.name("trial_audio")
        optionalStringAdapter.toJson(writer, value.trial_audio)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("ui_type")
        intAdapter.toJson(writer, value.ui_type)
        writer.name("serialNumber")
        intAdapter.toJson(writer, value.serialNumber)
        writer.name("article_type")
        intAdapter.toJson(writer, value.article_type)
        writer.name("isSelect")
        booleanAdapter.toJson(writer, value.isSelect)
        writer.name("need_login")
        intAdapter.toJson(writer, value.need_login)
        writer.name("audios")
        // The AudioPath adapter writes audios as a nested value under its key.
        audioPathAdapter.toJson(writer, value.audios)
        writer.name("productCodeList")
        // productCodeList and fee_content_id are both written through the shared string-list
        // adapter, matching how fromJson reads them.
        stringListAdapter.toJson(writer, value.productCodeList)
        writer.name("fee_content_id")
        stringListAdapter.toJson(writer, value.fee_content_id)
        writer.name("state")
        intAdapter.toJson(writer, value.state)
        writer.name("percent")
        intAdapter.toJson(writer, value.percent)
        writer.name("isListen")
        booleanAdapter.toJson(writer, value.isListen)
        writer.name("isHasProduct")
        booleanAdapter.toJson(writer, value.isHasProduct)
        // Closes the object opened by beginObject; every name written between the two calls must
        // be followed by exactly one value.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming ColumnProgram, for use in logs and error messages; 35 is only
     * the builder's starting capacity.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ColumnProgram").append(')')
    }
}
