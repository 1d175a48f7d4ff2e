/*
 * Shows the completed downloads, and lets the user open, delete, select, filter and sort them,
 * mirroring selection and toolbar state into the view model. The view model's completedList is the
 * source. The observer copies it into articles, the working copy that filtering, sorting and
 * selection act on, and resetAdapterData pushes articles into the adapter. Selection is stored in
 * each item's chooseState. The view model's count, totalSize and emptyVisible are kept in step
 * with it by toggleItemChoice, toggleSelectAll, toggleEditMode and deleteSelectedArticles. Most
 * updates use postValue, so reading the same LiveData straight afterwards still gives the old
 * value.
 */
package com.zenmenix.android.component_download.all

import app.download.all.AllDownloadViewModel
import app.download.all.DownloadListAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingBase
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import kotlinx.coroutines.launch
import download.manager.DownloadManager
import swipe.SwipeMenu
import swipe.SwipeMenuBridge
import swipe.SwipeMenuItem
import res.R
import theme.ThemeColors
import app.device.ToastUtils
import app.util.AppUtils

class AllDownloadFragment : BaseFragmentExtendStatus() {

    private lateinit var mBinding: DataBindingBase
    private lateinit var mAllDownloadAdapter: DownloadListAdapter
    /**
     * Becomes true once every item in articles is selected, either by toggleSelectAll or by the
     * last toggleItemChoice; toggleSelectAll reads it to decide whether to clear or fill the
     * selection.
     */
    private var isAllChecked = false
    /**
     * Order used by sortArticles: 0 is edit time newest first, 1 is create time newest first, and
     * any other value is create time oldest first; showNormalSort, showEditTimeSort and
     * showCreateTimeSort set 0, 1 and 2.
     */
    private var sortType = 0
    /**
     * List the adapter shows; filterByChooseState rebuilds it from completedList, so it can hold
     * fewer items than the view model's list.
     */
    private var articles: MutableList<DormeVioInfo> = ArrayList()

    private val viewModel by viewModels<AllDownloadViewModel>()

    companion object {
        // Used by the show*Sort methods; compareValues ranks null below any value, so in this
        // descending order items with a null editTime come last.
        private class SortByEditTimeDescComparator: Comparator<DormeVioInfo> {
            override fun compare(a: DormeVioInfo, b: DormeVioInfo): Int {
                return compareValues(b.editTime, a.editTime)
            }
        }

        private class SortByCreateTimeAscComparator: Comparator<DormeVioInfo> {
            override fun compare(a: DormeVioInfo, b: DormeVioInfo): Int {
                return compareValues(a.createTime, b.createTime)
            }
        }

        private class SortByCreateTimeDescComparator: Comparator<DormeVioInfo> {
            override fun compare(a: DormeVioInfo, b: DormeVioInfo): Int {
                return compareValues(b.createTime, a.createTime)
            }
        }
    }

    override fun onBackPressed() {
        navigateBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.component_download_all_download_fragment_layout, container, false)
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        mBinding.setLifecycleOwner(this)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()

        // 初始化侧滑菜单
        initSwipeMenu()

        // 初始化列表
        (mBinding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The click callback depends on edit mode: while editing it toggles the item's selection,
        // otherwise it opens the offline article in a coroutine that is cancelled with the
        // fragment's lifecycle.
        mAllDownloadAdapter = DownloadListAdapter(R.layout.component_download_fragment_all_item_layout, emptyList(), viewModel, this) { data, position ->
            if (viewModel.editMode.value == true) {
                toggleItemChoice(data, position)
            } else {
                lifecycleScope.launch {
                    DownloadManager.openOfflineArticle(data)
                }
            }
        }
        mBinding.recyclerView.adapter = mAllDownloadAdapter

        // 显示加载动画
        showLoadingLayout()

        // 加载已完成的下载数据
        viewModel.loadCompletedList()

        // 观察已完成下载列表
        viewModel.completedList.observe(viewLifecycleOwner) { downloads ->
            removeLoadingLayout()
            
            // Runs on every emission of completedList; a null or empty list disables select all
            // and shows empty layout 2 instead of touching the adapter.
            if (downloads != null && downloads.isNotEmpty()) {
                articles.clear()
                articles.addAll(downloads)
                if (articles.size > 1) {
                    // Sorts by editTime newest first no matter what sortType holds, so each new
                    // emission comes back in the default order.
                    articles.sortWith { a, b -> compareValues(b.editTime, a.editTime) }
                }
                mAllDownloadAdapter.clearData()
                mAllDownloadAdapter.addData(articles)
                mAllDownloadAdapter.notifyDataSetChanged()
            } else {
                viewModel.selectAllEnabled.postValue(false)
                showEmptyLayout(2)
            }
        }
    }

