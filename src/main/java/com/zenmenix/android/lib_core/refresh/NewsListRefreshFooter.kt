/*
 * Load-more footer for the refresh layout. It inflates its own layout and switches the progress
 * bar and text between four fixed strings. The text follows the load states, the no-more-data flag
 * and the finish result that the layout reports. While isNoMoreData is true, state changes are
 * ignored, so the end-of-list text is not replaced.
 */
package com.zenmenix.android.lib_core.refresh

import adapters.setVisibleOrGone
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.LayoutIds
import app.ViewIds
import com.growingio.android.sdk.autoburry.VdsAgent
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class NewsListRefreshFooter(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshFooter {

    private val noMoreDataText = "没有更多内容..."
    private val loadingText = "正在加载..."
    private val loadMoreText = "加载更多"
    private val loadFailedText = "加载失败"

    init {
        // 加载布局文件
        LayoutInflater.from(context).inflate(LayoutIds.newsListRefreshFooter, this)
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Only LoadReleased and Loading change the views: they show the progress bar and
        // loadingText. Other states leave the views as they are.
        if (!isNoMoreData) when (newState) {
            RefreshState.LoadReleased, RefreshState.Loading -> {
                findViewById<ProgressBar>(ViewIds.progress)?.setVisibleOrGone(true)
                findViewById<TextView>(ViewIds.text)?.text = loadingText
            }
            else -> {

            }
        }
    }

    /**
     * In both cases the progress bar is hidden. The text becomes noMoreDataText or loadMoreText.
     * Returning true reports the flag as handled by this footer.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.isNoMoreData = noMoreData
        // These non-null lookups throw if the inflated layout lacks the progress or text view.
        val findViewById: View = findViewById(ViewIds.progress)
        findViewById.setVisibleOrGone(false)
        val findViewById2: TextView = findViewById(ViewIds.text)
        findViewById2.text = if (noMoreData) noMoreDataText else loadMoreText
        return true
    }


    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * On success the text goes back to loadingText, and on failure it shows loadFailedText.
     * Returning 0 asks the layout for no extra finish time.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        findViewById<ProgressBar>(ViewIds.progress)?.setVisibleOrGone(false)
        findViewById<TextView>(ViewIds.text)?.text = if (success) loadingText else loadFailedText
        return 0
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {
    }

    /**
     * Translate makes the footer move along with the content instead of staying fixed behind it.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun getView(): NewsListRefreshFooter = this

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }


    override fun setPrimaryColors(vararg colors: Int) {
    }

    /**
     * Written only by setNoMoreData and read by onStateChanged.
     */
    var isNoMoreData: Boolean = false

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    /**
     * 添加底部占位view
     */
    fun setSpaceView(height: Int) {
        // If the layout has no space view, nothing happens. Otherwise the view is shown at full
        // width (-1) and the given height in pixels, so setSpaceView(120) gives it a height of 120
        // px.
        val findViewById: View? = findViewById(ViewIds.space)
        if (findViewById != null) {
            findViewById.setVisibility(View.VISIBLE)
            VdsAgent.onSetViewVisibility(findViewById, View.VISIBLE)
            findViewById.setLayoutParams(LinearLayout.LayoutParams(
                    -1, height
            ))
        }
    }
}
