/*
 * Converts GoodsInfo to and from a JSON object with four keys, passing each key's value to an
 * adapter taken from the supplied Moshi instance. Reading matches each name against options by
 * index, keeps the values in locals, and builds GoodsInfo only after the object ends. Writing
 * emits all four keys in a fixed order. goodsList is the only required key; the other three stay
 * null when absent.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GoodsInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GoodsInfo>() {
    /**
     * selectName returns a name's position in this list, so this order must match the when
     * branches in fromJson, from 0 for articleInfo to 3 for payPromotionalMsg.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "articleInfo",
            "goodsList", "otherGood",
            "payPromotionalMsg")

    private val articleInfoAdapter: JsonAdapter<GoodsBean> = moshi.adapter(GoodsBean::class.java,
            emptySet(), "articleInfo")

    /**
     * Types.newParameterizedType builds the List<GoodsBean> type so Moshi can find a collection
     * adapter; the last argument names the field in error messages.
     */
    private val goodsListAdapter: JsonAdapter<List<GoodsBean>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            GoodsBean::class.java), emptySet(), "goodsList")

    private val otherGoodAdapter: JsonAdapter<OtherGoodBean> = moshi.adapter(OtherGoodBean::class.java,
            emptySet(), "otherGood")

    private val payPromotionalMsgAdapter: JsonAdapter<PromotionMsg> = moshi.adapter(PromotionMsg::class.java,
            emptySet(), "payPromotionalMsg")

    override fun fromJson(reader: JsonReader): GoodsInfo {
        var articleInfo: GoodsBean? = null
        var goodsList: List<GoodsBean>? = null
        var otherGoods: OtherGoodBean? = null
        var promotionMsg: PromotionMsg? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values, so extra fields do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> articleInfo = this.articleInfoAdapter.fromJson(reader)
                // An explicit JSON null for goodsList fails here, while a missing key is caught
                // after the loop.
                1 -> goodsList = this.goodsListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "goodsList", "goodsList", reader)

                2 -> otherGoods = this.otherGoodAdapter.fromJson((reader))
                3 -> promotionMsg = this.payPromotionalMsgAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // goodsList is still null only if its key never appeared, which raises a missing-property
        // error; e.g. {"articleInfo":{}} fails, while {"goodsList":[]} gives a GoodsInfo with an
        // empty list and three nulls.
        return goodsList?.let {
            GoodsInfo(articleInfo, it, otherGoods, promotionMsg)
        }
                ?: throw Util.missingProperty("goodsList", "goodsList", reader)
    }

    override fun toJson(writer: JsonWriter, info: GoodsInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("articleInfo")
            this.articleInfoAdapter.toJson(writer, info.articleInfo)
            writer.name("goodsList")
            this.goodsListAdapter.toJson(writer, info.goodsList)
            writer.name("otherGood")
            this.otherGoodAdapter.toJson(writer, info.otherGood)
            writer.name("payPromotionalMsg")
            this.payPromotionalMsgAdapter.toJson(writer, info.payPromotionalMsg)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(GoodsInfo)"
}