    @SuppressLint("ResourceType")
    fun initSwipeMenu() {
        // 创建侧滑菜单创建器
        mBinding.recyclerView.setSwipeMenuCreator { swipeLeftMenu, swipeRightMenu, viewType ->
            createSwipeMenu(swipeLeftMenu, swipeRightMenu, viewType)
        }

        // 设置菜单点击回调
        mBinding.recyclerView.setOnItemMenuClickListener { bridgeMenu, position ->
            handleSwipeMenuClick(bridgeMenu, position)
        }
    }

    private fun createSwipeMenu(swipeLeftMenu: SwipeMenu, swipeRightMenu: SwipeMenu, viewType: Int) {
        // 删除菜单
        val deleteMenu = SwipeMenuItem(context).setBackground(R.color.swipeMenuColor)

        // The !! requires the theme LiveData to hold a value before the first swipe menu is built.
        // The Day theme gets an opaque white background, and every other theme gets a light grey.
        val backgroundColor = if (viewModel.getTheme().value!! == ThemeColors.Day) "#FFFFFFFF" else "#FFF6F6F6"

        swipeRightMenu.addMenuItem(
                deleteMenu.setBackgroundColor(Color.parseColor(backgroundColor))
                        .setText(getString(R.string.delete))
                        .setTextSize(16)
                        .setWidth(resources.getDimensionPixelSize(R.dimen.swipeMenuSize))
                        .setTextColor(Color.WHITE)
        )
    }

    /**
     * Fetches the row's item before removing it, then deletes it through the view model and drops
     * it from completedList, articles and the adapter, so later filtering cannot bring it back.
     */
    private fun handleSwipeMenuClick(bridgeMenu: SwipeMenuBridge, position: Int) {
        // 关闭侧滑菜单
        bridgeMenu.closeMenu()

        // 删除数据
        val data = mAllDownloadAdapter.getItemAt(position)
        viewModel.deleteItems(listOf(data))

        // 刷新列表
        viewModel.completedList.value!!.remove(data)
        articles.remove(data)
        mAllDownloadAdapter.removeData(position)
        mAllDownloadAdapter.notifyDataSetChanged()

        // 删除提示
        ToastUtils.show(
                String.format(
                        getString(R.string.deleteArticleHint),
                        "1"
                )
        )
        // 空列表检测
        if (mAllDownloadAdapter.itemCount == 0) {
            // Once the last row is removed, select all is disabled and the same empty layout as
            // the observer's is shown.
            viewModel.selectAllEnabled.postValue(false)
            showEmptyLayout(2)
        }
    }

    /**
     * Hands the bottom bar binding view to the base class as its content group.
     */
    override fun getContentGroup(): ViewGroup = mBinding.bottomBar

    /**
     * item选择
     */
    fun toggleItemChoice(info: DormeVioInfo, position: Int) {
        // 更新数据对象状态
        if (info.chooseState == 1) {
            // Unselecting one item means not everything is selected, so emptyVisible and
            // isAllChecked are cleared. If count or totalSize is null, the ?. calls post null.
            viewModel.emptyVisible.postValue(false)
            info.chooseState = 0
            viewModel.count.postValue(viewModel.count.value?.minus(1))
            viewModel.totalSize.postValue(viewModel.totalSize.value?.minus(info.size))
            isAllChecked = false
        } else {
            info.chooseState = 1
            // The check runs after this item is marked, so with 3 articles and 2 already chosen,
            // choosing the third gives 3 == 3 and flags all as checked.
            if (articles.filter { it -> it.chooseState == 1 }.size == articles.size) {
                viewModel.emptyVisible.postValue(true)
                isAllChecked = true
            }
            viewModel.count.postValue(viewModel.count.value?.plus(1))
            viewModel.totalSize.postValue(viewModel.totalSize.value?.plus(info.size))
        }

        // 通知UI刷新
        mAllDownloadAdapter.notifyItemChanged(position)
    }

