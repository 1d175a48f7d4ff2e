/*
 * Exposes two actions, init and execute, that forward to AddTitleIconComponent. init loads the
 * icon configuration, and execute asks for a title icon built from a SpannableStringBuilder and
 * several list and item attributes. The suspend onCall and the plain onCallSync hold the same
 * branches. Each checks arguments from request.params in the written order and stops at the first
 * missing required key (-4) or mistyped value (-5). Callee results that are already a Result pass
 * through; other values are wrapped as success, and unmatched actions give -3.
 */
package cn.britelor.component_bus

import android.text.SpannableStringBuilder
import app.titleicon.AddTitleIconComponent

object AddTitleIconComponentImpl : IComponent() {
    /**
     * Returns null for every action, named or not.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "init" -> null
            "execute" -> null
            else -> null
        }
    }

    /**
     * No call here suspends, since the same calls appear in the non-suspend onCallSync; both
     * copies must change together.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        return when (request.action) {
            "init" -> {
                // init reads no params, so it can be sent with an empty map; the returned value,
                // even Unit or null, is wrapped as success unless it is a Result.
                val result: Any? = AddTitleIconComponent.loadIconConfig()
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }

            "execute" -> {
                // ssb is optional and is read before the required listType, so a mistyped ssb is
                // reported with -5 even when listType is missing.
                val ssbVar: SpannableStringBuilder? = if (request.params.containsKey("ssb")) {
                    try {
                        request.params["ssb"] as SpannableStringBuilder?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "ssb", "SpannableStringBuilder?")
                    }
                } else null
                // listType is the only required argument of execute; the other five may be absent.
                if (!request.params.containsKey("listType")) return Result.resultErrorParams(-4, "listType", "Int")
                val listTypeVar: Int = try {
                    // A present null or a Long such as 3L fails this cast and gives -5; no
                    // widening to Int happens.
                    request.params["listType"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "listType", "Int")
                }
                // For optional Int values, absent and null are treated alike and both reach
                // getTitleIcon as null.
                val aTypeVar: Int? = if (request.params.containsKey("aType")) {
                    try {
                        request.params["aType"] as Int?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "aType", "Int?")
                    }
                } else null
                val freeDurationVar: Int? = if (request.params.containsKey("freeDuration")) {
                    try {
                        request.params["freeDuration"] as Int?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "freeDuration", "Int?")
                    }
                } else null
                val channelIdVar: String? = if (request.params.containsKey("channelId")) {
                    try {
                        request.params["channelId"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "channelId", "String?")
                    }
                } else null
                val isWeeklyVar: Boolean? = if (request.params.containsKey("isWeekly")) {
                    try {
                        request.params["isWeekly"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "isWeekly", "Boolean?")
                    }
                } else null
                // A missing or null ssb is replaced by a new empty builder, so getTitleIcon always
                // receives a non-null builder; a builder supplied by the caller is passed as the
                // same object, not a copy.
                val result: Any? = AddTitleIconComponent.getTitleIcon(ssb = ssbVar ?: android.text.SpannableStringBuilder(), listType = listTypeVar, aType = aTypeVar, freeDuration = freeDurationVar, channelId = channelIdVar, isWeekly = isWeeklyVar)
                // The unchecked cast returns the callee's Result unchanged, whatever its type
                // parameter.
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }

            else -> Result.resultError(
                -3,
                "组件中没有找到能处理此次请求的 Action (${request.action})"
            )
        }
    }

    /**
     * Mirrors onCall for non-coroutine callers, with the same validation order and error codes.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        return when (request.action) {
            "init" -> {
                val result: Any? = AddTitleIconComponent.loadIconConfig()
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }

            "execute" -> {
                val ssbVar: SpannableStringBuilder? = if (request.params.containsKey("ssb")) {
                    try {
                        request.params["ssb"] as SpannableStringBuilder?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "ssb", "SpannableStringBuilder?")
                    }
                } else null
                if (!request.params.containsKey("listType")) return Result.resultErrorParams(-4, "listType", "Int")
                val listTypeVar: Int = try {
                    request.params["listType"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "listType", "Int")
                }
                val aTypeVar: Int? = if (request.params.containsKey("aType")) {
                    try {
                        request.params["aType"] as Int?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "aType", "Int?")
                    }
                } else null
                val freeDurationVar: Int? = if (request.params.containsKey("freeDuration")) {
                    try {
                        request.params["freeDuration"] as Int?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "freeDuration", "Int?")
                    }
                } else null
                val channelIdVar: String? = if (request.params.containsKey("channelId")) {
                    try {
                        request.params["channelId"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "channelId", "String?")
                    }
                } else null
                val isWeeklyVar: Boolean? = if (request.params.containsKey("isWeekly")) {
                    try {
                        request.params["isWeekly"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "isWeekly", "Boolean?")
                    }
                } else null
                val result: Any? = AddTitleIconComponent.getTitleIcon(ssb = ssbVar ?: android.text.SpannableStringBuilder(), listType = listTypeVar, aType = aTypeVar, freeDuration = freeDurationVar, channelId = channelIdVar, isWeekly = isWeeklyVar)
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }

            else -> Result.resultError(
                -3,
                "组件中没有找到能处理此次请求的 Action (${request.action})"
            )
        }
    }

}
