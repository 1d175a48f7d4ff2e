/*
 * Converts DataNewsInfo objects to and from JSON with Moshi, using 32 named keys. fromJson walks
 * the object once. It matches each key through options, reads the value with one of six shared
 * delegate adapters, and records which keys appeared in two bit masks. When all 29 constructor
 * keys appear, it calls the constructor directly. Otherwise it calls, through cached reflection, a
 * constructor that takes mask0 and fills defaults for the unset bits. Three more properties are
 * assigned after construction, only when their keys were seen, and toJson writes every key in the
 * same fixed order.
 */
package com.zenmenix.android.component_widget.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * The delegate adapters are resolved once from the given Moshi when this adapter is created, and
 * fromJson and toJson only reuse them.
 */
class DataNewsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DataNewsInfo>() {

    /**
     * Each name's position is the number selectName returns and the when branch that handles it,
     * so the order must stay fixed; e.g. "type" is index 28 and clears bit 28 of mask0, while
     * "isHttp" is index 29 and clears bit 0 of mask1.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "title", 
        "text", 
        "summary", 
        "date", 
        "url", 
        "ts", 
        "time", 
        "id", 
        "appId", 
        "sourceId", 
        "onlineNewsCode", 
        "isToday", 
        "audioStatus", 
        "audioIsCheckAuth", 
        "pic", 
        "top", 
        "tag", 
        "relatedNewsUrl", 
        "relatedNewsTitle", 
        "lineCount", 
        "isSpread", 
        "flag", 
        "androidId", 
        "proportion", 
        "intro", 
        "articleId", 
        "tagColor", 
        "pubTime", 
        "type", 
        "isHttp", 
        "article_type", 
        "articleContentTag")

    /**
     * Shared by every non-null String field; fromJson turns a null result from it into an
     * unexpectedNull error, so a JSON null for title fails the parse.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "ts")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isToday")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "audioStatus")

    /**
     * Reads the same String type but is used for tagColor and articleContentTag, whose results are
     * kept even when null instead of raising an error.
     */
    val tagColorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "tagColor")

    /**
     * Boxed Int, so type, isHttp and article_type can hold a JSON null, unlike the fields read
     * through intAdapter.
     */
    val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "type")

    /**
     * Holds the reflective default-filling constructor after the first parse that lacks a
     * constructor key; it is volatile so other threads see the stored reference, and concurrent
     * first parses may each do the lookup.
     */
    @Volatile
    var cachedConstructor: Constructor<DataNewsInfo>? = null

    override fun fromJson(reader: JsonReader): DataNewsInfo {
        var _reader = reader
        var title: String? = null
        var text: String? = null
        var summary: String? = null
        var date: String? = null
        var url: String? = null
        // Primitive fields start at 0, 0L or false so the reflective constructor gets a non-null
        // value for its primitive slot even when the key never appeared, since a null there cannot
        // be unboxed; the value is ignored because that key's bit is still set.
        var ts: Long? = 0L
        var time: String? = null
        var id: String? = null
        var appId: String? = null
        var sourceId: String? = null
        var onlineNewsCode: String? = null
        var isToday: Boolean? = false
        var audioStatus: Int? = 0
        var audioIsCheckAuth: Int? = 0
        var pic: String? = null
        var top: Boolean? = false
        var tag: String? = null
        var relatedNewsUrl: String? = null
        var relatedNewsTitle: String? = null
        var lineCount: Int? = 0
        var isSpread: Boolean? = false
        var flag: String? = null
        var androidId: String? = null
        var proportion: String? = null
        var intro: String? = null
        var articleId: String? = null
        var tagColor: String? = null
        var pubTime: Long? = 0L
        // type stays null when absent, since its constructor slot is a boxed Integer.
        var type: Int? = null
        // http feeds the isHttp property, which is set after construction rather than passed to
        // the constructor.
        var http: Int? = null
        var article_type: Int? = null
        var articleContentTag: String? = null
        // Each bit starts at 1 and a read key clears its bit, so a set bit means the key was never
        // seen; mask0 covers constructor keys 0–28 and mask1 covers body keys 29–31 at bits 0–2.
        var mask0 = -1
        var mask1 = -1

        // Only a JSON object is accepted; beginObject fails on any other token.
        _reader.beginObject()
        
        while (_reader.hasNext()) {
            // Duplicate keys are read again, so the last value wins and its bit simply stays
            // cleared.
            when (_reader.selectName(options)) {
                0 -> {
                    // A null result for a non-null field throws the error built by unexpectedNull,
                    // naming the field and the reader's path, instead of leaving title null.
                    title = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("title", "title", _reader)
                    // 1.inv() has every bit set but bit 0, so the and clears only the bit for
                    // index 0; each later branch uses 2^index, e.g. index 5 (ts) uses 32.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    text = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("text", "text", _reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    summary = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("summary", "summary", _reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    date = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("date", "date", _reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    url = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("url", "url", _reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    ts = longAdapter.fromJson(_reader) ?: throw unexpectedNull("ts", "ts", _reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    time = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("time", "time", _reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    id = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("id", "id", _reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    appId = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("appId", "appId", _reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    sourceId = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("sourceId", "sourceId", _reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    onlineNewsCode = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("onlineNewsCode", "onlineNewsCode", _reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    isToday = booleanAdapter.fromJson(_reader) ?: throw unexpectedNull("isToday", "isToday", _reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    audioStatus = intAdapter.fromJson(_reader) ?: throw unexpectedNull("audioStatus", "audioStatus", _reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    audioIsCheckAuth = intAdapter.fromJson(_reader) ?: throw unexpectedNull("audioIsCheckAuth", "audioIsCheckAuth", _reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    pic = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("pic", "pic", _reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    top = booleanAdapter.fromJson(_reader) ?: throw unexpectedNull("top", "top", _reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    tag = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("tag", "tag", _reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    relatedNewsUrl = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("relatedNewsUrl", "relatedNewsUrl", _reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    relatedNewsTitle = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("relatedNewsTitle", "relatedNewsTitle", _reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    lineCount = intAdapter.fromJson(_reader) ?: throw unexpectedNull("lineCount", "lineCount", _reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    isSpread = booleanAdapter.fromJson(_reader) ?: throw unexpectedNull("isSpread", "isSpread", _reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    flag = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("flag", "flag", _reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    androidId = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("androidId", "androidId", _reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    proportion = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("proportion", "proportion", _reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    intro = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("intro", "intro", _reader)
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    articleId = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("articleId", "articleId", _reader)
                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    // tagColor is nullable, so a JSON null is stored as null and still clears bit
                    // 26, which tells the constructor not to use its default.
                    tagColor = tagColorAdapter.fromJson(_reader)
                    mask0 = mask0 and 67108864.inv()
                }
                27 -> {
                    pubTime = longAdapter.fromJson(_reader) ?: throw unexpectedNull("pubTime", "pubTime", _reader)
                    mask0 = mask0 and 134217728.inv()
                }
                28 -> {
                    type = integerAdapter.fromJson(_reader)
                    mask0 = mask0 and 268435456.inv()
                }
                29 -> {
                    http = integerAdapter.fromJson(_reader)
                    // Body keys clear bits in mask1, which is checked only after construction and
                    // is never passed to the constructor.
                    mask1 = mask1 and 1.inv()
                }
                30 -> {
                    article_type = integerAdapter.fromJson(_reader)
                    mask1 = mask1 and 2.inv()
                }
                31 -> {
                    articleContentTag = tagColorAdapter.fromJson(_reader)
                    mask1 = mask1 and 4.inv()
                }
                -1 -> {
                    // For a name not in options, both the name and its whole value, however
                    // nested, are skipped, so parsing continues at the next key.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        
        // The loop ran until hasNext was false, so the object is fully consumed when it is closed
        // here.
        _reader.endObject()
        
        // All constructor fields were read, so no defaults are needed
        if (mask0 == -536870912) {
            // Here mask0 is 0xE0000000 (bits 0–28 all cleared, only the unused bits 29–31 left),
            // which is -536870912 as a signed Int; the casts and !! cannot fail because each
            // branch above either assigned a non-null value or threw.
            val result = DataNewsInfo(
                title = title as String,
                text = text as String,
                summary = summary as String,
                date = date as String,
                url = url as String,
                ts = ts!!,
                time = time as String,
                id = id as String,
                appId = appId as String,
                sourceId = sourceId as String,
                onlineNewsCode = onlineNewsCode as String,
                isToday = isToday!!,
                audioStatus = audioStatus!!,
                audioIsCheckAuth = audioIsCheckAuth!!,
                pic = pic as String,
                top = top!!,
                tag = tag as String,
                relatedNewsUrl = relatedNewsUrl as String,
                relatedNewsTitle = relatedNewsTitle as String,
                lineCount = lineCount!!,
                isSpread = isSpread!!,
                flag = flag as String,
                androidId = androidId as String,
                proportion = proportion as String,
                intro = intro as String,
                articleId = articleId as String,
                tagColor = tagColor,
                pubTime = pubTime!!,
                type = type
            )

            // Body properties are only set when present in the JSON
            val newInfo = result.apply {
                // A JSON null for isHttp still clears bit 0 and so assigns null here, overriding
                // the constructed value; only a missing key leaves the property untouched.
                if ((mask1 and 1) == 0) this.isHttp = http
                if ((mask1 and 2) == 0) this.article_type = article_type
                if ((mask1 and 4) == 0) this.articleContentTag = articleContentTag
            }
            
            return newInfo
        } else {
            // Reached when at least one constructor key was missing, e.g. no "tagColor" leaves bit
            // 26 set in mask0.
            var constructor = this.cachedConstructor
            
            if (constructor == null) {
                // The parameter types match Kotlin's synthetic default-arguments constructor: the
                // 29 properties in declaration order, then an int bit mask and a
                // DefaultConstructorMarker; this list and the arguments below must change together
                // with DataNewsInfo's constructor or the lookup fails.
                constructor = DataNewsInfo::class.java.getDeclaredConstructor(
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    Long::class.javaPrimitiveType, 
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    Boolean::class.javaPrimitiveType, 
                    Int::class.javaPrimitiveType, 
                    Int::class.javaPrimitiveType, 
                    String::class.java, 
                    Boolean::class.javaPrimitiveType, 
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    Int::class.javaPrimitiveType, 
                    Boolean::class.javaPrimitiveType, 
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    Long::class.javaPrimitiveType, 
                    Int::class.javaObjectType, 
                    Int::class.javaPrimitiveType, 
                    Util.DEFAULT_CONSTRUCTOR_MARKER)

                // Stored only after a successful lookup; a failing getDeclaredConstructor throws
                // and leaves the cache empty for the next call.
                this.cachedConstructor = constructor
            }
            
            // mask0 is passed as the bit mask, so each still-set bit makes the constructor use
            // that parameter's default and ignore the placeholder; the final null fills the marker
            // slot.
            val resultInstance = constructor.newInstance(
                title, 
                text, 
                summary, 
                date, 
                url, 
                ts, 
                time, 
                id, 
                appId, 
                sourceId, 
                onlineNewsCode, 
                isToday, 
                audioStatus, 
                audioIsCheckAuth, 
                pic, 
                top, 
                tag, 
                relatedNewsUrl, 
                relatedNewsTitle, 
                lineCount, 
                isSpread, 
                flag, 
                androidId, 
                proportion, 
                intro, 
                articleId, 
                tagColor, 
                pubTime, 
                type, 
                mask0, 
                null
            )
            
            // Body properties are applied exactly as in the direct path, so both paths give the
            // same result for the same keys present.
            val finalResult = (resultInstance as DataNewsInfo).apply {
                if ((mask1 and 1) == 0) this.isHttp = http
                if ((mask1 and 2) == 0) this.article_type = article_type
                if ((mask1 and 4) == 0) this.articleContentTag = articleContentTag
            }
            
            return finalResult
        }
    }

    /**
     * Writes the 32 keys in the same order as options, each through the adapter fromJson uses for
     * that key.
     */
    override fun toJson(writer: JsonWriter, value: DataNewsInfo?) {
        // Only a non-null value is written; for null the elvis branch throws NullPointerException
        // before anything is written.
        value?.let {
            writer.beginObject()

            writer.name("title")
            this.stringAdapter.toJson(writer, it.title)

            writer.name("text")
            this.stringAdapter.toJson(writer, it.text)

            writer.name("summary")
            this.stringAdapter.toJson(writer, it.summary)

            writer.name("date")
            this.stringAdapter.toJson(writer, it.date)

            writer.name("url")
            this.stringAdapter.toJson(writer, it.url)

            writer.name("ts")
            this.longAdapter.toJson(writer, it.ts)

            writer.name("time")
            this.stringAdapter.toJson(writer, it.time)

            writer.name("id")
            this.stringAdapter.toJson(writer, it.id)

            writer.name("appId")
            this.stringAdapter.toJson(writer, it.appId)

            writer.name("sourceId")
            this.stringAdapter.toJson(writer, it.sourceId)

            writer.name("onlineNewsCode")
            this.stringAdapter.toJson(writer, it.onlineNewsCode)

            writer.name("isToday")
            this.booleanAdapter.toJson(writer, it.isToday)

            writer.name("audioStatus")
            this.intAdapter.toJson(writer, it.audioStatus)

            writer.name("audioIsCheckAuth")
            this.intAdapter.toJson(writer, it.audioIsCheckAuth)

            writer.name("pic")
            this.stringAdapter.toJson(writer, it.pic)

            writer.name("top")
            this.booleanAdapter.toJson(writer, it.top)

            writer.name("tag")
            this.stringAdapter.toJson(writer, it.tag)

            writer.name("relatedNewsUrl")
            this.stringAdapter.toJson(writer, it.relatedNewsUrl)

            writer.name("relatedNewsTitle")
            this.stringAdapter.toJson(writer, it.relatedNewsTitle)

            writer.name("lineCount")
            this.intAdapter.toJson(writer, it.lineCount)

            writer.name("isSpread")
            this.booleanAdapter.toJson(writer, it.isSpread)

            writer.name("flag")
            this.stringAdapter.toJson(writer, it.flag)

            writer.name("androidId")
            this.stringAdapter.toJson(writer, it.androidId)

            writer.name("proportion")
            this.stringAdapter.toJson(writer, it.proportion)

            writer.name("intro")
            this.stringAdapter.toJson(writer, it.intro)

            writer.name("articleId")
            this.stringAdapter.toJson(writer, it.articleId)

            writer.name("tagColor")
            this.tagColorAdapter.toJson(writer, it.tagColor)

            writer.name("pubTime")
            this.longAdapter.toJson(writer, it.pubTime)

            writer.name("type")
            this.integerAdapter.toJson(writer, it.type)

            // Written under the same "isHttp" key that fromJson maps to index 29, so the output
            // parses back into this body property.
            writer.name("isHttp")
            this.integerAdapter.toJson(writer, it.isHttp)

            writer.name("article_type")
            this.integerAdapter.toJson(writer, it.article_type)

            writer.name("articleContentTag")
            this.tagColorAdapter.toJson(writer, it.articleContentTag)

            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // Capacity 34 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 12 of
        // "DataNewsInfo" and the closing parenthesis.
        val builder = StringBuilder(34)
        builder.append("GeneratedJsonAdapter(").append("DataNewsInfo").append(')')
        return builder.toString()
    }
}
