/*
 * Shows one playlist's audio entries in a list and lets the user track play state, select and
 * delete entries, drag to reorder, and add audio. A non-null id starts a load through FmViewModel.
 * The observed result is merged with stored listen progress, written into both the items snapshot
 * and the adapter, and then a play-state LiveData from the component bus is subscribed once per
 * view. The view model's isLoading value serves as the edit or sort mode flag that toggleEditing
 * and toggleSortMode flip. The items list holds the last committed order, which the sort and
 * delete results refresh.
 */
package com.zenmenix.android.component_fm.playlist.pager.detail

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.ItemTouchHelper
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.info.AudioListenInfo
import com.zenmenix.android.component_fm.playlist.PlayListContainerActivity
import com.zenmenix.android.component_fm.playlist.add.AudioRecommendChooseFragment
import com.zenmenix.android.component_fm.playlist.info.Detail
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.zenmenix.android.lib_core.utils.UtilsEventObserver
import playlist.adapter.DetailPlayListAdapter
import app.AnimIds
import app.App
import app.generated2.FmViewModel
import component.R
import app.binding2.PlayListDetailBinding
import app.binding2.SingleImageBinding
import decoration.DividerItemDecoration as ColorDividerDecoration
import app.device.ToastUtils
import app.json.JsonUtils
import app.json.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import swipe.SwipeTouchCallback
import theme.ThemeColors
import theme.ThemeState
import app.audio.tracking.FloatWindowState
import app.util.DefaultHandler
import app.util.KeyStore
import app.util.ScreenUtils
import app.util.Utils
import app.util.dpToPx

