/*
 * Shows a list of purchasable goods, lets the user pick one, runs a store purchase for it and
 * reports the outcome to PayActivity.authResultLiveData. onCreateView hands the "bundle_data"
 * argument to the view model, then onViewCreated wires the observers and calls loadData, whose
 * server answer arrives on goodsResult and is merged with store prices from
 * Auth.withHW().payProductQuery. selectedIndex is shared state read by the list callback,
 * updatePrice, clickSubscribe and subscribe, so it must stay a valid index into
 * viewModel.goodsInfo.goodsList. A purchase runs clickSubscribe, then an optional confirm dialog,
 * then subscribe and HwBillingUtils, then viewModel.sendRenveLiaInfo, then the payResult observer,
 * which can lead to sendRenveLiaInfoAgain and the payAgainResult observer.
 */
package com.zenmenix.android.component_pay.fragment

import adapter.core.MultiTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.App
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.PayActivity
import com.zenmenix.android.component_pay.R
import com.zenmenix.android.component_pay.info.GoodsBean
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseDialog
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import pay.databinding.SelectProductHWBinding
import goods.ui.GoodsPriceItemDelegate
import goods.ui.LinkGoodsDelegate
import renvelia.HwBillingUtils
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.util.Logger2
import app.util.ToastUtils
import util.Utils
import pay.vm.SelectProductViewModel
import pay.vm.SelectProductViewModelHW
import androidx.lifecycle.lifecycleScope

class SelectProductFragmentHW : BaseFragmentExtendStatus("SelectProductFragmentHW") {

    /**
     * Inflated in onCreateView, so productList and priceText can only be touched from
     * onViewCreated on.
     */
    private lateinit var mBinding: SelectProductHWBinding
    /**
     * Built in onViewCreated; the goodsResult observer refills it once goods and store prices are
     * merged.
     */
    private lateinit var mAdapter: MultiTypeAdapter<GoodsBean>

    /**
     * Scoped to this fragment through viewModels(), so its goodsInfo and LiveData are shared only
     * by this fragment's methods and its data-bound layout.
     */
    private val viewModel: SelectProductViewModelHW by viewModels()

    /**
     * Position of the chosen item in goodsList, starting at 0 so the first item is the default;
     * every reader indexes goodsList with it directly.
     */
    private var selectedIndex = 0

