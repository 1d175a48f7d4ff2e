/*
 * Converts AudioInfo objects to and from JSON objects through Moshi, handing each property's value
 * to one of six per-type adapters built from the Moshi instance it is given. fromJson matches each
 * key against a fixed name table by position, stores the value in a local and clears that
 * property's bit in a 32-bit mask. Once the object ends, it calls the primary constructor if every
 * property was present. Otherwise it calls a defaults constructor found by reflection and cached
 * in a volatile field across calls. toJson writes every property back under the same names in a
 * fixed order.
 */
package com.zenmenix.android.component_fm.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AudioInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudioInfo>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on it, so reordering or inserting a name means renumbering those branches
     * and their mask bits; "audios" at index 11, for example, fills the audioPath local.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isPush", "aType", "subject",
        "channel", "fee_duration", "title", "trial_audio", "url", "picture", "isFree",
        "category_id", "audios", "id", "time", "audio", "attr", "channel_id", "timestamp",
        "from_channel", "from_channelName", "article_type", "need_log", "status", "articles_id",
        "pid", "productCodeList", "fee_content_id", "jsonurl", "subjectId", "state", "percent",
        "isListen")
    /**
     * One Int adapter is shared by every Int property, not just isPush; likewise each adapter
     * below serves all properties of its type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "isPush")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "subject")
    private val audioPathAdapter: JsonAdapter<AudioPath> = moshi.adapter(AudioPath::class.java,
        emptySet(), "audios")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "timestamp")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "productCodeList")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isListen")

    @Volatile
    private var constructorRef: Constructor<AudioInfo>? = null

    /**
     * Unknown keys are skipped and a repeated key keeps its last value. A JSON null for any Int,
     * Long or Boolean property throws the JsonDataException built by Util.unexpectedNull, while
     * String, list and AudioPath properties accept null.
     */
    override fun fromJson(reader: JsonReader): AudioInfo {
        // The 0 and false starting values are only placeholders: they reach the defaults
        // constructor solely for properties whose mask bit is still set, and Kotlin then uses the
        // declared default instead.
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

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its whole value, including any nested object or array, must be skipped to
                    // keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isPush = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isPush", "isPush", reader)
                    // Each branch clears bit n for option index n: 0xFFFFFFFE is the complement of
                    // 1 and clears bit 0, while branch 4 uses 0xFFFFFFEF, the complement of 1 shl
                    // 4.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    aType = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("aType", "aType", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    // A null string is stored as read and still clears the bit, so an explicit
                    // JSON null overrides the constructor default rather than falling back to it.
                    subject = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    channel = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("channel", "channel", reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    fee_duration = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("fee_duration", "fee_duration", reader)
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
                            throw Util.unexpectedNull("isFree", "isFree", reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    category_id = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("category_id", "category_id", reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    // The JSON key is "audios", but the value goes into audioPath, the twelfth
                    // constructor argument.
                    audioPath = audioPathAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    id = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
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
                            throw Util.unexpectedNull("attr", "attr", reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    channel_id = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("channel_id", "channel_id", reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    // timestamp is the only Long property; like the Int cases, a null value throws
                    // here instead of being stored.
                    timestamp = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("timestamp", "timestamp", reader)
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
                            throw Util.unexpectedNull("article_type", "article_type", reader)
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }
                21 -> {
                    need_log = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("need_log", "need_log", reader)
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }
                22 -> {
                    status = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("status", "status", reader)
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
                    // Expects a JSON array of strings; fee_content_id uses the same adapter and is
                    // also typed as a list of strings.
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
                            throw Util.unexpectedNull("state", "state", reader)
                    mask0 = mask0 and 0xDFFFFFFF.toInt()
                }
                30 -> {
                    percent = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("percent", "percent", reader)
                    mask0 = mask0 and 0xBFFFFFFF.toInt()
                }
                31 -> {
                    isListen = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isListen", "isListen", reader)
                    // Bit 31 is the sign bit, so 0x7FFFFFFF already fits in an Int and needs no
                    // toInt(); after this, mask0 can be 0 only if all 32 keys appeared.
                    mask0 = mask0 and 0x7FFFFFFF
                }
            }
        }
        // Consumes the closing brace so that a reader positioned inside an enclosing array or
        // object is left on the next element.
        reader.endObject()
        // Example: {"isPush":1,"aType":2} clears bits 0 and 1, leaving 0xFFFFFFFC, so control
        // takes the reflective branch and the other 30 properties get their declared defaults; an
        // empty object leaves -1 and every property defaults.
        if (mask0 == 0) {
            // The !! calls cannot fail here: every primitive local either kept its non-null
            // placeholder or received a value already checked for null.
            return AudioInfo(isPush!!, aType!!, subject, channel!!, fee_duration!!, title,
                trial_audio, url, picture, isFree!!, category_id!!, audioPath, id!!, time, audio,
                attr!!, channel_id!!, timestamp!!, from_channel, from_channelName, article_type!!,
                need_log!!, status!!, articles_id, pid, productCodeList, fee_content_id, jsonurl,
                subjectId, state!!, percent!!, isListen!!)
        } else {
            // Reads the volatile field once, so the null check and the later use see the same
            // value.
            val localConstructorRef = this.constructorRef
            // This signature must list the AudioInfo properties in declaration order, then an Int
            // for mask0 and the type in Util.DEFAULT_CONSTRUCTOR_MARKER. One Int covers all 32 properties, one per bit; a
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
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Stores the constructor for later calls; only the first successful lookup in each
                // thread that sees null pays for the reflection.
                this.constructorRef = it
            }
            // Arguments follow the parameter types listed above, then mask0 to select which
            // defaults apply, then null for the marker parameter. Reflection unboxes the Int, Long
            // and Boolean locals, and an exception thrown by the constructor arrives wrapped in
            // InvocationTargetException.
            return constructor.newInstance(isPush, aType, subject, channel, fee_duration, title,
                trial_audio, url, picture, isFree, category_id, audioPath, id, time, audio, attr,
                channel_id, timestamp, from_channel, from_channelName, article_type, need_log,
                status, articles_id, pid, productCodeList, fee_content_id, jsonurl, subjectId,
                state, percent, isListen, mask0, null)
        }
    }

    /**
     * Passes every property to its adapter, nulls included, in the same order as the options
     * table; a null AudioInfo itself is rejected, so callers needing null support wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AudioInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("isPush")
            intAdapter.toJson(writer, value_.isPush)
            writer.name("aType")
            intAdapter.toJson(writer, value_.aType)
            writer.name("subject")
            stringAdapter.toJson(writer, value_.subject)
            writer.name("channel")
            intAdapter.toJson(writer, value_.channel)
            writer.name("fee_duration")
            intAdapter.toJson(writer, value_.fee_duration)
            writer.name("title")
            stringAdapter.toJson(writer, value_.title)
            writer.name("trial_audio")
            stringAdapter.toJson(writer, value_.trial_audio)
            writer.name("url")
            stringAdapter.toJson(writer, value_.url)
            writer.name("picture")
            stringAdapter.toJson(writer, value_.picture)
            writer.name("isFree")
            intAdapter.toJson(writer, value_.isFree)
            writer.name("category_id")
            intAdapter.toJson(writer, value_.category_id)
            writer.name("audios")
            // Written under "audios", the same key that fromJson maps to the audioPath argument,
            // so a round trip keeps this property.
            audioPathAdapter.toJson(writer, value_.audios)
            writer.name("id")
            intAdapter.toJson(writer, value_.id)
            writer.name("time")
            stringAdapter.toJson(writer, value_.time)
            writer.name("audio")
            stringAdapter.toJson(writer, value_.audio)
            writer.name("attr")
            intAdapter.toJson(writer, value_.attr)
            writer.name("channel_id")
            intAdapter.toJson(writer, value_.channel_id)
            writer.name("timestamp")
            longAdapter.toJson(writer, value_.timestamp)
            writer.name("from_channel")
            stringAdapter.toJson(writer, value_.from_channel)
            writer.name("from_channelName")
            stringAdapter.toJson(writer, value_.from_channelName)
            writer.name("article_type")
            intAdapter.toJson(writer, value_.article_type)
            writer.name("need_log")
            intAdapter.toJson(writer, value_.need_log)
            writer.name("status")
            intAdapter.toJson(writer, value_.status)
            writer.name("articles_id")
            stringAdapter.toJson(writer, value_.articles_id)
            writer.name("pid")
            stringAdapter.toJson(writer, value_.pid)
            writer.name("productCodeList")
            listOfStringAdapter.toJson(writer, value_.productCodeList)
            writer.name("fee_content_id")
            listOfStringAdapter.toJson(writer, value_.fee_content_id)
            writer.name("jsonurl")
            stringAdapter.toJson(writer, value_.jsonurl)
            writer.name("subjectId")
            stringAdapter.toJson(writer, value_.subjectId)
            writer.name("state")
            intAdapter.toJson(writer, value_.state)
            writer.name("percent")
            intAdapter.toJson(writer, value_.percent)
            writer.name("isListen")
            booleanAdapter.toJson(writer, value_.isListen)
            writer.endObject()
        }
    }

    /**
     * Gives the adapter a readable name when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(AudioInfo)"
    }
}
