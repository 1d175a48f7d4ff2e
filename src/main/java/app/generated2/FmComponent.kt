/*
 * Registered on the component bus as "Fm", this singleton exposes actions that open FM and audio
 * screens, and it keeps two pieces of shared state: the current user info and the set of FM list
 * item ids already read. On first access, its init starts two coroutines. One mirrors the
 * user-info LiveData obtained from the "Usercenter" component into userInfo. The other loads the
 * stored read ids, then saves them back as JSON whenever the app leaves the foreground. Screens
 * opened from the application context get FLAG_ACTIVITY_NEW_TASK; screens opened from an activity
 * do not.
 */
package app.generated2

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import app.App
import app.environment.AppUrlConfig
import app.json.JsonUtils
import app.util.ActivityTracker
import app.util.AppUtils
import app.util.KeyStore
import app.util.DefaultHandler
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_fm.FmContainerActivity
import com.zenmenix.android.component_fm.channel.AudioChannelContainerActivity
import com.zenmenix.android.component_fm.column.AudioColumnContainerActivity
import com.zenmenix.android.component_fm.control.AudioControlContainerActivity
import com.zenmenix.android.component_fm.home.subjects.SubjectsContainerActivity
import com.zenmenix.android.component_fm.playlist.PlayListContainerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

/**
 * @Description: FM
 */
@Component(componentName = "Fm")
object FmComponent {
    /**
     * FM model 持有用户信息
     */
    var userInfo: Map<String, Any?>? = null

    /**
     * fm列表item已读id列表
     */
    val readItemIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf<String>())

    /**
     * 是否拥有登录信息
     */
    fun hasUserInfo() = userInfo != null

    /**
     * Both launches are asynchronous, so for a short time after first access userInfo can still be
     * null and readItemIds can still be empty.
     */
    init {
        // 监听用户信息
        App.applicationScope.launch(Dispatchers.Main) {
            // If the bus call fails, nothing is observed and userInfo stays null. Main is used
            // because observeForever must be called on the main thread.
            ComponentBus.with("Usercenter", "userInfoLiveData")
                .call().run {
                    if (isSuccess) {
                        // The observer is never removed, so userInfo follows every later user-info
                        // change for the life of the process.
                        @Suppress("unchecked_cast")
                        (data as LiveData<Map<String, Any?>?>?)?.observeForever { it ->
                            userInfo = it
                        }
                    }
                }
        }

        // 读取fm列表已读item
        App.applicationScope.launch(Dispatchers.IO) {
            // The empty default means a missing key skips parsing.
            val fmReadItems = KeyStore.getString("fmListItemReadList", "")
            if (fmReadItems.isNotEmpty()) {
                JsonUtils.fromJson<Set<String>>(fmReadItems)?.let {
                    // addAll merges into the set instead of replacing it, so ids marked read
                    // before loading finished are kept.
                    readItemIds.addAll(it)
                }
            }
            // 切换到后台的时候存储已读
            withContext(Dispatchers.Main){
                // The observer is registered only after loading, so a save cannot write out a set
                // that has not yet merged the stored ids. LiveData also delivers its current value
                // at once, which may trigger an immediate save.
                ActivityTracker.foregroundState.observeForever {
                    // 缓存已读内容
                    if (!it) {
                        val stringify = JsonUtils.toJson(readItemIds)
                        // A null serialization skips the write and leaves the previously stored
                        // list in place.
                        if (stringify != null) {
                            KeyStore.putString("fmListItemReadList", stringify)
                        }
                    }
                }
            }
        }
    }

    /**
     * Starting an activity from the application context (a non-Activity context) requires
     * FLAG_ACTIVITY_NEW_TASK.
     */
    @Action(actionName = "openFMPage")
    fun openFMPage() {
        val app = AppUtils.instance.appContext
        app.startActivity(Intent(app, FmContainerActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    /**
     * Uses the caller's activity, so it stays in that task and needs no extra flag.
     */
    @Action(actionName = "showSubjectsPage")
    fun showSubjectsPage(activity: Activity) {
        activity.startActivity(Intent(activity, SubjectsContainerActivity::class.java))
    }

    /**
     * Declares LoginInterceptor as this action's interceptor on the bus.
     */
    @Action(
        actionName = "showPlayList",
        interceptorName = arrayOf("LoginInterceptor")
    )
    fun showPlayList(activity: Activity) {
        activity.startActivity(Intent(activity, PlayListContainerActivity::class.java))
    }

    /**
     * Resets the audio preferences to defaults: timer choice 0, work timestamp 0 and speed choice
     * 1.
     */
    @Action(actionName = "initAudio")
    fun initAudio() {
        DefaultHandler.instance.run {
            putFloat("audio_timer_choice", 0f)
            putLong("audio_timer_work_timestamp", 0)
            putFloat("audio_speed_choice", 1f)
        }
    }

    /**
     * 打开音频专栏
     * @param columnId audio column id
     */
    fun openAudioColumn(columnId: String) {
        // Only callers inside the code reach this, through showAudioColumnPage. For example,
        // columnId "42" yields mappsUrl + "audioV1/category/list_42_20_1.json".
        val URL =
            AppUrlConfig.mappsUrl + "audioV1/category/list_${columnId}_20_1.json"
        val app = AppUtils.instance.appContext
        app.startActivity(Intent(app, AudioColumnContainerActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("url", URL)
        })
    }

    @Action(actionName = "showAudioColumnPage")
    fun showAudioColumnPage(columnId: String?) {
        // A null or empty id is ignored silently and no screen opens.
        if (!columnId.isNullOrEmpty()) {
            openAudioColumn(columnId)
        }
    }

    @Action(actionName = "showAudioChannelPage")
    fun showAudioChannelPage(channelId: String?, channelName: String?, url: String?, imageUrl: String?) {
        // With no tracked activity, the method falls back to the application context and NEW_TASK.
        // All four extras are passed as given, nulls included.
        ActivityTracker.currentActivity.get().let {
            if (it == null) {
                val app = AppUtils.instance.appContext
                app.startActivity(Intent(app, AudioChannelContainerActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("channelId", channelId)
                    putExtra("channelName", channelName)
                    putExtra("url", url)
                    putExtra("imageUrl", imageUrl)
                })
            } else {
                it.startActivity(Intent(it, AudioChannelContainerActivity::class.java).apply {
                    putExtra("channelId", channelId)
                    putExtra("channelName", channelName)
                    putExtra("url", url)
                    putExtra("imageUrl", imageUrl)
                })
            }
        }
    }

    @Action(actionName = "showAudioControlPage")
    fun showAudioControlPage() {
        ActivityTracker.currentActivity.get().let {
            if (it == null) {
                val app = AppUtils.instance.appContext
                app.startActivity(Intent(app, AudioControlContainerActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            } else {
                it.startActivity(Intent(it, AudioControlContainerActivity::class.java))
            }
        }
    }

    @Action(actionName = "finishAudioControlPage")
    fun finishAudioControl() {
        ActivityTracker.currentActivity.get().let {
            // Finishes only when the tracked current activity is the control page; otherwise it
            // does nothing.
            if (it is AudioControlContainerActivity) it.finish()
        }
    }
}
