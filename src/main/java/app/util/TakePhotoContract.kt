/*
 * Launches the camera capture intent, telling it to write the photo to the given Uri. It returns
 * only the raw result code, so callers check for RESULT_OK and read the image from that Uri.
 * getSynchronousResult always returns null, so the camera is always launched.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.CallSuper

class TakePhotoContract : ActivityResultContract<Uri, Int>() {

    @CallSuper
    override fun createIntent(context: Context, input: Uri): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode
    }

    override fun getSynchronousResult(
        context: Context,
        input: Uri
    ): SynchronousResult<Int>? = null
}
