/*
 * Expands or collapses a view by animating its layout height between zero and a target.
 * toggleHeight picks the start and end heights. animateHeight runs a ValueAnimator whose updates
 * write each value into the view's layout params. The listener makes the view visible when an
 * expansion starts and sets it to GONE when a collapse ends.
 */
package app.audio.tracking

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Point
import android.view.View
import android.view.ViewGroup

object ViewHeightAnimator {

  fun toggleHeight(context: Activity, v: View, isExpand: Boolean, interval: Long) {
    val start: Int
    val end: Int
    if (isExpand) {
      start = 0
      val display = context.windowManager.defaultDisplay
      val point = Point()
      display.getSize(point)
      //先测量可以运行的高度，使其可以完全显示
      val parent = v.parent as? View
      // Width is the parent's width minus its horizontal padding; without a parent, or before the
      // parent has a positive width, the screen width is used.
      val availableWidth = parent?.let { it.width - it.paddingLeft - it.paddingRight }
        ?.takeIf { it > 0 } ?: point.x
      v.measure(
        View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
      )
      // Measuring with an AT_MOST width and an unspecified height yields the full content height,
      // which becomes the expand target.
      end = v.measuredHeight
    } else {
      end = 0
      // Collapse starts from the height stored in the layout params, which an earlier expansion
      // leaves at its measured height.
      start = v.layoutParams.height
    }
    animateHeight(v, start, end, isExpand, interval)
  }

  private fun animateHeight(
    view: View,
    start: Int,
    end: Int,
    isExpand: Boolean,
    interval: Long
  ) {
    // 创建动画对象 包含初始值和结束值
    val animator = ValueAnimator.ofInt(start, end)
    // The same LayoutParams instance is changed on every frame and reassigned, so the view picks
    // up each new height.
    val layoutParams = view.layoutParams
    animator.addUpdateListener {
      // 该方法会回调多次，不断更新高度值，每一次都会记录当前的高度值
      applyHeight(layoutParams, view, it)
    }
    animator.addListener(VisibilityAnimatorListener(isExpand, view))
    animator.duration = interval
    animator.start()
  }

  private fun applyHeight(layoutParams: ViewGroup.LayoutParams, view: View, animation: ValueAnimator) {
    // view的高度设置为当前的动画高度值
    layoutParams.height = animation.animatedValue as Int
    view.layoutParams = layoutParams
    view.requestLayout()
  }
  class VisibilityAnimatorListener(private val isExpand: Boolean, private val view: View): AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
      super.onAnimationEnd(animation)
      if (!isExpand) {
        view.visibility = View.GONE
      }
    }

    override fun onAnimationStart(animation: Animator) {
      if (isExpand) {
        view.visibility = View.VISIBLE
      }
      super.onAnimationStart(animation)
    }
  }
}
