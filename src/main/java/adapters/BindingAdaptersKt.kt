/*
 * Data binding adapters that turn layout attributes into view changes: a blurred shadow painted
 * into a bitmap background, an image span appended to text, a rounded outline clip,
 * GradientDrawable backgrounds built from color ints or color strings, sized compound drawables,
 * tints, Glide image loads, layout sizes and visibility. Each adapter acts on its own when a
 * binding sets its attributes. setShadow hands its work to drawShadow through post, and appendSpan
 * relies on SizedImageSpan for sizing. applyBackground and applyBackgroundFromStrings share one
 * attribute set and differ only in how colors arrive. The unannotated functions at the end forward
 * to these adapters under other names.
 */
@file:JvmName("BindingAdaptersKt")

package adapters

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter

import cg.toPx

import com.bumptech.glide.Glide

import com.bumptech.glide.request.BaseRequestOptions

import com.bumptech.glide.signature.ObjectKey

/**
 * With requireAll false, any subset of these attributes triggers the adapter, and attributes left
 * unset arrive as 0 or 0f, so a missing shadow_radius or shadow_color makes drawShadow skip
 * painting.
 */
@BindingAdapter(requireAll = false, value = [
    "shadow_roundRadiusTopLeft",
    "shadow_roundRadiusTopRight",
    "shadow_roundRadiusBottomRight",
    "shadow_roundRadiusBottomLeft",
    "shadow_radius",
    "shadow_color",
    "shadow_offsetX",
    "shadow_offsetY",
    "shadow_padding"])
fun View.setShadow(
    roundRadiusTopLeft: Float,
    roundRadiusTopRight: Float,
    roundRadiusBottomRight: Float,
    roundRadiusBottomLeft: Float,
    shadowRadius: Float,
    shadowColor: Int,
    offsetX: Float,
    offsetY: Float,
    shadowPadding: Float
) {
    // Deferred with post so the work runs from the view's message queue rather than during
    // binding; drawShadow still checks the size, because the view may not have been measured yet.
    post {
        drawShadow(
            shadowRadius,
            shadowColor,
            this,
            shadowPadding,
            offsetX,
            offsetY,
            roundRadiusTopLeft,
            roundRadiusTopRight,
            roundRadiusBottomRight,
            roundRadiusBottomLeft)
    }

}

/**
 * Paints a blurred, filled round rect into a bitmap the size of the view and makes that bitmap the
 * view's background, replacing any earlier background; radius, padding, offsets and corner radii
 * all pass through toPx first.
 */
internal fun drawShadow(
    shadowRadius: Float,
    shadowColor: Int,
    view: View,
    shadowPadding: Float,
    offsetX: Float,
    offsetY: Float,
    topLeft: Float,
    topRight: Float,
    rightBottom: Float,
    bottomLeft: Float
) {
    // A radius of 0, a fully transparent color or an unmeasured view leaves the background
    // untouched; only the outline is invalidated.
    if (shadowRadius > 0 && shadowColor != Color.TRANSPARENT
        && view.width > 0 && view.height > 0) {
        val shadowRadiusPx = shadowRadius.toPx
        val shadowPaddingPx = shadowPadding.toPx
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val rectF = RectF()
        val path = Path()
        val cornerRadii = FloatArray(8)
        // The rect is inset by blur radius plus padding on every side so the blur stays inside the
        // bitmap. For a 200x100 view with radius 10 and padding 5 after toPx and no offset, the
        // rect is left 15, top 15, right 185, bottom 85. Offsets move only the left and top edges.
        val maxWidth = view.width - shadowRadiusPx - shadowPaddingPx
        val maxHeight = view.height - shadowRadiusPx - shadowPaddingPx
        rectF.apply {
            left = offsetX.toPx + shadowRadiusPx + shadowPaddingPx
            top = offsetY.toPx + shadowRadiusPx + shadowPaddingPx
            right = maxWidth
            bottom = maxHeight
        }
        // Path.addRoundRect reads x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left; each corner takes the same value for x and y, so the corners are circular.
        cornerRadii.apply {
            this[0] = topLeft.toPx
            this[1] = this[0]
            this[2] = topRight.toPx
            this[3] = this[2]
            this[4] = rightBottom.toPx
            this[5] = this[4]
            this[6] = bottomLeft.toPx
            this[7] = this[6]
        }
        path.reset()
        path.addRoundRect(rectF, cornerRadii, Path.Direction.CW)
        paint.maskFilter = BlurMaskFilter(shadowRadiusPx, BlurMaskFilter.Blur.NORMAL)
        paint.style = Paint.Style.FILL
        paint.color = shadowColor
        canvas.drawPath(path, paint)
        view.background = BitmapDrawable(view.resources, bitmap)
    }
    // Runs even when no shadow was drawn, so a provider set by setCoRadius recomputes against the
    // current size.
    view.invalidateOutline()
}

