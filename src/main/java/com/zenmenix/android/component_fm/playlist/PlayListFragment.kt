/*
 * Shows a tabbed screen: a ViewPager2 filled by TabBindingBase from the titles string array,
 * linked to a TabLayout whose tabs each get a custom view bound to the shared AddAudioViewModel.
 * onCreateView must create the binding before onViewCreated wires the adapter, page callback and
 * mediator. The selected tab shows its indicator and a bold title, and every other tab hides its
 * indicator and uses normal weight. This styling is reapplied on each page change and each
 * dataChanged event.
 */
package com.zenmenix.android.component_fm.playlist

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.viewpager2.widget.ViewPager2
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.binding2.PlayListBinding
import app.binding2.SubtitleBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.addaudio.AddAudioViewModel
import playlistui.TabBindingBase
import res.R

class PlayListFragment : BaseFragmentExtendStatus() {
    private lateinit var binding: PlayListBinding
    private lateinit var itemBinding: SubtitleBinding
    /**
     * The delegated property gets a JVM getter, which is renamed here so it does not clash with
     * the public getViewModel() below.
     */
    @get:JvmName("viewModelValue")
    private val viewModel by viewModels<AddAudioViewModel>()
    private lateinit var tabLayoutMediator: TabLayoutMediator
    private var adapter: TabBindingBase? = null

    override fun onBackPressed() = clickBack()

    fun clickBack() {
        // Ends the host activity, not just this fragment, and applies its pop animations; nothing
        // happens if the fragment is no longer attached.
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.run {
                finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(this)
            }
        }
    }

    fun getViewModel(): AddAudioViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = PlayListBinding.inflate(inflater, container, false)
        binding.setViewModel(getViewModel())

        binding.setFragment(this)

        // Ties layout LiveData updates to the fragment's lifecycle rather than the view's.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Restyles the tabs each time a page becomes selected, whether by swipe or by tab click.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabStyles(position)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val qlist: List<String> = resources.getStringArray(R.array.titles).toList()
        adapter = TabBindingBase(childFragmentManager, lifecycle, qlist)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        tabLayoutMediator =
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, flag: Int ->
                val titleList: List<String> = qlist
                val inflater: LayoutInflater = layoutInflater
                itemBinding = DataBindingUtil.inflate<SubtitleBinding>(
                    inflater,
                    R.layout.component_fm_tab_item_layout,
                    null,
                    false
                )
                itemBinding.model = viewModel
                val tvTitle: String = titleList[flag]
                itemBinding.subtitle = tvTitle
                tab.customView = itemBinding.root
            }
        // 在适配器绑定完毕后调用 attach()
        tabLayoutMediator.attach()

        // After a data change the mediator may rebuild the tabs with fresh, unstyled custom views,
        // so styles are applied again for the current page.
        getViewModel().dataChanged.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
            updateTabStyles(binding.viewPager.currentItem)
        }
    }

    private fun updateTabStyles(selectedPosition: Int) {
        // The range includes tabCount itself; getTabAt returns null there, and the null check
        // skips it.
        for (i in 0..binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                val customView = tab.customView
                val indicator = customView?.findViewById<View>(R.id.indicator)
                val title: TextView? = customView?.findViewById(R.id.title)
                // For example, with three tabs and selectedPosition 1, only tab 1 is bold with a
                // visible indicator.
                if (tab.position == selectedPosition) {
                    indicator?.visibility = View.VISIBLE
                    title?.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                } else {
                    indicator?.visibility = View.INVISIBLE
                    title?.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                }
            }
        }
    }
}
