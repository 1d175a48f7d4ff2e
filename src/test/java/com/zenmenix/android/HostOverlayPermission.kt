package com.zenmenix.android

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * The system's "display over other apps" page, which the host hasn't: when the app opens it for itself
 * (ACTION_MANAGE_OVERLAY_PERMISSION), the user allows the app there and goes back to it, which hands the
 * page's (empty) result to [activity], the page that opened it.
 */
object HostOverlayPermission {
    fun grantIfAsked(activity: Activity, intent: Intent): Boolean {
        if (intent.action != Settings.ACTION_MANAGE_OVERLAY_PERMISSION || intent.data?.schemeSpecificPart != activity.packageName) return false
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null)
        return true
    }
}
