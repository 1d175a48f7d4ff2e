/*
 * Routes string-named actions from the component bus to calls on LannoTo and returns each outcome
 * as a Result. A coroutine caller uses onCall and plain code uses onCallSync. Both pick the call
 * by request.action and never read request.params, since none of these LannoTo calls takes
 * arguments. Five actions behave the same on both paths, openSettingPageSuspend runs only through
 * onCall, and any unknown action yields error code -3.
 */
package cn.britelor.component_bus

import lannoto.LannoTo

internal object LannoToImpl : IComponent() {
    /**
     * Every branch, the else included, returns null, so a listed action gets the same answer as an
     * unknown one.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "getMineTabFragment" -> {
                null
            }
            "logCurrentSelectPage" -> {
                null
            }
            "getMiniShowReadLiveData" -> {
                null
            }
            "getRedPointLiveData" -> {
                null
            }
            "clearMemberCardInfo" -> {
                null
            }
            "openSettingPageSuspend" -> {
                null
            }
            else -> {
                null
            }
        }
    }

    // 返回值本身是 Result 时直接返回，否则包装为成功结果
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> onCall(request: Request): Result<T> {
        // A branch hands back a Result from LannoTo unchanged. `result as T` is an unchecked cast
        // under erasure, so a mismatch with the caller's T shows up only where the caller reads
        // the value, not here.
        return when (request.action) {
            "getMineTabFragment" -> {
                val result: Any? = LannoTo.getMineTabFragment()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            "logCurrentSelectPage" -> {
                val result: Any? = LannoTo.logCurrentSelectPage()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            "getMiniShowReadLiveData" -> {
                val result: Any? = LannoTo.getMiniShowReadLiveData()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            "getRedPointLiveData" -> {
                val result: Any? = LannoTo.getRedPointLiveData()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            "clearMemberCardInfo" -> {
                // The action string clearMemberCardInfo maps to LannoTo.clearMemberInfoCache.
                // Callers must send the action string, not the method name.
                val result: Any? = LannoTo.clearMemberInfoCache()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            "openSettingPageSuspend" -> {
                // This is the one LannoTo call made only from onCall; onCallSync answers this
                // action with error -6 instead of calling it.
                val result: Any? = LannoTo.openSettingPage()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            else -> {
                // Any action string not matched above, including a misspelled or differently cased
                // one, ends here with code -3 and the action echoed in the message.
                Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
            }
        }
    }

    /**
     * Mirrors onCall branch for branch, so both entry points give the same results for the same
     * action, except openSettingPageSuspend, which returns -6 here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> onCallSync(request: Request): Result<T> {
        return when (request.action) {
            "getMineTabFragment" -> {
                val result: Any? = LannoTo.getMineTabFragment()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            "logCurrentSelectPage" -> {
                val result: Any? = LannoTo.logCurrentSelectPage()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            "getMiniShowReadLiveData" -> {
                val result: Any? = LannoTo.getMiniShowReadLiveData()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            "getRedPointLiveData" -> {
                val result: Any? = LannoTo.getRedPointLiveData()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            "clearMemberCardInfo" -> {
                val result: Any? = LannoTo.clearMemberInfoCache()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            "openSettingPageSuspend" -> {
                // 挂起函数不能同步调用
                Result.resultError(-6,"请求的 Action 为挂起函数，请使用 call 函数调用")
            }
            else -> {
                Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
            }
        }
    }
}
