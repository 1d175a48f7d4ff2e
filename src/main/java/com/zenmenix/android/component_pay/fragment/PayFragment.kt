/*
 * Shows the payment-method picker for an order inside PayActivity and starts the payment for the
 * mode the user picks. onCreateView binds the layout to this fragment and PayViewModel and passes
 * the arguments to the view model. onViewCreated then builds the list over payModes, checks the
 * first mode, sets the price text and observes PayActivity's shared result, which closes the
 * loading dialog and pops this fragment. The pay button may open the balance page or run an
 * account login first, then calls PayHelper, which finishes the activity on success. The list
 * rows, the pay path and startPay share selectedIndex, and the companion flag resumeToast is
 * shared by every instance.
 */
package com.zenmenix.android.component_pay.fragment

import adapter.core.ItemBinder
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import cn.britelor.android.auth.XMAccountType
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.PayActivity
import com.zenmenix.android.component_pay.info.PayModeInfo
import com.zenmenix.android.component_pay.service.PayType
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseDialog
import com.zenmenix.android.lib_core.base.BaseFragment
import app.util.Logger2 as LogUtils
import app.storage.PreferenceStore
import app.device.RomUtils
import app.util.ToastUtils
import app.util.Utils
import pay.databinding.PayFragmentBinding as FragmentPayBinding
import pay.databinding.PayModeItemBinding as ItemPayModeBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.json.NetworkMonitor
import app.json.ConnectionState
import order.PayManager as PayHelper
import resources.R
import theme.ThemeColors
import adapter.ItemViewHolder
import pay.vm.PayViewModel
import pay.vm.PlaceholderViewModel as PaymentViewModel
import app.util.ChannelStore
import app.device.isXiaomi

class PayFragment : BaseFragment() {

    companion object {

        /**
         * The bundle becomes the fragment arguments, which onCreateView passes to
         * payViewModel.readArguments.
         */
        fun newInstance(bundle: Bundle): PayFragment {
            return PayFragment().apply {
                this.arguments = bundle
            }
        }

        /**
         * Lives in the companion, so one value is shared by all instances; setResumeToast arms it
         * and the next onResume of any PayFragment uses it.
         */
        private var resumeToast = false

        fun setResumeToast(isShow: Boolean) {
            resumeToast = isShow
        }
    }


    /**
     * Assigned in onCreateView; using it before then throws for an uninitialized lateinit.
     */
    private lateinit var mBinding: FragmentPayBinding
    private val payViewModel by viewModels<PayViewModel>()
    private val paymentViewModel by viewModels<PaymentViewModel>()

