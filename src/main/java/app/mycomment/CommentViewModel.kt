/*
 * Holds the state of a user's comment screen as LiveData. Coroutines in viewModelScope post the
 * loaded comment page and the result of a delete into userCommentResult and deleteResult for
 * observers. loadUserComments reads pageNum each time it runs, so callers set pageNum before
 * loading to choose a page. formatTime turns a millisecond timestamp into a relative label or a
 * date.
 */
package app.mycomment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.dpToPx
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenmenix.android.component_comment.comment.service.UserCommentInfo
import com.zenmenix.android.lib_core.api.ApiResult
import comment.CommentService
import comment3.SourceIdCommentService
import kotlinx.coroutines.launch
import model.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CommentViewModel: BaseViewModel() {
    var pageNum = 1
    val messageLiveData = MutableLiveData<String>("")
    /**
     * Glide options that centre-crop images and round the corners by 2 dp.
     */
    val imageOptions = RequestOptions.bitmapTransform(
        MultiTransformation(
            CenterCrop(),
            RoundedCorners(dpToPx(2).toInt())
        )
    )
    val userCommentResult = MutableLiveData<ApiResult<UserCommentInfo>>()
    private val userCommentRepository = CommentService()
    val deleteResult = MutableLiveData<String>()
    val loading = MutableLiveData(false)

    private val commentRepository = SourceIdCommentService()

    fun deleteComment(appId: String, commentId: String) {
        viewModelScope.launch {
            val result = commentRepository.deleteComment(appId, commentId)
            // The raw service result is posted; interpreting it is left to observers.
            deleteResult.postValue(result)
        }
    }

    fun formatTime(time: Long): String {
        val timeNow = System.currentTimeMillis()
        // Seconds elapsed, truncated. For example, 90 minutes ago gives 5400, which falls in the
        // hours branch and yields 5400/3600 = 1 hour.
        val diff = (timeNow - time) / 1000
        // A negative diff means a future timestamp, which is shown as a plain date.
        return if (diff < 0) {
            // 超出时间范围的消息
            SimpleDateFormat("yyyy/MM/dd", Locale.PRC).format(time)
        } else if (diff < 60) {
            "刚刚"
        } else if (diff < 60 * 60) {
            (diff / 60).toString() + "分钟前"
        } else if (diff < 60 * 60 * 24) {
            (diff / 60 / 60).toString() + "小时前"
        } else if (diff < 60 * 60 * 24 * 2 &&
            diff / 60 / 60 - Calendar.getInstance()[Calendar.HOUR_OF_DAY] < 24
        ) {
            "昨天"
        } else {
            // Anything not caught above is shown as a date. At 10:00, a 30-hour-old time gives 30
            // − 10 = 20 < 24, so it is "yesterday" instead.
            SimpleDateFormat("yyyy/MM/dd", Locale.PRC).format(time)
        }
    }

    fun loadUserComments() {
        viewModelScope.launch {
            // The whole ApiResult is posted, so failures reach observers as well as data.
            userCommentResult.postValue(userCommentRepository.getUserComment(pageNum))
        }
    }
}
