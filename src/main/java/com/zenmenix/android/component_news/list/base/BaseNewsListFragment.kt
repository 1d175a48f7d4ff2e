/*
 * Abstract base for news list fragments: it reads the channel from the arguments once the view
 * exists and re-expands the parent NewsPagerFragment header on resume. Its scroll listener adds up
 * vertical scroll distance to collapse or expand that header, and it pauses Glide image loading
 * during flings. Subclasses supply loadData and can call buildUpdateTip and showMsgNotify after a
 * refresh. showMsgNotify posts 0 to msgLiveData three seconds after the tip appears.
 */
package com.zenmenix.android.component_news.list.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zenmenix.android.component_news.pager.NewsPagerFragment
import com.zenmenix.android.component_news.pager.info.ChannelInfo
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import app.article.ArticleInfoOptions
import app.util.SlideAnimator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 基础新闻列表页面
 * Base news list fragment.
 */
abstract class BaseNewsListFragment(sign: String = "") : BaseFragmentExtendStatus(sign) {

    companion object {}

    lateinit var mChannelInfo: ChannelInfo

    val msgLiveData = MutableLiveData<Int>()

    open fun onTabFrom(tabFrom: String) {
    }

    /**
     * 加载本页面所需要的数据
     * Load the data needed by the page.
     */
    abstract fun loadData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "channel" argument must hold a ChannelInfo, or this cast throws. mChannelInfo is
        // unset until this runs.
        mChannelInfo = arguments?.get("channel") as ChannelInfo
    }

    override fun onResume() {
        super.onResume()
        (parentFragment as? NewsPagerFragment)?.expandHeaderIfCollapsed()
    }

    /**
     * 为列表设置滑动监听，根据滑动距离收起或展开父页面头部，并在滑动时暂停或恢复图片加载
     * @param recyclerView RecyclerView to set scroll listener
     * @param hSPX First visible item position from which the scroll distance is counted
     */
    fun setupScrollListener(recyclerView: RecyclerView, hSPX: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Adds up dy only while the first visible item is at or past hSPX. It is reset after a
            // threshold fires and whenever scrolling stops.
            private var scrollDistance = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checked on every state change before the new state is handled. For example, 120
                // px of accumulated downward content scroll collapses the header, and −100 px
                // expands it.
                if(scrollDistance > 90) {
                    scrollDistance = 0
                    (parentFragment as? NewsPagerFragment)?.collapseHeader()
                }else if(scrollDistance < -90){
                    scrollDistance = 0
                    (parentFragment as? NewsPagerFragment)?.expandHeaderIfCollapsed()
                }
                when (newState) {
                    RecyclerView.SCROLL_STATE_SETTLING -> { //惯性滑动中
                        // Checking activity first keeps requireActivity from throwing once the
                        // fragment is detached.
                        if (activity != null && !requireActivity().isDestroyed) {
                            Glide.with(requireActivity()).pauseRequests()
                        }
                    }

                    RecyclerView.SCROLL_STATE_IDLE -> { //停止滚动
                        if (activity != null && !requireActivity().isDestroyed) {
                            Glide.with(requireActivity()).resumeRequests()
                        }
                        scrollDistance = 0
                    }
                    else -> {
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                layoutManager?.let {
                    // Scrolling above item hSPX does not count toward the collapse or expand
                    // distance.
                    if (it.findFirstVisibleItemPosition() >= hSPX) scrollDistance += dy else return
                }
            }
        })
    }

    /**
     * 比较新GET到的列表与本地缓存列表，得到刷新通知文本
     */

    fun buildUpdateTip(newList: List<ArticleInfoOptions>, oldList: List<ArticleInfoOptions>): String {
        var count = 0
        when {
            // With no cached list, every new item counts, including ui_type "5" to "8".
            oldList.isEmpty() -> count = newList.size
            else ->
                newList.forEach { nInfo ->
                    var isUnique = true
                    for (cInfo in oldList) {
                        // Items with ui_type "5" to "8" never count as new. Other items count only
                        // if no cached item has the same id. For example, 20 new items with 3 of
                        // type "6" and 10 known ids give a count of 7.
                        if (nInfo.articleInfo.ui_type == "5"
                            || nInfo.articleInfo.ui_type == "6"
                            || nInfo.articleInfo.ui_type == "7"
                            || nInfo.articleInfo.ui_type == "8"
                            || nInfo.articleInfo.id == cInfo.articleInfo.id
                        ) {
                            isUnique = false
                            break
                        }
                    }
                    if (isUnique) count++
                }
        }

        return when {
            // A count of 15 or more gives the "all updated" tip, 1 to 14 shows the count, and 0
            // says the list is already current.
            count >= 15 -> "该频道新闻已全部为您更新"
            count in 1..14 -> "为您更新了${count}条新闻"
            else -> "目前新闻已为最新"
        }
    }

    /**
     * 显示提示条文字
     */
    fun showMsgNotify(msg: String, textView: TextView) {
        textView.text = msg
        SlideAnimator.slideIn(textView)
        // The delay runs in lifecycleScope, so it is cancelled if the fragment is destroyed first,
        // and then no 0 is posted.
        lifecycleScope.launch {
            delay(3_000)
            msgLiveData.postValue(0)
        }
    }

    /**
     * 通过动画隐藏提示条
     */
    fun hideMsgNotify(textView: TextView) {
        SlideAnimator.slideOutAndHide(textView)
    }

}
