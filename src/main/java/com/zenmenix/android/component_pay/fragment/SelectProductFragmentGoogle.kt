/*
 * Shows a list of goods, fetches their Google Play prices and runs the purchase and server-sync
 * flow for the chosen item. onViewCreated registers observers on the view model's userInfo,
 * goodsResult, sendResult and resendResult LiveData, then calls loadData. The goods result is
 * matched against Play product details, and each GoodsBean gets its price and offer token before
 * the adapter is filled. The field position is the selected row and is read by the click handler,
 * updatePriceText, checkTipAndPay and startGooglePay. A purchase goes through
 * GoogleBillingUtils.checkSubscribe; the server reply then either posts success to
 * PayActivity.authResultLiveData and closes the host activity, or shows a dialog or toast.
 */
package com.zenmenix.android.component_pay.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.App
import app.util.DefaultHandler
import app.util.Logger2
import app.util.ToastUtils
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import cn.britelor.android.auth.GoogleProductDetails
import cn.britelor.android.auth.GoogleProductType
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.PayActivity
import com.zenmenix.android.component_pay.info.GoodsBean
import com.zenmenix.android.component_pay.info.GoodsInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import adapter.core.MultiTypeAdapter
import goods.ui.GoodsPriceItemDelegate
import goods.ui.LinkGoodsDelegate
import googlepay.GoogleBillingUtils
import pay.PayStringIds
import pay.R
import pay.databinding.SelectProductBinding
import pay.vm.SelectProductViewModel
import pay.vm.SelectProductViewModelGoogle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class SelectProductFragmentGoogle :
    BaseFragmentExtendStatus("SelectProductFragmentGoogle") {
    /**
     * Bound to the layout as well; its goodsInfo stays null until Play prices have been applied,
     * and every pay and price step reads it.
     */
    val viewModel by viewModels<SelectProductViewModelGoogle>()
    private lateinit var binding: SelectProductBinding
    private lateinit var adapter: MultiTypeAdapter<GoodsBean>
    /**
     * Index into viewModel.goodsInfo.goodsList of the selected row. It starts at 0, the same first
     * item whose id is saved to DefaultHandler when the list loads.
     */
    private var position: Int = 0

    /**
     * Back closes the whole host activity rather than popping this fragment, and the success paths
     * below reuse it to leave the screen.
     */
    override fun onBackPressed() {
        finishHost()
    }

    /**
     * Starts a purchase for the selected item. A positive tipType shows a confirmation dialog
     * through showSelectDialogCoroutine first; otherwise startGooglePay runs at once. Nothing
     * happens while goodsInfo is still null.
     */
    fun checkTipAndPay() {
        val info = viewModel.goodsInfo
        if (info != null) {
            val bean = info.goodsList[position]
            if (bean.tipType > 0) {
                //提示框
                lifecycleScope.launch {
                    // The dialog helper suspends, so it runs in lifecycleScope and is cancelled
                    // with the fragment.
                    showSelectDialogCoroutine(bean, this@SelectProductFragmentGoogle)
                }
            } else {
                startGooglePay()

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.component_pay_select_product_layout_google,
            container, false)
        // Layout expressions get the fragment and view model, and lifecycleOwner lets bound
        // LiveData refresh the views.
        binding.setFragment(this)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Precondition: arguments must hold a "bundle_data" string, normally set through
        // newInstance; without it the !! throws here.
        viewModel.requestJson = arguments?.getString("bundle_data")!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        lifecycleScope.launch {
            // Asks the Usercenter component to check login and possibly show a dialog in the child
            // fragment manager; FinishActivityAction is passed as the closeable action.
            ComponentBus.with("Usercenter", "checkUserLoginShowDialogSuspend")
                .params("closeable", FinishActivityAction(this@SelectProductFragmentGoogle))
                .params("fragmentManager", childFragmentManager)
                .call()
        }
        applyThemeStatusBar()
        // A null user closes the host; otherwise the nickname fills messageText and
        // postUserComeFrom is called.
        viewModel.userInfo.observe(viewLifecycleOwner, Observer {
            if (it == null) finishHost() else {
                viewModel.messageText.postValue(it["nickname"] as String)
                viewModel.postUserComeFrom()
            }
        })
        binding.recyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Two row types: price rows change the selection, link rows open the URL they report.
        adapter = MultiTypeAdapter<GoodsBean>()
            .registerDelegate(GoodsPriceItemDelegate(viewLifecycleOwner,
                requireActivity()) { position ->
                if (this.position != position) {
                    val info = viewModel.goodsInfo
                    info?.apply {
                        // The old row is cleared before the new one is set and position moves.
                        // Example: position 0, tap row 2 gives item 0 setState(false), item 2
                        // setState(true), position = 2, then the price text is refreshed.
                        info.goodsList[this@SelectProductFragmentGoogle.position].setState(false)
                        info.goodsList[position].setState(true)
                        this@SelectProductFragmentGoogle.position = position
                        updatePriceText()
                        //保存已选择的goodId
                        val json = JSONObject()
                        // Overwrites the "goodsInfoForH5" entry with the newly selected goodsId
                        // and goodsName, replacing the first-item entry written on load.
                        json.put("goodsId", goodsList[position].goodsId)
                        json.put("goodsName", goodsList[position].goodsName)
                        DefaultHandler.instance.putString("goodsInfoForH5",
                            json.toString())
                    }

                }
            }).registerDelegate(LinkGoodsDelegate(requireActivity()) { _, url ->
                //点击返回url
                lifecycleScope.launch {
                    // resolveUrlCoroutine suspends, so it is launched in lifecycleScope.
                    resolveUrlCoroutine(this@SelectProductFragmentGoogle, url)
                }
            })

        binding.recyclerView.adapter = adapter

        viewModel.goodsResult.observe(viewLifecycleOwner, Observer {
            it?.let { result ->
                val d = result.data
                // Three outcomes: success with items loads Play prices; success with an empty
                // list, or failure, shows the error layout with loadData as retry, posts
                // isProcessing false and toasts the server message when there is one.
                if (result.isSuccess && d != null) {
                    if (d.goodsList.isNotEmpty()) {
                        removeLoadingLayout()
                        //保存首个goodId
                        val json = JSONObject()
                        json.put("goodsId", d.goodsList[0].goodsId)
                        json.put("goodsName", d.goodsList[0].goodsName)
                        DefaultHandler.instance.putString("goodsInfoForH5",
                            json.toString())


                        //获取谷歌商店的价格
                        lifecycleScope.launch(Dispatchers.Main) {
                            // Subscription ids ("subsData") go to list, and "consumData" and
                            // "permData" ids go to list2 for the in-app query. Items with a null
                            // or empty innerId, or any other innerType, are not queried and keep
                            // their server fields.
                            val list = ArrayList<String>()
                            val list2 = ArrayList<String>()
                            d.goodsList.forEach {
                                if (!it.innerId.isNullOrEmpty())
                                    when (it.innerType) {
                                        "subsData" -> list.add(it.innerId!!)
                                        "consumData", "permData" -> list2.add(it.innerId!!)
                                    }
                            }
                            // Collects GoogleProductDetails from both queries. Non-Success results
                            // and elements of other types are skipped without notice.
                            val re = ArrayList<Any>()
                            if (list.isNotEmpty()){
                                // payProductQuery suspends; the coroutine runs on
                                // Dispatchers.Main, so the code after it stays on the main thread.
                                val resultDetails = Auth.withGoogle().payProductQuery(list, GoogleProductType.SUBS)
                                when(resultDetails){
                                    is AuthResult.Success ->{
                                        val list = resultDetails.any
                                        if(list is List<*>){
                                            for (details in list) {
                                                // 处理单个商品详情
                                                if(details is GoogleProductDetails){
                                                    re.add(details)
                                                }
                                            }
                                        }
                                    }else ->{}
                                }
                            }
                            if (list2.isNotEmpty()){
                                val resultDetails = Auth.withGoogle().payProductQuery(list2, GoogleProductType.INAPP)
                                when(resultDetails){
                                    is AuthResult.Success ->{
                                        val list = resultDetails.any
                                        if(list is List<*>){
                                            for (details in list) {
                                                // 处理单个商品详情
                                                if(details is GoogleProductDetails){
                                                    re.add(details)
                                                }
                                            }
                                        }
                                    }else ->{}
                                }
                            }
                            // When neither query returns details, a toast is shown and the
                            // coroutine stops. goodsInfo is not assigned, the adapter is not
                            // filled, and isProcessing keeps the false value posted by loadData.
                            if (re.isEmpty()){
                                ToastUtils.show("未获取到商品信息，请检查网络连接和Google账号设置")
                                return@launch
                            }
                            re.forEach { details ->
                                if(details is GoogleProductDetails){
                                    // Matches on productId == innerId, so several beans sharing
                                    // one product all receive its prices.
                                    val filter = d.goodsList.filter { bean -> details.productId == bean.innerId }
                                    filter.forEach { bean ->
                                        val offerDetails = details.subscriptionOfferDetails
                                        // Only subscription products carry
                                        // subscriptionOfferDetails, so in-app beans skip this
                                        // block and keep their server prices.
                                        if (!offerDetails.isNullOrEmpty()) {
                                            for (offer in details.subscriptionOfferDetails!!) {
                                                // 带 "offer" 标签的优惠：倒数第二阶段为优惠价，最后阶段为原价
                                                if (offer.offerTags?.contains("offer") == true) {
                                                    // Example: a tagged offer with phases [0.99, 9.99]
                                                    // has size 2, so price = index 0 (0.99) and
                                                    // originalPrice = index 1 (9.99). The break then
                                                    // stops scanning further offers.
                                                    val size = offer.pricingPhases?.pricingPhaseList!!.size
                                                    bean.introductoryPrice = ""
                                                    bean.price = offer.pricingPhases?.pricingPhaseList?.get(size - 2)?.formattedPrice
                                                    bean.originalPrice = offer.pricingPhases?.pricingPhaseList?.get(size - 1)?.formattedPrice
                                                    bean.googleProductDetails = details
                                                    bean.offerToken = offer.offerToken
                                                    break
                                                }
                                                // Untagged offers take the first phase as price and
                                                // clear originalPrice. Because the loop goes on,
                                                // each later offer overwrites these fields, so the
                                                // bean ends with the first tagged offer or else the
                                                // last offer.
                                                bean.introductoryPrice = ""
                                                bean.price = offer.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                                                bean.originalPrice = ""
                                                bean.googleProductDetails = details
                                                bean.offerToken = offer.offerToken
                                            }
                                        }
                                    }
                                }
                            }

                            //全局赋值
                            viewModel.goodsInfo = d
                            // Replaces the adapter contents with the full list, including beans
                            // that got no Play price.
                            adapter.clearData()
                            adapter.addData(d.goodsList)
                            // Redraws the rows and shows the selected item's exactPrice as it
                            // stands, without the formatting updatePriceText applies.
                            activity?.runOnUiThread {
                                adapter.notifyDataSetChanged()
                                val exactPrice = viewModel.goodsInfo!!.goodsList[position].exactPrice
                                if (exactPrice != null){
                                    binding.priceText.text = exactPrice
                                }
                            }


                            //初始化按钮
                            viewModel.isProcessing.postValue(true)
                        }
                    } else {
                        // Retry from the error layout reruns loadData, which shows the loading
                        // layout and requests again.
                        showErrorLayout { loadData() }
                        viewModel.isProcessing.postValue(false)
                        result.msg.let {
                            if (it != null) {
                                ToastUtils.show(it)
                            }
                        }
                    }
                } else {
                    showErrorLayout { loadData() }
                    viewModel.isProcessing.postValue(false)
                    result.msg.let { if (it != null) ToastUtils.show(it) }
                }
            }
        })



        // Receives the server reply to sendGooglePayInfo. Success posts ApiResult code 0 with
        // AuthResult.Success("Google", "Pay") and closes the host. Codes 10501 and 10502 show the
        // server message with DismissAndNotifyAuthCallback; other failures show the sync tip with
        // RefreshAfterDismissCallback.
        viewModel.sendResult.observe(viewLifecycleOwner, Observer { r ->
            dismissLoadingDialog()
            r?.let {
                Logger2.log("googlePay sendGooglePayInfo onNext--result code = ${r.code}")
                if (r.isSuccess) {
                    PayActivity.authResultLiveData.postValue(
                        ApiResult(
                            0, null, AuthResult.Success(
                                "Google",
                                "Pay"
                            )
                        )
                    )
                    onBackPressed()
                } else {
                    if (r.code == 10501 || r.code == 10502) {
                        lifecycleScope.launch {
                            ComponentBus.with("Dialog", "showNotificationDialog").apply {
                                params["title"] = r.msg.toString()
                                params["confirm"] = getString(PayStringIds.dialog_google_confirm)
                                params["onComplete"] =
                                    DismissAndNotifyAuthCallback(this@SelectProductFragmentGoogle)
                                params["fragmentManager"] = childFragmentManager
                                params["validBackPressed"] = false
                            }.call()
                        }
                    } else {
                        Logger2.log("googlePay sendGooglePayInfo onError exception:${r.msg}")
                        lifecycleScope.launch {
                            ComponentBus.with("Dialog", "showNotificationDialog").apply {
                                params["title"] = getString(PayStringIds.google_pay_sync_tip)
                                params["confirm"] = getString(PayStringIds.dialog_google_confirm_again)
                                params["onComplete"] =
                                    RefreshAfterDismissCallback(this@SelectProductFragmentGoogle)
                                params["fragmentManager"] = childFragmentManager
                                params["validBackPressed"] = false
                            }.call()
                        }
                    }
                }
                // Runs for every non-null reply, success or not. App.appScope is not tied to this
                // fragment, which may already be closing.
                App.appScope().launch {
                    ComponentBus.with(
                        "Authority",
                        "asyncPower"
                    )
                        .params("isDelay", true)
                        .call()
                }
            }
        })

        // Same shape as sendResult with three differences: asyncPower runs only on success and
        // before the post, 10501/10502 use DismissAndConfirmAuthCallback, and other failures only
        // toast the sync tip.
        viewModel.resendResult.observe(viewLifecycleOwner, Observer { r ->
            dismissLoadingDialog()
            r?.let {
                if (r.isSuccess) {
                    App.appScope().launch {
                        ComponentBus.with(
                            "Authority",
                            "asyncPower"
                        )
                            .params("isDelay", true)
                            .call()
                    }
                    PayActivity.authResultLiveData.postValue(
                        ApiResult(
                            0, null, AuthResult.Success(
                                "Google",
                                "Pay"
                            )
                        )
                    )
                    onBackPressed()
                } else {
                    if (r.code == 10501 || r.code == 10502) {
                        lifecycleScope.launch {
                            ComponentBus.with("Dialog", "showNotificationDialog").apply {
                                params["title"] = r.msg.toString()
                                params["confirm"] = getString(PayStringIds.dialog_google_confirm)
                                params["onComplete"] =
                                    DismissAndConfirmAuthCallback(this@SelectProductFragmentGoogle)
                                params["fragmentManager"] = childFragmentManager
                                params["validBackPressed"] = false
                            }.call()
                        }
                    } else {
                        ToastUtils.show(getString(PayStringIds.google_pay_sync_tip))
                    }
                }
            }
        })

        // Empties the shared GoogleBillingUtils token map before the first load of this screen.
        GoogleBillingUtils.purchaseTokenMap.clear()
        loadData()
    }

    /**
     * Used for the first load and for every retry: shows the loading layout, posts isProcessing
     * false, then requests goods; results arrive in the goodsResult observer.
     */
    fun loadData() {
        showLoadingLayout()
        viewModel.isProcessing.postValue(false)
        viewModel.getGoodsData()
    }

    fun finishHost() {
        activity?.finish()
    }

    /**
     * Formats the selected bean's exactPrice with formatPlain, then formatPrice with an empty
     * first argument. It is a no-op before goodsInfo is assigned.
     */
    fun updatePriceText() {
        val info = viewModel.goodsInfo
        if (info != null) {
            val bean = info.goodsList[position]
            binding.priceText.text =
                viewModel.formatPrice(
                    "",
                    SelectProductViewModel.formatPlain(bean.exactPrice.toString())
                )
        }
    }

    /**
     * The getPayStatus callback handles the billing result. Success sends the purchase to the
     * server unless it carries one fixed message, Cancel toasts cancelled, and anything else
     * toasts failed.
     */
    fun startGooglePay() {
        val b = viewModel.goodsInfo
        if (b != null) {
            val getPayStatus = { result: AuthResult ->
                Logger2.log("googlePay pay:AuthResult${result}")
                when (result) {
                    is AuthResult.Success -> {
                        //发送订单到服务器
                        ToastUtils.show(getString(PayStringIds.component_pay_result_success))
                        // When success comes with exactly this message, nothing goes to the
                        // server: powers are synced in app scope, success is posted and the host
                        // closes.
                        if ("pay 订单支付: purchases 列表为空" == result.msg){
                            App.appScope().launch {  asyncPowerDelay()}

                            //放行开关
                            PayActivity.authResultLiveData.postValue(
                                ApiResult(
                                    0, null, AuthResult.Success(
                                        "Google",
                                        "Pay"
                                    )
                                )
                            )
                            onBackPressed()
                        }else{
                            lifecycleScope.launchWhenResumed {
                                showLoadingDialog(getString(PayStringIds.pay_loading))
                            }
                            // Sends result.any as text, the fixed "1", and true only when the
                            // selected item is a subscription; the reply arrives in sendResult.
                            viewModel.sendGooglePayInfo(
                                result.any.toString(),"1",
                                "subsData" == b.goodsList[position].innerType)
                        }
                    }
                    is AuthResult.Cancel -> ToastUtils.show(getString(PayStringIds.component_pay_result_canceled))
                    else -> ToastUtils.show(getString(PayStringIds.component_pay_result_failed))
                }
            }
            // A new GoogleBillingUtils is made for each attempt and handed to the dialogs below.
            val googleBill = GoogleBillingUtils()
            val bean = b.goodsList[position]
            // checkSubscribe gets the bean, a state callback and getPayStatus. In the state
            // callback, state 1 shows the downgrade dialog, state 4 the upgrade tip, and other
            // states do nothing.
            googleBill.checkSubscribe(bean,
                { _, payParamsPreviousPurchaseToken, state ->
                    when (state) {
                        1 -> {
                            // The message interleaves five string parts with purpowerName,
                            // powerName, purpowerName, powerName; both names must be non-null, as
                            // the !! below require.
                            val str = StringBuilder()
                                .append(getString(PayStringIds.power_tip_part1))
                                .append(bean.purpowerName)
                                .append(getString(PayStringIds.power_tip_part2))
                                .append(bean.powerName)
                                .append(getString(PayStringIds.power_tip_part3))
                                .append(bean.purpowerName)
                                .append(getString(PayStringIds.power_tip_part4))
                                .append(bean.powerName)
                                .append(getString(PayStringIds.power_tip_part5))
                            val spannedString = SpannableString(str)

                            val greyText = getString(PayStringIds.power_tip_part1)
                            // Span offsets walk the joined text. Example: part1 length 5,
                            // purpowerName "Pro", part2 length 4, powerName "Basic" gives span
                            // [5,8); start becomes 5+3+4 = 12, giving span [12,17), and so on for
                            // parts 3 and 4.
                            var start = greyText.length
                            spannedString.setSpan(
                                ForegroundColorSpan(Color.parseColor("#1A5EE6")), start, start + bean.purpowerName!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            val priceText = getString(PayStringIds.power_tip_part2)
                            start += bean.purpowerName!!.length + priceText.length
                            spannedString.setSpan(
                                ForegroundColorSpan(Color.parseColor("#1A5EE6")),
                                start,
                                start + bean.powerName!!.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            val dayText = getString(PayStringIds.power_tip_part3)
                            start += bean.powerName!!.length + dayText.length
                            spannedString.setSpan(
                                ForegroundColorSpan(Color.parseColor("#1A5EE6")),
                                start,
                                start + bean.purpowerName!!.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            val chargeText = getString(PayStringIds.power_tip_part4)
                            start += bean.purpowerName!!.length + chargeText.length
                            spannedString.setSpan(
                                ForegroundColorSpan(Color.parseColor("#1A5EE6")),
                                start,
                                start + bean.powerName!!.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            // The dialog gets the highlighted text, the state, the billing helper,
                            // the bean, the previous purchase token and getPayStatus.
                            lifecycleScope.launch {
                                showDowngradeDialog(
                                    spannedString,
                                    state,
                                    googleBill,
                                    bean,
                                    payParamsPreviousPurchaseToken,
                                    getPayStatus
                                )
                            }
                        }
                        4 -> {
                            lifecycleScope.launch {
                                showUpgradeTipDialog(
                                    state,
                                    googleBill,
                                    bean,
                                    payParamsPreviousPurchaseToken,
                                    getPayStatus
                                )
                            }
                        }
                    }
                },
                getPayStatus)
        }
    }

    companion object {
        /**
         * The bundle becomes the arguments, so it must hold the "bundle_data" string that
         * onCreateView reads.
         */
        fun newInstance(bundle: Bundle): SelectProductFragmentGoogle {
            val fragment = SelectProductFragmentGoogle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
