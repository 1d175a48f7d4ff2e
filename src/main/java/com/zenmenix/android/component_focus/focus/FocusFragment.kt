/*
 * Hosts a tabbed screen: a ViewPager2 filled by FocusPagerAdapter and a TabLayout kept in step
 * with it by a TabLayoutMediator. onCreateView inflates the data-bound layout and stores it in
 * mBinding, which onViewCreated then needs to wire the pager, mediator and tab listener, so the
 * two must run in that order. Each tab gets a custom view whose title comes from viewModel.titles
 * by position, and a selection listener later bolds the chosen title and shows its image. Back
 * presses finish the host activity with the navigation pop animation.
 */
package com.zenmenix.android.component_focus.focus

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.viewpager2.widget.ViewPager2
import app.databinding.FocusBinding
import app.databinding.ImageTitleBinding
import app.focus.LayoutIds
import app.focus.ViewIds
import com.zenmenix.android.lib_core.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import focus.FocusPagerAdapter
import focus.FocusTabTitles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FocusFragment : BaseFragment() {
    /**
     * viewModels scopes this model to the fragment, and the same instance feeds both the page
     * layout and every tab view.
     */
    val viewModel by viewModels<FocusTabTitles>()
    /**
     * Holds only the binding of the tab configured most recently, because each configureTab call
     * replaces it.
     */
    lateinit var itemBinding: ImageTitleBinding
    lateinit var pagerAdapter: FocusPagerAdapter
    lateinit var tabMediator: TabLayoutMediator
    lateinit var mBinding: FocusBinding

    // Bolds the title and shows the indicator image of the selected tab only.
    private class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<TextView>(ViewIds.textView)?.typeface = Typeface.DEFAULT_BOLD
            tab?.customView?.findViewById<ImageView>(ViewIds.imageView)?.visibility = View.VISIBLE
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<TextView>(ViewIds.textView)?.typeface = Typeface.DEFAULT
            tab?.customView?.findViewById<ImageView>(ViewIds.imageView)?.visibility = View.INVISIBLE
        }
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
    private class PageChangeListener: ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
        }
    }
    override fun onBackPressed() {
        onClickBack()
    }
    fun onClickBack() {
        // Finishing runs on the main dispatcher within this fragment's lifecycle scope, so the
        // work is dropped if the fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.apply {
                finish()
                // Called right after finish so the activity's pop animations become the pending
                // exit transition.
                ActivityNavigator.applyPopAnimationsToPendingTransition(this)
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = DataBindingUtil.inflate<FocusBinding>(inflater, LayoutIds.focus, container, false).apply {
        mBinding = this
        setFocusFragment(this@FocusFragment)
        setFocusData(viewModel)
        // Without a lifecycle owner, LiveData in the bound model would not update the layout.
        lifecycleOwner = this@FocusFragment
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        pagerAdapter = FocusPagerAdapter(childFragmentManager, lifecycle)
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.viewPager.registerOnPageChangeCallback(PageChangeListener())
        tabMediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position -> configureTab(tab, position) }
        // attach creates one tab per adapter page and calls configureTab for each, so the adapter
        // must already be set.
        tabMediator.attach()
        mBinding.tabLayout.addOnTabSelectedListener(TabSelectionListener())
    }
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        itemBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.imageTitle, null, false)
        itemBinding.setModel(viewModel)
        itemBinding.lifecycleOwner = this
        itemBinding.setTitle(viewModel.titles[position])
        // The selection listener is added only after attach, so it misses the initial selection of
        // tab 0, and its selected style is set here instead.
        if (position == 0) {
            itemBinding.textView.typeface = Typeface.DEFAULT_BOLD
            itemBinding.imageView.visibility = View.VISIBLE
        }
        // The custom view replaces the tab's default content, and the selection listener finds its
        // TextView and ImageView by id.
        tab.customView = itemBinding.root
    }
}
