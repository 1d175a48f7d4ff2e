/*
 * Lists what the user has bought and routes taps on it. When its view is created, it binds an
 * adapter, asks the view model to load the list, and observes the result to fill the adapter and
 * set the view model's isVisible and isLoading flags. Items of type 1 open a BoughtNextFragment
 * inside this fragment's own view. Other items, and the course action, send a URL with the hosting
 * activity to the "Router" component's "urlResolve" over ComponentBus. Back presses finish the
 * hosting activity with pop animations.
 */
package com.zenmenix.android.component_bought.bought

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import app.AnimIds
import app.bought.databinding.AbstractBoughtFragmentBinding
import app.resources3.BoughtLayoutIds
import bought.list.BoughtFragmentViewModel
import bought.list.UserBoughtAdapter
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_bought.bought.service.UserBoughtInfo
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BoughtFragment : BaseFragmentExtendStatus("PurchasedProduct") {

    private lateinit var mBinding: AbstractBoughtFragmentBinding
    private val viewModel: BoughtFragmentViewModel by viewModels()

    private lateinit var boughtAdapter: UserBoughtAdapter

    override fun onBackPressed() {
        onClickBack()
    }

    fun onClickBack() {
        // Runs on the main dispatcher. If the fragment is no longer attached, activity is null and
        // nothing happens; the pop animations are applied after finish so the closing transition
        // uses them.
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.run {
                finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(this)
            }
        }
    }

    fun onClickCourse() {
        // Acts only when the loaded sfk value is present and non-empty; the URL is read again from
        // the LiveData when the coroutine runs.
        viewModel.userBoughtList.value?.data?.sfk?.let {
            if (it.isNotEmpty()) {
                lifecycleScope.launch {
                    ComponentBus.with("Router", "urlResolve")
                        .apply {
                            params["activity"] = activity as Activity
                            params["url"] = viewModel.userBoughtList.value?.data?.sfk!!
                        }
                        .call()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout gets this fragment and the view model as variables, and lifecycleOwner lets
        // its LiveData bindings update the views.
        mBinding = DataBindingUtil.inflate(inflater, BoughtLayoutIds.fragmentLayout, container, false)
        mBinding.boughtFragment = this
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Starts with no data; rows are appended later by the observer, and row clicks are passed
        // to itemClick.
        boughtAdapter = UserBoughtAdapter(BoughtLayoutIds.itemLayout, null, viewModel, this) {
            itemClick(it)
        }
        mBinding.recyclerView.adapter = boughtAdapter

        applyThemeStatusBar()

        // Loading starts before the observer is attached; LiveData still delivers the latest value
        // once observation begins.
        viewModel.loadUserBoughtList()
        viewModel.userBoughtList.observe(viewLifecycleOwner, {
            dismissLoadingDialog()
            if (it.isSuccess) {
                // addData appends, so each successful result with items adds them after the
                // existing rows; an empty or missing goodsList hides the list instead.
                if (!it.data?.goodsList.isNullOrEmpty()) {
                    viewModel.isVisible.postValue(true)
                    boughtAdapter.addData(it.data?.goodsList!!)
                    boughtAdapter.notifyDataSetChanged()
                } else {
                    viewModel.isVisible.postValue(false)
                }
                // isLoading is only ever set to true here, when sfk has content.
                if (!it.data?.sfk.isNullOrEmpty()) {
                    viewModel.isLoading.postValue(true)
                }
            } else {
                // A failed load hides the list, whatever data it carries.
                viewModel.isVisible.postValue(false)
            }
        })
    }

    fun itemClick(info: UserBoughtInfo) {
        // Type 1 opens a nested list within this screen; every other type is resolved from its
        // link URL.
        if (info.type == 1) {
            val transaction = childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    AnimIds.enter, AnimIds.exit, AnimIds.popEnter, AnimIds.popExit
                )
                .addToBackStack(BoughtNextFragment::class.java.simpleName)
            // The root view's id is the container, so the new fragment is placed inside this
            // fragment's view by the child fragment manager.
            val containerId = mBinding.root.id
            // A missing list_url is passed on as an empty string.
            val fragment = BoughtNextFragment(info.list_url ?: "")
            val replaced = transaction.replace(containerId, fragment)
            // Reports the fragment replacement to GrowingIO tracking
            VdsAgent.onFragmentTransactionReplace(transaction, containerId, fragment, replaced)
            replaced.commit()
        } else {
            // A null or empty linkUrl makes the tap do nothing.
            info.linkUrl?.let {
                if (it.isNotEmpty()) {
                    lifecycleScope.launch {
                        ComponentBus.with("Router", "urlResolve")
                            .apply {
                                params["activity"] = activity as Activity
                                params["url"] = info.linkUrl!!
                            }
                            .call()
                    }
                }
            }
        }
    }

}
