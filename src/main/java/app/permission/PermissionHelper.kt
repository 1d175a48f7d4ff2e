package app.permission

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import app.device.camera.QrCamera
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * QR codes of the share posters, and the camera's QR scan.
 */
object PermissionHelper {

    /**
     * Scans a QR code with the camera and hands back its text, or null when it finds no code. The
     * host has no camera: the camera stand-in [QrCamera] sees the code that the setting scan.code names.
     */
    fun requestPermission(activity: Activity, callback: (Result<String?>) -> Unit) = callback(Result.success(QrCamera.scan(activity)))

    /**
     * A black-on-white QR code of [content], [size] pixels square, with a quiet zone of [margin]
     * modules; [deleteWhiteBorder] crops the code to its modules before it is scaled to [size].
     */
    @JvmStatic
    fun createQrCode(content: String, size: Int, margin: Int = 1, deleteWhiteBorder: Boolean = false): Bitmap {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to margin)
        var matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        if (deleteWhiteBorder) {
            val (left, top, width, height) = matrix.enclosingRectangle.toList()
            val cropped = com.google.zxing.common.BitMatrix(width, height)
            for (x in 0 until width) for (y in 0 until height) if (matrix.get(left + x, top + y)) cropped.set(x, y)
            matrix = cropped
        }
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        val bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        return if (bitmap.width == size && bitmap.height == size) bitmap else Bitmap.createScaledBitmap(bitmap, size, size, false)
    }
}