    /**
     * Back press finishes the whole host activity; the purchase-result paths also end the flow
     * through this method.
     */
    override fun onBackPressed() {
        finishActivity()
    }

    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * Called from the layout through the bound fragment. It does nothing until goodsInfo is
     * loaded. With tipType 0 or less the purchase starts at once; a positive tipType shows
     * tipMessage in a confirm dialog, and only tipType 1 goes on to subscribe on confirm, so
     * tipType 2 just closes the dialog.
     */
    fun clickSubscribe() {
        val goodsInfo = viewModel.goodsInfo ?: return
        val goodsBean = goodsInfo.goodsList[this.selectedIndex]
        if (goodsBean.tipType <= 0) {
            subscribe()
        } else {
            // Running the bus call in lifecycleScope ties it to this fragment's lifecycle, which
            // cancels it on destroy.
            lifecycleScope.launch {
                ComponentBus.with("Dialog", "showSelectDialog")
                    .params("styleEnd", 1)
                    .params("title", goodsBean.tipMessage as String)
                    .params("startButton", Utils.appContext.getString(R.string.component_pay_dialog_select_cancel))
                    .params("endButton", Utils.appContext.getString(R.string.component_pay_dialog_select_confirm))
                    .params("startCallback") { dialog: BaseDialog ->
                        dialog.dismiss()
                    }
                    .params("endCallback") { dialog: BaseDialog ->
                        if (goodsBean.tipType == 1) {
                            subscribe()
                        }
                        dialog.dismiss()
                    }
                    .params("fragmentManager", childFragmentManager)
                    .params("validBackPressed", false)
                    .call()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root view itself and the
        // framework attaches it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.component_pay_select_product_layout_hw, container, false)
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        // With a lifecycle owner set, LiveData used in the layout expressions updates the views by
        // itself.
        mBinding.lifecycleOwner = this
        // The fragment must be created with a "bundle_data" string argument; without it the !!
        // throws during view creation.
        viewModel.requestJson = arguments?.getString("bundle_data")!!
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        lifecycleScope.launch {
            // The login check is launched alongside the rest of the setup; its "closeable"
            // callback ends the activity.
            ComponentBus.with("Usercenter", "checkUserLoginShowDialogSuspend")
                .params("closeable") {
                    requireActivity().finish()
                }
                .params("fragmentManager", childFragmentManager)
                .call()
        }
        applyThemeStatusBar()

        // A null user ends the activity; otherwise the nickname is posted to message and the
        // user's origin is reported.
        viewModel.userInfo.observe(viewLifecycleOwner) {
            if (it == null) {
                finishActivity()
            } else {
                viewModel.message.postValue(it["nickname"] as String)
                viewModel.postUserComeFrom()
            }
        }

        // 显示价格列表
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBinding.productList.layoutManager = layoutManager
        // Two delegates: price items report a tapped position for selection, link items pass a URL
        // to the Router component.
        mAdapter = MultiTypeAdapter<GoodsBean>()
            .registerDelegate(GoodsPriceItemDelegate(viewLifecycleOwner, requireActivity()) {
                // Tapping the already-selected item does nothing. From selection 0, tapping
                // position 2 sets item 0 false, item 2 true, selectedIndex to 2 and refreshes the
                // price label.
                if (this.selectedIndex != it) {
                    // Taps before goodsInfo is set are ignored and leave selectedIndex unchanged.
                    val goodsInfo = viewModel.goodsInfo
                    if (goodsInfo != null) {
                        // 将未选中的设置到false
                        goodsInfo.goodsList[this.selectedIndex].setState(false)
                        goodsInfo.goodsList[it].setState(true)
                        this@SelectProductFragmentHW.selectedIndex = it
                        updatePrice()
                    }
                }
            })
            .registerDelegate(LinkGoodsDelegate(requireActivity()) { _, url ->
                lifecycleScope.launch {
                    ComponentBus.with("Router", "urlResolve")
                        .params("activity", requireActivity())
                        .params("url", url)
                        .call()
                }
            })
        mBinding.productList.adapter = mAdapter

        viewModel.goodsResult.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isSuccess() && it.data != null) {
                    // The loading layout goes away as soon as the server list arrives, before
                    // store prices are fetched.
                    removeLoadingLayout()
                    val info = it.data!!

                    // Store ids are split by innerType: "0" non-consumable, "1" subscription, "2"
                    // consumable; other types and empty ids are skipped. Goods a("1"), b("2") and
                    // c(null id) give subscriptions [a] and consumables [b].
                    val consumableList = ArrayList<String>()
                    val nonConsumableList = ArrayList<String>()
                    val subscriptionList = ArrayList<String>()
                    info.goodsList.forEach { item ->
                        if (!item.innerId.isNullOrEmpty()) {
                            when (item.innerType) {
                                "0" -> nonConsumableList.add(item.innerId!!)
                                "1" -> subscriptionList.add(item.innerId!!)
                                "2" -> consumableList.add(item.innerId!!)
                            }
                        }
                    }
                    lifecycleScope.launch {
                        val productList = Auth.withHW().payProductQuery(
                            consumableList,
                            nonConsumableList,
                            subscriptionList
                        )

                        // Only a Success holding a non-empty list goes on; anything else shows a
                        // toast and leaves goodsInfo unset, so purchase clicks stay ignored.
                        if (productList is AuthResult.Success && productList.any is List<*> && (productList.any as List<*>).isNotEmpty()) {
                            (productList.any as List<*>).forEach { item ->
                                if (item is JSONObject) {
                                    // Each store JSONObject is matched to goods by ProductId equal
                                    // to innerId, and every match gets the store's prices;
                                    // optString yields "" for a missing key. Goods with no match
                                    // keep their server values.
                                    info.goodsList.filter { it1 -> item.optString("ProductId") == it1.innerId }
                                        .forEach { it2 ->
                                            it2.price = item.optString("Price")
                                            it2.originalPrice = item.optString("OriginalLocalPrice")
                                            it2.introductoryPrice = item.optString("SubSpecialPrice")
                                            it2.freeTrialPeriod = item.optString("SubFreeTrialPeriod")
                                            // The full store JSON text is kept on the bean.
                                            it2.RenveLiaData = item.toString()
                                        }
                                }
                            }
                            // goodsInfo is set only after the merge, so selection and purchase act
                            // on store-priced beans.
                            viewModel.goodsInfo = info
                            mAdapter.clearData()
                            mAdapter.addData(info.goodsList)
                            // activity?. skips the refresh when the fragment is detached.
                            activity?.runOnUiThread {
                                mAdapter.notifyDataSetChanged()
                                val currentGoodsInfo = viewModel.goodsInfo!!
                                // This label shows exactPrice as is, while updatePrice formats it
                                // through formatPlain and buildPriceText.
                                currentGoodsInfo.goodsList[selectedIndex].exactPrice?.let { price ->
                                    mBinding.priceText.text = price
                                }
                            }
                            // loading is true only after a successful merge; loadData and the
                            // error branch set it false.
                            viewModel.loading.postValue(true)
                        } else ToastUtils.show("未获取到商品信息，请检查网络连接和华为账号设置")

                    }

                } else {
                    // The retry reruns loadData, which shows the loading layout again and requests
                    // the goods anew.
                    showErrorView {
                        loadData()
                    }
                    viewModel.loading.postValue(false)
                    if (it.msg != null) ToastUtils.show(it.msg!!)
                }
            }
        }

