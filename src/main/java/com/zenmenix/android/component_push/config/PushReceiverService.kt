/*
 * Handles JPush SDK callbacks for the app's push channel. Tag and alias operation results are
 * matched to a PushTask by their sequence number: a listed error code re-runs that task after five
 * seconds on App.applicationScope, and any other code removes it. Notification arrival and opening
 * report events to the Statistics component over ComponentBus, and an opened notification with
 * extras is routed to a page through NotificationOpenHandler. Custom messages trigger a permission
 * sync or a points refresh, chosen by the type in their JSON extra. Each callback that gets past
 * its null check writes a log line under the "Push" tag.
 */
package com.zenmenix.android.component_push.config

import android.content.Context
import android.content.Intent
import app.App
import app.push2.PushTask
import app.util.Logger2
import app.util.ScreenUtils
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService
import cn.britelor.component_bus.ComponentBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class PushReceiverService : JPushMessageService() {
    override fun onTagOperatorResult(context: Context?, message: JPushMessage?) {
        message ?: return
        // Only these error codes retry; any other code, including 0, drops the task through
        // removeBySequence.
        if (message.errorCode == 6002 || message.errorCode == 6011 || message.errorCode == 6014 || message.errorCode == 6024
            || message.errorCode == 6020 || message.errorCode == 6021
        ) {
            // 需要重试
            App.applicationScope.launch {
                // 延期5s进行重试
                delay(5000)
                // The lookup runs after the delay, so a task removed in the meantime yields null
                // and nothing runs; each retryable result schedules one more attempt.
                PushTask.findBySequence(message.sequence)?.execute()
            }
        } else {
            PushTask.removeBySequence(message.sequence)
        }


        Logger2.instance.info("onTagOperatorResult(tag 增删改查的操作会在此方法中回调): $message", "Push")
    }

    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        message ?: return
        // The alias retry set differs from the tag set: it has 6022 where the tag set has 6021.
        if (message.errorCode == 6002 || message.errorCode == 6011 || message.errorCode == 6014 || message.errorCode == 6020
            || message.errorCode == 6022 || message.errorCode == 6024
        ) {
            // 需要重试
            App.applicationScope.launch {
                // 延期5s进行重试
                delay(5000)
                PushTask.findBySequence(message.sequence)?.execute()
            }
        } else {
            PushTask.removeBySequence(message.sequence)
        }

        Logger2.instance.info("onAliasOperatorResult(alias 相关的操作会在此方法中回调): $message", "Push")
    }

    override fun onCommandResult(context: Context?, message: CmdMessage?) {
        message ?: return
        Logger2.instance.info("onCommandResult(交互事件回调): $message", "Push")
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        message ?: return
        ComponentBus.with("Statistics", "umEvent").params("eventId", "NotificationReceive").callSync()
        Logger2.instance.info("onNotifyMessageArrived(收到通知回调): $message", "Push")
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        message ?: return
        // 用于上报直接点击通知打开数
        JPushInterface.reportNotificationOpened(context, message.msgId)
        // The opened report above is sent even when context is null, but routing runs only with a
        // non-null context, although openNotification never reads it.
        context?.let {
            NotificationOpenHandler.openNotification(message.notificationExtras, message.notificationContent)

        }


        Logger2.instance.info("onNotifyMessageOpened(点击通知回调): $message", "Push")
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent?) {
        intent ?: return
        val nActionExtra = intent.extras?.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")
        Logger2.instance.info("onMultiActionClicked(用户点击了通知栏按钮): $nActionExtra", "Push")
    }

    override fun onConnected(context: Context?, connected: Boolean) {
        Logger2.instance.info("onConnected(长连接状态回调): $connected", "Push")
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        customMessage ?: return
        // A non-JSON or null extra makes runCatching fall back to 0, and optInt gives 0 for a
        // missing type, so neither case does anything; for example an extra of {"type":2}
        // refreshes points.
        when (runCatching { JSONObject(customMessage.extra).optInt("type") }.getOrDefault(0)) {
            1 -> {
                // 权限
                ComponentBus.with("Authority", "asyncPower").callSync()
            }
            2 -> {
                // 积分
                ComponentBus.with("Main", "updatePoint").callSync()
            }
        }
        Logger2.instance.info("onMessage(收到自定义消息回调): $customMessage", "Push")
    }

    override fun onNotificationSettingsCheck(context: Context?, isOn: Boolean, source: Int) {
        Logger2.instance.info("onNotificationSettingsCheck(通知开关的回调): $isOn  source($source): 0为sdk启动，1为检测到通知开关状态变更", "Push")
    }

    override fun onRegister(context: Context?, registrationId: String?) {
        registrationId ?: return
        Logger2.instance.info("onRegister(注册成功回调): $registrationId", "Push")
    }

    /**
     * Being a named companion object, openNotification can be called on the class without an
     * instance.
     */
    companion object NotificationOpenHandler {
        fun openNotification(notificationExtras: String, notificationContent: String) {
            // Empty extras skip routing and all statistics, so only the log line in
            // onNotifyMessageOpened remains.
            if (notificationExtras.isNotEmpty()) {
                ComponentBus.with("Router", "startPageForPush").apply {
                    params["pushInfo"] = notificationExtras
                    params["articleTitle"] = notificationContent
                }.callSync()
                ComponentBus.with("Statistics", "umEvent").params("eventId", "NotificationClick").callSync()
                // The same map goes to both the umEvent and gioEvent reports; user falls back to
                // an empty string when no name is known.
                val map: MutableMap<String, String> = mutableMapOf()
                map["activity"] = notificationContent
                map["time"] = System.currentTimeMillis().toString()
                map["user"] = ScreenUtils.instance.getUserName() ?: ""
                map["articleChannelName_var"] = "tuisong推送"
                ComponentBus.with("Statistics", "umEvent").params("eventId", "TuiSong").params("map", map).callSync()
                ComponentBus.with("Statistics", "gioEvent").params("eventId", "TuiSong").params("map", map).callSync()
            }
        }
    }
}
