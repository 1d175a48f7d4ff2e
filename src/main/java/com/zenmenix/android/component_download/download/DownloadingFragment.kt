/*
 * Shows the articles still being downloaded and lets the user start, cancel, choose and delete
 * rows, keeping the counters in DownloadingViewModel in step. The adapter's data list is the
 * working state: click handlers, select-all, delete and the edit toggle change each row's
 * downloadState or chooseState in place and then tell the adapter to redraw. Starting rows always
 * goes through isShowNotWifiDownloadDialog, which checks the connection and the Wi-Fi-only setting
 * over ComponentBus and may ask in a dialog, then through isShowStorageMaxToast, which warns on
 * low space and hands rows to DownloadManager. Progress from DownloadManager.taskLiveData is
 * matched to rows by articleId and rewrites their state and percent.
 */
package com.zenmenix.android.component_download.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.DownloadingFragmentBinding
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Request
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import com.zenmenix.android.lib_core.base.BaseDialog
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import app.util.AppUtils
import app.util.dpToPx
import app.dormevio.dao.DbService
import app.dormevio.dao.DownloadDbHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import download.manager.DownloadManager
import app.json.ConnectionState
import app.json.NetworkMonitor
import app.download2.DownloadStrings
import app.download2.LayoutIds
import app.device.ToastUtils
import download.ui.DownloadingAdapter
import download.ui.DownloadingViewModel
import app.offline.DownloadCipher
import app.offline.StorageUsage

class DownloadingFragment : BaseFragmentExtendStatus() {

    /**
     * Assigned in onCreateView; toggleEditMode and getContentGroup throw if called before that.
     */
    private lateinit var mBinding: DownloadingFragmentBinding
    /**
     * Assigned in onViewCreated, so every method that reads adapter data needs the view to exist
     * first.
     */
    private lateinit var mDownloadingAdapter: DownloadingAdapter
    /**
     * True only while every row has chooseState 1; toggleSelectAll picks its branch from it, so
     * onItemChoose must keep it current.
     */
    private var allChosen = false

    private val viewModel: DownloadingViewModel by viewModels()
    private val downloadRepository = DownloadDbHelper.getArticleDao()

    /**
     * Reads rows from viewModel.dataList, not from the adapter, and moves each row in -5, -1 or -6
     * to -5 while cancelling its download id; rows already in -5 are cancelled again, which is
     * harmless to the state since it stays -5.
     */
    private fun cancelSelectedDownloads() {
       viewModel.dataList.value?.filter { it.downloadState == -5 || it.downloadState == -1 || it.downloadState == -6 }?.apply {
         for(task in this){
             task.downloadState = -5
             DownloadManager.cancelDownload(task.downLoadId)
            }
        }
        mDownloadingAdapter.notifyDataSetChanged()
        viewModel.allChecked.postValue(false)
    }

    /**
     * Both figures come from the adapter data: three rows sized 10, 20 and 30 post a sumCount of 3
     * and a totalSize of 60.
     */
    fun refreshCounts(){
        viewModel.sumCount.postValue(mDownloadingAdapter.getData().size)
        viewModel.totalSize.postValue(mDownloadingAdapter.getData().map { it.size }.toList().sum())
    }

    /**
     * Used outside edit mode. Rows in -6 or -1 are cancelled to -5, and rows in -5 or -3 start
     * alone through the network check with state 0; rows in any other state are only redrawn.
     */
    private fun onItemClick(info: DormeVioInfo, position: Int) {
        if (info.downloadState == -6 || info.downloadState == -1) {
            info.downloadState = -5
            DownloadManager.cancelDownload(info.downLoadId)

            // allChecked drops to false only once every row is in -5, e.g. cancelling the last of
            // three running rows.
            if(mDownloadingAdapter.getData().filter { it.downloadState == -5 }.size == mDownloadingAdapter.getData().size){
                viewModel.allChecked.postValue(false)
            }
        } else if (info.downloadState == -5 || info.downloadState == -3) {

            isShowNotWifiDownloadDialog(0,info)
        }
        mDownloadingAdapter.notifyItemChanged(position)
    }

