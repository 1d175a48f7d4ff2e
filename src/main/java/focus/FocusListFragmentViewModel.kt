/*
 * Backs the followed-author list: it loads pages into LiveData, sends unfollow requests, picks the
 * follow button background from the theme and formats update times as relative text. Each request
 * launches in viewModelScope, so the work stops when the view model is cleared.
 */
package focus

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.focus.FocusColors
import app.focus.service.FocusService
import com.zenmenix.android.component_focus.focus.service.AuthorListInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class FocusAuthorViewModel : BaseViewModel() {
    val emptyState: MutableLiveData<Boolean> = MutableLiveData(false)
    val authorListData = MutableLiveData<ApiResult<AuthorListInfo>>()

    /**
     * Sent with every loadAuthorList call; nothing here advances it, so the caller sets it before
     * asking for the next page.
     */
    var authorCursor: Long = 0L

    private val repository = FocusService()

    /**
     * 获取当前登录用户关注的作者列表
     */
    fun loadAuthorList() {
        viewModelScope.launch { authorListData.postValue(repository.getUserAuthorList(authorCursor)) }
    }

    /**取消关注作者或专题*/
    fun cancelFollowAuthor(authorName:String, authorId: String, authorType: Int) {
        // The unfollow result is not observed, and no LiveData is updated here.
        viewModelScope.launch { repository.cancleAuthorOrAuthor(authorName, authorId, authorType) }
    }

    /**关注按钮样式*/
    fun getFollowButtonBackground(followed: Boolean) =
        if (followed) {
            themeColors.value?.selectDrawable(
                FocusColors.activeStart,
                FocusColors.activeEnd
            )
        } else {
            themeColors.value?.selectDrawable(
                FocusColors.inactiveStart,
                FocusColors.inactiveEnd
            )
        }!!

    /**时间格式化*/
    @SuppressLint("SimpleDateFormat")
    fun formatTime(timeStamp: Long): String {
        var result: String
        // Input is in seconds; diff is the age in seconds measured against the current time.
        val timestamp = timeStamp * 1000
        val calendar = Calendar.getInstance()
        val date = Date(timestamp)
        val diff = (calendar.timeInMillis - date.time) / 1000
        // Examples: diff 7200 gives "2小时前", 3600 gives "60分钟前", and 60 or less gives "刚刚"; a
        // future time or one older than 86400 s prints the date in the default time zone.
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
            val format = SimpleDateFormat("yyyy/M/d")
            result = format.format(date)
        }
        return result
    }
}