@SuppressLint("NotifyDataSetChanged")
class DetailPlayListFragment(
    private val title: String?,
    private val id: String?
) :
    BaseFragmentExtendStatus() {

    private lateinit var mBinding: PlayListDetailBinding
    private lateinit var adapter: DetailPlayListAdapter
    /**
     * Held so sort mode and the result handlers can switch dragging on and off; it is also passed
     * to the adapter as its listener.
     */
    private var swipeCallback: SwipeTouchCallback? = null
    private var sortWindow: PopupWindow? = null
    /**
     * Guards against adding a second play-state observer when the list result arrives again for
     * the same view; onViewCreated resets it for each new view.
     */
    private var playStateObserved = false

    private val viewModel: FmViewModel by viewModels()
    /**
     * Snapshot of the order last loaded or saved; toggleSortMode compares the adapter against it
     * to decide whether a sort request is needed.
     */
    private val items = ArrayList<Detail>()
    /**
     * Becomes "channel_" plus id when an id is present, otherwise stays empty, and is passed to
     * the adapter as built.
     */
    private var listId = ""

    constructor() : this(null, null)

    companion object {
        // Shared by every instance through the companion: the last started load sets it, and any
        // instance's onDestroy clears it to empty.
        private var sourceId = ""

        fun currentSourceId(): String {
            return sourceId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = PlayListDetailBinding.inflate(inflater, container, false)
        mBinding.fragment = this
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared id so currentSourceId stops reporting this list once the fragment is
        // gone.
        sourceId = ""
    }

    override fun onDestroyView() {
        // The tip popup can outlive its anchor, so it is dismissed before the view is torn down.
        sortWindow?.dismiss()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // 每次可见时，如果隐藏属性为真，则刷新列表并重置为不隐藏
        if (FloatWindowState.isBarHidden()) {
            refreshList()
            FloatWindowState.setHidden(true)
            FloatWindowState.setBarHidden(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playStateObserved = false
        // 设置标题
        mBinding.emptyText.text = title
        // 设置刷新行为
        mBinding.refreshLayout.run {
            // Pull-to-refresh stays off, and load more starts enabled. The not-full behaviour is
            // recalculated from the item count once data arrives.
            setEnableRefresh(false)
            setEnableLoadMoreWhenContentNotFull(false)
            setEnableLoadMore(true)
        }
        // 加载数据
        if (id != null) {
            listId = "channel_$id"
            sourceId = id
            showLoadingLayout()
            viewModel.getDetailPlayList(id)
            // LiveData holds delivery until the view lifecycle is started, so the adapter assigned
            // further down already exists when this callback runs.
            viewModel.detailPlayListResult.observe(viewLifecycleOwner) {
                removeLoadingLayout()
                dismissLoadingDialog()
                if (it.isSuccess()) {
                    removeLoadingLayout()
                    dismissLoadingDialog()
                    // A null result, a zero size or an empty inner list all hide the header and
                    // show the empty layout instead of the list.
                    if (it.data == null ||
                        it.data!!.size == 0 ||
                        it.data!!.data?.isEmpty() == true
                    ) {
                        mBinding.headerLayout.visibility = View.GONE
                        showEmptyLayout(3, getString(R.string.component_fm_playlist_empty))
                    } else {
                        val data = it.data!!.data ?: return@observe
                        mBinding.headerLayout.visibility = View.VISIBLE
                        lifecycleScope.launch {
                            val filtered = ArrayList<Detail>()
                            // 根据偏好计算每个专辑的监听进度
                            ComponentBus.with<Pair<Int, Int>>("Audio", "getCurrentIds").call()
                                .takeIf { r -> r.isSuccess() && r.data != null }
                                ?.run {
                                    // In the merge branch only entries whose cmsArticles is
                                    // non-null reach filtered, because the add sits inside that
                                    // null-safe run.
                                    data.forEach { res ->
                                        res.cmsArticles?.run {
                                            // Saved listen state is JSON under "audio_" plus the
                                            // id in scope. An empty string means nothing was
                                            // stored and the entry keeps its fields.
                                            val listenJson = DefaultHandler.getString("audio_$id", "")
                                            if (listenJson.isNotEmpty()) {
                                                val type = object : TypeToken<AudioListenInfo>() {}.type
                                                val info = if (type != null)
                                                    JsonUtils.gson.adapter<AudioListenInfo>(type).fromJson(listenJson)
                                                else null
                                                info?.let { listenInfo ->
                                                    percent =
                                                        ((listenInfo.progress * 100) / listenInfo.duration).toInt()
                                                    isListen = percent > 0
                                                }
                                            }
                                            filtered.add(res)
                                        }
                                    }
                                } ?: filtered.addAll(data)
                            // The snapshot and the adapter get the same filtered list, so
                            // isListChanged starts out reporting no change.
                            items.clear()
                            items.addAll(filtered)
                            adapter.clearData()
                            adapter.addData(filtered)
                            adapter.notifyDataSetChanged()
                            lifecycleScope.launch {
                                val callback =
                                    ComponentBus.with<LiveData<Pair<Int, Bundle?>>>("Audio", "getPlayStateCallback")
                                        .call()
                                // The observer is attached only after the first successful load.
                                // The flag stops later reloads from stacking more observers on the
                                // same view.
                                if (callback.isSuccess() && !playStateObserved) {
                                    callback.data?.let { stateData ->
                                        playStateObserved = true
                                        UtilsEventObserver.observe(stateData, viewLifecycleOwner) { event ->
                                            handlePlayStateEvent(event)
                                        }
                                    }
                                }
                            }
                            mBinding.refreshLayout.finishRefresh(0, false, false)
                            mBinding.shareIcon.visibility = View.VISIBLE
                            // fitsScreen's answer for the current count becomes the not-full
                            // load-more setting.
                            mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(fitsScreen(adapter.itemCount))
                            mBinding.refreshLayout.finishLoadMore(0, true, true)
                        }
                    }
                } else {
                    showErrorLayout { refreshList() }
                }
            }
        }
        // 设置适配器
        adapter = DetailPlayListAdapter(R.layout.component_fm_item_detail_audio, null, listId, viewModel, this)
        val color =
            ThemeState.value.run {
                "#14F1F3FA".takeIf { this == ThemeColors.Night } ?: "#1A000820"
            }
        mBinding.playList.addItemDecoration(ColorDividerDecoration(1, Color.parseColor(color)))
        mBinding.playList.setHasFixedSize(true)
        mBinding.playList.adapter = adapter
        swipeCallback = SwipeTouchCallback(adapter)
        // The same callback handles swipe and drag gestures. dragEnabled on it is what sort mode
        // toggles.
        ItemTouchHelper(swipeCallback!!).attachToRecyclerView(mBinding.playList)
        adapter.setListener(swipeCallback)
        viewModel.deleteAudioResult.observe(viewLifecycleOwner) {
            onDeleteAudioResult(it)
        }
        viewModel.sortResult.observe(viewLifecycleOwner) {
            onSortResult(it)
        }
    }

    private fun handlePlayStateEvent(event: Pair<Int, Bundle?>) {
        // 状态 0 和 2 携带当前播放的媒体信息，状态 4 时刷新收听进度
        when (event.first) {
            0, 2 -> {
                event.second?.run {
                    val id = getString("currentMediaId")
                    val state = getInt("playState")
                    id?.run { adapter.updatePlayState(id, state) }
                }
            }
            4 -> adapter.refreshListenProgress()
        }
    }

    override fun onBackPressed() {
        clickBack()
    }

    fun toggleEditing() {
        // Flips the mode flag by reading its current value, so isLoading must already hold a
        // value. The selection is cleared on both entry and exit.
        viewModel.isLoading.postValue(!viewModel.isLoading.value!!)
        adapter.clearSelection()
    }

    fun toggleAll() {
        adapter.toggleAll()
    }

    fun deleteSelected() {
        // With nothing selected, no request is sent and only a hint toast appears. Otherwise the
        // loading dialog stays up until onDeleteAudioResult dismisses it.
        if (!adapter.getSelectedIds().isNullOrEmpty()) {
            showLoadingDialog()
            viewModel.deleteAudio(adapter.getSelectedIds())
        } else {
            ToastUtils.showToastRes(R.string.component_fm_select_audio)
        }
    }

    fun toggleSortMode() {
        // An empty list cannot be sorted, so the button does nothing.
        if (adapter.items.isNullOrEmpty())
            return
        // 第一次点击排序时引导用户拖拽
        if (viewModel.isLoading.value == false) {
            viewModel.isLoading.postValue(true)
            swipeCallback?.dragEnabled = true
            // 只有第一次操作调整列表顺序时需要出现引导
            showSortWindow()
            mBinding.shareIcon.visibility = View.GONE
        } else {
            // 排序结束后遵从顺序调整结果
            if (adapter.isListChanged(items)) {
                showLoadingDialog()
                viewModel.sortPlayList(adapter.getAllIds())
            } else {
                viewModel.isLoading.postValue(false)
                swipeCallback?.dragEnabled = false
                adapter.clearSelection()
            }
            mBinding.shareIcon.visibility = View.VISIBLE
        }
    }

    fun showAudioChooser() {
        // The tag check stops repeated taps from stacking several chooser fragments. The host
        // activity must be a PlayListContainerActivity, because its container id is the target.
        if (requireActivity().supportFragmentManager.findFragmentByTag("audioChoose") == null) {
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    AnimIds.enter,
                    AnimIds.exit,
                    AnimIds.popEnter,
                    AnimIds.popExit
                )
                .addToBackStack(AudioRecommendChooseFragment()::class.java.simpleName)
                .add(
                    (requireActivity() as PlayListContainerActivity).mBinding.container.id,
                    AudioRecommendChooseFragment(),
                    "audioChoose"
                )
                .commit()
        }
    }

    fun clickBack() {
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.run {
                // finish comes before the pop animations are applied, so those animations become
                // the pending transition for this exit.
                finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(this)
            }
        }
    }

    private fun refreshList() {
        if (id != null) {
            // Removes error and empty layouts before loading so the observer's result decides
            // which state shows next.
            removeErrorLayout()
            removeEmptyLayout()
            showLoadingLayout()
            viewModel.getDetailPlayList(id)
        }
    }

    private fun onSortResult(apiResult: ApiResult<*>) {
        dismissLoadingDialog()
        if (apiResult.isSuccess()) {
            // Only on success does sort mode end and the snapshot take the adapter's new order. On
            // failure drag mode and the unsaved order stay, so the user can try again.
            viewModel.isLoading.postValue(false)
            swipeCallback?.dragEnabled = false
            items.clear()
            items.addAll(adapter.items)
            ToastUtils.showToast(
                R.drawable.ic_toast_success,
                getString(R.string.component_fm_sort_success),
                0,
                Gravity.CENTER
            )
            adapter.clearSelection()
        } else {
            ToastUtils.showToast(
                R.drawable.ic_toast_fail,
                getString(R.string.component_fm_operation_failed),
                0,
                Gravity.CENTER
            )
        }
    }

    private fun onDeleteAudioResult(apiResult: ApiResult<*>) {
        dismissLoadingDialog()
        if (apiResult.isSuccess()) {
            viewModel.isLoading.postValue(false)
            swipeCallback?.dragEnabled = false
            // The deleted count comes from the selection before removeSelected and clearSelection
            // run below; after them the size would not reflect the deletion.
            ToastUtils.showToast(
                R.drawable.ic_toast_success,
                Utils.appContext.resources
                    .getString(R.string.component_fm_delete_sum, adapter.getSelectedIds().size.toString()),
                0,
                Gravity.CENTER
            )
            adapter.removeSelected()
            items.clear()
            items.addAll(adapter.items)
            adapter.clearSelection()
            // Marks the float window hidden, which onResume checks only alongside the bar flag.
            FloatWindowState.setHidden(true)
            // Deleting the last entry switches to the empty state and hides the share icon and
            // header.
            if (adapter.itemCount == 0) {
                mBinding.shareIcon.visibility = View.GONE
                mBinding.headerLayout.visibility = View.GONE
                showEmptyLayout(3, getString(R.string.component_fm_playlist_empty))
            }
        } else {
            ToastUtils.showToast(
                R.drawable.ic_toast_fail,
                getString(R.string.component_fm_operation_failed),
                0,
                Gravity.CENTER
            )
        }
    }

    private fun fitsScreen(itemCount: Int): Boolean {
        // Counts how many 75dp rows fit below 163dp of other content. For example, a 2000px screen
        // at 3px per dp gives (2000 - 489) / 225 = 6 in integer division, so six or more items
        // return true.
        return itemCount >= (ScreenUtils.getScreenHeight() - dpToPx(163f).toInt()) / dpToPx(75f).toInt()
    }

    override fun getContentGroup(): ViewGroup = mBinding.container

    private fun showSortWindow() {
        // The tip shows only while the stored flag is still true; it is set to false after the
        // first display, so later sorts show nothing.
        if (!KeyStore.getBoolean("sortTips", true))
            return
        // Runs in the view lifecycle scope, so the delays are cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(200)
            val binding = DataBindingUtil.inflate<SingleImageBinding>(LayoutInflater.from(requireActivity()),
                    R.layout.component_fm_sort_tips, null, false)
            sortWindow = PopupWindow(binding.root,
                dpToPx(170f).toInt(), dpToPx(40f).toInt())
            sortWindow!!.apply {
                setBackgroundDrawable(BitmapDrawable())
                isOutsideTouchable = false
                isFocusable = false
                showAsDropDown(mBinding.subscribeButton, 0, 0, Gravity.END)
            }
            KeyStore.putBoolean("sortTips", false)
            if (sortWindow!!.isShowing) {
                // An open tip closes by itself after five seconds; one that failed to show is left
                // alone.
                delay(5_000L)
                sortWindow!!.dismiss()
            }
        }
    }

}
