// Stand-in for the Huawei in-app-purchase replenishment component ("HW", part of the Huawei IAP
// integration, not in this tree): replenishmentHW asks the Huawei billing stand-in (Auth.withHW())
// for purchases paid but not delivered and answers how many it holds; the stand-in holds none unless a
// test set one, and nothing is delivered or granted here. saveReplenishmentInfo has nothing pending
// to keep.
package cn.britelor.component_bus

import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import org.json.JSONArray

@Suppress("UNCHECKED_CAST")
object HWComponentImpl : IComponent() {

    override fun getInterceptorNames(action: String): Array<String>? = null

    override suspend fun <T> onCall(request: Request): Result<T> = onCallSync(request)

    override fun <T> onCallSync(request: Request): Result<T> = when (request.action) {
        "replenishmentHW" -> when (val owned = Auth.withHW().payProductQuery(emptyList(), emptyList(), emptyList())) {
            is AuthResult.Success -> Result.resultSuccess(undelivered(owned) as T)
            else -> Result.resultError(-1, "query failed")
        }
        "saveReplenishmentInfo" -> Result.resultSuccess(Unit as T)
        else -> Result.resultError(-3, "\u7ec4\u4ef6\u4e2d\u6ca1\u6709\u627e\u5230\u80fd\u5904\u7406\u6b64\u6b21\u8bf7\u6c42\u7684 Action (" + request.action + ")")
    }

    private fun undelivered(owned: AuthResult.Success): Int = when (val any = owned.any) {
        is JSONArray -> any.length()
        is Collection<*> -> any.size
        else -> 0
    }
}
