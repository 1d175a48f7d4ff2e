/*
 * Exposes the launcher feature on the component bus by mapping action strings to LauncherComponent
 * calls and packaging the outcomes as Result values. onCall and onCallSync handle the same three
 * actions with identical bodies, so every action works from both entry points and none is refused
 * with -6. A change to one entry point's branch has to be mirrored in the other to keep the two
 * consistent.
 */
package cn.britelor.component_bus

import cn.britelor.component_bus.Result.Companion.resultError
import cn.britelor.component_bus.Result.Companion.resultErrorParams
import cn.britelor.component_bus.Result.Companion.resultSuccess
import component.launcher.LauncherComponent

object LauncherComponentImpl : IComponent() {
    /**
     * Every branch, else included, returns null, so no interceptor names are supplied for any
     * launcher action.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "showLauncher" -> null
            "isConsentToPrivacyAgreement" -> null
            "getGuideFragment" -> null
            else -> null
        }
    }
    override suspend fun <T> onCall(request: Request): Result<T> {
        when (request.action) {
            "showLauncher" -> {
                // isInApp is required: a missing key returns -4. A non-Boolean value such as the
                // string "true", or a null value, makes the cast throw and returns -5.
                if(!request.params.containsKey("isInApp")) {
                    return resultErrorParams(-4, "isInApp", "Boolean")
                }
                val isInApp = try {
                    request.params["isInApp"] as Boolean
                } catch (e: Exception) {
                    return resultErrorParams(-5, "isInApp", "Boolean")
                }
                LauncherComponent.showLauncher(isInApp)
                return resultSuccess<T>(Unit)
            }

            "isConsentToPrivacyAgreement" -> {
                //对结果进行 Result 包装 (如果组件侧返回的已经是 Result 类型则不用进行包装, 如果结果为 Unit 类型则直接返回 Result.resultSuccess(Unit))
                val data = LauncherComponent.isConsentToPrivacyAgreement()
                return if (data is Result<*>) data as Result<T> else resultSuccess(data)
            }

            "getGuideFragment" -> {
                //对结果进行 Result 包装 (如果组件侧返回的已经是 Result 类型则不用进行包装, 如果结果为 Unit 类型则直接返回 Result.resultSuccess(Unit))
                val data = LauncherComponent.getGuideFragment()
                return if (data is Result<*>) data as Result<T> else resultSuccess(data)
            }

        }
        // Only unmatched actions get here, since each branch above returns.
        return resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
    }
    override fun <T> onCallSync(request: Request): Result<T> {
        // Mirrors onCall branch for branch. As a non-suspending function, this body runs entirely
        // on the caller's thread.
        when (request.action) {
            "showLauncher" -> {
                if(!request.params.containsKey("isInApp")) {
                    return resultErrorParams(-4, "isInApp", "Boolean")
                }
                val isInApp = try {
                    request.params["isInApp"] as Boolean
                } catch (e: Exception) {
                    return resultErrorParams(-5, "isInApp", "Boolean")
                }
                LauncherComponent.showLauncher(isInApp)
                return resultSuccess<T>(Unit)
            }

            "isConsentToPrivacyAgreement" -> {
                //对结果进行 Result 包装 (如果组件侧返回的已经是 Result 类型则不用进行包装, 如果结果为 Unit 类型则直接返回 Result.resultSuccess(Unit))
                val data = LauncherComponent.isConsentToPrivacyAgreement()
                return if (data is Result<*>) data as Result<T> else resultSuccess(data)
            }

            "getGuideFragment" -> {
                //对结果进行 Result 包装 (如果组件侧返回的已经是 Result 类型则不用进行包装, 如果结果为 Unit 类型则直接返回 Result.resultSuccess(Unit))
                val data = LauncherComponent.getGuideFragment()
                return if (data is Result<*>) data as Result<T> else resultSuccess(data)
            }

        }
        return resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
    }
}
