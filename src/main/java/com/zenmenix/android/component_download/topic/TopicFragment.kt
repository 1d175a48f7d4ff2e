/*
 * Shows downloaded topics in a list where each topic can be deleted by swiping, or picked in an
 * edit mode and deleted as a group, and where the list can be sorted by download time or by
 * creation time. The state lives in TopicViewModel as LiveData that the layout binds to: topicList
 * holds the topics, and count, totalSize and hasSelection track the current picks. onViewCreated
 * builds the adapter before it observes topicList, and onResume reloads the topics. Each new list
 * is sorted by sortMode and filtered to topics whose fileNum is not 0 before the adapter shows it.
 */
package com.zenmenix.android.component_download.topic

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.AnimIds
import app.databinding3.TopicFragmentBinding
import app.download2.DimenResIds
import app.download2.DownloadStrings
import app.download2.DrawableResIds
import app.download2.LayoutIds
import app.util.AppUtils
import com.zenmenix.android.component_download.database.info.TopicDownloadInfo
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import swipe.SwipeMenuItem
import theme.ThemeColors
import app.device.ToastUtils
import topic2.TopicDownloadAdapter
import topic2.TopicViewModel

class TopicFragment : BaseFragmentExtendStatus() {

    private val viewModel: TopicViewModel by viewModels()

    /**
     * This reads mBinding, so it throws until onCreateView has inflated the binding.
     */
    override fun getContentGroup(): ViewGroup = mBinding.topContainer

    private lateinit var mBinding: TopicFragmentBinding

    /**
     * Set by toggleSelectAll and toggleItemSelection, and cleared when edit mode is left;
     * toggleSelectAll branches on it to decide whether to pick or drop every topic.
     */
    private var allSelected = false
    private lateinit var topicAdapter: TopicDownloadAdapter

    /**
     * 0 sorts by downloadTime newest first, 1 by createTime newest first, and 2 by createTime
     * oldest first; the topicList observer reapplies it to each reloaded list.
     */
    private var sortMode = 0

    @SuppressLint("ResourceType")
    fun initSwipeMenu() {
        // Each row gets one right-hand Delete item whose background depends on the theme, so
        // viewModel.theme must already hold a value when rows are created.
        mBinding.topicList.setSwipeMenuCreator { _, rightMenu, _ ->
            run {
                val rightItems = SwipeMenuItem(context)
                    .setBackground(DimenResIds.dimenValue)
                    .setBackgroundColor(
                        Color.parseColor(
                            if (viewModel.theme.value!! == ThemeColors.Day) {
                                "#FFFFFFFF"
                            } else {
                                "#FFF6F6F6"
                            }
                        )
                    )
                    .setText(getString(DownloadStrings.swipeDelete))
                    .setTextSize(16)
                    .setWidth(resources.getDimensionPixelSize(DrawableResIds.drawableValue))
                    .setTextColor(Color.WHITE)
                rightMenu.addMenuItem(rightItems)
            }
        }


        //点击事件
        mBinding.topicList.setOnItemMenuClickListener { menu, position ->
            menu.closeMenu()
            // The item is read before either list is changed, so the deleted topic is the one at
            // this position; that topic is then removed from topicList, and this position from
            // the adapter.
            viewModel.deleteTopics(listOf(topicAdapter.getItem2(position)))
            // Removal matches by equality, so this assumes the topic at this position is still in
            // topicList.
            viewModel.topicList.value!!.remove(topicAdapter.getItem2(position))
            topicAdapter.removeData(position)
            topicAdapter.notifyDataSetChanged()
            ToastUtils.show(
                String.format(
                    getString(DownloadStrings.deleteArticleHint),
                    "1"
                )
            )
            //如果数据为空则回到之前模式
            if (topicAdapter.itemCount == 0) {
                // Once the last row is gone, the same reset as for an empty reload is applied and
                // the empty layout is shown.
                viewModel.selectAll.postValue(false)
                viewModel.editMode.postValue(true)
                showEmptyLayout(2)
            }
        }
    }

    fun toggleSelectAll() {
        // chooseState：1为选中，0为未选中
        if (allSelected) {
            // Every picked topic is unpicked, and count and totalSize go back to 0.
            allSelected = false
            viewModel.hasSelection.postValue(false)
            //切换取消全选
            //已选中数量为0
            viewModel.topicList.value?.filter { it.chooseState == 1 }
                ?.forEach {
                    it.chooseState = 0
                }
            viewModel.count.postValue(0)
            viewModel.totalSize.postValue(0)
        } else {
            allSelected = true
            //切换为全选
            viewModel.hasSelection.postValue(true)
            //选中总数
            val list = viewModel.topicList.value?.map {
                it.chooseState = 1
                it.size
            }
            // The count is the size of the whole topicList, including topics with fileNum 0.
            viewModel.count.postValue(viewModel.topicList.value?.size)
            viewModel.totalSize.postValue(list?.sum())
        }
        topicAdapter.notifyDataSetChanged()
    }

