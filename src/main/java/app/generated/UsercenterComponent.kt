/*
 * Exposes the user-center features to other modules through ComponentBus actions: login and logout
 * flows, phone-number completion, third-party login and binding, page navigation, and read access
 * to the signed-in user. The `userInfo` LiveData is the shared state: `loadUserInfo` fills it from
 * KeyStore when the object is first used, `updateUserInfo` writes it back, and nearly every action
 * either checks it first or reacts to it. The login-style actions share one sequence: call a
 * service, close the one-click login activity, then either reopen a page and toast an error, or
 * refresh permissions through `requestAsyncPower`, wait 300 ms and toast success.
 */
package app.generated

import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.App
import app.json.JsonUtils
import app.json.TypeToken
import app.login.LoginTextHelper
import app.util.ActivityTracker
import app.util.AppUtils
import app.util.KeyStore
import app.util.Logger2 as Logger
import app.util.ToastUtils
import accountmanager.AccountManager
import checkuser.CheckUserLoginOrPhoneService
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_usercenter.UsercenterContainerActivity
import com.zenmenix.android.component_usercenter.fast.FastLoginDialog
import com.zenmenix.android.component_usercenter.fast.FastValidLoginDialog
import com.zenmenix.android.component_usercenter.login.service.LoginType
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.LoginService
import model.BaseActivity
import perfectphone.PerfectPhoneService

@Component("Usercenter")
object UsercenterComponent {
    /**
     * Returns the object itself, for callers that reach the singleton through an `instance`
     * property.
     */
    val instance get() = this

    /**
     * Holds a token set through `updateGlobalToken` and cleared through `clearGlobalToken`; it is
     * kept only in memory and is not written to KeyStore.
     */
    val globalToken =MutableLiveData<String>()
    /**
     * Reads the stored user synchronously while the object is being initialized; a null start
     * value means logged out.
     */
    val userInfo = MutableLiveData(loadUserInfo())
    /**
     * Derived from `userInfo`, so it changes whenever `updateUserInfo` posts a new value. The
     * `liveData` builder only starts forwarding once it has an active observer.
     */
    val isLoginLiveData: LiveData<Boolean> = liveData {
        emitSource(userInfo.map { it != null })
    }

    @Action("isLogin")
    fun isLogin():Boolean{
        // Reads the current value, which can still be stale just after `updateUserInfo`, because
        // `postValue` applies the change later on the main thread.
        return userInfo.value != null
    }

    @Action("logoutSuspend")
    suspend fun logout(isSaveFastInfo: Boolean?) {
        // The service logout runs first; the permission refresh and the channel request both come
        // after it.
        LoginService().logout(isSaveFastInfo)
        requestAsyncPower()
        getUserChannelOnLogout()
    }

    @Action("oneKeyLoginSuspend")
    suspend fun oneKeyLogin(token: String): Boolean {
        // Whatever the outcome, the one-click login activity is closed before any follow-up page
        // or toast appears.
        val result = LoginService().loginByCaptcha(null, null, token, "2")
        ComponentBus.with("OneClickLogin", "quitActivity").callSync()
        if (!result.isSuccess()) {
            openLoginPage()
            val msg = when {
                // Only code 10900 shows the server's own message, falling back to a local string
                // when `msg` is null. Every other failure gets the generic failure tip.
                result.code == 10900 -> {
                    result.msg ?: AppUtils.instance.appContext.getString(R.string.usercenter_account_abnormality)
                }
                else -> AppUtils.instance.appContext.getString(R.string.ac_login_failure_tip)
            }
            ToastUtils.showToast(msg)
        } else {
            requestAsyncPower()
            // The 300 ms pause comes after the permission refresh and before the success toast;
            // the same pattern appears in `perfectPhoneNumber` and `thirdLogin`.
            delay(300)
            ToastUtils.showToastRes(R.string.ac_login_success)
        }
        return result.isSuccess()
    }

