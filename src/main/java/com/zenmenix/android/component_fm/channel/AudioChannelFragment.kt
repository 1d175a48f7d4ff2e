/*
 * Shows one audio channel as a screen: a half-screen collapsing header with the cover image, a
 * list of audio items, and a subtitle that shows whether playback belongs to this channel. Channel
 * values travel in the fragment arguments. onViewCreated asks the view model for the channel page
 * at url, and onChannelLoaded marks each item's play state and listening percent before handing
 * the list to the adapter. Playback goes through the component bus under the list id built from
 * channelId, and the bus's play-state LiveData keeps playState, the subtitle and the adapter in
 * step.
 */
package com.zenmenix.android.component_fm.channel

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import audio.DrawableIds
import app.generated2.FmViewModel
import app.generated2.LayoutIds
import audio.StringRes
import app.binding2.AudioChannelBinding
import app.appbar.AppBarStateListener
import app.appbar.AudioChannelAdapter
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_fm.info.AudioChannelInfo
import com.zenmenix.android.component_fm.info.AudioCommonInfo
import com.zenmenix.android.component_fm.info.AudioListenInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragmentStatusExtend
import com.zenmenix.android.lib_core.utils.UtilsEventObserver
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.generated2.DrawableIds as CommonDrawables
import app.StringRes as CommonStrings
import decoration.DividerItemDecoration as ItemDividerDecoration
import app.device.ToastUtils
import app.json.JsonUtils
import app.json.NetworkMonitor
import app.json.TypeToken as TypeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import statusbar.StatusBarHelper
import theme.ThemeColors
import theme.ThemeState
import app.util.DefaultHandler
import app.util.ScreenUtils

/**
 * mBinding must be set by onCreateView before getStatusTargetView or any view-touching method
 * runs, and adapter must be set in onViewCreated before bus callbacks or onPlayAll use it.
 */
