/*
 * Shows one page type of interaction messages in a paged list and lets the user select and delete
 * them. onViewCreated wires the binding, adapter and observers, resets paging to page 1 and
 * requests the first page. Each page arrives through messageListResult and is appended both to the
 * local messages list and to the adapter. The two must stay in step, because selection and
 * deletion read messages while the screen shows the adapter. Edit mode and the any-selected flag
 * live in the view model's editMode and loadingState, and deletions update the list at once
 * without waiting for deleteResult.
 */
package com.zenmenix.android.component_message.interact

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_message.message.service.MessageInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseDialog
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import message.binding.InteractMessageFragmentBinding
import app.message.interact.InteractMessageAdapter
import app.message.interact.InteractMessageViewModel
import messageres.R
import app.json.ConnectionState
import app.json.NetworkMonitor
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.json.JSONObject
import theme.ThemeColors
import app.util.ToastUtils

/**
 * All parameters have defaults, so a no-argument constructor exists; pageType is kept in the
 * arguments, which the fragment that the system rebuilds through it gets back.
 */
class InteractMessageFragment(pageType: Int = 0) :
    BaseFragmentExtendStatus() {
    init {
        arguments = bundleOf("pageType" to pageType)
    }

    /**
     * requireArguments cannot fail here, since init always sets the bundle; 0 and any other value
     * differ at least in the reply title flag posted in onViewCreated.
     */
    val pageType: Int get() = requireArguments().getInt("pageType")

    private val viewModel by viewModels<InteractMessageViewModel>()

    /**
     * Holds the same rows as the adapter; toggleSelection and deleteSelected work on it, so every
     * add, remove or clear must be done on both.
     */
    private val messages = mutableListOf<MessageInfo>()
    /**
     * Stays 0 unless the Usercenter call in onViewCreated returns a Long under avatarSignature.
     */
    var avatarSignature = 0L
        private set
    private lateinit var interactMessageAdapter: InteractMessageAdapter
    private lateinit var mBinding: InteractMessageFragmentBinding

    /**
     * Inflates without attaching, because the fragment manager attaches the returned root. The
     * lifecycle owner lets LiveData used in the layout push updates to the views.
     */
    private fun init(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.interact_message_fragment,
            container,
            false
        )
        mBinding.fragment = this
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        return mBinding.root
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return init(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        // For example, pageType 0 posts false and pageType 2 posts true.
        viewModel.replyTitleFlag.postValue(pageType != 0)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter starts empty and is filled only by handleMessageResult; taps do nothing
        // unless edit mode is on.
        interactMessageAdapter = InteractMessageAdapter(
            R.layout.interact_message_item,
            mutableListOf(),
            viewModel = viewModel,
            fragment = this,
            onItemClick = { info, position ->
                // 如果是编辑模式，则选择/取消选择
                if (viewModel.editMode.value == true) {
                    toggleSelection(info, position)
                }
            }
        )
        mBinding.recyclerView.adapter = interactMessageAdapter
        // Pull-to-refresh is off, so new pages come only from load-more at the bottom.
        mBinding.refreshLayout.setEnableRefresh(false)
        // Stays until the first result reaches handleMessageResult, which removes it.
        showLoadingLayout()
        // The view model outlives a view made again (a rotation), whose list starts empty: paging
        // starts over from the first page, and the last page that the view model still holds and
        // hands the new observer is skipped.
        val replayed = viewModel.messageListResult.value
        // pageIndex lives in the view model, so without this reset a rebuilt view would continue
        // from the old page.
        viewModel.pageIndex = 1
        // 使用viewModel 加载数据
        viewModel.getMessageList(pageType)
        // 观察viewModel 中的消息列表
        viewModel.messageListResult.observe(viewLifecycleOwner) { result ->
            if (result === replayed) return@observe
            handleMessageResult(result)
        }
        // Load-more starts only when the user pulls up at the end, never automatically.
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
        mBinding.refreshLayout.setEnableLoadMore(true)
        // The Day theme gets the first footer colour; any other theme gets the second.
        mBinding.footerView.setAccentColor(Color.parseColor(if (viewModel.theme.value == ThemeColors.Day) "#FF999999" else "#FF747474"))
        mBinding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
        viewModel.deleteResult.observe(viewLifecycleOwner) { result ->
            handleDeleteResult(result)
        }
        // 获取头像签名
        val call = ComponentBus.with("Usercenter", "userInfo")
            .callSync()
        // An avatarSignature value of any type other than Long is ignored.
        if (call.isSuccessAndDataNotNull()) {
            (call.data as Map<*, *>)["avatarSignature"].let {
                if (it is Long) {
                    avatarSignature = it
                }
            }
        }
    }


    /**
     * 处理删除结果。
     */
    private fun handleDeleteResult(result: String) {
        // "fail" is compared as plain text; any other result is parsed as JSON. A code of 0 means
        // success, while any other code or a missing one (default -1) shows the no-network toast.
        if (result == "fail") {
            ToastUtils.show(getString(libres.R.string.lib_toast_no_network))
        } else {
            val jsonObject = JSONObject(result)
            if (jsonObject.optInt("code", -1) == 0) {
                ToastUtils.show("删除成功")
            } else {
                ToastUtils.show(getString(libres.R.string.lib_toast_no_network))
            }
        }
    }

    /**
     * 加载更多消息。
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageIndex is left unchanged when offline, so the next pull requests the same page again.
        if (!NetworkMonitor.isConnected) {
            refreshLayout.finishLoadMore()
            ToastUtils.show(getString(libres.R.string.lib_status_no_network))
            return
        }
        // The index is advanced before the request; the page arrives through the messageListResult
        // observer.
        viewModel.pageIndex++
        viewModel.getMessageList(pageType)
    }

    /**
     * 处理消息列表结果。
     */
    private fun handleMessageResult(result: ApiResult<List<MessageInfo>>) {
        // Ends the load-more spinner on every outcome, success or not.
        mBinding.refreshLayout.finishLoadMore()
        removeLoadingLayout()
        if (result.isSuccess()) {
            val data = result.data
            if (!data.isNullOrEmpty()) {
                messages.addAll(data)
                interactMessageAdapter.addData(data)
                interactMessageAdapter.notifyDataSetChanged()
                // A page shorter than the 50 asked for is the last one; a full page may have more after it.
                if (data.size < 50) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // An empty page stops further loading. The empty layout appears only when it is
                // the first page; a later empty page keeps the rows already shown.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                if (viewModel.pageIndex == 1) {
                    viewModel.canLoadMore.postValue(false)
                    showEmptyLayout()
                }
            }
        } else {
            // The retry action re-requests the current pageIndex rather than starting over.
            if (NetworkMonitor.value == ConnectionState.Disconnected) {
                showNoNetworkLayout()
            } else {
                showErrorLayout {
                    removeErrorLayout()
                    showLoadingLayout()
                    viewModel.getMessageList(pageType)
                }
            }
        }
    }

    /**
     * Back presses take the same path as the back button in the layout.
     */
    override fun onBackPressed() {
        onClickBack()
    }

    /**
     * Reads mBinding, so it can only be called after onCreateView has run.
     */
    override fun getContentGroup(): ViewGroup {
        return mBinding.contentLayout
    }

    /**
     * 切换消息的选择状态
     */
    private fun toggleSelection(info: MessageInfo, position: Int) {
        // loadingState serves as an any-selected flag. Selecting sets it true, and deselecting
        // sets it false only when nothing is left selected. For example, with three selected,
        // deselecting one leaves it true.
        if (info.isSelect) {
            info.isSelect = false
            // The count of unselected rows equals the full size only when no row is selected.
            if (messages.filter { !it.isSelect }.size == messages.size) {
                viewModel.loadingState.postValue(false)
            }
        } else {
            info.isSelect = true
            viewModel.loadingState.postValue(true)
        }
        interactMessageAdapter.notifyItemChanged(position)
    }

    /**
     * 全部删除消息
     */
    fun onClickAllDelete() {
        // The dialog is requested through ComponentBus with both buttons passed as lambdas. The
        // start lambda returns Unit explicitly to match the callback's expected type.
        lifecycleScope.launch {
            val gradeFragmentComponent = ComponentBus.with("Dialog", "showSelectDialog")
            gradeFragmentComponent.params.put("fragmentManager", childFragmentManager)
            gradeFragmentComponent.params.put("title", getString(R.string.component_message_sure_delete))
            gradeFragmentComponent.params.put("startButton", getString(R.string.component_message_title_cancle))
            gradeFragmentComponent.params.put("endButton", getString(R.string.component_message_all_delete_clear))
            gradeFragmentComponent.params.put("startCallback") { dialog: BaseDialog ->
                dialog.dismiss()
                Unit
            }
            gradeFragmentComponent.params.put("styleEnd", 2)
            // Delete-all sends type "2" with an empty id list, unlike the per-item type "1". The
            // list is cleared locally right away, whatever deleteResult later reports.
            gradeFragmentComponent.params.put("endCallback") { dialog: BaseDialog ->
                viewModel.delete("2", mutableListOf())
                viewModel.editMode.postValue(false)
                viewModel.canLoadMore.postValue(false)
                messages.clear()
                interactMessageAdapter.clearData()
                showEmptyLayout()
                dialog.dismiss()
            }
            gradeFragmentComponent.call()
        }
    }

    /**
     * 返回：关闭当前页面
     */
    fun onClickBack() {
        // Finishes the host activity and then applies the navigation pop animations to its pending
        // transition.
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.apply {
                finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(this)
            }
        }
    }

    /**
     * 切换编辑模式
     */
    fun toggleSelectAll() {
        // postValue applies later on the main thread, so the next line still reads the old value.
        // The clearing below therefore runs when edit mode was on and is being switched off. The
        // !! throws if editMode has never held a value.
        viewModel.editMode.postValue(!viewModel.editMode.value!!)
        if (viewModel.editMode.value == true) {
            // map is used only for its side effect of clearing every selection.
            messages.map {
                it.isSelect = false
            }
            interactMessageAdapter.notifyDataSetChanged()
            viewModel.loadingState.postValue(false)
        }

    }


    /**
     * 删除选中的消息
     */
    fun deleteSelected() {
        // The selection is captured first, so the loop below does not iterate messages while
        // removing from it.
        val selected = messages.filter { it.isSelect }
        val list = selected.map { it.id }
        // Per-item deletion sends type "1" with the selected ids.
        viewModel.delete("1", list.toMutableList())
        selected.forEach {
            messages.remove(it)
            interactMessageAdapter.removeData(it)
        }
        interactMessageAdapter.notifyDataSetChanged()
        viewModel.loadingState.postValue(false)
        // When the last row is removed, the screen leaves edit mode, stops load-more and shows the
        // empty layout.
        if (interactMessageAdapter.itemCount == 0) {
            viewModel.editMode.postValue(false)
            viewModel.canLoadMore.postValue(false)
            showEmptyLayout()

        }
    }
}