    @Action("perfectPhoneNumberSuspend")
    suspend fun perfectPhoneNumber(token: String, extendKey: String, extendType: Int,openType :String): ApiResult<*> {
        // Only openType "3" passes `isRegistered = true`. Any other value, including "2", passes
        // false.
        val result = when (openType) {
            "3" -> {
                PerfectPhoneService().perfectPhone(
                    null, null, token, extendKey, extendType, isRegistered = true, ""
                )
            }
            else -> {
                PerfectPhoneService().perfectPhone(
                    null, null, token, extendKey, extendType, isRegistered = false, ""
                )
            }
        }

        ComponentBus.with("OneClickLogin", "quitActivity").callSync()
        // A failed result with code 10301 is sent to the success branch. For example,
        // `isSuccess()` false with code 10301 makes the condition false, so the permissions are
        // refreshed and a success toast is shown.
        if (!result.isSuccess() && result.code != 10301) {
            // Reopens the completion page with the same key, type and openType, so the user can
            // retry.
            openComplementMobilePage(extendKey, extendType,openType)
            val msg = when {
                result.code == 10401 -> {
                    result.msg ?: AppUtils.instance.appContext.getString(R.string.usercenter_account_already_exists_title)
                }
                // Only reached when the code is not 10401. For example, openType "2" with code 500
                // shows the register failure tip, while openType "3" with the same code shows the
                // login failure tip.
                openType == "2" -> {
                    AppUtils.instance.appContext.getString(R.string.ac_register_failure_tip)
                }
                else -> {
                    AppUtils.instance.appContext.getString(R.string.ac_login_failure_tip)
                }
            }
            ToastUtils.showToast(msg)
        } else {
            requestAsyncPower()
            delay(300)
            when (openType) {
                "3" -> ToastUtils.showToastRes(R.string.ac_login_success)
                else -> ToastUtils.showToastRes(R.string.ac_register_success)
            }

        }
        // Returns the raw result, so callers can inspect the code themselves.
        return result
    }

    @Action("isLoginLiveData")
    fun getIsLoginLiveData(): LiveData<Boolean> {
        return isLoginLiveData
    }

    @Action("sendUserPointSuspend")
    suspend fun sendUserPoint(code: String, entityId: String?, platform: String?) {
        // Does nothing when no user is signed in; the point is sent with that user's uid.
        userInfo.value?.let {
            CheckUserLoginOrPhoneService().sendUserPoint(it.uid, code, entityId, platform)
        }
    }

    fun clearFastLoginInfo() {
        // 删除 fast 相关的存储
        KeyStore.remove("fastToken")
        // `fastToken` is also what `showLoginDialog` checks when it picks between the one-click
        // route and the dialogs.
        KeyStore.remove("fastUserInfo")
        KeyStore.remove("fastStartDate")
    }

    @Action("showAccountManagerPage", interceptorName = ["LoginInterceptor"])
    fun openAccountManagerPage() {
        val intent = Intent(AppUtils.instance.appContext, UsercenterContainerActivity::class.java)
        // A new-task flag is needed because the activity is started from the application context
        // rather than from an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The five plain `open*Page` methods differ only in this PageKey value; account manager
        // and user info also go through the `LoginInterceptor` named in their annotation.
        intent.putExtra("PageKey", "AccountManager")
        AppUtils.instance.appContext.startActivity(intent)
    }


    @Action("showLoginPage")
    fun showLoginDialog() {
        // When the check does not return Success, the one-click route (type "1") is tried first.
        // It is skipped only when fast login applies and a fast token is already stored; in that
        // case control falls through to the dialog.
        if (Auth.withWX().checkAppInstalled() !is AuthResult.Success) {
            if (LoginTextHelper.shouldShowFastLogin()) {
                if (KeyStore.getNullableString("fastToken").isNullOrEmpty()) {
                    ComponentBus.with("OneClickLogin", "getLoginAccessCode").params("type", "1").callSync()
                    return
                }
            } else {
                ComponentBus.with("OneClickLogin", "getLoginAccessCode").params("type", "1").callSync()
                return
            }
        }
        (ActivityTracker.getCurrentActivity().get() as BaseActivity?)?.let { activity ->
            when {
                // With the fast-login flag set, the valid-login dialog is shown, otherwise the
                // plain one. If there is no current activity, nothing is shown.
                LoginTextHelper.shouldShowFastLogin() -> FastValidLoginDialog().show(activity.supportFragmentManager, "FastValidLoginDialog")
                else -> FastLoginDialog().show(activity.supportFragmentManager, "FastLoginDialog")
            }
        }
    }

