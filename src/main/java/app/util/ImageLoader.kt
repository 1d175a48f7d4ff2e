package app.util

import com.bumptech.glide.Glide
import java.io.File

/**
 * 图片加载：预加载与图片保存目录
 */
class ImageLoader {

    fun preload(url: String?) {
        if (url.isNullOrEmpty()) return
        Glide.with(AppUtils.appContext).load(url).preload()
    }

    companion object {
        val instance: ImageLoader by lazy { ImageLoader() }

        /** Writes [bitmap] as a JPEG into [imageDir]; null when it cannot be written. */
        fun saveToFile(bitmap: android.graphics.Bitmap): File? = try {
            File(imageDir(), "img_${System.currentTimeMillis()}.jpg").also { file ->
                file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
            }
        } catch (e: java.io.IOException) {
            null
        }

        /** The image at [url] as a bitmap, loaded on the calling (background) thread; null when it can't be loaded. */
        fun loadBitmap(url: String): android.graphics.Bitmap? = try {
            Glide.with(AppUtils.appContext).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            null
        }

        /** The image at [url] as a drawable, loaded on the calling (background) thread; null when it can't be loaded. */
        fun loadDrawable(url: String): android.graphics.drawable.Drawable? = try {
            Glide.with(AppUtils.appContext).load(url).submit().get()
        } catch (e: Exception) {
            null
        }

        fun imageDir(): File {
            val dir = File(AppUtils.appContext.cacheDir, "image")
            if (!dir.exists()) dir.mkdirs()
            return dir
        }
    }
}
