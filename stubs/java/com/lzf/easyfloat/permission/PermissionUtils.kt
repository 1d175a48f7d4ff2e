// Stand-in for EasyFloat (com.lzf.easyfloat, not served by a package registry): the overlay permission,
// read from Settings.canDrawOverlays; a request opens the system's overlay settings page for the app and,
// when the user comes back from it, answers with the state then.
package com.lzf.easyfloat.permission

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.lzf.easyfloat.interfaces.OnPermissionResult

object PermissionUtils {
    private const val REQUEST_CODE = 199

    @JvmStatic
    fun checkPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    @JvmStatic
    fun requestPermission(activity: Activity, onPermissionResult: OnPermissionResult) {
        if (checkPermission(activity)) {
            onPermissionResult.permissionResult(true)
            return
        }
        val fragment = RequestFragment()
        fragment.onPermissionResult = onPermissionResult
        activity.fragmentManager.beginTransaction().add(fragment, "EasyFloatPermission").commitAllowingStateLoss()
    }

    @Suppress("DEPRECATION")
    class RequestFragment : Fragment() {
        var onPermissionResult: OnPermissionResult? = null

        override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
            super.onActivityCreated(savedInstanceState)
            if (onPermissionResult == null) return
            startActivityForResult(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)),
                REQUEST_CODE
            )
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode != REQUEST_CODE) return
            val result = onPermissionResult
            onPermissionResult = null
            val granted = checkPermission(activity)
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            result?.permissionResult(granted)
        }
    }
}
