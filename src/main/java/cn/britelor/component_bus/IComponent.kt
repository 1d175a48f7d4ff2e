package cn.britelor.component_bus

import java.io.UnsupportedEncodingException
import org.json.JSONException

/**
 * 组件间服务接口
 */
abstract class IComponent {

    /**
     * 同步方式调用动作模块处理请求
     * @param request 组件请求参数
     * @return Result 结果
     */
    @Throws(UnsupportedEncodingException::class, JSONException::class)
    abstract fun <T> onCallSync(request: Request): Result<T>

    /**
     * 异步方式调用动作模块处理请求
     * @param request 组件请求参数
     * @return Result 结果
     */
    @Throws(UnsupportedEncodingException::class, JSONException::class)
    abstract suspend fun <T> onCall(request: Request): Result<T>

    /**
     * 根据动作模块所在组件中的动作名称获取该动作需要使用到的拦截器名称数组
     * @param action 动作名称
     * @return 拦截器名称数组, 如果没有注册任何拦截器可以返回 null
     */
    abstract fun getInterceptorNames(action:String): Array<String>?

}