    fun deleteSelected() {
        // With nothing picked, only a hint is shown and nothing is deleted.
        if (viewModel.count.value == 0) {
            ToastUtils.show(getString(DownloadStrings.noSelectionHint))
        } else {
            // If every topic is picked, the page switches to the empty layout before the deletion
            // runs.
            if (viewModel.count.value == viewModel.topicList.value?.size) {
                viewModel.selectAll.postValue(false)
                viewModel.editMode.postValue(true)
                showEmptyLayout(2)
            }
            //删除选中的
            val chooseTopics =
                viewModel.topicList.value!!.filter { it.chooseState == 1 }
            viewModel.deleteTopics(chooseTopics)
            // Each topic is dropped from both the view model list and the adapter, so the two stay
            // in step.
            for (chooseTopic in chooseTopics) {
                viewModel.topicList.value?.remove(chooseTopic)
                topicAdapter.removeData(chooseTopic)
            }
            topicAdapter.notifyDataSetChanged()

            // count.value still holds the number of deleted topics here, because it is reset only
            // after the toast.
            ToastUtils.show(
                String.format(
                    getString(DownloadStrings.deleteArticleHint),
                    viewModel.count.value!!.toString()
                )
            )
            viewModel.hasSelection.postValue(false)
            viewModel.count.postValue(0)
            viewModel.totalSize.postValue(0)
        }
    }

    fun toggleEditMode() {
        val isEditMode = viewModel.editMode.value == true
        // Leaving edit mode drops all picks and turns swipe delete back on; entering it turns
        // swipe delete off so a swipe can't delete while topics are being picked.
        if (isEditMode) {
            allSelected = false
            viewModel.hasSelection.postValue(false)
            //切换取消全选
            //已选中数量为0
            viewModel.topicList.value?.filter { it.chooseState == 1 }
                ?.forEach {
                    it.chooseState = 0
                }
            viewModel.count.postValue(0)
            viewModel.totalSize.postValue(0)
            topicAdapter.notifyDataSetChanged()
            mBinding.topicList.setSwipeItemMenuEnabled(true)
        } else {
            mBinding.topicList.setSwipeItemMenuEnabled(false)
        }
        // Both editMode and flagData must already hold values, or the !! throws.
        viewModel.editMode.postValue(!viewModel.editMode.value!!)
        viewModel.flagData.postValue(!viewModel.flagData.value!!)
        // postValue only takes effect later on the main thread, so editMode.value here still holds
        // the state from before the toggle; leaving edit mode (true) therefore picks
        // editModeOffTitle.
        viewModel.title.postValue(
            AppUtils.getAppContext().getString(
                if (viewModel.editMode.value == true) {
                    DownloadStrings.editModeOffTitle
                } else {
                    DownloadStrings.editModeOnTitle
                }
            )
        )
    }

    fun hideEditBar() {
        viewModel.checkedAll.postValue(false)
    }

    /**
     * Back pops this fragment's back stack through goBack.
     */
    override fun onBackPressed() {
        goBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,

        ): View {
        // The view is not attached here; the fragment manager adds it to the container.
        mBinding = DataBindingUtil.inflate(inflater, LayoutIds.topicFragment, container, false)
        // The layout gets both the fragment and the view model, so its views can call this
        // fragment's public methods and read the LiveData.
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        // Without a lifecycle owner, the bound LiveData values would not refresh the views.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The topics are reloaded each time the fragment resumes, for example after returning from
        // TopicIndexFragment, and the observer then sorts and filters them again.
        viewModel.queryAllTopics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        initSwipeMenu()
        mBinding.topicList.layoutManager = LinearLayoutManager(context)
        // A tap picks or unpicks the topic in edit mode; otherwise it opens TopicIndexFragment for
        // that topic in this fragment's container and adds it to the back stack, so goBack returns
        // here.
        topicAdapter = TopicDownloadAdapter(LayoutIds.topicItem, mutableListOf(), viewModel, this) { topic, position ->
            if (viewModel.editMode.value == true) {
                toggleItemSelection(topic, position)
            } else {
                //进入专题下载列表
                parentFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        AnimIds.enter,
                        AnimIds.exit,
                        AnimIds.popEnter,
                        AnimIds.popExit
                    )
                    .addToBackStack(TopicIndexFragment::class.java.simpleName)
                    .replace((mBinding.root.parent as View).id, TopicIndexFragment(topic, true))
                    .commit()
            }
        }
        mBinding.topicList.adapter = topicAdapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.topicList.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                //根据排序方式
                if (it.size > 1) {
                    // The list is sorted in place by the current sort mode; lists with one item
                    // are left as they are.
                    when (sortMode) {
                        1 -> it.sortByDescending { item -> item.createTime }
                        2 -> it.sortBy { item -> item.createTime }
                        else -> it.sortByDescending { item ->
                            item.downloadTime
                        }
                    }
                }


                // Topics with fileNum 0 stay in topicList but are not shown.
                val filter = it.filter { topic ->
                    topic.fileNum != 0
                }

                //没有数据显示无记录
                if (filter.isEmpty()) {
                    viewModel.selectAll.postValue(false)
                    viewModel.editMode.postValue(true)
                    showEmptyLayout(2)
                }

