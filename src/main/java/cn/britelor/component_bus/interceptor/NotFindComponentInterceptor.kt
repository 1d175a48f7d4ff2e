/*
 * Answers every request with error -2 naming the request's componentName, on both the suspend and
 * sync paths. It does not consult the chain further.
 */
package cn.britelor.component_bus.interceptor

import cn.britelor.component_bus.Chain
import cn.britelor.component_bus.Result
import cn.britelor.component_bus.Result.Companion.resultError

internal class NotFindComponentInterceptor : IInterceptor {

	override suspend fun <T : Any?> intercept(chain: Chain): Result<T> {
		// Inside with, componentName resolves against the request.
		with(chain.request) {
			return resultError(-2, "component not found: $componentName")
		}
	}

	override fun <T : Any?> interceptSync(chain: Chain): Result<T> {
		with(chain.request) {
			return resultError(-2, "component not found: $componentName")
		}
	}
}