    /**
     * Used in edit mode; flips chooseState between 1 and 0 and moves selectedCount and
     * downloadedSize by one row and its size. With a null current value, minus and plus give null,
     * so null is posted.
     */
    private fun onItemChoose(info: DormeVioInfo, position: Int) {
        if (info.chooseState == 1) {
            viewModel.selectMode.postValue(false)
            info.chooseState = 0
            viewModel.selectedCount.postValue(viewModel.selectedCount.value?.minus(1))
            viewModel.downloadedSize.postValue(viewModel.downloadedSize.value?.minus(info.size))
            allChosen = false
        } else {
            info.chooseState = 1
            // selectMode turns true only when this pick completes the set: with three rows,
            // choosing the third gives 3 == 3.
            if (mDownloadingAdapter.getData().filter { it.chooseState == 1 }.size == mDownloadingAdapter.getData().size) {
                allChosen = true
                viewModel.selectMode.postValue(true)
            }
            viewModel.selectedCount.postValue(viewModel.selectedCount.value?.plus(1))
            viewModel.downloadedSize.postValue(viewModel.downloadedSize.value?.plus(info.size))
        }
        mDownloadingAdapter.notifyItemChanged(position)
    }

    override fun onBackPressed() {
        goBack()
    }

    /**
     * Flips between choosing every row and clearing every choice; the counters are set outright
     * rather than adjusted, so they match the rows afterward.
     */
    fun toggleSelectAll() {
        if (allChosen) {
            allChosen = false
            viewModel.selectMode.postValue(false)
            mDownloadingAdapter.getData().filter { it.chooseState == 1 }.apply {
                this.forEach {
                    it.chooseState = 0
                }
             }
            viewModel.selectedCount.postValue(0)
            viewModel.downloadedSize.postValue(0L)
        } else {
            allChosen = true
            viewModel.selectMode.postValue(true)
            mDownloadingAdapter.getData().apply {
                this.forEach {
                    it.chooseState = 1
                }
            }
            viewModel.selectedCount.postValue(mDownloadingAdapter.getData().size)
            // The chosen size is the sum of all row sizes, e.g. rows of 5 and 7 give 12.
            viewModel.downloadedSize.postValue(mDownloadingAdapter.getData().map { it.size }.sum())
        }
        mDownloadingAdapter.notifyDataSetChanged()
    }

    /**
     * Stops with a toast when nothing is chosen. When every row is chosen the empty layout is
     * shown before removal, since no row will remain.
     */
    fun deleteChosenItems() {
        if (viewModel.selectedCount.value == 0){
            ToastUtils.showToast(getString(DownloadStrings.no_chosen_hint)); return
        }
        if(viewModel.selectedCount.value == mDownloadingAdapter.getData().size){
            viewModel.hasCompleted.postValue(false)
            showEmptyLayout(2)
        }
        mDownloadingAdapter.getData().filter { it.chooseState == 1 }.apply {
            // The view model receives the chosen list before the rows are taken out of the
            // adapter, so it still sees every chosen row.
            viewModel.deleteItems(this)
            this.forEach {
                mDownloadingAdapter.getData().remove(it)
                mDownloadingAdapter.removeData(it)
            }
            mDownloadingAdapter.notifyDataSetChanged()
            refreshCounts()
            // Runs before the reset to 0 below, so the toast carries the number of rows just
            // deleted.
            ToastUtils.showToast(String.format(getString(DownloadStrings.delete_article_hint), viewModel.selectedCount.value!!.toString()))
        }
        viewModel.selectMode.postValue(false)
        viewModel.selectedCount.postValue(0)
        viewModel.downloadedSize.postValue(0L)
    }

    /**
     * When showProgress is true the rows are in edit mode: choices are cleared, the list's bottom
     * margin becomes 70 dp and rows in -5 are offered for start with state 1. Otherwise the margin
     * becomes 52 dp and running rows are cancelled.
     */
    fun toggleEditMode() {
        // 获取 fragmentContainer 的 LayoutParams
        val params = mBinding.downloadList.layoutParams as ConstraintLayout.LayoutParams
        if (viewModel.showProgress.value == true) {
            allChosen = false
            viewModel.selectMode.postValue(false)
            mDownloadingAdapter.getData().filter { it.chooseState == 1 }.apply {
                this.forEach {
                    it.chooseState = 0
                }
            }
            viewModel.selectedCount.postValue(0)
            viewModel.downloadedSize.postValue(0L)
            mDownloadingAdapter.notifyDataSetChanged()
            params.bottomMargin = dpToPx(70).toInt()
            isShowNotWifiDownloadDialog(1,null)
        } else {
            params.bottomMargin = dpToPx(52).toInt()
            cancelSelectedDownloads()
        }

        mBinding.downloadList.layoutParams = params
        // Both flips use !!, so showProgress and deleteEnabled must already hold a value or this
        // throws.
        viewModel.showProgress.postValue(!viewModel.showProgress.value!!)
        viewModel.deleteEnabled.postValue(!viewModel.deleteEnabled.value!!)
        val appContext = AppUtils.getAppContext()
        viewModel.titleText.postValue(
            appContext.getString(
                if (viewModel.showProgress.value == false) {
                    DownloadStrings.component_download_cancle
                } else {
                    DownloadStrings.edit_mode_title
                }
            )
        )
    }

