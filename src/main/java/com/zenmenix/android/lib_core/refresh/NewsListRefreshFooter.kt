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
import ok.c
import ok.e
import ok.f_2
import pk.b_2

/**
 * Footer view whose progress bar and text track load state. The text is switched between loading,
 * load-more, no-more and failed strings.
 */
class NewsListRefreshFooter(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), c {

    private val noMoreDataText = "没有更多内容..."
    private val loadingText = "正在加载..."
    private val loadMoreText = "加载更多"
    private val loadFailedText = "加载失败"

    init {
        // 加载布局文件
        LayoutInflater.from(context).inflate(LayoutIds.newsListRefreshFooter, this)
    }

    override fun a(kernel: e, height: Int, maxDragHeight: Int) {

    }

    override fun b(refreshLayout: f_2, oldState: b_2, newState: b_2) {
        // Once isNoMoreData is set, state changes leave the "no more" text in place.
        if (!isNoMoreData) when (newState) {
            // Only these two states show the progress bar and loading text; every other state
            // keeps the current views.
            b_2.LoadReleased, b_2.Loading -> {
                findViewById<ProgressBar>(ViewIds.progress)?.setVisibleOrGone(true)
                findViewById<TextView>(ViewIds.text)?.text = loadingText
            }
            else -> {

            }
        }
    }

    /**
     * Always hides progress and shows either the no-more text or the load-more text. Returns true.
     */
    override fun c(noMoreData: Boolean): Boolean {
        this.isNoMoreData = noMoreData
        // Non-null types here make a missing progress or text view throw, unlike the safe calls
        // elsewhere in this class.
        val findViewById: View = findViewById(ViewIds.progress)
        findViewById.setVisibleOrGone(false)
        val findViewById2: TextView = findViewById(ViewIds.text)
        findViewById2.text = if (noMoreData) noMoreDataText else loadMoreText
        return true
    }


    override fun d(refreshLayout: f_2, height: Int, maxDragHeight: Int) {
    }

    override fun e(refreshLayout: f_2, success: Boolean): Int {
        findViewById<ProgressBar>(ViewIds.progress)?.setVisibleOrGone(false)
        // On success the text stays at the loading string; on failure it shows the failed string.
        findViewById<TextView>(ViewIds.text)?.text = if (success) loadingText else loadFailedText
        return 0
    }

    override fun f(percent: Float, offset: Int, height: Int) {
    }

    override fun getSpinnerStyle(): pk.c = pk.c.d

    override fun getView(): NewsListRefreshFooter = this

    override fun h(refreshLayout: f_2, height: Int, maxDragHeight: Int) {
    }

    override fun i(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }


    override fun setPrimaryColors(vararg colors: Int) {
    }

    var isNoMoreData: Boolean = false

    override fun g(): Boolean {
        return false
    }

    /**
     * 添加底部占位view
     */
    fun setSpaceView(height: Int) {
        // The space view is optional; without it this does nothing. Width -1 is MATCH_PARENT, and
        // height is in pixels.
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
