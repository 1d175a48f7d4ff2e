/*
 * Shows a paged list of audio items in a pull-to-refresh RecyclerView and keeps each row's
 * listening progress and playback state current. Pages are requested through the view model, and
 * every result arrives through homeListLiveData into onFmListResult. That method stops the refresh
 * and load-more indicators, then builds rows from the items, stored progress and the playing media
 * fetched over ComponentBus. Play-state events from the Audio component then update the same rows
 * in place. The lateinit binding is set in onCreateView, so every other method here relies on that
 * having run first.
 */
package com.zenmenix.android.component_fm.home

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.home.info.FmListInfo
import com.zenmenix.android.component_fm.info.AudioListenInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.zenmenix.android.lib_core.refresh.NewsListRefreshHeader
import com.zenmenix.android.lib_core.utils.UtilsEventObserver
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.binding2.FmHomeListBinding
import app.fm.state.FmHomeListViewModel
import adapter.core.MultiTypeAdapter
import fm.home.item.FmInfoOptions
import fm.home.item.FmListItemAi
import fm.home.item.FmListItemBanner
import fm.home.item.FmListItemCommon
import fm.home.item.FmListItemSubjects
import fm.home.item.FmListItemTitle
import app.json.JsonUtils
import app.util.ToastUtils
import app.util.DefaultHandler
import app.util.ActivityTracker
import app.json.ConnectionState
import app.json.NetworkMonitor
import app.generated2.StringRes
import app.generated2.LayoutIds
import theme.ThemeColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FmHomeListFragment : BaseFragmentExtendStatus("FmHomeFragment") {

    /**
     * Scoped to this fragment, so a loaded result outlives view recreation; onResume and
     * onViewCreated treat a null homeListLiveData value as "nothing loaded yet".
     */
    private val viewModel by viewModels<FmHomeListViewModel>()

    private lateinit var binding: FmHomeListBinding

    /**
     * Called for load-more; offline it ends the footer spinner so it does not stay stuck,
     * otherwise the next result comes back through homeListLiveData.
     */
    private fun refreshOrShowError() {
        if (NetworkMonitor.value == ConnectionState.Disconnected) {
            ToastUtils.instance.show(getString(StringRes.component_fm_net_fail))
            binding.refreshLayout.finishLoadMore()
        } else {
            viewModel.refresh()
        }
    }


    fun onClickBack() {
        // The pop animation is applied after finish so the closing activity uses the navigation
        // pop transition.
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.apply {
                finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(this)
            }
        }
    }

    fun onClickAllFm() {
        lifecycleScope.launch {
            ComponentBus.with("Fm", "showSubjectsPage")
                .apply {
                    params["activity"] = ActivityTracker.getCurrentActivity().get() as Activity
                }
                .call()
        }
    }

    fun onClickMyFm() {
        lifecycleScope.launch {
            ComponentBus.with("Fm", "showPlayList")
                .apply {
                    params["activity"] = ActivityTracker.getCurrentActivity().get() as Activity
                }
                .call()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment adds the returned root itself; setting the
        // fragment, view model and lifecycle owner lets the layout's bindings call these handlers
        // and follow LiveData.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_fm_home_list, container, false)
        binding.setFragment(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Only before the first result arrives; returning to a fragment that already holds data
        // leaves the content visible.
        if (viewModel.homeListLiveData.value == null) {
            showLoadingLayout()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once when the view is created: the Day theme gets the lighter grey, any other theme
        // the darker one, and a later theme change does not repaint it.
        binding.footer.setAccentColor(
            Color.parseColor(
                if (viewModel.themeLiveData.value == ThemeColors.Day) {
                    "#FF999999"
                } else {
                    "#FF747474"
                }
            )
        )
        binding.refreshLayout.run {
            setRefreshHeader(NewsListRefreshHeader(requireContext()))
            // Keeps a first page shorter than the screen from triggering load-more at once.
            setEnableLoadMoreWhenContentNotFull(false)
            setEnableLoadMore(true)
            setOnRefreshListener {
                onPullRefresh(this@FmHomeListFragment)
            }
            setOnLoadMoreListener {
                onLoadMoreRequested(this@FmHomeListFragment, binding.refreshLayout)
            }
            // autoRefresh fires the refresh listener, so the first load goes onPullRefresh, then
            // loadData.
            if (viewModel.homeListLiveData.value == null) {
                autoRefresh()
            }
        }
        // Each row type is drawn by its own delegate; the common and AI delegates also receive
        // this fragment.
        val adapter = MultiTypeAdapter<FmInfoOptions>().apply {
            registerDelegate(FmListItemBanner(viewLifecycleOwner))
            registerDelegate(FmListItemCommon(viewLifecycleOwner, this@FmHomeListFragment))
            registerDelegate(FmListItemSubjects(viewLifecycleOwner))
            registerDelegate(FmListItemAi(viewLifecycleOwner, this@FmHomeListFragment))
            registerDelegate(FmListItemTitle(viewLifecycleOwner))
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Runs on every scroll state change, not only when scrolling stops; for example
                // first 2 and last 5 give count 4, so positions 2 to 5 are reported.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val homeListViewModel = this@FmHomeListFragment.viewModel
                    val itemList = adapter.getData()
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val first = linearLayoutManager.findFirstVisibleItemPosition()
                    val last = linearLayoutManager.findLastVisibleItemPosition()
                    val count = last - (recyclerView.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition() + 1
                    homeListViewModel.reportImpressions(itemList, first, count)
                }

            })
        }
        // Bound to the view lifecycle, so a recreated view's new adapter is filled again from the
        // latest held value.
        viewModel.homeListLiveData.observe(viewLifecycleOwner) {
            onFmListResult(this@FmHomeListFragment, adapter, it)
        }
        // The Audio component supplies play-state events as pairs of an action code and a Bundle;
        // these go to onPlayStateChanged for as long as this view lives.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = ComponentBus.with("Audio", "getPlayStateCallback").call()
            if (result.isSuccess()) {
                (result.data as LiveData<Pair<Int, Bundle?>>?)?.let { data ->
                    UtilsEventObserver.observe(data, viewLifecycleOwner) { event ->
                        onPlayStateChanged(adapter, event)
                    }
                }
            }
        }
        ComponentBus.with("Board", "showPositionBoard").run {
            params["activity"] = requireActivity()
            params["showPosition"] = 10
            // Runs synchronously during view creation.
            callSync()
        }
    }

    private fun loadData() {
        if (NetworkMonitor.value == ConnectionState.Disconnected) {
            // offer a retry that reloads once the user taps it
            showErrorLayout {
                // Swapping the error layout for a loading one before retrying means that a tap
                // while still offline shows the error layout again.
                removeLoadingLayout()
                showLoadingLayout()
                this@FmHomeListFragment.loadData()
            }
        } else {
            viewModel.loadHomeData()
        }
    }

    /**
     * Runs for every result, failed ones too: status views are hidden and indicators stopped, but
     * rows change only on success.
     */
    private fun onFmListResult(
        fragment: FmHomeListFragment,
        adapter: MultiTypeAdapter<FmInfoOptions>,
        result: ApiResult<FmListInfo>
    ) {
        fragment.hideStatusViews()
        binding.refreshLayout.finishRefresh()
        // For example, currentPage 3 of totalPages 3 switches the footer to its no-more-data
        // state.
        if (viewModel.currentPage >= viewModel.totalPages) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        if (result.isSuccess() && result.data != null) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                // The current media id and play state are fetched before rows are built, so new
                // rows show which item is playing.
                val idResult = ComponentBus.with("Audio", "getCurrentMediaId")
                    .call()
                val stateResult = ComponentBus.with("Audio", "getPlayState")
                    .call()
                val list = result.data?.homeList ?: return@launch
                val homeList = arrayListOf<FmInfoOptions>()
                list.forEach { audioInfo ->
                    val json = DefaultHandler.instance.getString("audio_${audioInfo.id}", "")
                    if (json.isNotEmpty()) {
                        val audioListenInfo = JsonUtils.fromJson<AudioListenInfo>(json)
                        if (audioListenInfo != null) {
                            // Progress is stored as JSON under "audio_<id>"; for example, progress
                            // 30000 of duration 120000 gives 25.
                            audioInfo.percent = (audioListenInfo.progress * 100 / audioListenInfo.duration).toInt()
                        }
                    }
                    if (idResult.isSuccess() && stateResult.isSuccess()) {
                        val id = idResult.data as String?
                        if (id != null) {
                            // A channel takes the play state when any of its newsFm children is
                            // the current media; unlike a single item, it is not reset to 0 when
                            // none match.
                            if(audioInfo.isChannel) {
                                audioInfo.newsFm?.forEach {
                                    if (it.id == id) {
                                        audioInfo.state = stateResult.data!! as Int
                                    }
                                }
                            } else {
                                if (audioInfo.id == id) {
                                    audioInfo.state = stateResult.data!! as Int
                                } else {
                                    audioInfo.state = 0
                                }
                            }
                        }

                    }
                    homeList.add(FmInfoOptions(audioInfo, viewLifecycleOwner, "").map())
                }
                // Page 1 replaces all rows; a later page appends, e.g. 20 existing rows plus 10
                // new gives notifyItemRangeInserted(20, 10).
                if (viewModel.currentPage == 1) {
                    adapter.clearData()
                    adapter.addData(homeList)
                    adapter.notifyDataSetChanged()
                } else {
                    val oldCount = adapter.itemCount
                    adapter.addData(homeList)
                    adapter.notifyItemRangeInserted(oldCount, homeList.size)
                }
            }
            // Scheduled once per successful result and run outside the coroutine, reading the
            // visible positions 500 ms later.
            binding.recyclerView.postDelayed({
                fragment.reportVisibleRange(adapter)
            }, 500L)
        }
    }

    /**
     * Actions 0, 2 and 3 carry a Bundle; a missing currentListId or currentMediaId returns without
     * any change. Action 4 clears every row, and other actions are ignored.
     */
    private fun onPlayStateChanged(adapter: MultiTypeAdapter<FmInfoOptions>, event: Pair<Int, Bundle?>) {
        val action = event.first
        Log.e("zs", "action: $action")
        if (action == 0 || action == 2 || action == 3) {
            if (event.second != null) {
                val bundle = event.second ?: return
                val state = bundle.getInt("playState")
                val listId = bundle.getString("currentListId") ?: return
                val id = bundle.getString("currentMediaId") ?: return
                updatePlayStates(adapter, id, state)
            }
        } else if (action == 4) {
            updatePlayStates(adapter, null, null)
        }
    }

    /**
     * Every row is recomputed: channels reset to 0 and then match through their children, single
     * items match by id. With a null state every row ends at 0, whatever matches.
     */
    private fun updatePlayStates(adapter: MultiTypeAdapter<FmInfoOptions>, id: String?, state: Int?) {
        adapter.getData().forEach {
            val audioInfo = it.audioInfo
            if(audioInfo.isChannel) {
                audioInfo.state = 0
                audioInfo.newsFm?.forEach {
                    if (it.id == id) {
                        audioInfo.state = state?: 0
                    }
                }
            } else  {
                if (id == audioInfo.id) {
                    audioInfo.state = state?: 0
                }else{
                    audioInfo.state = 0
                }
            }
            // Progress is re-read under the same "audio_<id>" key as in onFmListResult, so percent
            // follows playback that happened while the list was shown.
            val json = DefaultHandler.instance.getString("audio_${audioInfo.id}", "")
            if (json.isNotEmpty()) {
                val audioListenInfo = JsonUtils.fromJson<AudioListenInfo>(json)
                if (audioListenInfo != null) {
                    audioInfo.percent = (audioListenInfo.progress * 100 / audioListenInfo.duration).toInt()
                }
            }
        }
        // All rows are rebound because any of them may have changed state.
        adapter.notifyDataSetChanged()
    }

    /**
     * Uses the same count rule as the scroll listener, for rows shown after a load without any
     * scrolling.
     */
    private fun reportVisibleRange(adapter: MultiTypeAdapter<FmInfoOptions>) {
        val itemList = adapter.getData()
        val firstVisible = (binding.recyclerView.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()
        val lastVisible = (binding.recyclerView.layoutManager as LinearLayoutManager)
            .findLastVisibleItemPosition()
        val count = lastVisible - (binding.recyclerView.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition() + 1
        viewModel.reportImpressions(itemList, firstVisible, count)
    }

    private fun onPullRefresh(fragment: FmHomeListFragment) {
        fragment.loadData()
    }

    /**
     * Code -111 in the latest result sets the footer to no-more-data without a request; otherwise
     * refreshOrShowError decides between the offline toast and viewModel.refresh().
     */
    private fun onLoadMoreRequested(
        fragment: FmHomeListFragment,
        refreshLayout: SmartRefreshLayout
    ) {
        // code -111 means there is nothing more to load
        if (viewModel.homeListLiveData.value?.code == -111) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            fragment.refreshOrShowError()
        }
    }
}
