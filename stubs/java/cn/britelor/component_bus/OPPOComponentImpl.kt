// Stand-in for the OPPO push channel (the HeyTap push SDK and its "OPPO" component, not in this
// tree): the host is no OPPO device, so initOPPO answers "not supported" and registers nothing.
package cn.britelor.component_bus

@Suppress("UNCHECKED_CAST")
object OPPOComponentImpl : IComponent() {

    override fun getInterceptorNames(action: String): Array<String>? = null

    override suspend fun <T> onCall(request: Request): Result<T> = onCallSync(request)

    override fun <T> onCallSync(request: Request): Result<T> = when (request.action) {
        "initOPPO" -> Result.resultSuccess(false)
        else -> Result.resultError(-3, "\u7ec4\u4ef6\u4e2d\u6ca1\u6709\u627e\u5230\u80fd\u5904\u7406\u6b64\u6b21\u8bf7\u6c42\u7684 Action (" + request.action + ")")
    }
}
