/*
 * Places purchase orders and opens the payment screen once an order number comes back. Each public
 * entry point builds the pay-mode list, shows a loading dialog, and requests the order on the IO
 * dispatcher inside a liveData block. It observes the result on the fragment's view lifecycle and
 * hands it to a private result handler. On success the handler adds a PayFragment over the current
 * activity's container and sends a statistics event through ComponentBus. Otherwise it shows a
 * toast or, for goods orders with code 4061, a renew-choice dialog whose buttons use the two
 * callback classes below.
 */
package order

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import app.pay.GoodsService
import app.util.Logger2
import app.util.ToastUtils
import app.util.Utils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.PayActivity
import com.zenmenix.android.component_pay.fragment.PayFragment
import com.zenmenix.android.component_pay.info.GoodsBean
import com.zenmenix.android.component_pay.info.JSPayDataInfo
import com.zenmenix.android.component_pay.info.OrderInfo
import com.zenmenix.android.component_pay.info.PayModeInfo
import com.zenmenix.android.component_pay.info.PromotionMsg
import com.zenmenix.android.component_pay.info.SingleArticleOrderInfo
import com.zenmenix.android.component_pay.service.PayType
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseDialog
import com.zenmenix.android.lib_core.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pay.R

/**
 * Describe : 下单
 */
object OrderManager {

    /**
     * Callback for the renew dialog's end button: it asks the "Content" component to open the
     * renew page in the fragment's activity, with no more-actions menu and no going back.
     */
    class RenewDialogCallback(private val fragment: BaseFragment) : (BaseDialog) -> Unit {
        override fun invoke(dialog: BaseDialog) {
            fragment.lifecycleScope.launch {
                ComponentBus.with("Content", "showContent").run {
                    // The cast throws if the fragment is detached, because activity is then null.
                    params["activity"] = fragment.activity as Activity
                    params["target"] = "outline"
                    params["url"] = "https://u.news.example/m/renew.html"
                    params["isShowMoreAction"] = false
                    params["isCanGoBack"] = false
                    call()
                }
            }
            // The dismissal is not inside the launched coroutine, so it happens whatever the
            // content call does.
            dialog.dismiss()
        }
    }

    /**
     * Holds no state, so a single object is shared as the start-button callback of every renew
     * dialog.
     */
    object DismissDialogCallback : (BaseDialog) -> Unit {
        override fun invoke(dialog: BaseDialog) {
            dialog.dismiss()
        }
    }

    /**
     * Handles one emission of the goods order request; it runs on the main thread because observe
     * delivers there.
     */
    private fun onGoodsOrderResult(
        fragment: BaseFragment,
        goodsBean: GoodsBean,
        finalPrice: String,
        payModes: ArrayList<PayModeInfo>,
        transactionId: String,
        promotionMsg: PromotionMsg?,
        it: ApiResult<OrderInfo>?
    ) {
        // Dismissed before any check so the spinner also clears on a null result or a failure.
        fragment.dismissLoadingDialog()
        it ?: return
        if (it.isSuccess) {
            it.data?.apply {
                // A success without an order number opens nothing, shows no toast and sends no
                // statistics.
                if (orderSn.isNullOrBlank()) {
                    return@apply
                }
                val payData = JSPayDataInfo(
                    goods_name = goodsBean.shopGoodsName,
                    price = finalPrice,
                    orderSn = orderSn!!,
                    storeGroupName = "",
                    ifUseCoupon = "",
                    couponType = "")
                val args = bundleOf(
                    "bundle_paymode_list" to payModes,
                    "bundle_pay_data" to payData,
                    "bundle_key_is_show_goodlist" to true,
                    "bundle_key_is_isreward" to false,
                    "bundle_key_transactionid" to transactionId,
                    "bundle_key_unionpay_tips" to promotionMsg
                )

                // Added rather than replaced and pushed on the back stack, so Back pops the pay
                // screen and reveals the calling screen again.
                val frag = PayFragment.newInstance(args)
                fragment.requireActivity().supportFragmentManager.beginTransaction()
                    .addToBackStack(frag::class.java.simpleName)
                    .add(R.id.fragment_container, frag)
                    .commit()

                //发送埋点消息
                ComponentBus.with("Statistics", "setData").run {
                    params["transactionId"] = transactionId
                    // Records the order number and final price against the transaction id passed
                    // in by the caller.
                    params["data"] = mutableMapOf<String, Any?>().apply {
                        put("orderId_var", orderSn!!)
                        put("orderPrice_var", finalPrice.toString())
                    }
                    callSync()
                }
            }

        } else if (it.code == 4061) {
            //用户会员已过期，将弹出提示用户是否购买会员或是续费，该场景匹配成功
            // 弹出模态框，用户确定后跳转至续费页
            fragment.lifecycleScope.launch {
                ComponentBus.with("Dialog", "showSelectDialog").run {
                    params["title"] = Utils.appContext.getString(R.string.renewDialogTitle)
                    params["startButton"] = Utils.appContext.getString(R.string.renewSelectCancelBuy)
                    params["endButton"] = Utils.appContext.getString(R.string.renewSelectCancelRenew)
                    params["startCallback"] = DismissDialogCallback
                    // A new instance is made for each dialog so it can reach this fragment's
                    // lifecycleScope and activity.
                    params["endCallback"] = RenewDialogCallback(fragment)
                    // Uses the child fragment manager, so the dialog belongs to the calling
                    // fragment.
                    params["fragmentManager"] = fragment.childFragmentManager
                    params["validBackPressed"] = false
                    call()
                }
            }

        } else {
            // A failure with a null message gives no feedback at all.
            it.msg?.let { msg -> ToastUtils.show(msg) }
        }
    }

