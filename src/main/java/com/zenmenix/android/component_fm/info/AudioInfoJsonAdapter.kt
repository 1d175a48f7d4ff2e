package com.zenmenix.android.component_fm.info

import java.lang.reflect.Constructor
import vk.JsonAdapter
import vk.JsonReader
import vk.JsonWriter
import vk.Moshi
import vk.Types
import wk.Util

class AudioInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudioInfo>() {
    /**
     * Each name's index here is the branch number in fromJson and the bit it clears in mask0, so
     * inserting or reordering a name shifts every later branch and bit. The key "audios" fills the
     * property audios, held locally as audioPath.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("isPush", "aType", "subject",
        "channel", "fee_duration", "title", "trial_audio", "url", "picture", "isFree",
        "category_id", "audios", "id", "time", "audio", "attr", "channel_id", "timestamp",
        "from_channel", "from_channelName", "article_type", "need_log", "status", "articles_id",
        "pid", "productCodeList", "fee_content_id", "jsonurl", "subjectId", "state", "percent",
        "isListen")
    /**
     * Each adapter serves every property of its type, not only the property named in the last
     * argument.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.f(Int::class.javaPrimitiveType, emptySet(),
        "isPush")
    private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java, emptySet(),
        "subject")
    private val audioPathAdapter: JsonAdapter<AudioPath> = moshi.f(AudioPath::class.java,
        emptySet(), "audios")
    private val longAdapter: JsonAdapter<Long> = moshi.f(Long::class.javaPrimitiveType,
        emptySet(), "timestamp")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.f(Types.j(List::class.java, String::class.java), emptySet(), "productCodeList")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.f(Boolean::class.javaPrimitiveType, emptySet(), "isListen")

    /**
     * The constructor is looked up at most once per adapter in the usual case. Two threads may
     * both resolve it, and the results are equivalent, so either write can win.
     */
    @Volatile
    private var constructorRef: Constructor<AudioInfo>? = null

