/*
 * Shows subject pages in a ViewPager2, with a TabLayout whose tabs use a data-bound custom view,
 * and closes the host activity on back. onCreateView inflates the binding and gives it the view
 * model and this fragment. onViewCreated then builds the pager adapter from a string array,
 * registers the page callback and attaches a TabLayoutMediator that inflates each tab's view. The
 * page callback and the tab text colour both act on those custom views. Tab text colour follows
 * the view model's theme LiveData.
 */
package com.zenmenix.android.component_fm.home.subjects

import android.graphics.Color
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
import app.binding2.SubjectsBinding
import app.binding2.SubtitleItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.presenter.SubjectListViewModel
import app.presenter.SubjectPagerAdapter
import res.R
import theme.ThemeColors

class SubjectsFragment : BaseFragmentExtendStatus() {

    /**
     * Set in onCreateView; reading it earlier, including from the page callback, throws.
     */
    private lateinit var mBinding: SubjectsBinding

    // Shows the marker and bolds the title of the selected tab only.
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The range includes tabCount, for which getTabAt returns null, so the null check
                // passes over that index.
                for (i in 0..mBinding.tabLayout.tabCount) {
                    val tab = mBinding.tabLayout.getTabAt(i)
                    if (tab != null) {
                        tab.customView?.findViewById<View>(R.id.heated_sign_point)
                            ?.apply {
                                // Selecting page 2 shows only tab 2's marker; the other markers
                                // become INVISIBLE rather than GONE, so each tab keeps its layout
                                // space.
                                if (tab.position == position) {
                                    visibility = View.VISIBLE
                                } else {
                                    visibility = View.INVISIBLE
                                }
                            }
                        tab.customView?.findViewById<TextView>(R.id.subtitleText)
                            ?.apply {
                                if (tab.position == position) {
                                    this.setTypeface(
                                        Typeface.SANS_SERIF,
                                        Typeface.BOLD
                                    )
                                } else {
                                    this.setTypeface(
                                        Typeface.SANS_SERIF,
                                        Typeface.NORMAL
                                    )
                                }
                            }
                    }
                }
            }
        }
    private lateinit var pagerAdapter: SubjectPagerAdapter
    private lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Back presses are routed to clickBack.
     */
    override fun onBackPressed() {
        clickBack()
    }

    fun clickBack() {
        // A launch on lifecycleScope after the lifecycle is destroyed is cancelled, and a null
        // activity (fragment detached) makes the block do nothing.
        lifecycleScope.launch(Dispatchers.Main) {
            this@SubjectsFragment.activity?.also { act ->
                act.finish()
                // Called right after finish so the pop animations apply to the closing transition.
                ActivityNavigator.applyPopAnimationsToPendingTransition(act)
            }
        }
    }

    /**
     * One instance is shared by the fragment binding and every tab binding, so all tabs read the
     * same theme.
     */
    val viewModel by viewModels<SubjectListViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here; the framework adds the returned root.
        // Setting lifecycleOwner lets LiveData used in the layout refresh it.
        mBinding = SubjectsBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            it.fragment = this
            it.lifecycleOwner = this
        }
        return mBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val subjectsTitles = resources.getStringArray(R.array.subjectsTitles).toList()
        // Passing childFragmentManager and this fragment's lifecycle makes the page fragments
        // belong to this fragment.
        pagerAdapter = SubjectPagerAdapter(childFragmentManager, lifecycle, subjectsTitles)
        mBinding.viewPager.also {
            it.adapter = pagerAdapter
            it.registerOnPageChangeCallback(pageChangeCallback)
        }
        // The adapter is set before this, because attach fails on a ViewPager2 that has no
        // adapter. The lambda runs for each tab when the mediator builds its tabs.
        tabLayoutMediator = TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            DataBindingUtil
                .inflate<SubtitleItemBinding>(
                    layoutInflater,
                    R.layout.component_fm_subjects_tab_item_layout,
                    null,
                    false
                )
                .apply {
                    this.viewModel = this@SubjectsFragment.viewModel
                    // Each tab adds its own observer tied to viewLifecycleOwner, which ends when
                    // the view is destroyed. A theme value that is already set is delivered at
                    // once.
                    this@SubjectsFragment.viewModel.theme
                        .observe(viewLifecycleOwner) { updateTabTextColor(this, it) }
                    // Position indexes the same list that was given to the adapter.
                    this.title = subjectsTitles[position]
                    tab.customView = root
                }
            return@TabLayoutMediator
        }
        tabLayoutMediator.attach()
    }
}

/**
 * ThemeColors.Night gets the first colour. Any other value, null included, gets the second.
 */
private fun updateTabTextColor(binding: SubtitleItemBinding, themeColors: ThemeColors?) {
    val textColor = if (themeColors == ThemeColors.Night) Color.parseColor("#FFE0E0E0")
    else Color.parseColor("#FF181818")
    binding.titleText.setTextColor(textColor)
}
