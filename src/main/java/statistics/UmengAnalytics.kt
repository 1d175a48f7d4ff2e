/*
 * Keeps Umeng state in one lazily made instance. Events, page starts, page ends and errors are
 * written to the log only after initUmeng. preInitUmeng stores the channel without enabling
 * anything.
 */
package statistics

import app.util.Logger2

/**
 * 友盟统计的封装。友盟 SDK 不随应用发布，这里只在本地保存状态并写日志。
 */
class UmengAnalytics private constructor() {

    companion object {
        val instance: UmengAnalytics by lazy { UmengAnalytics() }
    }

    var channel: String? = null
        private set

    /** preInit 之后、用户同意隐私协议并 init 之前，不上报任何事件 */
    var initialized = false
        private set

    var profileId: String? = null
        private set

    fun preInitUmeng(channel: String) {
        this.channel = channel
    }

    fun initUmeng(channel: String) {
        this.channel = channel
        // This is the only place initialized is set, and nothing sets it back to false.
        initialized = true
    }

    /**
     * The profile id is stored whether or not initialized is true.
     */
    fun onProfileSignIn(uid: String) {
        profileId = uid
    }

    fun onProfileSignOff() {
        profileId = null
    }

    /**
     * A null value, map or duration is logged as empty text.
     */
    fun onEvent(eventId: String, value: String?, map: Map<String, String>?, du: Int?) {
        if (!initialized) return
        Logger2.log("event $eventId ${value ?: ""} ${map ?: ""} ${du ?: ""}", "UMENG")
    }

    fun onPageStart(pageName: String) {
        if (initialized) Logger2.log("pageStart $pageName", "UMENG")
    }

    fun onPageEnd(pageName: String) {
        if (initialized) Logger2.log("pageEnd $pageName", "UMENG")
    }

    fun reportError(error: String) {
        if (initialized) Logger2.log("error $error", "UMENG")
    }
}
