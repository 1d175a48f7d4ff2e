/*
 * Converts the top-level payment response to and from PayInfo, whose nested channel payloads
 * (WeChat, Huawei, OPPO, Xiaomi, Honor and others) are decoded by adapters that Moshi looks up in
 * the constructor. fromJson records which of the thirteen known keys were present in a bit mask.
 * If all were present it calls the primary constructor; otherwise it calls the Kotlin
 * default-argument constructor through reflection, passing the mask so absent properties get their
 * declared defaults. That reflective constructor is looked up on first need and cached in
 * constructorRef. toJson writes every key back in option-table order.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PayInfo>() {

    /**
     * Filled on the first read that lacks a key, then reused so later reads skip the reflective
     * lookup; volatile makes the stored reference visible to other threads.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<PayInfo>? = null

    /**
     * Each name's index is also its bit number in the presence mask of fromJson, so the options,
     * the when branches and the bit constants must change together.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "orderSn",
        "wxpayData",
        "weixinUrl",
        "pre_entrustweb_id",
        "alipayData",
        "unionpayData",
        "huaweiPayData",
        "oppoPayData",
        "xiaoMiPayData",
        "caixinpayData",
        "honorPayData",
        "status",
        "isUrl",
    )

    /**
     * One String adapter decodes and encodes all six String properties.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "orderSn",
    )

    @JvmField
    val wxpayDataAdapter: JsonAdapter<PayInfoPreForWX?> = moshi.adapter(
        PayInfoPreForWX::class.java,
        emptySet<Annotation>(),
        "wxpayData",
    )

    @JvmField
    val huaweiPayDataAdapter: JsonAdapter<PayInfoForHuawei?> = moshi.adapter(
        PayInfoForHuawei::class.java,
        emptySet<Annotation>(),
        "huaweiPayData",
    )

    @JvmField
    val oppoPayDataAdapter: JsonAdapter<PayInfoForOPPO?> = moshi.adapter(
        PayInfoForOPPO::class.java,
        emptySet<Annotation>(),
        "oppoPayData",
    )

    @JvmField
    val xiaoMiPayDataAdapter: JsonAdapter<XiaoMiPayData?> = moshi.adapter(
        XiaoMiPayData::class.java,
        emptySet<Annotation>(),
        "xiaoMiPayData",
    )

    /**
     * The JSON key caixinpayData is served by the PayInfoForZenmenix adapter and maps to the
     * caixinpayData property; only the local and the adapter carry the other name.
     */
    @JvmField
    val zenmenixPayDataAdapter: JsonAdapter<PayInfoForZenmenix?> = moshi.adapter(
        PayInfoForZenmenix::class.java,
        emptySet<Annotation>(),
        "caixinpayData",
    )

    @JvmField
    val honorPayDataAdapter: JsonAdapter<PayInfoForHonor?> = moshi.adapter(
        PayInfoForHonor::class.java,
        emptySet<Annotation>(),
        "honorPayData",
    )

    @JvmField
    val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet<Annotation>(),
        "isUrl",
    )

    /**
     * Unlike the smaller adapters, absence matters here: a key that is present, even with a JSON
     * null, clears its bit and overrides any default, while a missing key keeps its bit set so the
     * default applies.
     */
    override fun fromJson(reader: JsonReader): PayInfo {
        // Each bit cleared marks a field that was present in the JSON.
        var mask0 = -1
        var orderSn: String? = null
        var wxpayData: PayInfoPreForWX? = null
        var weixinUrl: String? = null
        var preEntrustwebId: String? = null
        var alipayData: String? = null
        var unionpayData: String? = null
        var huaweiPayData: PayInfoForHuawei? = null
        var oppoPayData: PayInfoForOPPO? = null
        var xiaoMiPayData: XiaoMiPayData? = null
        var zenmenixPayData: PayInfoForZenmenix? = null
        var honorPayData: PayInfoForHonor? = null
        var status: String? = null
        var isUrl: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderSn = stringAdapter.fromJson(reader)
                    // Index n clears bit 1 shl n: orderSn at index 0 clears 0x1, index 3 clears
                    // 0x8, and isUrl at index 12 clears 0x1000.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    wxpayData = wxpayDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    weixinUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    preEntrustwebId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    alipayData = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    unionpayData = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    huaweiPayData = huaweiPayDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    oppoPayData = oppoPayDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    xiaoMiPayData = xiaoMiPayDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    zenmenixPayData = zenmenixPayDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    honorPayData = honorPayDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    isUrl = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8192 is -1 with its low thirteen bits cleared (0xFFFFE000), the value the mask reaches
        // once every one of the thirteen keys has been seen. If, say, only status was missing, bit
        // 11 stays set, the mask is -6144, and the reflective path is taken.
        if (mask0 == -8192) {
            return PayInfo(
                orderSn = orderSn,
                wxpayData = wxpayData,
                weixinUrl = weixinUrl,
                pre_entrustweb_id = preEntrustwebId,
                alipayData = alipayData,
                unionpayData = unionpayData,
                huaweiPayData = huaweiPayData,
                oppoPayData = oppoPayData,
                xiaoMiPayData = xiaoMiPayData,
                caixinpayData = zenmenixPayData,
                honorPayData = honorPayData,
                status = status,
                isUrl = isUrl,
            )
        }
        // Some fields were absent: use the synthetic constructor so their default values apply.
        val localConstructor: Constructor<PayInfo> = this.constructorRef
            ?: PayInfo::class.java.getDeclaredConstructor(
                String::class.java,
                PayInfoPreForWX::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                PayInfoForHuawei::class.java,
                PayInfoForOPPO::class.java,
                XiaoMiPayData::class.java,
                PayInfoForZenmenix::class.java,
                PayInfoForHonor::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask goes in the extra Int slot, where each set bit tells the constructor to use
        // that parameter's default instead of the passed value; the trailing null fills the marker
        // parameter that only distinguishes this constructor's signature. Bits above 12 are also
        // set but cover no parameter.
        return localConstructor.newInstance(
            orderSn,
            wxpayData,
            weixinUrl,
            preEntrustwebId,
            alipayData,
            unionpayData,
            huaweiPayData,
            oppoPayData,
            xiaoMiPayData,
            zenmenixPayData,
            honorPayData,
            status,
            isUrl,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen keys are written in the same order as the options table, whether or not the
        // property holds its default.
        writer.beginObject()
        writer.name("orderSn")
        stringAdapter.toJson(writer, value_.orderSn)
        writer.name("wxpayData")
        wxpayDataAdapter.toJson(writer, value_.wxpayData)
        writer.name("weixinUrl")
        stringAdapter.toJson(writer, value_.weixinUrl)
        writer.name("pre_entrustweb_id")
        stringAdapter.toJson(writer, value_.pre_entrustweb_id)
        writer.name("alipayData")
        stringAdapter.toJson(writer, value_.alipayData)
        writer.name("unionpayData")
        stringAdapter.toJson(writer, value_.unionpayData)
        writer.name("huaweiPayData")
        huaweiPayDataAdapter.toJson(writer, value_.huaweiPayData)
        writer.name("oppoPayData")
        oppoPayDataAdapter.toJson(writer, value_.oppoPayData)
        writer.name("xiaoMiPayData")
        xiaoMiPayDataAdapter.toJson(writer, value_.xiaoMiPayData)
        // The key caixinpayData is written from the caixinpayData property through the
        // PayInfoForZenmenix adapter, matching the name fromJson reads.
        writer.name("caixinpayData")
        zenmenixPayDataAdapter.toJson(writer, value_.caixinpayData)
        writer.name("honorPayData")
        honorPayDataAdapter.toJson(writer, value_.honorPayData)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("isUrl")
        integerAdapter.toJson(writer, value_.isUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PayInfo)"
}
