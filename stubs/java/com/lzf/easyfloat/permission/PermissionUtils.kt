// Stand-in for EasyFloat (com.lzf.easyfloat, not served by a package registry): the overlay permission,
// read from Settings.canDrawOverlays; a request answers with the same state.
package com.lzf.easyfloat.permission

import android.app.Activity
import android.content.Context
import android.provider.Settings
import com.lzf.easyfloat.interfaces.OnPermissionResult

object PermissionUtils {
    @JvmStatic
    fun checkPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    @JvmStatic
    fun requestPermission(activity: Activity, onPermissionResult: OnPermissionResult) {
        onPermissionResult.permissionResult(checkPermission(activity))
    }
}
