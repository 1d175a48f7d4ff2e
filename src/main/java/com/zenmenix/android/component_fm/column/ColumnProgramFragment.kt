/*
 * Shows the programs of the current audio column in a pull-to-refresh list, places loaded ad views
 * among them, and shows the player's state on a play-all header. The first page comes from
 * AudioColumnViewModel.currentColumn through loadColumnData, and later pages arrive through
 * viewModel.columnData. Both paths go through addProgramsToAdapter and then loadAd. Playback
 * requests go over ComponentBus to the "Audio" component, and player state comes back through a
 * LiveData from the same component, which updates playState, the header via handlePlayState and
 * the rows via ProgramBinder. loadColumnData sets subjectId, and both starting playback and
 * matching player state compare against it.
 */
package com.zenmenix.android.component_fm.column

import adapter.core.MultiTypeAdapter
import decoration.ItemDecoration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.tracking.AudioTrackingJson
import app.audio.tracking.ViewHeightAnimator
import app.binding2.ColumnProgramBinding
import app.device.ToastUtils
import app.json.JsonUtils
import app.json.NetworkMonitor
import app.util.ActivityTracker
import app.util.AppUtils
import app.util.DefaultHandler
import app.util.DimensionUtils
import app.util.KeyStore
import app.util.ScreenUtils
import audio.column.viewmodel.AudioColumnViewModel
import audio.column.viewmodel.ColumnProgramViewModel
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.column.service.AdInfo
import com.zenmenix.android.component_fm.column.service.ColumnInfo
import com.zenmenix.android.component_fm.column.service.ColumnProgram
import com.zenmenix.android.component_fm.dialog.AudioChannelDialogFragment
import com.zenmenix.android.component_fm.info.AudioListenInfo
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.zenmenix.android.lib_core.refresh.NewsListRefreshHeader
import com.zenmenix.android.lib_core.utils.UtilsEventObserver
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.generated2.StringRes as CommonStringRes
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.generated2.DrawableIds
import app.generated2.LayoutIds
import res.StringRes
import theme.ThemeColors
import ui.column.AdProgramBinder
import ui.column.ProgramBinder

class ColumnProgramFragment : BaseFragmentExtendStatus() {

