/*
 * Asks for camera permission, then calls PermissionHelper.requestPermission and passes the
 * result's value to the callback, or null when the result is a failure.
 */
package app.device

import app.permission.PermissionHelper
import com.zenmenix.android.lib_core.utils.UtilsPhotoAndCamera
import model.BaseActivity

object PhotoPicker {
    fun pickPhoto(activity: BaseActivity, callback: (String?) -> Unit) {
        UtilsPhotoAndCamera.requestCameraPermission(activity) {
            PermissionHelper.requestPermission(activity) {
                callback(it.getOrNull())
            }
        }
    }
}
