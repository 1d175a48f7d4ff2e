package com.zenmenix.android

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.Shadows.shadowOf

/**
 * The system's permission dialog, which the host hasn't: when the app asks for runtime permissions (the dialog's
 * intent), the user allows them, and the system hands the grants back to [activity], the page that asked (its
 * fragments' requests go through it).
 */
object HostRuntimePermission {
    fun grantIfAsked(activity: Activity, intent: Intent): Boolean {
        if (intent.action != "android.content.pm.action.REQUEST_PERMISSIONS") return false
        val request = shadowOf(activity).lastRequestedPermission ?: return false
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        return true
    }
}
