/*
 * Shows the user's play history as a paged list, loading each page through FmViewModel and
 * appending it to HistoryPlayedAdapter. onViewCreated requests the first page and observes
 * playedAudioResult, and each result is handled by onPlayedListResult. That handler switches
 * between the empty, loading and error layouts, adds saved listen progress to the items when the
 * "Audio" bus call succeeds, and closes the load-more footer. Load-more raises currentPage before
 * it sends a request, and a failed later page lowers it again. The bus's play-state LiveData is
 * observed at most once per view, guarded by playStateObserved, and its events update or reset the
 * adapter's play markers.
 */
package com.zenmenix.android.component_fm.playlist.pager.history

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import app.binding2.HistoryPlayedBinding
import app.generated2.FmViewModel
import app.generated2.LayoutIds
import player.StringRes
import app.json.JsonUtils
import app.json.NetworkMonitor
import app.json.TypeToken
import app.device.ToastUtils
import app.util.DefaultHandler
import app.StringRes as BaseStrings
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.info.AudioListenInfo
import com.zenmenix.android.component_fm.playlist.info.PlayedAudio
import com.zenmenix.android.component_fm.playlist.info.PlayedAudioInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.zenmenix.android.lib_core.utils.UtilsEventObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout
import decoration.DividerItemDecoration as DividerDecoration
import playlist.history.HistoryPlayedAdapter
import theme.ThemeColors
import theme.ThemeState

class HistoryPlayedFragment : BaseFragmentExtendStatus() {
    val viewModel: FmViewModel by viewModels()
    private lateinit var mBinding : HistoryPlayedBinding
    /**
     * One-based number of the page most recently requested. It is raised before each load-more
     * request, so an arriving result is compared against the page that is in flight.
     */
    var currentPage = 1
        private set
    /**
     * Total page count from the last successful response. It stays 0 until the first page arrives,
     * so onLoadMore cannot request anything before then.
     */
    var pages = 0
        private set
    private lateinit var adapter : HistoryPlayedAdapter
    private var channelName = ""
    /**
     * Keeps the play-state LiveData from being observed more than once, since every appended page
     * runs the bus lookup again. onViewCreated resets it for each new view.
     */
    private var playStateObserved = false


    override fun onBackPressed(){
        clickBack()
    }

