/*
 * Shows a list of downloaded items where a row tap opens the item, or, in selection mode, chooses
 * it for bulk deletion; a swipe menu deletes one row at a time outside that mode. The title and
 * item list live in the fragment arguments, and each read of title or list goes back to that
 * bundle. The layout is bound to both this fragment and DeleteViewModel, so the selectedCount,
 * totalSize, deleteEnabled, editMode, selectAll and title values posted here drive the screen.
 * Each deletion goes to the view model, the shared list and the adapter together, so all three
 * must stay in step.
 */
package com.zenmenix.android.component_download.delete

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenmenix.android.component_download.R
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import app.databinding3.DeleteFragmentBinding
import app.download4.DormeVioAdapter
import app.download4.DeleteViewModel
import app.device.ToastUtils
import app.util.AppUtils
import download.manager.DownloadManager
import kotlinx.coroutines.launch
import swipe.SwipeMenuBridge
import swipe.SwipeMenuItem
import theme.ThemeColors

/**
 * 文件名：DeleteFragment
 * 描    述：删除文件ui
 */
class DeleteFragment(
    title: String = "",
    list: MutableList<DormeVioInfo> = ArrayList()
) : BaseFragmentExtendStatus() {
    init {
        // Kept in the arguments, for the fragment that the system rebuilds.
        arguments = Bundle().apply {
            putString("title", title)
            // ArrayList(list) copies the caller's list, so later edits to the caller's list do not
            // reach the arguments.
            putParcelableArrayList("list", ArrayList(list))
        }
    }

    /**
     * Falls back to an empty title when the key is absent; the init block guarantees the arguments
     * exist.
     */
    private val title: String get() = requireArguments().getString("title", "")

    // The arguments' own list, so the rows removed below stay removed in a rebuilt fragment.
    private val list: MutableList<DormeVioInfo> get() = requireArguments().getParcelableArrayList("list")!!

    private val viewModel by viewModels<DeleteViewModel>()

    private lateinit var mBinding: DeleteFragmentBinding

    private lateinit var mDeleteAdapter: DormeVioAdapter

    /**
     * True while every row is chosen; toggleSelectAll reads it to decide between choosing all and
     * clearing all.
     */
    private var allChosen = false

    override fun onBackPressed() {
        goBack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.component_download_delete_fragment_layout,
            container, false)

        // The layout calls back into the fragment and view model through these variables, and
        // lifecycleOwner lets its LiveData bindings refresh.
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        setupSwipeMenu()
        viewModel.subtitle.postValue(title)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // While selectAll is true a row tap toggles its choice; otherwise the item is opened
        // through DownloadManager in a coroutine tied to the fragment's lifecycle.
        mDeleteAdapter = DormeVioAdapter(R.layout.component_download_delete_fragment_item_layout, list, viewModel, this
        ) { item, postion ->
            if (viewModel.selectAll.value == true) {
                toggleChoose(item, postion)
            }else {
                lifecycleScope.launch {
                    DownloadManager.openOfflineArticle(item)
                }
            }
        }
        mBinding.recyclerView.adapter = mDeleteAdapter
        // Runs once at start, clearing choices, setting the swipe menu for the current mode and
        // flipping selectAll, loading and title from their initial values.
        toggleEditMode()
    }

    override fun getContentGroup(): ViewGroup {
        return mBinding.contentLayout
    }

    /**
     * 添加滑动菜单
     */
    @SuppressLint("ResourceType")
    fun setupSwipeMenu() {
        // 设置菜单创建器。
        mBinding.recyclerView.setSwipeMenuCreator { leftMenu, rightMenu, viewType ->
            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            val resourcesBackgroundColor = when(viewModel.themeMode.value!!) {
                // Day theme gets a white menu background, any other theme a light grey; themeMode
                // must already hold a value when a menu is built.
                ThemeColors.Day -> Color.parseColor("#FFFFFFFF")
                else -> Color.parseColor( "#FFF6F6F6")
            }
            val swipeRightMenu = SwipeMenuItem(context).setBackground(R.color.swipe_delete_background)
                .setBackgroundColor(resourcesBackgroundColor)
                .setText(getString(R.string.str_delete))
                .setTextSize(16)
                .setWidth(resources.getDimensionPixelSize(R.dimen.dp_80)  )
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            // Only a right-side item is added, so rows open a menu on one side only.
            rightMenu.addMenuItem(swipeRightMenu)

        }
        // 设置菜单点击监听。
        mBinding.recyclerView.setOnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPosition: Int ->
            menuBridge.closeMenu()
            // The same position indexes the list and the adapter, so both must hold the same rows
            // in the same order for the right item to be deleted.
            val position = adapterPosition
            viewModel.deleteListData(listOf(mDeleteAdapter.getItemAt(position)))
            list.removeAt(position)
            mDeleteAdapter.removeData(position)
            mDeleteAdapter.notifyDataSetChanged()
            // 删除数据给的反馈
            ToastUtils.show(String.format(getString(R.string.str_delete_result), "1"))
            //列表为空时退出编辑模式
            if (mDeleteAdapter.itemCount == 0) {
                // Deleting the last row leaves edit mode and shows the empty layout.
                viewModel.editMode.postValue(false)
                showEmptyLayout(2)
            }
        }
    }

    /**
     * With rows of sizes 10, 20 and 30 all unchosen, this chooses all and posts selectedCount 3
     * and totalSize 60; a second call clears them and posts 0 and 0.
     */
    fun toggleSelectAll() {
        if (allChosen) {
            allChosen = false
            viewModel.deleteEnabled.postValue(false)
            //去选
            list.filter {
                it.chooseState == 1
            }.forEach {
                it.chooseState = 0
            }
            viewModel.selectedCount.postValue(0)
            viewModel.totalSize.postValue(0L)
        } else {
            //全选
            allChosen = true
            viewModel.deleteEnabled.postValue(true)

            val fileLenghtList = mutableListOf<Long>()
            list.forEach {
                it.chooseState = 1
                fileLenghtList.add(it.size)
            }
            viewModel.selectedCount.postValue(list.size)
            //文件大小相加
           viewModel.totalSize.postValue(fileLenghtList.sum())
        }
        mDeleteAdapter.notifyDataSetChanged()
    }

    fun deleteSelected() {
        val deleteNum =  viewModel.selectedCount.value
        // A null count does not equal 0, so only an explicit zero stops here.
        if (deleteNum ==  0) {
            ToastUtils.show(getString(R.string.str_delete_no_select))
            return
        }
        //判断是否全部删除
        if (viewModel.selectedCount.value == list.size) {

            // When every row is chosen, edit mode ends and the empty layout is shown before the
            // rows are removed.
            viewModel.editMode.postValue(false)
            showEmptyLayout(2)
        }
        val deleteList = list.filter {
            it.chooseState == 1
        }
        viewModel.deleteListData(deleteList)
        deleteList.forEach {
            list.remove(it)
            mDeleteAdapter.removeData(it)
        }
        mDeleteAdapter.notifyDataSetChanged()
        // 删除数据给的反馈
        ToastUtils.show(String.format(getString(R.string.str_delete_result), viewModel.selectedCount.value!!.toString()))
        viewModel.deleteEnabled.postValue(false)
        viewModel.selectedCount.postValue(0)
        viewModel.totalSize.postValue(0L)
    }

     /**
      * Leaving selection mode clears every choice and re-enables swipe delete; entering it turns
      * swipe delete off; selectAll and loading must be non-null because they are inverted with !!.
      */
     fun toggleEditMode() {
        if (viewModel.selectAll.value == true) {
            allChosen = false
            viewModel.deleteEnabled.postValue(false)
            //去选
            list.filter {
                it.chooseState == 1
            }.forEach {
                it.chooseState = 0
            }
            viewModel.selectedCount.postValue(0)
            viewModel.totalSize.postValue(0L)
            mDeleteAdapter.notifyDataSetChanged()
            mBinding.recyclerView.setSwipeItemMenuEnabled(true)
        } else {
            mBinding.recyclerView.setSwipeItemMenuEnabled(false)
        }
        viewModel.selectAll.postValue(!viewModel.selectAll.value!!)
        viewModel.loading.postValue(!viewModel.loading.value!!)
        // postValue applies its value later on the main thread, so selectAll.value here is still
        // the old value: leaving selection mode sets the edit-articles title, entering it sets the
        // finish title.
        viewModel.title.postValue(AppUtils.getAppContext().getString(if (viewModel.selectAll.value == true) {
            R.string.str_edit_articles } else {
            R.string.str_finish
        }))
    }

    /**
     * 选择文件
     */
    fun toggleChoose(item: DormeVioInfo, position: Int) {
        if (item.chooseState == 1) {
            // The count is taken before this row is cleared: with two rows chosen it posts true,
            // with one it posts false.
            viewModel.deleteEnabled.postValue(list.count { it.chooseState == 1 } > 1)
            item.chooseState = 0
            //修改viewModel数据
            viewModel.selectedCount.postValue(viewModel.selectedCount.value?.minus(1))
            viewModel.totalSize.postValue(viewModel.totalSize.value?.minus(item.size))
            allChosen = false
        } else {
            item.chooseState = 1
            list.filter {
                it.chooseState == 1
            }.let {
                if (it.size == list.size) {
                    // Choosing the last unchosen row sets allChosen, so the next toggleSelectAll
                    // clears every choice.
                    allChosen = true
                }
                viewModel.deleteEnabled.postValue(true)
            }
            viewModel.selectedCount.postValue(viewModel.selectedCount.value?.plus(1))
            viewModel.totalSize.postValue(viewModel.totalSize.value?.plus(item.size))
        }
        // Only this row is redrawn.
        mDeleteAdapter.notifyItemChanged(position)
    }

     fun goBack() {
        // Back presses reach here through onBackPressed, leaving this screen by popping the parent
        // manager's back stack.
        parentFragmentManager.popBackStack()
    }

}