        viewModel.payResult.observe(viewLifecycleOwner) {
            // This closes the loading dialog that subscribe opens before sendRenveLiaInfo, whatever
            // the result.
            dismissLoadingDialog()
            if (it != null) {
                // Success posts a "HW"/"Pay" Success and finishes. Codes 10501 and 10502 show the
                // server message and count as success once confirmed. Any other code offers a
                // retry whose answer comes back on payAgainResult.
                Logger2.log("RenveLia sendRenveLiaInfo onNext--result code = ${it.code}")
                when {
                    it.isSuccess() -> {
                        PayActivity.authResultLiveData.postValue(
                            ApiResult(0, data = AuthResult.Success("HW", "Pay"))
                        )
                        onBackPressed()
                    }

                    (it.code == 10501) or (it.code == 10502) -> {
                        lifecycleScope.launch {
                            ComponentBus.with("Dialog", "showNotificationDialog")
                                .params("title", it.msg.toString())
                                .params("confirm", getString(R.string.component_pay_dialog_huawei_confirm))
                                .params("onComplete") { dialog: BaseDialog ->
                                    dialog.dismiss()
                                    PayActivity.authResultLiveData.postValue(
                                        ApiResult(0, data = AuthResult.Success("HW", "Pay"))
                                    )
                                    onBackPressed()
                                }
                                .params("fragmentManager", childFragmentManager)
                                .params("validBackPressed", false)
                                .call()
                        }
                    }

                    else -> {
                        Logger2.log("RenveLia sendRenveLiaInfo onError exception:" + it.msg)
                        lifecycleScope.launch {
                            ComponentBus.with("Dialog", "showNotificationDialog")
                                .params("title", getString(R.string.component_pay_huawei_pay_sync_tip))
                                .params("confirm", getString(R.string.component_pay_dialog_huawei_confirm_again))
                                .params("onComplete") { dialog: BaseDialog ->
                                    showLoadingDialog(getString(R.string.component_pay_loading))
                                    viewModel.sendRenveLiaInfoAgain()
                                    dialog.dismiss()
                                }
                                .params("fragmentManager", childFragmentManager)
                                .params("validBackPressed", false)
                                .call()
                        }
                    }
                }

                // This runs on the application scope so the permission refresh still goes out
                // after onBackPressed() ends the activity. It runs for every non-null upload result,
                // success or not.
                App.applicationScope.launch {
                    ComponentBus.with("Authority", "asyncPower")
                        .params("isDelay", true)
                        .call()
                }
            }
        }