    @Action("showCxAppLoginPage")
    fun openLoginPage() {
        val intent = Intent(AppUtils.instance.appContext, UsercenterContainerActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("PageKey", "Login")
        AppUtils.instance.appContext.startActivity(intent)
    }

    @Action("showEmailPage")
    fun openEmailPage() {
        val intent = Intent(AppUtils.instance.appContext, UsercenterContainerActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("PageKey", "Email")
        AppUtils.instance.appContext.startActivity(intent)
    }


    @Action("showRegisterPage")
    fun openRegisterPage() {
        val intent = Intent(AppUtils.instance.appContext, UsercenterContainerActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("PageKey", "Register")
        AppUtils.instance.appContext.startActivity(intent)
    }

    @Action("showUserInfoPage", interceptorName = ["LoginInterceptor"])
    fun openUserInfoPage() {
        val intent = Intent(AppUtils.instance.appContext, UsercenterContainerActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("PageKey", "UserInfo")
        AppUtils.instance.appContext.startActivity(intent)
    }

    @Action("showComplementMobilePage")
    fun openComplementMobilePage(extendKey: String? = null, extendType: Int? = null,openType :String) {
        val intent = Intent(AppUtils.instance.appContext, UsercenterContainerActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The key and type extras are added only when given, so `checkUserPhoneByAIRead` opens the
        // page without them.
        extendKey?.let {
            intent.putExtra("key", it)
        }
        extendType?.let {
            intent.putExtra("type", it)
        }
        // Uses the same rule as `perfectPhoneNumber`: only openType "3" counts as registered.
        intent.putExtra("isRegistered", openType=="3")
        intent.putExtra("PageKey", "ComplementMobile")
        AppUtils.instance.appContext.startActivity(intent)
    }

    @Action("userInfoLiveData")
    fun getUserInfoLiveData(): LiveData<Map<String, Any>?> {
        // Each call builds a new mapped LiveData; it emits null while logged out.
        return userInfo.map { it?.getMap() }
    }

    @Action("userInfo")
    fun getUserInfoMap(): Map<String, Any>? {
        // Gives a snapshot at call time, or null when logged out.
        return userInfo.value?.getMap()
    }

    @Action("getUserComeFrom")
    fun getUserComeFrom(): Result<String> {
        val value = userInfo.value
        value?.apply {
            // Turns the `comeFrom` code into display text. "0" and "6" return the user's email and
            // mobile fields; most other known codes return a string resource; any unlisted code
            // gets the default resource string.
            val result = when (this.comeFrom.toString()) {
                "3" -> {
                    AppUtils.instance.appContext.getString(R.string.ac_qq_login_name)
                }
                "4" -> {
                    AppUtils.instance.appContext.getString(R.string.ac_wechat_login_name)
                }
                "2" -> {
                    AppUtils.instance.appContext.getString(R.string.ac_sina_login_name)
                }
                "0" -> {
                    this.email
                }
                "6" -> {
                    this.mobile
                }
                "9" -> {
                    AppUtils.instance.appContext.getString(R.string.ac_huawei_login_name)
                }
                "5" -> {
                    AppUtils.instance.appContext.getString(R.string.ac_come_from_5_login_name)
                }
                "7" -> {
                    AppUtils.instance.appContext.getString(R.string.ac_come_from_7_login_name)
                }
                "8" -> {
                    AppUtils.instance.appContext.getString(R.string.ac_come_from_8_login_name)
                }
                "12" -> {
                    AppUtils.instance.appContext.getString(R.string.ac_come_from_12_login_name)
                }

                "13" -> {
                    AppUtils.instance.appContext.getString(R.string.ac_globel_login_name)
                }
                else -> {
                    AppUtils.instance.appContext.getString(R.string.ac_caas_login_name)
                }
            }
            return Result.resultSuccess(result)
        }
        // Reached only when no user is signed in.
        return Result.resultError(msg = "")
    }

    @Action(actionName = "getWbId")
    fun getWbId(): String? {
        val userInfo = userInfo.value
        // Returns null while logged out.
        return userInfo?.getWbId()
    }

    fun loadUserInfo(): UserInfo? {
        //app启动初始化用户信息
        return try {
            val userInfoStr = KeyStore.getNullableString("UserInfoSaveKey")
            // When no user is stored, a one-time cookie clear may run before returning null.
            if (userInfoStr.isNullOrEmpty()) {
                clearCookiesIfNeeded()
                null
            } else {
                // Moshi parses the stored JSON back into a `UserInfo`. Any exception is caught and
                // logged, so unreadable stored data starts the app logged out instead of failing
                // the object's initialization.
                val type = object : TypeToken<UserInfo>() {}.type
                if (type != null) JsonUtils.moshi.adapter<UserInfo>(type).fromJson(userInfoStr) else null
            }
        } catch (e: Exception) {
            Logger.error("Usercenter ## initUserInfo: $e")
            null
        }
    }

    fun clearCookiesIfNeeded() {
        // The flag defaults to true, so the first logged-out start triggers one synchronous cookie
        // clear. Storing false afterwards stops it from repeating on later starts.
        if (KeyStore.getBoolean("clearCookies", true)) {
            ComponentBus.with("Content", "clearCookies").callSync()
            KeyStore.putBoolean("clearCookies",false)
        }
    }


    fun updateUserInfo(info: UserInfo?) {
        try {
            // The LiveData is updated asynchronously, but KeyStore is written right away. This
            // keeps the next `loadUserInfo` at startup consistent with the latest user.
            userInfo.postValue(info)
            if (info != null) {
                val type = object : TypeToken<UserInfo>() {}.type
                val str = if (type != null) JsonUtils.moshi.adapter<UserInfo>(type).toJson(info) else null
                if (str != null) {
                    KeyStore.putString("UserInfoSaveKey", str)
                    Logger.debug("Usercenter ## upUserInfo：$str")
                }
            } else {
                // A null user removes the stored JSON, so the next start is logged out and goes
                // through `clearCookiesIfNeeded`.
                KeyStore.remove("UserInfoSaveKey")
            }
        } catch (e: Exception) {
            Logger.error("Usercenter ## upUserInfo: $e")
        }
    }

    @Action(actionName = "updateGlobalTokenSuspend")
    suspend fun updateGlobalToken(token: String) {
        // `postValue` delivers the token to observers later on the main thread; nothing in this
        // body suspends.
        globalToken.postValue(token)
        Log.d("updateGlobalTokenSuspend","globalToken :${globalToken}")
    }


    @Action(actionName = "clearGlobalTokenLiveData")
    fun clearGlobalToken() {
        globalToken.postValue("")
    }

    @Action(actionName = "globalTokenLiveData")
    fun getGlobalTokenLiveData(): LiveData<String> {
      return  globalToken
    }

    @Action(actionName = "checkUserLoginSuspend")
    suspend fun checkUserLogin(): Result<Boolean> {
        // Without a signed-in user, the service is not called and an error result is returned.
        if (userInfo.value == null) {
            return Result.resultError(msg = "未登录状态不能检测")
        }
        val result = CheckUserLoginOrPhoneService().checkUserLogin()
        return Result.resultSuccess(result)
    }



    @Action(actionName = "checkUserLoginShowDialogSuspend")
    suspend fun checkUserLoginShowDialog(closeable: (() -> Unit)?,fragmentManager: FragmentManager): Result<Boolean> {
        if (userInfo.value == null) {
            return Result.resultError(msg = "未登录状态不能检测")
        }
        val result = CheckUserLoginOrPhoneService().checkUserLogin()
        // The select dialog is shown only when the service returns true; the same boolean is
        // returned either way. The start button runs the caller's `closeable`, the end button
        // opens the login flow through `showLoginDialog`, and `validBackPressed` is set to false.
        if (result) {
            ComponentBus.with("Dialog", "showSelectDialog")
                .params("styleEnd",2)
                .params("title", "")
                .params("content",  "")
                .params("startButton", "")
                .params("endButton",  "")
                .params(
                    "startCallback",
                    { dialog: BaseDialog ->
                        dialog.dismiss()
                        closeable?.invoke()
                    } as? (BaseDialog) -> Unit
                ).params(
                    "endCallback",
                    { dialog: BaseDialog ->
                        dialog.dismiss()
                        showLoginDialog()
                    } as? (BaseDialog) -> Unit
                ).params(
                    "validBackPressed",
                    false
                ).params("fragmentManager", fragmentManager
                ).call()
        }
        return Result.resultSuccess(result)
    }

    @Action(actionName = "checkUserPhoneSuspend")
    suspend fun checkUserPhone(closeable: (() -> Unit)?,fragmentManager: FragmentManager): Result<Boolean> {
        if (userInfo.value == null) {
            return Result.resultError(msg = "未登录状态不能检测")
        }
        // Passes true here and false in `checkUserPhoneByAIRead`.
        val result = CheckUserLoginOrPhoneService().checkUserPhone(true)
        // Same dialog wiring as `checkUserLoginShowDialog`, but the end button starts the
        // one-click flow with type "2" instead of the login dialog.
        if (result) {
            ComponentBus.with("Dialog", "showSelectDialog")
                .params("styleEnd",1)
                .params("title", "为了获得更好的体验，建议您完善手机号")
                .params("content",  "")
                .params("startButton", "")
                .params("endButton",  "")
                .params(
                "startCallback",
                { dialog: BaseDialog ->
                    dialog.dismiss()
                    closeable?.invoke()
                } as? (BaseDialog) -> Unit
            ).params(
                "endCallback",
                { dialog: BaseDialog ->
                    dialog.dismiss()
                    ComponentBus.with("OneClickLogin", "getLoginAccessCode").params("type", "2")
                                        .callSync()
                } as? (BaseDialog) -> Unit
            ).params(
                "validBackPressed",
                false
            ).params("fragmentManager", fragmentManager
            ).call()
        }
        return Result.resultSuccess(result)
    }

    @Action(actionName = "checkUserPhoneByAIReadSuspend")
    suspend fun checkUserPhoneByAIRead(): Result<Boolean> {
        // Unlike the other check actions, this one does not require a signed-in user first.
        val result = CheckUserLoginOrPhoneService().checkUserPhone(false)
        if (result) {
            // With openType "2", the completion page gets `isRegistered` false and no key or type
            // extras.
            openComplementMobilePage(openType = "2")
        }
        return Result.resultSuccess(result)
    }

    @Action(actionName = "thirdLoginSuspend")
    suspend fun thirdLogin(
        thirdType: String,
        data: String?=null,
        isFromFastLogin:Boolean?=false,
        randStr: String? = null,
        scenes: String? = null,
        ticket: String? = null
    ): ApiResult<*> {
        // Maps the numeric type string to a login type; only "13" forwards the extra verification
        // arguments. An unlisted type yields a fresh `ApiResult` without calling any service.
        val result = when (thirdType) {
            "2" -> {
                LoginService().loginByThird(LoginType.WB)
            }
            "3" -> {
                LoginService().loginByThird(LoginType.QQ)
            }
            "4" -> {

                LoginService().loginByThird(LoginType.WX)
            }
            "14" -> {
                LoginService().loginByThird(LoginType.XM)
            }
            "9" -> {
                LoginService().loginByThird(LoginType.HW)

            }

            "15" -> {
                LoginService().loginByThird(LoginType.HONOR)

            }

            "13" -> {
                LoginService().loginByThird(LoginType.GLOBAL,data,randStr, scenes, ticket)

            }
            else -> {
                ApiResult<Any>()
            }
        }
        // A null flag counts as not coming from fast login, so the one-click activity is closed in
        // that case too.
        if (isFromFastLogin != true) {
            ComponentBus.with("OneClickLogin", "quitActivity").callSync()
        }
        if (!result.isSuccess()) {
            when(result.code){
                // Codes 10311 and 10301/10310 both reopen the one-click flow, using the extend key
                // and type from the `UserInfo` carried in `result.data`. 10311 uses type "3";
                // 10301 and 10310 first refresh permissions and use type "2".
                10311->{
                    ComponentBus.with("OneClickLogin", "getLoginAccessCode").apply {
                        params("type", "3")
                        params("extendKey", (result.data as UserInfo).extend!!.key)
                        params("extendType", (result.data as UserInfo).extend!!.type)
                        params("isFirstEnter",false)
                    }.callSync()
                }
                10301, 10310->{
                    requestAsyncPower()
                    ComponentBus.with("OneClickLogin", "getLoginAccessCode").apply {
                        params("type", "2")
                        params("extendKey", (result.data as UserInfo).extend!!.key)
                        params("extendType", (result.data as UserInfo).extend!!.type)
                        params("isFirstEnter",false)
                    }.callSync()
                }

                else->{
                    // Other failures toast the server message after 300 ms. A null message shows
                    // nothing.
                    result.msg?.let {
                        delay(300)
                        ToastUtils.showToast(it)
                    }
                }
            }

        } else {
            requestAsyncPower()
            delay(300)
            ToastUtils.showToastRes(R.string.ac_login_success)
        }

        return result
    }

    @Action(actionName = "upDataThirdSuspend")
    suspend fun upDataThird(): Boolean {
        val result = LoginService().upDataThird()
        if (!result.isSuccess()) {
            // The toast is moved onto the main dispatcher, since this suspend function may be
            // resumed off the main thread.
            withContext(Dispatchers.Main) {
                result.msg?.let {  ToastUtils.showToast(it) }
            }
        }
        return result.isSuccess()
    }

    @Action(actionName = "bindByThirdSuspend")
    suspend fun bindByThird(type: String): ApiResult<Any> {
        // `valueOf` needs an exact enum constant name such as "WX". Any other string throws
        // `IllegalArgumentException` to the caller.
        val third=LoginType.valueOf(type)
        return AccountManager().bindByThird(third)
    }

    fun requestAsyncPower(){
        // Runs synchronously after logout and after every successful login path, plus the
        // 10301/10310 third-login codes.
        ComponentBus.with("Authority", "asyncPower").callSync()
    }

    fun getUserChannelOnLogout(){
        // Launched on the application scope with a non-blocking `call()`, so `logout` returns
        // without waiting for the channel request.
        App.applicationScope.launch {
            ComponentBus.with("CustomChannel", "whenLogoutGetUserChannel").call()
        }
    }
}
