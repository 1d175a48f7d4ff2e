/*
 * Routes action names on a request to calls on DataComponent through two entry points with
 * identical branches: onCall for suspending callers and onCallSync for blocking ones, which must
 * be kept in step. Each branch reads its parameters from request.params and checks that they are
 * present and of the right type. It then invokes the matching DataComponent method and turns its
 * return value into a Result. Because onCallSync is not a suspend function yet calls the same
 * methods, every DataComponent method used here is non-suspending, so both entry points behave
 * alike.
 */
package cn.britelor.component_bus

import app.resource.DataComponent

internal object DataComponentImpl : IComponent() {
    /**
     * Every action, listed or not, maps to null, so this component supplies no interceptor names;
     * the listed cases only enumerate the supported actions.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "switchToDataSelectedPosition" -> null
            "logCurrentSelectPage" -> null
            "showCalvaVioPage" -> null
            "getDataFragment" -> null
            "clickDataTab" -> null
            else -> null
        }
    }
    /**
     * Checks run in this order for each action: a missing required key returns code -4 naming the
     * key and its expected type, and a value that fails the cast returns -5. An unknown action
     * returns -3 with the action in the message. Only when none of these apply is DataComponent
     * called.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        return when (request.action) {
            "switchToDataSelectedPosition" -> {
                if (request.params.containsKey("channelId")) {
                    val channelId: String
                    // A key that is present but holds null also lands here, since casting null to
                    // the non-null String throws; for example, channelId = null and channelId = 42
                    // both give -5.
                    try { channelId = request.params["channelId"] as String } catch (e: Exception) { return Result.resultErrorParams(-5, "channelId", "String") }
                    val result = DataComponent.switchToDataSelectedPosition(channelId)
                    // A method that already returns a Result is passed through unchanged, with an
                    // unchecked cast to the caller's T; any other value, including Unit, is
                    // wrapped by resultSuccess.
                    return if (result is Result<*>) result as Result<T>
                    else Result.resultSuccess(result)
                } else {
                    return Result.resultErrorParams(-4, "channelId", "String")
                }
            }
            "logCurrentSelectPage" -> {
                val result = DataComponent.logCurrentSelectPage()
                return if (result is Result<*>) result as Result<T>
                else Result.resultSuccess(result)
            }
            "showCalvaVioPage" -> {
                val result = DataComponent.showCalvaVioPage()
                return if (result is Result<*>) result as Result<T>
                else Result.resultSuccess(result)
            }
            "getDataFragment" -> {
                val result = DataComponent.getDataFragment()
                return if (result is Result<*>) result as Result<T>
                else Result.resultSuccess(result)
            }
            "clickDataTab" -> {
                if (request.params.containsKey("isSetTop")) {
                    val isSetTop: Pair<Boolean, Boolean>
                    // Generic arguments are erased at run time, so the cast checks only that the
                    // value is a Pair; a Pair holding non-Boolean values is not rejected here.
                    try { isSetTop = request.params["isSetTop"] as Pair<Boolean, Boolean> } catch (e: Exception) { return Result.resultErrorParams(-5, "isSetTop", "Pair<Boolean, Boolean>") }
                    val result = DataComponent.clickDataTab(isSetTop)
                    return if (result is Result<*>) result as Result<T>
                    else Result.resultSuccess(result)
                } else {
                    return Result.resultErrorParams(-4, "isSetTop", "Pair<Boolean, Boolean>")
                }
            }
            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }
    /**
     * Blocking twin of onCall with the same branches, codes and messages; a change to one action
     * must be mirrored in both.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        return when (request.action) {
            "switchToDataSelectedPosition" -> {
                if (request.params.containsKey("channelId")) {
                    val channelId: String
                    try { channelId = request.params["channelId"] as String } catch (e: Exception) { return Result.resultErrorParams(-5, "channelId", "String") }
                    val result = DataComponent.switchToDataSelectedPosition(channelId)
                    return if (result is Result<*>) result as Result<T>
                    else Result.resultSuccess(result)
                } else {
                    return Result.resultErrorParams(-4, "channelId", "String")
                }
            }
            "logCurrentSelectPage" -> {
                val result = DataComponent.logCurrentSelectPage()
                return if (result is Result<*>) result as Result<T>
                else Result.resultSuccess(result)
            }
            "showCalvaVioPage" -> {
                val result = DataComponent.showCalvaVioPage()
                return if (result is Result<*>) result as Result<T>
                else Result.resultSuccess(result)
            }
            "getDataFragment" -> {
                val result = DataComponent.getDataFragment()
                return if (result is Result<*>) result as Result<T>
                else Result.resultSuccess(result)
            }
            "clickDataTab" -> {
                if (request.params.containsKey("isSetTop")) {
                    val isSetTop: Pair<Boolean, Boolean>
                    try { isSetTop = request.params["isSetTop"] as Pair<Boolean, Boolean> } catch (e: Exception) { return Result.resultErrorParams(-5, "isSetTop", "Pair<Boolean, Boolean>") }
                    val result = DataComponent.clickDataTab(isSetTop)
                    return if (result is Result<*>) result as Result<T>
                    else Result.resultSuccess(result)
                } else {
                    return Result.resultErrorParams(-4, "isSetTop", "Pair<Boolean, Boolean>")
                }
            }
            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }
}
