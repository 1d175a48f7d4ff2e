/*
 * Shows the downloaded magazines in a swipeable list and lets the user sort, select and delete
 * them. The view model's magazineList LiveData is the shared source: onResume asks the view model
 * to query it, and the observer sorts it in place by sortMode and hands the entries with a nonzero
 * fileNum to magazineAdapter. The sort, select and delete methods change that same list and the
 * adapter together, then post counters and flags back to the view model for the data-bound layout.
 * While selectAllChecked is true, a tap on a row selects it through onItemChoose; otherwise the
 * tap opens MagaIndexFragment for that magazine.
 */
package com.zenmenix.android.component_download.magazine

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
import app.util.AppUtils
import com.zenmenix.android.component_download.database.info.MagazineDownloadInfo
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import app.databinding3.MagazineFragmentBinding
import app.magazine.MagazineListAdapter
import app.magazine.MagazineViewModel
import res.ColorResIds
import app.download2.DimenResIds
import app.download2.DownloadStrings
import app.download2.LayoutIds
import swipe.SwipeMenuItem as SwipeMenuEntry
import theme.ThemeColors
import app.device.ToastUtils

class MagazineFragment : BaseFragmentExtendStatus() {

    /**
     * Scoped to this fragment, so the observer, the adapter and the layout binding all share one
     * instance.
     */
    private val viewModel: MagazineViewModel by viewModels()
    /**
     * Assigned in onCreateView; every method that touches the views relies on that having run
     * first.
     */
    private lateinit var binding: MagazineFragmentBinding
    /**
     * Assigned in onViewCreated; the swipe-menu lambdas read it only when a menu is clicked, which
     * is later.
     */
    private lateinit var magazineAdapter: MagazineListAdapter
    /**
     * Local flag that decides which branch toggleSelectAll takes; onItemChoose and toggleEditMode
     * also update it.
     */
    private var allSelected = false
    /**
     * 0 sorts by download time newest first, 1 by create time newest first, 2 by create time
     * oldest first; the observer reapplies it whenever the list reloads.
     */
    private var sortMode = 0

    override fun onBackPressed() {
        goBack()
    }

