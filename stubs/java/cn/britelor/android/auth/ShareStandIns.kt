// Stand-in for the share and sign-in side of the cn.britelor.android.auth service (WeChat, QQ, Weibo and
// other apps' share), which is not served. Only the members the app calls: nothing is signed in (login
// answers "not signed in"), no app is installed, and every share answers "cancelled".
package cn.britelor.android.auth

import android.graphics.Bitmap

/** Where a WeChat share goes: a chat, the moments timeline or the favourites. */
enum class WXShareScene { Session, Timeline, Favorite }

private fun cancelled(with: String, action: String): AuthResult = AuthResult.Cancel(with, action)

/** WeChat sign-in and share, on top of its pay stand-in. */
open class WeChatShare : WeChatPay() {
    open fun login(): AuthResult = AuthResult.Error("WX", "Login", msg = "not signed in")

    open fun checkAppInstalled(): AuthResult = AuthResult.Uninstalled("WX", "CheckAppInstalled")

    open fun shareImage(bitmap: Bitmap, title: String?, scene: WXShareScene = WXShareScene.Session): AuthResult =
        cancelled("WX", "ShareImage")

    open fun shareLink(
        url: String,
        title: String?,
        description: String?,
        thumb: ByteArray?,
        scene: WXShareScene = WXShareScene.Session
    ): AuthResult = cancelled("WX", "ShareLink")
}

/** QQ sign-in and share. */
open class QQShare {
    open fun login(): AuthResult = AuthResult.Error("QQ", "Login", msg = "not signed in")

    open fun shareLink(url: String, title: String, description: String?, imageUrl: String?): AuthResult =
        cancelled("QQ", "ShareLink")
}

/** Weibo sign-in and share. */
open class WeiboShare {
    open fun login(): AuthResult = AuthResult.Error("WB", "Login", msg = "not signed in")

    open fun shareImage(bitmap: Bitmap, title: String?): AuthResult = cancelled("WB", "ShareImage")
}

/** Share through another installed app, named by its package. */
open class MoreShare {
    open fun shareLink(packageName: String, url: String?, title: String?): AuthResult =
        cancelled("More", "ShareLink")
}
