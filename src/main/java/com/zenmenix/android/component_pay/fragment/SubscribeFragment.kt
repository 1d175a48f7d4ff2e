/*
 * Runs a subscription purchase screen: it loads goods types, goods, questions and per-goods
 * discounts through SubscribeViewModel, lists goods in a horizontal RecyclerView and recomputes
 * the shown price when the selected goods, the discount kind or the voucher changes.
 * selectedGoods, payType and discountPosition, together with SubscribeViewModel.goodsInfo, form
 * the shared state that updatePriceInfo, selectPayType and the LiveData observers write and
 * subscribe reads. onCreateView must run first, because it copies the request JSON from the
 * arguments into three view models before onViewCreated registers observers and calls loadData.
 * subscribe then orders through paySingleArticle, an HwBillingUtils or HonorBillingUtils flow
 * whose results come back through LiveData, or payGoods.
 */
package com.zenmenix.android.component_pay.fragment

import adapter.core.MultiTypeAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.App
import base.DrawableIds
import cn.britelor.android.auth.AuthResult
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.PayActivity
import com.zenmenix.android.component_pay.info.DiscountBean
import com.zenmenix.android.component_pay.info.GoodsBean
import com.zenmenix.android.component_pay.info.InterestListInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import app.util.DefaultHandler
import app.util.AppContext
import app.device.RomUtils as DeviceInfo
import app.util.Logger2 as LogUtils
import app.util.ScreenUtils
import app.util.ToastUtils
import app.util.dpToPx
import pay.databinding.SubscribeBinding
import goods.ui.LinkGoodsDelegate
import goods.ui.NormalGoodsDelegate
import goods.ui.InterestItemDelegate
import app.device.isHonor
import app.device.isHuawei
import app.util.ChannelStore
import pay.honor.HonorBillingUtils
import renvelia.HwBillingUtils
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.json.NetworkMonitor
import app.json.ConnectionState
import org.json.JSONArray
import org.json.JSONObject
import order.OrderManager
import pay.PayState
import payres.ColorIds
import payres.LayoutIds
import payres.PayDrawableIds
import payres.StringIds
import theme.ThemeColors
import adapters.setLayoutWidth as setViewWidth
import pay.vm.SelectProductViewModel
import pay.vm.SelectProductViewModelHW
import pay.vm.SelectProductViewModelHONOR as SelectProductViewModelHonor
import pay.vm.SubscribeViewModel

