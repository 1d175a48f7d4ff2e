/*
 * Runs one request through its interceptors in array order, turning any exception into an error
 * Result instead of letting it escape. Passing itself to intercept lets an interceptor advance to
 * the next entry by calling proceed again. proceed and proceedSync share one index, so a Chain is
 * walked once and never rewinds.
 */
package cn.britelor.component_bus

import cn.britelor.component_bus.interceptor.IInterceptor

class Chain(val request: Request, private vararg val interceptors: IInterceptor) {
    /**
     * Position of the next interceptor; each proceed or proceedSync call reads it and then
     * increments it.
     */
    private var index = 0
    suspend fun <T> proceed(): cn.britelor.component_bus.Result<T> {
        var currentInterceptorName: String? = null
        return try {
            interceptors[index++].apply {
                // The name is captured before intercept runs, so an exception thrown inside the
                // interceptor is reported with its class name, while a failed array lookup leaves
                // it null.
                currentInterceptorName = this.javaClass.simpleName
            }.intercept(this)
        } catch (e: Exception) {
            // Any exception becomes error code 0, carrying the component, action, interceptor name
            // and full stack trace.
            cn.britelor.component_bus.Result.resultError(
                0,
                "Chain ## component:${request.componentName} action:${request.action} interceptor($currentInterceptorName) error: ${
                    e.stackTraceToString()
                }"
            )
        }
    }

    /**
     * The lock serializes concurrent synchronous calls on this Chain; the suspending proceed takes
     * no such lock.
     */
    @Synchronized
    fun <T> proceedSync(): cn.britelor.component_bus.Result<T> {
        var currentInterceptorName: String? = null
        return try {
            interceptors[index++].apply {
                currentInterceptorName = this.javaClass.simpleName
            }.interceptSync(this)
        } catch (e: Exception) {
            cn.britelor.component_bus.Result.resultError(
                0,
                "Chain ## component:${request.componentName} action:${request.action} interceptor($currentInterceptorName) error: ${
                    e.stackTraceToString()
                }"
            )
        }
    }
}
