/*
 * Backs a comment-list dialog. It launches repository calls in viewModelScope to like, oppose,
 * delete and page comments, and posts results into LiveData the UI observes. Login state comes
 * from a ComponentBus call and either mirrors the returned LiveData or emits false. Helpers format
 * relative times, choose themed like/dislike icons, join location and time, and build a grey reply
 * prefix. The icon helpers need theme to hold a value when called.
 */
package app.comment.viewmodel

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.resources4.DrawableRes
import app.resources4.ResStrings
import app.util.AppUtils
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zenmenix.android.component_comment.source.service.CommentsInfo
import com.zenmenix.android.component_comment.source.service.SourceIdApiResult
import com.zenmenix.android.lib_core.api.ApiResult
import comment3.SourceIdCommentService
import model.BaseViewModel
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DialogListViewModel : BaseViewModel() {

    /**
     * Glide options that crop each bitmap into a circle; one instance is reused by every image
     * load that takes it.
     */
    val circleCropOptions = RequestOptions.bitmapTransform(CircleCrop())
    val submitting = MutableLiveData(false)
    val idle = MutableLiveData(true)
    /**
     * If the bus call fails, observers get false. If it succeeds but its data is not a LiveData,
     * nothing is emitted and observers get no value.
     */
    val loginState: LiveData<Boolean> = liveData {
        val result = ComponentBus.with("Usercenter", "isLoginLiveData")
            .call()
        if (!result.isSuccess) {
            emit(false)
            return@liveData
        }
        val liveData = result.getData() as? LiveData<Boolean>
        if (liveData != null) {
            emitSource(liveData)
        }
    }
    private val sourceIdResult = MutableLiveData<SourceIdApiResult>()
    val commentsResult = MutableLiveData<ApiResult<CommentsInfo>>()
    val replyText = MutableLiveData<String>()


    private val commentRepository: SourceIdCommentService = SourceIdCommentService()

    //当前页数
    var pageIndex = 1
    //分页大小
    val pageSize = MutableLiveData(2)
    /**
     * 点赞/取消点赞
     */
    fun toggleApprove(appId: String, commentId: String, like: Boolean) {
        // The result is not posted anywhere, so the UI has to update the like state itself.
        viewModelScope.launch {
            commentRepository.apOrUnAp(appId, commentId, like)
        }
    }

    /**
     * 删除评论
     *
     * @param commentId 评论id
     */
    fun deleteComment(appId: String, commentId: String) {
        viewModelScope.launch {
            // Whatever string the repository returns for the delete is pushed to replyText
            // observers.
            replyText.postValue(commentRepository.deleteComment(appId, commentId))
        }
    }

    fun loadComments(articleId: String, appId: String) {
        viewModelScope.launch {
            // Requests the page in pageIndex at launch time; nothing in this class advances it, so
            // the caller must change it before loading the next page.
            val result = commentRepository.getComments(articleId, appId, pageIndex)
            commentsResult.postValue(result)
        }
    }


    /**
     * 格式化时间
     */
    fun formatTime(time: Long): String {

        // Elapsed whole seconds, e.g. 90 gives 1 minute ago and 7200 gives 2 hours ago.
        val delTa = (System.currentTimeMillis() - time) / 1000
        var ftime = ""
        if (delTa >= 0) {
            // Yesterday applies when elapsed hours minus the current hour is under 24. At 10:00,
            // 30 hours gives 20, so yesterday; 40 hours gives 30, so it falls to a date.
            ftime = if (delTa < 60) { //60s内
                "刚刚"
            } else if (delTa in 60..3599) {
                (delTa / 60).toString() + "分钟前"
            } else if (delTa in 3600..86399) {
                (delTa / 60 / 60).toString() + "小时前"
            } else if (delTa in 86400..172799 &&
                delTa / 60 / 60 - Calendar.getInstance()[Calendar.HOUR_OF_DAY] < 24
            ) {
                "昨天"
            } else {
                SimpleDateFormat("yyyy/MM/dd", Locale.PRC).format(time)
            }
        } else {
            // A negative difference means the time is in the future, so it shows as a plain date.
            ftime = SimpleDateFormat("yyyy/MM/dd", Locale.PRC).format(time)
        }
        return ftime
    }

    /**
     * 获取点赞图标
     */
    fun getLikeDrawable(isLike: Boolean): Drawable {
        // When theme has no value the call yields null and the !! throws NullPointerException. The
        // liked branch passes likeOn for both arguments.
        return when {
            isLike -> theme.value?.drawable(DrawableRes.likeOn, DrawableRes.likeOn)
            else -> theme.value?.drawable(
                DrawableRes.likeOff,
                DrawableRes.likeOffTint
            )
        }!!
    }

    /**
     * 获取反对图标
     */
    fun getDislikeDrawable(isDislike: Boolean): Drawable {
        return when {
            isDislike -> theme.value?.drawable(DrawableRes.dislikeOn, DrawableRes.dislikeOn)
            else -> theme.value?.drawable(
                DrawableRes.dislikeOff,
                DrawableRes.dislikeOffTint
            )
        }!!
    }

    /**
     * 获取反对状态图标
     */
    fun getStateDrawable(state: Int): Drawable {
        return when {
            // Only state 2 shows the on icon; every other value, including 0 and unknown codes,
            // shows off.
            state == 2 -> theme.value?.drawable(
                DrawableRes.dislikeOn,
                DrawableRes.dislikeOnTint
            )
            else -> theme.value?.drawable(
                DrawableRes.dislikeOff,
                DrawableRes.dislikeOffTint
            )
        }!!
    }


    /**
     * 获取点赞状态图标
     */
    fun getStateIconDrawable(state: Int): Drawable {
        return when {
            // Uses the same state rule as getStateDrawable: 2 is on and anything else is off.
            state == 2 -> theme.value?.drawable(
                DrawableRes.likeOn,
                DrawableRes.likeOnTint
            )
            else -> theme.value?.drawable(
                DrawableRes.likeOff,
                DrawableRes.likeOffTint
            )
        }!!
    }


    /**
     * 拼接地址和时间
     */
    fun joinLocationTime(location: String?, time: String?): String? {
        // For example, "A" and "B" join as "A · B", one empty side returns the other, and both
        // empty returns null.
        return when {
            location.isNullOrEmpty() && !time.isNullOrEmpty() -> time
            !location.isNullOrEmpty() && time.isNullOrEmpty() -> location
            location.isNullOrEmpty() && time.isNullOrEmpty() -> null
            else -> location + " · " + time
        }
    }

    /**
     * 加载回复
     */
    fun buildReplySpan(name: String, content: String): SpannableString {
        // With no name there is no reply prefix and no colouring.
        if (name.isEmpty()) {
            return SpannableString(content)
        }
        val app = AppUtils.getAppContext()
        val res = app.resources;
        val replay = res.getString(ResStrings.componentCommentReplyText);
        val text = "$replay $name：$content"
        val replayLabel = "#999999"
        val labelColor = Color.parseColor(replayLabel)
        val spannableString = SpannableString(text)
        // The end index covers the reply word, the space, the name and the full-width colon. For a
        // 2-char word and name "Tom" it spans 0 to 7, leaving the content uncoloured.
        spannableString.setSpan(
            ForegroundColorSpan(labelColor),
            0,
            name.length + replay.length + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * 反对/取消反对
     */
    fun toggleOppose(appId: String, commentId: String, cai: Boolean) {
        // Like toggleApprove, this is fire-and-forget, and no result reaches the UI.
        viewModelScope.launch {
            commentRepository.opOrUnOp(appId, commentId, cai)
        }
    }

}
