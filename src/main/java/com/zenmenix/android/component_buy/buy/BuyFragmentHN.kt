/*
 * Subscription screen that inflates its data-bound layout, hands itself and a BuyViewModel to the
 * layout as click handler and data source, and forwards each tap to another component through
 * string-keyed ComponentBus calls. Every handler except the back, empty and activation-code ones
 * runs in lifecycleScope and checks login first: a logged-out user gets the login page and the
 * handler stops. The order and manage handlers also stop with a toast when there is no network.
 * Back presses and the back button both finish the host activity with pop animations.
 */
package com.zenmenix.android.component_buy.buy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import app.AnimIds
import app.buy.BuyViewModel
import databinding.BuyFragmentHNBinding
import app.json.NetworkMonitor
import app.res.BuyLayoutIds
import res.R
import app.util.ToastUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.base.BaseDialog
import com.zenmenix.android.lib_core.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BuyFragmentHN : BaseFragment("Subcription") {

    /**
     * Scoped to this fragment and also given to the layout through setViewModel, so the view and
     * the handlers read the same isLogin state.
     */
    private val viewModel by viewModels<BuyViewModel>()

    /**
     * Set only in onCreateView, so showActivationCode must not run before the view exists or this
     * lateinit read throws.
     */
    lateinit var mBinding: BuyFragmentHNBinding

    /**
     * Shares the back-button path, so a system back press also finishes the whole activity.
     */
    override fun onBackPressed() {
        onClickBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, BuyLayoutIds.fragmentBuyHn, container, false)
        mBinding.setHandler(this)
        mBinding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        viewModel.isLogin.observe(viewLifecycleOwner) {
        }
    }

    fun onClickGetHNOrder() {
        lifecycleScope.launch {
            // Login is read from the Usercenter component rather than from viewModel.isLogin; only
            // a result exactly equal to true counts, so null or any other data means logged out.
            val isLogin = ComponentBus.with("Usercenter", "isLogin").call().data == true
            if (!isLogin){
                ComponentBus.with("Usercenter", "showLoginPage").call()
                return@launch
            }
            // Checked after login, so a logged-out user sees the login page even when offline.
            if (!NetworkMonitor.isConnected) {
                ToastUtils.showToast(getString(R.string.component_buy_no_network))
                return@launch
            }
            // requireActivity is safe to call here because lifecycleScope cancels this coroutine
            // once the fragment is destroyed.
            ComponentBus.with(
                "Pay",
                "syncAllHONORPayInfoSuspend"
            ).params(
                "activity",
                requireActivity()
            ).call()
        }
    }
    fun onClickManageSubs() {
        lifecycleScope.launch {
            // A null value, before isLogin has been set, is treated as logged out.
            if (viewModel.isLogin.value != true) {
                ComponentBus.with("Usercenter", "showLoginPage").call()
                return@launch
            }
            if (!NetworkMonitor.isConnected) {
                ToastUtils.showToast(getString(R.string.component_buy_no_network))
                return@launch
            }
            // Shows a notification dialog whose completion callback only dismisses it, passing
            // validBackPressed as false.
            ComponentBus.with(
                "Dialog", "showNotificationDialog"
            ).params(
                "title", activity?.getString(R.string.title)!!
            ).params(
                "content", activity?.getString(R.string.content)!!
            ).params(
                "confirm", activity?.getString(R.string.confirm)!!
            ).params(
                "onComplete"
            ) { dialog: BaseDialog ->
                dialog.dismissAllowingStateLoss()
            }.params(
                "fragmentManager", activity?.supportFragmentManager!!
            ).params(
                "validBackPressed", false
            ).call()
        }
    }

    //courpon 礼券
    fun onClickDiscount() {
        lifecycleScope.launch {
            // Unlike the order and manage handlers, this path has no network check before opening
            // the page.
            if (viewModel.isLogin.value != true) {
                ComponentBus.with("Usercenter", "showLoginPage").call()
                return@launch
            }
            // The page opens in the Content component with the more-action and go-back flags both
            // passed as false.
            ComponentBus.with(
                "Content", "showContent"
            ).params(
                "activity", requireActivity()
            ).params(
                "target", "outline"
            ).params(
                "url", "https://u.newsapp.example/web/coupon"
            ).params(
                "isShowMoreAction", false
            ).params(
                "isCanGoBack", false
            ).call()
        }
    }

    fun onClickStore() {
        lifecycleScope.launch {
            if (viewModel.isLogin.value != true) {
                ComponentBus.with("Usercenter", "showLoginPage").call()
                return@launch
            }
            // Same flow as onClickDiscount; only the page address differs.
            ComponentBus.with(
                "Content", "showContent"
            ).params(
                "activity", requireActivity()
            ).params(
                "target", "outline"
            ).params(
                "url", "https://mall.newsapp.example/mall/h5/mine/myorder.html"
            ).params(
                "isShowMoreAction", false
            ).params(
                "isCanGoBack", false
            ).call()
        }
    }

    fun onClickAddress() {
        lifecycleScope.launch {
            if (viewModel.isLogin.value != true) {
                ComponentBus.with("Usercenter", "showLoginPage").call()
                return@launch
            }
            // Same flow again, pointing at the address page.
            ComponentBus.with(
                "Content", "showContent"
            ).params(
                "activity", requireActivity()
            ).params(
                "target", "outline"
            ).params(
                "url", "https://mall.newsapp.example/mall/h5/address/address.html"
            ).params(
                "isShowMoreAction", false
            ).params(
                "isCanGoBack", false
            ).call()
        }
    }

    //empty
    fun onClickEmpty() {
        //none
    }

    fun onClickBack() {
        // finish and the pending-transition call must run on the main thread, and the pop
        // animation call has to follow finish to apply.
        lifecycleScope.launch(Dispatchers.Main){
            activity?.let {
                it.finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(it)
            }
        }
    }

    fun showActivationCode() {
        // Replaces whatever sits in the container whose id is the root view's id with a new
        // ActivationCodeFragment(true); adding it to the back stack lets back pop it using the
        // popEnter and popExit animations.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(AnimIds.enter, AnimIds.exit, AnimIds.popEnter, AnimIds.popExit)
            .addToBackStack(ActivationCodeFragment::class.java.simpleName)
            .replace(mBinding.root.id, ActivationCodeFragment(true)).commit()
    }
}
