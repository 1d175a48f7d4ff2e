/*
 * Backs a download selection screen by exposing the saved article list from DownloadManager and
 * LiveData for the title, selection flag, chosen count and total size. An icon state is derived
 * from whether any saved item has downloadState -4. The add methods write to DbService inside
 * viewModelScope, and addToDb then starts the download. The remaining helpers turn numeric states
 * into themed drawables or localized text and format sizes and dates.
 */
package app.download3

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.dormevio.dao.DbService
import app.download2.DownloadDrawables
import app.download2.DownloadStrings
import app.offline.StorageUsage
import app.util.AppUtils
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import com.zenmenix.android.component_download.database.info.MagazineDownloadInfo
import com.zenmenix.android.component_download.database.info.TopicDownloadInfo
import download.manager.DownloadManager
import kotlinx.coroutines.launch
import model.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class ChooseDownloadViewModel : BaseViewModel() {
    val downloadList = DownloadManager.getSavedArticleList()

    val isAllDownload = liveData {
        val filteredList = downloadList?.filter { !(it.downloadState == -4) }
        // The filter drops items in state -4, so equal sizes mean no item is in that state; a null
        // list gives null on both sides and yields true.
        val all = filteredList?.size == downloadList?.size
        emit(all)
    } as MutableLiveData
    val title = MutableLiveData(AppUtils.appContext.getString(DownloadStrings.TITLE))

    val downloadIcon = liveData {
        // Follows isAllDownload through DownloadIconMapper, so true becomes 2 and false becomes 0.
        emitSource(isAllDownload.map(DownloadIconMapper()::apply))
    } as MutableLiveData

    val selectAll = MutableLiveData(false)
    val chooseCount = MutableLiveData(0)
    val totalSize = MutableLiveData(0L)



    private val repository = DbService()

    fun addMagazineToDb(data: MagazineDownloadInfo) {
        viewModelScope.launch{
            repository.insertMagazineData(data)
        }
    }

    /**
     * 添加文章
     */
    fun addToDb(choosedDownloadList: ArrayList<DormeVioInfo>, name: String?, id: String?) {

        viewModelScope.launch {
            // The insert runs before startDownload in the same coroutine, so the rows are stored
            // before the download begins; a null name or id is passed as an empty string.
            repository.insertData(choosedDownloadList)
            DownloadManager.startDownload(
                3,
                name.orEmpty(),
                id.orEmpty()
            )
        }
    }

    fun addTopicToDb(data: TopicDownloadInfo) {
        viewModelScope.launch{
            repository.insertTopicData(data)
        }
    }

    fun getStateIcon(state: Int): Drawable {
        // Every return below uses !!, so themeColors() must already hold a value or a
        // NullPointerException is thrown.
        val theme = themeColors().value
        when (state) {
            0 -> return theme?.getDrawable(DownloadDrawables.ICON_STATE0, DownloadDrawables.BG_STATE0)!!
            1 -> return theme?.getDrawable(DownloadDrawables.ICON_STATE1, DownloadDrawables.BG_STATE1)!!
        }

        // Any state other than 0 or 1 gets the default icon.
        return theme?.getDrawable(DownloadDrawables.ICON_DEFAULT, DownloadDrawables.BG_DEFAULT)!!
    }

    fun getStateText(state: Int, percent: Int): String {
        when (state) {
            -5 ->  return AppUtils.appContext.getString(DownloadStrings.PAUSE)
            -1 ->  return AppUtils.appContext.getString(DownloadStrings.WAIT)
            -6 -> {
                // A percent of 0 or less falls through to the empty string, while 45 gives "45%".
                if (percent > 0) {
                    return "$percent%"
                }
            }
            -3 -> return AppUtils.appContext.getString(DownloadStrings.FAIL)
            -2 -> return AppUtils.appContext.getString(DownloadStrings.DONE)

        }
        // Also covers any state not listed above.
        return ""
    }

    /**
     * 下载文件样式
     */
    fun getDownloadDrawable(state: Int, downloadState: Int): Drawable? {
        // Only items in downloadState -4 get a state-specific icon, and a state other than 0 or 1
        // then returns null.
        if(downloadState == -4){
            val theme = themeColors().value
            when (state){
                0 -> return theme?.getDrawable(DownloadDrawables.ICON_STATE0, DownloadDrawables.BG_STATE0)!!
                1 -> return theme?.getDrawable(DownloadDrawables.ICON_STATE1, DownloadDrawables.BG_STATE1)!!
            }
            return null
        }
        return themeColors().value?.getDrawable(DownloadDrawables.ICON_DEFAULT, DownloadDrawables.BG_DEFAULT)!!
    }

    /**
     * 格式化大小
     */
    fun formatSize(size: Long): String{
        return StorageUsage.formatSize(size)
    }
    /**
     * 格式化日期
     */
    fun formatDate(time: Long): String{
        val formatter = SimpleDateFormat("yyyy/M/d", Locale.CHINA)
        // The time is in seconds and is scaled to milliseconds; month and day are not zero-padded.
        return formatter.format(time * 1000L)
    }

    /**
     * 获取标题title文本
     */
    fun getTitleText(isChoose: Boolean, sum: Int,size: Long): String{
        val allTitle = AppUtils.appContext.getString(DownloadStrings.ALL)
        // Both strings are built, but the summary with count and formatted size is returned only
        // when isChoose is true.
        val selectedTitle = AppUtils.appContext.getString(DownloadStrings.SELECTED_SUMMARY, "$sum", StorageUsage.formatSize(size))
        return if(isChoose) selectedTitle else allTitle
    }
}
