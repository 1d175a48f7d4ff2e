/*
 * Moshi adapter for PowerListInfo. Five child adapters, one per property, are resolved from the
 * Moshi instance at construction and reused on every call. fromJson accepts the keys in any order
 * and skips unknown ones. It records which keys were seen in a bitmask, and that mask chooses
 * between the five-argument constructor and the default-arguments one. toJson writes every key in
 * declaration order, including null values.
 */
package com.zenmenix.android.component_authority.power.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PowerListInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PowerListInfo>() {
    /**
     * Positions 0 to 4 of these names are the indexes that selectName returns and the bits cleared
     * below, so reordering them means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("article_list", "subscribe_list", "fee_content_id", "goodstype", "rightsReminder")

    /**
     * List-typed fields need a parameterized Type built with Types so that Moshi can find an
     * adapter for the element class.
     */
    private val articleListAdapter: JsonAdapter<List<SingleArticleBean>?> = moshi.adapter<List<SingleArticleBean>?>(
        Types.newParameterizedType(MutableList::class.java, SingleArticleBean::class.java),
        emptySet(), "article_list")

    private val subscribeListAdapter: JsonAdapter<List<PowerBean>?> = moshi.adapter<List<PowerBean>?>(
        Types.newParameterizedType(MutableList::class.java, PowerBean::class.java),
        emptySet(), "subscribe_list")

    private val feeContentIdAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
        Types.newParameterizedType(MutableList::class.java, String::class.java),
        emptySet(), "fee_content_id")

    private val goodstypeAdapter: JsonAdapter<GoodsType?> = moshi.adapter(GoodsType::class.java, emptySet(), "goodstype")

    private val rightsReminderAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rightsReminder")

    @Volatile
    private var constructorRef: Constructor<PowerListInfo>? = null

    override fun fromJson(reader: JsonReader): PowerListInfo {
        var articleList: List<SingleArticleBean>? = null
        var subscribeList: List<PowerBean>? = null
        var feeContentId: List<String>? = null
        var goodsType: GoodsType? = null
        var rightsReminder: String? = null
        // Bits 0 to 4 track article_list, subscribe_list, fee_content_id, goodstype and
        // rightsReminder, and -1 starts them all as missing.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    articleList = this.articleListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    subscribeList = this.subscribeListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    feeContentId = this.feeContentIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    goodsType = this.goodstypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    rightsReminder = this.rightsReminderAdapter.fromJson(reader)
                    // A key repeated in the JSON just overwrites the earlier value, and clearing a
                    // bit that is already clear changes nothing.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()

        // Bits still set in the mask mark properties missing from the JSON; the default-args constructor fills those in.
        return if (mask0 == 0xffffffe0.toInt()) {
            PowerListInfo(articleList, subscribeList, feeContentId, goodsType, rightsReminder)
        } else {
            // This is Kotlin's default-arguments constructor: the five properties, an Int mask and
            // a marker parameter. List and MutableList both resolve to java.util.List.
            val localConstructor: Constructor<PowerListInfo> = this.constructorRef ?: PowerListInfo::class.java.getDeclaredConstructor(List::class.java, MutableList::class.java, MutableList::class.java, GoodsType::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Example: with only article_list and goodstype present, the mask is -1 & ~1 & ~8 =
            // 0xfffffff6. Bits 1, 2 and 4 then make subscribe_list, fee_content_id and
            // rightsReminder take their null defaults.
            localConstructor.newInstance(articleList, subscribeList, feeContentId, goodsType, rightsReminder, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PowerListInfo?) {
        if (value == null) {
            // Only a null top-level value is rejected. Null properties are passed to their child
            // adapters as they are.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("article_list")
        this.articleListAdapter.toJson(writer, value.article_list)
        writer.name("subscribe_list")
        this.subscribeListAdapter.toJson(writer, value.subscribe_list)
        writer.name("fee_content_id")
        this.feeContentIdAdapter.toJson(writer, value.fee_content_id)
        writer.name("goodstype")
        this.goodstypeAdapter.toJson(writer, value.goodstype)
        writer.name("rightsReminder")
        this.rightsReminderAdapter.toJson(writer, value.rightsReminder)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PowerListInfo)"
    }
}
