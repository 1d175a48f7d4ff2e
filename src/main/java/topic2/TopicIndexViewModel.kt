/*
 * Holds state for one topic's screen and runs DbService reads and deletes in viewModelScope, so
 * they are cancelled when the view model is cleared; results reach observers through postValue.
 */
package topic2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dormevio.dao.DbService
import app.offline.StorageUsage
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import com.zenmenix.android.component_download.database.info.TopicDownloadInfo
import kotlinx.coroutines.launch
import model.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class TopicIndexViewModel : BaseViewModel() {
    val title = MutableLiveData<String>()
    val topicId = MutableLiveData<String>()

    val topicInfo = MutableLiveData<TopicDownloadInfo>()

    private val repository = DbService()

    val loading = MutableLiveData<Boolean>()

    fun deleteArticles(data: List<DormeVioInfo>) {
        viewModelScope.launch {
            // loading takes whatever Boolean deleteList returns, not a true-then-false progress
            // flag.
            loading.postValue(repository.deleteList(data))
        }
    }

    fun deleteTopics(data: List<TopicDownloadInfo>) {
        viewModelScope.launch {
            repository.deleteTopicList(data)
        }
    }

    fun formatSize(size: Long): String {
        return StorageUsage.formatSize(size)
    }

    fun formatDate(time: Long): String {
        val sdf = SimpleDateFormat("yyyy/M/d", Locale.CHINA)
        // time is in seconds, and the multiplication gives the milliseconds format expects, e.g.
        // 1_700_000_000 becomes 1_700_000_000_000; the pattern drops leading zeros on month and
        // day.
        return sdf.format(time * 1000)
    }

    fun queryTopic(topicId: String) {
        viewModelScope.launch {
            topicInfo.postValue(repository.queryTopicData(topicId))
        }
    }
}
