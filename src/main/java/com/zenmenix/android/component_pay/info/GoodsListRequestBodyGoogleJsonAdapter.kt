/*
 * Converts GoodsListRequestBodyGoogle to and from JSON, reusing one string adapter for the five
 * string fields and one string-array adapter for the two array fields. fromJson records in a bit
 * mask which of the seven keys were read. When all seven are present it calls the primary
 * constructor; otherwise it uses a reflectively found default-argument constructor that fills
 * unread fields with their declared defaults. toJson writes all seven keys in declaration order.
 */
package com.zenmenix.android.component_pay.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GoodsListRequestBodyGoogleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoodsListRequestBodyGoogle>() {
    /**
     * Positions here are the indices selectName returns, and bit i of the mask in fromJson belongs
     * to the key at index i, so reordering this list breaks both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "productCodeList",
            "paySourceId",
            "uid",
            "articleId",
            "channel",
            "extData",
            "purGoogleInnerGoodsId"
        )

    private val stringArrayAdapter: JsonAdapter<Array<String>> = moshi.adapter(
        Types.arrayOf(
            String::class.java
        ), emptySet(), "productCodeList"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "paySourceId"
    )

    @Volatile
    private var constructorRef: Constructor<GoodsListRequestBodyGoogle>? = null

    override fun fromJson(reader: JsonReader): GoodsListRequestBodyGoogle {
        var productCodeList: Array<String>? = null
        var paySourceId: String? = null
        var uid: String? = null
        var articleId: String? = null
        var channel: String? = null
        var extData: String? = null
        var purGoogleInnerGoodsId: Array<String>? = null


        reader.beginObject()
        // A set bit marks a parameter that was not read and takes its default value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The bit is cleared whenever the key is present, whatever value the adapter
                // returns, so a returned null is passed on rather than replaced by the default.
                0 -> {
                    productCodeList = stringArrayAdapter.fromJson(reader)
                    mask =
                        mask and 0xfffffffe.toInt()
                }
                1 -> {
                    paySourceId = stringAdapter.fromJson(reader)
                    mask =
                        mask and 0xfffffffd.toInt()
                }
                2 -> {
                    uid = stringAdapter.fromJson(reader)
                    mask =
                        mask and 0xfffffffb.toInt()
                }
                3 -> {
                    articleId = stringAdapter.fromJson(reader)
                    mask =
                        mask and 0xfffffff7.toInt()
                }
                4 -> {
                    channel = stringAdapter.fromJson(reader)
                    mask =
                        mask and 0xffffffef.toInt()
                }
                5 -> {
                    extData = stringAdapter.fromJson(reader)
                    mask =
                        mask and 0xffffffdf.toInt()
                }
                6 -> {
                    purGoogleInnerGoodsId = stringArrayAdapter.fromJson(reader)
                    mask =
                        mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -128, with every bit set except bits 0 to 6, meaning all seven keys were
        // read. If only uid and channel arrive, mask ends as 0xffffffeb, with bits 2 and 4
        // cleared, and the else branch runs.
        if (mask == 0xffffff80.toInt()) {
            return GoodsListRequestBodyGoogle(
                productCodeList,
                paySourceId,
                uid,
                articleId,
                channel,
                extData,
                purGoogleInnerGoodsId
            )
        } else {
            // The parameters are the seven field types plus an Int mask and the marker type,
            // matching the synthetic constructor Kotlin emits for default arguments; any change to
            // the data class's fields must be mirrored here and in newInstance.
            val localConstructorRef =
                this.constructorRef ?: GoodsListRequestBodyGoogle::class.java.getDeclaredConstructor(
                    Array<String>::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Array<String>::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }

            // Passes the mask so unread parameters take their defaults; the trailing null fills
            // the marker parameter.
            return localConstructorRef.newInstance(
                productCodeList,
                paySourceId,
                uid,
                articleId,
                channel,
                extData,
                purGoogleInnerGoodsId,
                mask,
                null
            )
        }
    }

    /**
     * Writes all seven keys in options order, passing each field's value, null included, to its
     * adapter; a null object throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, google: GoodsListRequestBodyGoogle?) {
        if (google == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("productCodeList")
            stringArrayAdapter.toJson(writer, google.productCodeList)
            writer.name("paySourceId")
            stringAdapter.toJson(writer, google.paySourceId)
            writer.name("uid")
            stringAdapter.toJson(writer, google.uid)
            writer.name("articleId")
            stringAdapter.toJson(writer, google.articleId)
            writer.name("channel")
            stringAdapter.toJson(writer, google.channel)
            writer.name("extData")
            stringAdapter.toJson(writer, google.extData)
            writer.name("purGoogleInnerGoodsId")
            stringArrayAdapter.toJson(writer, google.purGoogleInnerGoodsId)
            writer.endObject()
        }
    }

    override fun toString(): String {
        val sb = StringBuilder(48)
        sb.append("GeneratedJsonAdapter").append('(').append("GoodsListRequestBodyGoogle").append(')')
        return sb.toString()
    }

}
