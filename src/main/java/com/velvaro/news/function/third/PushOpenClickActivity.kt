/*
 * Handles a tapped push notification: on creation it takes the payload from the intent's data URI,
 * or else the "JMessageExtra" extra, and parses it as JSON. It then reports the open to JPush,
 * passes the extras and content to PushReceiverService, and finishes itself.
 */
package com.velvaro.news.function.third

import android.os.Bundle
import app.util.Logger2
import cn.jpush.android.api.JPushInterface
import com.zenmenix.android.component_push.config.PushReceiverService
import model.BaseActivity
import org.json.JSONObject

/**
 * 用于在点击推送后处理点击事件，并且关闭自己
 */
class PushOpenClickActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handlePushIntent()
    }

    /**
     * 处理推送的点击内容
     */
    fun handlePushIntent() {
        var data: String? = intent.data?.toString()
        // Only an absent or empty URI falls back to the extra; if both are missing, nothing is
        // reported but the activity still finishes.
        if (data.isNullOrEmpty() && intent.extras != null) {
            data = intent.extras?.getString("JMessageExtra")
        }
        if (data != null) {
            Logger2.instance.log("PushOpenClickActivity  pushInfo: $data", "Push")
            try {
                val jMessageInfo = JSONObject(data)
                val jPushMsgId = jMessageInfo.optString("msg_id")
                // optInt gives 0 when the key is absent.
                val romType = jMessageInfo.optInt("rom_type").toByte()
                val jPushTitle = jMessageInfo.optString("n_title")
                val jPushContent = jMessageInfo.optString("n_content")
                val jPushExtra = jMessageInfo.optString("n_extras")
                JPushInterface.reportNotificationOpened(applicationContext, jPushMsgId, romType)
                PushReceiverService.openNotification(jPushExtra, jPushContent)
            } catch (e: Exception) {
                Logger2.instance.log(e.stackTraceToString(), "Push")
            }
        }
        // 结束自己
        this.finish()
    }
}
