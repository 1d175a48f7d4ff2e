/*
 * Shows a bottom-sheet dialog with tabs over a ViewPager2 whose pages and titles come from a
 * string array, and closes when a local broadcast brings a chosen id. onCreateView inflates the
 * binding, then onViewCreated builds the pager adapter, links tabs to pages with custom tab views
 * and registers the receiver, which onDestroyView unregisters. The receiver passes the id string
 * to the callback from the secondary constructor and then dismisses. A page-change callback shows
 * the selected tab's indicator and bold title and resets the others.
 */
package com.zenmenix.android.component_fm.playlist.add

import app.playlist.PlaylistPagerAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.zenmenix.android.component_fm.R
import com.zenmenix.android.component_fm.playlist.dialog.BaseBottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.growingio.android.sdk.autoburry.VdsAgent
import app.binding2.SubtitleBinding
import app.binding2.TabPagerFragmentBinding
import app.audio.tracking.FloatWindowState
import theme.ThemeState
import tracking.ClickTracker
import app.addaudio.AddAudioViewModel

/**
 * The framework recreates fragments through this no-arg constructor, and then audioListCallback
 * stays null, so a received id reaches no one.
 */
class AddAudioToPlayerPagerFragment() : BaseBottomSheetDialog() {
    private lateinit var mBinding: TabPagerFragmentBinding
    private lateinit var pagerAdapter: PlaylistPagerAdapter
    private lateinit var itemBinding: SubtitleBinding
    private lateinit var tabLayoutMediator: TabLayoutMediator
    val viewModel by viewModels<AddAudioViewModel>()
    private lateinit var receiver: AddToPlayerReceiver
    /**
     * Set only by the secondary constructor; the private setter keeps outside code from replacing
     * it.
     */
    var audioListCallback: ((String) -> Unit)? = null
        private set

    constructor(selectCount: Int, getAudioListCallback: ((String) -> Unit)?) : this() {
        audioListCallback = getAudioListCallback
        FloatWindowState.setPosition(selectCount)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = TabPagerFragmentBinding.inflate(inflater, container, false)
        mBinding.lifecycleOwner = this
        mBinding.setStatus(ThemeState)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This list sets both the page count and the tab labels, and the adapter and mediator both
        // index it by position.
        val stringList = resources.getStringArray(R.array.addAudioTitles).toList()

        pagerAdapter = PlaylistPagerAdapter(childFragmentManager, lifecycle, stringList)
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        tabLayoutMediator = TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager
        ) { tab, position ->
            itemBinding = DataBindingUtil.inflate(
                layoutInflater, R.layout.component_fm_tab_item_layout, null, false
            )
            itemBinding.model = viewModel
            itemBinding.subtitle = stringList[position]
            tab.customView = itemBinding.root
        }
        tabLayoutMediator.attach()

        mBinding.backImage.setOnClickListener {
            ClickTracker.trackClick(it)
            VdsAgent.lambdaOnClick(it)
            dismiss()
        }

        // 注册 BroadCastReceiver
        val localBroadCastManager = LocalBroadcastManager.getInstance(requireActivity())
        // The action and the extra key use the same literal, so a sender must use it for both.
        val intentFilter = IntentFilter().apply {
            addAction("add_to_player_data_key")
        }
        receiver = AddToPlayerReceiver()
        localBroadCastManager.registerReceiver(receiver, intentFilter)
    }

    override fun onDestroyView() {
        // The receiver is assigned only at the end of onViewCreated, and reading an unset lateinit
        // would throw, so the check guards that case.
        if (::receiver.isInitialized) {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(receiver)
        }
        super.onDestroyView()
    }

    inner class AddToPlayerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            VdsAgent.onBroadcastReceiver(this, context, intent)
            // If the extra is missing, the callback is skipped but the dialog still dismisses.
            if (intent?.action == "add_to_player_data_key") {
                intent.getStringExtra("add_to_player_data_key")?.let { id ->
                    audioListCallback?.invoke(id)
                }
                // The state-loss variant avoids an exception if a broadcast arrives after the
                // fragment state was saved.
                dismissAllowingStateLoss()
            }
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val tab = mBinding.tabLayout
            // The range includes tabCount; getTabAt returns null there, and continue skips it.
            for (i in 0..tab.tabCount) {
                val tabView = tab.getTabAt(i) ?: continue
                val indicatorView =
                    tabView.customView?.findViewById<View>(R.id.tabIndicator)
                val subtitleView =
                    tabView.customView?.findViewById<TextView>(R.id.tabTitle)
                // With three tabs and position 1, tab 1 gets a visible indicator and a bold title,
                // while tabs 0 and 2 get normal titles and INVISIBLE indicators, which keep their
                // space so the layout doesn't shift.
                if (tabView.position == position) {
                    indicatorView?.run {
                        visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(this, View.VISIBLE)
                    }
                    subtitleView?.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                } else {
                    indicatorView?.run {
                        visibility = View.INVISIBLE
                        VdsAgent.onSetViewVisibility(this, View.INVISIBLE)
                    }
                    subtitleView?.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                }
            }
        }
    }
}