    /**
     * Lists of 0 or 1 items are left as they are.
     */
    fun sortArticles() {
        if(articles.size > 1){
            val comparator = when (sortType) {
                0 -> EditTimeDescSortComparator()
                1 -> CreateTimeDescSortComparator()
                else -> CreateTimeAscSortComparator()
            }
            articles.sortWith(comparator)
        }
    }

    /**
     * Twins of the companion comparators, picked by sortType in sortArticles.
     */
    private class CreateTimeAscSortComparator : Comparator<DormeVioInfo> {
        override fun compare(a: DormeVioInfo, b: DormeVioInfo): Int {
            return compareValues(a.createTime, b.createTime)
        }
    }

    private class EditTimeDescSortComparator : Comparator<DormeVioInfo> {
        override fun compare(a: DormeVioInfo, b: DormeVioInfo): Int {
            return compareValues(b.editTime, a.editTime)
        }
    }

    private class CreateTimeDescSortComparator : Comparator<DormeVioInfo> {
        override fun compare(a: DormeVioInfo, b: DormeVioInfo): Int {
            return compareValues(b.createTime, a.createTime)
        }
    }

    fun navigateBack() {
        parentFragmentManager.popBackStack()
    }

    // 全选/取消全选
    fun toggleSelectAll() {
        // isAllChecked decides the direction: true clears every chosen item, false selects them
        // all.
        if (isAllChecked) {
            isAllChecked = false
            viewModel.emptyVisible.postValue(false)

            val checkItems = articles.filter { it ->
                it.chooseState == 1
            }

            for (bean in checkItems) {
                bean.chooseState = 0
            }

            viewModel.count.postValue(0)
            viewModel.totalSize.postValue(0L)
        } else {
            isAllChecked = true
            viewModel.emptyVisible.postValue(true)

            // The map both marks each item as chosen and collects its size; sizes 100 and 250 post
            // a count of 2 and a totalSize of 350.
            val sizes = articles.map {
                it.chooseState = 1
                it.size
            }

            viewModel.count.postValue(articles.size)
            viewModel.totalSize.postValue(sizes.sum())
        }
        mAllDownloadAdapter.notifyDataSetChanged()
    }

    fun deleteSelectedArticles() {
        //未选择文章时提示
        if(viewModel.count.value == 0){
            // If count is 0 the method only shows a hint. A null count falls through to the delete
            // branch.
            ToastUtils.show(getString(R.string.selectArticleFirst))
        } else {
            //判断是否全删
            if(viewModel.count.value != null && viewModel.count.value!! == articles.size){
                // If every article is selected, the empty layout is shown before deleting.
                viewModel.selectAllEnabled.postValue(false)
                showEmptyLayout(2)
            }
            //选中的条目
            val selectItems = articles.filter { it ->
                it.chooseState == 1
            }

            // 删除选中条目
            viewModel.deleteItems(selectItems)

            //视图数据刷新
            for (bean in selectItems){
                // Items are removed from the adapter by identity rather than by position, so
                // earlier removals cannot shift later ones.
                articles.remove(bean)
                mAllDownloadAdapter.removeData(bean)
            }

            mAllDownloadAdapter.notifyDataSetChanged()

            // count still holds the selection size here, because the reset to 0 is posted below.
            ToastUtils.show(
                    String.format(
                            getString(R.string.deleteArticleHint),
                            viewModel.count.value!!.toString()
                    )
            )

            // Clears the selection totals after the toast has read count.
            viewModel.emptyVisible.postValue(false)
            viewModel.count.postValue(0)
            viewModel.totalSize.postValue(0L)
        }
    }

