/*
 * Detects screenshots by watching the device image store. startListen registers an observer, and
 * each change notification queries the newest image. Matching paths go to every callback added
 * with addListener. stopListen unregisters, and startListen must run again to resume.
 */
package screenshot

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.util.AppUtils

/**
 * Screenshot detector: watches the device's image store and hands each new image whose path names a
 * screenshot to the registered callbacks.
 */
object ScreenShotManager {

    interface ShotCallback {
        fun onShot(imagePath: String)
    }

    private val callbacks = mutableListOf<ShotCallback>()
    /**
     * The keywords are lower case and are matched against the lower-cased path, so
     * "Screenshot_1.png" matches; case does not affect the Chinese ones.
     */
    private val keywords = listOf("screenshot", "screen_shot", "screen-shot", "screencapture", "截屏", "截图")
    private var observer: ContentObserver? = null
    /**
     * The last reported path, so that repeated change notifications for one image call back only
     * once.
     */
    private var lastPath: String? = null

    fun addListener(callback: ShotCallback): ScreenShotManager {
        if (callback !in callbacks) callbacks.add(callback)
        return this
    }

    fun startListen() {
        // Calling this twice does not register a second observer.
        if (observer != null) return
        val resolver = AppUtils.getAppContext().contentResolver
        // The main-looper handler makes onChange, and so every callback, run on the main thread.
        observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                checkNewest(resolver)
            }
        }.also {
            resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, it)
        }
    }

    fun stopListen() {
        observer?.let { AppUtils.getAppContext().contentResolver.unregisterContentObserver(it) }
        observer = null
    }

    /** The newest image, if it was added in the last ten seconds and its path names a screenshot. */
    private fun checkNewest(resolver: ContentResolver) {
        val columns = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED)
        // DATE_ADDED is in seconds, hence the division: an image added at 1000 s and checked at
        // 1008 s gives 8, within the limit. Column 0 is DATA and column 1 is DATE_ADDED, as in
        // columns.
        val path = resolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { c ->
            if (c.moveToFirst() && System.currentTimeMillis() / 1000 - c.getLong(1) <= 10) c.getString(0) else null
        } ?: return
        if (path == lastPath || keywords.none { path.lowercase().contains(it) }) return
        lastPath = path
        callbacks.forEach { it.onShot(path) }
    }
}
