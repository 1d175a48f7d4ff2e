// Stand-in for the Cactus keep-alive library and its "Cactus" component (not in this tree): the
// host keeps the process alive by itself, so there is no keep-alive service to stop; "stop"
// answers done.
package cn.britelor.component_bus

@Suppress("UNCHECKED_CAST")
object CactusComponentImpl : IComponent() {

    override fun getInterceptorNames(action: String): Array<String>? = null

    override suspend fun <T> onCall(request: Request): Result<T> = onCallSync(request)

    override fun <T> onCallSync(request: Request): Result<T> = when (request.action) {
        "stop" -> Result.resultSuccess(Unit)
        else -> Result.resultError(-3, "\u7ec4\u4ef6\u4e2d\u6ca1\u6709\u627e\u5230\u80fd\u5904\u7406\u6b64\u6b21\u8bf7\u6c42\u7684 Action (" + request.action + ")")
    }
}
