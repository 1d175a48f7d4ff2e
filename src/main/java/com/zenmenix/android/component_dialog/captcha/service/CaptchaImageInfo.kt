/*
 * Holds a captcha image as a Base64 string plus a `view` flag, and decodes that string into a
 * Bitmap each time `bitmap` is read.
 */
package com.zenmenix.android.component_dialog.captcha.service

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaptchaImageInfo(
    val image: String? = null,
    var view: Boolean = false
) {

    val bitmap: Bitmap?
        get() = if (TextUtils.isEmpty(image)) {
            null
        } else {
            // `Base64.decode` throws IllegalArgumentException on malformed input, and
            // `decodeByteArray` returns null when the bytes are not a decodable image.
            val bytes = Base64.decode(image, Base64.DEFAULT)
            // 负值字节加256后写回
            for (i in bytes.indices) {
                if (bytes[i] < 0) {
                    bytes[i] = (bytes[i] + 256).toByte()
                }
            }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }

}
