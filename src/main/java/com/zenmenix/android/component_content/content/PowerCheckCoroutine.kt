/*
 * Asks the Authority component over ComponentBus whether the current article may be shown, passing
 * the red packet flag, the article power and the fragment's uuid. When the JSON reply grants power
 * "1" or "2", the fragment is marked paid. If the reply also asks for the red packet, the paywall
 * flag is posted, the guide image and article type go to the view model, and the share icon turns
 * red. The guide image is hidden five seconds later.
 */
package com.zenmenix.android.component_content.content

import android.view.View
import cn.britelor.component_bus.ComponentBus
import app.content.ui.ShareIconChanger
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * Checks the article permission with the Authority component and shows the red packet guide when allowed.
 */
suspend fun ContentFragment.powerCheckCoroutine(showRedEnvelope: String, power: Int) {
    // The parameters go on the request before call(), so the Authority component sees all three in
    // one request.
    val result = ComponentBus.with("Authority", "getJSSinglePermission")
        .apply {
            params["isShowRedPackage"] = showRedEnvelope
            params["articlePower"] = power
            params["uuid"] = this@powerCheckCoroutine.uuid
        }
        .call()
    // A failed call or a null data string skips every step below, so isPaid and the guide keep
    // their current state.
    if (result.isSuccess) {
        ((result.data as String?)?.let { JSONObject(it) })?.let {
            val articlePower = it.getString("articlePower")
            // Only "1" and "2" count as granted; any other value, such as "0", leaves isPaid
            // unchanged and shows no guide.
            if (articlePower == "1" || articlePower == "2") {
                isPaid = true
                if ("1" == it.getString("isShowRedPackage")) {
                    // 判断是否显示引导红包的view
                    viewModel.isPaywalled.postValue(true)
                    visibleToUser = true
                    articleInfo?.let {
                        // The guide is shown only when both title and share_title are non-empty;
                        // for example, a set title with a null share_title gives false.
                        val isShowRedEnvelope =
                            (!it.title.isNullOrEmpty() && !it.share_title.isNullOrEmpty())
                        viewModel.updateRedPacketGuide(
                            isShowRedEnvelope,
                            isVipArticle,
                            it.picture_url,
                            binding.ivRedpacketGuide
                        )
                        it.articleType?.let {
                            viewModel.updateArticleType(it, isVipArticle)
                        }

                    }

                    ShareIconChanger.setRedIcon(isVipArticle)
                    //延迟5秒隐藏引导红包的图
                    delay(5000)
                    // delay suspends rather than blocks, so this hide runs after five seconds only
                    // if the coroutine is not cancelled first.
                    binding.ivRedpacketGuide.visibility = View.GONE
                }
            }
        }
    }
}
