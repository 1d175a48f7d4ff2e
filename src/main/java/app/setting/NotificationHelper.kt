/*
 * Checks whether notifications are enabled for the app and opens its system notification settings,
 * always through the application context from AppUtils.
 */
package app.setting

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.util.AppUtils

object NotificationHelper {
    
    /**
     * Any exception from the check is printed and reported as disabled, so callers get false
     * instead of a crash.
     */
    fun isNotificationEnabled() = try {
        val notificationManagerCompat = NotificationManagerCompat.from(AppUtils.appContext)
        notificationManagerCompat.areNotificationsEnabled()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    fun openNotificationSettings() {
        val intent = Intent()
        val sdkInt = Build.VERSION.SDK_INT
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        // Android O and later read the standard package extra; older versions are given the
        // package name and uid under the plain app_package and app_uid keys.
        if (sdkInt >= Build.VERSION_CODES.O) {
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, AppUtils.appContext.packageName)
        } else {
            intent.putExtra("app_package", AppUtils.appContext.packageName)
            intent.putExtra("app_uid", AppUtils.appContext.applicationInfo.uid)
        }
        // NEW_TASK is required because the activity is started from the application context, not
        // from an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        AppUtils.appContext.startActivity(intent)
    }
}
