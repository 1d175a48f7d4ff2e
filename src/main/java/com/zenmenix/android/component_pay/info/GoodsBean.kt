package com.zenmenix.android.component_pay.info

import androidx.lifecycle.MutableLiveData
import cn.britelor.android.auth.GoogleProductDetails
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

/**
 * goods_id Integer 商品ID
 * goods_name String 商品名称
 * shop_goods_name String 商品名称
 * shop_goods_name_short String 商品短名称
 * shop_goods_name_short_desc String 商品短名称描述
 * price String 商品原价 格式：price/spec_cycle_name 例如 1000/年
 * exact_price String 商品实时价格（送优惠券等计算后的真实价格）
 * goods_type Integer 商品类型 0:专栏 2:报道7年文章 3:周刊 4:线上活动线下活动
 * store_group_name String 周刊TAG
 * spec_id Integer 商品规格ID
 * spec_name String 商品规格详情
 * explanation String 文章介绍
 * short_explanation String 短文章介绍
 * pay_methods Array 此商品支持的支付方式 google_pay:谷歌 wx_pay:微信 alipay:支付宝 wx_pay_and_alipay:不判断直接取
 * vouchers_list Array 商品的优惠券列表
 * position Integer 商品所在的服务端自定义位置
 */

@JsonClass(generateAdapter = true)
data class GoodsBean (
    var goodsId: Int = 0,
    var goodsName: String? = "",
    var shopGoodsName: String? = "",
    var shopGoodsNameShort: String? = "",
    var shopGoodsNameShortDesc: String? = "",
    var price: String? = "",
    var exactPrice: String? = "",
    var goodsType: Int = 0,
    var storeGroupName: String? = "",
    var specId: Int = 0,
    var specName: String? = "",
    var explanation: String? = "",
    var shortExplanation: String? = "",
    var payMethods: Array<String>? = arrayOf(),
    var vouchersList: List<DiscountBean>? = mutableListOf(),
    var position: Int = 0,
    var iconTagType: Int = 0,
    var powerDiscountBean: PowerDiscountBean? = null,
    var type: Int? = 0,
    var describe: String? = "",
    var url: String? = "",
    var isUseTrial: Int = 0,
    var isRenew: Int = 0,   //1可续约 0不可续约
    var appId: String? = "",
    var sourceId: String? = "",
    var articleTitle: String? = "",
    var tipType: Int = 0,
    var tipMessage: String? = "",
    var tipPositiveButton: String? = "",
    var tipNegativeButton: String? = "",
    var innerId: String? = "",
    var innerType: String? = "",
    var googlePayData: String? = "",
    var originalPrice: String? = "",
    var introductoryPrice: String? = "",
    var freeTrialPeriod: String? = "",
    var powerName: String? = "",
    var purpowerName: String? = "",
    var purpowerInnerId: String? = "",
    var payProrationMode: Int = 0,
    var RenveLiaData: String? = "",
    var state: Int = 0, //0未购买 1已购买 2已到期
    var recommend: Int = 0, //0无推荐 1有推荐
    var powerType: String = "",
    var dayPrice: String = "",  //权益每日价格 month/day.num
) {
    // Marked transient so Moshi never reads or writes it; it stays null after parsing until set in
    // code.
    @Transient
    var googleProductDetails: GoogleProductDetails? = null
    // Seeded once from the parsed state, so only 1 starts as true. Assigning state directly later
    // does not update it; only setState keeps the two in step.
    val stateLiveData = MutableLiveData<Boolean>(state == 1)

    // Maps true to 1 and false to 0, so an expired value of 2 is never set here. postValue
    // delivers on the main thread later, and repeated calls before delivery reach observers only
    // as the last value.
    fun setState(state: Boolean) {
        stateLiveData.postValue(state)
        this.state = if (state) 1 else 0
    }

    // Transient as well, so it is absent from JSON and starts empty after parsing.
    @Transient
    var offerToken: String? = ""
}
