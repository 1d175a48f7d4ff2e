package app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Picks a picture from the gallery and crops it for a fragment. Results come back through
 * [onSelected] and [onCropped] with a success flag, the activity result code and the picture's
 * uri. Bind the fragment (each time its view is created) before opening.
 */
abstract class PictureCallback {

    private var selectorFragment: Fragment? = null
    private var cropperFragment: Fragment? = null
    private var selectedUri: Uri? = null

    abstract fun onSelected(success: Boolean, code: Int, uri: Uri?)

    abstract fun onCropped(success: Boolean, code: Int, uri: Uri?)

    fun bindSelector(fragment: Fragment) {
        selectorFragment = fragment
    }

    fun bindCropper(fragment: Fragment) {
        cropperFragment = fragment
    }

    fun openSelector() {
        val intent = Intent(Intent.ACTION_PICK).setType("image/*")
        launch(selectorFragment ?: return, "PictureCallback.select", intent) { code, data ->
            val uri = data?.data
            selectedUri = uri
            onSelected(code == Activity.RESULT_OK && uri != null, code, uri)
        }
    }

    /** Crops the selected picture; with none selected, the gallery's pick is cropped. */
    fun openCropper() {
        val fragment = cropperFragment ?: return
        val source = selectedUri ?: return launch(fragment, "PictureCallback.select", Intent(Intent.ACTION_PICK).setType("image/*")) { code, data ->
            selectedUri = data?.data
            if (selectedUri != null) openCropper() else onCropped(true, code, null)
        }
        val intent = Intent("com.android.camera.action.CROP")
            .setDataAndType(source, "image/*")
            .putExtra("crop", "true")
            .putExtra("aspectX", 1)
            .putExtra("aspectY", 1)
            .putExtra("return-data", false)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        launch(fragment, "PictureCallback.crop", intent) { code, data ->
            val uri = data?.data ?: source
            onCropped(true, code, if (code == Activity.RESULT_OK) uri else null)
        }
    }

    /**
     * Registered on the activity's result registry at launch time (a fragment may register only
     * before it is created), and unregistered when the result arrives.
     */
    private fun launch(fragment: Fragment, key: String, intent: Intent, onResult: (Int, Intent?) -> Unit) {
        val activity = fragment.activity ?: return
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            key, ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            onResult(result.resultCode, result.data)
        }
        launcher.launch(intent)
    }
}
