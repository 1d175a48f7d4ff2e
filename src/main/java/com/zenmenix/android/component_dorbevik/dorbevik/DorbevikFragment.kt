/*
 * Shows a pager with two pages, "recommend" at index 0 and "purchased" at index 1. Swiping is
 * disabled, so the page changes only through showRecommendTab, showPurchasedTab or
 * handleBackPressed. Each page change made while the fragment is not hidden sends a pageStart call
 * to "Statistics" through ComponentBus, naming the page now shown. Each time the fragment is
 * unhidden, it sends the same call for the current page. The binding is inflated in onCreateView
 * and must exist before onViewCreated attaches the adapter; registerBackPressed there is paired
 * with removeBackCallback in onDestroyView.
 */
package com.zenmenix.android.component_dorbevik.dorbevik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.base.BaseFragment
import tegongbinding.DorbevikBinding
import dorbevik.DorbevikRecommendStubViewModel
import dorbevik.DorbevikTabAdapter
import tegongres.LayoutRes

class DorbevikFragment : BaseFragment() {

    private lateinit var mBinding: DorbevikBinding

    val viewModel: DorbevikRecommendStubViewModel by viewModels()

    private lateinit var tabFragmentAdapter: DorbevikTabAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, LayoutRes.fragmentDorbevik, container, false)
        mBinding.setLifecycleOwner(this)
        // Passing the fragment and the view model into the binding lets layout expressions reach
        // their public members.
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        return mBinding.root
    }

    override fun onDestroyView() {
        removeBackCallback()

        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment becomes visible again it reports the page on screen: index 0 is
        // reported as the recommend page and any other index as the purchased page.
        if (!hidden){
            if (mBinding.viewPager.currentItem == 0) {
                ComponentBus.with("Statistics", "pageStart")
                    .params("pageName", "DorbevikRecommendFragment")
                    .callSync()
            } else {
                ComponentBus.with("Statistics", "pageStart")
                    .params("pageName", "DorbevikPurchasedFragment")
                    .callSync()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        // The order of this list fixes the page indices that every other method compares against.
        val tabs: List<String> = listOf("recommend", "purchased")
        tabFragmentAdapter = DorbevikTabAdapter(childFragmentManager, lifecycle, tabs)
        mBinding.viewPager.adapter = tabFragmentAdapter
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.viewPager.setCurrentItem(0)
    }

    /**
     * On page 1 it switches back to the recommend page and returns false; on any other page it
     * changes nothing and returns true.
     */
    fun handleBackPressed(): Boolean {
        return if (mBinding.viewPager.currentItem == 1) {
            showRecommendTab()
            false
        } else {
            true
        }
    }

    fun showRecommendTab() {
        mBinding.viewPager.setCurrentItem(0)
        // A switch made while hidden sends nothing here; onHiddenChanged reports the page once the
        // fragment is shown.
        if (!isHidden) {
            ComponentBus.with("Statistics", "pageStart")
                .params("pageName", "DorbevikRecommendFragment")
                .callSync()
        }
    }

    fun showPurchasedTab() {
        mBinding.viewPager.setCurrentItem(1)
        if (!isHidden){
            ComponentBus.with("Statistics", "pageStart")
                .params("pageName", "DorbevikPurchasedFragment")
                .callSync()
        }
    }
}
