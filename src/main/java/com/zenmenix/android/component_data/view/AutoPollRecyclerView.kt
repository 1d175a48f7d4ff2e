/*
 * Shows a horizontal list that scrolls itself. start() posts AutoPollTask after 500 ms, and each
 * run scrolls 3 px and posts itself again 10 ms later for as long as both flags are set. stop()
 * clears running and removes the pending post. The touch overrides catch horizontal drags after a
 * down and take move events, so a drag neither reaches the children nor scrolls the list.
 */
package com.zenmenix.android.component_data.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlin.math.abs

class AutoPollRecyclerView(
    context: Context?, attrs: AttributeSet?
) : RecyclerView(context!!, attrs) {
    private var running = false //标记，是否循环
    private var started = false //标记，是否调用过start方法
    var autoPollTask: AutoPollTask = AutoPollTask(this)
    private var interceptState = 0 //1 表示已拦截横向滑动
    private val downPoint: PointF = PointF()

    private fun isHorizontalSwipe(downPointF: PointF, moveEvent: MotionEvent): Boolean {
        // Any change in x counts as horizontal, with no threshold: dx = 1 with dy = 50 still
        // returns true.
        return moveEvent.action == MotionEvent.ACTION_MOVE && abs(moveEvent.x - downPointF.x) > 0
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                interceptState = 0
                downPoint.set(e.x, e.y)
            }
            MotionEvent.ACTION_MOVE -> if (isHorizontalSwipe(downPoint, e)) {
                interceptState = 1
                return true
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return when (e.action) {
            MotionEvent.ACTION_MOVE -> true
            else -> super.onTouchEvent(e)
        }
    }

    class AutoPollTask(reference: AutoPollRecyclerView) : Runnable {
        /**
         * The task holds the view weakly; once the view is gone, run() does nothing and the chain
         * of posts ends.
         */
        private val reference: WeakReference<AutoPollRecyclerView> = WeakReference(reference)

        override fun run() {
            reference.get()?.also { recyclerView ->
                if (recyclerView.running && recyclerView.started) {
                    (recyclerView.layoutManager as LinearLayoutManager).also {
                        // Orientation is forced to horizontal on every tick, so that scrollBy(3,
                        // 0) moves along the list's axis.
                        it.orientation = RecyclerView.HORIZONTAL
                        // When the last visible position reaches Int.MAX_VALUE - 1, the list jumps
                        // back to position 0 so that scrolling can go on.
                        if (it.findLastVisibleItemPosition() == Int.MAX_VALUE - 1) {
                            // 跳转回第一个位置
                            recyclerView.scrollToPosition(0)
                        }
                    }
                    recyclerView.scrollBy(3, 0) //每次滚动3个像素
                    // The task posts itself again, which gives at most about 300 px per second (3
                    // px every 10 ms).
                    recyclerView.postDelayed(recyclerView.autoPollTask, 10) //并且延时10毫秒继续滚动，即所谓的自动轮播
                }
            }
        }
    }

    fun start() {
        // A pending task is removed first; otherwise two chains would run at once and double the
        // speed.
        if (running) stop()
        started = true
        running = true
        //延时500毫秒开始自动滚动
        this.postDelayed(autoPollTask, 500)
    }

    fun stop() {
        running = false
        this.removeCallbacks(autoPollTask)
    }

    companion object

}
