package com.zenmenix.android.component_usercenter.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The picture being chosen as avatar; [bitmap] is what it shows, drawn at its own size. */
class TransFormativeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    val bitmap: Bitmap
        get() {
            val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            return bitmap
        }
}
