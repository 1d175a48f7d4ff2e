/*
 * Posts a comment and returns the parsed SendCommentInfo. A failed request becomes an unsuccessful
 * result carrying its stack trace instead of an exception. When the reply reports success, the
 * time since the call began is sent to the Statistics component over the bus.
 */
package comment2

import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_comment.dialog.service.SendCommentInfo
import app.environment.AppUrlConfig
import app.json.NetConfig
import app.json.TypeToken

class DialogService {
    private var startTime = 0L

    suspend fun sendComment(
        appId: String,
        topicId: String,
        content: String,
        userId: String,
        userName: String,
        replyId: String,
        wbType: Int
    ): SendCommentInfo {
        // The success callback reads this as the start of the timed interval.
        startTime = System.currentTimeMillis()
        // For the weiboid parameter, 1 and 2 pass through, 3 sends "1,2", and any other value
        // sends an empty string.
        val weiboId = when (wbType) {
            1 -> "1"
            2 -> "2"
            3 -> "1,2"
            else -> ""
        }
        return NetConfig.getPostBuilder<SendCommentInfo>(
            AppUrlConfig.mapiUrl + "android/user/add_comment?v=1",
            SendCommentType().type, "发送评论"
        )
            .addParam("app_id", appId)
            .addParam("topic_id", topicId)
            .addParam("content", content)
            .addParam("user_id", userId)
            .addParam("user_name", userName)
            .addParam("reply_id", replyId)
            .addParam("client_app_id", "2")
            .addParam("weiboid", weiboId)
            .build().onSuccess {
                // Only the reply's own success flag triggers the timing report, and a parsed reply
                // with success false is still returned unchanged.
                if (it.success) {
                    ComponentBus.with(
                        "Statistics",
                        "calculateRunningTime"
                    ).params(
                        "startTime", startTime
                    ).params(
                        "eventId", "RTGetDynamicAddComment"
                    ).callSync()
                }
            }.getOrElse {
                SendCommentInfo(false, it.stackTraceToString())
            }
    }

    private class SendCommentType : TypeToken<SendCommentInfo>()
}
