/*
 * Holds LiveData state and formatting helpers for a download list screen. queryAllCompleted and
 * deleteItems run DbService calls in viewModelScope and post their results to dataList and
 * dismissEvent. The other methods map a numeric download state, a size or a timestamp to text,
 * colours or theme drawables. Theme lookups use theme.value with !!, so they throw unless the
 * theme is set first.
 */
package download.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.dormevio.dao.DbService
import app.download2.DownloadDrawables
import app.download2.DownloadStrings
import app.offline.StorageUsage
import app.util.AppUtils
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import kotlinx.coroutines.launch
import model.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class DownloadingViewModel : BaseViewModel() {
    val titleText = MutableLiveData<String>(
        AppUtils.getAppContext().getString(DownloadStrings.titleDefault))
    val selectMode = MutableLiveData<Boolean>(true)
    /**
     * This is rebuilt from selectMode whenever that value changes while observed: true gives
     * selectedLabel and false gives unselectedLabel.
     */
    val startText: LiveData<String> = liveData {
        emitSource(selectMode.map {
            if (it) AppUtils.getAppContext().getString(DownloadStrings.selectedLabel)
            else AppUtils.getAppContext().getString(DownloadStrings.unselectedLabel)
        })
    }
    val deleteEnabled = MutableLiveData<Boolean>(false)
    val allChecked = MutableLiveData<Boolean>(true)
    val showProgress = MutableLiveData<Boolean>(false)

    val sumCount = MutableLiveData(0)
    val totalSize = MutableLiveData(0L)

    val hasCompleted = MutableLiveData<Boolean>(false)
    val selectedCount = MutableLiveData(0)
    val downloadedSize = MutableLiveData(0L)

    val dataList = MutableLiveData<List<DormeVioInfo>>()
    private val repository = DbService()
    val dismissEvent = MutableLiveData<Boolean?>()

    fun queryAllCompleted() {
        viewModelScope.launch {
            // Entries in state -2 are dropped, and null is posted if getAllData returns null. The
            // state change below edits the entry objects in place.
            val data = repository.getAllData()?.filter { it.downloadState != -2 }?.also { arr ->
                // Entries still in state -4 are switched to -5
                arr.filter { it.downloadState == -4 }.forEach {
                    it.downloadState = -5
                }
            }?.toMutableList()
            dataList.postValue(data)
        }
    }

    fun deleteItems(data: List<DormeVioInfo>) {
        viewModelScope.launch {
            dismissEvent.postValue(repository.deleteList(data))
        }
    }

    /**
     * false picks the off drawable pair and true picks the on pair.
     */
    fun getCheckDrawable(state: Boolean) =
        if (!state) theme.value?.getDrawable(DownloadDrawables.offLight, DownloadDrawables.offDark)!!
        else theme.value?.getDrawable(DownloadDrawables.onLight, DownloadDrawables.onDark)!!

    fun formatSelectedText(sum: Int, size: Long): String =
        AppUtils.getAppContext().getString(DownloadStrings.selectedSizeFormat, sum.toString(), StorageUsage.formatSize(size.toFloat()))

    /**
     * Each state picks a pair of colour strings for the theme's getColor. States -5, -1 and -2
     * share one pair, and unlisted states fall to the last pair.
     */
    fun getStateTextColor(state: Int): Int {
        return when (state) {
            -6 -> theme.value!!.getColor("FF0050F2", "FF173FD7")

            -3 -> theme.value!!.getColor("FFE01D0F", "FF9A0000")

            -5, -1 -> theme.value!!.getColor("FF999999", "FF747474")

            -2 -> theme.value!!.getColor("FF999999", "FF747474")

            else -> theme.value!!.getColor("FF181818", "FFE0E0E0")
        }
    }

    /**
     * State -6 shows the percent only above zero, so 42 gives "42%" and 0 gives an empty string.
     * Unlisted states also give an empty string.
     */
    fun getStateText(state: Int, percent: Int): String {
        return when (state) {
            -6 -> if (percent > 0) "$percent%" else ""

            -3 -> AppUtils.getAppContext().getString(DownloadStrings.failText)

            -5 -> AppUtils.getAppContext().getString(DownloadStrings.pauseText)

            -1 -> AppUtils.getAppContext().getString(DownloadStrings.waitText)

            -2 -> AppUtils.getAppContext().getString(DownloadStrings.doneText)

            else -> ""
        }
    }

    /**
     * Only state 0 gives the off pair; any other value, negatives included, gives the on pair.
     */
    fun getIconDrawable(state: Int) =
        if (state == 0) theme.value?.getDrawable(DownloadDrawables.offLight, DownloadDrawables.offDark)!!
        else theme.value?.getDrawable(DownloadDrawables.onLight, DownloadDrawables.onDark)!!

    /**
     * States -3 and -5 have their own pairs, and every other state uses the pending pair.
     */
    fun getStateDrawable(state: Int) =
        when (state) {
            -3 -> theme.value?.getDrawable(DownloadDrawables.failLight, DownloadDrawables.failDark)!!
            -5 -> theme.value?.getDrawable(DownloadDrawables.pauseLight, DownloadDrawables.pauseDark)!!
            else -> theme.value?.getDrawable(DownloadDrawables.pendingLight, DownloadDrawables.pendingDark)!!
        }

    fun formatSize(size: Long): String = StorageUsage.formatSize(size.toFloat())

    /**
     * time is in seconds, so 86400 becomes 86400000 ms. It is formatted as year/month/day with no
     * zero padding, in the default time zone.
     */
    fun formatDate(time: Long): String =
        SimpleDateFormat("yyyy/M/d", Locale.CHINA).format(time * 1000L)

    /**
     * With sum 3, the title fills allSizeFormat with "3" and the formatted size. A sum of zero or
     * below drops the size and uses allText.
     */
    fun getTitle(sum: Int, size: Long): String =
        if (sum > 0) AppUtils.getAppContext().getString(DownloadStrings.allSizeFormat, sum.toString(), StorageUsage.formatSize(size.toFloat()))
        else AppUtils.getAppContext().getString(DownloadStrings.allText)
}
