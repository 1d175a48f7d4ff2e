/*
 * Takes the file Glide has downloaded for a save request, copies it to the chosen path, asks the
 * media scanner to index it and reports the result by toast. WebHelper.saveImage creates it with
 * the target path and the activity that serves as the scanner context.
 */
package app.webjs

import android.media.MediaScannerConnection

import androidx.fragment.app.FragmentActivity

import app.device.ToastUtils

import com.bumptech.glide.load.DataSource

import com.bumptech.glide.load.engine.GlideException

import java.io.File

import com.bumptech.glide.request.RequestListener

import com.bumptech.glide.request.target.Target

class ImageSaveListener(private val targetFile: String, private val activity: FragmentActivity) : RequestListener<File> {
    override fun onResourceReady(
        resource: File,
        model: Any,
        target: Target<File>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val targetFile = File(targetFile)
        // Any file already at the path is deleted before the cached download is copied over it.
        if (targetFile.exists()) {
            targetFile.delete()
        }
        WebHelper.copyFile(resource, targetFile)

        // 最后通知图库更新
        MediaScannerConnection.scanFile(activity, arrayOf(targetFile.absolutePath), null, null)
        ToastUtils.showToast("保存成功")
        // Returning false tells Glide the result was not consumed, so the request's own target is
        // still notified.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<File>,
        isFirstResource: Boolean
    ): Boolean {
        ToastUtils.showToast("保存失败")
        return false
    }
}