        // Same outcomes as payResult, except that asyncPower is sent only on success and other
        // failures get a toast with no further retry offer.
        viewModel.payAgainResult.observe(viewLifecycleOwner) {
            dismissLoadingDialog()
            if (it != null) {
                when {
                    it.isSuccess() -> {
                        // 更新权限
                        App.applicationScope.launch {
                            ComponentBus.with("Authority", "asyncPower")
                                .params("isDelay", true)
                                .call()
                        }
                        PayActivity.authResultLiveData
                            .postValue(ApiResult(0, data = AuthResult.Success("HW", "Pay")))
                        // 结束支付
                        onBackPressed()
                    }

                    (it.code == 10501) or (it.code == 10502) -> {
                        lifecycleScope.launch {
                            ComponentBus.with("Dialog", "showNotificationDialog")
                                .params("title", it.msg.toString())
                                .params("confirm", getString(R.string.component_pay_dialog_huawei_confirm))
                                .params("onComplete") { dialog: BaseDialog ->
                                    dialog.dismiss()
                                    PayActivity.authResultLiveData
                                        .postValue(ApiResult(0, data = AuthResult.Success("HW", "Pay")))
                                    onBackPressed()
                                }
                                .params("fragmentManager", childFragmentManager)
                                .params("validBackPressed", false)
                                .call()
                        }
                    }

                    else -> {
                        ToastUtils.show(getString(R.string.component_pay_huawei_pay_sync_tip))
                    }
                }
            }
        }

        // Clears the shared purchaseTokens collection each time the view is created, before any
        // purchase from this screen can start.
        HwBillingUtils.purchaseTokens.clear()
        loadData()
    }

    /**
     * Used for the first load and for each retry; the answer arrives through the goodsResult
     * observer.
     */
    private fun loadData() {
        showLoadingLayout()
        viewModel.loading.postValue(false)
        viewModel.getGoodsData()
    }

    private fun updatePrice() {
        val info = viewModel.goodsInfo
        if (info != null) {
            val goodsBean = info.goodsList.get(selectedIndex)
            // exactPrice is passed through formatPlain and shown by buildPriceText with an empty
            // first argument.
            val price = SelectProductViewModel.formatPlain(goodsBean.exactPrice.toString())
            mBinding.priceText.text = viewModel.buildPriceText("", price)
        }
    }

    /**
     * Does nothing until goodsInfo is loaded. checkSubscribe gets the selected bean and two
     * callbacks: the three-argument one logs mode and starts hw.subscribe with the same result
     * callback, and the result callback is also passed directly, so both routes report through
     * payResultCallBack.
     */
    private fun subscribe() {
        val info = viewModel.goodsInfo
        if (info != null) {
            val payResultCallBack: (AuthResult) -> Unit = {
                Logger2.log("RenveLia pay:AuthResult$it")
                when (it) {
                    is AuthResult.Success -> {
                        ToastUtils.show(getString(R.string.component_pay_result_success))
                        // A Success with this exact message skips the upload: permissions are
                        // refreshed, success is posted and the activity ends. Any other Success is
                        // uploaded with its data as a string.
                        if ("pay 订单支付: purchases 列表为空" == it.msg) {
                            App.applicationScope.launch {
                                ComponentBus.with("Authority", "asyncPower")
                                    .params("isDelay", true)
                                    .call()
                            }
                            PayActivity.authResultLiveData
                                .postValue(ApiResult(0, data = AuthResult.Success("HW", "Pay")))
                            onBackPressed()
                        } else {
                            // The loading dialog waits until the fragment is resumed; the
                            // payResult observer dismisses it whatever the upload result.
                            lifecycleScope.launchWhenResumed {
                                showLoadingDialog(getString(R.string.component_pay_loading))
                            }
                            viewModel.sendRenveLiaInfo(it.data.toString())
                        }
                    }

                    is AuthResult.Cancel -> {
                        // Cancel and Error only show a toast; the user stays on the list and can
                        // try again.
                        ToastUtils.show(getString(R.string.component_pay_result_canceled))
                    }

                    is AuthResult.Error -> {
                        ToastUtils.show(getString(R.string.component_pay_result_failed))
                    }

                    else -> ToastUtils.show(getString(R.string.component_pay_result_failed))
                }
            }
            val hw = HwBillingUtils()
            val goodsBean = info.goodsList[selectedIndex]
            hw.checkSubscribe(
                goodsBean,
                "",
                { _, _, mode ->
                    Logger2.log("RenveLia 弹框确认 升降级：mode:$mode")
                    hw.subscribe(goodsBean, "", payResultCallBack)
                },
                payResultCallBack
            )
        }
    }

    companion object

}
