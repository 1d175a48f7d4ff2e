/*
 * Logs a user-active event at most once per day: today's yyyyMMdd string is compared with the last
 * one saved in KeyStore, and only a new day is saved and logged.
 */
package statistics

import app.util.KeyStore
import app.util.Logger2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日活上报：每天只记一次活跃
 */
class UserActiveReporter private constructor() {

    companion object {
        val instance: UserActiveReporter by lazy { UserActiveReporter() }
        private const val KEY_LAST_ACTIVE_DAY = "userActiveReportDay"
    }

    fun reportUserActive() {
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        if (KeyStore.getString(KEY_LAST_ACTIVE_DAY, "") == today) return
        KeyStore.putString(KEY_LAST_ACTIVE_DAY, today)
        Logger2.log("user active $today", "Statistics")
    }
}
