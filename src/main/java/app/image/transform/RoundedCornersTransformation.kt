/*
 * Center-crops a bitmap to the aspect ratio of the requested output size and draws it through a
 * shader into a pooled bitmap as a rounded rectangle. Any corner whose flag is false is painted
 * over with a plain square, which leaves that corner sharp. Glide calls transform, and the pool
 * fetched in init both supplies the output bitmap and takes it back through the returned
 * BitmapResource. The disk cache key and equals both depend on the radius and the four flags,
 * while hashCode uses only the class name.
 */
package app.image.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest
import com.bumptech.glide.load.resource.bitmap.BitmapResource

/**
 * 圆角
 */
class RoundedCornersTransformation(context: Context?, var radius: Float, var leftTop: Boolean, var rightTop: Boolean, var leftBottom: Boolean, var rightBottom: Boolean) : Transformation<Bitmap> {
     /**
      * Fetched from the Glide singleton in init, so a null context throws there.
      */
     private val bitmapPool: BitmapPool

     /**
      * This is the same for every instance, so it tells instances apart neither in the digest nor
      * in hashCode.
      */
     val cacheKey: String = RoundedCornersTransformation::class.java.getName()

     val cacheKeyBytes: ByteArray = cacheKey.toByteArray()

    /**
     * The crop keeps one full source side and shortens the other. For example, a 1000x300 source
     * with a 200x100 output first tries 1000x500, which is too tall, so it falls back to 600x300.
     */
    override fun transform(context: Context, toTransform: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        val source: Bitmap = toTransform.get()
        var finalWidth: Int
        var finalHeight: Int
        if (outWidth > outHeight) {
            val h: Float = outHeight * 1f
            val w: Float = outWidth * 1f
            finalWidth = source.getWidth()
            finalHeight = (source.getWidth() * (h / w)).toInt()
            if (finalHeight > source.getHeight()) {
                finalHeight = source.getHeight()
                finalWidth = (source.getHeight() * (w / h)).toInt()
            }
        } else if (outWidth < outHeight) {
            val w: Float = outWidth * 1f
            val h: Float = outHeight * 1f
            finalHeight = source.getHeight()
            finalWidth = (source.getHeight() * (w / h)).toInt()
            if (finalWidth > source.getWidth()) {
                finalWidth = source.getWidth()
                finalHeight = (source.getWidth() * (h / w)).toInt()
            }
        } else {
            // A square output crops to the shorter source side, so a 1000x300 source gives
            // 300x300.
            finalWidth = minOf(source.getWidth(), source.getHeight())
            finalHeight = finalWidth
        }
        // Scale the corner radius to the cropped bitmap's pixel size
        val radius = this.radius * (finalHeight.toFloat() / outHeight)
        // With the 600x300 crop and an outHeight of 100, a radius of 10 becomes 30 pixels.
        val result: Bitmap = bitmapPool[finalWidth, finalHeight, Bitmap.Config.ARGB_8888]
        val canvas = Canvas(result)
        val paint = Paint()
        // CLAMP repeats the edge pixels of the source wherever the shader samples beyond its
        // bounds.
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Integer division centers the crop. For the 1000x300 case, left = (1000-600)/2 = 200 and
        // top = 0.
        val left: Int = (source.getWidth() - finalWidth) / 2
        val top: Int = (source.getHeight() - finalHeight) / 2
        if (left != 0 || top != 0) {
            val matrix = Matrix()
            // A negative translate shifts the source, so the centered region lands at the canvas
            // origin.
            matrix.setTranslate((-left).toFloat(), (-top).toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.setShader(shader)
        paint.setAntiAlias(true)
        val rectF = RectF(0f, 0f, canvas.getWidth().toFloat(), canvas.getHeight().toFloat())
        canvas.drawRoundRect(rectF, radius, radius, paint)
        // Each false flag draws a radius-sized square with the same shader over that corner,
        // filling the area the rounded rect left uncovered.
        if (!leftTop) {
            canvas.drawRect(0f, 0f, radius, radius, paint)
        }
        if (!rightTop) {
            canvas.drawRect(canvas.getWidth() - radius, 0f, canvas.getWidth().toFloat(), radius, paint)
        }
        if (!leftBottom) {
            canvas.drawRect(0f, canvas.getHeight() - radius, radius, canvas.getHeight().toFloat(), paint)
        }
        if (!rightBottom) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth().toFloat(), canvas.getHeight().toFloat(), paint)
        }
        // The result is wrapped with the pool so Glide can return the bitmap to it when the
        // resource is released.
        return BitmapResource.obtain(result, bitmapPool)!!
    }

    /**
     * The key depends on the class name, the radius and the corner flags.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The class-name bytes go in first, then the parameters. For example, a radius of 10 with
        // all flags true adds "10.0|true|true|true|true".
        messageDigest.update(cacheKeyBytes)
        messageDigest.update("$radius|$leftTop|$rightTop|$leftBottom|$rightBottom".toByteArray())
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransformation && other.radius == radius &&
                other.leftTop == leftTop && other.rightTop == rightTop &&
                other.leftBottom == leftBottom && other.rightBottom == rightBottom
    }

    /**
     * All instances share one hash, which stays consistent with equals because equal instances
     * always have the same class name.
     */
    override fun hashCode(): Int {
        return cacheKey.hashCode()
    }

    init {
        // The !! throws a NullPointerException when the constructor receives a null context.
        bitmapPool = Glide.get(context!!).getBitmapPool()
    }
}
