/*
 * Lists audio items from a paged channel feed and lets the user add the selected ones to the
 * playlist identified by DetailPlayListFragment.currentSourceId(). onViewCreated requests the
 * first page and observes audioChannelResult, which appends each page to the adapter and stores
 * nextPageUrl; the load-more listener sends that URL back through the same view model call.
 * clickAddToPlayList sends the adapter's ids and source ids, then observes addListResult to close
 * the activity and show a toast. The layout binding holds this fragment and the view model.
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import utils.InputValidationUtils
import app.audio.tracking.FloatWindowState
import app.binding2.ChooseChannelAudioAddToPlayListBinding
import app.device.ToastUtils
import app.generated2.FmViewModel
import app.json.NetworkMonitor
import app.playlist.ChannelAudioAdapter
import app.util.DimensionUtils
import app.util.ScreenUtils
import decoration.DividerItemDecoration
import com.zenmenix.android.component_fm.R
import com.zenmenix.android.component_fm.playlist.pager.detail.DetailPlayListFragment
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.ThemeColors
import theme.ThemeState

/**
 * Both constructor values are optional; when firstPageUrl is null, no feed is requested.
 */
class ChooseChannelAudioAddToPlayListFragment(
    title: String? = null,
    firstPageUrl: String? = null
) : BaseFragmentExtendStatus() {

    init {
        // Kept in the arguments, which the fragment manager hands back to the page it rebuilds.
        arguments = bundleOf("title" to title, "firstPageUrl" to firstPageUrl)
    }

    /**
     * Read from the arguments on every access, so each is null when the key is missing or the
     * arguments are gone.
     */
    private val title: String? get() = arguments?.getString("title")
    private val firstPageUrl: String? get() = arguments?.getString("firstPageUrl")

    lateinit var mBinding: ChooseChannelAudioAddToPlayListBinding

    lateinit var adapter: ChannelAudioAdapter

    /**
     * Empty until a page loads, then holds that page's next_page_url, which the next load-more
     * request uses.
     */
    var nextPageUrl = ""

    val viewModel by viewModels<FmViewModel>()

    override fun onBackPressed() {
        clickBack()
    }

    fun clickBack() {
        // The pop animation is applied right after finish() so the closing transition uses it.
        lifecycleScope.launch (Dispatchers.Main){
            activity?.apply {
                finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(this)
            }
        }
    }

    fun clickAddToPlayList() {
        // Not cancelable, so the user cannot leave the dialog before addListResult arrives and
        // dismisses it.
        showLoadingDialog(cancelable = false)
        viewModel.run {
            this.addAudioListToPlayList(
                adapter.getIds(),
                adapter.getSourceIds(),
                DetailPlayListFragment.currentSourceId()
            )
            this.addListResult.observe(viewLifecycleOwner) {
                dismissLoadingDialog()
                // The floating window and its bar are hidden before the activity closes, whatever
                // the result.
                FloatWindowState.setHidden(true)
                FloatWindowState.setBarHidden(true)
                lifecycleScope.launch(Dispatchers.Main) {
                    activity?.apply {
                        finish()
                    }
                }
                // A success code shows the success toast. A failure while online shows the server
                // message only if it is non-empty. A failure while offline shows the network-fault
                // text.
                if (utils.InputValidationUtils.isSuccessCode(it.code)) {
                    ToastUtils.showIconToast(R.drawable.ic_tips_right, getString(R.string.add_to_my_list_success), Toast.LENGTH_SHORT, Gravity.CENTER)
                } else if(NetworkMonitor.isConnected) {
                    val message = it.msg
                    if (!message.isNullOrEmpty()) {
                        ToastUtils.showIconToast(R.drawable.ic_tips_wrong, it.msg, Toast.LENGTH_SHORT, Gravity.CENTER)
                    }
                } else {
                    ToastUtils.showIconToast(R.drawable.ic_tips_wrong, getString(R.string.network_fault), Toast.LENGTH_SHORT, Gravity.CENTER)
                }
            }
        }
    }

    fun clearAdapter() {
        // Only delegates to the adapter's toggleAll.
        adapter.toggleAll()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //设置布局
        mBinding = ChooseChannelAudioAddToPlayListBinding.inflate(inflater, container, false)

        // Gives the layout the view model and this fragment, so its bindings can call clickBack,
        // clickAddToPlayList and clearAdapter.
        mBinding.viewModel = viewModel

        mBinding.fragment = this

        // Needed so LiveData used in binding expressions updates the views.
        mBinding.lifecycleOwner = this

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.emptyText.text = title
        //上拉刷新功能相关设置
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        mBinding.refreshLayout.setEnableLoadMore(true)
        // With no URL, the screen only shows the title in emptyText.
        if (firstPageUrl != null) {
            showLoadingLayout()
            viewModel.getAudioChannel(firstPageUrl!!)
            // One observer serves the first page and every later page, so results are appended and
            // never replace the list.
            viewModel.audioChannelResult.observe(viewLifecycleOwner) {
                if (it.isSuccess) {
                    removeLoadingLayout()
                    if (it.data != null) {
                        nextPageUrl = it.data?.next_page_url.toString()
                        val list = it.data?.list
                        if (list != null) {
                            adapter.addData(list)
                            adapter.notifyDataSetChanged()
                        }

                        //判断下一页是否为空，为空则上拉更新功能关闭
                        if (nextPageUrl.isEmpty()) {
                            // Example: on a 2000 px screen at density 3, (2000 − 489) / 225 = 6 in
                            // integer division, so load-more stays enabled for a short list only
                            // when it holds 6 or more items. finishLoadMore(0, true, true) then
                            // marks the end of the data.
                            mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(fillsScreen(adapter.itemCount))
                            mBinding.refreshLayout.finishLoadMore(0, true, true)
                        } else {
                            //执行上拉刷新完成逻辑
                            mBinding.refreshLayout.finishLoadMore()
                        }
                    }
                }
            }
        }

        //设置上拉加载回调
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Offline, the load-more spinner is stopped at once, so it does not wait on a request
            // that was never sent.
            if (!NetworkMonitor.isConnected) {
                //执行上拉刷新完成逻辑
                it.finishLoadMore()
                ToastUtils.showToast(getString(app.R.string.no_network))
            } else {
                viewModel.getAudioChannel(nextPageUrl)
            }
        }

        adapter = ChannelAudioAdapter(
            R.layout.component_fm_item_choose_audio_add_playlist,
            null,
            viewModel,
            this@ChooseChannelAudioAddToPlayListFragment

        )

        // The divider colour is translucent, with a different value in night and day themes.
        val color = if (ThemeState.value == ThemeColors.Night) {
            "#14F1F3FA"
        } else {
            "#1A000820"
        }

        mBinding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                1,
                Color.parseColor(color)
            )
        )

        mBinding.recyclerView.adapter = adapter

    }

    /*
     *是否屏幕最大列表长度
     */
    fun fillsScreen(size: Int) = size >= (resources.displayMetrics.heightPixels -
            DimensionUtils.dpToPx(163f).toInt()) / DimensionUtils.dpToPx(75f).toInt()

    /**
     * Gives the base class the binding's container, so mBinding must be inflated before this is
     * called.
     */
    override fun getContentGroup(): ViewGroup {
        return mBinding.container
    }

}
