/*
 * Shows a paged, selectable list of a column's audio items and sends the chosen ones either to a
 * playlist on the server or back to the caller as a fragment result. onViewCreated requests the
 * first page through FmViewModel and observes columnResult, so handleColumnResult receives every
 * page, appends it to the adapter and stores the next page URL. Pulling up to load more sends that
 * stored URL back to the view model. submitSelection branches on type: 1 observes addListResult
 * and lets handleAddResult finish the activity and show a toast, while 2 posts JSON and closes.
 */
package com.zenmenix.android.component_fm.playlist.add

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import app.StringRes
import app.audio.tracking.FloatWindowState
import app.binding2.ChooseColumnAudioAddToPlayListBinding
import app.device.ToastUtils
import app.json.NetworkMonitor
import app.playlist.ColumnAudioSelectAdapter
import app.util.DimensionUtils
import app.util.ScreenUtils
import app.generated2.DrawableIds
import app.generated2.FmViewModel
import app.generated2.LayoutIds
import app.generated2.StringRes as ZStringRes
import com.zenmenix.android.component_fm.column.service.ColumnInfo
import com.zenmenix.android.component_fm.playlist.pager.detail.DetailPlayListFragment
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import decoration.DividerItemDecoration as ItemDividerDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout
import theme.ThemeColors
import theme.ThemeState
import utils.InputValidationUtils

