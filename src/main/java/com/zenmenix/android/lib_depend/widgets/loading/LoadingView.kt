/*
 * Draws a spinner of twelve dots on a ring inside the min(w, h) square at the view's top-left.
 * computeCircles sets each dot's size and alpha, a repeating ValueAnimator writes the current step
 * into animatedFrame, and onDraw turns that step into a canvas rotation. Spinning starts on attach
 * or when the view becomes visible, and it stops and discards the animator on detach or when
 * hidden.
 */
package com.zenmenix.android.lib_depend.widgets.loading

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.min

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val circleCount = 12
    /**
     * Dots sit 360 / 12 = 30 degrees apart.
     */
    private val angleStep = 360 / circleCount
    private val circleRadii = FloatArray(circleCount)
    private val circleAlphas = IntArray(circleCount)

    private var animator: ValueAnimator? = null
    /**
     * Current step, from 0 to 11, written by updateListener and read by onDraw.
     */
    private var animatedFrame = 0

    private var centerY = 0f
    private var size = 0

    private var paint = Paint()

    /**
     * Read only when startSpinning builds a new animator.
     */
    var animatorDuration = 1000L
    var circleColor = Color.parseColor("#888888")

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = circleColor
    }

    private val updateListener =
        ValueAnimator.AnimatorUpdateListener { animation ->
            animatedFrame = animation.animatedValue as Int
            invalidate()
        }

    private fun computeCircles(size: Int) {
        this.size = size

        // For size 240, unit is 10, so plain dots get radius 10 and alpha 127, and index 10 gets
        // radius 20 and alpha 255.
        val unit: Float = size / (circleCount * 2F)

        for (i in 0 until circleCount) {
            // Indices 7 to 11 form a larger, more opaque tail that peaks at 10.
            when (i) {
                7 -> {
                    circleRadii[i] = unit * 1.25F
                    circleAlphas[i] = 178
                }
                8 -> {
                    circleRadii[i] = unit * 1.5F
                    circleAlphas[i] = 204
                }
                9, 11 -> {
                    circleRadii[i] = unit * 1.75F
                    circleAlphas[i] = 229
                }
                10 -> {
                    circleRadii[i] = unit * 2F
                    circleAlphas[i] = 255
                }
                else -> {
                    circleRadii[i] = unit
                    circleAlphas[i] = 127
                }
            }
        }

        // Dot centres sit two units down, so the largest dot, with a radius of two units, just
        // touches the top edge.
        centerY = unit * 2

        invalidate()
    }

    @SuppressLint("Recycle")
    private fun startSpinning() {
        // Builds the animator once; later calls start it only if it is not already started, so a
        // second animator never runs.
        when {
            animator == null -> {
                animator = ValueAnimator.ofInt(0, circleCount - 1)

                animator?.addUpdateListener(updateListener)
                animator?.duration = animatorDuration
                animator?.repeatMode = ValueAnimator.RESTART
                animator?.repeatCount = ValueAnimator.INFINITE
                animator?.interpolator = LinearInterpolator()
                animator?.start()
            }

            !animator!!.isStarted -> animator?.start()
        }
    }

    private fun stopSpinning() {
        if (animator != null) {
            animator?.removeUpdateListener(updateListener)
            animator?.apply {
                removeAllUpdateListeners()
                cancel()
            }
            // The next startSpinning then builds a fresh animator that uses the current
            // animatorDuration.
            animator = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startSpinning()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopSpinning()
    }

    override fun onDraw(canvas: Canvas) {
        if (size > 0) {
            // Turning 30 degrees per step about the square's centre moves the ring along by one
            // dot per step.
            canvas.rotate(angleStep * animatedFrame.toFloat(), size / 2F, size / 2F)
            for (i in 0 until circleCount) {
                paint.alpha = circleAlphas[i]
                canvas.drawCircle(size / 2F, centerY, circleRadii[i], paint)
                // Leaves dot i drawn at (frame + i) * 30 degrees clockwise from the top.
                canvas.rotate(angleStep.toFloat(), size / 2F, size / 2F)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Until this runs, size stays 0 and onDraw draws nothing.
        computeCircles(min(w, h))
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when(visibility) {
            VISIBLE -> { startSpinning() }
            else -> { stopSpinning() }
        }
    }
}
