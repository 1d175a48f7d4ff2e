/*
 * Backs a comment screen by loading one page of comments for a source into LiveData and sending
 * like or oppose actions, both inside viewModelScope. It also gives the views helpers that count
 * reply chains, format timestamps relative to now and pick like or praise icons. pageNum is read
 * each time a load starts, so it must be set before calling loadUserCommentList.
 */
package app.comment

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources4.DrawableRes
import app.util.AppUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zenmenix.android.component_comment.source.service.CommentInfo
import com.zenmenix.android.component_comment.source.service.SourceIdApiResult
import comment3.SourceIdCommentService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import model.BaseViewModel

class SourceIdCommentViewModel : BaseViewModel() {
    /**
     * Shared Glide options that crop loaded images to a circle.
     */
    val circleOptions: RequestOptions = RequestOptions.bitmapTransform(CircleCrop())
    private val repository = SourceIdCommentService()

    /**
     * Page sent with each load; nothing in this class changes it.
     */
    var pageNum = 1

    val commentResult = MutableLiveData<SourceIdApiResult>()

    /**
     * 获取回复总数
     */
    fun getReplyCount(cmt: CommentInfo?): Int {
        var comment = cmt
        if (comment == null) {
            return 0
        }
        val mList: MutableList<CommentInfo> = ArrayList()
        // Counts by following the chain of reply links, so a comment whose reply has its own reply
        // gives 2; a null comment gives 0.
        while (comment!!.reply != null) {
            mList.add(comment.reply!!)
            comment = comment.reply!!
        }
        return mList.size
    }

    //时间戳转时间
    fun formatTime(time: Long): String {
        //时间差值
        val diff = (System.currentTimeMillis() - time) / 1000
        // A future timestamp gives a negative diff and falls through to the date format.
        if (diff >= 0) {
            if (diff < 60) {
                return "刚刚"
            } else if (diff < 60 * 60) {
                return (diff / 60).toString() + "分钟前"
            } else if (diff < 24 * 60 * 60) {
                return (diff / 60 / 60).toString() + "小时前"
            } else if (diff < 2 * 24 * 60 * 60) {
                val today = Calendar.getInstance()
                // Between 24 and 48 hours, it is "昨天" only when the hours elapsed minus the
                // current hour of day is under 24. At 10:00 a time 30 hours ago gives 20, so it
                // shows "昨天"; at 03:00 it gives 27, so it shows the date.
                if (diff / 60 / 60 - today[Calendar.HOUR_OF_DAY] < 24) {
                    return "昨天"
                }
            }
        }
        // Times older than two days, and 24 to 48 hour cases not judged as yesterday, print as
        // yyyy/MM/dd.
        return SimpleDateFormat("yyyy/MM/dd", Locale.PRC).format(time)
    }


    fun getLikeIcon(state: Int): Drawable {
        val drawable: Drawable?
        if (state == 2) {
            drawable = ContextCompat.getDrawable(AppUtils.getAppContext(), DrawableRes.like_icon_select_)
        } else {
            drawable = ContextCompat.getDrawable(AppUtils.getAppContext(), DrawableRes.like_icon_)
        }
        // The !! throws if the drawable lookup returns null.
        return drawable!!
    }


    fun getPraiseIcon(state: Int): Drawable {
        val drawable: Drawable?
        if (state == 2) {
            drawable = ContextCompat.getDrawable(AppUtils.getAppContext(), DrawableRes.praise_icon_select_)

        } else {
            drawable = ContextCompat.getDrawable(AppUtils.getAppContext(), DrawableRes.praise_icon_)
        }
        return drawable!!
    }

    /**
     * 获取一文的评论列表
     */
    fun loadUserCommentList(source_id: String, app_id: String) {
        viewModelScope.launch() {
            // postValue delivers the page to observers on the main thread.
            commentResult.postValue(
                repository.getUserComment(
                    source_id,
                    app_id,
                    pageNum
                )
            )
        }
    }

    /**
     * 评论点赞/拍砖
     */
    fun supportOrOppose(comment_id: String, type: String) {
        viewModelScope.launch() {
            // The returned result is dropped, so commentResult is not refreshed after a like or
            // oppose.
            repository.spOrOp(comment_id, type)
        }
    }


}
