/*
 * Reads and writes RecommendNewsListAd with Moshi's streaming API, handling only the
 * android_ad_513 key. fromJson skips every other key, keeps the last ad list seen and copies it
 * into a new instance; toJson writes that single key.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendNewsListAdJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendNewsListAd>() {

    private val options = JsonReader.Options.of("android_ad_513")

    private val adListAdapter = moshi.adapter<List<AdInfo>>(Types.newParameterizedType(List::class.java,
        AdInfo::class.java), setOf(), "android_ad_513")

    override fun toString(): String {
        // 41 is the exact length of the result: 21 prefix characters, 19 for the class name and 1
        // for the closing parenthesis.
        return buildString(41) { append("GeneratedJsonAdapter(").append("RecommendNewsListAd").append(')') }
    }

    override fun fromJson(reader: JsonReader): RecommendNewsListAd {
        reader.beginObject()
        var ad513Value: List<AdInfo>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ad513Value = adListAdapter.fromJson(reader)
                    // Unlike NewsListInfo, where this key may be null, an explicit JSON null
                    // throws here, because the property is a non-null list.
                    if (ad513Value == null) {
                        throw Util.unexpectedNull("android_ad_513", "android_ad_513",
                            reader)
                    }
                }
            }
        }
        reader.endObject()
        return RecommendNewsListAd().apply {
            // If the key is missing, the empty list created by the class initializer is kept.
            android_ad_513 = ad513Value ?: android_ad_513
        }
    }

    override fun toJson(writer: JsonWriter, ad: RecommendNewsListAd?) {
        if (ad == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android_ad_513")
        adListAdapter.toJson(writer, ad.android_ad_513)
        writer.endObject()
    }
}
