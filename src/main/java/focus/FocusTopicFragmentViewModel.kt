/*
 * Backs the followed-topic list with the same pattern as the author view model, but pages by
 * pageNumber instead of a cursor. Loading posts the repository result to topicListData,
 * unfollowing is sent without updating any LiveData, and times are formatted relative to now.
 */
package focus

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.focus.FocusColors
import app.focus.service.FocusService
import com.zenmenix.android.component_focus.focus.service.TopicListInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class FocusTopicViewModel : BaseViewModel() {
    val emptyState: MutableLiveData<Boolean> = MutableLiveData(false)
    val topicListData = MutableLiveData<ApiResult<TopicListInfo>>()

    /**
     * Starts at 1 and is sent unchanged on each loadTopicList call; the caller advances or resets
     * it.
     */
    var pageNumber = 1

    private val repository = FocusService()

    /**
     * 获取当前登录用户关注的专题列表
     */
    fun loadTopicList() {
        viewModelScope.launch { topicListData.postValue(repository.getUserTopicList(pageNumber)) }
    }

    /** 取消关注专题*/
    fun cancelFollowTopic(tagId: String,  authorType: Int) {
        viewModelScope.launch {
            repository.cancelTopicOrTopic(tagId,  authorType)
        }
    }

    /**关注按钮样式*/
    fun getFollowDrawable(followed: Boolean) =
        if (followed) {
            themeColors.value?.selectDrawable(
                FocusColors.activeStart,
                FocusColors.activeEnd
            )
        } else {
            // If themeColors is null, the !! after the whole if throws.
            themeColors.value?.selectDrawable(
                FocusColors.inactiveStart,
                FocusColors.inactiveEnd
            )
        }!!

    /**时间格式化*/
    @SuppressLint("SimpleDateFormat")
    fun formatTime(timeStamp: Long): String {
        var result: String
        val timestamp = timeStamp * 1000
        val calendar = Calendar.getInstance()
        val date = Date(timestamp)
        val diff = (calendar.timeInMillis - date.time) / 1000
        // diff is in seconds: 5400 gives "1小时前" because of integer division, and 120 gives "2分钟前";
        // values outside 0 to 86400 fall back to a yyyy/M/d date.
        if (diff in 0..86400) {
            if (diff > 3600) result = (diff / 3600).toInt().toString() + "小时前"
            else {
                if (diff > 60) {
                    result = (diff / 60).toInt().toString() + "分钟前"
                } else {
                    return "刚刚"
                }
            }
        } else {
            // SimpleDateFormat uses the device's default locale and time zone here.
            val format = SimpleDateFormat("yyyy/M/d")
            result = format.format(date)
        }
        return result
    }
}