    /**
     * Index into payViewModel.payModes of the checked row; it starts at 0 to match the
     * setState(true) on payModes[0] in onViewCreated.
     */
    private var selectedIndex: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.component_pay_method_fragment_layout, container, false)
        // These bindings let the layout call the onClick methods and read view model LiveData,
        // which updates only while the lifecycle owner is active.
        mBinding.payFragment = this
        mBinding.viewModel = payViewModel
        mBinding.lifecycleOwner = this
        // Runs before onViewCreated, which reads the pay data and modes from the view model.
        payViewModel.readArguments(arguments)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        if (resumeToast) {
            // The flag is cleared first so that a later resume does not show the dialog again; the
            // dialog cannot be cancelled and stays until a result or the pay callback dismisses
            // it.
            resumeToast = false
            showLoadingDialog(requireActivity().getString(R.string.pay_result_loading), false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        // A theme change posts the matching radio drawable id to status through onThemeChanged.
        payViewModel.theme.observe(viewLifecycleOwner, Observer { onThemeChanged(it) })
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mBinding.payModeList.layoutManager = mLayoutManager

        val collapseAdapter = object :
            ItemBinder<PayModeInfo>(R.layout.component_pay_mode_recycler_item, payViewModel.payModes) {

            // Runs once per view holder, so the click listener reads vh.adapterPosition when the
            // click happens rather than a position captured at bind time.
            override fun onViewHolderCreated(vh: ItemViewHolder) {
                DataBindingUtil.bind<ItemPayModeBinding>(vh.itemView)?.let {
                    it.setViewModel(payViewModel)
                    it.lifecycleOwner = viewLifecycleOwner
                }

                vh.itemView.setOnClickListener {
                    // Tapping the checked row does nothing. Tapping another row unchecks the old
                    // one and checks the new one: with selectedIndex 0, tapping row 2 clears
                    // payModes[0], sets payModes[2] and stores 2.
                    if (selectedIndex != vh.adapterPosition) {
                        payViewModel.payModes[selectedIndex].setState(false)
                        payViewModel.payModes[vh.adapterPosition].setState(true)
                        selectedIndex = vh.adapterPosition
                    }
                }
            }

            override fun onBindItem(vh: ItemViewHolder, item: PayModeInfo, position: Int) {
                DataBindingUtil.findBinding<ItemPayModeBinding>(vh.itemView)?.let {
                    it.setPayModeInfo(item)
                    // Applies the item values at once so the visibility and drawable changes below
                    // act on a bound row.
                    it.executePendingBindings()
                    // bgView is hidden only on the last row: with three modes, position 2 hides it
                    // and positions 0 and 1 show it.
                    if (position == payViewModel.payModes.size - 1) {
                        it.bgView.visibility = View.GONE
                    } else {
                        it.bgView.visibility = View.VISIBLE
                    }
                    // The theme value is read only at bind time, so the drawable matches the theme
                    // as it was when the row was last bound.
                    it.checkBox.buttonDrawable =
                        if (payViewModel.theme.value == ThemeColors.Night) Utils.appContext.getDrawable(
                            R.drawable.radio_selector_night
                        ) else Utils.appContext.getDrawable(R.drawable.radio_selector_day)
                    // Only the ZENMENIX row shows the label, filled with the stored "balance"
                    // value, which defaults to 0.
                    if (item.payMode == PayType.ZENMENIX) {
                        it.labelText.visibility = View.VISIBLE
                        val balance = PreferenceStore.instance.getInt("balance", 0)
                        it.labelText.text = "余额：${balance} CX币"
                    } else {
                        it.labelText.visibility = View.GONE
                    }
                }
            }
        }
        mBinding.payModeList.adapter = collapseAdapter
        // payModes must not be empty here, or indexing 0 throws.
        payViewModel.payModes[0].setState(true)
        payViewModel.priceText.postValue(
            payViewModel.buildPriceSpan(
                payViewModel.getPayData().price.toString()
            )
        )
        // Clearing the shared value before observing stops a result left over from an earlier
        // payment from reaching the new observer at once and popping this fragment.
        PayActivity.stringResultLiveData.value = null
        PayActivity.stringResultLiveData.observe(viewLifecycleOwner, Observer { onApiResult(it) })
    }

    private fun onThemeChanged(theme: ThemeColors?) {
        payViewModel.status.postValue(if (theme == ThemeColors.Night) R.drawable.radio_selector_night else R.drawable.radio_selector_day)
    }

    private fun onApiResult(apiResult: ApiResult<String>?) {
        // A null value, such as the reset in onViewCreated, is ignored.
        apiResult?.let {
            dismissLoadingDialog()
            popBackStackFragment()
        }
    }

    fun popBackStackFragment() {
        parentFragmentManager.popBackStack()
    }

    fun onClickClose() {
        // While the goods list is shown, closing asks for confirmation. The start button shows a
        // cancelable loading dialog and cancels the order, and the end button only dismisses the
        // dialog. Otherwise the activity finishes at once.
        if (payViewModel.isShowGoodList()) {
            lifecycleScope.launch {
                ComponentBus.with("Dialog", "showSelectDialog").apply {
                    this.params["title"] =
                        Utils.appContext.getString(R.string.dialog_cancel_order_title)
                    this.params["startButton"] =
                        Utils.appContext.getString(R.string.cancel_order_title_select_cancel)
                    this.params["endButton"] =
                        Utils.appContext.getString(R.string.cancel_order_title_select_buy)
                    this.params["startCallback"] = { dialog: BaseDialog ->
                        showLoadingDialog(cancelable = true)
                        payViewModel.cancelOrder()
                        dialog.dismiss()
                    }
                    this.params["endCallback"] = { dialog: BaseDialog ->
                        dialog.dismiss()
                    }
                    this.params["fragmentManager"] = childFragmentManager
                    this.params["validBackPressed"] = false
                }.call()
            }
        } else {
            finishActivity()
        }
    }

    /**
     * A null price counts as enough. Only a balance strictly below the price fails: with balance
     * 50, a price of 60 returns false and a price of 50 returns true.
     */
    fun hasEnoughBalance(): Boolean {
        payViewModel.getPayData().price?.let {
            val balance = PreferenceStore.instance.getInt("balance", 0).toDouble()
            if (balance < it.toDouble()) {
                return false
            }
        }
        return true
    }

    fun onClickPay() {
        // With a null price the click does nothing.
        payViewModel.getPayData().price?.let {
            // When the Zenmenix mode lacks balance, the balance page opens instead of the payment.
            if (payViewModel.payModes[selectedIndex].payMode == PayType.ZENMENIX) {
                if (!hasEnoughBalance()) {
                    lifecycleScope.launch {
                        ComponentBus.with("Content", "showContent").apply {
                            this.params["activity"] = this@PayFragment.activity as Activity
                            this.params["target"] = "outline"
                            this.params["url"] = "https://account.example/m/account_balance.html"
                            this.params["isShowMoreAction"] = false
                            this.params["isCanGoBack"] = false
                        }.call()
                    }
                    // Returning here means no payment starts while the balance page is open.
                    return
                }
            }
            payWithSelectedMode()
        }
    }

    fun onClickPrivacyAgreement() {
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent").apply {
                this.params["activity"] = this@PayFragment.activity as Activity
                this.params["target"] = "outline"
                this.params["url"] = "https://legal.example/priv-andriod/"
                this.params["isShowMoreAction"] = false
                this.params["isCanGoBack"] = false
            }.call()
        }
    }

    fun onClickServiceTerms() {
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent").apply {
                this.params["activity"] = this@PayFragment.activity as Activity
                this.params["target"] = "outline"
                this.params["url"] = "https://legal.example/item-mobile/"
                this.params["isShowMoreAction"] = false
                this.params["isCanGoBack"] = false
            }.call()
        }
    }

    fun payWithSelectedMode() {
        // The chosen pay type is recorded synchronously before any pay path runs, including paths
        // whose login later fails.
        ComponentBus.with("Statistics", "setData").run {
            params["transactionId"] = payViewModel.transactionId
            params["data"] = mutableMapOf("orderPayType_var" to payViewModel.payModes[selectedIndex].payMode.payType)
            callSync()
        }

        // The login path runs only when all three checks pass: the PayType.XIAOMI mode is
        // selected, the ROM check passes and the channel flag is set. Any other case goes straight
        // to startPay.
        if (payViewModel.payModes[selectedIndex].payMode == PayType.XIAOMI && RomUtils.isMiuiDevice() && ChannelStore.instance.isXiaomi
        ) {
            try {
                // Connectivity is checked once, before the coroutine starts; when not linked, only
                // a toast is shown.
                if (NetworkMonitor.value == ConnectionState.Linked) {
                    lifecycleScope.launch {
                        // The first login uses the default account type. On failure, the user info
                        // is fetched; if that fails or has no data, a toast ends the attempt.
                        // Otherwise, after a 200 ms pause, the login is retried as an App account
                        // with the uid from the info map.
                        val result = Auth.withXM().login()
                        if (result is AuthResult.Success) {
                            startPay()
                        } else {
                            val billingInfo = ComponentBus.with("Usercenter", "userInfo").callSync()
                            if (!billingInfo.isSuccess() || billingInfo.data == null) {
                                ToastUtils.show(Utils.appContext.getString(R.string.pay_xiaomi_login_failed))
                                return@launch
                            }
                            // Short pause before retrying the login with the app account uid
                            delay(200)
                            val result2 = Auth.withXM().login(
                                xmAccountType = XMAccountType.App,
                                xmAppUid = (billingInfo.data!! as Map<*, *>)["uid"] as String
                            )
                            if (result2 !is AuthResult.Success) {
                                ToastUtils.show(Utils.appContext.getString(R.string.pay_xiaomi_login_failed))
                            } else {
                                startPay()
                            }
                        }
                    }
                } else {
                    ToastUtils.show(
                        Utils.appContext.getString(R.string.component_pay_toast_net_fail)
                    )
                }
            } catch (e: Exception) {
                LogUtils.error("小米支付失败：$e")
                ToastUtils.show(Utils.appContext.getString(R.string.pay_xiaomi_login_failed))
            }
        } else {
            startPay()
        }
    }

    private fun startPay() {
        // launchWhenResumed holds the block until the fragment is resumed, so no payment starts
        // while it is paused.
        lifecycleScope.launchWhenResumed {
            showLoadingDialog(requireActivity().getString(R.string.pay_loading), false)
            PayHelper().pay(
                this@PayFragment,
                requireActivity() as PayActivity,
                payViewModel.payModes[selectedIndex].payMode,
                payViewModel.getPayData().orderSn,
                payViewModel.recharge,
                payViewModel.reward,
                payViewModel.transactionId
            ) { result ->
                dismissLoadingDialog()
                // A false result only closes the dialog and leaves the picker open so the user can
                // try again.
                if (result) {
                    finishActivity()
                }
            }
        }
    }

    private fun finishActivity() {
        // When the fragment is not attached, activity is null and nothing happens.
        activity?.finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The base handling runs first; the activity then finishes only when the goods list is not
        // shown.
        if (!payViewModel.isShowGoodList()) {
            finishActivity()
        }
    }

}