    @SuppressLint("ResourceType")
     fun setupSwipeMenu() {
        // Each row gets one right-side delete item, and its text colour depends on whether the
        // theme is Day; theme.value is asserted non-null here.
        binding.pageList.setSwipeMenuCreator { leftMenu, rightMenu, position ->
            rightMenu.addMenuItem(SwipeMenuEntry(context).setBackground(ColorResIds.swipeMenuBackground).setTextColor(Color.parseColor(if (viewModel.theme.value!! == ThemeColors.Day) "#FFFFFFFF" else "#FFF6F6F6")).setText(
                    getString(
                        DownloadStrings.delete
                    )
                ).setTextSize(16).setWidth(resources.getDimensionPixelSize(DimenResIds.swipeMenuWidth))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // A swipe delete removes a single row, so the toast count is always 1.
        binding.pageList.setOnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            viewModel.deleteMagazineList(listOf(magazineAdapter.getItem2(position)))
            // Removes the swiped row from the view model list and the adapter by the same adapter
            // position, after the delete request goes to the view model.
            viewModel.magazineList.value!!.remove(magazineAdapter.getItem2(position))
            // getItem2 is called before this removal, while position still points at the swiped
            // row; reversing the order would target the next row.
            magazineAdapter.removeData(position)
            magazineAdapter.notifyDataSetChanged()
            ToastUtils.show(
                String.format(
                    getString(DownloadStrings.batchDeleteArticleHint),
                    1.toString()
                )
            )
            // When the last visible row is gone, select-all is disabled and empty layout 2 is
            // shown, matching the observer's empty case.
            if (magazineAdapter.itemCount == 0) {
                viewModel.selectAllEnabled.postValue(false)
                viewModel.selectAllChecked.postValue(true)
                showEmptyLayout(2)
            }
        }
    }

     /**
      * The unselect branch resets only entries that are chosen; map is used just for its side
      * effect. The select branch marks every entry in the view model list, including those with
      * fileNum 0 that the adapter does not show, and sums their sizes. For example, sizes 10 and
      * 20 give checkedCount 2 and totalSize 30.
      */
     fun toggleSelectAll() {
        if (allSelected){
            allSelected = false
            viewModel.deleteButtonEnabled.postValue(false)
            //取消全选
            viewModel.magazineList.value?.filter { it.chooseState == 1 }
                ?.map { it.run { chooseState = 0 } }
            viewModel.checkedCount.postValue(0)
            viewModel.totalSize.postValue(0)
        }else{
            allSelected = true
            viewModel.deleteButtonEnabled.postValue(true)
            //全部选中
            val sizes = viewModel.magazineList.value?.map { it.run { chooseState = 1;this.size } }
            viewModel.checkedCount.postValue(viewModel.magazineList.value?.size)
            viewModel.totalSize.postValue(sizes?.sum())
        }
        magazineAdapter.notifyDataSetChanged()
    }

     /**
      * A non-zero checkedCount that equals the full list size is treated as deleting everything,
      * so the empty layout is shown before the rows are removed.
      */
     fun deleteSelected() {
       if (viewModel.checkedCount.value != 0){
           if (viewModel.checkedCount.value == viewModel.magazineList.value?.size){
               //全选隐藏
               viewModel.selectAllEnabled.postValue(false)
               viewModel.selectAllChecked.postValue(true)
               showEmptyLayout(2)
           }
           //选中数据一步删除
           val selectedMagazine = viewModel.magazineList.value!!.filter { it.chooseState==1 }

               // The chosen entries are sent to the view model in one call, then removed one by
               // one from the list and from the adapter by item rather than by position.
               viewModel.deleteMagazineList(selectedMagazine)
          for(i in selectedMagazine){
              viewModel.magazineList.value?.remove(i)
              magazineAdapter.removeData(i)
          }

           magazineAdapter.notifyDataSetChanged()

           // postValue is asynchronous, so checkedCount.value still holds the count from before
           // the zero posted two lines below.
           ToastUtils.show(String.format(getString(DownloadStrings.batchDeleteArticleHint), viewModel.checkedCount.value!!.toString()))
           viewModel.deleteButtonEnabled.postValue(false)
           viewModel.checkedCount.postValue(0)
           viewModel.totalSize.postValue(0)
       }else{
           ToastUtils.show(getString(DownloadStrings.noItemSelected))
       }

    }

    /**
     * A true selectAllChecked means selection mode is being left, so every choice is cleared and
     * swipe delete is turned back on. Entering selection mode turns swipe off instead.
     */
    fun toggleEditMode() {
        //退出编辑时取消全选
        if(viewModel.selectAllChecked.value == true){
            allSelected = false
            viewModel.deleteButtonEnabled.postValue(false)
            //取消全选
            viewModel.magazineList.value?.filter { it.chooseState == 1 }
                ?.map { it.run { chooseState = 0 } }
            viewModel.checkedCount.postValue(0)
            viewModel.totalSize.postValue(0)
            magazineAdapter.notifyDataSetChanged()
            binding.pageList.setSwipeItemMenuEnabled(true)
        }else{
            binding.pageList.setSwipeItemMenuEnabled(false)
        }
        //切换编辑UI
        viewModel.selectAllChecked.postValue(!viewModel.selectAllChecked.value!!)
        viewModel.loadingVisible.postValue(!viewModel.loadingVisible.value!!)
        // selectAllChecked.value still holds the state from before the toggle posted above. False
        // here means selection mode is starting, so the title becomes finishEdit.
        viewModel.title.postValue(AppUtils.app.getString(if (viewModel.selectAllChecked.value == false) DownloadStrings.finishEdit else DownloadStrings.edit))
    }

     fun dismissBottomBar() {
        viewModel.deleteEnabled.postValue(false)
    }

     fun toggleBottomBar() {
        // Flips the bottom bar flag; the !! requires deleteEnabled to have a value before the
        // first call.
        viewModel.deleteEnabled.postValue(viewModel.deleteEnabled.value!!.not())
    }

     /**
      * Each sort method follows the same steps: store sortMode, close the bottom bar, post its own
      * label and icon flags, sort the shared list in place, and rebuild the adapter from the
      * entries with a nonzero fileNum.
      */
     fun sortByDownloadTime() {
        sortMode = 0
        viewModel.deleteEnabled.postValue(false)
        viewModel.sortChecked.postValue(false)
        viewModel.sortText.postValue(AppUtils.app.getString(DownloadStrings.sortDownloadTime))
        viewModel.sortAscending.postValue(true)
        viewModel.emptyVisible.postValue(false)
        viewModel.checkedIconVisible.postValue(false)
        viewModel.magazineList.value?.apply {
            if (size>1){
                // Arguments are swapped (o2 before o1), so the newest download time comes first; a
                // time of 200 sorts ahead of 100.
                sortWith(Comparator { o1, o2 -> compareValues(o2.downloadTime, o1.downloadTime) })
            }
        }
        magazineAdapter.clearData()
        magazineAdapter.addData(viewModel.magazineList.value!!.filter { it.fileNum != 0 })
        magazineAdapter.notifyDataSetChanged()
    }

     fun sortByCreateTimeAsc() {
        sortMode = 2
        viewModel.deleteEnabled.postValue(false)
        viewModel.sortChecked.postValue(true)
        viewModel.sortText.postValue(AppUtils.app.getString(DownloadStrings.sortCreateTimeAsc))
        viewModel.sortAscending.postValue(false)
        viewModel.emptyVisible.postValue(false)
        viewModel.checkedIconVisible.postValue(true)
        viewModel.magazineList.value?.apply {
            if (size>1){
                // o1 before o2 gives ascending order, so the earliest createTime comes first.
                sortWith(Comparator { o1, o2 -> compareValues(o1.createTime, o2.createTime) })
            }
        }
        magazineAdapter.clearData()
        magazineAdapter.addData(viewModel.magazineList.value!!.filter { it.fileNum != 0 })
        magazineAdapter.notifyDataSetChanged()
    }

     fun sortByCreateTimeDesc() {
        sortMode = 1
        viewModel.deleteEnabled.postValue(false)
        viewModel.sortChecked.postValue(true)
        viewModel.sortText.postValue(AppUtils.app.getString(DownloadStrings.sortCreateTimeDesc))
        viewModel.sortAscending.postValue(false)
        viewModel.emptyVisible.postValue(true)
        viewModel.checkedIconVisible.postValue(false)
        viewModel.magazineList.value?.apply {
            if (size>1){
                // Swapped arguments give descending createTime, so the newest comes first.
                sortWith(Comparator { o1, o2 -> compareValues(o2.createTime, o1.createTime) })
            }
        }
        magazineAdapter.clearData()
        magazineAdapter.addData(viewModel.magazineList.value!!.filter { it.fileNum != 0 })
        magazineAdapter.notifyDataSetChanged()
    }

     /**
      * Keeps checkedCount and totalSize in step with each toggle. allSelected and the delete
      * button turn on only when the chosen visible entries (nonzero fileNum) equal all visible
      * entries; with 3 visible and 2 chosen, choosing the third gives 3 == 3. Unchoosing any row
      * turns both off.
      */
     fun onItemChoose(item: MagazineDownloadInfo, position: Int) {

        when(item.chooseState){
            1 -> {
                //列表项反选
                viewModel.deleteButtonEnabled.postValue(false)
                item.chooseState = 0
                viewModel.checkedCount.postValue(viewModel.checkedCount.value?.minus(1))
                viewModel.totalSize.postValue(viewModel.totalSize.value?.minus(item.size))
                allSelected = false
            }
            else -> {
                //列表项选中
                item.chooseState = 1
                //所有选中
                if (viewModel.magazineList.value?.filter { it.fileNum != 0 && it.chooseState == 1 }?.size == viewModel.magazineList.value?.filter { it.fileNum != 0 }?.size) {
                    allSelected = true
                    viewModel.deleteButtonEnabled.postValue(true)
                }
                viewModel.checkedCount.postValue(viewModel.checkedCount.value?.plus(1))
                viewModel.totalSize.postValue(viewModel.totalSize.value?.plus(item.size))
            }
        }
        // Only the tapped row is redrawn, because just its chooseState changed.
        magazineAdapter.notifyItemChanged(position)
    }

     fun goBack() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Hands contentLayout to the base class as this page's content group.
     */
    override fun getContentGroup(): ViewGroup {
        return binding.contentLayout
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentMagazine, container, false)
        binding.setMagazineFragment(this)
        binding.setMagazineViewModel(viewModel)
        // Lets the data-bound layout observe the view model's LiveData fields.
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list reloads after returning from MagaIndexFragment.
        viewModel.queryAllMagazines()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //监听返回
        registerBackPressed()
        setupSwipeMenu()
        binding.pageList.layoutManager = LinearLayoutManager(context)
        // A row tap either toggles the row's selection or, outside selection mode, replaces the
        // container holding this fragment's root with MagaIndexFragment and adds the change to the
        // back stack.
        magazineAdapter = MagazineListAdapter(
            LayoutIds.itemMagazine,
            null,
            viewModel, this@MagazineFragment,
            onItemClick = { item, position ->
                if (viewModel.selectAllChecked.value == true) {
                    onItemChoose(item, position)
                } else {
//                    查看详情
                    parentFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            AnimIds.enter,
                            AnimIds.exit,
                            AnimIds.popEnter,
                            AnimIds.popExit
                        )
                        .addToBackStack(MagaIndexFragment::class.java.simpleName)
                        .replace((binding.root.parent as View).id, MagaIndexFragment(item))
                        .commit()
                }
            })

