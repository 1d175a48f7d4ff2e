/*
 * Shows a list of articles that can be downloaded, lets the user choose some or all of them, and
 * starts their download. The selection is stored in each item's chooseState on the view model's
 * downloadList. The view model's LiveData fields (selectAll, downloadIcon, chooseCount, totalSize,
 * isAllDownload) and the isAllChecked flag mirror that selection for the layout. A download goes
 * through clickDownload for the storage checks, then checkNetworkAndDownload for the network
 * checks, then startDownload, which marks the chosen items, saves them and watches progress.
 * DownloadManager's channel and task LiveData feed item states back into the list.
 */
package com.zenmenix.android.component_download.choose

import app.AnimIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_download.R
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import com.zenmenix.android.component_download.download.MyDownloadFragment
import com.zenmenix.android.lib_core.base.BaseDialog
import com.zenmenix.android.lib_core.base.BaseFragment
import app.download3.DormeVioAdapter
import app.download3.ChooseDownloadViewModel
import app.util.TimeConfig
import app.databinding3.ChooseDownloadBinding
import download.manager.DownloadManager
import app.json.ConnectionState
import app.json.NetworkMonitor
import app.offline.DownloadCipher
import app.offline.StorageUsage
import app.device.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * oldChannelId and oldChannelTitle are handed unchanged to addToDb with every saved batch, and
 * either may be null.
 */
