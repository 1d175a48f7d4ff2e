/*
 * Shows the user's column playlists in a list and switches between the loading, empty, error and
 * content layouts inherited from BaseFragmentExtendStatus. onViewCreated starts the first fetch on
 * the fragment's own FmViewModel and observes columnPlayListResult. handlePlayListResult fills the
 * adapter and mirrors the list into PlaylistCache. An activity-scoped FmViewModel's isDeleting
 * flag triggers another fetch. Item clicks are routed by pageType, and the per-item menu deletes
 * an entry only after the server confirms the delete.
 */
package com.zenmenix.android.component_fm.playlist.pager

import app.fm.adapter.ColumnPlayListAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.AnimIds
import app.audio.tracking.PlaylistCache
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.playlist.PlayListContainerActivity
import com.zenmenix.android.component_fm.playlist.add.AddColumnToPlayListFragment
import com.zenmenix.android.component_fm.playlist.add.ChooseAudioContainerActivity
import com.zenmenix.android.component_fm.playlist.info.ColumnPlayList
import com.zenmenix.android.component_fm.playlist.info.ColumnPlayListInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import app.generated2.FmComponent
import app.generated2.FmViewModel
import app.generated2.LayoutIds
import app.generated2.StringRes
import app.binding2.ColumnPlayListBinding
import decoration.DividerItemDecoration as ItemDividerDecoration
import kotlinx.coroutines.launch
import theme.ThemeColors
import theme.ThemeState
import app.util.DimensionUtils
import app.util.ToastUtils

class ColumnPlayListFragment() : BaseFragmentExtendStatus() {

    /**
     * Scoped to the host activity, so its isDeleting changes can come from other screens that
     * share that activity, unlike viewModel below.
     */
    private val fragmentViewModel by activityViewModels<FmViewModel>()

    override fun getContentGroup(): ViewGroup = mBinding.container

    private lateinit var mBinding: ColumnPlayListBinding

    /**
     * Fragment-scoped instance that holds the list and delete results and is bound into the
     * layout.
     */
    private val viewModel: FmViewModel by viewModels()

    private lateinit var adapter: ColumnPlayListAdapter

    /**
     * A value of 2 keeps the app bar hidden and sends item clicks to ChooseAudioContainerActivity.
     * Any other value shows the bar once a result arrives and opens the column via FmComponent.
     * The default is 0.
     */
    var pageType = 0
        private set

