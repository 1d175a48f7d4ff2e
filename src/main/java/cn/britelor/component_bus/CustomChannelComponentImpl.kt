/*
 * Exposes the custom channel feature through the component bus by mapping action strings onto
 * CustomChannelComponent methods and wrapping their return values in Result values. Most actions
 * take no arguments. getChannelById requires a String channelId, answering -4 if it is absent and
 * -5 if it is not a String, and showCustomChannelPage takes an optional Int type that defaults to
 * null. Unknown actions answer -3, and onCall and onCallSync hold the same table, so both must be
 * kept in step.
 */
package cn.britelor.component_bus

import app.customchannel.CustomChannelComponent

/**
 * 对外组件 CustomChannel 的实现类
 */
object CustomChannelComponentImpl : IComponent() {

    /**
     * All ten actions and the fallback map to null, so no interceptors are named for any action of
     * this component.
     */
    override fun getInterceptorNames(action: String): Array<String>? = when (action) {
        "miniChannelLiveData" -> null
        "switchMiniChannelPosition" -> null
        "switchChannelPosition" -> null
        "getChannelById" -> null
        "miniChannelInit" -> null
        "reset" -> null
        "channelInit" -> null
        "whenLogoutGetUserChannel" -> null
        "showCustomChannelPage" -> null
        "channelLiveData" -> null
        else -> null
    }

    /**
     * Several action names differ from the methods they call: "reset" runs resetPositions,
     * "whenLogoutGetUserChannel" runs resetChannelsOnLogout, and the LiveData and position actions
     * call get-prefixed getters.
     */
    override suspend fun <T> onCall(request: Request): Result<T> = when (request.action) {
        "miniChannelLiveData" -> {
            // The getter's return value is handed on unchanged if it is already a Result, and
            // otherwise it is passed to resultSuccess.
            val result = CustomChannelComponent.getMiniChannelLiveData()
            // 方法本身返回 Result 时直接透传
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        "switchMiniChannelPosition" -> {
            val result = CustomChannelComponent.getSwitchMiniChannelPosition()
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        "switchChannelPosition" -> {
            val result = CustomChannelComponent.getSwitchChannelPosition()
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        "getChannelById" -> {
            // "getChannelById" 参数 channelId 类型要求 String
            if (!request.params.containsKey("channelId")) {
                // containsKey decides absence, so a channelId key mapped to null passes here and
                // is then rejected by the String cast with -5.
                Result.resultErrorParams(-4, "channelId", "String")
            } else {
                val channelId: String = try {
                    request.params["channelId"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(
                        -5,
                        "channelId",
                        "String"
                    )
                }
                // No check is made for emptiness, so an empty string reaches getChannelById
                // unchanged.
                val result = CustomChannelComponent.getChannelById(channelId = channelId)
                if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
            }
        }
        "miniChannelInit" -> {
            // Argument-free actions never read params, so they cannot answer -4 or -5.
            val result = CustomChannelComponent.miniChannelInit()
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        "reset" -> {
            val result = CustomChannelComponent.resetPositions()
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        "channelInit" -> {
            val result = CustomChannelComponent.channelInit()
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        "whenLogoutGetUserChannel" -> {
            val result = CustomChannelComponent.resetChannelsOnLogout()
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        "showCustomChannelPage" -> {
            // "showCustomChannelPage" 参数 type 默认值 null
            val type: Int? = if (!request.params.containsKey("type")) {
                null
            } else {
                try {
                    // The cast to Int? accepts null but throws for any other type; for example,
                    // "1" as a String answers -5 naming "type" and "Int?".
                    request.params["type"] as Int?
                } catch (e: Exception) {
                    return Result.resultErrorParams(
                        -5,
                        "type",
                        "Int?"
                    )
                }
            }
            // Only the cast is guarded, so an exception from showCustomChannelPage itself
            // propagates out of onCall.
            val result = CustomChannelComponent.showCustomChannelPage(type = type)
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        "channelLiveData" -> {
            val result = CustomChannelComponent.getChannelLiveData()
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        else -> Result.resultError(
            -3,
            "组件中没有找到能处理此次请求的 Action (${request.action})"
        )
    }

    /**
     * Blocking entry point with the same action table, defaults and error codes as onCall; a
     * change to one must be copied to the other.
     */
    override fun <T> onCallSync(request: Request): Result<T> = when (request.action) {
        "miniChannelLiveData" -> {
            val result = CustomChannelComponent.getMiniChannelLiveData()
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        "switchMiniChannelPosition" -> {
            val result = CustomChannelComponent.getSwitchMiniChannelPosition()
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        "switchChannelPosition" -> {
            val result = CustomChannelComponent.getSwitchChannelPosition()
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        "getChannelById" -> {
            // "getChannelById" 参数 channelId 类型要求 String
            if (!request.params.containsKey("channelId")) {
                Result.resultErrorParams(-4, "channelId", "String")
            } else {
                // A null or non-String channelId throws on this cast, and the return in catch ends
                // onCallSync with -5.
                val channelId: String = try {
                    request.params["channelId"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(
                        -5,
                        "channelId",
                        "String"
                    )
                }
                val result = CustomChannelComponent.getChannelById(channelId = channelId)
                if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
            }
        }
        "miniChannelInit" -> {
            val result = CustomChannelComponent.miniChannelInit()
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        "reset" -> {
            val result = CustomChannelComponent.resetPositions()
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        "channelInit" -> {
            val result = CustomChannelComponent.channelInit()
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        "whenLogoutGetUserChannel" -> {
            val result = CustomChannelComponent.resetChannelsOnLogout()
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        "showCustomChannelPage" -> {
            // "showCustomChannelPage" 参数 type 默认值 null
            val type: Int? = if (!request.params.containsKey("type")) {
                // Same defaulting as in onCall: a missing type becomes null rather than an error.
                null
            } else {
                try {
                    request.params["type"] as Int?
                } catch (e: Exception) {
                    return Result.resultErrorParams(
                        -5,
                        "type",
                        "Int?"
                    )
                }
            }
            val result = CustomChannelComponent.showCustomChannelPage(type = type)
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        "channelLiveData" -> {
            // As in every branch, a non-Result return goes to resultSuccess rather than being
            // reported as an error.
            val result = CustomChannelComponent.getChannelLiveData()
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        else -> Result.resultError(
            -3,
            "组件中没有找到能处理此次请求的 Action (${request.action})"
        )
    }
}
