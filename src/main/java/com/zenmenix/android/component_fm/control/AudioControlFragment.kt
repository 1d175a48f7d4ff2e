/*
 * Hosts a two-page audio screen (play and list) in a ViewPager2 with custom tabs, a toolbar and a
 * share button (nextButton) that can switch to a red-packet icon. onCreateView inflates the
 * binding and exposes the fragment and view model to the layout; onViewCreated then builds the
 * adapter, the page callback that restyles tabs and the TabLayoutMediator, which onDestroyView
 * detaches. Other code drives the screen through the public methods: loading a blurred cover into
 * playButton, showing or enabling sharing, switching the icon and refreshing the first child page.
 * Share and red-packet actions go through ComponentBus by module and action name, and delayed work
 * runs in lifecycleScope.
 */
package com.zenmenix.android.component_fm.control

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.zenmenix.android.lib_core.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.audio.FallbackViewModel
import app.audio.HomeTabsAdapter
import jp.wasabeef.glide.transformations.BlurTransformation
import app.binding2.AudioControlBinding
import app.binding2.AudioRecommendItemBinding
import app.binding2.TitleImageBinding
import app.generated2.DrawableIds
import app.generated2.LayoutIds
import app.generated2.StringRes
import app.generated2.ViewIds
import app.DialogStyles
import cn.britelor.component_bus.ComponentBus
import app.util.DimensionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioControlFragment : BaseFragment("AudioControlFragment") {

    /**
     * Public because HandleShareIconCoroutine reads nextButton from it; it is only valid after
     * onCreateView has run.
     */
    lateinit var mBinding: AudioControlBinding

    private val viewModel: FallbackViewModel by viewModels()

    /**
     * Overwritten for every tab that configureTab builds, so it only holds the binding of the last
     * tab configured.
     */
    private lateinit var itemBinding : TitleImageBinding

    /**
     * Placeholder for the next cover load: it holds the last successful result so the previous
     * cover stays visible while a new one loads, and it goes back to the resource drawable on
     * failure or when its bitmap is recycled.
     */
    private lateinit var defaultBlurDrawable: Drawable

    private lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Not saved in instance state, so the guide dialog shows at most once for each fragment
     * instance.
     */
    private var redPacketGuideShown: Boolean = false
    private lateinit var tabFragmentAdapter : HomeTabsAdapter
    /**
     * Latest flag from handleShareIcon; it is read again after the one-second delay and sent as 1
     * or 0 in onNextClick.
     */
    var isRedPacket: Boolean = false
    /**
     * Only the most recent guide dialog is kept here, and that is the one onDestroyView dismisses.
     */
    private var redPacketDialog: Dialog?=null

    override fun onBackPressed() {
        onClickBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<AudioControlBinding>(
            inflater,
            LayoutIds.audio_control,
            container,
            false
        ).also {
            mBinding = it
            mBinding.fragment = this
            // The lifecycle owner lets observable values in the binding update the views while
            // this fragment is alive.
            mBinding.lifecycleOwner = this
            mBinding.audioInfo = viewModel
        }.root
    }

    override fun onDestroyView() {
        // Requires onViewCreated to have run first, because tabLayoutMediator is lateinit;
        // detaching stops the mediator from syncing tabs with the destroyed pager.
        tabLayoutMediator.detach()
        redPacketDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultBlurDrawable = resources.getDrawable(DrawableIds.default_blur_drawable)
        // The order sets the page indexes: 0 is play and 1 is list, and configureTab looks up
        // titles by that position.
        val homeTabTitle = arrayListOf<String>(
            getString(StringRes.play_tab_title),
            getString(StringRes.list_tab_title)
        )
        registerBackPressed()

        // Translucent status and navigation bars let the content draw behind the system bars. The
        // casts below throw if the host activity is not an AppCompatActivity.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

        (activity as AppCompatActivity).setSupportActionBar(mBinding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        // The pages are child fragments of this fragment, which is why notifyAudioPlayFragment
        // looks in childFragmentManager.
        tabFragmentAdapter = HomeTabsAdapter(
            childFragmentManager, lifecycle,
            homeTabTitle
        )
        mBinding.viewPager.adapter = tabFragmentAdapter
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Example: selecting position 1 sets tab 0 to 15sp with its marker hidden and tab
                // 1 to 18sp with its marker visible.
                val size = mBinding.tabLayout.tabCount
                if (size >= 0) {
                    for (i in 0..size) {
                        val homeTab = mBinding.tabLayout.getTabAt(i)
                        if (homeTab != null) {
                            // A tab without a custom view yields null here, and the safe calls
                            // below then leave it unchanged.
                            val title = homeTab.customView?.findViewById<TextView>(ViewIds.homeTabTitle)
                            val iv = homeTab.customView?.findViewById<ImageView>(ViewIds.tabSelectedIv)
                            // Enlarge the selected tab's title and show its marker
                            if (position == i) {
                                title?.textSize = 18F
                                iv?.visibility = View.VISIBLE
                            } else {
                                title?.textSize = 15F
                                iv?.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }
        })
        tabLayoutMediator =
            TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
                configureTab(homeTabTitle, tab, position)
            }
        // Must follow setting the adapter, because TabLayoutMediator throws if the ViewPager2 has
        // no adapter when it is attached.
        tabLayoutMediator.attach()


        mBinding.viewPager.setCurrentItem(0)
    }

    private fun configureTab(
        homeTabTitle: ArrayList<String>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // A fresh view is inflated for each tab with no parent, since the tab takes it as its
        // custom view.
        itemBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.item_home_tab, null, false)
        itemBinding.apply {
            lifecycleOwner = this@AudioControlFragment
            setTitle(homeTabTitle[position])
        }
        tab.customView = itemBinding.root

    }

    /**
     * A recycled bitmap cannot be drawn as a placeholder, so the resource drawable is reloaded
     * first.
     */
    fun loadBlurBackground(cover:String){
        if ((defaultBlurDrawable as? BitmapDrawable)?.bitmap?.isRecycled == true) {
            defaultBlurDrawable = resources.getDrawable(DrawableIds.default_blur_drawable)
        }
        Glide.with(requireContext())
            .asDrawable()
            .placeholder(defaultBlurDrawable)
            .error(DrawableIds.default_blur_drawable)
            .load(cover)
            .apply(RequestOptions().transform(BlurTransformation(25, 50)))
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirst: Boolean
                ): Boolean {
                    defaultBlurDrawable = resources.getDrawable(DrawableIds.default_blur_drawable)
                    // Returning false lets Glide go on to show the error drawable.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirst: Boolean,
                ): Boolean {
                    // The blurred result becomes the placeholder for the next load; returning
                    // false lets Glide set it into playButton.
                    defaultBlurDrawable = resource
                    return false
                }
            }).into(mBinding.playButton)
    }

    fun setShareVisible(
        visible: Boolean
    ) {
        // GONE also removes the button's space from the layout.
        mBinding.nextButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setShareEnabled(
        enabled: Boolean
    ) {
        mBinding.nextButton.isClickable = enabled
        mBinding.nextButton.isEnabled = enabled
    }

    /**
     * Sets the icon at once; after one second, if no later call has cleared the flag, the button
     * is handed to the Content module. The guide dialog appears only on the first red-packet call.
     */
    fun handleShareIcon(isRedPacket:Boolean){
        this.isRedPacket = isRedPacket
        if (isRedPacket) {
            mBinding.nextButton.setImageResource(DrawableIds.ic_audio_share_red_packet)
            lifecycleScope.launch {
                delay(1000)
                if (this@AudioControlFragment.isRedPacket) {
                    lifecycleScope.launch {
                        HandleShareIconCoroutine(isRedPacket, this@AudioControlFragment).invoke()
                    }
                }
            }
            if(!redPacketGuideShown){
                redPacketGuideShown = true
                showRedPacketGuideDialog()
            }
        } else {
            mBinding.nextButton.setImageResource(DrawableIds.ic_audio_control_share)
        }

    }
    fun showRedPacketGuideDialog() {
        // Each call replaces the field, so an earlier dialog is no longer referenced.
        redPacketDialog = Dialog(requireContext(), DialogStyles.centerDialog)
        val view = DataBindingUtil.inflate<AudioRecommendItemBinding>(
            LayoutInflater.from(requireContext()),
            LayoutIds.audio_recommend_item,
            null,
            false
        ).apply {
            setViewState(viewModel)
            coverView.setOnClickListener {
                redPacketDialog!!.dismiss()
            }
        }.root
        redPacketDialog!!.apply {
            setContentView(view)
            // Only a tap on coverView or the timeout closes it; FLAG_NOT_FOCUSABLE lets touches
            // outside the dialog reach the screen behind it.
            setCanceledOnTouchOutside(false)
            window?.apply {
                setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
                val layoutParams = attributes
                // Anchored to the top end, with x and y offsets of 15dp and 43dp measured from
                // those edges.
                setGravity(Gravity.TOP or Gravity.END)
                layoutParams.x = DimensionUtils.dpToPx(15).toInt()
                layoutParams.y = DimensionUtils.dpToPx(43).toInt()
                // Assigning attributes back makes the window apply the changed position.
                attributes = layoutParams
            }
        }.show()
        // The guide closes itself after five seconds
        lifecycleScope.launch {
            // lifecycleScope cancels this when the fragment is destroyed, so the timeout does not
            // run after that.
            delay(5000)
            redPacketDialog!!.dismiss()

        }
    }

    fun notifyAudioPlayFragment() {
        // Needs at least one child fragment, otherwise indexing throws; only an AudioPlayFragment
        // there gets refreshed.
        val fragment = childFragmentManager.fragments[0]
        if (fragment is AudioPlayFragment) {
            fragment.refresh()
        }
    }

    fun onNextClick() {
        lifecycleScope.launch {
            val shareRequest = ComponentBus.with("Share", "showShareDialog")
            // The share component receives this fragment's child manager and the red-packet flag
            // as 1 or 0.
            shareRequest.params["fragmentManager"] = childFragmentManager
            shareRequest.params["redPacket"] = if (isRedPacket) 1 else 0
            shareRequest.call()
        }
    }

    fun onClickBack() {
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.apply {
                finish()
                // Runs after finish so the activity's pop transition replaces the default exit
                // animation.
                ActivityNavigator.applyPopAnimationsToPendingTransition(this)
            }
        }
    }
}
