/*
 * Converts AudioMediaItem to and from JSON objects with Moshi, passing each value to a per-type
 * adapter resolved once from the Moshi instance when the adapter is built. Reading matches key
 * names against a fixed options table, stores each value in a local variable, and clears one bit
 * of a mask for most fields it assigns. After the object closes, the mask decides the construction
 * path. It is either a direct call to the primary constructor, or a cached reflective call to the
 * synthetic defaults constructor, which fills in declared defaults for fields whose bit is still
 * set. Writing names all 23 keys in a fixed order and never consults the mask.
 */
package com.zenmenix.android.component_audio.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AudioMediaItemJsonAdapter(moshi: Moshi) : JsonAdapter<AudioMediaItem>() {
    /**
     * Order matters: selectName returns a matched key's position in this table, and fromJson uses
     * that position both as its when branch and as the bit it clears in mask0; an unmatched key
     * yields -1. Adding or reordering a name means shifting the branches and mask constants with
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id","audio_title",
        "audio_image_url","source_id","oneLineNewsCode","web_url","article_type","categoryId","audioIsCheckAuth","audioUrl","productCodeList","aType","realAudio","audioAuth","adType","state","percent","tabFrom","appChannel","impPosition","index","sessionId","sourceSessionId")


    /**
     * Used for the required String fields; each of their branches turns a null result into
     * Util.unexpectedNull, naming the field and JSON key in the message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "id")

    /**
     * Shared by every String? field; a JSON null is stored as null without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "audio_image_url")


    /**
     * Int::class.java is the primitive int type; the required Int branches still check for a null
     * result and throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "article_type")
    /**
     * Built from a parameterized List<String> type so array elements are read as strings; a null
     * result is kept as null.
     */
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "productCodeList")
    /**
     * Declared with a non-null type, but fromJson stores its result in a nullable local and never
     * throws on it, so audioAuth may end up null.
     */
    private val audioAuthInfoAdapter: JsonAdapter<AudioAuthInfo> = moshi.adapter<AudioAuthInfo>(
        AudioAuthInfo::class.java, emptySet(), "audioAuth")
    /**
     * The boxed Integer type lets adType, state and percent hold JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "adType")

    @Volatile
    private var constructorRef: Constructor<AudioMediaItem>? = null

    override fun fromJson(reader: JsonReader): AudioMediaItem {
        // Locals start as null, or as 0 for the three primitive Int fields. This lets the
        // reflective path pass an argument in every slot, including slots for keys that never
        // appeared.
        var id: String? = null
        var audio_title: String? = null
        var audio_image_url: String? = null
        var source_id: String? = null
        var oneLineNewsCode: String? = null
        var web_url: String? = null
        var article_type: Int? = 0
        var categoryId: String? = null
        var audioIsCheckAuth: Int? = 0
        var audioUrl: String? = null
        var productCodeList: List<String>? = null
        var aType: String? = null
        var realAudio: String? = null
        var audioAuth: AudioAuthInfo? = null
        var adType: Int? = null
        var state: Int? = null
        var percent: Int? = null
        var tabFrom: String? = null
        var appChannel: String? = null
        var impPosition: String? = null
        var index_: Int? = 0
        var sessionId: String? = null
        var sourceSessionId: String? = null

        // Bit n set means option n was not assigned; -1 has every bit set, so every field starts
        // out marked for its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // Each branch reads one value, throws if a non-null field got JSON null, and
                // clears the bit matching its option index; for example, option 3 clears 0x8.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id",reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    audio_title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("audio_title", "audio_title",reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    audio_image_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 ->{
                    source_id =  stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("source_id", "source_id",reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 ->{
                    oneLineNewsCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 ->{
                    web_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 ->{
                    article_type = intAdapter.fromJson(reader)
                    if (article_type == null) {
                        throw Util.unexpectedNull("article_type", "article_type",reader)
                    }
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                // categoryId here and productCodeList at option 10 leave their bits, 7 and 10, set
                // even when their keys are read.
                7 ->{
                    categoryId = nullableStringAdapter.fromJson(reader)
                }
                8 ->{
                    audioIsCheckAuth = intAdapter.fromJson(reader)
                    if(audioIsCheckAuth == null){
                        throw Util.unexpectedNull("audioIsCheckAuth", "audioIsCheckAuth",reader)
                    }
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 ->{
                    audioUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    productCodeList = stringListAdapter.fromJson(reader)
                }
                11 ->{
                    aType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 ->{
                    realAudio = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 ->{
                    audioAuth = audioAuthInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14->{
                    adType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15->{
                    state = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16->{
                    percent = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 ->{
                    tabFrom = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tabFrom", "tabFrom",reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
                18 ->{
                    appChannel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appChannel", "appChannel",reader)
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }
                19 ->{
                    impPosition = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("impPosition", "impPosition",reader)
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }
                20 ->{
                    // The JSON key is index but the local is index_; a null throws like the other
                    // required fields.
                    index_ = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("index", "index",reader)
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }
                21 ->{
                    sessionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sessionId", "sessionId",reader)
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }
                22 ->{
                    sourceSessionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sourceSessionId", "sourceSessionId",reader)
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8387456 is -8388608 (bits 0 to 22 all clear) plus 128 and 1024, which are bits 7 and
        // 10. So the direct call runs only when all 21 other keys appeared. The casts and !! below
        // cannot fail then, because each of those branches stored a non-null value or threw.
        if(mask0 == -8387456){
            return AudioMediaItem(
                id as String,
                audio_title as String,
                audio_image_url,
                source_id as String,
                oneLineNewsCode,
                web_url,
                article_type!!,
                categoryId,
                audioIsCheckAuth!!,
                audioUrl,
                productCodeList,
                aType,
                realAudio,
                audioAuth,
                adType,
                state,
                percent,
                tabFrom as String,
                appChannel as String,
                impPosition as String,
                index_!!,
                sessionId as String,
                sourceSessionId as String)
        }

        // Parameter types must match the synthetic constructor exactly. They are the 23 field
        // types in order (primitive int for Int::class.java, boxed Integer for the nullable Ints),
        // then an int mask and Moshi's DEFAULT_CONSTRUCTOR_MARKER type.
        val localConstructor: Constructor<AudioMediaItem> = this.constructorRef ?:
        AudioMediaItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,String::class.java,String::class.java,
            String::class.java,String::class.java, Int::class.java,String::class.java,
            Int::class.java,String::class.java, List::class.java,
            String::class.java, String::class.java, AudioAuthInfo::class.java,
            Int::class.javaObjectType,Int::class.javaObjectType,Int::class.javaObjectType,
            String::class.java,String::class.java,String::class.java,
            Int::class.java,String::class.java,String::class.java,Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

        // mask0 tells the constructor which arguments to replace with declared defaults, and the
        // trailing null fills the marker slot. For example, JSON that has every key except
        // sessionId leaves bit 21 set as well, so the mask is -8387456 plus 2097152, or -6290304,
        // and sessionId takes its default.
        return localConstructor.newInstance(
            id,audio_title,audio_image_url,source_id,oneLineNewsCode,
            web_url,article_type,categoryId,audioIsCheckAuth,audioUrl,
            productCodeList,aType,realAudio,audioAuth,adType,state,percent,tabFrom,appChannel,
            impPosition,index_,sessionId,sourceSessionId,
            mask0,null)
    }

    override fun toJson(writer: JsonWriter, value: AudioMediaItem?) {
        // Null is not written as JSON null here; callers that need that must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in declaration order whether or not they were present on read. Null
        // values of nullable fields pass through the same adapters, and whether their key then
        // appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("audio_title")
        stringAdapter.toJson(writer, value.audio_title)
        writer.name("audio_image_url")
        nullableStringAdapter.toJson(writer, value.audio_image_url)
        writer.name("source_id")
        stringAdapter.toJson(writer, value.source_id)
        writer.name("oneLineNewsCode")
        nullableStringAdapter.toJson(writer, value.oneLineNewsCode)
        writer.name("web_url")
        nullableStringAdapter.toJson(writer, value.web_url)
        writer.name("article_type")
        intAdapter.toJson(writer, value.article_type)
        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, value.categoryId)
        writer.name("audioIsCheckAuth")
        intAdapter.toJson(writer, value.audioIsCheckAuth)
        writer.name("audioUrl")
        nullableStringAdapter.toJson(writer, value.audioUrl)
        writer.name("productCodeList")
        stringListAdapter.toJson(writer, value.productCodeList)
        writer.name("aType")
        nullableStringAdapter.toJson(writer, value.aType)
        writer.name("realAudio")
        nullableStringAdapter.toJson(writer, value.realAudio)
        writer.name("audioAuth")
        audioAuthInfoAdapter.toJson(writer, value.audioAuth)
        writer.name("adType")
        nullableIntAdapter.toJson(writer, value.adType)
        writer.name("state")
        nullableIntAdapter.toJson(writer, value.state)
        writer.name("percent")
        nullableIntAdapter.toJson(writer, value.percent)
        writer.name("tabFrom")
        stringAdapter.toJson(writer, value.tabFrom)
        writer.name("appChannel")
        stringAdapter.toJson(writer, value.appChannel)
        writer.name("impPosition")
        stringAdapter.toJson(writer, value.impPosition)
        // Written as index, the same key fromJson accepts at option 20, so a written object reads
        // back into the index field.
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("sourceSessionId")
        stringAdapter.toJson(writer, value.sourceSessionId)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length: 21 characters for GeneratedJsonAdapter( plus 14 for
     * AudioMediaItem plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AudioMediaItem").append(')')
    }
}
