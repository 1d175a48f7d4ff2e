// Stand-in for the device location component ("Location", the phone's positioning service, not in
// this tree): getLocation has no position fix on this host and answers an error, so the profile's
// location page shows no "current location" row; nothing is located or sent.
package cn.britelor.component_bus

object LocationComponentImpl : IComponent() {

    override fun getInterceptorNames(action: String): Array<String>? = null

    override suspend fun <T> onCall(request: Request): Result<T> = onCallSync(request)

    override fun <T> onCallSync(request: Request): Result<T> = when (request.action) {
        "getLocation" -> Result.resultError(-1, "no location")
        else -> Result.resultError(-3, "\u7ec4\u4ef6\u4e2d\u6ca1\u6709\u627e\u5230\u80fd\u5904\u7406\u6b64\u6b21\u8bf7\u6c42\u7684 Action (" + request.action + ")")
    }
}
