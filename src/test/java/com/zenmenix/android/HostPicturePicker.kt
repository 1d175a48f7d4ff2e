package com.zenmenix.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The system's gallery and cropper, which the host hasn't: when the app asks to pick an image, the user picks a small
 * picture (written here, a file in the cache); when it asks the system's cropper to crop one, the user keeps the whole
 * picture. Each answer goes back to [activity], the page that asked, as the system's result.
 */
object HostPicturePicker {
    const val ACTION_CROP = "com.android.camera.action.CROP"

    fun answerIfAsked(activity: Activity, intent: Intent): Boolean {
        val result = when {
            intent.action == Intent.ACTION_PICK && intent.type?.startsWith("image/") == true -> Intent().setData(Uri.fromFile(picture(activity)))
            intent.action == ACTION_CROP && intent.data != null -> Intent().setData(intent.data)
            else -> return false
        }
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, result)
        return true
    }

    /** A 240 px square: an orange disc on blue. */
    fun picture(activity: Activity): File {
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.rgb(0x1E, 0x88, 0xE5))
            drawCircle(120f, 120f, 80f, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xFF, 0xA0, 0x00) })
        }
        return File(activity.cacheDir, "gallery_${System.nanoTime()}.png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
