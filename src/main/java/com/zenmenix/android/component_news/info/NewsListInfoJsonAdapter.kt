/*
 * Converts between JSON objects and NewsListInfo with Moshi's streaming API. fromJson matches each
 * key against the options table and hands its value to one of five nested adapters, which are
 * built once in the constructor. It gathers the results in locals, with the last occurrence of a
 * repeated key winning, and then builds a fresh NewsListInfo, so absent keys leave the class
 * defaults in place. toJson writes all nine keys in a fixed order through the same adapters.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewsListInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NewsListInfo>() {

    /**
     * Key order here fixes the indices that selectName returns below: list is 0, header is 1, and
     * so on through txtgroup at 8; any other key gives -1.
     */
    private val options = JsonReader.Options.of("list", "header", "android_ad_513", "next_page_url",
        "group", "abtag", "power", "auth", "txtgroup")

    /**
     * Shared by the list and header keys, since both hold ArticleInfo arrays.
     */
    private val listAdapter = moshi.adapter<List<ArticleInfo>>(Types.newParameterizedType(List::class.java,
        ArticleInfo::class.java), setOf(), "list")

    private val adListAdapter = moshi.adapter<List<AdInfo>>(Types.newParameterizedType(List::class.java,
        AdInfo::class.java), setOf(), "android_ad_513")

    /**
     * One adapter serves all four string keys, even though it is labeled with next_page_url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "next_page_url")

    private val authAdapter: JsonAdapter<NewsAuthInfo> = moshi.adapter(NewsAuthInfo::class.java, emptySet(), "auth")

    private val txtgroupAdapter: JsonAdapter<FreeChannelDocBean> = moshi.adapter(FreeChannelDocBean::class.java, emptySet(), "txtgroup")

    override fun toString(): String {
        // Capacity 34 is the exact length of the result: 21 for the prefix, 12 for the class name
        // and 1 for the closing parenthesis.
        return buildString(34) { append("GeneratedJsonAdapter(").append("NewsListInfo").append(')') }
    }

    override fun fromJson(reader: JsonReader): NewsListInfo {
        reader.beginObject()
        var listValue: List<ArticleInfo>? = null
        // The three list fields need an IsSet flag because a JSON null is accepted for them, so a
        // null local alone cannot tell an explicit null from an absent key; the other fields
        // reject null, so null there means the key was absent.
        var listIsSet = false
        var headerValue: List<ArticleInfo>? = null
        var headerIsSet = false
        var ad513Value: List<AdInfo>? = null
        var ad513IsSet = false
        var nextPageUrlValue: String? = null
        var groupValue: String? = null
        var abtagValue: String? = null
        var powerValue: String? = null
        var authValue: NewsAuthInfo? = null
        var txtgroupValue: FreeChannelDocBean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, both name and value, so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    /*注 listAdapter 定义的是 JsonAdapter<List<ArticleInfo>> 类型,
                            因此合成的特定对象类 `fromJson` 方法就返回了 List<ArticleInfo> 对象;*/
                    listValue = listAdapter.fromJson(reader)
                    listIsSet = true
                }
                1 -> {
                    headerValue = listAdapter.fromJson(reader)
                    headerIsSet = true
                }
                2 -> {
                    ad513Value = adListAdapter.fromJson(reader)
                    ad513IsSet = true
                }
                3 -> {
                    nextPageUrlValue = stringAdapter.fromJson(reader)
                    // A JSON null for any of the six non-null fields fails the whole parse with a
                    // JsonDataException naming the key and reader path, instead of falling back to
                    // the default.
                    if (nextPageUrlValue == null) {
                        throw Util.unexpectedNull("next_page_url", "next_page_url",
                            reader)
                    }
                }
                4 -> {
                    groupValue = stringAdapter.fromJson(reader)
                    if (groupValue == null) {
                        throw Util.unexpectedNull("group", "group", reader)
                    }
                }
                5 -> {
                    abtagValue = stringAdapter.fromJson(reader)
                    if (abtagValue == null) {
                        throw Util.unexpectedNull("abtag", "abtag", reader)
                    }
                }
                6 -> {
                    powerValue = stringAdapter.fromJson(reader)
                    if (powerValue == null) {
                        throw Util.unexpectedNull("power", "power", reader)
                    }
                }
                7 -> {
                    authValue = authAdapter.fromJson(reader)
                    if (authValue == null) {
                        throw Util.unexpectedNull("auth", "auth", reader)
                    }
                }
                8 -> {
                    txtgroupValue = txtgroupAdapter.fromJson(reader)
                    if (txtgroupValue == null) {
                        throw Util.unexpectedNull("txtgroup", "txtgroup", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: for {"group":"g","extra":1} the extra key is skipped and group becomes "g";
        // list, header and android_ad_513 stay null, and the other strings, auth and txtgroup keep
        // their initial values.
        return NewsListInfo().apply {
            if (listIsSet) {
                list = listValue
            }
            if (headerIsSet) {
                header = headerValue
            }
            if (ad513IsSet) {
                android_ad_513 = ad513Value
            }
            // The elvis falls back to the property's own initial value, which happens only when
            // the key never appeared.
            next_page_url = nextPageUrlValue ?: next_page_url
            group = groupValue ?: group
            abtag = abtagValue ?: abtag
            power = powerValue ?: power
            auth = authValue ?: auth
            txtgroup = txtgroupValue ?: txtgroup
        }
    }

    override fun toJson(writer: JsonWriter, info: NewsListInfo?) {
        if (info == null) {
            // Null input is rejected here; callers that need to write null must use the nullSafe
            // wrapper the message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listAdapter.toJson(writer, info.list)
        writer.name("header")
        listAdapter.toJson(writer, info.header)
        writer.name("android_ad_513")
        adListAdapter.toJson(writer, info.android_ad_513)
        writer.name("next_page_url")
        stringAdapter.toJson(writer, info.next_page_url)
        writer.name("group")
        stringAdapter.toJson(writer, info.group)
        writer.name("abtag")
        stringAdapter.toJson(writer, info.abtag)
        writer.name("power")
        stringAdapter.toJson(writer, info.power)
        writer.name("auth")
        authAdapter.toJson(writer, info.auth)
        writer.name("txtgroup")
        txtgroupAdapter.toJson(writer, info.txtgroup)
        writer.endObject()
    }
}