        binding.pageList.adapter = magazineAdapter

        // A null or empty list shows the empty layout and returns before the adapter is touched.
        viewModel.magazineList.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                viewModel.selectAllEnabled.postValue(false)
                viewModel.selectAllChecked.postValue(true)
                showEmptyLayout(2)
                return@observe
            }
            // Sorts the LiveData list in place by the current sort mode, as the sort functions do.
            if (it.size > 1) {
                when (sortMode) {
                    1 -> it.sortWith(Comparator { o1, o2 -> compareValues(o2.createTime, o1.createTime) })
                    2 -> it.sortWith(Comparator { o1, o2 -> compareValues(o1.createTime, o2.createTime) })
                    else -> it.sortWith(Comparator { o1, o2 -> compareValues(o2.downloadTime, o1.downloadTime) })
                }
            }
//            过滤无下载任务的杂志
            val result = it.filter { magazine ->return@filter magazine.fileNum!=0 }.apply {
                // Entries that all have fileNum 0 count as empty too. Unlike the null case, the
                // adapter is still cleared here, so no stale rows stay visible.
                if (isEmpty()){
                    viewModel.selectAllEnabled.postValue(false)
                    viewModel.selectAllChecked.postValue(true)
                    showEmptyLayout(2)
                }
            }
            magazineAdapter.clearData()
            magazineAdapter.addData(result)
            magazineAdapter.notifyDataSetChanged()
        }
    }
}
