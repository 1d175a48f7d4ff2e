/*
 * A Glide bitmap transformation that center-crops the source to the output aspect ratio and rounds
 * the chosen corners. transform picks the largest centered region with that ratio and scales the
 * radius to the crop size. It paints the region through a shader onto a pooled bitmap, then
 * squares off any corners that should stay sharp. A string id built from the radius and the four
 * flags drives the cache key, equals and hashCode, so instances with the same settings are
 * interchangeable.
 */
package app.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

class RoundedCornersTransformation(
    context: Context?,
    private var radius: Float,
    private var roundTopLeft: Boolean,
    private var roundTopRight: Boolean,
    private var roundBottomLeft: Boolean,
    private var roundBottomRight: Boolean
) : Transformation<Bitmap> {

    /**
     * Throws if context is null. The pool supplies the result bitmap and takes it back through
     * BitmapResource.
     */
    private val bitmapPool: BitmapPool = Glide.get(context!!).bitmapPool

    /**
     * Encodes every setting, so two instances with equal settings produce the same id.
     */
    private val id: String = "${this.javaClass.name}.$radius.$roundTopLeft.$roundTopRight.$roundBottomLeft.$roundBottomRight"
    private val idBytes: ByteArray = id.toByteArray(Charsets.UTF_8)

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        val bitmap = resource.get()

        // 计算裁剪后的宽高（需要首先采用中心缩放然后再圆角裁剪）
        var dstWidth: Int
        var dstHeight: Int
        // For a wide output, the crop keeps the full source width unless the height would
        // overflow. For example, a 1000x800 source with a 400x200 output gives 1000x500. A
        // 1000x400 source with the same output gives 500, which is more than 400, so the crop
        // becomes 800x400.
        if (outWidth > outHeight) {
            val deduce = outHeight.toFloat() / outWidth.toFloat()
            dstWidth = bitmap.width
            dstHeight = (dstWidth * deduce).toInt()
            if (dstHeight > bitmap.height) {
                dstHeight = bitmap.height
                dstWidth = (dstHeight * (outWidth.toFloat() / outHeight.toFloat())).toInt()
            }
        } else if (outWidth < outHeight) {
            val deduce = outWidth.toFloat() / outHeight.toFloat()
            dstHeight = bitmap.height
            dstWidth = (dstHeight * deduce).toInt()
            if (dstWidth > bitmap.width) {
                dstWidth = bitmap.width
                dstHeight = (dstWidth * (outHeight.toFloat() / outWidth.toFloat())).toInt()
            }
        } else {
            // A square output uses the shorter source side.
            dstWidth = minOf(bitmap.width, bitmap.height)
            dstHeight = dstWidth
        }

        // 根据缩放情况将弧度也放大，保证圆角弧度不变
        val radius = this.radius * dstHeight.toFloat() / outHeight

        // The radius was scaled by dstHeight/outHeight. For example, radius 10 with dstHeight 500
        // and outHeight 200 gives 25 px, so the corner matches the configured radius at output
        // size.
        val result = bitmapPool.get(dstWidth, dstHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        val shader: Shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Half of the excess on each axis centers the crop. For example, an 800 px wide crop from
        // a 1000 px source gives left 100. The negative translate maps that source point to the
        // canvas origin.
        val left: Int = (bitmap.width - dstWidth) / 2
        val top: Int = (bitmap.height - dstHeight) / 2
        if (left != 0 || top != 0) {
            val matrix = Matrix()
            matrix.setTranslate((-left).toFloat(), (-top).toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.setShader(shader)
        paint.setAntiAlias(true)
        // The whole canvas is painted as one rounded rectangle first.
        val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        canvas.drawRoundRect(rectF, radius, radius, paint)
        // 手动画出其他不要圆角的位置
        if (!roundTopLeft) {
            canvas.drawRect(0f, 0f, radius, radius, paint)
        }
        if (!roundTopRight) {
            canvas.drawRect(canvas.width - radius, 0f, canvas.width.toFloat(), radius, paint)
        }
        if (!roundBottomLeft) {
            canvas.drawRect(0f, canvas.height - radius, radius, canvas.height.toFloat(), paint)
        }
        if (!roundBottomRight) {
            canvas.drawRect(canvas.width - radius, canvas.height - radius, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        }
        // Wrapping with the pool lets Glide return the result bitmap to the pool when the resource
        // is released.
        return BitmapResource.obtain(result, bitmapPool)!!
    }

    /**
     * The same id bytes feed the disk cache key, so cached results match the settings.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
    }

    /**
     * Equality and hashCode both use the id, keeping them consistent for Glide's caches.
     */
    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransformation && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