    override fun fromJson(reader: JsonReader): AudioInfo {
        // These placeholders must stay non-null even when the name is absent. The reflective call
        // below unboxes them into primitive parameters, and a null there would throw.
        var isPush: Int? = 0
        var aType: Int? = 0
        var channel: Int? = 0
        var fee_duration: Int? = 0
        var isFree: Int? = 0
        var category_id: Int? = 0
        var id: Int? = 0
        var attr: Int? = 0
        var channel_id: Int? = 0
        var timestamp: Long? = 0
        var article_type: Int? = 0
        var need_log: Int? = 0
        var status: Int? = 0
        var state: Int? = 0
        var percent: Int? = 0
        var isListen: Boolean? = false
        // Each cleared bit marks a property read from JSON; set bits use the constructor defaults.
        var mask0 = -1
        var subject: String? = null
        var title: String? = null
        var trial_audio: String? = null
        var url: String? = null
        var picture: String? = null
        var audioPath: AudioPath? = null
        var time: String? = null
        var audio: String? = null
        var from_channel: String? = null
        var from_channelName: String? = null
        var articles_id: String? = null
        var pid: String? = null
        var productCodeList: List<String>? = null
        var fee_content_id: List<String>? = null
        var jsonurl: String? = null
        var subjectId: String? = null

        reader.b()
        while (reader.e()) {
            when (reader.F(options)) {
                -1 -> {
                    reader.J()
                    reader.N()
                }
                0 -> {
                    // A null for a primitive property is rejected by throwing. String, list and
                    // AudioPath properties accept null instead.
                    isPush = intAdapter.fromJson(reader) ?:
                            throw Util.w("isPush", "isPush", reader)
                    // Index n clears bit n. Here 0xFFFFFFFE clears bit 0; for index 4, 0xFFFFFFEF
                    // clears bit 4. A repeated name overwrites the earlier value, and its bit
                    // simply stays cleared.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    aType = intAdapter.fromJson(reader) ?:
                            throw Util.w("aType", "aType", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than taking its constructor default.
                    subject = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    channel = intAdapter.fromJson(reader) ?:
                            throw Util.w("channel", "channel", reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    fee_duration = intAdapter.fromJson(reader) ?:
                            throw Util.w("fee_duration", "fee_duration", reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    trial_audio = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    picture = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    isFree = intAdapter.fromJson(reader) ?:
                            throw Util.w("isFree", "isFree", reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    category_id = intAdapter.fromJson(reader) ?:
                            throw Util.w("category_id", "category_id", reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    audioPath = audioPathAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    id = intAdapter.fromJson(reader) ?:
                            throw Util.w("id", "id", reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    time = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    audio = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    attr = intAdapter.fromJson(reader) ?:
                            throw Util.w("attr", "attr", reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    channel_id = intAdapter.fromJson(reader) ?:
                            throw Util.w("channel_id", "channel_id", reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    timestamp = longAdapter.fromJson(reader) ?:
                            throw Util.w("timestamp", "timestamp", reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    from_channel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }
                19 -> {
                    from_channelName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }
                20 -> {
                    article_type = intAdapter.fromJson(reader) ?:
                            throw Util.w("article_type", "article_type", reader)
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }
                21 -> {
                    need_log = intAdapter.fromJson(reader) ?:
                            throw Util.w("need_log", "need_log", reader)
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }
                22 -> {
                    status = intAdapter.fromJson(reader) ?:
                            throw Util.w("status", "status", reader)
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }
                23 -> {
                    articles_id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF7FFFFF.toInt()
                }
                24 -> {
                    pid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }
                25 -> {
                    productCodeList = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }
                26 -> {
                    fee_content_id = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }
                27 -> {
                    jsonurl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xF7FFFFFF.toInt()
                }
                28 -> {
                    subjectId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xEFFFFFFF.toInt()
                }
                29 -> {
                    state = intAdapter.fromJson(reader) ?:
                            throw Util.w("state", "state", reader)
                    mask0 = mask0 and 0xDFFFFFFF.toInt()
                }
                30 -> {
                    percent = intAdapter.fromJson(reader) ?:
                            throw Util.w("percent", "percent", reader)
                    mask0 = mask0 and 0xBFFFFFFF.toInt()
                }
                31 -> {
                    isListen = booleanAdapter.fromJson(reader) ?:
                            throw Util.w("isListen", "isListen", reader)
                    // Bit 31 is the sign bit. 0x7FFFFFFF already fits in an Int, so this branch
                    // has no toInt() call.
                    mask0 = mask0 and 0x7FFFFFFF
                }
            }
        }
        reader.d()
        // mask0 reaches 0 only when all 32 names were read, so every property has a value and the
        // plain constructor is enough. The !! calls cannot fail because these locals start
        // non-null and only receive non-null values.
        if (mask0 == 0) {
            return AudioInfo(isPush!!, aType!!, subject, channel!!, fee_duration!!, title,
                trial_audio, url, picture, isFree!!, category_id!!, audioPath, id!!, time, audio,
                attr!!, channel_id!!, timestamp!!, from_channel, from_channelName, article_type!!,
                need_log!!, status!!, articles_id, pid, productCodeList, fee_content_id, jsonurl,
                subjectId, state!!, percent!!, isListen!!)
        } else {
            val localConstructorRef = this.constructorRef
            // This signature must list the AudioInfo properties in declaration order, then an Int
            // for mask0 and the type in Util.c. One Int covers all 32 properties, one per bit; a
            // 33rd property would need a second mask argument.
            val constructor = localConstructorRef ?: AudioInfo::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                AudioPath::class.java, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                List::class.java, List::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.c
            ).also {
                this.constructorRef = it
            }
            // Arguments follow the same order as the signature above. mask0 goes in the Int slot
            // and null in the final slot.
            return constructor.newInstance(isPush, aType, subject, channel, fee_duration, title,
                trial_audio, url, picture, isFree, category_id, audioPath, id, time, audio, attr,
                channel_id, timestamp, from_channel, from_channelName, article_type, need_log,
                status, articles_id, pid, productCodeList, fee_content_id, jsonurl, subjectId,
                state, percent, isListen, mask0, null)
        }
    }

    /**
     * A null value is never written as JSON null and always throws here. Property names match the
     * keys in options, including "audios".
     */
    override fun toJson(writer: JsonWriter, value_: AudioInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.b()
            writer.f("isPush")
            intAdapter.toJson(writer, value_.isPush)
            writer.f("aType")
            intAdapter.toJson(writer, value_.aType)
            writer.f("subject")
            stringAdapter.toJson(writer, value_.subject)
            writer.f("channel")
            intAdapter.toJson(writer, value_.channel)
            writer.f("fee_duration")
            intAdapter.toJson(writer, value_.fee_duration)
            writer.f("title")
            stringAdapter.toJson(writer, value_.title)
            writer.f("trial_audio")
            stringAdapter.toJson(writer, value_.trial_audio)
            writer.f("url")
            stringAdapter.toJson(writer, value_.url)
            writer.f("picture")
            stringAdapter.toJson(writer, value_.picture)
            writer.f("isFree")
            intAdapter.toJson(writer, value_.isFree)
            writer.f("category_id")
            intAdapter.toJson(writer, value_.category_id)
            writer.f("audios")
            audioPathAdapter.toJson(writer, value_.audios)
            writer.f("id")
            intAdapter.toJson(writer, value_.id)
            writer.f("time")
            stringAdapter.toJson(writer, value_.time)
            writer.f("audio")
            stringAdapter.toJson(writer, value_.audio)
            writer.f("attr")
            intAdapter.toJson(writer, value_.attr)
            writer.f("channel_id")
            intAdapter.toJson(writer, value_.channel_id)
            writer.f("timestamp")
            longAdapter.toJson(writer, value_.timestamp)
            writer.f("from_channel")
            stringAdapter.toJson(writer, value_.from_channel)
            writer.f("from_channelName")
            stringAdapter.toJson(writer, value_.from_channelName)
            writer.f("article_type")
            intAdapter.toJson(writer, value_.article_type)
            writer.f("need_log")
            intAdapter.toJson(writer, value_.need_log)
            writer.f("status")
            intAdapter.toJson(writer, value_.status)
            writer.f("articles_id")
            stringAdapter.toJson(writer, value_.articles_id)
            writer.f("pid")
            stringAdapter.toJson(writer, value_.pid)
            writer.f("productCodeList")
            listOfStringAdapter.toJson(writer, value_.productCodeList)
            writer.f("fee_content_id")
            listOfStringAdapter.toJson(writer, value_.fee_content_id)
            writer.f("jsonurl")
            stringAdapter.toJson(writer, value_.jsonurl)
            writer.f("subjectId")
            stringAdapter.toJson(writer, value_.subjectId)
            writer.f("state")
            intAdapter.toJson(writer, value_.state)
            writer.f("percent")
            intAdapter.toJson(writer, value_.percent)
            writer.f("isListen")
            booleanAdapter.toJson(writer, value_.isListen)
            writer.e()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AudioInfo)"
    }
}
