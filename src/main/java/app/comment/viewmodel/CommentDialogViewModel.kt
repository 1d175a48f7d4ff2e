/*
 * Holds the state of a comment input dialog as LiveData, sends comments and reports a statistics
 * event. The caller sets entityId, channelId, recordId, articleType and index before calling
 * addWeekStatistics, because buildLogJson reads them. sendComment posts the repository result to
 * sendCommentResult for the view to observe. checkedCommentSync asks the Usercenter component over
 * ComponentBus for the login state and an id list, then checks whether weibo_id has a matching
 * entry.
 */
package app.comment.viewmodel

import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.device.formatSecondsDecimal
import app.json.JsonUtils
import app.util.AppUtils
import app.util.TimeConfig
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zenmenix.android.component_comment.R
import com.zenmenix.android.component_comment.dialog.service.SendCommentInfo
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import comment2.DialogService as CommentSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.BaseViewModel

class CommentDialogViewModel : BaseViewModel() {
    /**
     * Set to null in onCleared so whatever the callback captures is not kept after the ViewModel
     * ends.
     */
    var onSubmitCallback: ((dialog: BaseBottomDialog, unReadCount: String) -> Unit)? = null
    var anonymous: Boolean = false
    var entityId: String? = null
    var articleType: Int = -1
    var channelId: String? = null
    var recordId: String? = null
    var replyUserName: String? = null
    /**
     * Stays -1 until the caller sets it, and is written unchanged into the log's index field.
     */
    var index = -1
    /**
     * Glide options that crop loaded bitmaps to a circle.
     */
    val circleOptions: RequestOptions = RequestOptions.bitmapTransform(CircleCrop())
    val inputText = MutableLiveData("")
    val hintText = MutableLiveData(
        AppUtils.appContext.getString(
            R.string.component_comment_text_dialog_hint_ic
        )
    )
    val replyText = MutableLiveData("")
    val sendEnabled = MutableLiveData(true)
    val loading = MutableLiveData(false)
    val visible = MutableLiveData(true)
    /**
     * The drawable is re-derived each time visible changes: the checked pair is used when visible
     * is true and the unchecked pair otherwise. The liveData builder only runs while the value is
     * observed.
     */
    val wbIcon: LiveData<Drawable> = liveData {
        emitSource(visible.map { isVisible ->
            val drawable = if (isVisible) {
                theme().value?.getDrawable(
                    R.drawable.component_comment_checkbox_wb_checked,
                    R.drawable.component_comment_checkbox_wb_checked_night
                )
            } else {
                theme().value?.getDrawable(
                    R.drawable.component_comment_checkbox_wb_unchecked,
                    R.drawable.component_comment_checkbox_wb_unchecked_night
                )
            }
            drawable!!
        })
    }



    val sendCommentResult = MutableLiveData<SendCommentInfo>()

    private val repository = CommentSender()
    fun sendComment(
        appId: String,
        topicId: String,
        content: String,
        userId: String,
        userName: String,
        replyId: String,
        articleType: Int
    ) {
        // This is cancelled with viewModelScope when the ViewModel is cleared, so a result may
        // never be posted.
        viewModelScope.launch {
            val result = repository.sendComment(
                appId,
                topicId,
                content,
                userId,
                userName,
                replyId,
                articleType
            )
            sendCommentResult.postValue(result)
        }
    }

    fun addWeekStatistics() {
        // Runs on the IO dispatcher. If buildLogJson failed, an empty string is sent as
        // weBankBean.
        viewModelScope.launch(Dispatchers.IO) {
            val weBankBean = buildLogJson()
            val request = ComponentBus.with(
                "Statistics",
                "saveWeBankCensusSuspend"
            )
            request.params["weBankBean"] = weBankBean
            request.call()
        }

    }

    private fun buildLogJson(): String {
        // A null entityId makes the !! throw, and the catch turns that into an empty string. Null
        // channelId and recordId become empty strings instead.
        try {
            val map = mutableMapOf<String, Any>()
            map["article_action_type"] = 6
            map["log_time"] = TimeConfig.formatSecondsDecimal(System.currentTimeMillis())
            map["channel_id"] = channelId ?: ""
            map["article_type"] = articleType
            map["entity_id"] = entityId!!
            map["record_id"] = recordId ?: ""
            map["index"] = index

            return JsonUtils.toJson<Map<String, Any>>(map).toString()
        } catch (e: Exception) {
            return ""
        }
    }

    override fun onCleared() {
        super.onCleared()
        onSubmitCallback = null
    }

    suspend fun checkedCommentSync(weibo_id: Int, isValid: Boolean): Boolean {
        //未登录-不校验
        val isLogin = ComponentBus.with(
            "Usercenter",
            "isLogin"
        ).call().data
        // Only an explicit false stops here; a null login result falls through to the id check.
        if (isLogin == false) return false

        //以#分隔的“id:状态”列表
        val loginData = ComponentBus.with(
            "Usercenter",
            "getWbId"
        ).call().data
        if (!TextUtils.isEmpty(loginData as CharSequence?)) {
            // The return inside forEach returns from checkedCommentSync itself, so the first
            // accepted entry ends the search. Example: for "1:1#2:0" with isValid true, weibo_id 1
            // gives true, while weibo_id 2 gives false because its status is 0.
            loginData!!.split("#".toRegex()).toTypedArray()
                .forEach {
                    if (weibo_id == 1) {
                        if (it.startsWith("1:")) {
                            // When isValid is false, an entry with the matching prefix is enough,
                            // whatever its status.
                            if (!isValid) return true
                            val split = it.split(":".toRegex()).toTypedArray()
                            if (split.size == 2 && split[1] == "1") return true
                        }
                    } else if (weibo_id == 2) {
                        if (it.startsWith("2:")) {
                            if (!isValid) return true
                            val split = it.split(":".toRegex()).toTypedArray()
                            if (split.size == 2 && split[1] == "1") return true
                        }
                    }
                }
        }
        // Reached when no entry was accepted, when the list was empty, or when weibo_id was
        // neither 1 nor 2.
        return false
    }

}
