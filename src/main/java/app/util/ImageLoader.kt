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

        fun imageDir(): File {
            val dir = File(AppUtils.appContext.cacheDir, "image")
            if (!dir.exists()) dir.mkdirs()
            return dir
        }
    }
}
