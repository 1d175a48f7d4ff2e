/*
 * Keeps GrowingIO tracking state in one lazily made instance. The channel, the collection flag,
 * the user id and the variable maps are stored in memory, and events and pages are only written to
 * the log. Only trackEvent checks dataCollectEnabled; the page, variable and intent logs run
 * whatever its value.
 */
package statistics

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.util.Logger2
import org.json.JSONObject

/**
 * GrowingIO 统计的封装。GrowingIO SDK 不随应用发布，这里只在本地保存用户、变量与事件并写日志。
 */
class GioStatistics private constructor() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so every thread gets the same instance,
         * created on first use.
         */
        val instance: GioStatistics by lazy { GioStatistics() }
    }

    var channel: String? = null
        private set

    /** 未同意隐私协议前不采集 */
    var dataCollectEnabled = false
        private set

    var userId: String? = null
        private set

    /**
     * These maps are public and mutable, and the set methods below overwrite an existing key, so
     * the last value wins.
     */
    val peopleVariables = mutableMapOf<String, String>()
    val appVariables = mutableMapOf<String, String>()
    val evars = mutableMapOf<String, String>()
    /**
     * Keyed by fragment class name, so all instances of one fragment class share the name last
     * given to any of them.
     */
    val pageNames = mutableMapOf<String, String>()

    fun initGrowingIO(application: Application, channel: String) {
        this.channel = channel
        Logger2.log("GrowingIO init channel=$channel", "GIO")
    }

    fun enableDataCollect2() {
        // This is the only write to dataCollectEnabled, and nothing sets it back to false, so
        // collection stays on for the process.
        dataCollectEnabled = true
    }

    fun setUserId2(uid: String) {
        userId = uid
    }

    fun clearUserId2() {
        userId = null
    }

    fun trackEvent(eventId: String, map: Map<String, String>?, du: Int?) {
        if (!dataCollectEnabled) return
        Logger2.log("track $eventId $map ${du ?: ""}", "GIO")
    }

    fun setEvar2(key: String, value: String) {
        evars[key] = value
    }

    fun setPeopleVariable2(key: String, value: String) {
        peopleVariables[key] = value
    }

    fun setAppVariable2(key: String, value: String) {
        appVariables[key] = value
    }

    fun setFragmentName(fragment: Fragment, pageName: String) {
        pageNames[fragment.javaClass.name] = pageName
    }

    fun trackFragment2(activity: Activity, fragment: Fragment) {
        // Falls back to the fragment's simple class name when setFragmentName was not called for
        // its class.
        Logger2.log("page ${activity.javaClass.simpleName}/${pageNames[fragment.javaClass.name] ?: fragment.javaClass.simpleName}", "GIO")
    }

    fun setPageVariables(activity: Activity, json: JSONObject) {
        Logger2.log("pageVariables ${activity.javaClass.simpleName} $json", "GIO")
    }

    fun setFragmentVariables(fragment: Fragment, json: JSONObject) {
        Logger2.log("pageVariables ${fragment.javaClass.simpleName} $json", "GIO")
    }

    fun handleNewIntent(activity: Activity, intent: Intent) {
        Logger2.log("newIntent ${intent.data}", "GIO")
    }

    /**
     * GrowingIO 深度链接：返回 (是否为 GrowingIO 链接, 链接携带的参数)
     */
    suspend fun analyseGioDeeplink(url: String?): Pair<Boolean, Map<String, String>> {
        if (url.isNullOrEmpty()) return false to emptyMap()
        val uri = Uri.parse(url)
        val host = uri.host ?: ""
        // The host is matched by substring, so "a.growingio.com" and "gio.ren" both pass, as would
        // any host containing either text.
        if (!host.contains("growingio") && !host.contains("gio.ren")) return false to emptyMap()
        val params = mutableMapOf<String, String>()
        // getQueryParameter returns the first value of a repeated key, so "?a=1&a=2" gives a=1.
        uri.queryParameterNames.forEach { key -> uri.getQueryParameter(key)?.let { params[key] = it } }
        return true to params
    }
}
