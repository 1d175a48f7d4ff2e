package app.environment

import org.json.JSONObject

/**
 * 接口加密参数：请求需要附带的 DES 密钥字段
 */
object UrlConfig {
    private const val KEY = "desKey"

    /** JSON 形式，供 JSON 请求体合并；没有密钥时为空串 */
    fun getDesKey(): String =
        if (AppUrlConfig.desKey.isEmpty()) "" else JSONObject().put(KEY, AppUrlConfig.desKey).toString()

    /** 参数形式，供 GET 请求拼接 */
    fun getDesKeyParams(): MutableMap<String, String?> =
        if (AppUrlConfig.desKey.isEmpty()) mutableMapOf() else mutableMapOf(KEY to AppUrlConfig.desKey)
}
