/*
 * Parses a JSON string holding isShow and type, then posts to the fragment's view model whether
 * the audio button is visible and whether the audio is voice. When the button is shown, it also
 * posts a play state of 1, 2 or 0, depending on whether the Audio component's current media
 * matches this article.
 */
package com.zenmenix.android.component_content.content

import cn.britelor.component_bus.ComponentBus
import org.json.JSONObject

/**
 * 文章音频状态协程：解析 JSON 中的显示状态与类型，并更新当前音频播放状态。
 */
suspend fun articleAudioStatusCoroutine(str: String, fragment: ContentFragment) {
    // Malformed JSON or a missing isShow or type key throws before any value is posted, and the
    // outer catch swallows it.
    try {
        val `object` = JSONObject(str)
        val isShow = `object`.getBoolean("isShow")
        val type = `object`.getString("type")
        fragment.viewModel.audioButtonVisible().postValue(isShow)
        fragment.viewModel.isVoiceAudio().postValue(type == "voice")

        if (!isShow) return

        try {
            val mediaId = ComponentBus.with("Audio", "getCurrentMediaId")
                .call()
                .data as String?

            val isNormal = if (mediaId == fragment.articleId ||
                mediaId == fragment.getArticleTag()) {
                val audioState = ComponentBus
                    .with("Audio", "getPlayState")
                    .callSync()
                    .data as Number
                // Only a media id equal to the article id or its tag reads the play state, and any
                // value other than 1 or 2 maps to 0, so a state of 3 posts 0.
                when {
                    audioState.toInt() == 1 -> 1
                    audioState.toInt() == 2 -> 2
                    else -> 0
                }
            } else {
                0
            }
            fragment.viewModel.audioPlayState().postValue(isNormal)
        } catch (_: Exception) {
        }
    } catch (_: Exception) {
    }
}
