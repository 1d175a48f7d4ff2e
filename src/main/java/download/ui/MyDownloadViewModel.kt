/*
 * Holds the downloads screen state: a count label derived from DownloadManager's running total,
 * plus the title, edit-mode and select-all flags. It also picks themed state icons, formats sizes
 * and dates, and loads completed downloads from the database.
 */
package download.ui

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import app.dormevio.dao.DbService
import app.download2.DownloadDrawables
import app.download2.DownloadStrings
import app.offline.StorageUsage
import app.util.AppUtils
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import download.manager.DownloadManager
import java.text.SimpleDateFormat
import java.util.Locale
import model.BaseViewModel

class MyDownloadViewModel : BaseViewModel() {

    // 下载数量文案
    val downloadText = liveData {
            // emitSource keeps the label tied to the live download sum. For example, 0 or a
            // negative number shows the "none" text, 1500 shows "999+", and 42 shows "42".
            emitSource(
                DownloadManager.downloadSumLiveData.map {
                    when {
                        it <= 0 -> AppUtils.getAppContext().getString(DownloadStrings.downloadNone)
                        it > 999 -> AppUtils.getAppContext().getString(DownloadStrings.downloadCount, "999+")
                        else -> AppUtils.getAppContext().getString(DownloadStrings.downloadCount, "$it")
                    }
                }
            )
        }

    // 标题
    val titleText = MutableLiveData<String>(AppUtils.getAppContext().getString(DownloadStrings.defaultTitle))

    // 是否编辑状态
    val isEditMode = MutableLiveData<Boolean>(false)

    // 是否全选
    val isSelectAll = MutableLiveData<Boolean>(false)

    private val downloadRepository = DbService()

    fun getStateDrawable(state: Int): Drawable {
        // State 0 has its own light/dark icon pair, and every other state shares the second pair.
        // The current theme value picks between light and dark.
        val drawable = if (state == 0) {
            getThemeLiveData().value?.themedDrawable(DownloadDrawables.zeroStateLight, DownloadDrawables.zeroStateDark)
        }
        else {
            getThemeLiveData().value?.themedDrawable(DownloadDrawables.otherStateLight, DownloadDrawables.otherStateDark)
        }
        // The !! throws if the theme LiveData has no value yet.
        return drawable!!
    }

    fun formatFileSize(totalByte: Long): String =
        StorageUsage.formatSize(totalByte)

    fun formatDate(time: Long): String =
        SimpleDateFormat("yyyy/M/d", Locale.CHINA).format(time * 1000L)

    fun queryCompletedList(): LiveData<List<DormeVioInfo>> = liveData { emit(downloadRepository.queryCompletedList()) }
}
