/*
 * Only when the network is connected and the string is non-empty, splits it into image URLs. It
 * then resets the activity's requested orientation to unspecified and launches
 * ImageContainerActivity with the URLs and the fragment's tag list.
 */
package com.zenmenix.android.component_content.content

import android.content.pm.ActivityInfo
import android.text.TextUtils
import com.zenmenix.android.component_content.content.image.ImageContainerActivity
import app.json.NetworkMonitor

/**
 * 图片预览协程：检查网络状态，解析图片URLs，打开图片容器 Activity。
 */
internal suspend fun imagePreviewCoroutine(imageUrl: String, host: ContentFragment) {
    if (NetworkMonitor.isConnected) {
        if (TextUtils.isEmpty(imageUrl)) {
            return
        }

        val list: MutableList<String> = ArrayList()
        // The pattern escapes the bar, so it splits on the literal "#|#": "a#|#b" gives [a, b].
        // Limit 0 means no limit, and empty pieces such as a trailing one are kept.
        val strArr = Regex("#\\|#").split(
            imageUrl,
            0
        ).toTypedArray()
        list.addAll(strArr)
        if (!list.isEmpty()) {
            host.requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            val requireActivity = host.requireActivity()
            val launcher = ImageContainerActivity.ImageContainerLauncher
            val tagList = host.getTagList()
            launcher.startImageList(requireActivity, ArrayList(list), tagList)
        }
    }
}
