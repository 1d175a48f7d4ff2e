/*
 * A click listener function that ignores the clicked view and calls retryRun on the host fragment.
 */
package com.zenmenix.android.component_content.content

import android.view.View

/**
 * 点击处理器 - 点击时调用 retryRun() 重试。
 */
class ToolbarClickHandler(
    private val host: ContentFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        host.retryRun()
    }

}
