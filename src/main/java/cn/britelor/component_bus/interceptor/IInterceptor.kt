package cn.britelor.component_bus.interceptor

import cn.britelor.component_bus.Chain
import cn.britelor.component_bus.Result
import java.io.UnsupportedEncodingException
import org.json.JSONException

/**
 * 调用方法拦截器
 */
interface IInterceptor {

	/**
	 * 自定义拦截器实现挂起函数的拦截
	 */
	@Throws(UnsupportedEncodingException::class, JSONException::class)
	suspend fun <T : Any?> intercept(chain: Chain): Result<T>

	/**
	 * 自定义拦截器实现非挂起函数的拦截
	 */
	@Throws(UnsupportedEncodingException::class, JSONException::class)
	fun <T : Any?> interceptSync(chain: Chain): Result<T>

}
