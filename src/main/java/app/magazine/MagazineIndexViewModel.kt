/*
 * Backs a single magazine's detail view: it formats sizes and second-based timestamps for binding,
 * and it reads or deletes records through its own DbService. Each database call runs in
 * viewModelScope and reports back with postValue.
 */
package app.magazine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dormevio.dao.DbService
import app.offline.StorageUsage
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import com.zenmenix.android.component_download.database.info.MagazineDownloadInfo
import kotlinx.coroutines.launch
import model.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class MagazineIndexViewModel : BaseViewModel() {
    val title = MutableLiveData("")
    val magazineId = MutableLiveData("")
    val totalSize = MutableLiveData<Long>(0)
    val dateText = MutableLiveData("")
    val magazineInfo = MutableLiveData<MagazineDownloadInfo>()
    private val repository = DbService()
    fun formatSize(size: Long) = StorageUsage.formatSize(size)
    /**
     * time is in seconds, so multiplying by 1000 gives the milliseconds that SimpleDateFormat
     * expects.
     */
    fun formatDate(time: Long): String =
        SimpleDateFormat("yyyy/M/d", Locale.CHINA).format(time * 1000)

    /**
     * A null stageNumber leaves the surrounding stage characters with nothing between them.
     */
    fun formatDateStage(time: Long, stageNumber: String?): String =
        "${SimpleDateFormat(
            "yyyy/M/d",
            Locale.CHINA
        ).format(time * 1000)} 第${stageNumber ?: ""}期"
    
    fun queryMagazine(magazineId: String) {
        viewModelScope.launch {
            // postValue lets the coroutine hand the result to observers on the main thread.
            magazineInfo.postValue(repository.queryMagazineData(magazineId))
        }
    }

    val loadingState = MutableLiveData<Boolean>()

    fun deleteArticles(data: List<DormeVioInfo>) {
        viewModelScope.launch {
            loadingState.postValue(repository.deleteList(data))
        }
    }
    fun deleteMagazines(data: List<MagazineDownloadInfo>) {
        viewModelScope.launch {
            // Nothing is posted here, so observers only see the deletion after another query.
            repository.deleteMagazineList(data)
        }
    }
}