    fun filterByChooseState(){
        // With all three flags false nothing would match, so a hint is shown and the list is left
        // unchanged. A null flag skips this check, matches none of the branches below, and leads
        // to an empty list.
        if(viewModel.sortVisible.value == false && viewModel.screenVisible.value == false && viewModel.deleteVisible.value == false){
            ToastUtils.show(AppUtils.instance.getAppContext().getString(R.string.noArticleSelected))
            return
        }

        //筛选图标状态变更
        viewModel.partialChecked.postValue(false)
        // The filter icon stays checked unless all three categories are on, which is the
        // unfiltered case.
        viewModel.screenChecked.postValue(
            viewModel.sortVisible.value != true || viewModel.screenVisible.value != true || viewModel.deleteVisible.value != true
        )
        //清空数据列表
        articles.clear()

        //根据筛选情况
        val sortCheck = viewModel.sortVisible.value
        val screenCheck = viewModel.screenVisible.value
        val deleteCheck = viewModel.deleteVisible.value

        // Each flag adds one category: sortVisible adds magazine articles, screenVisible adds
        // topic articles, and deleteVisible adds topic-only articles. All three together take the
        // full list without any predicate. Every branch needs completedList to hold a value.
        if(sortCheck == true && screenCheck == true && deleteCheck == true){
            articles.addAll(viewModel.completedList.value!!)
        }else if(sortCheck == true && screenCheck == false && deleteCheck == false){
            articles.addAll(viewModel.completedList.value!!.filter {
                viewModel.isMagazineArticle(it)
            })
        }else if(sortCheck == false && screenCheck == true && deleteCheck == false){
            articles.addAll(viewModel.completedList.value!!.filter {
                viewModel.isTopicArticle(it)
            })
        }else if(sortCheck == false && screenCheck == false && deleteCheck == true){
            articles.addAll(viewModel.completedList.value!!.filter {
                viewModel.isTopicArticleOnly(it)
            })
        }else if(sortCheck == true && screenCheck == true && deleteCheck == false){
            articles.addAll(viewModel.completedList.value!!.filter {
                viewModel.isMagazineArticle(it) || viewModel.isTopicArticle(it)
            })
        }else if(sortCheck == true && screenCheck == false && deleteCheck == true){
            articles.addAll(viewModel.completedList.value!!.filter {
                viewModel.isMagazineArticle(it) || viewModel.isTopicArticleOnly(it)
            })
        }else if(sortCheck == false && screenCheck == true && deleteCheck == true){
            articles.addAll(viewModel.completedList.value!!.filter {
                viewModel.isTopicArticle(it) || viewModel.isTopicArticleOnly(it)
            })
        }

        //排序
        sortArticles()

        // 更新列表
        resetAdapterData()

        // 空列表检测
        if(articles.size == 0){
            // Select all is offered only when the filtered list has rows.
            viewModel.selectAllEnabled.postValue(false)
            showEmptyLayout(2)
        }else{
            removeEmptyLayout()
            viewModel.selectAllEnabled.postValue(true)
        }
    }

    fun toggleEditMode(){
        //如果是编辑状态，要退出编辑模式
        if (viewModel.editMode.value == true){
            // Leaving edit mode clears every selection and its totals, and turns swipe deletion
            // back on.
            isAllChecked = false
            viewModel.emptyVisible.postValue(false)

            val checkItems = articles.filter { it ->
                it.chooseState == 1
            }

            for (bean in checkItems){
                bean.chooseState = 0
            }

            viewModel.count.postValue(0)
            viewModel.totalSize.postValue(0L)
            mAllDownloadAdapter.notifyDataSetChanged()

            // 退出编辑模式时启用侧滑
            mBinding.recyclerView.setSwipeItemMenuEnabled(true)
        }else{
            // 进入编辑模式时禁用侧滑
            mBinding.recyclerView.setSwipeItemMenuEnabled(false)
        }
        // Both toggles need editMode and loading to hold values, because the !! throws on null.
        viewModel.editMode.postValue(!viewModel.editMode.value!!)
        viewModel.loading.postValue(!viewModel.loading.value!!)
        // postValue has not applied yet, so this reads the old mode: entering edit mode gives the
        // done label and leaving it gives the edit label.
        viewModel.title.postValue(
            AppUtils.instance.getAppContext().getString(
                if (viewModel.editMode.value == true) R.string.edit else R.string.done
            )
        )
    }

