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

        fun imageDir(): File {
            val dir = File(AppUtils.appContext.cacheDir, "image")
            if (!dir.exists()) dir.mkdirs()
            return dir
        }
    }
}
