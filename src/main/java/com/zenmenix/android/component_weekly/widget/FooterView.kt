/*
 * A list footer that inflates its own layout and shows one of five states: hidden, a prompt to
 * load more, a loading spinner, a network error with a retry button, or all items loaded.
 * setStatus stores the state code and shows or hides the spinner, retry button and text for it. A
 * click listener set on the footer is remembered so the retry button can pass its clicks to that
 * same listener.
 */
package com.zenmenix.android.component_weekly.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import weekly.LayoutIds
import weekly.ResId

class FooterView : LinearLayout {
    private val mContext: Context
    private lateinit var progressBar: ProgressBar
    private lateinit var statusText: TextView
    private lateinit var retryButton: Button
    /**
     * Holds the last value passed to setStatus, including codes that match no branch; construction
     * sets it to STATUS_NORMAL.
     */
    private var status = 0
    private var clickListener: OnClickListener? = null

    companion object {
        /**
         * STATUS_HIDDEN and STATUS_ERROR are private, so code outside the class can reach those
         * states only with the raw values 0 and 3.
         */
        private const val STATUS_HIDDEN = 0
        const val STATUS_NORMAL = 1
        const val STATUS_LOADING = 2
        private const val STATUS_ERROR = 3
        const val STATUS_ALL_LOADED = 4
    }

    constructor(mContext: Context) : super(mContext) {
        this.mContext = mContext
        initView()
    }

    private fun initView() {
        // Inflating with attachToRoot true adds the layout's views as children of this
        // LinearLayout, which is where the findViewById calls below look.
        LayoutInflater.from(mContext).inflate(LayoutIds.component_weekly_footer, this, true)

        progressBar = findViewById(ResId.footer_progress)
        statusText = findViewById(ResId.footer_status)
        retryButton = findViewById(ResId.footer_retry)
        retryButton.setOnClickListener(onButtonClick())
        // This must follow the three lookups, since setStatus reads the lateinit views and would
        // throw if they were not yet bound.
        setStatus(STATUS_NORMAL)
    }

    fun getStatus(): Int {
        return status
    }

    fun setStatus(status: Int) {
        this.status = status
        when (status) {
            // Hiding only sets the footer's own visibility and leaves the child views as they
            // were; every other state sets the footer back to VISIBLE.
            STATUS_HIDDEN -> {
                visibility = GONE
            }
            STATUS_NORMAL -> {
                progressBar.visibility = GONE
                retryButton.visibility = GONE
                statusText.visibility = VISIBLE
                statusText.text = "点击加载更多"
                visibility = VISIBLE
            }
            STATUS_LOADING -> {
                progressBar.visibility = VISIBLE
                retryButton.visibility = GONE
                statusText.visibility = VISIBLE
                statusText.text = "正在加载..."
                visibility = VISIBLE
            }
            STATUS_ERROR -> {
                progressBar.visibility = GONE
                retryButton.visibility = VISIBLE
                statusText.visibility = VISIBLE
                statusText.text = "网络连接有问题"
                visibility = VISIBLE
            }
            STATUS_ALL_LOADED -> {
                progressBar.visibility = GONE
                retryButton.visibility = GONE
                statusText.visibility = VISIBLE
                statusText.text = "已加载全部"
                visibility = VISIBLE
            }
        }
    }

    /**
     * Storing the listener lets retry-button clicks reach it too, with the retry button as the
     * view; until one is set, retry clicks do nothing.
     */
    override fun setOnClickListener(f: OnClickListener?) {
        clickListener = f
        super.setOnClickListener(f)
    }

    // The retry button forwards its clicks to the listener set on the footer
    private fun onButtonClick(): OnClickListener {
        // The listener is read at click time, so one set after construction still takes effect.
        return OnClickListener { v ->
            clickListener?.onClick(v)
        }
    }
}
