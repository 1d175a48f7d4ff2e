/*
 * Reports article impressions to the fragment's view model whenever the list comes to rest,
 * passing the fragment's article list, the first visible position and a count of visible items.
 */
package com.zenmenix.android.component_topic

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ArticleExposureScrollListener(
    private val fragment: TopicDetailFragment,
    private val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // When scrolling stops, report the currently visible range of articles
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The last argument is a count, not an end index: with positions 3 to 7 visible it is
            // 7 - 3 + 1 = 5. The layout manager must be a LinearLayoutManager or the cast throws.
            fragment.viewModel.reportImpressions(
                fragment.articleList,
                (this.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(),
                (this.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() -
                        (this.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() +
                        1
            )
        }
    }
}
