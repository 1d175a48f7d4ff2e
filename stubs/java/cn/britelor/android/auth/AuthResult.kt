// Stand-in for the result type of the cn.britelor.android.auth sign-in, pay and share service (not served).
package cn.britelor.android.auth

/** What a sign-in, pay, query or share call of [Auth] answered; [with] names the service ("HW", "WX", ...). */
sealed class AuthResult(val with: String, val action: String) {
    class Success(
        with: String,
        action: String,
        val data: String? = null,
        val any: Any? = null,
        val msg: String? = null
    ) : AuthResult(with, action)

    class Error(
        with: String,
        action: String,
        val code: Int = -1,
        val msg: String? = null,
        val exception: Throwable? = null
    ) : AuthResult(with, action)

    class Cancel(with: String, action: String) : AuthResult(with, action)

    class Uninstalled(with: String, action: String) : AuthResult(with, action)

    override fun toString(): String = "${javaClass.simpleName}($with, $action)"
}