class ChooseColumnAudioAddToPlayListFragment(type: Int = 0, title: String = "", firstPageUrl: String? = null) :
    BaseFragmentExtendStatus() {

    init {
        // Kept in the arguments, which the fragment manager hands back to the page it rebuilds.
        arguments = bundleOf("type" to type, "title" to title, "firstPageUrl" to firstPageUrl)
    }

    /**
     * Read back from the arguments on each access, so the values survive the fragment being
     * rebuilt; type is 0 if missing, and submitSelection acts only on 1 or 2.
     */
    val type: Int get() = arguments?.getInt("type") ?: 0
    val title: String get() = arguments?.getString("title") ?: ""
    val firstPageUrl: String? get() = arguments?.getString("firstPageUrl")

    lateinit var binding: ChooseColumnAudioAddToPlayListBinding
    val viewModel: FmViewModel by viewModels()
    /**
     * Empty until the first page arrives, then replaced by each successful result;
     * handleColumnResult treats an empty value as the last page.
     */
    private var nextPageUrl = ""
    lateinit var adapter: ColumnAudioSelectAdapter

    // Whether the loaded items already fill the visible list area
    fun isListFilled(size: Int):Boolean{
        // Integer division counts whole rows: with a 2000 px screen at density 3, (2000 - 489) /
        // 225 gives 6, so 6 or more items fill the list.
        val visibleCount = (ScreenUtils.screenHeight() - DimensionUtils.dpToPx(163f).toInt()) / DimensionUtils.dpToPx(75f)
            .toInt()
        return size >= visibleCount
    }

    override fun onBackPressed() {
        // Back finishes the whole host activity instead of popping this fragment.
        closeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout gets the view model and this fragment for its data-binding expressions, and
        // the lifecycle owner lets bound LiveData update the views.
        binding = ChooseColumnAudioAddToPlayListBinding.inflate(inflater, container, false)
        binding.handler = viewModel
        binding.fragment = this
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun getContentGroup(): ViewGroup {
        return binding.container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyText.text = title
        val refreshLayout = binding.refreshLayout
        // Only load-more is used, and it stays off while the content is shorter than the list
        // area.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout.setEnableLoadMore(true)
        // Loading starts and the observer is registered only when a first page URL was given.
        firstPageUrl?.let {
            nextPageUrl = it
            showLoadingLayout()
            viewModel.getColumnData(nextPageUrl)
            // Registered once per view, so pages requested later by handleRefresh arrive through
            // this same observer.
            viewModel.columnResult.observe(viewLifecycleOwner, Observer {
                handleColumnResult(it)
            })
        }

        refreshLayout.setOnLoadMoreListener {
            handleRefresh(it)
        }
        adapter = ColumnAudioSelectAdapter(LayoutIds.itemColumnAudio, null, viewModel, this)
        binding.recyclerView.addItemDecoration(
            ItemDividerDecoration(
                1,
                if (ThemeState.current.value == ThemeColors.Night) Color.parseColor("#14F1F3FA") else Color.parseColor(
                    "#1A000820"
                )
            )
        )
        binding.recyclerView.adapter = adapter

    }

    // Loads the next page when the list is pulled up
    private fun handleRefresh(refreshLayout: RefreshLayout) {
        // Offline, the load-more indicator is stopped right away so it does not spin, and no
        // request is sent.
        if (!NetworkMonitor.isConnected){
            refreshLayout.finishLoadMore()
            ToastUtils.show(getString(StringRes.noNetwork))
            return
        }
        viewModel.getColumnData(nextPageUrl)
    }


    private fun handleColumnResult(result: ApiResult<ColumnInfo>) {
        // Only a successful result that carries data changes the view; any other result leaves it
        // as it is.
        if (result.isSuccessAndDataNotNull()) {
            removeLoadingLayout()
            result.data?.let {
                nextPageUrl = it?.nextPageUrl.toString()
                it.list?.let {
                    adapter.addData(it)
                    // Redraws the whole list after the page is appended.
                    adapter.notifyDataSetChanged()
                }
                // The arguments (0, true, true) mean no delay, success and no more data, which
                // ends paging; load-more on short content is allowed only once the items fill the
                // screen.
                if (nextPageUrl.isEmpty()) {
                    binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(isListFilled(adapter.itemCount))
                    binding.refreshLayout?.finishLoadMore(0, true, true)
                } else {
                    binding.refreshLayout?.finishLoadMore()
                }

            }
        }
    }


    fun closeFragment() {
        // applyPopAnimationsToPendingTransition runs after finish so the activity's pop transition
        // is applied to that finish.
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.let {
                it.finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(it)
            }
        }
    }

    fun submitSelection() {
        if (type == 1) {
            showLoadingDialog()
            // The selected ids, their source ids and the current playlist's source id go to the
            // server; the answer comes back through addListResult.
            viewModel.addAudioListToPlayList(
                adapter.getSelectedIds(),
                adapter.getSelectedSourceIds(),
                DetailPlayListFragment.currentSourceId()
            )
            viewModel.addListResult.observe(viewLifecycleOwner, Observer { data ->
                handleAddResult(data)
            })
        } else if (type == 2) {
            // The caller must listen with these exact request and data keys to receive the
            // selected audio JSON.
            setFragmentResult(
                "add_to_player_request_key",
                bundleOf("add_to_player_data_key" to adapter.buildAudioJson())
            )
            closeFragment()
        }

    }

    private fun handleAddResult(result: ApiResult<*>) {
        dismissLoadingDialog()
        // The floating window and bar are hidden and the activity is finished whether the add
        // succeeded or failed; the toasts below report which.
        FloatWindowState.setHidden(true)
        FloatWindowState.setBarHidden(true)
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.finish()
        }
        if(InputValidationUtils.isSuccess(result.code)) {
            ToastUtils.showWithIcon(
                DrawableIds.toastSuccess,
                getString(ZStringRes.addSuccess),
                Toast.LENGTH_SHORT,
                Gravity.CENTER
            )
        } else {
            // On failure while online, the server's message is shown only if it is not empty;
            // offline, a generic failure string is shown.
            if (NetworkMonitor.isConnected) {
                if (result.msg.isNullOrEmpty().not()) {
                    ToastUtils.showWithIcon(DrawableIds.toastFailure, result.msg, Toast.LENGTH_SHORT, Gravity.CENTER)
                }
            } else {
                ToastUtils.showWithIcon(DrawableIds.toastFailure, getString(ZStringRes.addFailed), Toast.LENGTH_SHORT, Gravity.CENTER)
            }
        }
    }

    fun refreshAdapter() {
        // Switches every item between selected and unselected in the adapter.
        adapter.toggleSelectAll()
    }

}