    /**
     * Binds the fragment and view model into the layout; setting lifecycleOwner lets
     * LiveData-backed bindings update on their own.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate<DownloadingFragmentBinding>(
            inflater, LayoutIds.fragment_downloading,
            container, false
        )

        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerBackPressed()

        mBinding.downloadList.layoutManager = LinearLayoutManager(getContext())

        // The adapter starts empty; its click callback routes to onItemChoose when showProgress is
        // true and to onItemClick otherwise.
        mDownloadingAdapter = DownloadingAdapter(LayoutIds.item_downloading,emptyList(), viewModel,this
        ) { info, position ->
            if(viewModel.showProgress.value == true){
            onItemChoose(info,position)
            }else{
                onItemClick(info,position)
            }
        }
        mBinding.downloadList.adapter = mDownloadingAdapter

        // The observer is attached after the query starts; LiveData still hands the newest value
        // to a new observer.
        viewModel.queryAllCompleted()
        viewModel.dataList.observe(viewLifecycleOwner) { downLoadInfoList ->
            if (downLoadInfoList.isNullOrEmpty()) {
                viewModel.hasCompleted.postValue(false)
                showEmptyLayout(2)
            } else {
                // allChecked is true as soon as any row is in -1.
                viewModel.allChecked.postValue(downLoadInfoList.count { it.downloadState == -1 } > 0)
                mDownloadingAdapter.addData(downLoadInfoList)
                mDownloadingAdapter.notifyDataSetChanged()
                refreshCounts()
            }
        }
        observeDataChange()
    }

    /**
     * A disconnected network stops with a toast. With the Wi-Fi-only setting on, a non-Wi-Fi
     * transport only adds a toast and the start proceeds; with it off, a non-Wi-Fi transport asks
     * first in a dialog, and Wi-Fi proceeds directly.
     */
    fun isShowNotWifiDownloadDialog(
        state: Int,
        info: DormeVioInfo?,
    ) {
        val networkState = NetworkMonitor
        if (networkState.value == ConnectionState.Disconnected) {
            ToastUtils.showToastRes(DownloadStrings.network_disconnected_hint)
            return
        }

        // Comparing with true treats a null or non-Boolean reply as the setting being off.
        val isOpenWifiSwitch = ComponentBus.with("Setting", "getDownloadWifiKey").callSync().data == true
        val value = networkState.value

        if (isOpenWifiSwitch) {
            if (value?.transport != "Wifi") ToastUtils.showToastRes(DownloadStrings.not_wifi_hint)
            isShowStorageMaxToast(state, info)
            return
        }

        if (value?.transport != "Wifi") {

            lifecycleScope.launch {
                val  request: Request = ComponentBus
                    .with("Dialog", "showCheckBoxDialog")
                request.params["fragmentManager"] = childFragmentManager
                request.params["title"] = getString(DownloadStrings.component_download_hint5)
                request.params["checkBoxText"] = getString(DownloadStrings.component_download_hint4)
                request.params["startButton"] = getString(DownloadStrings.component_download_cancle)
                request.params["endButton"] = getString(DownloadStrings.component_download_sure)
                request.params["styleEnd"] = 1
                // The start button cancels only when a single row is passed and it is not in -3;
                // for states 1 and 2 info is null, so the dialog just closes.
                request.params["startCallback"] = { it: BaseDialog, _: Boolean ->
                    if (info != null && info.downloadState != -3) {
                        cancelSelectedDownloads()
                    }
                    it.dismiss()
                }
                // The end button stores the checkbox as the new Wi-Fi-only setting before going on
                // to start the rows.
                request.params["endCallback"] = {  it: BaseDialog, isChecked: Boolean ->
                    it.dismiss()
                    ComponentBus.with("Setting", "putDownloadWifiKey")
                        .params("isOpen",isChecked)
                        .callSync()
                    isShowStorageMaxToast(state,info)
                }
                request.call()
            }
        } else {
            isShowStorageMaxToast(state, info)
        }
    }

