/*
 * Opens the page that a tapped notification points to, or defers it while MainActivity is not in
 * the activity stack. openFromPush records the open, then either opens the info at once or parks
 * it in pendingPushInfo and starts the main screen. A later call with isFromMainActivity=true
 * passes the parked info to openPushInfo. openPushInfo checks targets in a fixed order: magazine,
 * topic, article type 9, any positive article type, then url resolution. It clears pendingPushInfo
 * unless no current activity exists.
 */
package router

import android.app.Activity
import android.content.Intent
import app.storage.PreferenceStore
import app.util.ActivityTracker
import app.util.AppUtils
import app.util.Logger2
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_router.info.PushInfo
import model.BaseActivity

object PushRouter {

    var pendingPushInfo: PushInfo? = null
        private set

    fun openPushInfo(info: PushInfo) {
        Logger2.log("点击通知打开应用：$info", "Push")

        // 跳转退出语音播报页
        ComponentBus.with("Fm", "finishAudioControlPage").callSync()

        val topActivity = ActivityTracker.getCurrentActivity().get()
        // With no current activity it returns here, and pendingPushInfo stays set.
        if(topActivity == null) return

        if (!info.magazine_id.isNullOrBlank()) {
            pageToWeeklyActivity(topActivity, info.magazine_id, false)
        } else if (!info.topic_id.isNullOrBlank() && info.topic_id != "0") {
            pageToTopicDetail(info.topic_id, true)
        } else if (info.article_type == 9) {
            pageToOneLineContent(topActivity, info.article_id, info.oneline_news_code, info.isHttp, true)
        } else if (info.article_type > 0) {
            startPageForNews(
                topActivity,
                info.article_id,
                "",
                info.oneline_news_code,
                info.article_type,
                info.url,
                info.isHttp,
                "",
                true,
                null,
                null,
                false,
            )
        } else if (!resolveUrl(topActivity, info.url, true)) {
            // 无法解析 url 且非前台时，重新启动当前页面
            if (ActivityTracker.getForegroundState().value == false) {
                val currentActivityClass = ActivityTracker.getCurrentActivity().get()!!.javaClass
                val intent = Intent(topActivity, currentActivityClass)
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK)
                topActivity.startActivity(intent)
            }
        }

        pendingPushInfo = null
    }

    fun openFromPush(info: PushInfo?, isFromMainActivity:Boolean): Boolean {
        info?.let {
            PreferenceStore.putString("appOpenType", "2")
            // An empty url is replaced by the info's toString form.
            PreferenceStore.putString("appOpenUrl", it.url.let { url -> url.ifEmpty { info.toString() } })
        }

        if (isFromMainActivity) {
            if (pendingPushInfo != null) {
                openPushInfo(pendingPushInfo!!)
                return true
            }
        } else {
            var isInMainActivity = false
            ActivityTracker.getActivityStack().forEach {
                if (it is BaseActivity && it.getPageName() == "MainActivity") {
                    //说明在主页也
                    isInMainActivity = true
                }
            }

            if (isInMainActivity) {
                info?.let {
                    openPushInfo(it)
                    return true
                }
            } else {//不在主页，应该跳转主页面

                // The info is parked even when null, which replaces any earlier pending info.
                pendingPushInfo = info
                val pageResult = ComponentBus.with("Main", "getMainActivityClass").callSync()
                if(pageResult.isSuccessAndDataNotNull()) {
                    // Starting from the application context, not an activity, is why
                    // FLAG_ACTIVITY_NEW_TASK is required.
                    val intent = Intent(AppUtils.getAppContext(), pageResult.data as Class<*>)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    AppUtils.getAppContext().startActivity(intent)
                }

                return true
            }
        }
        return false
    }
}