class SubscribeFragment : BaseFragmentExtendStatus("SubscribeFragment") {
    companion object {
        /**
         * The bundle must carry a String under "bundle_data", because onCreateView force-unwraps
         * it for all three view models. "bundle_key_is_show_tab" is optional and defaults to
         * false.
         */
        fun newInstance(bundle: Bundle): SubscribeFragment {
            val fragment = SubscribeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inflated in onCreateView. Every method that touches views assumes onCreateView has already
     * run.
     */
    private lateinit var mBinding: SubscribeBinding
    /**
     * Goods adapter, built in onViewCreated. Its normal-goods delegate changes the selection, and
     * its link delegate opens a content page.
     */
    private lateinit var mAdapter: MultiTypeAdapter<GoodsBean>
    /**
     * Interest items shown under powerTitle. Only the interestList observer refills it.
     */
    private lateinit var mPowerAdapter: MultiTypeAdapter<InterestListInfo>
    /**
     * Holds goodsInfo, goodsTypes, requestJson, isShowTab and most of the LiveData this screen
     * observes. viewModels() scopes it to this fragment.
     */
    private val subscribeViewModel: SubscribeViewModel by viewModels()
    /**
     * Its requestJson is copied from the arguments once, in onCreateView, and that copy is what
     * the HwBillingUtils branch of subscribe sends. Its payResult and payAgainResult feed
     * observers at the end of onViewCreated.
     */
    private val powerViewModel: SelectProductViewModelHW by viewModels()     // 华为购买vm
    /**
     * Used by the HonorBillingUtils branch of subscribe. Its requestJson is also set once from the
     * arguments, and its sendResult LiveData is observed in onViewCreated.
     */
    private val viewModelGoods: SelectProductViewModelHonor by viewModels()

    // 选中的商品
    private var selectedGoods: Int = 0

    // 支付方式
    private var payType = 0

    // 优惠券
    private var discountPosition = 0

    /**
     * The methods below reach the view models through these accessors. Each returns the same
     * fragment-scoped instance on every call.
     */
    fun subscribeViewModel() = subscribeViewModel

    fun getPayViewModelHW() = powerViewModel

    fun getPayViewModelHonor() = viewModelGoods

    /**
     * 优惠券
     */
    fun showDiscountDialog() {
        // Does nothing before the goods load. selectedGoods indexes goodsList, so it must stay
        // below the list size.
        val info = subscribeViewModel().goodsInfo ?: return
        val goodsBean = info.goodsList[selectedGoods]
        // Switches to voucher pricing before the dialog opens, so the price reflects the current
        // discountPosition even if the user picks nothing. A new index that arrives on
        // SelectProductViewModel.selectedPosition is applied by the observer in onViewCreated.
        selectPayType(2)
        // The dialog receives the whole voucher list and the current index, which is -1 when no
        // voucher is in use.
        val bundle = bundleOf(
            "discountList" to goodsBean.vouchersList,
            "current_position" to discountPosition
        )
        val dialog = DiscountSelectFragment.newInstance(bundle)
        // Shown through the activity's fragment manager rather than childFragmentManager.
        dialog.show(requireActivity().supportFragmentManager, "DiscountSelectFragment")
    }

    /**
     * 权益
     */
    fun clickMyPower() {
        // let returns the launched Job, which is never null, so the login-page branch after ?:
        // runs only when userInfo holds no value.
        subscribeViewModel().userInfo.value?.let {
            lifecycleScope.launch {
                ComponentBus
                    .with("Content", "showContent")
                    .params("activity", requireActivity())
                    .params("target", "outline")
                    .params("url", "https://u.publisher.example/web/permission")
                    .params("isShowMoreAction", false)
                    .params("isCanGoBack", false)
                    .call()
            }
        } ?: lifecycleScope.launch {
            // With no user info, the rights page is not opened at all; only the login page is
            // requested.
            ComponentBus.with("Usercenter", "showLoginPage").call()
        }
    }

    /**
     * 选择权益优惠支付
     */
    fun selectNormalPay() {
        selectPayType(1)
    }

    /**
     * 选择优惠券支付
     */
    fun selectCouponPay() {
        selectPayType(2)
    }

    /**
     * 隐私政策
     */
    fun clickPrivacyAgreement() {
        // Opens the policy as an outline content page with back navigation and the more-actions
        // menu turned off. The terms, help and protocol pages pass the same options.
        lifecycleScope.launch {
            ComponentBus
                .with("Content", "showContent")
                .params("activity", activity as Activity)
                .params("target", "outline")
                .params("url", "https://file.publisher.example/other/xufei/m_xufei.html")
                .params("isShowMoreAction", false)
                .params("isCanGoBack", false)
                .call()
        }
    }

    fun clickServiceTerms() {
        lifecycleScope.launch {
            ComponentBus
                .with("Content", "showContent")
                .params("activity", activity as Activity)
                .params("target", "outline")
                .params("url", "https://corp.publisher.example/item-mobile/")
                .params("isShowMoreAction", false)
                .params("isCanGoBack", false)
                .call()
        }
    }

    /**
     * 检测登陆后，确认订单信息
     */
    fun checkLoginAndSubscribe() {
        // Synchronous bus call. Only a successful result whose data is exactly true counts as
        // logged in. Anything else opens the login page and stops without ordering.
        val result = ComponentBus
            .with("Usercenter", "isLogin").callSync()
        if (result.isSuccess && result.data == true) {
            val info = subscribeViewModel().goodsInfo ?: return
            val goodsBean = info.goodsList[selectedGoods]
            // Goods with a positive tipType go through clickSubscribeCoroutine inside
            // lifecycleScope instead of ordering at once. A tipType of 0 or below calls subscribe
            // directly.
            if (goodsBean.tipType > 0) {
                lifecycleScope.launch {
                    clickSubscribeCoroutine(goodsBean)
                }
            } else
                subscribe()
        } else {
            ComponentBus
                .with("Usercenter", "showLoginPage").callSync()
        }
    }

    fun loadData() {
        // When offline, only a toast is shown: no request is sent and enabled does not change.
        if (NetworkMonitor.value == ConnectionState.Disconnected) {
            ToastUtils.showResource(StringIds.component_pay_network_error)
        } else {
            showLoadingDialog()
            // enabled stays false until the goodsResult observer handles a reply. Success with
            // goods posts true; an empty result or an error keeps it false.
            subscribeViewModel().enabled.postValue(false)
            // Both requests are fired together. Their replies come back through the LiveData
            // observed in onViewCreated.
            subscribeViewModel().getGoodsTypeList()
            subscribeViewModel().getQuestionList()
        }
    }

    /**
     * Unlike loadData, this skips the network check and refetches only the goods, using whatever
     * requestJson selectGoodsType just wrote.
     */
    fun finishLoading() {
        showLoadingDialog()
        subscribeViewModel().enabled.postValue(false)
        subscribeViewModel().getGoodsData()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setupViews() {
        // The radio drawables are chosen from themeMode once, here. If themeMode has no value yet,
        // the comparison with ThemeColors.Day fails and the night drawables are used.
        mBinding.powerRadio.setButtonDrawable(
            if (subscribeViewModel().themeMode.value == ThemeColors.Day) {
                PayDrawableIds.component_pay_radio_day
            } else {
                PayDrawableIds.component_pay_radio_night
            }
        )
        mBinding.couponRadio.setButtonDrawable(
            if (subscribeViewModel().themeMode.value == ThemeColors.Day) {
                PayDrawableIds.component_pay_radio_day
            } else {
                PayDrawableIds.component_pay_radio_night
            }
        )
        mBinding.couponTitle.setCompoundDrawables(
            null,
            null,
            requireActivity().getDrawable(
                if (subscribeViewModel().themeMode.value == ThemeColors.Day) {
                    DrawableIds.indicator_day
                } else {
                    DrawableIds.indicator_night
                }
            ),
            null
        )
        mBinding.underlinedLink1.paint.flags = 8
        mBinding.underlinedLink2.paint.flags = 8
        mBinding.underlinedLink3.paint.flags = 8
        // The interest section starts hidden. It becomes visible only when the interestList
        // observer receives a non-empty list.
        mBinding.powerTitle.visibility = View.GONE
        mBinding.powerList.visibility = View.GONE

        listOf(
            mBinding.tab1,
            mBinding.tab2,
            mBinding.tab3,
            mBinding.tab4
        ).forEachIndexed { index, tab ->
            tab.setViewWidth(ScreenUtils.screenWidth() / 21 * 6 + dpToPx(2).toInt())
            val params = tab.layoutParams as ViewGroup.MarginLayoutParams
            // 标签互相叠压
            if (index > 0) {
                // Every tab after the first is pulled left by one twenty-first of the screen (51
                // px at 1080 px), so neighbours overlap. The pageIndex observer brings the
                // selected tab to the front so it is drawn on top.
                params.leftMargin = -ScreenUtils.screenWidth() / 21
            }
            tab.layoutParams = params
        }
        // Makes link spans in the third answer, which the questions observer fills later, respond
        // to taps.
        mBinding.question3Answer.movementMethod = LinkMovementMethod.getInstance()
        // The extra layout starts hidden, and nothing else in this class shows it again.
        mBinding.extraLayout.visibility = View.GONE
    }

    fun updateRenewText(): Boolean {
        // Returns false and leaves the text alone before the goods load.
        val info = subscribeViewModel().goodsInfo ?: return false
        val goodsBean = info.goodsList[selectedGoods]
        // When the result is posted into autoRenew, the autoRenew observer rewrites the same
        // TextView with renew_on or renew_off. renew_none is therefore visible only until that
        // observer runs.
        mBinding.renewText.text = AppContext.context.getString(
            if (goodsBean.isRenew == 1) StringIds.component_pay_renew_on else StringIds.component_pay_renew_none
        )
        // subscribe uses this return value to decide whether the agreement checkbox is required.
        return goodsBean.isRenew == 1
    }

    fun finishActivity() {
        activity?.finish()
    }

    fun onClickBlank() {}

    fun onClickContact() {
        lifecycleScope.launch {
            // Unlike the other content pages, this one adds LoginInterceptor to the call and
            // allows back navigation inside the page.
            ComponentBus
                .with("Content", "showContent")
                .apply { interceptors.add("LoginInterceptor") }
                .params("activity", requireActivity())
                .params("target", "outline")
                .params("url", "https://file.publisher.example/appchannel/bianjibu/Editorial_office.html")
                .params("isShowMoreAction", false)
                .params("isCanGoBack", true)
                .call()
        }
    }

    fun onClickHelp() {
        lifecycleScope.launch {
            ComponentBus
                .with("Content", "showContent")
                .params("activity", requireActivity())
                .params("target", "outline")
                .params("url", "https://corp.publisher.example/m/help")
                .params("isShowMoreAction", false)
                .params("isCanGoBack", false)
                .call()
        }
    }

    fun onClickProtocol() {
        lifecycleScope.launch {
            ComponentBus
                .with("Content", "showContent")
                .params("activity", requireActivity())
                .params("target", "outline")
                .params("url", "https://corp.publisher.example/priv-andriod/")
                .params("isShowMoreAction", false)
                .params("isCanGoBack", false)
                .call()
        }
    }

    /**
     * Back closes the whole hosting activity instead of popping this fragment. Several payment
     * observers call this to leave after success.
     */
    override fun onBackPressed() {
        finishActivity()
    }

    /**
     * 价格计算
     */
    fun updatePriceInfo() {
        // Rebuilds the price area for the selected goods and resets payType to the best discount
        // available: the power discount first, then the first voucher, otherwise none. It reruns
        // on every goods switch, after each goods load and after power discounts arrive, so a
        // voucher chosen earlier is replaced by index 0 in the branches that reset
        // discountPosition.
        val info = subscribeViewModel().goodsInfo ?: return
        val goodsBean = info.goodsList[selectedGoods]
        // Baseline text. The three discount branches overwrite it, while the no-discount branch
        // keeps this exact price.
        mBinding.priceText.text =
            subscribeViewModel().formatSmallPrice("", SubscribeViewModel.formatPrice(goodsBean.exactPrice.toString()))
        // The message row depends only on the bean being present. It can therefore show even when
        // hasPowerDiscount below is false because radioBtnTitle is empty.
        goodsBean.powerDiscountBean.let {
            if (it != null) {
                mBinding.powerDiscountMsg.visibility = View.VISIBLE
            } else {
                mBinding.powerDiscountMsg.visibility = View.GONE
            }
        }
        goodsBean.powerDiscountBean?.run {
            mBinding.powerDiscountMsg.text = msgzx
        }

        // A power discount counts only when its radio title is non-empty.
        val hasPowerDiscount = goodsBean.powerDiscountBean != null &&
                !goodsBean.powerDiscountBean!!.radioBtnTitle.isNullOrEmpty()
        // Power discount without vouchers: the coupon block is hidden and discountPosition is left
        // unchanged.
        if (hasPowerDiscount && goodsBean.vouchersList.isNullOrEmpty()) {
            // 只有权益优惠
            payType = 1
            mBinding.discountLayout.visibility = View.VISIBLE
            mBinding.powerLayout.visibility = View.VISIBLE
            mBinding.powerRadio.isChecked = true
            mBinding.couponRadio.isChecked = false
            mBinding.powerRadioTitle.text = goodsBean.powerDiscountBean!!.radioBtnTitle
            mBinding.powerRadioText.text = goodsBean.powerDiscountBean!!.radioBtnText
            mBinding.powerDiscountPrice.text = subscribeViewModel().formatSmallPrice(
                getString(StringIds.component_pay_price_minus),
                "${goodsBean.powerDiscountBean!!.discountAmt}"
            )
            mBinding.couponLayout.visibility = View.GONE
            // The subtraction goes through BigDecimal built from decimal strings, so 0.3 minus 0.1
            // gives 0.2 instead of the double result 0.19999999999999998. "30.00" minus 5.0 yields
            // 25.00, keeping the larger scale.
            mBinding.priceText.text = subscribeViewModel().formatSmallPrice(
                "",
                SubscribeViewModel.formatPrice(
                    BigDecimal(goodsBean.exactPrice.toString()).subtract(
                        BigDecimal(goodsBean.powerDiscountBean!!.discountAmt!!.toString())
                    ).toString()
                )
            )
            mBinding.discountTip.visibility = View.VISIBLE
            mBinding.discountTip.text = subscribeViewModel().formatTip(
                getString(StringIds.component_pay_tip_1),
                "${goodsBean.powerDiscountBean!!.discountAmt}${getString(StringIds.component_pay_tip_2)}"
            )
        } else if (hasPowerDiscount) {
            // 权益优惠和优惠券都有，默认选中权益
            payType = 1
            mBinding.discountLayout.visibility = View.VISIBLE
            mBinding.powerLayout.visibility = View.VISIBLE
            mBinding.powerRadio.isChecked = true
            mBinding.couponRadio.isChecked = false
            mBinding.powerRadioTitle.text = goodsBean.powerDiscountBean!!.radioBtnTitle
            mBinding.powerRadioText.text = goodsBean.powerDiscountBean!!.radioBtnText
            mBinding.powerDiscountPrice.text = subscribeViewModel().formatSmallPrice(
                getString(StringIds.component_pay_price_minus),
                "${goodsBean.powerDiscountBean!!.discountAmt}"
            )
            // Both kinds exist. The voucher row is shown too, preset to the first voucher, but
            // payType stays 1, so the price still subtracts the power discount.
            mBinding.couponLayout.visibility = View.VISIBLE
            // Resets to the first voucher, so a later switch to voucher pay in selectPayType
            // prices vouchersList[0].
            discountPosition = 0
            mBinding.couponTitle.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                if (subscribeViewModel().themeMode.value == ThemeColors.Night) DrawableIds.indicator_night else DrawableIds.indicator_day,
                0
            )
            mBinding.couponTitle.text = goodsBean.vouchersList!![0].vouchersTitle
            mBinding.couponTitle.setTextColor(resources.getColor(ColorIds.component_pay_highlight))
            mBinding.priceText.text = subscribeViewModel().formatSmallPrice(
                "",
                SubscribeViewModel.formatPrice(
                    BigDecimal(goodsBean.exactPrice.toString()).subtract(
                        BigDecimal(goodsBean.powerDiscountBean!!.discountAmt!!.toString())
                    ).toString()
                )
            )
            mBinding.discountTip.visibility = View.VISIBLE
            mBinding.discountTip.text = subscribeViewModel().formatTip(
                getString(StringIds.component_pay_tip_1),
                "${goodsBean.powerDiscountBean!!.discountAmt}${getString(StringIds.component_pay_tip_2)}"
            )
        } else if (!goodsBean.vouchersList.isNullOrEmpty()) {
            // 只有优惠券
            payType = 2
            // Vouchers only: the price comes straight from the first voucher's server-supplied
            // actualPrice, not from a subtraction here.
            mBinding.discountLayout.visibility = View.VISIBLE
            mBinding.powerLayout.visibility = View.GONE
            mBinding.couponLayout.visibility = View.VISIBLE
            mBinding.couponRadio.isChecked = true
            discountPosition = 0
            mBinding.couponTitle.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                if (subscribeViewModel().themeMode.value == ThemeColors.Night) DrawableIds.indicator_night else DrawableIds.indicator_day,
                0
            )
            mBinding.couponTitle.text = goodsBean.vouchersList!![0].vouchersTitle
            mBinding.couponTitle.setTextColor(resources.getColor(ColorIds.component_pay_highlight))
            mBinding.priceText.text = subscribeViewModel().formatSmallPrice(
                "",
                SubscribeViewModel.formatPrice(goodsBean.vouchersList!![0].actualPrice)
            )
            mBinding.discountTip.visibility = View.VISIBLE
            // A voucher's discountAmt is a string, so the tip text is built by plain
            // concatenation.
            mBinding.discountTip.text = subscribeViewModel().formatTip(
                getString(StringIds.component_pay_tip_1),
                goodsBean.vouchersList!![0].discountAmt + getString(StringIds.component_pay_tip_2)
            )
        } else {
            // 没有任何优惠
            payType = 0
            // No discount: the whole discount area is hidden and the coupon title is cleared, so
            // no earlier voucher label or arrow remains.
            mBinding.discountLayout.visibility = View.GONE
            mBinding.powerLayout.visibility = View.GONE
            mBinding.couponLayout.visibility = View.GONE
            discountPosition = 0
            mBinding.couponTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            mBinding.couponTitle.text = ""
            mBinding.discountTip.visibility = View.GONE
        }
    }

    /**
     * 0.直接购买，1.权益优惠购买，2.优惠劵优惠购买
     */
    fun selectPayType(type: Int) {
        // Type 1 prices with the power discount; every other value, 0 included, is handled as
        // voucher pay. The method returns before touching payType if the goods have not loaded
        // yet.
        val info = subscribeViewModel().goodsInfo ?: return
        payType = type
        val goodsBean = info.goodsList[selectedGoods]
        // Power pay needs powerDiscountBean and its discountAmt to be set, because both are
        // force-unwrapped in the price and tip below.
        if (type == 1) {
            // 选中使用权益
            mBinding.powerRadio.isChecked = true
            mBinding.couponRadio.isChecked = false
            // The highlight colour marks the active option. The voucher branch resets these two
            // texts to the day or night text colour.
            mBinding.powerDiscountPrice.setTextColor(resources.getColor(ColorIds.component_pay_highlight))
            mBinding.powerRadioText.setTextColor(resources.getColor(ColorIds.component_pay_highlight))
            goodsBean.powerDiscountBean?.run {
                // msgzx is shown while power pay is active, and msgyhq while voucher pay is; both
                // come from the same bean.
                mBinding.powerDiscountMsg.text = msgzx
            }
            mBinding.priceText.text = subscribeViewModel().formatSmallPrice(
                "",
                SubscribeViewModel.formatPrice(
                    BigDecimal(goodsBean.exactPrice.toString()).subtract(
                        BigDecimal(goodsBean.powerDiscountBean!!.discountAmt!!.toString())
                    ).toString()
                )
            )
            mBinding.discountTip.visibility = View.VISIBLE
            mBinding.discountTip.text =
                subscribeViewModel().formatTip(
                    getString(StringIds.component_pay_tip_1),
                    "${goodsBean.powerDiscountBean!!.discountAmt}${getString(StringIds.component_pay_tip_2)}"
                )
        } else {
            // 使用优惠券
            mBinding.powerRadio.isChecked = false
            mBinding.couponRadio.isChecked = true
            mBinding.powerDiscountPrice.setTextColor(resources.getColor(if (subscribeViewModel().themeMode.value == ThemeColors.Day) ColorIds.component_pay_text_day else ColorIds.component_pay_text_night))
            mBinding.powerRadioText.setTextColor(resources.getColor(if (subscribeViewModel().themeMode.value == ThemeColors.Day) ColorIds.component_pay_text_day else ColorIds.component_pay_text_night))
            goodsBean.powerDiscountBean?.run {
                mBinding.powerDiscountMsg.text = msgyhq
            }
            // -1 means no voucher. The list price goodsBean.price is shown and the tip is hidden.
            if (discountPosition == -1) {
                mBinding.priceText.text =
                    subscribeViewModel().formatSmallPrice(
                        "",
                        SubscribeViewModel.formatPrice(goodsBean.price.toString())
                    )
                mBinding.discountTip.visibility = View.GONE
            } else {
                // With a voucher index but no list, the method stops after flipping the radios and
                // colours, leaving the earlier price text in place.
                val vouchersList = goodsBean.vouchersList ?: return
                mBinding.priceText.text =
                    subscribeViewModel().formatSmallPrice(
                        "",
                        SubscribeViewModel.formatPrice(vouchersList[discountPosition].actualPrice)
                    )
                mBinding.discountTip.visibility = View.VISIBLE
                mBinding.discountTip.text =
                    subscribeViewModel().formatTip(
                        getString(StringIds.component_pay_tip_1),
                        "${vouchersList[discountPosition].discountAmt}${getString(StringIds.component_pay_tip_2)}"
                    )
            }
        }

    }

    /**
     * 购买订单
     */
    fun subscribe() {
        // Because of short-circuiting, updateRenewText runs only when the box is unchecked, and
        // the order is blocked only for renewing goods. Goods that do not renew can be bought
        // without ticking the box.
        if (mBinding.agreementCheckBox.isChecked.not() && updateRenewText()) {
            ToastUtils.showText(getString(StringIds.component_pay_privacy))
            return
        }
        // 获取当前选中的商品
        val info = subscribeViewModel().goodsInfo ?: return
        val goodsBean = info.goodsList[selectedGoods]
        // 获取参数
        var exactPrice = ""
        // These defaults are what OrderManager.payGoods receives for any field the chosen pay type
        // does not fill.
        var discountAmount = 0.0
        var vouchersPrice = ""
        var powerPrice = ""
        var voucherId = ""
        var discountTitle = ""
        var disCard: DiscountBean? = null
        // Worked case for payType 1: exactPrice "30.00" and discountAmt 5.0 give exactPrice
        // "25.00", discountAmount 5.0 and powerPrice "5.0".
        when (payType) {
            0 -> {
                exactPrice = goodsBean.exactPrice!!
            }
            1 -> {
                exactPrice = BigDecimal(goodsBean.exactPrice.toString()).subtract(
                    BigDecimal(goodsBean.powerDiscountBean!!.discountAmt!!.toString())
                ).toString()
                discountAmount = goodsBean.powerDiscountBean!!.discountAmt!!
                powerPrice = goodsBean.powerDiscountBean!!.discountAmt.toString()
            }
            2 -> {
                // Voucher pay with index -1 orders at the full exactPrice, with no voucher fields
                // set.
                if (discountPosition == -1) {
                    exactPrice = goodsBean.exactPrice!!
                } else {
                    val vouchersList = info.goodsList[selectedGoods].vouchersList
                    if (vouchersList != null) {
                        // A chosen voucher supplies the final price, its id, its amt as
                        // vouchersPrice, its discountAmt as powerPrice and its title. Each of
                        // these is force-unwrapped.
                        vouchersList[discountPosition].let {
                            // 选中优惠券之后下单
                            disCard = it
                            exactPrice = it.actualPrice!!
                            voucherId = it.voucherId!!
                            vouchersPrice = it.amt!!
                            powerPrice = it.discountAmt!!
                            discountTitle = it.vouchersTitle!!
                        }
                    } else {
                        // Voucher pay with no list falls back to the string "0.0", as does any
                        // payType outside 0 to 2.
                        exactPrice = "0.0"
                    }
                }
            }
            else -> exactPrice = "0.0"
        }

        /** 此处增加埋点 */
        val data_var = ComponentBus.with("Statistics", "setData")
            .params(
                "data",
                mutableMapOf(
                    "goodsType_var" to goodsBean.goodsType.toString(),
                    "goodsName_var" to goodsBean.goodsName.toString(),
                    "ifUseCoupon_var" to (if (disCard == null) "0" else "1")
                ).also {
                    // couponName_var is added only when a voucher was chosen. voucherType 1 passes
                    // vouchersDiscountMoney through, and type 2 divides it by 10 ("85" becomes
                    // 8.5). An unparsable type 2 value becomes an empty string, and any other type
                    // records 10000.
                    if (disCard != null) {
                        val couponMoney = when (disCard!!.voucherType) {
                            1 -> {
                                disCard!!.vouchersDiscountMoney
                            }
                            2 -> {
                                try {
                                    disCard!!.vouchersDiscountMoney!!.toDouble() / 10
                                } catch (e: Exception) {
                                    ""
                                }
                            }
                            else -> {
                                10000
                            }
                        }
                        it["couponName_var"] = couponMoney.toString()
                    }
                }
            )
            .callSync()
        // The statistics call's data, if it is a String, is passed along with the order; null is
        // sent as an empty string.
        val data_var_string = data_var.data as String?
        if (goodsBean.goodsType == 2) {
            // Goods of type 2 are ordered through paySingleArticle before any billing check. The
            // payType price fields computed above are not passed to it.
            OrderManager.paySingleArticle(
                this,
                goodsBean,
                subscribeViewModel().requestJson,
                voucherId,
                discountTitle,
                data_var_string ?: ""
            )
            return
        }
        // The HwBillingUtils path needs all four conditions: the device check, the channel flag,
        // innerType "2" and a non-empty innerId. Otherwise the Honor check and then payGoods are
        // tried.
        if (DeviceInfo.isHuaweiDevice() && ChannelStore.instance.isHuawei && goodsBean.innerType == "2" &&
            !goodsBean.innerId.isNullOrEmpty()
        ) {
            // Receives the billing result. Every toast is posted 500 ms later through a Handler
            // bound to the calling thread's Looper.
            val payResultCallBack: (AuthResult) -> Unit = { result ->
                LogUtils.log("RenveLia pay:AuthResult$result")
                when (result) {
                    is AuthResult.Success -> {
                        Handler().postDelayed({
                            ToastUtils.showText(getString(StringIds.component_pay_result_success))
                            // A success whose msg equals this fixed text is treated as already
                            // complete: rights are resynced, success is posted to
                            // PayActivity.authResultLiveData and the activity closes. Any other
                            // success forwards result.data to sendRenveLiaInfo and waits for the
                            // payResult observer.
                            if ("pay 订单支付: purchases 列表为空" == result.msg) {
                                App.applicationScope().launch {
                                    ComponentBus.with("Authority", "asyncPower")
                                        .params("isDelay", true)
                                        .call()
                                }
                                PayActivity.authResultLiveData.postValue(
                                    ApiResult(0, data = AuthResult.Success("HW", "Pay"))
                                )
                                onBackPressed()
                            } else {
                                // launchWhenResumed holds the loading dialog back until the
                                // fragment is resumed.
                                lifecycleScope.launchWhenResumed {
                                    showLoadingDialog(getString(StringIds.component_pay_huawei_paying))
                                }
                                getPayViewModelHW().sendRenveLiaInfo(result.data.toString())
                            }
                        }, 500L)
                    }
                    is AuthResult.Cancel -> {
                        Handler().postDelayed({
                            ToastUtils.showText(getString(StringIds.component_pay_result_canceled))
                        }, 500L)
                        App.applicationScope().launch {
                            LogUtils.log(getString(StringIds.component_pay_result_canceled))
                        }
                    }
                    is AuthResult.Error -> {
                        Handler().postDelayed({
                            // A message containing this code shows the already-owned text; any
                            // other error shows the generic failure text.
                            if (result.msg?.contains("60051") == true) {
                                ToastUtils.showText(getString(StringIds.component_pay_result_failed_already_own))
                            } else {
                                ToastUtils.showText(getString(StringIds.component_pay_result_failed))
                            }
                        }, 500L)
                        App.applicationScope().launch {
                            LogUtils.log(result.toString())
                        }
                    }
                    else -> {
                        Handler().postDelayed({
                            ToastUtils.showText(getString(StringIds.component_pay_result_failed))
                        }, 500L)
                    }
                }
            }
            // The request JSON comes from the HW view model, not from subscribeViewModel.
            HwBillingUtils().subscribe(goodsBean, getPayViewModelHW().requestJson, payResultCallBack)
            return
        }
        if (DeviceInfo.isHonorDevice() && ChannelStore.instance.isHonor && goodsBean.innerType == "2" &&
            !goodsBean.innerId.isNullOrEmpty()
        ) {
            // Same flow as the branch above, using the HONORPay text, sendHONORPayInfo and the
            // sendResult observer. Here cancels are not logged, and the already-owned case is
            // matched on result.code instead of on the message.
            val payResultCallBack: (AuthResult) -> Unit = { result ->
                LogUtils.log("HONORPay pay:AuthResult$result")
                when (result) {
                    is AuthResult.Success -> {
                        Handler().postDelayed({
                            ToastUtils.showText(getString(StringIds.component_pay_result_success))
                            if ("HONORPay pay 订单支付: purchases 列表为空" == result.msg) {
                                App.applicationScope().launch {
                                    ComponentBus.with("Authority", "asyncPower")
                                        .params("isDelay", true)
                                        .call()
                                }
                                PayActivity.authResultLiveData.postValue(
                                    ApiResult(0, data = AuthResult.Success("RY", "Pay"))
                                )
                                onBackPressed()
                            } else {
                                lifecycleScope.launchWhenResumed {
                                    showLoadingDialog(getString(StringIds.component_pay_honor_paying))
                                }
                                getPayViewModelHonor().sendHONORPayInfo(result.data.toString())
                            }
                        }, 500L)
                    }
                    is AuthResult.Cancel -> {
                        Handler().postDelayed({
                            ToastUtils.showText(getString(StringIds.component_pay_result_canceled))
                        }, 500L)
                    }
                    is AuthResult.Error -> {
                        Handler().postDelayed({
                            if (result.code == 10418) {
                                ToastUtils.showText(getString(StringIds.component_pay_result_failed_already_own))
                            } else {
                                ToastUtils.showText(getString(StringIds.component_pay_result_failed))
                            }
                        }, 500L)
                        App.applicationScope().launch {
                            LogUtils.log(result.toString())
                        }
                    }
                    else -> {
                        Handler().postDelayed({
                            ToastUtils.showText(getString(StringIds.component_pay_result_failed))
                        }, 500L)
                    }
                }
            }
            HonorBillingUtils().subscribe(goodsBean, getPayViewModelHonor().requestJson, payResultCallBack)
            return
        }
        // Default path for everything else. goodsInfo is non-null here because the method would
        // have returned earlier otherwise.
        OrderManager.payGoods(
            this,
            goodsBean,
            exactPrice,
            discountAmount,
            subscribeViewModel().requestJson,
            vouchersPrice,
            powerPrice,
            voucherId,
            data_var_string ?: "",
            subscribeViewModel().goodsInfo!!.payPromotionalMsg
        )
    }

    /**
     * 切换商品类型
     */
    fun selectGoodsType(position: Int) {
        // When offline, the tab does not change and nothing is requested.
        if (NetworkMonitor.value == ConnectionState.Disconnected) {
            ToastUtils.showResource(StringIds.component_pay_network_error)
        } else {
            // pageIndex drives the tab styling and the interest list through its observer.
            subscribeViewModel().pageIndex.postValue(position)
            val goodsTypeInfo = subscribeViewModel().goodsTypes?.get(position)
            val requestJsonObject = JSONObject(subscribeViewModel().requestJson)
            if (goodsTypeInfo != null) {
                // The type's comma-separated code becomes a JSON array, so "A,B" turns into
                // ["A","B"], replacing any productCodeList in the stored request. If the type is
                // missing, the JSON is rewritten unchanged.
                requestJsonObject.put("productCodeList", JSONArray(goodsTypeInfo.code!!.split(",")))
                requestJsonObject.put("paySourceId", goodsTypeInfo.paysourceid)
            }
            // Only subscribeViewModel's copy is updated. The HW and Honor view models keep the
            // JSON they received in onCreateView.
            subscribeViewModel().requestJson = requestJsonObject.toString()
            finishLoading()
        }
    }

    // --------------------------------------------- 生命周期
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // The binding receives this fragment and the view model as variables, with this fragment
        // as lifecycle owner, so binding expressions can reach the public methods above and
        // LiveData-backed values.
        mBinding = DataBindingUtil.inflate(inflater, LayoutIds.component_pay_fragment_subscribe, container, false)
        mBinding.setFragment(this)
        mBinding.setViewModel(subscribeViewModel())
        mBinding.setLifecycleOwner(this)
        // Force-unwrapped, so a missing "bundle_data" throws here. The same string seeds all three
        // view models.
        subscribeViewModel().requestJson = arguments?.getString("bundle_data")!!
        subscribeViewModel().isShowTab = arguments?.getBoolean("bundle_key_is_show_tab", false)!!
        getPayViewModelHW().requestJson = arguments?.getString("bundle_data")!!
        getPayViewModelHonor().requestJson = arguments?.getString("bundle_data")!!
        // Runs after the bindings and arguments are set, because the radio drawables depend on the
        // view model's themeMode.
        setupViews()
        return mBinding.rootLayout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading layout stays until goodsResult either succeeds (hideStatusViews) or fails
        // (the error layout).
        showLoadingLayout()

        /** 检查登录状态并弹框 */
        lifecycleScope.launch {
            // Checks login and may show a dialog in childFragmentManager. Closing that dialog
            // finishes the activity.
            ComponentBus
                .with("Usercenter", "checkUserLoginShowDialogSuspend")
                .params("closeable", { finishActivity() })
                .params("fragmentManager", childFragmentManager)
                .call()
        }
        applyThemeStatusBar()

        // When user info arrives, the nickname goes to headline, postUserComeFrom is called and
        // rights are resynced synchronously. A null value is skipped.
        subscribeViewModel().userInfo.observe(viewLifecycleOwner, Observer {
            it?.let {
                subscribeViewModel().headline.postValue(it["nickname"] as String)
                subscribeViewModel().postUserComeFrom()
                ComponentBus.with("Authority", "asyncPower").callSync()
            }
        })
        // powerInfo holds a JSON string. Null or empty values are ignored.
        subscribeViewModel().powerInfo
            .observe(viewLifecycleOwner, Observer { it1 ->
                if (it1.isNullOrEmpty()) return@Observer
                val powerJson = JSONObject(it1)
                // Each known goodsTypeCode maps to a fixed display name. Anything else, including
                // a missing code, gets the not-a-member label, which the end-time check below
                // compares against.
                val memberTypeName = when (powerJson.optString("goodsTypeCode", "")) {
                    "PRO_LITE" -> "数据通Lite会员"
                    "PRO" -> "数据通Pro会员"
                    "MINI" -> "mini会员"
                    "QZSF" -> "资讯通会员"
                    else -> "暂未开通会员"
                }
                subscribeViewModel().memberTypeName.postValue(memberTypeName)

                // 获取过期时间
                val goodsTypeEndTime = powerJson.optString("goodsTypeEndTime", "")
                // The end time is shown only to members, with every slash turned into a dash.
                // Otherwise the tip is cleared.
                if (!goodsTypeEndTime.isNullOrEmpty() && memberTypeName != "暂未开通会员") {
                    subscribeViewModel().tipText.postValue(
                        AppContext.context.getString(StringIds.component_pay_end_time_prefix) +
                                powerJson.optString("goodsTypeEndTime", "").replace("/", "-")
                    )
                } else {
                    subscribeViewModel().tipText.postValue("")
                }
            })
        subscribeViewModel().autoRenew.observe(viewLifecycleOwner, Observer {
            mBinding.renewText.text = AppContext.context
                .getString(if (it) StringIds.component_pay_renew_on else StringIds.component_pay_renew_off)
        })
        // Both lists scroll horizontally.
        mBinding.goodsList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mBinding.powerList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mAdapter = MultiTypeAdapter<GoodsBean>()
            .registerDelegate(NormalGoodsDelegate(viewLifecycleOwner, requireActivity()) { position ->
                // 切换商品
                if (selectedGoods == position)
                    return@NormalGoodsDelegate
                // Taps before the first goods load are ignored, and tapping the current goods
                // returns just above.
                val info = subscribeViewModel().goodsInfo ?: return@NormalGoodsDelegate
                // Only the old and new items change state. selectedGoods must be updated before
                // updateRenewText and updatePriceInfo, because both read it.
                info.goodsList[selectedGoods].setState(false)
                info.goodsList[position].setState(true)
                selectedGoods = position
                // Without tabs, the interest list follows the tapped goods: goodsTypes is searched
                // for a code equal to its powerType. With several matches the last posted list
                // wins, because postValue keeps only the latest pending value; with no match the
                // list is cleared.
                if (subscribeViewModel().isShowTab.not()) {
                    var flag = false
                    subscribeViewModel().goodsTypes!!.forEachIndexed { _, typeInfo ->
                        if (typeInfo.code == info.goodsList[position].powerType) {
                            subscribeViewModel().interestList.postValue(typeInfo.interestList)
                            flag = true
                        }
                    }
                    if (!flag)
                        subscribeViewModel().interestList.postValue(null)
                }
                mBinding.shortExplanationText.movementMethod = LinkMovementMethod.getInstance()
                mBinding.explanationText.movementMethod = LinkMovementMethod.getInstance()
                subscribeViewModel().setShortExplanation(
                    requireActivity(),
                    info.goodsList[position].shortExplanation
                )
                subscribeViewModel().setExplanation(
                    requireActivity(),
                    info.goodsList[position].explanation
                )
                // Renew state and price are recomputed for the new goods. updatePriceInfo also
                // resets payType and usually discountPosition.
                subscribeViewModel().autoRenew.postValue(updateRenewText())
                updatePriceInfo()
                // 埋点H5所需要的信息
                val jsonObject = JSONObject()
                jsonObject.put("goodsId", info.goodsList[position].goodsId)
                jsonObject.put("goodsName", info.goodsList[position].goodsName)
                // The selected goods' id and name are stored in DefaultHandler under
                // goodsInfoForH5.
                DefaultHandler.instance.putString("goodsInfoForH5", jsonObject.toString())
            })
            .registerDelegate(LinkGoodsDelegate(requireActivity()) { _, url ->
                lifecycleScope.launch {
                    // Link goods open their URL as a content page with default options.
                    ComponentBus
                        .with("Content", "showContent")
                        .params("activity", requireActivity())
                        .params("url", url)
                        .call()
                }
            })
        mPowerAdapter = MultiTypeAdapter<InterestListInfo>()
            .registerDelegate(InterestItemDelegate(viewLifecycleOwner, requireActivity()) { })
        mBinding.goodsList.adapter = mAdapter
        mBinding.powerList.adapter = mPowerAdapter
        // Only a true value dismisses the loading dialog; false leaves it as it is.
        subscribeViewModel().loading.observe(viewLifecycleOwner, Observer {
            if (it)
                dismissLoadingDialog()
        })
        subscribeViewModel().goodsResult
            .observe(viewLifecycleOwner, Observer { result ->
                if (result == null) return@Observer
                if (result.isSuccess()) {
                    hideStatusViews()
                    dismissLoadingDialog()
                    result.data?.let {
                        // No goods and no article: the content and discount areas are hidden and
                        // renew and enabled are turned off. The power-discount request below is
                        // still scheduled.
                        if (it.goodsList.isEmpty() && it.articleInfo == null) {
                            // 文章和商品都没有就隐藏了
                            mBinding.discountLayout.visibility = View.GONE
                            mBinding.contentLayout.visibility = View.GONE
                            subscribeViewModel().autoRenew.postValue(false)
                            subscribeViewModel().enabled.postValue(false)
                        } else {
                            showContent()
                            mBinding.contentLayout.visibility = View.VISIBLE
                            // In this branch, a new goods list restarts the selection at the first
                            // item. goodsInfo is stored before any method that reads it runs.
                            selectedGoods = 0
                            subscribeViewModel().goodsInfo = it
                            // Same interest matching as the goods tap, applied to the first item.
                            if (subscribeViewModel().isShowTab.not()) {
                                var flag = false
                                for (typeInfo in subscribeViewModel().goodsTypes!!) {
                                    if (typeInfo.code == it.goodsList[0].powerType) {
                                        subscribeViewModel().interestList.postValue(typeInfo.interestList)
                                        flag = true
                                    }
                                }
                                if (!flag)
                                    subscribeViewModel().interestList.postValue(null)
                            }
                            mBinding.shortExplanationText.movementMethod = LinkMovementMethod.getInstance()
                            mBinding.explanationText.movementMethod = LinkMovementMethod.getInstance()
                            subscribeViewModel().setShortExplanation(requireActivity(), it.goodsList[0].shortExplanation)
                            subscribeViewModel().setExplanation(requireActivity(), it.goodsList[0].explanation)
                            subscribeViewModel().autoRenew.postValue(updateRenewText())
                            // 埋点H5所需要的信息
                            val jsonObject = JSONObject()
                            jsonObject.put("goodsId", it.goodsList[0].goodsId)
                            jsonObject.put("goodsName", it.goodsList[0].goodsName)
                            DefaultHandler.instance.putString("goodsInfoForH5", jsonObject.toString())
                            // The adapter is cleared and refilled wholesale, then scrolled to the
                            // start.
                            mAdapter.clearData()
                            mAdapter.addData(it.goodsList)
                            mAdapter.notifyDataSetChanged()
                            mBinding.goodsList.scrollToPosition(0)
                            // buildPriceSpan sets a first price text, which updatePriceInfo
                            // replaces with its own a few lines below.
                            subscribeViewModel().goodsInfo!!.goodsList[selectedGoods]?.let { goodsBean ->
                                mBinding.priceText.text = subscribeViewModel().buildPriceSpan(goodsBean)
                            }
                            subscribeViewModel().enabled.postValue(true)
                            updatePriceInfo()
                        }
                        lifecycleScope.launch {
                            // Power discounts are requested 500 ms after every successful result.
                            // Their reply reaches the powerDiscounts observer, which reruns
                            // updatePriceInfo.
                            delay(500)
                            // 获取权益优惠
                            subscribeViewModel().getGoodsPowerDiscountList()
                        }
                    }
                } else {
                    // Failure shows the error layout, whose retry runs the full loadData, and
                    // shows the server message, if any, as a toast.
                    showErrorLayout(onClick = { loadData() })
                    subscribeViewModel().enabled.postValue(false)
                    result.msg?.let { ToastUtils.showText(it) }
                }

            })
        // APP端展示权益
        subscribeViewModel().interestList.observe(viewLifecycleOwner, Observer {
            // A null or empty list hides the interest section; otherwise the power adapter is
            // refilled and scrolled to the start.
            if (it.isNullOrEmpty()) {
                mBinding.powerTitle.visibility = View.GONE
                mBinding.powerList.visibility = View.GONE
            } else {
                mBinding.powerTitle.visibility = View.VISIBLE
                mBinding.powerList.visibility = View.VISIBLE
                mPowerAdapter.clearData()
                mPowerAdapter.addData(it)
                mPowerAdapter.notifyDataSetChanged()
                mBinding.powerList.scrollToPosition(0)
            }
        })
        subscribeViewModel().questions.observe(viewLifecycleOwner, Observer {
            if (it.isNullOrEmpty()) return@Observer
            // Indexes 0 to 2 are read, so a non-empty list must hold at least three entries. Null
            // entries show empty text.
            mBinding.question1Title.text = it[0]?.name ?: ""
            mBinding.question1Answer.text = subscribeViewModel().setAnswer(activity as Activity, it[0]?.desc)
                ?: ""
            mBinding.question2Title.text = it[1]?.name ?: ""
            mBinding.question2Answer.text = subscribeViewModel().setAnswer(activity as Activity, it[1]?.desc)
                ?: ""
            mBinding.question3Title.text = it[2]?.name ?: ""
            mBinding.question3Answer.text = subscribeViewModel().setAnswer(activity as Activity, it[2]?.desc)
                ?: ""
        })
        subscribeViewModel().pageIndex.observe(viewLifecycleOwner, Observer {
            // Tabs show only when isShowTab is set and a page is selected. A value of -1, or no
            // tabs, hides the row.
            if ((it > -1) && subscribeViewModel().isShowTab) {
                mBinding.typeTabs.visibility = View.VISIBLE
                val types = listOf(
                    mBinding.tab1,
                    mBinding.tab2,
                    mBinding.tab3,
                    mBinding.tab4
                )
                // All tabs are set to normal weight and brought forward in order. The selected tab
                // is then made bold and brought forward last, so with a value of 2 the third tab
                // ends up drawn above both neighbours it overlaps. Child 1 of each tab must be a
                // TextView.
                types.forEach { layout ->
                    layout.bringToFront()
                    (layout.getChildAt(1) as TextView).typeface =
                        Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
                }
                (types[it].getChildAt(1) as TextView).typeface =
                    Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                types[it].bringToFront()
                val typeList = subscribeViewModel().goodsTypes
                // Posts the interest list of the selected type, or null if there are no types.
                subscribeViewModel().interestList.postValue(typeList?.get(it)?.interestList)
            } else {
                mBinding.typeTabs.visibility = View.GONE
            }
        })

        // Result of sendRenveLiaInfo. The loading dialog is dismissed even for a null value.
        getPayViewModelHW().payResult.observe(viewLifecycleOwner, Observer {
            dismissLoadingDialog()
            if (it == null) return@Observer
            LogUtils.log("RenveLia sendRenveLiaInfo onNext--result code = " + it.code)
            if (it.isSuccess()) {
                PayActivity.authResultLiveData.postValue(
                    ApiResult(0, data = AuthResult.Success("HW", "Pay"))
                )
                ToastUtils.showText(getString(StringIds.component_pay_dialog_huawei_success))
                onBackPressed()
            } else if (it.code == 10201) {
                // Code 10201 shows the server's message as the dialog title, when there is one.
                // Confirming runs onBackPressed, which closes the activity.
                lifecycleScope.launch {
                    ComponentBus
                        .with("Dialog", "showNotificationDialog")
                        .apply {
                            it.msg?.let { msg -> params["title"] = msg }
                            params["confirm"] = getString(StringIds.component_pay_dialog_huawei_confirm)
                            params["onComplete"] = { onBackPressed() }
                            params["fragmentManager"] = childFragmentManager
                            params["validBackPressed"] = false
                        }
                        .call()
                }
            } else {
                // other error
                LogUtils.log("RenveLia sendRenveLiaInfo onError exception:" + it.msg)
                // Any other failure shows the fixed sync tip instead of the server message, and
                // also closes on confirm.
                lifecycleScope.launch {
                    ComponentBus
                        .with("Dialog", "showNotificationDialog")
                        .apply {
                            params["title"] = getString(StringIds.component_pay_huawei_pay_sync_tip)
                            params["confirm"] = getString(StringIds.component_pay_dialog_huawei_confirm)
                            params["onComplete"] = { onBackPressed() }
                            params["fragmentManager"] = childFragmentManager
                            params["validBackPressed"] = false
                        }
                        .call()
                }
            }
            // Every non-null result, success or not, triggers a delayed rights resync.
            App.applicationScope().launch {
                ComponentBus
                    .with("Authority", "asyncPower")
                    .params("isDelay", true)
                    .call()
            }
        })
        // Success resyncs rights, posts success and closes. Codes other than 10501 and 10502 only
        // toast the sync tip, while those two show the server message in a dialog that closes the
        // activity on confirm.
        getPayViewModelHW().payAgainResult.observe(viewLifecycleOwner, Observer {
            dismissLoadingDialog()
            if (it == null) return@Observer
            if (it.isSuccess()) {
                App.applicationScope().launch {
                    ComponentBus
                        .with("Authority", "asyncPower")
                        .params("isDelay", true)
                        .call()
                }
                PayActivity.authResultLiveData.postValue(
                    ApiResult(0, data = AuthResult.Success("HW", "Pay"))
                )
                onBackPressed()
            } else if (it.code != 10501 && it.code != 10502) {
                ToastUtils.showText(getString(StringIds.component_pay_huawei_pay_sync_tip))
            } else {
                lifecycleScope.launch {
                    ComponentBus
                        .with("Dialog", "showNotificationDialog")
                        .apply {
                            params["title"] = it.msg.toString()
                            params["confirm"] = getString(StringIds.component_pay_dialog_huawei_confirm)
                            params["onComplete"] = { onBackPressed() }
                            params["fragmentManager"] = childFragmentManager
                            params["validBackPressed"] = false
                        }
                        .call()
                }
            }
        })
        // Mirrors the payResult observer for the HonorBillingUtils path, posting an "RY" success
        // instead of "HW" and using the Honor texts.
        getPayViewModelHonor().sendResult.observe(viewLifecycleOwner, Observer {
            dismissLoadingDialog()
            if (it == null) return@Observer
            LogUtils.log("HONORPay sendHONORPayInfo onNext--result code = " + it.code)
            if (it.isSuccess()) {
                PayActivity.authResultLiveData.postValue(
                    ApiResult(0, data = AuthResult.Success("RY", "Pay"))
                )
                ToastUtils.showText(getString(StringIds.component_pay_dialog_honor_success))
                onBackPressed()
            } else if (it.code == 10201) {
                lifecycleScope.launch {
                    ComponentBus
                        .with("Dialog", "showNotificationDialog")
                        .apply {
                            it.msg?.let { msg -> params["title"] = msg }
                            params["confirm"] = getString(StringIds.component_pay_dialog_honor_confirm)
                            params["onComplete"] = { onBackPressed() }
                            params["fragmentManager"] = childFragmentManager
                            params["validBackPressed"] = false
                        }
                        .call()
                }
            } else {
                LogUtils.log("HONORPay sendHONORPayInfo onError exception:" + it.msg)
                lifecycleScope.launch {
                    ComponentBus
                        .with("Dialog", "showNotificationDialog")
                        .apply {
                            params["title"] = getString(StringIds.component_pay_honor_pay_sync_tip)
                            params["confirm"] = getString(StringIds.component_pay_dialog_honor_confirm)
                            params["onComplete"] = { onBackPressed() }
                            params["fragmentManager"] = childFragmentManager
                            params["validBackPressed"] = false
                        }
                        .call()
                }
            }
            App.applicationScope().launch {
                ComponentBus
                    .with("Authority", "asyncPower")
                    .params("isDelay", true)
                    .call()
            }
        })
        // Ignored unless the result succeeded with a non-empty map and the goods have loaded.
        subscribeViewModel().powerDiscounts.observe(viewLifecycleOwner, Observer {
            if (it == null || !it.isSuccess() || it.data == null) {
                return@Observer
            }
            if (it.data!!.isEmpty())
                return@Observer
            val info = subscribeViewModel().goodsInfo ?: return@Observer
            // Keys are goodsId values as strings, so key "101" sets the bean of the goods whose
            // goodsId is 101. A key that is not an integer makes toInt throw, and goods without a
            // key keep their previous bean.
            it.data!!.keys.forEach { key ->
                info.goodsList.forEach { goods ->
                    if (key.toInt() == goods.goodsId) {
                        goods.powerDiscountBean = it.data!![key]
                    }
                }
            }
            // Recomputing resets payType and, in every case except power-discount-only,
            // discountPosition, so a voucher picked before the discounts arrived is replaced.
            updatePriceInfo()
        })
        // selectedPosition belongs to SelectProductViewModel itself, not to an instance. LiveData
        // replays its current value to this new observer, and because goodsInfo is still null at
        // that point, only discountPosition is updated before returning.
        SelectProductViewModel.selectedPosition.observe(viewLifecycleOwner, Observer {
            discountPosition = it
            val info = subscribeViewModel().goodsInfo ?: return@Observer
            val goodsList = info.goodsList
            if (discountPosition == -1) {
                val goodsBean = goodsList[selectedGoods]
                mBinding.priceText.text =
                    subscribeViewModel().formatSmallPrice(
                        "",
                        SubscribeViewModel.formatPrice(goodsBean.price.toString())
                    )
                mBinding.couponTitle.text = "不使用优惠券"
                // The no-voucher label uses a dedicated hint colour at night and the day text
                // colour otherwise.
                mBinding.couponTitle.setTextColor(resources.getColor(if (subscribeViewModel().themeMode.value == ThemeColors.Night) ColorIds.component_pay_coupon_hint_night else ColorIds.component_pay_text_day))
                mBinding.discountTip.visibility = View.GONE
            } else {
                // 更新优惠券
                val vouchersList = goodsList[selectedGoods].vouchersList ?: return@Observer
                val disCard = vouchersList[discountPosition]
                // A voucher without actualPrice leaves the screen unchanged, even though
                // discountPosition was already updated above.
                if (disCard.actualPrice.isNullOrEmpty())
                    return@Observer
                mBinding.priceText.text =
                    subscribeViewModel().formatSmallPrice("", SubscribeViewModel.formatPrice(disCard.actualPrice))
                mBinding.couponTitle.text = disCard.vouchersTitle
                mBinding.couponTitle.setTextColor(resources.getColor(ColorIds.component_pay_highlight))
                mBinding.discountTip.visibility = View.VISIBLE
                mBinding.discountTip.text =
                    subscribeViewModel().formatTip(
                        getString(StringIds.component_pay_tip_1),
                        vouchersList[discountPosition].discountAmt + getString(StringIds.component_pay_tip_2)
                    )
            }
        })
        // Cleared before observing so that a value left from earlier is not replayed. Only a later
        // non-null value reloads the page.
        PayActivity.stringResultLiveData.value = null
        PayActivity.stringResultLiveData.observe(viewLifecycleOwner, Observer {
            // 重新刷新页面
            if (it == null)
                return@Observer
            loadData()
        })
        // PayState.reset runs before the first loadData of this view.
        PayState.reset()
        loadData()
    }
}
