/*
 * Hands the chain's request straight to the wrapped component: the suspend path calls onCall and
 * the sync path calls onCallSync. Neither passes the chain on, so the component's own action
 * dispatch and error codes decide the result.
 */
package cn.britelor.component_bus.interceptor

import cn.britelor.component_bus.Chain
import cn.britelor.component_bus.IComponent
import cn.britelor.component_bus.Result
import java.io.UnsupportedEncodingException
import org.json.JSONException

/**
 * 调用组件函数的拦截器
 */
internal class ComponentInterceptor(private val component: IComponent) : IInterceptor {

	@Throws(UnsupportedEncodingException::class, JSONException::class)
	override suspend fun <T : Any?> intercept(chain: Chain): Result<T> {
		return component.onCall(chain.request)
	}

	@Throws(UnsupportedEncodingException::class, JSONException::class)
	override fun <T : Any?> interceptSync(chain: Chain): Result<T> {
		return component.onCallSync(chain.request)
	}

}
