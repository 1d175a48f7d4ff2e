/*
 * Hosts a data-bound screen whose layout calls this fragment's click methods, with a view model
 * that supplies the login state. Each click handler that opens a page follows one path: if the
 * view model reports a logged-in user, it asks the "Content" component over ComponentBus to show a
 * web page; otherwise it asks "Usercenter" to open the login page. Back navigation closes the
 * whole host activity with pop animations. The activation code screen is pushed as a child
 * fragment on a back stack.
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
import binding.BuyFragmentBinding
import app.buy.BuyViewModel
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.base.BaseFragment
import app.environment.AppUrlConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.res.BuyLayoutIds

/**
 * 会员购买
 */
class BuyFragment : BaseFragment("Subcription") {

    /**
     * Assigned in onCreateView; showActivationCode reads its root id, so it must not run before
     * the view is created.
     */
    private lateinit var mBinding: BuyFragmentBinding
    /**
     * The viewModels delegate scopes the view model to this fragment, so it survives configuration
     * changes.
     */
    private val viewModel by viewModels<BuyViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes attachToRoot false because the fragment manager attaches the returned view
        // itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            BuyLayoutIds.buyFragment,
            container,
            false
        )

        // The layout reads eventHandler to reach the click methods, and lifecycleOwner lets bound
        // LiveData expressions refresh while the view is alive.
        mBinding.run {
            eventHandler = this@BuyFragment
            viewModel = this@BuyFragment.viewModel
            lifecycleOwner = this@BuyFragment
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        // Uses viewLifecycleOwner so the observer is dropped when the view is destroyed, even if
        // the fragment lives on.
        viewModel.isLogin.observe(viewLifecycleOwner, ::onViewModelDataChanged)
    }

    override fun onBackPressed() {
        onClickBack()
    }

    private fun onViewModelDataChanged(isLogin: Boolean?) {

    }

    /**
     * Uses the binding root's id as the container, so the activation code fragment goes into the
     * view with that id. The back stack entry lets a pop restore the previous state with the pop
     * animations.
     */
    fun showActivationCode() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(AnimIds.enterAnim, AnimIds.exitAnim, AnimIds.popEnterAnim, AnimIds.popExitAnim)
            .addToBackStack(ActivationCodeFragment::class.java.simpleName)
            .replace(mBinding.root.id, ActivationCodeFragment(true))
            .commit()
    }

    fun onClickBack() {
        // If the fragment is detached, activity is null and nothing happens. The pop animation is
        // applied after finish so it sets this activity's closing transition.
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.apply {
                finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(this)
            }
        }
    }

    fun onClickRenew() {
        lifecycleScope.launch {
            // Compares with true so that a null value, such as before login state is loaded, is
            // treated as logged out and leads to the login page.
            if (viewModel.isLogin.value == true) {
                // Opens the renew page in the "outline" target with the extra actions menu and
                // in-page back navigation turned off. requireActivity throws if the fragment is
                // detached.
                ComponentBus.with("Content", "showContent")
                    .also { component ->
                        component.params.put("activity", requireActivity())
                        component.params.put("target", "outline")
                        component.params.put("url", AppUrlConfig.renewUrl)
                        component.params.put("isShowMoreAction", false)
                        component.params.put("isCanGoBack", false)
                    }
                    .call()
            } else {
                ComponentBus.with("Usercenter", "showLoginPage")
                    .call()
            }
        }
    }

    fun onClickPlaceholder() {
    }

    /**
     * Follows the same login check and page options as onClickRenew, but opens the coupon page.
     */
    fun onClickDiscount() {
        lifecycleScope.launch {
            if (viewModel.isLogin.value == true) {
                ComponentBus.with("Content", "showContent")
                    .also { component ->
                        component.params.put("activity", requireActivity())
                        component.params.put("target", "outline")
                        component.params.put("url", "https://u.news.example/web/coupon")
                        component.params.put("isShowMoreAction", false)
                        component.params.put("isCanGoBack", false)
                    }
                    .call()
            } else {
                ComponentBus.with("Usercenter", "showLoginPage")
                    .call()
            }
        }
    }

    /**
     * Follows the same flow as onClickRenew, but opens the order list page of the mall.
     */
    fun onClickStore() {
        lifecycleScope.launch {
            if (viewModel.isLogin.value == true) {
                ComponentBus.with("Content", "showContent")
                    .also { component ->
                        component.params.put("activity", requireActivity())
                        component.params.put("target", "outline")
                        component.params.put("url", "https://mall.news.example/mall/h5/mine/myorder.html")
                        component.params.put("isShowMoreAction", false)
                        component.params.put("isCanGoBack", false)
                    }
                    .call()
            } else {
                ComponentBus.with("Usercenter", "showLoginPage")
                    .call()
            }
        }
    }

    /**
     * Follows the same flow as onClickRenew, but opens the mall address page.
     */
    fun onClickAddress() {
        lifecycleScope.launch {
            if (viewModel.isLogin.value == true) {
                ComponentBus.with("Content", "showContent")
                    .also { component ->
                        component.params.put("activity", requireActivity())
                        component.params.put("target", "outline")
                        component.params.put("url", "https://mall.news.example/mall/h5/address/address.html")
                        component.params.put("isShowMoreAction", false)
                        component.params.put("isCanGoBack", false)
                    }
                    .call()
            } else {
                ComponentBus.with("Usercenter", "showLoginPage")
                    .call()
            }
        }
    }
}
