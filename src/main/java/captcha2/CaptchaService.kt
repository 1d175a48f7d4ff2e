/*
 * Makes the two captcha requests to the gateway: a JSON POST asking for a code to be sent to an
 * account, and a GET fetching image captcha info for a key. Each one adds the common headers and
 * parameters and sets a generic result type for parsing. A failed build is turned into an
 * ApiResult whose message holds the stack trace, so it is not thrown to callers.
 */
package captcha2

import com.zenmenix.android.component_dialog.captcha.service.CaptchaImageInfo
import com.zenmenix.android.lib_core.api.ApiResult
import app.environment.UrlConfig
import app.json.GenericType
import app.json.GetBuilder
import app.json.NetConfig
import app.json.PostJsonBuilder

/**
 * 验证码网络服务
 * 负责发送验证码与获取图形验证码的网络请求
 */
class CaptchaService {

  /**
   * 发送验证码
   * - 参数: account(去空格), type, sendMode, vcode, vkey, areaCode
   * - 返回: ApiResult<Unit>
   */
  suspend fun getCaptcha(
    areaCode: String,
    account: String,
    type: Int,
    mode: Int,
    vCode: String,
    vKey: String
  ): ApiResult<Unit> {
    val b = PostJsonBuilder<ApiResult<Unit>>(
      url = "https://gateway.news.example/api/ucenter/user/v1/sendCode",
      tag = "获取验证码"
    )
    // The type token keeps the full ApiResult<Unit> type for parsing, which plain generics would
    // lose to erasure.
    b.setResultType(CaptchaResultType().type)
    b.addHeaders(NetConfig.getCommonHeaders())
    // For this POST the common params become body fields, while the GET below sends them as query
    // params.
    for ((key, value) in NetConfig.getCommonParams()) {
      b.addField(key, value)
    }
    // addJson receives the key from UrlConfig.getDesKey() only after every field has been added.
    return b
      .addField("account", account.trim())
      .addField("type", type)
      .addField("sendMode", mode)
      .addField("vcode", vCode)
      .addField("vkey", vKey)
      .addField("areaCode", areaCode)
      .addJson(UrlConfig.getDesKey())
      .build()
      .getOrElse { ApiResult(message = it.stackTraceToString()) }
  }

  /**
   * 获取图形验证码信息
   * - 参数: 无需额外 query 参数
   * - 返回：ApiResult<CaptchaImageInfo>
   */
  suspend fun getImageCaptcha(key: String): ApiResult<CaptchaImageInfo> {
    // The key travels in the URL path, not as a parameter.
    val b = GetBuilder<ApiResult<CaptchaImageInfo>>(
      url = "https://gateway.news.example/api/ucenter/authcode/viewImageCode/$key",
      tag = "获取图形验证码"
    )
    b.setResultType(CaptchaImageResultType().type)
    b.addHeaders(NetConfig.getCommonHeaders())
    for ((name, value) in NetConfig.getCommonParams()) {
      b.addParam(name, value)
    }
    return b
      .addParams(UrlConfig.getDesKeyParams())
      .build()
      .getOrElse { ApiResult(message = it.stackTraceToString()) }
  }

  // 发送验证码结果的类型标记
  class CaptchaResultType : GenericType<ApiResult<Unit>>()

  /**
   * Type token used to parse the image captcha response.
   */
  class CaptchaImageResultType : GenericType<ApiResult<CaptchaImageInfo>>()
}
