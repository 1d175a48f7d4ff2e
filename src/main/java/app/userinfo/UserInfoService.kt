/*
 * Wraps user-center gateway calls as suspend functions. Each one builds a request, sets its
 * response type and the common headers, and turns a failed build into an ApiResult whose msg holds
 * the stack trace, so callers never get an exception from the request. getUserInfo pushes fresh
 * data into UsercenterComponent. Every write method (profile fields, nickname, avatar) calls
 * getUserInfo after a successful response so that cached user data is reloaded.
 */
package app.userinfo

import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.component_usercenter.userinfo.service.BindTipsInfo
import com.zenmenix.android.lib_core.api.ApiResult
import app.device.decrypt
import app.environment.AppUrlConfig as DeviceInfo
import java.io.File
import app.json.GetBuilder
import app.json.JsonUtils
import app.json.NetBuildUpload
import app.json.NetConfig
import app.json.PostJsonBuilder
import app.json.PostJsonStringBuilder
import app.json.TypeToken
import app.generated.UsercenterComponent
import app.util.CryptoUtils

class UserInfoService {
    /**
     * 获取补全信息提示
     */
    suspend fun getBindInfoTips(): ApiResult<List<BindTipsInfo>> {
        val builder = PostJsonStringBuilder<ApiResult<List<BindTipsInfo>>>(
            "https://gateway.news.example/api/integral/userIntegral/eventDetailByCode", "获取补全信息提示"
        )
        // The anonymous TypeToken subclass keeps the full generic type, ApiResult of a List of
        // BindTipsInfo, so the builder can parse the response into it.
        builder.setType(object :
            TypeToken<ApiResult<List<BindTipsInfo>>>() {}.type)

        builder.setHeaders(NetConfig.getCommonHeaders())
        val params = HashMap<String, Any>()
        // The uid comes through ComponentBus. If that call fails, has no data, or uid is not a
        // String, the body is sent without uid.
        val userResult = ComponentBus.with("Usercenter", "userInfo").call<Map<String, Any>>()
        if (userResult.isSuccessAndDataNotNull()) {
            (userResult.data!!["uid"] as? String)?.let {
                params["uid"] = it
            }
        }
        // All six event codes are asked for in one request, so a single response covers every
        // completion tip.
        params["codeList"] =
            listOf("cxBindMobile", "cxBindEmail", "cxBindWechat", "cxBindWeibo", "cxBindQQ", "cxCompletionAddress")
        val map = params.toMap()
        val type = object : TypeToken<Map<String, Any>>() {}.type
        // The body is serialized by hand with the JsonUtils adapter. If type is null, json is null
        // and no body is set.
        val json = if (type != null) JsonUtils.getGson().adapter<Any>(type).toJson(map) else null
        json?.let {
            builder.setJson(it)
        }
        // build returns a result whose failure is mapped into an ApiResult carrying only the stack
        // trace as msg.
        return builder.build().getOrElse {
            ApiResult(msg = it.stackTraceToString())
        }
    }

    /**
     * 获取用户信息
     */
    suspend fun getUserInfo(): ApiResult<UserInfo> {
        val builder = GetBuilder<ApiResult<UserInfo>>(
            "https://gateway.news.example/api/ucenter/appapi/v1/userinfo", "获取用户信息"
        )
        builder.setType(object :
            TypeToken<ApiResult<UserInfo>>() {}.type)
        builder.setHeaders(NetConfig.getCommonHeaders())
        // For this GET request the common params go into the query. The POST methods below add
        // them as body fields instead.
        for ((key, value) in NetConfig.getCommonParams()) {
            builder.addParam(key, value)
        }
        val result = builder.build().getOrElse {
            ApiResult(msg = it.stackTraceToString())
        }
        if (result.isSuccessAndDataNotNull()) {
            // The cache is only updated when the response succeeded with non-null data, so a
            // failed fetch leaves the cached user as it was.
            UsercenterComponent.updateUserInfo(result.data)
        }
        return result
    }

    // 更新用户信息
    suspend fun setUserInfo(map: Map<String, String>): ApiResult<String> {
        val builder = PostJsonBuilder<ApiResult<String>>(
            "https://gateway.news.example/api/ucenter/appapi/v1/update/mess", "修改用户信息"
        )
        builder.setType(object :
            TypeToken<ApiResult<String>>() {}.type)
        builder.setHeaders(NetConfig.getCommonHeaders())
        for ((key, value) in NetConfig.getCommonParams()) {
            builder.addField(key, value)
        }
        // The caller's entries are added after the common fields.
        builder.addFields(map)
        val result = builder.build().getOrElse {
            ApiResult(msg = it.stackTraceToString())
        }
        if (result.isSuccess()) {
            // The refresh result is discarded. The returned value reflects only the update, even
            // if the refresh fails.
            getUserInfo()
        }
        return result
    }

    /**
     * 修改昵称
     */
    suspend fun setUserNickName(nickname: String): ApiResult<String> {
        val builder = PostJsonBuilder<ApiResult<String>>(
            "https://gateway.news.example/api/ucenter/appapi/v1/update/nick", "修改用户信息"
        )
        builder.setType(object : TypeToken<ApiResult<String>>() {}.type)
        builder.setHeaders(NetConfig.getCommonHeaders())
        for ((key, value) in NetConfig.getCommonParams()) {
            builder.addField(key, value)
        }
        builder.addField("nickName", nickname)
        val result = builder.build().getOrElse {
            ApiResult(msg = it.stackTraceToString())
        }
        if (result.isSuccess()) {
            getUserInfo()
        }
        return result
    }

    /**
     * 更新头像
     */
    suspend fun updateUserAvatar(
        file: File,
    ): ApiResult<String> {
        // Any exception thrown while checking the file or setting up the upload is caught and
        // returned as an ApiResult.
        try {
            return if (!file.exists()) {
                ApiResult(msg = "图片文件不存在")
            } else {
                val builder = NetBuildUpload<ApiResult<String>>(
                    "https://gateway.news.example/api/ucenter/appapi/v1/uploadLogo", "更新用户头像"
                )
                builder.setType(object : TypeToken<ApiResult<String>>() {}.type)
                builder.setHeaders(NetConfig.getCommonHeaders())
                for ((key, value) in NetConfig.getCommonParams()) {
                    builder.addParam(key, value)
                }
                builder.addParams(DeviceInfo.buildDeviceParams())

                // The uid comes from the cached user and is encrypted. With no cached user, or a
                // null encryption result, the upload is sent without uid.
                UsercenterComponent.userInfo.value?.uid?.let { uid ->
                    CryptoUtils.encrypt(uid)?.let {
                        builder.addParam(
                            "uid",
                            it
                        )
                    }
                }
                builder.addFile("userLogo", file, "multipart/form-data")
                val result = builder.build().getOrElse {
                    ApiResult(msg = it.stackTraceToString())
                }
                if (result.isSuccess()) {
                    // The success time is recorded in UserInfo.upAvatarTag before the user data is
                    // reloaded.
                    UserInfo.upAvatarTag = System.currentTimeMillis()
                    getUserInfo()
                }
                return result
            }
        } catch (e: Exception) {
            return ApiResult(msg = e.stackTraceToString())
        }
    }
}
