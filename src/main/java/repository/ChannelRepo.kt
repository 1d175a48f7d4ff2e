/*
 * Keeps the latest parsed channel ad configuration in memory. load() first restores it from the
 * KeyStore cache, then fetches a fresh copy on AppUtils.appScope; when that copy parses, it
 * replaces both the memory value and the cache.
 */
package repository

import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.JsonUtils
import app.json.NetConfig
import app.json.TypeToken
import app.util.AppUtils
import app.util.KeyStore
import app.util.Logger2
import com.zenmenix.android.component_ad.service.ChannelArticleAdListInfo
import kotlinx.coroutines.launch

/**
 * 各频道的广告位配置（频道、位置、类型 -> 广告 ID）。
 * 先读本地缓存，再从服务端刷新；没有配置时 getAdListInfo 返回 null，不展示对应广告。
 */
class ChannelRepo {

    companion object {
        private const val CACHE_KEY = "channel_article_ad_list"
    }

    @Volatile
    private var adListInfo: ChannelArticleAdListInfo? = null

    fun getAdListInfo(): ChannelArticleAdListInfo? = adListInfo

    fun load() {
        val cached = KeyStore.getString(CACHE_KEY, "")
        if (cached.isNotEmpty()) {
            // A cached string that fails to parse sets adListInfo to null, unlike the network
            // path.
            adListInfo = parse(cached)
        }
        AppUtils.appScope.launch {
            val builder = GetBuilder<String>(AppUrlConfig.mappsUrl + "/ad/channel_article_ad_list.json", "频道广告配置")
            builder.setResultType(object : TypeToken<String>() {}.type)
            builder.addHeaders(NetConfig.commonHeaders)
            builder.build().onSuccess { json ->
                parse(json)?.let {
                    // Only JSON that parses is stored, so a bad response keeps both the previous
                    // value and the previous cache.
                    adListInfo = it
                    KeyStore.putString(CACHE_KEY, json)
                }
            }.onFailure {
                Logger2.log("频道广告配置加载失败: ${it.message}", "AdComponent")
            }
        }
    }

    private fun parse(json: String): ChannelArticleAdListInfo? = try {
        JsonUtils.fromJson<ChannelArticleAdListInfo>(ChannelArticleAdListInfo::class.java, json)
    } catch (e: Exception) {
        null
    }
}
