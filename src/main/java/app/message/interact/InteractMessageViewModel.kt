/*
 * Holds the UI state and data calls for the interact message screen. The titles come from the
 * editMode and replyTitleFlag flags. Loading and deleting run on viewModelScope and post their
 * results to LiveData for the screen to observe. The other helpers format times, checkbox
 * drawables and reply text for the rows, and the drawable lookups need theme to hold a value.
 */
package app.message.interact

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.DrawableIds
import app.message.MessageService
import app.util.Utils
import app.values.MessageComponent
import app.values.StringIds
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zenmenix.android.component_message.message.service.MessageInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import model.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class InteractMessageViewModel : BaseViewModel() {
    /**
     * Page number sent with the list request; nothing here advances it.
     */
    var pageIndex = 1
    val loadingState = MutableLiveData(false)
    val canLoadMore = MutableLiveData(true)
    val editMode = MutableLiveData(false)
    val replyTitleFlag = MutableLiveData(false)
    val expanded = MutableLiveData(false)
    val contentPaddingTop = 0
    /**
     * Switches the centre title text each time replyTitleFlag changes; rightTitle does the same
     * from editMode.
     */
    val centerTitle: LiveData<String> = liveData {
        emitSource(replyTitleFlag.map {
            Utils.appContext
                .getString(if (it) StringIds.centerTitleReply else StringIds.centerTitleDefault)
        })
    }
    val rightTitle: LiveData<String> = liveData {
        emitSource(editMode.map {
            Utils.appContext
                .getString(if (it) StringIds.rightTitleEditing else StringIds.rightTitleDefault)
        })
    }
    val circleCropOptions: RequestOptions = RequestOptions.bitmapTransform(CircleCrop())

    val messageListResult = MutableLiveData<ApiResult<List<MessageInfo>>>()

    val deleteResult = MutableLiveData<String>()

    val repository = MessageService()

    /**
     * Posts whatever the repository's deleteMsg returns, for the screen to observe.
     */
    fun delete(msgType: String, list: MutableList<String>) {
        viewModelScope.launch {
            deleteResult.postValue(repository.deleteMsg(msgType, list))
        }
    }

    /**
     * Picks the day or night checkbox image through the current theme; the trailing !! throws if
     * theme has no value yet.
     */
    fun getCheckDrawable(checked: Boolean): Drawable {
        return theme.value?.run {
            if (checked) getDrawable(DrawableIds.checkboxChecked, DrawableIds.checkboxCheckedNight) else getDrawable(
                DrawableIds.checkboxUnchecked, DrawableIds.checkboxUncheckedNight
            )
        }!!
    }

    /**
     * Starts two sibling coroutines that neither wait for nor order each other. One posts either
     * up to 50 entries of page pageIndex (msgType 0) or the unread list. The other marks messages
     * read and posts a code to the shared message LiveData.
     */
    fun getMessageList(msgType: Int) {
        viewModelScope.launch {
            async {
                messageListResult.postValue(
                    if (msgType == 0) repository.getMessageList(
                        "1",
                        pageIndex,
                        50
                    ) else repository.getUnReadMsgList("1")
                )
            }
            async {
                repository.setMsgReadFlag("1", "1", emptyList())
                MessageComponent.mutableMsgLiveData.postValue(10003)
            }
        }
    }

    /**
     * Sorts the age in seconds into buckets: under a minute, whole minutes, whole hours under a
     * day, yesterday, or else a date. For yesterday, at 10:00 an age of 30 hours gives 30-10=20,
     * which is under 24, so it counts; 35 hours gives 25, so it gets a date.
     */
    fun formatTime(messageTime: Long): String {
        val time: Long = (System.currentTimeMillis() - messageTime) / 1000
        if (time >= 0) {
            return when {
                time < 60 -> {
                    "刚刚"
                }
                time < 60 * 60 -> {
                    "${time / 60}分钟前"
                }
                time < 60 * 60 * 24 -> {
                    "${time / 60 / 60}小时前"
                }
                // less than two days old and from before today's midnight
                (time < 60 * 60 * 24 * 2
                        && (time / 60 / 60 - Calendar.getInstance()
                    .get(Calendar.HOUR_OF_DAY)) < 24
                        ) -> "昨天"
                else -> SimpleDateFormat("yyyy/MM/dd", Locale.PRC).format(messageTime)
            }
        }
        // Reached for a timestamp in the future, whose age is negative.
        return SimpleDateFormat("yyyy/MM/dd", Locale.PRC).format(messageTime)
    }

    /**
     * The grey span starts right after the reply label and covers the space, the name and the
     * full-width colon. With a 2-character label and the name Ann, it spans indexes 2 to 7.
     */
    fun buildReplySpannable(name: String, content: String): SpannableString {
        val replyText = Utils.appContext.resources.getString(StringIds.componentMessageReply)
        val replyContentText =
            replyText + " " + "$name：$content"
        val color = Color.parseColor("#999999")
        return SpannableString(replyContentText).apply {
            setSpan(
                ForegroundColorSpan(color),
                replyText.length,
                replyText.length + name.length + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
