/*
 * Hosts a subscription screen whose data-bound layout calls back into this fragment for every user
 * action. onCreateView binds the fragment and a BuyViewModel into the layout, so the click methods
 * below are reached only through layout expressions. Each action runs in lifecycleScope and checks
 * login first, then usually network state. It then hands the work to another component through
 * ComponentBus string routes or to Auth. Back presses and the back button share one exit path that
 * finishes the hosting activity.
 */
package com.zenmenix.android.component_buy.buy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import app.AnimIds
import app.buy.BuyViewModel
import databinding.BuyFragmentHWBinding
import app.json.NetworkMonitor
import app.res.BuyLayoutIds
import res.R
import app.util.ToastUtils
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import com.zenmenix.android.lib_core.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 华为订阅页
 */
class BuyFragmentHW :
    BaseFragment("Subcription") {

    /**
     * Owned by this fragment; its isLogin LiveData is read synchronously by the click handlers, so
     * a value not yet emitted (null) counts as logged out.
     */
    val baseViewModel by viewModels<BuyViewModel>()

    /**
     * Routes the system back press through the same exit as the on-screen back button, so both
     * leave with the same pop animation.
     */
    override fun onBackPressed() {
        onClickBack()
    }

    lateinit var mBinding: BuyFragmentHWBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, BuyLayoutIds.boughtNextBase, container, false)
        // The layout needs both the fragment and the view model as variables; without them its
        // click bindings and view-model expressions have nothing to call.
        mBinding.setFragment(this)
        mBinding.setViewModel(baseViewModel)
        // Lets LiveData bound in the layout update the views while this fragment's lifecycle
        // allows.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        baseViewModel.isLogin.observe(viewLifecycleOwner, { isLogin ->
        })
    }

    /**
     * 兑换码
     */
    fun showActivationCode(){
        // The activation screen replaces the content inside this fragment's own root container
        // using the child fragment manager, and the back-stack entry lets a back press pop it off
        // again.
        childFragmentManager.commit {
            setCustomAnimations(
                AnimIds.enter, AnimIds.exit, AnimIds.popEnter, AnimIds.popExit)
            addToBackStack(ActivationCodeFragment::class.java.simpleName)
            replace(mBinding.root.id,ActivationCodeFragment(true))
        }
    }


    // 点击返回按钮
    fun onClickBack() {
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.let {
                // finish() must come before applyPopAnimationsToPendingTransition, which overrides
                // the pending transition that finish() sets up.
                it.finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(it)
            }
        }
    }


    fun onClickPlaceholder(){

    }
    //华为服务
    fun onClickGetHWOrder(){
        lifecycleScope.launch {
            //检查登录
            val result = ComponentBus.with("Usercenter", "isLogin").call() as Result
            // Login is asked from the Usercenter component instead of the view model here; a null
            // or non-true data value takes the else branch and opens the login page.
            if (result.data == true){
                //检查网络
                if (NetworkMonitor.isConnected){
                    //同步华为支付信息
                    ComponentBus.with("Pay", "syncAllRenveLiaInfoSuspend")
                        .params("activity", requireActivity())
                        .call()
                }else{
                    ToastUtils.showToast(getString(R.string.component_buy_no_network))
                }

            }else{
                ComponentBus.with("Usercenter", "showLoginPage").call()
            }
        }
    }


    //管理订阅
    fun onClickManageSubs() {
        lifecycleScope.launch {

            //检测登录
            if (baseViewModel.isLogin.value == true) {
                //检测订阅网络
                if (NetworkMonitor.isConnected) {
                    // A failed or non-Success login result shows an error toast and never opens
                    // the management page.
                    val loginResult = Auth.withHW().login()
                    if (loginResult is AuthResult.Success) {
                        // If the fragment was detached while login ran, activity is null and
                        // nothing is opened.
                        activity?.let {
                            Auth.withHW().jumpToManageSubsPage(it)
                        }
                    } else {
                        ToastUtils.showToast(getString(R.string.component_buy_hw_login_error))
                    }

                } else {
                    ToastUtils.showToast(getString(R.string.component_buy_no_network))
                }
            } else {
                ComponentBus.with("Usercenter", "showLoginPage").call()
            }

        }
    }

    //优惠券
    fun onClickDiscount(){
        //检查登录状态
        lifecycleScope.launch {
            if (baseViewModel.isLogin.value == true) {
                val request = ComponentBus.with("Content", "showContent")
                // requireActivity() throws if the fragment is no longer attached when the
                // coroutine runs; the keys below are the parameters read by the Content
                // component's showContent route.
                request.params["activity"] = requireActivity()
                request.params["target"] = "outline"
                request.params["url"] = "https://u.example/web/coupon"
                request.params["isShowMoreAction"] = false
                request.params["isCanGoBack"] = false
                request.call()
            } else {
                ComponentBus.with("Usercenter", "showLoginPage").call()
            }
        }

    }


    //商城订单
    fun onClickStore(){
        lifecycleScope.launch {
            if (baseViewModel.isLogin.value == true) {
                // Same request shape as the coupon page, differing only in the url parameter.
                val request = ComponentBus.with("Content", "showContent")
                request.params["activity"] = requireActivity()
                request.params["target"] = "outline"
                request.params["url"] = "https://mall.example/mall/h5/mine/myorder.html"
                request.params["isShowMoreAction"] = false
                request.params["isCanGoBack"] = false
                request.call()
            } else {
                ComponentBus.with("Usercenter", "showLoginPage").call()
            }
        }

    }


    //收货地址
    fun onClickAddress(){
        lifecycleScope.launch {
            if (baseViewModel.isLogin.value == true) {
                // The address page repeats the store-order flow with a different url, so changes
                // to the request keys must be made in all three handlers.
                val request = ComponentBus.with("Content", "showContent")
                request.params["activity"] = requireActivity()
                request.params["target"] = "outline"
                request.params["url"] = "https://mall.example/mall/h5/address/address.html"
                request.params["isShowMoreAction"] = false
                request.params["isCanGoBack"] = false
                request.call()
            } else {
                ComponentBus.with("Usercenter", "showLoginPage").call()
            }
        }

    }

}