    /**
     * Single-article counterpart of the goods handler, except that every failed or empty result
     * falls through to a toast at the end.
     */
    private fun onSingleArticleOrderResult(
        fragment: BaseFragment,
        payModes: ArrayList<PayModeInfo>,
        transactionId: String,
        it: ApiResult<SingleArticleOrderInfo>?
    ) {
        fragment.dismissLoadingDialog()
        it ?: return
        if (it.isSuccess && it.data != null) {
            val orderSn = it.data!!.orderSn
            if (!orderSn.isNullOrEmpty()) {
                //如果金额为0，则采用0元支付
                val amt = it.data!!.payAmount.toString()
                // This is a text comparison, so only "0.0" switches to zero payment; "0" or "0.00"
                // would keep the normal pay modes.
                if ("0.0" == amt) {
                    //0元支付
                    payModes.clear()
                    payModes.add(PayModeInfo(PayType.ZENMENIX, 0))
                }
                val payData = JSPayDataInfo(
                    goods_name = "单篇文章",
                    price = amt,
                    orderSn = orderSn,
                    storeGroupName = "",
                    ifUseCoupon = "",
                    couponType = "")
                val args = bundleOf(
                    "bundle_paymode_list" to payModes,
                    "bundle_pay_data" to payData,
                    "bundle_key_is_show_goodlist" to true,
                    "bundle_key_is_isreward" to false,
                    "bundle_key_transactionid" to transactionId
                )

                val frag = PayFragment.newInstance(args)
                fragment.requireActivity().supportFragmentManager.beginTransaction()
                    .addToBackStack(frag::class.java.simpleName)
                    .add(R.id.fragment_container, frag)
                    .commit()

                //发送埋点消息
                ComponentBus.with("Statistics", "setData").run {
                    params["transactionId"] = transactionId
                    params["data"] = mutableMapOf<String, Any?>().apply {
                        put("orderId_var", orderSn)
                        put("orderPrice_var", amt)
                    }
                    callSync()
                }
                // Skips the error toast below once the pay screen has been opened.
                return
            }
        }
        // Reached when the request failed, data is null or the order number is empty; a blank
        // server message falls back to the local string.
        val msg = it.msg
        if (msg.isNullOrEmpty()) {
            ToastUtils.show(fragment.getString(R.string.getOrderSnFailed))
        } else {
            ToastUtils.show(msg)
        }
    }

    /**
     * 下单，点击支付后，网络请求获取订单号，打开支付界面
     */
    fun payGoods(fragment: BaseFragment, bean: GoodsBean, finalPrice: String,
                 couponsRealPrice: Double, json: String, amt: String,
                 discountAmt: String, voucherId: String, transactionId: String, promotionMsg: PromotionMsg?) {
        // Built from the goods' pay methods; an empty list stops the order before any request is
        // made.
        var payModes: ArrayList<PayModeInfo> = PayActivity.buildPayModeList(bean.payMethods)
        if (payModes.isEmpty()) {
            ToastUtils.show(fragment.getString(R.string.payModesUnsupported))
            return
        }
        //如果最终金额为0，则采用0元支付
        try {
            // Renewals (isRenew == 1) always keep their modes. Otherwise "0" or "0.00" parses to
            // 0.0 and forces a single zero-payment mode. Text such as "abc" throws, is logged, and
            // leaves the modes unchanged.
            if (bean.isRenew != 1 && finalPrice.toDouble() == 0.0) {
                //0元支付
                payModes.clear()
                payModes.add(PayModeInfo(PayType.ZENMENIX, 0))
            }
        }catch (e: Exception){
            Logger2.error("finalPrice格式错误","OrderManager")
        }
        // Cancelable, so the user can dismiss it while the request is still running.
        fragment.showLoadingDialog(cancelable = true)

        // The block runs only once the observer is active, and is tied to the view lifecycle, so
        // the fragment's view must exist when this is called.
        liveData(Dispatchers.IO) {
            emit(
                GoodsService.getGoodsOrder(
                    json,
                    bean,
                    finalPrice,
                    couponsRealPrice,
                    amt,
                    discountAmt,
                    voucherId
                )
            )
        }.observe(fragment.viewLifecycleOwner) {
            onGoodsOrderResult(
                fragment,
                bean,
                finalPrice,
                payModes,
                transactionId,
                promotionMsg,
                it
            )
        }
    }

    /**
     * 单篇文章下单，网络请求获取订单号，打开支付界面
     */
    fun paySingleArticle(fragment: BaseFragment, bean: GoodsBean, requestJson: String, voucherId: String,
        vouchersTitle: String, transactionId: String
    ) {
        // No zero-amount check happens here; that choice waits for the amount returned by the
        // server.
        var payModes: ArrayList<PayModeInfo> = PayActivity.buildPayModeList(bean.payMethods)
        if (payModes.isEmpty()) {
            ToastUtils.show(fragment.getString(R.string.payModesUnsupported))
            return
        }

        fragment.showLoadingDialog(cancelable = true)

        // Same request-and-observe pattern as payGoods, using the single-article order request
        // instead.
        liveData(Dispatchers.IO) {
            emit(
                GoodsService.getSingleArticleOrder(
                    bean,
                    requestJson,
                    voucherId,
                    vouchersTitle
                )
            )
        }.observe(fragment.viewLifecycleOwner) {
            onSingleArticleOrderResult(fragment, payModes, transactionId, it)
        }
    }
}