    /**
     * Needs checkedAll to hold a value, because the !! throws on null.
     */
    fun toggleCheckedAll() {viewModel.checkedAll.postValue(!viewModel.checkedAll.value!!)}

    /**
     * Resets checkedAll and partialChecked, and recomputes screenChecked with the same rule that
     * filterByChooseState uses.
     */
    fun refreshSelectAllState(){
        viewModel.checkedAll.postValue(false)
        viewModel.partialChecked.postValue(false)
        viewModel.screenChecked.postValue(viewModel.sortVisible.value != true
                || viewModel.screenVisible.value != true
                || viewModel.deleteVisible.value != true)
    }

    /**
     * Does the same as refreshSelectAllState but leaves checkedAll unchanged.
     */
    fun refreshDeleteState(){
        viewModel.partialChecked.postValue(false)
        viewModel.screenChecked.postValue(viewModel.sortVisible.value != true
                || viewModel.screenVisible.value != true
                || viewModel.deleteVisible.value != true)
    }

    /**
     * Flips one filter category; the list does not change until filterByChooseState runs.
     */
    fun toggleSortVisible() {viewModel.sortVisible.postValue(!viewModel.sortVisible.value!!)}

    fun toggleScreenVisible() {viewModel.screenVisible.postValue(!viewModel.screenVisible.value!!)}

    fun toggleDeleteVisible() {viewModel.deleteVisible.postValue(!viewModel.deleteVisible.value!!)}

    fun togglePartialChecked() {viewModel.partialChecked.postValue(!viewModel.partialChecked.value!!)}

    /**
     * Sets sortType to 2 so that a later sortArticles call keeps create time oldest first, then
     * sorts the current articles the same way.
     */
    fun showCreateTimeSort(){
        sortType = 2
        viewModel.checkedAll.postValue(false)
        viewModel.sortChecked.postValue(true)
        viewModel.sortLabel.postValue(AppUtils.instance.getAppContext().getString(R.string.sortCreateTime))
        viewModel.deleteEnabled.postValue(false)
        viewModel.sortIconChecked.postValue(false)
        viewModel.screenIconChecked.postValue(true)

        //排序数据刷新
        if (articles.size > 1) {
            articles.sortWith(SortByCreateTimeAscComparator())
        }

        resetAdapterData()
    }

    /**
     * Sets sortType to 1, which sortArticles maps to create time newest first, the same comparator
     * used below.
     */
    fun showEditTimeSort(){
        sortType = 1
        viewModel.checkedAll.postValue(false)
        viewModel.sortChecked.postValue(true)
        viewModel.sortLabel.postValue(AppUtils.instance.getAppContext().getString(R.string.sortEditTime))
        viewModel.deleteEnabled.postValue(false)
        viewModel.sortIconChecked.postValue(true)
        viewModel.screenIconChecked.postValue(false)

        //排序数据刷新
        if (articles.size > 1) {
            articles.sortWith(SortByCreateTimeDescComparator())
        }

        resetAdapterData()
    }

    /**
     * Restores the default order of edit time newest first and turns deletion back on, which both
     * other sort modes turn off.
     */
    fun showNormalSort(){
        sortType = 0
        viewModel.checkedAll.postValue(false)
        viewModel.sortChecked.postValue(false)
        viewModel.sortLabel.postValue(AppUtils.instance.getAppContext().getString(R.string.sortDefault))
        viewModel.deleteEnabled.postValue(true)
        viewModel.sortIconChecked.postValue(false)
        viewModel.screenIconChecked.postValue(false)

        //排序数据刷新
        if (articles.size > 1) {
            articles.sortWith(SortByEditTimeDescComparator())
        }

        resetAdapterData()
    }

    /**
     * Replaces the adapter contents with articles and redraws every row, which also picks up
     * chooseState changes.
     */
    fun resetAdapterData(){
        mAllDownloadAdapter.clearData()
        mAllDownloadAdapter.addData(articles)
        mAllDownloadAdapter.notifyDataSetChanged()
    }

}