    /**
     * Finishes the host activity on the main thread and applies the navigator's pop animations.
     * Nothing happens when the fragment is detached.
     */
    fun clickBack(){
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.let {
                it.finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(it)
            }
        }
    }

    /**
     * Retry action for the error layout. It only reloads while the list is still on its first
     * page.
     */
    private fun loadFirstPage() {
        if (currentPage == 1){
            showLoadingLayout()
            removeErrorLayout()
            viewModel.getPlayedAudio(currentPage)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
       mBinding = HistoryPlayedBinding.inflate(inflater, container, false)
        mBinding.historyFragment = this
       mBinding.itemViewModel = viewModel
        mBinding.lifecycleOwner = this
        return mBinding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is off, so pages are only ever appended. Load-more fires only once the
        // content fills the screen.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        mBinding.refreshLayout.setEnableLoadMore(true)
        channelName =  "channel_playHistory"
        playStateObserved = false
        showLoadingLayout()
        viewModel.getPlayedAudio(currentPage)
        viewModel.playedAudioResult.observe(viewLifecycleOwner){
            onPlayedListResult(it)
        }

        mBinding.refreshLayout.setOnLoadMoreListener{
            onLoadMore(it)
        }

        // The adapter starts with null data; rows arrive later through addData.
        adapter = HistoryPlayedAdapter(LayoutIds.item_frag_playlist_history, null,
            channelName,viewModel, this)
        // The divider colour follows the current theme, with one value for night mode and one for
        // every other state.
        val state = ThemeState.value
        val color = if (state == ThemeColors.Night){
            Color.parseColor("#14F1F3FA")
        } else {
            Color.parseColor("#1A000820")
        }
        mBinding.recyclerView.addItemDecoration(DividerDecoration(1, color))
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * When offline, the footer is closed and a toast is shown. When online, the counter is raised
     * and the next page requested only while pages remain. For example, with pages = 3 and
     * currentPage = 3, no request is made.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        if (!NetworkMonitor.isConnected) {
            refreshLayout.finishLoadMore()
            ToastUtils.showToast(getString(BaseStrings.networkError))
        } else {
            if (currentPage < pages) {
                viewModel.getPlayedAudio(++currentPage)
            }
        }
    }

    private fun onPlayedListResult(response: ApiResult<PlayedAudioInfo>) {
        if (response.isSuccess){
            removeEmptyLayout()
            removeLoadingLayout()
            val pageInfo = response.data
            if (pageInfo!=null){
                pages = pageInfo.pages
                // Zero pages together with a zero page size is treated as no history at all.
                if (pageInfo.pages==0 && pageInfo.pageSize == 0 ){
                    showEmptyLayout(3, getString(StringRes.empty_hint))
                } else if (currentPage == 1 && pageInfo.data?.isEmpty() == true){
                    showEmptyLayout(3, getString(StringRes.empty_hint))
                } else {
                    pageInfo.data?.let { it ->

                        //桥接组件使用,拿到result 返回数据
                        lifecycleScope.launch(Dispatchers.Main) {

                            val newPlayedAudios = arrayListOf<PlayedAudio>()
                            // Only whether this call succeeds with non-null data matters. That
                            // outcome decides whether items get progress values; the returned pair
                            // itself is never read.
                            val result = ComponentBus.with("Audio", "getCurrentIds")
                                .call<Pair<*, *>>()

                            if (result.isSuccess && result.data!=null){

                                result.data?.let { _ ->
                                    for (ids in it){
                                        // Saved progress is stored as JSON under "audio_" plus the
                                        // article id. An empty string means nothing is stored, and
                                        // the item is added unchanged.
                                        val rawListen =DefaultHandler.instance.getString("audio_${ids.cmsArticles.id}", "")
                                        if (rawListen.isNotEmpty()){
                                            val type = object : TypeToken<AudioListenInfo>() {}.type
                                            val audioListenInfo = if (type != null) {
                                                JsonUtils.instance.getGson().adapter<AudioListenInfo>(type).fromJson(rawListen)
                                            } else {
                                                null
                                            }
                                            if (audioListenInfo!=null){
                                                // The percent is progress times 100 divided by
                                                // duration, truncated. For example, progress 30 and
                                                // duration 120 give 25, and isListen is set because
                                                // 25 ≥ 1.
                                                ids.cmsArticles.percent = (audioListenInfo.progress * 100 / audioListenInfo.duration).toInt()
                                                ids.cmsArticles.isListen = ids.cmsArticles.percent >= 1

                                            }
                                        }
                                             newPlayedAudios.add(ids)
                                    }
                                }
                            } else {
                                // When the bus call fails, the page's items are appended without
                                // progress values.
                                newPlayedAudios.addAll(it)
                            }
                            adapter.addData(newPlayedAudios)
                            adapter.notifyDataSetChanged()

                            //通过桥接组件注册监听接口 当前播放动作
                            lifecycleScope.launch {
                                val listenState =  ComponentBus.with("Audio", "getPlayStateCallback")
                                    .call<LiveData<Pair<Int, Bundle?>>>()
                                if (listenState.isSuccess) {
                                    val liveData = listenState.data
                                    // Observation is tied to viewLifecycleOwner, so it ends with
                                    // the view.
                                    if (liveData != null && !playStateObserved) {
                                        playStateObserved = true
                                        UtilsEventObserver.observe(liveData, viewLifecycleOwner) { onPlayStateChanged(it) }
                                    }
                                }
                            }

                            // Reaching the last page switches the footer to its no-more-data
                            // state. For example, a single-page history does this right after the
                            // first result.
                            if (currentPage == pages) {
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mBinding.refreshLayout.finishLoadMore()
                            }
                        }


                    }
                }

            }else{
                // A success with no data closes the footer, and on the first page also shows the
                // empty hint.
                mBinding.refreshLayout.finishLoadMore()
                if (currentPage == 1) {
                    showEmptyLayout(3, getString(StringRes.empty_hint))
                }
            }
        } else {
            // A failed first page shows the error layout with a retry. A failed later page lowers
            // the counter, so the next load-more asks for the same page again. For example, if
            // page 3 fails, currentPage returns to 2.
            if (currentPage == 1) {
                showErrorLayout {
                    loadFirstPage()
                }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                currentPage--
            }
        }
    }

    /**
     * Codes 0 and 2 carry extras holding the current media id and its play state, which mark one
     * row. Code 4 clears the marks on all rows. Other codes are ignored.
     */
    private fun onPlayStateChanged(event: Pair<Int, Bundle?>) {
        val playbackState = event.first
        val extras = event.second
        when (playbackState) {
            0, 2 ->{
                if (extras!=null){
                    val mediaId = extras.getString("currentMediaId")
                    val playState = extras.getInt("playState")
                    if (mediaId!=null){
                        adapter.updatePlayState(mediaId,playState)
                    }
                }
            }
            4 ->{
                adapter.resetPlayStates()
            }
        }
    }

    override fun getContentGroup(): ViewGroup  = mBinding.frameLayout
}