                // The adapter contents are fully replaced on each update, not merged.
                topicAdapter.clearData()
                topicAdapter.addData(filter)
                topicAdapter.notifyDataSetChanged()
            } else {
                //没有数据显示无记录
                viewModel.editMode.postValue(true)
                viewModel.selectAll.postValue(false)
                showEmptyLayout(2)
            }
        }
    }

    fun toggleEditBar() {
        // checkedAll must already hold a value, or the !! throws.
        val flag = viewModel.checkedAll.value!!
        viewModel.checkedAll.postValue(!flag)
    }

    //根据下载时间
    fun sortByDownloadTime() {
        //根据下载时间排序
        sortMode = 0
        // Exactly one of sortChecked, partChecked and sortAsc is set to true by each sort option,
        // which marks that option as the current choice.
        viewModel.checkedAll.postValue(false)
        viewModel.selectionState.postValue(false)
        viewModel.sortLabel.postValue(
            AppUtils.getAppContext().getString(DownloadStrings.sortDownloadTimeLabel)
        )
        viewModel.sortChecked.postValue(true)
        viewModel.sortAsc.postValue(false)
        viewModel.partChecked.postValue(false)

        // The sort is done in place on the view model list, so the order stays there for later
        // changes.
        viewModel.topicList.value?.apply {
            if (this.size > 1) {
                sortByDescending { item ->
                    item.downloadTime
                }
            }
        }
        topicAdapter.clearData()
        // Topics with fileNum 0 are dropped before the list is handed to the adapter.
        topicAdapter.addData(viewModel.topicList.value!!.filter { it.fileNum != 0 })
        topicAdapter.notifyDataSetChanged()

    }

    //时间先后
    fun sortByCreateTimeAsc() {
        // Oldest first by createTime; the observer uses sortMode 2 to keep this order after a
        // reload.
        sortMode = 2
        viewModel.checkedAll.postValue(false)
        viewModel.selectionState.postValue(true)
        viewModel.sortLabel.postValue(
            AppUtils.getAppContext().getString(DownloadStrings.sortCreateTimeAscLabel)
        )
        viewModel.sortChecked.postValue(false)
        viewModel.sortAsc.postValue(false)
        viewModel.partChecked.postValue(true)

        viewModel.topicList.value?.apply {
            if (this.size > 1) {
                sortBy { item ->
                    item.createTime
                }
            }
        }
        topicAdapter.clearData()
        topicAdapter.addData(viewModel.topicList.value!!.filter { it.fileNum != 0 })
        topicAdapter.notifyDataSetChanged()
    }

    //时间后先
    fun sortByCreateTimeDesc() {
        // Newest first by createTime; sortMode 1 keeps this order after a reload.
        sortMode = 1
        viewModel.checkedAll.postValue(false)
        viewModel.selectionState.postValue(true)
        viewModel.sortLabel.postValue(
            AppUtils.getAppContext().getString(DownloadStrings.sortCreateTimeDescLabel)
        )
        viewModel.sortChecked.postValue(false)
        viewModel.sortAsc.postValue(true)
        viewModel.partChecked.postValue(false)

        viewModel.topicList.value?.apply {
            if (this.size > 1) {
                sortByDescending { item ->
                    item.createTime
                }
            }
        }
        topicAdapter.clearData()
        topicAdapter.addData(viewModel.topicList.value!!.filter { it.fileNum != 0 })
        topicAdapter.notifyDataSetChanged()


    }

    private fun toggleItemSelection(topicDownloadInfo: TopicDownloadInfo, position: Int) {
        // Unpicking clears hasSelection and allSelected and lowers the totals, so a count of 3 and
        // a total of 50 with a topic of size 20 become 2 and 30.
        if (topicDownloadInfo.chooseState == 1) {
            viewModel.hasSelection.postValue(false)
            topicDownloadInfo.chooseState = 0
            viewModel.count.postValue(viewModel.count.value?.minus(1))
            viewModel.totalSize.postValue(
                viewModel.totalSize.value?.minus(
                    topicDownloadInfo.size
                )
            )
            allSelected = false
        } else {
            // The topic is marked before the filter runs, so it counts itself: with 3 visible
            // topics and 2 already picked, this tap makes both counts 3, and the page switches to
            // all-selected.
            topicDownloadInfo.chooseState = 1
            val filter = viewModel.topicList.value?.filter {
                it.fileNum != 0 && it.chooseState == 1
            }
            if (filter?.size == viewModel.topicList.value?.filter { it.fileNum != 0 }?.size) {
                allSelected = true
                viewModel.hasSelection.postValue(true)
            }
            viewModel.count.postValue(viewModel.count.value?.plus(1))
            viewModel.totalSize.postValue(
                viewModel.totalSize.value?.plus(
                    topicDownloadInfo.size
                )
            )
        }
        // Only the tapped row is redrawn.
        topicAdapter.notifyItemChanged(position)
    }

    fun goBack() {
        // This pops the fragment manager that holds this fragment, which undoes the latest
        // back-stack entry.
        parentFragmentManager.popBackStack()
    }

}