class AudioChannelFragment() :
    BaseFragmentStatusExtend() {
    private lateinit var mBinding: AudioChannelBinding
    private lateinit var adapter: AudioChannelAdapter
    /**
     * Each of these getters reads the arguments anew, so they return null before arguments are set
     * or when a key is absent.
     */
    private val url: String? get() = arguments?.getString("url")
    private val channelId: String? get() = arguments?.getString("channelId")
    // Named apart from getChannelName below, which the binding calls.
    @get:JvmName("channelNameArgument")
    private val channelName: String? get() = arguments?.getString("channelName")
    private val imageUrl: String? get() = arguments?.getString("imageUrl")
    /**
     * Passed to the audio component as listId and to the adapter; with a null channelId, string
     * templating turns it into "channel_null".
     */
    private val channelListId: String get() = "channel_$channelId"
    /**
     * Last known play state. onPlayAll treats any value above zero as this list being active, and
     * bus actions 0, 2 and 4 overwrite it.
     */
    private var playState = 0

    private val viewModel: FmViewModel by viewModels()

    /**
     * This constructor puts url and the other values in the arguments, which the fragment that the
     * system rebuilds with the no-argument constructor gets back.
     */
    constructor(
        url: String?, channelId: String?, channelName: String?,
        imageUrl: String?
    ) : this() {
        arguments = bundleOf("url" to url, "channelId" to channelId, "channelName" to channelName, "imageUrl" to imageUrl)
    }

    /**
     * Gives the root view to the base class; calling this before onCreateView throws, because
     * mBinding is lateinit.
     */
    override fun getStatusTargetView(): View {
        return mBinding.root
    }

    fun getChannelName(): String? {
        return channelName
    }

    /**
     * Launches on the main thread so bus callbacks can call it; it stores state and swaps the
     * subtitle icon and text, treating every value other than 1 as idle.
     */
    private fun handlePlayState(state: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            playState = state

            // 1 means the channel list is currently playing
            if (state == 1) {
                val drawable = resources.getDrawable(DrawableIds.statePlaying)
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mBinding.subtitleText.setCompoundDrawables(drawable, null, null, null)
                mBinding.subtitleText.text = getString(StringRes.statePlaying)
            } else {
                val drawable = resources.getDrawable(DrawableIds.stateIdle)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mBinding.subtitleText.setCompoundDrawables(drawable, null, null, null)
                mBinding.subtitleText.text = getString(StringRes.stateIdle)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        mBinding = AudioChannelBinding.inflate(inflater, container, false)
        // Layout expressions reach this fragment and the view model, and lifecycleOwner lets bound
        // LiveData update the views.
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    /**
     * Finishes the host activity and applies its pop animations; onBackPressed also comes here.
     */
    fun onClickBack() {
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.apply {
                finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(this)
            }
        }
    }

    /**
     * Logs a statistics event, then toggles or starts playback. If the audio component reports
     * channelListId as current and playState is above zero, it sends playOrPause; otherwise it
     * starts the list from index 0. Example: channel_7 current with playState 1 pauses, while
     * playState 0 or another list restarts from the first item.
     */
    fun onPlayAll() {
        ComponentBus.with("Statistics", "setCountEvent")
            .apply {
                params["eventId"] = "channelPlayAllFM"
                val map = mutableMapOf<String, String>()
                // Each key is added only when its argument is non-empty, so the map may be empty.
                if (!channelName.isNullOrEmpty()) map["articleChannelName_var"] = channelName!!
                if (!channelId.isNullOrEmpty()) map["articleChannelId_var"] = channelId!!
                params["map"] = map
                callSync()
            }
        val msg = ComponentBus.with("Audio", "getCurrentListId")
            .callSync()
        if (msg.data.toString() == channelListId && playState > 0) {
            lifecycleScope.launch {
                ComponentBus.with("Audio", "playOrPause").call()
            }
        } else {
            handleAudioPlay(0)
        }
    }

    /**
     * Sends the adapter's whole list as JSON with the start index and list id; that id is what
     * later lets play-state callbacks and getCurrentIds match this channel.
     */
    private fun handleAudioPlay(index: Int) {
        lifecycleScope.launch {
            ComponentBus.with("Audio", "playAudioList")
                .apply {
                    params["index"] = index
                    params["listId"] = channelListId
                    params["audioJson"] = adapter.getListJson()
                    params["context"] = requireContext()
                    params["fragmentManager"] = childFragmentManager
                }
                .call()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading state stays until onChannelLoaded sees a success.
        showLoadingStatus()
        setStatusBarTransparent()
        mBinding.refreshLayout.run {
            setEnableLoadMore(false)
            setEnableRefresh(false)
            setEnableAutoLoadMore(true)
        }
        // The cover image and the app bar both take half the screen height.
        mBinding.coverImage.layoutParams = CollapsingToolbarLayout.LayoutParams(
            CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenHeight() / 2
        )
        Glide.with(this).asDrawable().placeholder(CommonDrawables.placeholder).load(imageUrl)
            .into(mBinding.coverImage)
        mBinding.appBar.layoutParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenHeight() / 2
        )
        // EXPANDED hides moreText and restores the transparent status bar over the cover.
        // COLLAPSED shows moreText and paints a solid status bar whose color depends on whether
        // the view model theme is Night. Other states leave both unchanged.
        mBinding.appBar.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                if (state == State.EXPANDED) {
                    mBinding.moreText.visibility = View.INVISIBLE
                    setStatusBarTransparent()
                } else if (state == State.COLLAPSED) {
                    mBinding.moreText.visibility = View.VISIBLE
                    setStatusBarColor(
                        Color.parseColor(
                            if (viewModel.theme.value == ThemeColors.Night) "#18181A"
                            else "#ffffff"
                        )
                    )
                }
            }
        })
        // Without url, nothing is loaded, no play-state updates are observed and the screen stays
        // in its loading state.
        url?.let {
            viewModel.getAudioChannel(url = it)
            // Observed with viewLifecycleOwner, so results that arrive after the view is destroyed
            // are not delivered.
            viewModel.audioChannelResult.observe(viewLifecycleOwner) {
                onChannelLoaded(it)
            }

            lifecycleScope.launch {
                val response =
                    ComponentBus.with("Audio", "getPlayStateCallback")
                        .call()
                // On success the bus returns a LiveData of (action, extras) pairs.
                if (response.isSuccess()) {
                    (response.data as LiveData<Pair<Int, Bundle?>>?)?.let {
                        UtilsEventObserver.observe(it, this@AudioChannelFragment.viewLifecycleOwner) {
                            val action = it.first
                            val extras = it.second
                            Log.d(sign, "action: $action")
                            // Actions 0 and 2 carry extras with the current media id, play state
                            // and list id. Action 4 resets to idle and refreshes listen progress.
                            // Other actions are only logged.
                            when (action) {
                                0, 2 -> {
                                    if (extras != null) {
                                        val currentMediaId = extras.getString("currentMediaId")
                                        val play =
                                            extras.getInt("playState")
                                        val currentListId =
                                            extras.getString("currentListId")
                                        playState = play
                                        // When another list is playing, the subtitle still follows
                                        // its play value if the current media id is among this
                                        // channel's items; otherwise playState is reset to 0.
                                        // Example: media found in audioList keeps the value, while
                                        // a foreign id shows idle.
                                        if (currentListId != channelListId) {
                                            val audioIds = audioList.map { it.id }
                                            if (audioIds.contains(currentMediaId)) {
                                                handlePlayState(play)
                                            } else {
                                                playState = 0
                                                handlePlayState(0)
                                            }
                                        } else {
                                            handlePlayState(play)
                                        }
                                        // The adapter receives playState as adjusted above, not
                                        // the raw play value.
                                        currentMediaId?.let {
                                            adapter.updatePlayState(
                                                currentMediaId,
                                                playState
                                            )
                                        }
                                    }
                                }
                                4 -> {
                                    playState = 0
                                    handlePlayState(0)
                                    adapter.refreshListenProgress()
                                }
                            }
                        }
                    }
                }
            }
        }

        mBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }
        // Given the same channelListId that playback requests use.
        adapter = AudioChannelAdapter(LayoutIds.itemAudioChannel, null, channelListId, viewModel, this)
        // The divider color is read once from ThemeState at creation time; later theme changes
        // only redraw the rows.
        val lineColor =
            Color.parseColor(if (ThemeState.value == ThemeColors.Night) "#14F1F3FA" else "#1A000820")
        mBinding.recyclerView.addItemDecoration(ItemDividerDecoration(1, lineColor))
        mBinding.recyclerView.adapter = adapter

        // Every theme change redraws all rows.
        viewModel.theme.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Empty means there is no further page, and onRefresh then reports no more data.
     */
    private var nextPageUrl: String = ""
    /**
     * Collects items from loaded pages; the play-state observer also checks media ids against it.
     */
    private var audioList = ArrayList<AudioCommonInfo>()
    /**
     * On success, it reports page variables and shows content, then on the main thread stores the
     * next page url and annotates the items. A failed result changes nothing, so loading stays
     * visible.
     */
    private fun onChannelLoaded(result: ApiResult<AudioChannelInfo>) {
        if (result.isSuccess()) {
            reportGioPageVariables()
            showContentStatus()
            lifecycleScope.launch(Dispatchers.Main) {
                if (result.data == null) return@launch
                nextPageUrl = result.data?.next_page_url ?: ""
                val list = result.data?.list ?: return@launch

                val response =
                    ComponentBus.with("Audio", "getCurrentIds")
                        .call()
                // getCurrentIds yields (media id, list id), and an item gets state 1 only when
                // both match this item and channelListId. If the call fails, items are appended
                // without their state or progress being set.
                if (response.isSuccess() && response.data != null) {
                    (response.data as Pair<String, String>?)?.let {
                        for (l in list) {
                            val isPlaying = it.first == l.id && it.second == channelListId
                            if (isPlaying) {
                                l.state = 1
                            } else {
                                l.state = 0
                            }
                            // Saved listening progress is stored as JSON under audio_ plus the
                            // item id; an empty string means none is saved.
                            val playListenJson = DefaultHandler.getString(
                                "audio_" + l.id,
                                ""
                            )
                            if (playListenJson.isNotEmpty()) {
                                val type =
                                    object : TypeHolder<AudioListenInfo>() {}.type
                                val parsedAudioListenInfo: AudioListenInfo? =
                                    if (type != null) JsonUtils.gson.adapter<AudioListenInfo>(type).fromJson(playListenJson)
                                    else null

                                parsedAudioListenInfo?.apply {
                                    // The percent is progress times 100 divided by duration, cut
                                    // to Int. Example: progress 30 and duration 120 give 25, so
                                    // isListen is true; anything under 1 percent counts as not
                                    // listened.
                                    val percent =
                                        (progress * 100 / duration).toInt()
                                    l.percent = percent
                                    l.isListen = percent >= 1
                                }
                            }

                            audioList.add(l)
                        }
                    }
                } else {
                    audioList.addAll(list)
                }
                adapter.addData(audioList)
                adapter.notifyDataSetChanged()
                mBinding.refreshLayout.run {
                    // Ends any running load-more animation.
                    finishLoadMore()
                }
            }
        }
    }

    /**
     * Without a connection, it stops the refresh indicator and shows a toast. Otherwise it
     * requests nextPageUrl, whose result returns through the same observer to onChannelLoaded, or
     * it marks no more data when no page is left.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        val isConnected = NetworkMonitor.isConnected
        if (!isConnected) {
            refreshLayout.finishRefresh()
            ToastUtils.show(getString(CommonStrings.networkError))
            return
        }
        if (nextPageUrl.isNotEmpty()) {
            viewModel.getAudioChannel(url = nextPageUrl)
        } else {
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Used on view creation and whenever the app bar is fully expanded.
     */
    private fun setStatusBarTransparent() {
        activity?.run {
            StatusBarHelper.with(this).statusBarAlpha(0.5f)
                .statusBarDarkFont(true, 0.5F)
                .transparentStatusBar()
                .init()
        }
    }

    /**
     * requireActivity throws when the fragment is detached; that and any other exception here is
     * caught and printed.
     */
    private fun setStatusBarColor(colorInt: Int) {
        try {
            requireActivity().window.setStatusBarColor(colorInt)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends channel name and id, each only when non-empty, as page variables along with the host
     * activity; runs on every successful load.
     */
    private fun reportGioPageVariables() {
        val json = JSONObject()
        if (!channelName.isNullOrEmpty()) {
            json.put("fmChannelName_pvar", channelName)
        }
        if (!channelId.isNullOrEmpty()) {
            json.put("fmChannelId_pvar", channelId)
        }
        ComponentBus.with("Statistics", "setGioPageVariable")
            .apply {
                params["activity"] = requireActivity()
                params["json"] = json
                callSync()
            }
    }

    /**
     * The system back press takes the same path as the back button.
     */
    override fun onBackPressed() {
        onClickBack()
    }
}
