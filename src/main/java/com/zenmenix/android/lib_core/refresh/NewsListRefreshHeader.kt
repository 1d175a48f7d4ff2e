/*
 * Pull-down refresh header with two images that follow the drag and the refresh. While the user
 * drags, rotateImage is tilted and scaled up, and animImage slides up. When refreshing starts,
 * rotateImage spins and animImage plays a frame animation. onFinish stops both and puts them back
 * in a hidden or idle pose, and the next drag sets their values again.
 */
package com.zenmenix.android.lib_core.refresh

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import app.AnimIds
import app.DrawableIds
import app.LayoutIds
import app.ViewIds
import app.util.DimensionUtils
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class NewsListRefreshHeader(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {

    init {
        // 加载布局文件
        LayoutInflater.from(context).inflate(LayoutIds.newsListRefreshHeader, this)
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.None, RefreshState.PullDownToRefresh, RefreshState.Refreshing, RefreshState.ReleaseToRefresh -> {

            }
            else -> {

            }
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        findViewById<ImageView>(ViewIds.rotateImage).apply {
            // The linear interpolator keeps the rotation at a steady speed, with no easing at the
            // ends.
            val anim = AnimationUtils.loadAnimation(context, AnimIds.rotate)
            anim.interpolator = LinearInterpolator()
            startAnimation(anim)
        }
        findViewById<ImageView>(ViewIds.animImage).run {
            // The frame animation starts only if the refreshingAnim background turns out to be an
            // AnimationDrawable.
            setBackgroundResource(DrawableIds.refreshingAnim)
            (background as? AnimationDrawable)?.start()
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        findViewById<ImageView>(ViewIds.rotateImage).apply {
            clearAnimation()
            // A scale of 0 hides rotateImage until onMoving scales it up again during the next
            // drag.
            scaleX = 0f; scaleY = 0f
        }
        findViewById<ImageView>(ViewIds.animImage).apply {
            clearAnimation()
            // animImage moves 75 dp down and shows the refreshIdle frame. The next drag replaces
            // this translation.
            translationY = DimensionUtils.dpToPx(75)
            setBackgroundResource(DrawableIds.refreshIdle)
        }
        return 0
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun getView(): View = this

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // Only finger drags update the views. Movement that is not a drag, such as the spring
        // back, leaves them as they are.
        if (isDragging) {
            val maxMoveLen = DimensionUtils.dpToPx(30)
            // The offset falls in a straight line from 30 dp at percent 0 to 0 at percent 1 and
            // stays at 0 past that. At percent 0.5 it is 15 dp.
            val min = (maxMoveLen - maxMoveLen * percent).coerceAtLeast(0f)
            findViewById<ImageView>(ViewIds.animImage).apply {
                translationY = min
            }
            findViewById<ImageView>(ViewIds.rotateImage).apply {
                rotation = -17f
                // The scale reaches 1 at percent 1.1 and is capped there: percent 0.55 gives 0.5,
                // and 1.5 gives 1. The tilt stays at -17 degrees.
                scaleX = 1f.coerceAtMost(percent / 1.1f)
                scaleY = 1f.coerceAtMost(percent / 1.1f)
            }
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

}