    // state：0 为单个条目，1 为状态是 -5 的条目，2 为全部条目
    private fun isShowStorageMaxToast(
        state: Int,
        info: DormeVioInfo?,
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            // State 0 with a null info gives an empty list and a sum of 0, so no toast. State 1
            // with rows sized 100 and 200 against 250 free bytes gives 300 > 250 and the toast.
            val dataList = when (state) {
                0 -> listOfNotNull(info)
                1 -> mDownloadingAdapter.getData().filter { it.downloadState == -5 }
                else -> mDownloadingAdapter.getData()
            }.map { it.size }
            val sizeSum = dataList.sum()
            StorageUsage.refreshStorage()
            val availableBytes = StorageUsage.availableBytes

            // Exceeding free space only shows a toast, and downloads start anyway. The sum covers
            // the rows that the state below starts: the one row, the rows in -5, or every row.
            if(sizeSum > availableBytes){
                ToastUtils.showToastRes(DownloadStrings.storage_max_hint)
            }

            // State 0 starts the one row; states 1 and 2 set rows to -1, save each through
            // DbService and pass the same number to startDownload. Any other state starts nothing.
            when (state) {
                0 -> {
                    if (info != null) {
                        DownloadManager.downloadArticle(info)
                    }
                    viewModel.allChecked.postValue(true)
                }

                1 -> {
                    mDownloadingAdapter.getData().filter { it.downloadState == -5 }.apply {
                        this.forEach {
                            it.downloadState = -1
                            DbService().update(it)
                        }
                    }
                    // Stays true unless every row is in -3.
                    viewModel.allChecked.postValue(
                        mDownloadingAdapter.getData().filter { it.downloadState == -3 }.size != mDownloadingAdapter.getData().size
                    )
                    mDownloadingAdapter.notifyDataSetChanged()
                    DownloadManager.startDownload(1)
                }

                2 -> {
                    mDownloadingAdapter.getData().apply {
                        this.forEach {
                            it.downloadState = -1
                            DbService().update(it)
                        }
                    }
                    viewModel.allChecked.postValue(true)
                    mDownloadingAdapter.notifyDataSetChanged()
                    DownloadManager.startDownload(2)
                }
            }
        }
    }

    fun observeDataChange() {
        // Every row whose articleId equals the task's tag text takes the task's mapped state and
        // progress; afterwards rows mapped to -2 leave the list.
        DownloadManager.taskLiveData.observe(viewLifecycleOwner) { task ->
            if (viewModel.dataList.value.isNullOrEmpty()) return@observe
            mDownloadingAdapter.getData().forEach { info ->
                if (info.articleId == task.tag.toString()) {
                    // Tag 4654 takes priority and gives -1; with neither 4655 nor 4656 set the
                    // task's own status is used, otherwise -2.
                    val status: Byte = if (task.getTag(4654) != null) {
                        -1
                    } else if (task.getTag(4655) == null && task.getTag(4656) == null) {
                        task.status
                    } else {
                        -2
                    }
                    info.downloadState = DownloadCipher.mapErrorCode(status.toInt())
                    info.downloadPercent = DownloadCipher.calcProgressPercent(task.soFarBytes, task.totalBytes)
                }
            }
            mDownloadingAdapter.removeData(mDownloadingAdapter.getData().filter { it.downloadState == -2 })
            mDownloadingAdapter.notifyDataSetChanged()
            // When the last row has gone, the empty layout replaces the list.
            if (mDownloadingAdapter.itemCount == 0) {
                viewModel.hasCompleted.postValue(false)
                showEmptyLayout(2)
            }
            refreshCounts()
            val stoppedList = mDownloadingAdapter.getData().filter { it.downloadState == -3 || it.downloadState == -5 }
            // allChecked turns false only when every remaining row is in -3 or -5.
            viewModel.allChecked.postValue(stoppedList.size != mDownloadingAdapter.getData().size)
        }
        // On each connection change, a toast is shown only when tasks are waiting, downloading is
        // available, the transport is not Wi-Fi and the Wi-Fi-only setting is on.
        NetworkMonitor.observe(viewLifecycleOwner){ connectionState ->
            lifecycleScope.launch {
                if (!DownloadManager.isHasWait()) return@launch
                if (DownloadManager.isDownloadAvailable() && connectionState.transport != "Wifi" &&
                    ComponentBus.with("Setting", "getDownloadWifiKey").callSync().data == true
                ) {
                    ToastUtils.showToastRes(DownloadStrings.not_wifi_hint)
                }
            }
        }
        // Every change of titleText, including the first delivery, has DownloadManager save its
        // downloading sum.
        viewModel.titleText.observe(viewLifecycleOwner){
            lifecycleScope.launch {
                DownloadManager.saveDownloadingSum()
            }
        }

    }

    fun goBack() {
        parentFragmentManager.popBackStack()
    }

    /**
     * One button serves both ways: with allChecked true it cancels running rows, otherwise it
     * starts every row through state 2.
     */
    fun onEditAllClick() {
        if (viewModel.allChecked.value == true) {
            cancelSelectedDownloads()
        } else {
            isShowNotWifiDownloadDialog(2,null)
        }
    }

    /**
     * Supplies mBinding.contentLayout, so it needs onCreateView to have run.
     */
    override fun getContentGroup(): ViewGroup {
        return mBinding.contentLayout
    }
}
