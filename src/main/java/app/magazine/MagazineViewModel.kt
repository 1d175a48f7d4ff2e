/*
 * Holds the list view's state as LiveData for data binding: selection, sort, visibility and count
 * flags, plus values derived from them. sortIcon follows sortChecked. selectedCount recomputes a
 * colour from the theme and sortChecked whenever either of them emits. The magazine list is loaded
 * and deleted through DbService inside viewModelScope, and results are delivered with postValue.
 */
package app.magazine

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.dormevio.dao.DbService
import app.download2.DownloadDrawables
import app.download2.DownloadStrings
import app.offline.StorageUsage
import app.util.AppUtils
import com.zenmenix.android.component_download.database.info.MagazineDownloadInfo
import kotlinx.coroutines.launch
import model.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class MagazineViewModel : BaseViewModel() {
    val title = MutableLiveData(AppUtils.appContext.getString(DownloadStrings.TITLE))
    val selectAllChecked = MutableLiveData(false)
    val selectAllEnabled = MutableLiveData(true)
    val deleteEnabled = MutableLiveData(false)
    val sortAscending = MutableLiveData(true)
    val loadingVisible = MutableLiveData(false)
    val emptyVisible = MutableLiveData(false)
    val checkedIconVisible = MutableLiveData(false)
    val checkedCount = MutableLiveData(0)
    val totalSize = MutableLiveData<Long>(0)
    val sortText = MutableLiveData(AppUtils.appContext.getString(DownloadStrings.SORT_LABEL))
    val sortChecked = MutableLiveData(false)
    /**
     * The liveData builder only runs while it is observed. emitSource forwards a new drawable each
     * time sortChecked changes, using the checked icon for true.
     */
    val sortIcon: LiveData<Drawable?> = liveData {
        emitSource(sortChecked.map {
            ContextCompat.getDrawable(
                AppUtils.appContext,
                if (it) DownloadDrawables.checkedIcon else DownloadDrawables.uncheckedIcon
            )
        })
    }

    // Sort label color, refreshed whenever the theme or the sort state changes
    val selectedCount = MediatorLiveData<Int>().apply {
        addSource(themeColors()) { refreshSortColors() }
        addSource(sortChecked) { refreshSortColors() }
    }

    /**
     * Requires themeColors() to already hold a value, because !! throws otherwise. A null
     * sortChecked counts as false and picks the second pair of colours.
     */
    fun refreshSortColors() {
        selectedCount.postValue(
            themeColors().value!!.getSortColor(
                if (sortChecked.value == true) "#173FD7" else "#999999",
                if (sortChecked.value == true) "#1C369C" else "#747474"
            )
        )
    }

    val deleteButtonEnabled = MutableLiveData(false)
    val downloadRepository = DbService()

    /**
     * Both strings are resolved on every call. A sum of 0 returns ALL_LABEL whatever the size,
     * while a sum of 3 returns SELECTED_COUNT_FORMAT filled with "3" and the formatted size.
     */
    fun buildSelectionText(sum: Int, size: Long): String {
        val allText = AppUtils.appContext.getString(DownloadStrings.ALL_LABEL)
        val selectedText = AppUtils.appContext.getString(
            DownloadStrings.SELECTED_COUNT_FORMAT,
            sum.toString(),
            StorageUsage.formatSize(size)
        )
        return if (sum > 0) selectedText else allText
    }

    fun formatTotalSize(size: Long) = "共${StorageUsage.formatSize(size)}"

    /**
     * Uses the same format as MagazineIndexViewModel.formatDateStage: seconds are scaled to
     * milliseconds before formatting.
     */
    fun formatDateStage(time: Long, stageNumber: String?): String =
        "${SimpleDateFormat(
            "yyyy/M/d",
            Locale.CHINA
        ).format(time * 1000)} 第${stageNumber ?: ""}期"

    val magazineList = MutableLiveData<MutableList<MagazineDownloadInfo>>()

    fun queryAllMagazines() {
        viewModelScope.launch {
            magazineList.postValue(downloadRepository.queryMagazineList() as MutableList<MagazineDownloadInfo>)
        }
    }

    fun deleteMagazineList(data: List<MagazineDownloadInfo>) {
        viewModelScope.launch {
            // magazineList is not updated here, so queryAllMagazines has to run again to reflect
            // the deletion.
            downloadRepository.deleteMagazineList(data)
        }
    }

    fun formatFileCount(num: Int): String {
        return "$num" + "个文件"
    }

    /**
     * State 0 selects the sort-off pair and any other value selects the sort-on pair. !! throws if
     * themeColors() has no value or if getDrawable returns null.
     */
    fun getCheckIconDrawable(state: Int): Drawable {
        return if (state == 0) {
            themeColors().value?.getDrawable(
                DownloadDrawables.sortOffPrimary,
                DownloadDrawables.sortOffSecondary
            )
        } else {
            themeColors().value?.getDrawable(
                DownloadDrawables.sortOnPrimary,
                DownloadDrawables.sortOnSecondary
            )
        }!!
    }

    /**
     * Uses the same drawable pairs as getCheckIconDrawable, chosen by a Boolean: false gives
     * sort-off and true gives sort-on.
     */
    fun getSortDrawable(state: Boolean): Drawable {
        return if (!state) {
            themeColors().value?.getDrawable(
                DownloadDrawables.sortOffPrimary,
                DownloadDrawables.sortOffSecondary
            )
        } else {
            themeColors().value?.getDrawable(
                DownloadDrawables.sortOnPrimary,
                DownloadDrawables.sortOnSecondary
            )
        }!!
    }

}
