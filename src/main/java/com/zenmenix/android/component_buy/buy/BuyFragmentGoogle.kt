/*
 * Runs a purchase screen whose layout is data-bound to this fragment and a BuyViewModel, so the
 * layout's click handlers call the public methods here. Each handler launches a coroutine on the
 * fragment's lifecycle scope and checks login state, either through ComponentBus or through the
 * view model. A logged-in user is sent to the "Pay" or "Content" component or an external page;
 * otherwise "Usercenter" is asked to show its login page. Back presses and onClickBack both finish
 * the host activity with pop animations.
 */
package com.zenmenix.android.component_buy.buy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import app.AnimIds
import app.databinding5.BuyGoogleBinding
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.res.BuyLayoutIds
import app.buy.BuyViewModel

class BuyFragmentGoogle : BaseFragment("Subcription") {

    private val viewModel by viewModels<BuyViewModel>()

    private lateinit var mBinding: BuyGoogleBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mBinding is lateinit and set only here, so showActivationCode or any binding access
        // before onCreateView throws.
        mBinding =
            DataBindingUtil.inflate(inflater, BuyLayoutIds.buyGoogle, container, false)
        mBinding.fragment = this
        mBinding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        mBinding.lifecycleOwner = this
        return mBinding.contentLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // if the fragment instance survives.
        viewModel.isLogin.observe(viewLifecycleOwner, ::onSubscriptionChanged)
    }

    override fun onBackPressed() {
        onClickBack()
    }

    private fun onSubscriptionChanged(isSub: Boolean) {

    }

    fun onClickBack() {
        // Pop animations are applied after finish because a pending transition override only takes
        // effect once the activity is finishing.
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.run {
                finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(this)
            }
        }
    }

    fun showActivationCode() {
        // The activation screen replaces the content layout inside the child manager and is added
        // to the back stack, so back pops it instead of leaving.
        val fragment =
            childFragmentManager.beginTransaction().setCustomAnimations(
                AnimIds.enterAnim,
                AnimIds.exitAnim,
                AnimIds.popEnterAnim,
                AnimIds.popExitAnim
            ).addToBackStack(ActivationCodeFragment::class.java.simpleName)
                .replace(mBinding.contentLayout.id, ActivationCodeFragment(true))
        fragment.commit()
    }

    fun onClickGetGoogleOrder() {
        lifecycleScope.launch {
            // Comparing with true treats a null or non-Boolean result as logged out.
            if (ComponentBus.with("Usercenter", "isLogin").call().data == true) {
                ComponentBus.with("Pay", "syncAllGooglePayInfo").params("activity", requireActivity()).call()
            } else {
                ComponentBus.with("Usercenter", "showLoginPage").call()
            }
        }
    }

    fun onClickManageGoogleSubscribe() {
        lifecycleScope.launch {
            if (ComponentBus.with("Usercenter", "isLogin").call().data == true) {
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/account/subscriptions")
                })
            } else {
                ComponentBus.with("Usercenter", "showLoginPage").call()
            }
        }
    }

    fun onClickStore() {
        lifecycleScope.launch {
            // Login state comes from the view model's cached value here, so a null value counts as
            // logged out.
            if (viewModel.isLogin.value == true) {
                ComponentBus.with("Content", "showContent").apply {
                    params["activity"] = requireActivity()
                    params["target"] = "outline"
                    params["url"] = "https://mall.store.example/mall/h5/mine/myorder.html"
                    params["isShowMoreAction"] = false
                    params["isCanGoBack"] = false
                }.call()
            } else {
                ComponentBus.with("Usercenter", "showLoginPage").call()
            }
        }
    }
}
