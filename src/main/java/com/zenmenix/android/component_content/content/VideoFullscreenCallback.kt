/*
 * Reacts to the player's fullscreen changes. When wasFullscreen is true, it keeps the app bar
 * collapsed, hides the bottom bar and calls updateListPosition with -1; when false, it reverses
 * those and passes pendingCount minus the top margin.
 */
package com.zenmenix.android.component_content.content

import app.content.ui.ShareIconChanger
import com.zenmenix.android.component_content.view.xgvideo.VideoWebView

/**
 * 视频全屏事件监听器 - 处理视频进入/退出全屏事件，
 * 更新页面布局状态（展开/收起状态）。
 */
class VideoFullscreenCallback(
    private val host: ContentFragment,
    private val topMargin: Int
) : VideoWebView.FullscreenStateListener {
    override fun onFullscreenChanged(wasFullscreen: Boolean) {
        ShareIconChanger.setAppBarKeepCollapsed(wasFullscreen)
        host.viewModel.bottomBarVisible().postValue(!wasFullscreen)
        // When true, the position becomes the line count and the app bar collapses if that equals
        // the count. When false, the app bar expands if the position equals the count.
        host.updateListPosition(if (wasFullscreen) {
            with(host.getLineCount()) {
                host.setPosition(this)
                if (host.getPosition() == host.getCount()) {
                    host.binding.appBar.setExpanded(false)
                }
                -1
            }
        } else {
            with(host.getCount()) {
                if (host.getPosition() == this) {
                    host.binding.appBar.setExpanded(true)
                }
                host.pendingCount - topMargin
            }
        })
    }
}