    /**
     * Supplies the theme LiveData and the paged columnData results, and is also handed to both row
     * binders.
     */
    private val viewModel by viewModels<ColumnProgramViewModel>()
    private lateinit var mBinding: ColumnProgramBinding
    private lateinit var columnProgramAdapter: MultiTypeAdapter<ColumnProgram>
    /**
     * An empty value means there is no further page; onViewCreated and onLoadMore both check it
     * before asking for more.
     */
    private var nextPageUrl = ""
    /**
     * Sent as the list id with playAudioList and compared with the player's currentListId; it
     * stays empty until loadColumnData runs with a non-null columnInfo.
     */
    private var subjectId = ""
    /**
     * Last state reported by the player; any value above 0 makes onPlayAll toggle playback instead
     * of starting the list, and 1 shows the playing header.
     */
    private var playState = 0
    var columnInfo: ColumnInfo? = null
    /**
     * Becomes true once the update-count banner has been shown, after which every later showUpData
     * call waits 200 ms before animating.
     */
    var isLoading: Boolean = false
    /**
     * Holds only the list from the latest columnData page, not the initial column list, and is
     * used to decide whether the current media belongs to this column.
     */
    var programs: List<ColumnProgram>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_column_program,
            container,
            false
        )
        mBinding.fragment = this
        mBinding.viewModel = viewModel
        // Lets LiveData bindings in the layout update with this fragment's lifecycle.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Takes a one-time snapshot of the current column; later changes to currentColumn are not
        // observed here.
        columnInfo = AudioColumnViewModel.currentColumn.value
        nextPageUrl = columnInfo?.nextPageUrl ?: ""
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        columnProgramAdapter = MultiTypeAdapter()
        // position is the adapter position and counts ad rows; startPlayFrom converts it to an
        // index in the ad-free list.
        val onItemClick: (Int, ColumnProgram) -> Unit = { position: Int, program: ColumnProgram ->
            KeyStore.setString("audio_open_type", "3")
            startPlayFrom(position)
            ComponentBus.with("Statistics", "event").apply {
                params["eventId"] = "columnPlayFM"
                params["map"] = mutableMapOf<String, Any>().apply {
                    this["articleTitle_var"] = program.title
                    // The article id is only sent when it is present and non-empty.
                    program.articles_id?.let { id -> if (id.isNotEmpty()) this["articleId_var"] = id }
                    columnInfo?.subject?.let { column ->
                        this["articleChannelName_var"] = column.name
                        this["articleChannelId_var"] = column.id
                    }
                }
            }.callSync()
        }
        // Opens the channel dialog with properties copied from the clicked program as assigned
        // below; the share picture falls back to the column's picture when the program has none.
        val onItemMoreClick = { program: ColumnProgram ->
            AudioChannelDialogFragment().apply {
                albumId = program.id
                channelId = program.title
                pageType = program.article_type
                sourceId = program.source_id
                tags = program.productCodeList
                relatedTags = program.fee_content_id
                productId = program.isFree
                title = program.need_login.toString()
                contentType = program.category_id
                shareUrl =
                    if (program.picture.isNotEmpty()) program.picture else columnInfo?.subject?.picurl ?: ""

                author = program.url
                appId = program.source
                itemCount = 1
            }.show(childFragmentManager, "AudioChannelDialogFragment")
        }
        // Program rows and ad rows share one adapter; programBinder is kept so player-state
        // updates can restyle program rows later.
        val programBinder = ProgramBinder(viewModel, this, onItemClick, onItemMoreClick)
        columnProgramAdapter.registerDelegate(programBinder)
            .registerDelegate(AdProgramBinder(viewModel, this))
        mBinding.recyclerView.addItemDecoration(object : ItemDecoration() {
            override fun getDecorationInfo(
                direction: Direction,
                position: Int
            ): ItemDecorationInfo? {
                // Only the bottom edge of each item gets a divider; returning null for other
                // directions draws nothing there.
                return if (direction == Direction.Bottom) {
                    ItemDecorationInfo().apply {
                        // The divider color is chosen from the current theme, so themeLiveData
                        // must already hold a value here or the !! throws.
                        val color = viewModel.themeLiveData.value!!.select(
                            "#1A000820",
                            "#14F1F3FA"
                        )
                        drawable = ColorDrawable(color)
                        // Rounding up keeps the 0.5 dp line at least one pixel tall, e.g. 0.75 px
                        // at density 1.5 becomes 1 px.
                        height = DimensionUtils.dpToPx(0.5f).toBigDecimal()
                            .setScale(0, RoundingMode.UP).toInt()
                        width = DimensionUtils.dpToPx(15f).toInt()
                    }
                } else {
                    null
                }
            }

            override fun onDecorate(
                direction: Direction,
                info: ItemDecorationInfo,
                position: Int
            ) {
            }
        })
        mBinding.recyclerView.adapter = columnProgramAdapter
        // Fills the list from the snapshot before the observer below is attached, so the first
        // page does not pass through columnData.
        loadColumnData()
        // For each fetched page: stop the footer spinner, store the next page URL, append the
        // programs, then place that page's ads relative to it.
        viewModel.columnData.observe(viewLifecycleOwner) { result ->
            mBinding.refreshLayout.finishLoadMore()
            if (result.isSuccess && result.data != null) {
                val data = result.data!!
                nextPageUrl = data.nextPageUrl
                programs = data.list
                data.list?.also {
                    if (it.isNotEmpty()) {
                        addProgramsToAdapter(it)
                        loadAd(it.size, data.android_ad_513)
                    }
                }
            }
        }
        // If the initial column already has no next page, the footer shows the no-more-data state
        // at once.
        if (nextPageUrl.isEmpty()) {
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.setRefreshHeader(NewsListRefreshHeader(requireContext()))
        mBinding.footer.setAccentColor(
            Color.parseColor(
                if (viewModel.themeLiveData.value == ThemeColors.Day)
                    "#FF999999" else "#FF747474"
            )
        )
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadColumnData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // When offline, no request is made; the footer is stopped and a toast is shown
                // instead.
                if (!NetworkMonitor.isConnected) {
                    refreshLayout.finishLoadMore()
                    ToastUtils.show(getString(CommonStringRes.network_unavailable))
                } else if (nextPageUrl.isNotEmpty()) {
                    viewModel.getColumnData(nextPageUrl)
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })
        // Asks the Audio component for its play-state LiveData; a failed call or null data leaves
        // this screen without player updates.
        lifecycleScope.launch {
            val result = ComponentBus.with("Audio", "getPlayStateCallback").call()
            if (result.isSuccess) {
                val stateCallback =
                    result.data as LiveData<Pair<Int, Bundle?>>?
                stateCallback?.let { liveData ->
                    UtilsEventObserver.observe(liveData, viewLifecycleOwner) { value ->
                        val state = value.first
                        val bundle = value.second
                        when (state) {
                            // States 0 and 2 carry a bundle with the details; a null bundle is
                            // ignored.
                            0, 2 -> bundle?.also {
                                val playState = bundle.getInt("playState")
                                val currentListId = bundle.getString("currentListId")
                                val currentMediaId = bundle.getString("currentMediaId")
                                this@ColumnProgramFragment.playState = playState
                                // The header follows the player only when this column's list is
                                // playing or the current media is in the last fetched page;
                                // otherwise both the field and the header are reset to 0.
                                when {
                                    currentListId == subjectId -> {
                                        handlePlayState(playState)
                                    }

                                    programs?.map { it.id }?.contains(currentMediaId) == true -> {
                                        handlePlayState(playState)
                                    }

                                    else -> {
                                        this@ColumnProgramFragment.playState = 0
                                        handlePlayState(0)
                                    }
                                }
                                // Rows are restyled with the player's own state even when the
                                // header was reset above.
                                currentMediaId?.also { mediaId ->
                                    programBinder.updatePlayState(mediaId, playState, columnProgramAdapter)
                                }
                            }

                            // State 4 clears the header and every row's play state.
                            4 -> {
                                playState = 0
                                handlePlayState(0)
                                programBinder.resetPlayState(columnProgramAdapter)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handlePlayState(state: Int) {
        // Runs on the main dispatcher because it touches views.
        lifecycleScope.launch(Dispatchers.Main) {
            playState = state
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // intrinsic minimum size first.
            val drawable = resources.getDrawable(
                if (state == 1) DrawableIds.ic_play_all_playing else DrawableIds.ic_play_all_paused
            ).apply { setBounds(0, 0, minimumWidth, minimumHeight) }
            mBinding.titleView.setCompoundDrawables(drawable, null, null, null)
            mBinding.titleView.text = getString(
                if (state == 1) StringRes.play_all_playing else StringRes.play_all_paused
            )
        }
    }

    /**
     * Records a statistics event, then toggles playback when any state is known, or starts the
     * list from the first program.
     */
    fun onPlayAll() {
        KeyStore.setString("audio_open_type", "3")
        ComponentBus.with("Statistics", "event").apply {
            params["eventId"] = "columnPlayAllFM"
            params["map"] = mutableMapOf<String, Any>().apply {
                columnInfo?.subject?.let { column ->
                    this["articleChannelName_var"] = column.name
                    this["articleChannelId_var"] = column.id
                }
            }
        }.callSync()
        if (playState > 0) {
            lifecycleScope.launch {
                ComponentBus.with("Audio", "playOrPause")
                    .call()
            }
        } else {
            startPlayFrom(0)
        }
    }


    private fun startPlayFrom(index: Int) {
        lifecycleScope.launch {
            ComponentBus.with("Audio", "playAudioList").apply {
                // Ad rows before the tapped position are subtracted, e.g. rows [P, P, Ad, P] with
                // position 3 give 3 - 1 = 2, the same program's index in the ad-free list sent
                // below.
                params["index"] = index - columnProgramAdapter.getData().subList(0, index).filter { it.adView != null }.size
                params["listId"] = subjectId
                params["audioJson"] = AudioTrackingJson.toColumnProgramListJson(
                    ArrayList(columnProgramAdapter.getData().filter { it.adView == null })
                )
                params["context"] = requireContext()
                params["fragmentManager"] = childFragmentManager
            }.call()
        }
    }

    /**
     * Marks as playing (state 1) only the program whose id matches the player's current media
     * while the player's list equals subjectId; all other programs get 0.
     */
    private fun addProgramsToAdapter(programs: List<ColumnProgram>) {
        ComponentBus.with("Audio", "getCurrentIds")
            .callSync().also { result ->
                if (result.isSuccess) {
                    (result.data as Pair<String, String>?)?.also { playPair ->
                        programs.forEach { program ->
                            program.state = if (playPair.first == program.id && playPair.second == subjectId) {
                                1
                            } else 0
                        }
                    }
                }
            }
        // Restores saved listening progress as a percentage, e.g. progress 30 of duration 120
        // gives 25, and any value of at least 1 counts as listened.
        programs.forEach { program ->
            // 加载历史播放数据
            DefaultHandler.getString("audio_${program.id}", "").let { jStr ->
                if (jStr.isNotEmpty()) {
                    JsonUtils.fromJson<AudioListenInfo>(jStr)?.also { info ->
                        program.percent = ((info.progress * 100) / info.duration).toInt()
                        program.isListen = program.percent >= 1
                    }
                }
            }
        }
        // Appends after the state fields are set so the binders see them on first bind.
        columnProgramAdapter.addData(programs)
        // A theme change redraws every row.
        viewModel.themeLiveData.observe(viewLifecycleOwner) {
            columnProgramAdapter.notifyDataSetChanged()
        }
    }

    private fun loadColumnData() {
        // Ends any pull-to-refresh first, even when there is no column data.
        mBinding.refreshLayout.finishRefresh()
        val data = columnInfo
        if (data != null) {
            subjectId = data.subject?.id ?: "8925272"
            nextPageUrl = data.nextPageUrl ?: ""
            data.list?.also { list ->
                if (list.isNotEmpty()) {
                    // A refresh clears the list and refills it from the stored column snapshot
                    // instead of fetching again, and it also resets nextPageUrl to the snapshot's
                    // value.
                    columnProgramAdapter.clearData()
                    addProgramsToAdapter(list)
                    loadAd(list.size, data.android_ad_513)
                }
            }
            // Shows the update-count banner for this column.
            showUpData(data.subject?.total, data.subject?.id)
        }
    }

    private fun loadAd(size: Int, ads: List<AdInfo>?) {
        if (ads.isNullOrEmpty()) {
            return
        }
        // The index where the newly appended page starts, taken before any ad loads, e.g. 13 rows
        // after appending 10 gives 3.
        val offset = columnProgramAdapter.getData().size - size
        lifecycleScope.launch {
            ads.forEach {
                loadingAd(it)?.observe(viewLifecycleOwner) { ad ->
                    when (ad.first) {
                        "Success" -> {
                            val view = ad.third
                            // ad_position must parse to a number or the !! throws; pages of 4 or
                            // fewer programs place the ad at their end instead.
                            var position = it.ad_position?.toInt()!!
                            if (size <= 4) {
                                position = size
                            }
                            // Ads positioned past the end of the page are dropped, e.g. size 10
                            // and position 3 insert at offset + 3.
                            if (position <= size) {
                                columnProgramAdapter.addData(
                                    offset + position,
                                    ColumnProgram().apply { adView = view })
                                columnProgramAdapter.notifyDataSetChanged()
                            }
                        }

                        "Click" -> {
                            if (ad.second is String) {
                                val res = ad.second as String
                            }
                        }

                        "Completion" -> {
                        }

                        "LoadFail" -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * @param adInfo 广告位
     * @return
     * Triple<String, Any?, View?>? 参数1为事件：Success广告加载成功，Click广告点击
     *                              参数2为事件回调参数，参数3为广告视图
     */
    suspend fun loadingAd(adInfo: AdInfo?): LiveData<Triple<String, Any?, View?>>? {
        // A null adInfo returns null, so loadAd skips that ad.
        return if (adInfo != null) {
            val request = ComponentBus.with("Ad", "loadAdForId")
            // The activity is only attached when the tracker still holds one.
            ActivityTracker.getCurrentActivity().get()?.let {
                request.params["activity"] = it
            }
            val screenWidth = ScreenUtils.getScreenWidth()
            request.params["width"] = screenWidth
            // The ad height follows its proportion of the screen width, e.g. 1080 × 0.5625 =
            // 607.5, truncated to 607.
            request.params["height"] = (screenWidth * adInfo.proportion.toDouble()).toInt()
            request.params["id"] = adInfo.ad_id
            request.call().data as LiveData<Triple<String, Any?, View?>>?
        } else null
    }

    /**
     * Compares the column's total with the count stored under its id; a missing id or total shows
     * nothing.
     */
    private fun showUpData(total: Int?, id: String?) {
        if (id.isNullOrEmpty()) {
            return
        }
        if (total == null) {
            return
        }
        val lastTotal = KeyStore.getInt(id, 0)
        // E.g. stored 20 and total 25 show an update count of 5 and store 25; otherwise the
        // load-complete text is shown and the stored count is left unchanged.
        val contentUp = if (total - lastTotal > 0) {

            KeyStore.putInt(id, total)
            AppUtils.getAppContext().getString(StringRes.column_update_count, total - lastTotal)
        } else {
            AppUtils.getAppContext().getString(StringRes.column_load_complete)
        }
        mBinding.countView.text = contentUp
        // The banner expands over 300 ms, stays for 2 s, then collapses; calls after the first one
        // start 200 ms later.
        lifecycleScope.launch {
            if (isLoading) {
                delay(200)
            }
            isLoading = true
            activity?.apply {
                ViewHeightAnimator.toggleHeight(this, mBinding.countView, true, 300)
            }
            delay(2000)
            activity?.apply {
                ViewHeightAnimator.toggleHeight(this, mBinding.countView, false, 300)
            }
        }
    }
}
