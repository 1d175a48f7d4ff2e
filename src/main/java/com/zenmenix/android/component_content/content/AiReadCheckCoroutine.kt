/*
 * Runs the Usercenter phone check through ComponentBus and returns early when it succeeds with
 * data true. Otherwise it opens the AI read page or an AiReadDialog, depending on checkFrom.
 */
package com.zenmenix.android.component_content.content

import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.content.dialog.AiReadDialog

/**
 * AI朗读校验协程：检查是否绑定手机号，未通过时再打开对应页面或弹窗。
 */
suspend fun aiReadCheckCoroutine(
    checkFrom: String,
    host: ContentFragment,
    selectText: String
) {
    val result = ComponentBus.with("Usercenter", "checkUserPhoneByAIReadSuspend").call()
    if (result.isSuccess && result.data == true) {
        return
    }

    when (checkFrom) {
        "2" -> host.openAiReadPage(selectText)
        else -> host.articleInfo?.source_id?.let {
            AiReadDialog(it, selectText) {
            }.show(host.childFragmentManager, "AiReadDialog")
        }
    }
}