    /**
     * Recreation by the system goes through the no-arg constructor, so this value survives only
     * through the bundle written in onSaveInstanceState.
     */
    constructor(type: Int) : this() {
        this.pageType = type
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("pageType", pageType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Restored before binding; if the key is absent, the current value is kept.
        if (savedInstanceState != null) pageType = savedInstanceState.getInt("pageType", pageType)
        mBinding = ColumnPlayListBinding.inflate(inflater, container, false)
        // The layout holds the fragment so its views can call public methods such as
        // openAddColumnPage and handleItemClick.
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.refreshLayout.setEnableRefresh(false)
        // Stays hidden until the first result; handlePlayListResult shows it unless pageType is 2.
        mBinding.appBar.visibility = View.GONE
        showLoadingLayout()
        // Calling this before observing is fine, because LiveData delivers its latest value when
        // the observer attaches.
        viewModel.getColumnPlayList()
        viewModel.columnPlayListResult.observe(viewLifecycleOwner) { apiResult: ApiResult<ColumnPlayListInfo> ->
            handlePlayListResult(apiResult)
        }

        adapter = ColumnPlayListAdapter(LayoutIds.column_play_list_item, null, viewModel, this)
        val theme = ThemeState.value
        // Night theme uses a faint light line, and every other theme uses a faint dark one.
        val lineColor = when (theme) {
            ThemeColors.Night -> "#14F1F3FA"
            else -> "#1A000820"
        }
        val dividerItemDecoration = ItemDividerDecoration(
            1,
            Color.parseColor(lineColor)
        )
        dividerItemDecoration.setHeight(DimensionUtils.dpToPx(84F).toInt())
        mBinding.recyclerView.addItemDecoration(dividerItemDecoration)
        mBinding.recyclerView.adapter = adapter

        // The shared view model asks for a reload of the list
        fragmentViewModel.isDeleting.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handlePlayListResult(apiResult: ApiResult<ColumnPlayListInfo>) {
        if (apiResult.isSuccess) {
            removeEmptyLayout()
            removeLoadingLayout()
            val data = apiResult.data!!
            // When both pages and pageSize are zero, the response counts as empty, so the empty
            // layout shows and the cache is cleared.
            if (data.pages == 0 && apiResult.data!!.pageSize == 0) {
                if (pageType != 2) mBinding.appBar.visibility = View.VISIBLE
                showEmptyLayout(3, resources.getString(StringRes.playlist_empty))
                PlaylistCache.clearPlaylist()
                return
            }

            val items: List<ColumnPlayList>? = apiResult.data!!.data
            if (items != null) {
                if (items.isEmpty()) {
                    if (pageType != 2) mBinding.appBar.visibility = View.VISIBLE
                    showEmptyLayout(3, resources.getString(StringRes.playlist_empty))
                    PlaylistCache.clearPlaylist()
                } else {
                    if (pageType != 2) mBinding.appBar.visibility = View.VISIBLE
                    // The contents are replaced rather than appended, so a refetch triggered by
                    // isDeleting does not duplicate rows.
                    adapter.clearData()
                    adapter.addData(items)
                    adapter.notifyDataSetChanged()
                    // The cast requires the parsed list to be an ArrayList; any other List
                    // implementation throws ClassCastException here.
                    PlaylistCache.savePlaylist(items as ArrayList<ColumnPlayList>)
                }
            }
        } else {
            if (pageType != 2) mBinding.appBar.visibility = View.VISIBLE
            // Retry from the error layout goes through reload().
            showErrorLayout { reload() }
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // Only true triggers a reload; false is ignored.
        if (isLoading) {
            showLoadingLayout()
            viewModel.getColumnPlayList()
        }
    }

    fun openAddColumnPage() {
        // Adds the fragment on top, without replacing this one, and records it on the back stack
        // so Back returns here with the reverse slide animation.
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                AnimIds.anim_right_in,
                AnimIds.anim_right_out,
                AnimIds.anim_left_in,
                AnimIds.anim_left_out
            )
            .addToBackStack(AddColumnToPlayListFragment::class.java.simpleName)
            .add(
                app.generated2.ViewIds.container,
                AddColumnToPlayListFragment()
            ).commit()
    }

    fun handleItemClick(playList: ColumnPlayList) {
        // Only entries with useType 2 open; any other value just shows a toast.
        if (playList.useType != 2) {
            val string = getString(StringRes.invalid_column_tips)
            ToastUtils.showToast(string)
        } else {
            if (pageType == 2) {
                ChooseAudioContainerActivity.startForColumn(
                    requireActivity(),
                    2,
                    playList.audioName.toString(),
                    playList.categoryId.toString()
                )
            } else {
                FmComponent.openAudioColumn(playList.categoryId.toString())
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clickItemMore(playList: ColumnPlayList) {
        lifecycleScope.launch {
            // The bottom dialog is created elsewhere by name through ComponentBus, with
            // delete_item as its single option.
            val request = ComponentBus.with("Dialog", "showBottomListDialog")
            request.params["itemList"] = listOf(Pair(getString(StringRes.delete_item), 3))
            request.params["canceledOnTouchOutside"] = true
            request.params["itemClickCallback"] = { dialog: BaseBottomDialog, item: String ->
                if (item == getString(StringRes.delete_item)) {
                    // LiveData replays its current value to a new observer, so the result of an
                    // earlier delete would arrive at once. The identity check below skips that
                    // stale value.
                    val previous = viewModel.deletePlayListResult.value
                    viewModel.deletePlayList(playList.id, playList.audioType)
                    viewModel.deletePlayListResult.observe(viewLifecycleOwner) {
                        if (it === previous) return@observe
                        // Detaching after the first fresh result makes each delete handled once.
                        // This removes every observer that viewLifecycleOwner has on this
                        // LiveData.
                        viewModel.deletePlayListResult.removeObservers(viewLifecycleOwner)
                        dialog.dismiss()
                        if (it.isSuccess) {
                            adapter.removeData(playList)
                            adapter.notifyDataSetChanged()
                            // The cache is rewritten with the remaining items. If none remain, it
                            // is cleared and the empty layout is shown.
                            PlaylistCache.savePlaylist(adapter.getData())
                            if (adapter.itemCount == 0) {
                                PlaylistCache.clearPlaylist()
                                mBinding.appBar.setExpanded(true)
                                showEmptyLayout(3, resources.getString(StringRes.playlist_empty))
                            }
                        } else {
                            ToastUtils.showError(StringRes.delete_failed)
                        }
                    }
                }
            }
            // Passing the child manager ties the dialog to this fragment's lifecycle.
            request.params["fragmentManager"] = childFragmentManager
            request.call()
        }
    }

    /**
     * The new result reaches handlePlayListResult through the observer registered in
     * onViewCreated.
     */
    fun reload() {
        removeErrorLayout()
        showLoadingLayout()
        viewModel.getColumnPlayList()
    }
}
