package app.share

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/** Shrinks pictures to the size the share platforms accept, and saves them for sharing as files. */
class ImageCompressor private constructor() {

    /** Scales [bitmap] down until its encoded size (PNG or JPEG) is at most [maxBytes]. */
    fun compressBitmapToSize(bitmap: Bitmap?, maxBytes: Long, isPng: Boolean): Bitmap? {
        var current = bitmap ?: return null
        while (encodedSize(current, isPng) > maxBytes && current.width > 8 && current.height > 8) {
            current = Bitmap.createScaledBitmap(current, (current.width * 0.8f).toInt(), (current.height * 0.8f).toInt(), true)
        }
        return current
    }

    /** Posters and videos keep a larger picture; other shares are limited to a thumbnail-sized one. */
    fun compressForShare(bitmap: Bitmap?, shareType: Int): Bitmap? =
        compressBitmapToSize(bitmap, if (shareType == posterType || shareType == videoType) 1024L * 1024 else 128L * 1024, false)

    /** Writes [bitmap] as a JPEG to [path]; false when there is no bitmap or the file can't be written. */
    fun saveBitmap(bitmap: Bitmap?, path: String): Boolean {
        if (bitmap == null) return false
        return try {
            File(path).parentFile?.mkdirs()
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: Exception) {
            false
        }
    }

    private fun encodedSize(bitmap: Bitmap, isPng: Boolean): Int {
        val out = ByteArrayOutputStream()
        bitmap.compress(if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, out)
        return out.size()
    }

    companion object {
        val instance: ImageCompressor by lazy { ImageCompressor() }
    }
}