class ChooseDownloadFragment(
    @JvmField
    val oldChannelId: String? = null,
    @JvmField
    val oldChannelTitle: String? = null
) : BaseFragment() {

    private lateinit var mBinding: ChooseDownloadBinding
    private val viewModel by viewModels<ChooseDownloadViewModel>()
    /**
     * Tracks whether the select-all toggle is on. toggleSelectAll flips it, while
     * toggleItemSelection and startDownload set it directly.
     */
    private var isAllChecked: Boolean = false

    private lateinit var chooseDownloadAdapter: DormeVioAdapter
    /**
     * Holds the items of the latest startDownload batch. It is cleared at the start of each call
     * and read by saveDownloadInfos.
     */
    private val mList: ArrayList<DormeVioInfo> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.component_download_choose_fragment_layout, container, false
        )
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        // With a lifecycle owner set, LiveData bound in the layout updates the views only while
        // this fragment is active.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        mBinding.downloadList.layoutManager = LinearLayoutManager(context)
        // The adapter shares viewModel.downloadList, so changes made to items in place show up
        // after a notify call. Taps are routed to toggleItemSelection.
        chooseDownloadAdapter = DormeVioAdapter(
            R.layout.component_download_choose_fragment_item_layout, viewModel.downloadList, viewModel, this
        ) {
            toggleItemSelection(it)
        }
        mBinding.downloadList.adapter = chooseDownloadAdapter
        viewModel.theme.observe(viewLifecycleOwner) {
            chooseDownloadAdapter.notifyDataSetChanged()
        }
        // Clearing the shared LiveData first means the observer below receives an empty list and
        // skips it, rather than replaying a list left from an earlier screen.
        DownloadManager.channelListLiveData.value = emptyList()
        DownloadManager.channelListLiveData.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) return@observe
            // Every item whose articleId is in the emitted list moves to state -4 and is
            // unselected. For example, with 5 items of which 3 match, count is 2 and total is 5,
            // so isAllDownload becomes false.
            viewModel.downloadList!!.forEach { article ->
                if (it.contains(article.articleId)) {
                    article.downloadState = -4
                    article.chooseState = 0
                }
            }
            chooseDownloadAdapter.notifyDataSetChanged()
            val count = viewModel.downloadList?.filter { item -> item.downloadState != -4 }?.size
            val total = viewModel.downloadList?.size
            viewModel.isAllDownload.postValue(count == total)
        }
    }

    /**
     * Finishes the host activity on the main thread and applies its pop transition. onBackPressed
     * also ends up here.
     */
    fun onClickBack()  {
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.let {
                it.finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(it)
            }
        }
    }

    fun toggleSelectAll()  {
        // Does nothing once isAllDownload is true. Otherwise it flips isAllChecked: turning it off
        // clears every chosen item and zeroes the count and size, and turning it on selects every
        // item in state -4.
        val allDownload = viewModel.isAllDownload.value
        if (allDownload == true) return

        if (isAllChecked) {
            isAllChecked = false
            viewModel.selectAll.postValue(false)
            viewModel.downloadIcon.postValue(0)
            viewModel.downloadList?.filter { it.chooseState == 1 }?.forEach {
                it.chooseState = 0
            }
            viewModel.chooseCount.postValue(0)
            viewModel.totalSize.postValue(0L)
        } else {
            isAllChecked = true
            viewModel.selectAll.postValue(true)
            viewModel.downloadIcon.postValue(1)

            viewModel.downloadList?.filter { it.downloadState == -4 }?.forEach {
                it.chooseState = 1
            }
            // For example, three items in state -4 with sizes 10, 20 and 30 give a chooseCount of
            // 3 and a totalSize of 60.
            val chooseList = viewModel.downloadList?.filter { it.downloadState == -4 }
            viewModel.chooseCount.postValue(chooseList?.size)
            viewModel.totalSize.postValue(chooseList?.sumOf { it.size })
        }
        chooseDownloadAdapter.notifyDataSetChanged()
    }

    fun clickDownload()  {
        // The checks run in this order: nothing left to download, nothing chosen, less than 15 MB
        // free, then whether the chosen items fit. Only a selectAll of exactly false blocks; a
        // null value passes.
        if (viewModel.isAllDownload.value == true) return

        if (viewModel.selectAll.value == false) {
            ToastUtils.show(R.string.component_download_hint_select_at_least_one_download)
            return
        }

        StorageUsage.refreshStorage()
        // Require at least 15 MB of free storage
        if (15728640L > StorageUsage.availableBytes) {
            ToastUtils.show(R.string.component_download_hint_low_storage)
            return
        }
        // needStorage sums the size of every chosen item. For example, items of 8 MB and 12 MB
        // need 20 MB, and with less free space the user is asked whether to continue anyway.
        val dataList = viewModel.downloadList?.filter { it.chooseState == 1 }
        val needStorage = dataList?.sumOf { it.size }
        StorageUsage.refreshStorage()
        if (needStorage!! > StorageUsage.availableBytes) {
            lifecycleScope.launch {
                // The dialog is requested by name through ComponentBus. The start button only
                // dismisses it, while the end button dismisses it and moves on to the network
                // check.
                val request = ComponentBus.with("Dialog", "showSelectDialog")
                request.params["fragmentManager"] = childFragmentManager
                request.params["title"] = getString(R.string.component_download_hint3)
                request.params["startButton"] = getString(R.string.component_download_reset)
                request.params["endButton"] = getString(R.string.component_download_goon)
                request.params["styleEnd"] = 1
                request.params["startCallback"] = { baseDialog: BaseDialog ->
                    baseDialog.dismiss()
                }
                request.params["endCallback"] = { baseDialog: BaseDialog ->
                    baseDialog.dismiss()
                    checkNetworkAndDownload()
                }
                request.call()
            }
        } else {
            checkNetworkAndDownload()
        }
    }

    fun openDownloadManager()  {
        // Shows the download manager inside this fragment's root view and adds a back-stack entry
        // named after its class, so going back returns to this list.
        val fragment = MyDownloadFragment(true)
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                AnimIds.enterAnim,
                AnimIds.exitAnim,
                AnimIds.popEnterAnim,
                AnimIds.popExitAnim
            )
            .addToBackStack(MyDownloadFragment::class.java.simpleName)
            .replace(mBinding.root.id, fragment)
            .commit()
    }

    fun startDownload()  {
        mList.clear()
        // Only items that are both chosen and in state -4 are started. Each gets a save path and
        // id derived from its URL and moves to state -1, which takes it out of the selectable set.
        val chooseList = viewModel.downloadList?.filter { it.chooseState == 1 }?.filter { it.downloadState == -4 }
        chooseList?.forEach {
            it.savePath = DownloadCipher.buildOfflinePath(it.downloadUrl)
            it.downLoadId = DownloadCipher.checkFileIntegrity(it.downloadUrl)
            it.downloadState = -1
        }
        chooseList!!.forEach {
            mList.add(it)
        }
        chooseDownloadAdapter.notifyDataSetChanged()
        // Both branches go on the same way; only the toast differs, depending on whether the
        // transport is Wifi.
        val network = NetworkMonitor.value
        if (network?.transport != "Wifi") {
            ToastUtils.show(R.string.component_download_hint_no_wifi_download)
        } else {
            ToastUtils.show(R.string.component_download_hint_has_add_to_download_list)
        }
        // Forcing isAllChecked to true makes toggleSelectAll take its clearing branch, which
        // resets chooseState, the count, the size and the icon. That reset is skipped if
        // isAllDownload already reads true.
        isAllChecked = true
        toggleSelectAll()
        // isAllDownload is set only once no item remains in state -4.
        val downloadedCount = viewModel.downloadList?.filter { item -> item.downloadState != -4 }?.size
        val totalCount = viewModel.downloadList?.size
        if (downloadedCount == totalCount) {
            viewModel.isAllDownload.postValue(true)
        }
        saveDownloadInfos()
        observeDownloadProgress()
    }

    fun observeDownloadProgress()  {
        // Each task update is matched to list items by comparing the task's tag with articleId.
        DownloadManager.taskLiveData.observe(viewLifecycleOwner) { downloadTask ->
            val list = viewModel.downloadList!!
            list.forEachIndexed { index, dormeVioInfo ->
                if (dormeVioInfo.articleId == downloadTask.getTag().toString()) {
                    // The raw state is -1 when tag 4654 is set, the task's own status when neither
                    // tag 4655 nor tag 4656 is set, and -2 otherwise. DownloadCipher then maps it
                    // before it is stored.
                    val state: Byte = if (downloadTask.getTag(4654) != null) -1 else
                        if (downloadTask.getTag(4655) == null && downloadTask.getTag(4656) == null) downloadTask.getStatus() else -2
                    dormeVioInfo.downloadState = DownloadCipher.mapErrorCode(state.toInt())
                    dormeVioInfo.downloadPercent = DownloadCipher.calcProgressPercent(downloadTask.getSoFarBytes(), downloadTask.getTotalBytes())
                    // Only the matching row is redrawn, not the whole list.
                    chooseDownloadAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Writes the new batch if there is one, plus any magazine and topic saved in DownloadManager,
     * stamping each of those two with the current time first.
     */
    fun saveDownloadInfos()  {
        val magazine = DownloadManager.getSavedMagazine()
        val topic = DownloadManager.getSavedTopic()
        if (mList.isNotEmpty()) {
            viewModel.addToDb(mList, oldChannelId, oldChannelTitle)
        }
        if (magazine != null) {
            magazine.downloadTime = TimeConfig.currentTime()
            viewModel.addMagazineToDb(magazine)
        }
        if (topic != null) {
            topic.downloadTime = TimeConfig.currentTime()
            viewModel.addTopicToDb(topic)
        }
    }

    /**
     * Stops with a toast when disconnected. It starts at once when the Setting component's stored
     * flag is true. Otherwise it asks first on a non-Wifi transport and starts directly on Wifi.
     */
    private fun checkNetworkAndDownload() {
        val connectState = NetworkMonitor.value
        if (connectState == ConnectionState.Disconnected) {
            ToastUtils.show(R.string.component_download_no_network_connected)
            return
        }
        val isOpen = ComponentBus.with("Setting", "getDownloadWifiKey").callSync<Boolean>()
        if (isOpen.data == true) {
            startDownload()
            return
        }
        val networkState = NetworkMonitor.value
        if (networkState?.transport != "Wifi") {
            lifecycleScope.launch {
                val request = ComponentBus.with("Dialog", "showCheckBoxDialog")
                request.params["fragmentManager"] = childFragmentManager
                request.params["title"] = getString(R.string.component_download_hint5)
                request.params["checkBoxText"] = getString(R.string.component_download_hint4)
                request.params["startButton"] = getString(R.string.component_download_cancle)
                request.params["endButton"] = getString(R.string.component_download_sure)
                request.params["styleEnd"] = 1
                request.params["startCallback"] = { baseDialog: BaseDialog, _: Boolean ->
                    baseDialog.dismiss()
                }
                // Confirming saves the checkbox state through the Setting component before
                // starting the download; the cancel button only closes the dialog.
                request.params["endCallback"] = { baseDialog: BaseDialog, isCheck: Boolean ->
                    baseDialog.dismiss()
                    ComponentBus.with("Setting", "putDownloadWifiKey")
                        .params("isOpen", isCheck)
                        .callSync<Boolean>()
                    startDownload()
                }
                request.call()
            }
        } else {
            startDownload()
        }
    }

    private fun toggleItemSelection(item: DormeVioInfo) {
        // Items not in state -4 cannot be selected or unselected.
        if (item.downloadState != -4) return
        if (item.chooseState == 1) {
            // 慢慢取消的
            val chooseList = viewModel.downloadList?.filter { article ->
                article.chooseState == 1
            }
            // When the item being removed is the last chosen one, selectAll goes false, which
            // clickDownload treats as nothing chosen.
            if (chooseList?.size == 1) {
                // 最后一个了
                viewModel.selectAll.postValue(false)
            }
            viewModel.downloadIcon.postValue(0)
            item.chooseState = 0
            // The count and size are changed by a delta from their current values rather than
            // recounted, so a null current value stays null.
            viewModel.chooseCount.postValue(viewModel.chooseCount.value?.minus(1))
            viewModel.totalSize.postValue(viewModel.totalSize.value?.minus(item.size))
            isAllChecked = false
        } else {
            item.chooseState = 1
            viewModel.selectAll.postValue(true)
            val chooseCount = viewModel.downloadList?.filter { article -> article.chooseState == 1 }?.size
            val couldSelectSize = viewModel.downloadList?.filter { article ->
                article.downloadState == -4
            }?.size
            // When every selectable item is now chosen, the icon and isAllChecked switch to the
            // all-selected state, so the next select-all tap clears the selection.
            if (chooseCount == couldSelectSize) {
                viewModel.downloadIcon.postValue(1)
                isAllChecked = true
            }
            viewModel.chooseCount.postValue(viewModel.chooseCount.value?.plus(1))
            viewModel.totalSize.postValue(viewModel.totalSize.value?.plus(item.size))
        }
        chooseDownloadAdapter.notifyDataSetChanged()
    }

    /**
     * The system back press takes the same path as the on-screen back action.
     */
    override fun onBackPressed() {
        onClickBack()
    }
}