@BindingAdapter(requireAll = false, value = [
    "spanSource",
    "spanIcon",
    "spanDrawable",
    "spanWidth",
    "spanHeight"])
/**
 * Uses spanIcon when it is non-null and falls back to spanIconDrawable; when both are null,
 * nothing is appended. The span covers the whole of spanSource, so that text is hidden behind the
 * image. Each call appends another span to the existing text rather than replacing it. Width and
 * height go to SizedImageSpan, which uses them only when both are positive.
 */
fun TextView.appendSpan(
    spanSource: CharSequence = "icon",
    @DrawableRes spanIcon: Int?,
    spanIconDrawable: Drawable?,
    spanWidth: Int = 0,
    spanHeight: Int = 0
) {
    val spannable: Spannable? = when {
        spanIcon != null -> {
            SpannableString(spanSource).apply {
                setSpan(
                    SizedImageSpan(context, spanIcon, spanWidth, spanHeight),
                    0,
                    spanSource.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        spanIconDrawable != null -> {
            SpannableString(spanSource).apply {
                setSpan(
                    SizedImageSpan(spanIconDrawable, spanWidth, spanHeight),
                    0,
                    spanSource.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        else -> {
            null
        }
    }
    spannable?.let {
        append(spannable)
    }

}


@BindingAdapter("co_radius")
fun View.setCoRadius(radius: Float) {
    // A radius of 0 turns clipping off but leaves any earlier outline provider in place.
    if (radius == 0f) {
        clipToOutline = false
    } else {
        // The provider computes the rect on every outline request, so later size changes are
        // picked up once the outline is invalidated.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Sizes come from the bound view, not from the view passed in
                outline.setRoundRect(0, 0, this@setCoRadius.width, this@setCoRadius.height, radius.toPx)
            }
        }
        clipToOutline = true
    }
    invalidateOutline()
}

/** The name some bindings call [setCoRadius] by. */
fun View.setCornerRadius(radius: Float) = setCoRadius(radius)

@BindingAdapter(requireAll = false, value = [
    "bg_alpha",
    "bg_solidColor",
    "bg_radius",
    "bg_radiusTopLeft",
    "bg_radiusTopRight",
    "bg_radiusBottomLeft",
    "bg_radiusBottomRight",
    "bg_strokeWidth",
    "bg_strokeColor",
    "bg_gradientColors",
    "bg_gradientType",
    "bg_gradientOrientation",
    "bg_gradientRadius",
    "bg_gradientCenterX",
    "bg_gradientCenterY"])
/**
 * Builds a GradientDrawable from whichever attributes are set and makes it the background; radius
 * and stroke width pass through toPx.
 */
fun View.applyBackground(
    alpha: Int? = null,
    @ColorInt solidColor: Int? = null,
    radius: Float? = null,
    topLeft: Float? = null,
    topRight: Float? = null,
    bottomLeft: Float? = null,
    bottomRight: Float? = null,
    strokeWidth: Float? = null,
    @ColorInt strokeColor: Int? = null,
    @ColorInt gradientColors: IntArray? = null,
    gradientType: Int = 0,
    gradientOrientation: Int = 0,
    gradientRadius: Float = 0f,
    gradientCenterX: Float = 0.5f,
    gradientCenterY: Float = 0.5f
) {
    // Returns without touching the background when nothing would be painted: no solid color, no
    // gradient, and no usable stroke (width null, not above 0, or color null). For example, alpha
    // 128 with radius 8 and nothing else leaves the old background in place.
    if (solidColor == null
        && (strokeWidth == null || (!(strokeWidth > 0f) || strokeColor == null))
        && gradientColors == null) return
    val gradientDrawable = GradientDrawable().apply {
        alpha?.let {
            this.alpha = it
        }
        solidColor?.let {
            setColor(it)
        }
        radius?.let {
            cornerRadius = it.toPx
        }
        // Per-corner radii are built only when topLeft is set. Corners left null stay 0, and
        // because this runs after cornerRadius, the array takes the place of the uniform radius.
        topLeft?.let {
            val cornerRadii = FloatArray(8)
            cornerRadii[0] = it.toPx
            cornerRadii[1] = cornerRadii[0]
            topRight?.let {
                cornerRadii[2] = it.toPx
                cornerRadii[3] = cornerRadii[2]
            }
            bottomRight?.let {
                cornerRadii[4] = it.toPx
                cornerRadii[5] = cornerRadii[4]
            }

            bottomLeft?.let {
                cornerRadii[6] = it.toPx
                cornerRadii[7] = cornerRadii[6]
            }
            setCornerRadii(cornerRadii)
        }
        // A stroke needs both width and color. Width is truncated after toPx, so 2.7 becomes 2.
        strokeWidth?.let {
            strokeColor?.let {
                setStroke(
                    strokeWidth.toPx.toInt(),
                    strokeColor)
            }
        }
        // gradientType goes to GradientDrawable unchanged (0 linear, 1 radial, 2 sweep), and
        // gradientRadius matters only for radial. The center is given as fractions of the bounds,
        // with 0.5 meaning the middle.
        gradientColors?.let {
            this.gradientType = gradientType
            this.colors = gradientColors
            this.gradientRadius = gradientRadius
            this.setGradientCenter(gradientCenterX, gradientCenterY)
            // Only 1 selects top-to-bottom; every other value, including the default 0, gives
            // left-to-right.
            orientation = when (gradientOrientation) {
                1 -> GradientDrawable.Orientation.TOP_BOTTOM
                else -> GradientDrawable.Orientation.LEFT_RIGHT
            }
        }

    }
    background = gradientDrawable
}

@BindingAdapter(requireAll = false, value = [
    "bg_alpha",
    "bg_solidColor",
    "bg_radius",
    "bg_radiusTopLeft",
    "bg_radiusTopRight",
    "bg_radiusBottomLeft",
    "bg_radiusBottomRight",
    "bg_strokeWidth",
    "bg_strokeColor",
    "bg_gradientColors",
    "bg_gradientType",
    "bg_gradientOrientation",
    "bg_gradientRadius",
    "bg_gradientCenterX",
    "bg_gradientCenterY"])
/**
 * Same as applyBackground, except that colors come as strings. A missing leading # is added before
 * Color.parseColor, which throws IllegalArgumentException on text it cannot parse.
 */
fun View.applyBackgroundFromStrings(
    alpha: Int? = null,
    solidColor: String? = null,
    radius: Float? = null,
    topLeft: Float? = null,
    topRight: Float? = null,
    bottomLeft: Float? = null,
    bottomRight: Float? = null,
    strokeWidth: Float? = null,
    strokeColor: String? = null,
    gradientColors: String? = null,
    gradientType: Int = 0,
    gradientOrientation: Int = 0,
    gradientRadius: Float = 0f,
    gradientCenterX: Float = 0.5f,
    gradientCenterY: Float = 0.5f
) {
    // Same early return as applyBackground: there must be a solid color, a gradient, or a stroke
    // that has both a width above 0 and a color.
    if (solidColor == null
        && (strokeWidth == null || (!(strokeWidth > 0f) || strokeColor == null))
        && gradientColors == null) return
    val gradientDrawable = GradientDrawable().apply {
        alpha?.let {
            this.alpha = it
        }
        solidColor?.let {
            setColor(Color.parseColor(if (!solidColor.startsWith("#")) "#$solidColor" else solidColor))
        }
        radius?.let {
            cornerRadius = it.toPx
        }
        topLeft?.let {
            // Corners other than topLeft that are null keep the array's 0, so only the corners
            // that are given get rounded.
            cornerRadii = FloatArray(8).apply {
                topLeft?.let {
                    this[0] = it.toPx
                }
                this[1] = this[0]
                topRight?.let {
                    this[2] = it.toPx
                }
                this[3] = this[2]
                bottomRight?.let {
                    this[4] = it.toPx
                }
                this[5] = this[4]

                bottomLeft?.let {
                    this[6] = it.toPx
                }
                this[7] = this[6]
            }
        }
        strokeWidth?.let {
            strokeColor?.let {
                setStroke(
                    strokeWidth.toPx.toInt(),
                    Color.parseColor(if (!strokeColor.startsWith("#")) "#$strokeColor" else strokeColor))
            }
        }
        gradientColors?.let {
            this.gradientType = gradientType
            // Split on commas with no trimming. "FF0000,#00FF00" becomes #FF0000 and #00FF00, but
            // a space after a comma stays in the token and fails to parse.
            colors = gradientColors.split(",").map {
                Color.parseColor(if (!it.startsWith("#")) "#$it" else it)
            }.toIntArray()
            this.gradientRadius = gradientRadius
            this.setGradientCenter(gradientCenterX, gradientCenterY)
            orientation = when (gradientOrientation) {
                1 -> GradientDrawable.Orientation.TOP_BOTTOM
                else -> GradientDrawable.Orientation.LEFT_RIGHT
            }
        }

    }
    background = gradientDrawable
}

@BindingAdapter(requireAll = false, value = [
    "drawableStart",
    "drawableStartWidth",
    "drawableStartHeight",
    "drawableTop",
    "drawableTopWidth",
    "drawableTopHeight",
    "drawableEnd",
    "drawableEndWidth",
    "drawableEndHeight",
    "drawableBottom",
    "drawableBottomWidth",
    "drawableBottomHeight"])
/**
 * Each side's width and height fall back to the drawable's intrinsic size when null.
 */
fun TextView.setDrawables(
    drawableStart: Drawable?,
    drawableStartWidth: Int?,
    drawableStartHeight: Int?,
    drawableTop: Drawable?,
    drawableTopWidth: Int?,
    drawableTopHeight: Int?,
    drawableEnd: Drawable?,
    drawableEndWidth: Int?,
    drawableEndHeight: Int?,
    drawableBottom: Drawable?,
    drawableBottomWidth: Int?,
    drawableBottomHeight: Int?
) {
    drawableStart?.run {
        val width = drawableStartWidth ?: intrinsicWidth
        val height = drawableStartHeight ?: intrinsicHeight
        // Bounds are set only when both values are non-negative. A drawable with no intrinsic size
        // reports -1 and keeps whatever bounds it had.
        if (width >= 0 && height >= 0) {
            setBounds(0, 0, width, height)
        }
    }
    drawableTop?.run {
        val width = drawableTopWidth ?: intrinsicWidth
        val height = drawableTopHeight ?: intrinsicHeight
        if (width >= 0 && height >= 0) {
            setBounds(0, 0, width, height)
        }
    }
    drawableEnd?.run {
        val width = drawableEndWidth ?: intrinsicWidth
        val height = drawableEndHeight ?: intrinsicHeight
        if (width >= 0 && height >= 0) {
            setBounds(0, 0, width, height)
        }
    }
    drawableBottom?.run {
        val width = drawableBottomWidth ?: intrinsicWidth
        val height = drawableBottomHeight ?: intrinsicHeight
        if (width >= 0 && height >= 0) {
            setBounds(0, 0, width, height)
        }
    }
    // setCompoundDrawables draws each drawable at its current bounds, which is why the bounds are
    // set first; null sides clear that position.
    setCompoundDrawables(drawableStart, drawableTop, drawableEnd, drawableBottom)
}

@BindingAdapter("drawableTint")
fun TextView.setDrawableTint(@ColorInt tintColor: Int) {
    // One color for every state, applied to all four compound drawables.
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(tintColor))
}

@BindingAdapter(requireAll = false, value = [
    "imageUrl",
    "imageError",
    "imagePlaceholder",
    "imageSignature",
    "imageOptions"])
fun ImageView.loadImage(
    url: String?,
    error: Drawable?,
    placeholder: Drawable?,
    signature: Any?,
    options: BaseRequestOptions<*>?
) {

    // Each Glide call returns a new builder, so the variable is reassigned after every step.
    var builder = Glide.with(this).load(url)
    signature?.run {
        builder = builder.signature(ObjectKey(signature))
    }
    placeholder?.run {
        builder = builder.placeholder(placeholder)
    }
    error?.run {
        builder = builder.error(error)
    }
    // Applied last, so any placeholder, error or signature that options sets explicitly overrides
    // the ones set above.
    options?.run {
        builder = builder.apply(options)
    }
    builder.into(this)
}

@BindingAdapter("tint")
fun ImageView.setTint(@ColorInt tintColor: Int) {
    imageTintList = ColorStateList.valueOf(tintColor)
}


@BindingAdapter("android:layout_height")
fun View.setLayoutHeight(height: Int) {
    // Changes the existing layout params in place; requestLayout is needed because editing the
    // params alone does not remeasure the view.
    val layoutParams = this.layoutParams
    layoutParams.height = height
    requestLayout()
}

@BindingAdapter("android:layout_width")
fun View.setLayoutWidth(width: Int) {
    val layoutParams = this.layoutParams
    layoutParams.width = width
    requestLayout()
}

@BindingAdapter("visible")
fun View.setVisible(visibility: Boolean) {
    // INVISIBLE keeps the view's space in the layout, unlike setVisibleOrGone.
    this.visibility = if (visibility) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("visibleOrGone")
fun View.setVisibleOrGone(visibility: Boolean) {
    this.visibility = if (visibility) View.VISIBLE else View.GONE
}

// Other names the bindings use for the adapters above.
fun View.setShapeBackground(
    alpha: Int?, @ColorInt solidColor: Int?, radius: Float?, topLeft: Float?, topRight: Float?,
    bottomLeft: Float?, bottomRight: Float?, strokeWidth: Float?, @ColorInt strokeColor: Int?,
    @ColorInt gradientColors: IntArray?, gradientType: Int, gradientOrientation: Int,
    gradientRadius: Float, gradientCenterX: Float, gradientCenterY: Float
) = applyBackground(alpha, solidColor, radius, topLeft, topRight, bottomLeft, bottomRight, strokeWidth,
    strokeColor, gradientColors, gradientType, gradientOrientation, gradientRadius, gradientCenterX, gradientCenterY)

/**
 * Takes the same parameters with String colors and forwards to applyBackgroundFromStrings.
 */
fun View.setShapeBackground(
    alpha: Int?, solidColor: String?, radius: Float?, topLeft: Float?, topRight: Float?,
    bottomLeft: Float?, bottomRight: Float?, strokeWidth: Float?, strokeColor: String?,
    gradientColors: String?, gradientType: Int, gradientOrientation: Int,
    gradientRadius: Float, gradientCenterX: Float, gradientCenterY: Float
) = applyBackgroundFromStrings(alpha, solidColor, radius, topLeft, topRight, bottomLeft, bottomRight, strokeWidth,
    strokeColor, gradientColors, gradientType, gradientOrientation, gradientRadius, gradientCenterX, gradientCenterY)

fun View.setCardCorner(
    alpha: Int?, @ColorInt solidColor: Int?, radius: Float?, topLeft: Float?, topRight: Float?,
    bottomLeft: Float?, bottomRight: Float?, strokeWidth: Float?, @ColorInt strokeColor: Int?,
    @ColorInt gradientColors: IntArray?, gradientType: Int, gradientOrientation: Int,
    gradientRadius: Float, gradientCenterX: Float, gradientCenterY: Float
) = applyBackground(alpha, solidColor, radius, topLeft, topRight, bottomLeft, bottomRight, strokeWidth,
    strokeColor, gradientColors, gradientType, gradientOrientation, gradientRadius, gradientCenterX, gradientCenterY)

/**
 * These forwarding functions hide with GONE, never with INVISIBLE.
 */
fun View.bindVisibility(visibility: Boolean) = setVisibleOrGone(visibility)

fun View.showOrGone(visibility: Boolean) = setVisibleOrGone(visibility)

fun View.applyVisibility(visibility: Boolean) = setVisibleOrGone(visibility)

fun View.applyTextVisibility(visibility: Boolean) = setVisibleOrGone(visibility)

fun ImageView.setCommonViewTintColor(@ColorInt tintColor: Int) = setTint(tintColor)

fun ImageView.setTintColor(@ColorInt tintColor: Int) = setTint(tintColor)

fun View.setBackgroundDrawable(
    alpha: Int?, @ColorInt solidColor: Int?, radius: Float?, topLeft: Float?, topRight: Float?,
    bottomLeft: Float?, bottomRight: Float?, strokeWidth: Float?, @ColorInt strokeColor: Int?,
    @ColorInt gradientColors: IntArray?, gradientType: Int, gradientOrientation: Int,
    gradientRadius: Float, gradientCenterX: Float, gradientCenterY: Float
) = applyBackground(alpha, solidColor, radius, topLeft, topRight, bottomLeft, bottomRight, strokeWidth,
    strokeColor, gradientColors, gradientType, gradientOrientation, gradientRadius, gradientCenterX, gradientCenterY)

fun View.animateTouch(
    alpha: Int?, @ColorInt solidColor: Int?, radius: Float?, topLeft: Float?, topRight: Float?,
    bottomLeft: Float?, bottomRight: Float?, strokeWidth: Float?, @ColorInt strokeColor: Int?,
    @ColorInt gradientColors: IntArray?, gradientType: Int, gradientOrientation: Int,
    gradientRadius: Float, gradientCenterX: Float, gradientCenterY: Float
) = applyBackground(alpha, solidColor, radius, topLeft, topRight, bottomLeft, bottomRight, strokeWidth,
    strokeColor, gradientColors, gradientType, gradientOrientation, gradientRadius, gradientCenterX, gradientCenterY)

fun View.setBackgroundShape(
    alpha: Int?, @ColorInt solidColor: Int?, radius: Float?, topLeft: Float?, topRight: Float?,
    bottomLeft: Float?, bottomRight: Float?, strokeWidth: Float?, @ColorInt strokeColor: Int?,
    @ColorInt gradientColors: IntArray?, gradientType: Int, gradientOrientation: Int,
    gradientRadius: Float, gradientCenterX: Float, gradientCenterY: Float
) = applyBackground(alpha, solidColor, radius, topLeft, topRight, bottomLeft, bottomRight, strokeWidth,
    strokeColor, gradientColors, gradientType, gradientOrientation, gradientRadius, gradientCenterX, gradientCenterY)

fun ImageView.setImageTint(@ColorInt tintColor: Int) = setTint(tintColor)

fun View.visibleOrGone(visibility: Boolean) = setVisibleOrGone(visibility)

fun View.visibility(visibility: Boolean) = setVisibleOrGone(visibility)

fun View.bindState(state: Boolean) = setVisibleOrGone(state)
