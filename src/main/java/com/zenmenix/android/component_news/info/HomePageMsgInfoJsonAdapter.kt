/*
 * Converts HomePageMsgInfo to and from JSON objects with the keys id, url, title, article_type,
 * ts, action, isHttp and sessionId. fromJson reads the keys in any order into local nullables,
 * then copies only the ones it saw onto a new instance. toJson writes all eight keys in a fixed
 * order. The three value adapters are fetched once and shared by both directions.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class HomePageMsgInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HomePageMsgInfo>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 7
     * must stay in this order; the JSON key sessionId is index 7 and is read into
     * homePageMsgInfoSID.
     */
    private val options = JsonReader.Options.of("id", "url", "title", "article_type", "ts", "action", "isHttp", "sessionId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * One Int adapter serves article_type, action and isHttp, and the String adapter above serves
     * id, url, title and sessionId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "article_type")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "ts")

    override fun fromJson(reader: JsonReader): HomePageMsgInfo {
        var id: String? = null
        var url: String? = null
        var title: String? = null
        var article_type: Int? = null
        var ts: Long? = null
        var action: Int? = null
        var isHttp: Int? = null
        var homePageMsgInfoSID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected with the exception Util.unexpectedNull
                    // builds from the property name and reader path. If a key repeats, the last
                    // value wins.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                3 -> {
                    article_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article_type", "article_type", reader)
                }
                4 -> {
                    ts = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ts", "ts", reader)
                }
                5 -> {
                    action = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                }
                6 -> {
                    isHttp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHttp", "isHttp", reader)
                }
                7 -> {
                    homePageMsgInfoSID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                }
            }
        }
        reader.endObject()

        // Each local is null only when its key was absent, so the elvis keeps the value the
        // constructor gave; for example {"id":"a"} changes only id.
        val result = HomePageMsgInfo()
        result.id = id ?: result.id
        result.url = url ?: result.url
        result.title = title ?: result.title
        result.article_type = article_type ?: result.article_type
        result.ts = ts ?: result.ts
        result.action = action ?: result.action
        result.isHttp = isHttp ?: result.isHttp
        result.sessionId = homePageMsgInfoSID ?: result.sessionId

        return result
    }


    override fun toJson(writer: JsonWriter, value: HomePageMsgInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("article_type")
        intAdapter.toJson(writer, value.article_type)
        writer.name("ts")
        longAdapter.toJson(writer, value.ts)
        writer.name("action")
        intAdapter.toJson(writer, value.action)
        writer.name("isHttp")
        intAdapter.toJson(writer, value.isHttp)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("HomePageMsgInfo").append(')')
    }
}
