/*
 * Builds the account-binding screen's state from the shared user info and starts bind and unbind
 * requests for each login type. loadAccountTypes turns the user info plus an optional JSON list
 * from the app info into one AccountTypeInfo row per type and posts it. The rows read the points
 * tips that loadBindTips stores, so tips fetched earlier show up on the next load. Each bind or
 * unbind method launches a coroutine in viewModelScope and posts the repository's ApiResult to
 * that type's own result LiveData.
 */
package account

import app.util.ChannelStore
import app.util.Utils
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zenmenix.android.component_usercenter.account.service.AccountTypeInfo
import com.zenmenix.android.component_usercenter.login.service.LoginType
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.component_usercenter.userinfo.service.BindTipsInfo
import com.zenmenix.android.lib_core.api.ApiResult
import model.BaseViewModel
import kotlinx.coroutines.launch
import app.init.LibInitializer
import app.userinfo.UserInfoService
import app.login.LoginTextHelper
import app.device.RomUtils
import app.device.isHonor
import app.device.isHuawei
import app.device.isXiaomi
import app.json.JsonUtils
import app.json.NetworkMonitor
import app.generated.StringRes
import app.generated.UsercenterComponent
import accountmanager.AccountManager

class AccountManagerViewModel : BaseViewModel() {
    companion object {
    }

    /**
     * Holds the bind and unbind calls. Each action method below awaits one of its calls inside
     * viewModelScope.
     */
    private val repository = AccountManager()

    /**
     * The current global token is read by bindGlobal and unbindGlobal at call time and passed to
     * bindByGlobal, so they always send whatever token is held at that moment.
     */
    val tokenLiveData = UsercenterComponent.globalToken
    val userInfoLiveData = UsercenterComponent.userInfo
    /**
     * The value held here is the mapped LiveData itself, not a Boolean. The flag is read by
     * observing that inner LiveData, which follows userInfoLiveData through HasPasswordMapper.
     */
    val hasPasswordLiveData = MutableLiveData(
        userInfoLiveData.map(HasPasswordMapper()::apply)
    )
    val hasMobileLiveData = MutableLiveData(
        userInfoLiveData.map(HasMobileMapper()::apply)
    )

    /**
     * Maps user info to whether a password is set. Only the exact string "1" gives true, so a null
     * user, a null field or "0" all give false.
     */
    class HasPasswordMapper : Function<UserInfo?, Boolean> {
        override fun apply(input: UserInfo?): Boolean {
            return input?.hasPassword == "1"
        }
    }

    /**
     * Maps user info to whether a mobile number exists. A null user or a null mobile makes the
     * safe call yield null, and isNullOrEmpty treats null and "" the same, so both give false.
     */
    class HasMobileMapper : Function<UserInfo?, Boolean> {
        override fun apply(input: UserInfo?): Boolean {
            return !input?.mobile.isNullOrEmpty()
        }
    }

    /**
     * Set only inside the row builders, and only when the user's comeFrom matches a row. It is
     * true for a phone login, and for any other matched login it is mobile != null. If comeFrom
     * matches no row, it stays at its last value.
     */
    val phoneBoundLiveData = MutableLiveData(false)

    /**
     * Evaluated once when the ViewModel is built. It is true on an EMUI device with the Huawei
     * channel, or a MIUI device with the Xiaomi channel. Honor devices do not count here.
     */
    val thirdPartyEnabledLiveData = MutableLiveData(
        (RomUtils.isEmuiDevice() && ChannelStore.isHuawei()) || (RomUtils.isMiuiDevice() && ChannelStore.isXiaomi())
    )

    // Only bindable when no vendor login is available and the user did not come from login source 4
    val wechatBindableLiveData = MutableLiveData(
        if (thirdPartyEnabledLiveData.value == false) {
            // This is read once at construction. If user info has not loaded yet, comeFrom is
            // null, and null != 4 is true, so wechat starts bindable. For example, comeFrom 4 with
            // no vendor login gives false.
            userInfoLiveData.value?.comeFrom != 4
        } else {
            false
        }
    )

    /**
     * Observers receive the list instance built by the latest load. accountTypes below points to
     * that same list until the next load replaces it.
     */
    val accountTypesLiveData = MutableLiveData<List<AccountTypeInfo>>()
    var accountTypes = mutableListOf<AccountTypeInfo>()

    /**
     * Starts empty, so rows built before loadBindTips finishes show the plain unbind text instead
     * of points.
     */
    var bindTips = emptyList<BindTipsInfo>()

    /**
     * There is one result stream per provider and action, so a screen can tell a Weibo unbind
     * result apart from a bind result. Each holds only the latest posted ApiResult.
     */
    val wbBindResultLiveData = MutableLiveData<ApiResult<Any>>()
    val wbUnbindResultLiveData = MutableLiveData<ApiResult<Any>>()
    val wxBindResultLiveData = MutableLiveData<ApiResult<Any>>()
    val wxUnbindResultLiveData = MutableLiveData<ApiResult<Any>>()
    val hwBindResultLiveData = MutableLiveData<ApiResult<Any>>()
    val hwUnbindResultLiveData = MutableLiveData<ApiResult<Any>>()
    val xmBindResultLiveData = MutableLiveData<ApiResult<Any>>()
    val xmUnbindResultLiveData = MutableLiveData<ApiResult<Any>>()
    val honorBindResultLiveData = MutableLiveData<ApiResult<Any>>()
    val honorUnbindResultLiveData = MutableLiveData<ApiResult<Any>>()
    val qqBindResultLiveData = MutableLiveData<ApiResult<Any>>()
    val qqUnbindResultLiveData = MutableLiveData<ApiResult<Any>>()
    val globalBindResultLiveData = MutableLiveData<ApiResult<Any>>()
    val globalUnbindResultLiveData = MutableLiveData<ApiResult<Any>>()

    /**
     * Rows come in this order: phone first, then the types in the configured list, in list order.
     * With no network, no loginAndBind entry, or an empty list, the default phone, email and
     * wechat set is used instead. All LiveData updates use postValue, so several posts made before
     * the main thread runs reach observers as just the last one.
     */
    fun loadAccountTypes(userInfo: UserInfo) {
        // A fresh list is built on each load, so repeated loads do not append duplicate rows and
        // a list already posted to observers is never changed afterwards.
        accountTypes = mutableListOf()

        // Offline, the configured list is not consulted at all. The defaults are posted at once
        // and the method returns.
        if (!NetworkMonitor.isConnected) {
            buildDefaultAccountTypes(userInfo)
            accountTypesLiveData.postValue(accountTypes)
            return
        }

        // With no app info the method returns before any post, so observers keep the previous list
        // while accountTypes is now the new empty one.
        val appInfo = LibInitializer.getAppInfo() ?: return
        val loginAndBind = appInfo.optString("loginAndBind", "")
        if (loginAndBind.isNullOrEmpty()) {
            buildDefaultAccountTypes(userInfo)
        } else {
            // Expects a JSON array of type names. Names it does not handle fall through the when
            // below and produce no row.
            val bindList = JsonUtils.fromJson<List<String>>(loginAndBind)

            if (bindList.isNullOrEmpty()) {
                buildDefaultAccountTypes(userInfo)
            } else {
                // The phone row is added even when the configured list does not name "phone". If
                // the list also names it, no second phone row appears, because "phone" has no
                // branch in the loop.
                accountTypes.add(AccountTypeInfo(
                    "phone",
                    when (userInfo.comeFrom) {
                        // The row for the current login source gets the gray-bracket "current
                        // login" title. Its fourth argument is false, which is the only thing that
                        // marks it apart from the other rows.
                        LoginType.PHONE.id.toInt() -> {
                            phoneBoundLiveData.postValue(true)
                            LoginTextHelper.grayBracketText(
                                "${Utils.appContext.getString(StringRes.accountPhone)}${Utils.appContext.getString(StringRes.currentLoginSuffix)}"
                            )
                        }

                        else -> SpannableString(Utils.appContext.getString(StringRes.accountPhone))
                    }, userInfo.mobile ?: buildBindTipText("phone"),
                    userInfo.comeFrom != LoginType.PHONE.id.toInt()
                ))
                // Each listed type adds at most one row. A duplicated name in the list adds the
                // same row twice.
                bindList.forEach { type ->
                    when (type) {
                        "email" -> {
                            accountTypes.add(AccountTypeInfo(
                                type,
                                when (userInfo.comeFrom) {
                                    LoginType.EMAIL.id.toInt() -> {
                                        phoneBoundLiveData.postValue(userInfo.mobile != null)
                                        LoginTextHelper.grayBracketText(
                                            "${Utils.appContext.getString(StringRes.accountEmail)}${Utils.appContext.getString(StringRes.currentLoginSuffix)}"
                                        )
                                    }

                                    else -> SpannableString(Utils.appContext.getString(StringRes.accountEmail))
                                }, userInfo.email ?: buildBindTipText("email"),
                                userInfo.comeFrom != LoginType.EMAIL.id.toInt()
                            ))
                        }

                        "sinaWeibo" -> {
                            accountTypes.add(AccountTypeInfo(
                                type,
                                when (userInfo.comeFrom) {
                                    LoginType.WB.id.toInt() -> {
                                        phoneBoundLiveData.postValue(userInfo.mobile != null)
                                        LoginTextHelper.grayBracketText(
                                            "${Utils.appContext.getString(StringRes.accountWeibo)}${Utils.appContext.getString(StringRes.currentLoginSuffix)}"
                                        )
                                    }

                                    else -> SpannableString(Utils.appContext.getString(StringRes.accountWeibo))
                                }, if (userInfo.thirds?.any { it.fromid == LoginType.WB.id } == true) {
                                    // getThirdNickname indexes the first matching third-party
                                    // entry, so it is only called after this any() check has found
                                    // one.
                                    getThirdNickname(userInfo, LoginType.WB.id)
                                } else {
                                    buildBindTipText("sinaWeibo")
                                },
                                userInfo.comeFrom != LoginType.WB.id.toInt()
                            ))
                        }

                        "wechat" -> {
                            accountTypes.add(AccountTypeInfo(
                                type,
                                when (userInfo.comeFrom) {
                                    LoginType.WX.id.toInt() -> {
                                        phoneBoundLiveData.postValue(userInfo.mobile != null)
                                        LoginTextHelper.grayBracketText(
                                            "${Utils.appContext.getString(StringRes.accountWechat)}${Utils.appContext.getString(StringRes.currentLoginSuffix)}"
                                        )
                                    }

                                    else -> SpannableString(Utils.appContext.getString(StringRes.accountWechat))
                                }, if (userInfo.thirds?.any { it.fromid == LoginType.WX.id } == true) {
                                    getThirdNickname(userInfo, LoginType.WX.id)
                                } else {
                                    buildBindTipText("wechat")
                                },
                                userInfo.comeFrom != LoginType.WX.id.toInt(),
                                if (userInfo.thirds?.any { it.fromid == LoginType.WX.id } == true) {
                                    // The fifth argument is only passed for wechat. An account
                                    // already bound to wechat gets false. Otherwise the value
                                    // comes from wechatBindableLiveData, which is set at
                                    // construction, so the !! has a value to read.
                                    false
                                } else {
                                    wechatBindableLiveData.value!!
                                }
                            ))
                        }

                        "QQ" -> {
                            accountTypes.add(AccountTypeInfo(
                                type,
                                when (userInfo.comeFrom) {
                                    LoginType.QQ.id.toInt() -> {
                                        phoneBoundLiveData.postValue(userInfo.mobile != null)
                                        LoginTextHelper.grayBracketText(
                                            "${Utils.appContext.getString(StringRes.accountQq)}${Utils.appContext.getString(StringRes.currentLoginSuffix)}"
                                        )
                                    }

                                    else -> SpannableString(Utils.appContext.getString(StringRes.accountQq))
                                }, if (userInfo.thirds?.any { it.fromid == LoginType.QQ.id } == true) {
                                    getThirdNickname(userInfo, LoginType.QQ.id)
                                } else {
                                    buildBindTipText("QQ")
                                },
                                userInfo.comeFrom != LoginType.QQ.id.toInt()
                            ))
                        }

                        "zenmenixGlobal" -> {
                            // The global row and the vendor rows below fall back to the plain
                            // unbind string rather than buildBindTipText, so they never show
                            // points.
                            accountTypes.add(AccountTypeInfo(
                                type,
                                when (userInfo.comeFrom) {
                                    LoginType.GLOBAL.id.toInt() -> {
                                        phoneBoundLiveData.postValue(userInfo.mobile != null)
                                        LoginTextHelper.grayBracketText(
                                            "${Utils.appContext.getString(StringRes.accountGlobal)}${Utils.appContext.getString(StringRes.currentLoginSuffix)}"
                                        )
                                    }

                                    else -> SpannableString(Utils.appContext.getString(StringRes.accountGlobal))
                                }, if (userInfo.thirds?.any { it.fromid == LoginType.GLOBAL.id } == true) {
                                    getThirdNickname(userInfo, LoginType.GLOBAL.id)
                                } else {
                                    Utils.appContext.getString(StringRes.accountUnbind)
                                },
                                userInfo.comeFrom != LoginType.GLOBAL.id.toInt()
                            ))
                        }

                        "huawei" -> {
                            // The row appears only when both the ROM check and the channel check
                            // pass. For example, a Huawei channel build on a non-EMUI phone shows
                            // no Huawei row even if the config lists it.
                            if (RomUtils.isEmuiDevice() && ChannelStore.isHuawei()) {
                                accountTypes.add(AccountTypeInfo(
                                    type,
                                    when (userInfo.comeFrom) {
                                        LoginType.HW.id.toInt() -> {
                                            phoneBoundLiveData.postValue(userInfo.mobile != null)
                                            LoginTextHelper.grayBracketText(
                                                "${Utils.appContext.getString(StringRes.accountHuawei)}${Utils.appContext.getString(StringRes.currentLoginSuffix)}"
                                            )
                                        }

                                        else -> SpannableString(Utils.appContext.getString(StringRes.accountHuawei))
                                    }, if (userInfo.thirds?.any { it.fromid == LoginType.HW.id } == true) {
                                        getThirdNickname(userInfo, LoginType.HW.id)
                                    } else {
                                        Utils.appContext.getString(StringRes.accountUnbind)
                                    },
                                    userInfo.comeFrom != LoginType.HW.id.toInt()
                                ))
                            }
                        }

                        "honor" -> {
                            // Honor uses its own ROM and channel checks, separate from
                            // thirdPartyEnabledLiveData.
                            if (RomUtils.isHonorDevice() && ChannelStore.isHonor()) {
                                accountTypes.add(AccountTypeInfo(
                                    type,
                                    when (userInfo.comeFrom) {
                                        LoginType.HONOR.id.toInt() -> {
                                            phoneBoundLiveData.postValue(userInfo.mobile != null)
                                            LoginTextHelper.grayBracketText(
                                                "${Utils.appContext.getString(StringRes.accountHonor)}${Utils.appContext.getString(StringRes.currentLoginSuffix)}"
                                            )
                                        }

                                        else -> SpannableString(Utils.appContext.getString(StringRes.accountHonor))
                                    }, if (userInfo.thirds?.any { it.fromid == LoginType.HONOR.id } == true) {
                                        getThirdNickname(userInfo, LoginType.HONOR.id)
                                    } else {
                                        Utils.appContext.getString(StringRes.accountUnbind)
                                    },
                                    userInfo.comeFrom != LoginType.HONOR.id.toInt()
                                ))
                            }
                        }

                        "xiaomi" -> {
                            if (RomUtils.isMiuiDevice() && ChannelStore.isXiaomi()) {
                                accountTypes.add(AccountTypeInfo(
                                    type,
                                    when (userInfo.comeFrom) {
                                        LoginType.XM.id.toInt() -> {
                                            phoneBoundLiveData.postValue(userInfo.mobile != null)
                                            LoginTextHelper.grayBracketText(
                                                "${Utils.appContext.getString(StringRes.accountXiaomi)}${Utils.appContext.getString(StringRes.currentLoginSuffix)}"
                                            )
                                        }

                                        else -> SpannableString(Utils.appContext.getString(StringRes.accountXiaomi))
                                    }, if (userInfo.thirds?.any { it.fromid == LoginType.XM.id } == true) {
                                        getThirdNickname(userInfo, LoginType.XM.id)
                                    } else {
                                        Utils.appContext.getString(StringRes.accountUnbind)
                                    },
                                    userInfo.comeFrom != LoginType.XM.id.toInt()
                                ))
                            }
                        }
                    }
                }
            }
        }

        // Reached by every path except the offline early return and the missing-app-info return.
        accountTypesLiveData.postValue(accountTypes)
    }

    /**
     * Fallback set of phone, email and wechat, all with the plain unbind text and no points tips.
     * It appends to accountTypes, so callers reset it first.
     */
    fun buildDefaultAccountTypes(info: UserInfo) {
        // Email and phone fall back to the plain unbind text. Unlike loadAccountTypes, a bound
        // wechat account here shows its raw nickname even when that nickname is an empty string.
        accountTypes.add(AccountTypeInfo(
            "phone",
            when (info.comeFrom) {
                LoginType.PHONE.id.toInt() -> {
                    phoneBoundLiveData.postValue(true)
                    LoginTextHelper.grayBracketText(
                        "${Utils.appContext.getString(StringRes.accountPhone)}${Utils.appContext.getString(StringRes.currentLoginSuffix)}"
                    )
                }

                else -> SpannableString(Utils.appContext.getString(StringRes.accountPhone))
            }, info.mobile ?: Utils.appContext.getString(StringRes.accountUnbind),
            info.comeFrom != LoginType.PHONE.id.toInt()
        ))
        accountTypes.add(AccountTypeInfo(
            "email",
            when (info.comeFrom) {
                LoginType.EMAIL.id.toInt() -> {
                    phoneBoundLiveData.postValue(info.mobile != null)
                    LoginTextHelper.grayBracketText(
                        "${Utils.appContext.getString(StringRes.accountEmail)}${Utils.appContext.getString(StringRes.currentLoginSuffix)}"
                    )
                }

                else -> SpannableString(Utils.appContext.getString(StringRes.accountEmail))
            }, info.email ?: Utils.appContext.getString(StringRes.accountUnbind),
            info.comeFrom != LoginType.EMAIL.id.toInt()
        ))
        accountTypes.add(AccountTypeInfo(
            "wechat",
            when (info.comeFrom) {
                LoginType.WX.id.toInt() -> {
                    phoneBoundLiveData.postValue(info.mobile != null)
                    LoginTextHelper.grayBracketText(
                        "${Utils.appContext.getString(StringRes.accountWechat)}${Utils.appContext.getString(StringRes.currentLoginSuffix)}"
                    )
                }

                else -> SpannableString(Utils.appContext.getString(StringRes.accountWechat))
            },
            if (info.thirds?.any { it.fromid == LoginType.WX.id } == true) {
                // The !! and [0] hold because the any() check above found a matching entry. Only a
                // null nickname falls back to the "then bind" text.
                info.thirds?.filter { it.fromid == LoginType.WX.id }!![0].nickname
                    ?: Utils.appContext.getString(StringRes.accountThenbind)
            } else {
                Utils.appContext.getString(StringRes.accountUnbind)
            },
            info.comeFrom != LoginType.WX.id.toInt(),
            if (info.thirds?.any { it.fromid == LoginType.WX.id } == true) {
                false
            } else {
                wechatBindableLiveData.value!!
            }
        ))
    }

    /**
     * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. It does not
     * rebuild the rows itself, so tips only appear on a later loadAccountTypes call.
     */
    fun loadBindTips() {
        viewModelScope.launch {
            val tipsResult = UserInfoService().getBindInfoTips()
            // A response without data keeps the previously stored tips instead of clearing them.
            if (tipsResult.data != null) {
                bindTips = tipsResult.data!!
            }
            // User info is requested only after the tips have been stored, both in the same
            // coroutine.
            UserInfoService().getUserInfo()
        }
    }

    /**
     * Passes true to bindByGlobal for binding. unbindGlobal reuses the same call with false. The
     * token may be whatever the shared token holds, including null.
     */
    fun bindGlobal() {
        viewModelScope.launch {
            globalBindResultLiveData.postValue(
                repository.bindByGlobal(true, tokenLiveData.value)
            )
        }
    }

    /**
     * The third-party binds and unbinds share one pattern. Each passes its LoginType to the
     * repository and posts the returned result to the matching provider's LiveData.
     */
    fun bindHw() {
        viewModelScope.launch {
            hwBindResultLiveData.postValue(
                repository.bindByThird(LoginType.HW)
            )
        }
    }

    fun bindHonor() {
        viewModelScope.launch {
            honorBindResultLiveData.postValue(
                repository.bindByThird(LoginType.HONOR)
            )
        }
    }

    fun bindQq() {
        viewModelScope.launch {
            qqBindResultLiveData.postValue(
                repository.bindByThird(LoginType.QQ)
            )
        }
    }

    fun bindWb() {
        viewModelScope.launch {
            wbBindResultLiveData.postValue(
                repository.bindByThird(LoginType.WB)
            )
        }
    }

    fun bindWx() {
        viewModelScope.launch {
            wxBindResultLiveData.postValue(
                repository.bindByThird(LoginType.WX)
            )
        }
    }

    fun bindXm() {
        viewModelScope.launch {
            xmBindResultLiveData.postValue(
                repository.bindByThird(LoginType.XM)
            )
        }
    }

    /**
     * Uses bindByGlobal with false and the current token, posting to the global unbind result.
     */
    fun unbindGlobal() {
        viewModelScope.launch {
            globalUnbindResultLiveData.postValue(
                repository.bindByGlobal(false, tokenLiveData.value)
            )
        }
    }

    /**
     * Third-party unbinds mirror the binds and go through unbindByThird with the same LoginType
     * values.
     */
    fun unbindHw() {
        viewModelScope.launch {
            hwUnbindResultLiveData.postValue(
                repository.unbindByThird(LoginType.HW)
            )
        }
    }

    fun unbindHonor() {
        viewModelScope.launch {
            honorUnbindResultLiveData.postValue(
                repository.unbindByThird(LoginType.HONOR)
            )
        }
    }

    fun unbindQq() {
        viewModelScope.launch {
            qqUnbindResultLiveData.postValue(
                repository.unbindByThird(LoginType.QQ)
            )
        }
    }

    fun unbindWb() {
        viewModelScope.launch {
            wbUnbindResultLiveData.postValue(
                repository.unbindByThird(LoginType.WB)
            )
        }
    }

    fun unbindWx() {
        viewModelScope.launch {
            wxUnbindResultLiveData.postValue(
                repository.unbindByThird(LoginType.WX)
            )
        }
    }

    fun unbindXm() {
        viewModelScope.launch {
            xmUnbindResultLiveData.postValue(
                repository.unbindByThird(LoginType.XM)
            )
        }
    }

    /**
     * Builds the bind-tip text for the given type name. Only phone, email, sinaWeibo, wechat and
     * QQ map to tip codes, so any other name gets the plain unbind text. The local bindTips
     * shadows the field and holds only the matching tips.
     */
    fun buildBindTipText(type: String): SpannableString {
        val bindTips = when (type) {
            "phone" -> bindTips.filter { it.code == "cxBindMobile" }
            "email" -> bindTips.filter { it.code == "cxBindEmail" }
            "sinaWeibo" -> bindTips.filter { it.code == "cxBindWeibo" }
            "wechat" -> bindTips.filter { it.code == "cxBindWechat" }
            "QQ" -> bindTips.filter { it.code == "cxBindQQ" }
            else -> emptyList()
        }
        // Only the first tip with the matching code is used.
        val bindTipsInfo = if (bindTips.isNotEmpty()) bindTips[0] else null
        // A number is shown only when a tip exists, trigusernum is exactly 0 and status is exactly
        // 1. Any other combination leaves the number empty and gives the plain unbind text.
        val tipTextNum =
            if (bindTipsInfo == null || bindTipsInfo.trigusernum != 0 || bindTipsInfo.status != 1) {
                ""
            } else {
                bindTipsInfo.integral.toString()
            }
        return if (tipTextNum.isEmpty()) {
            SpannableString(Utils.appContext.getString(StringRes.accountUnbind))
        } else {
            // The span runs from index 3, just after the three-character prefix, up to the start
            // of the suffix, so only the digits are red. For example, an integral of 50 gives the
            // text 绑定得50积分 with the span covering indices 3 to 5.
            SpannableString("绑定得${tipTextNum}积分").apply {
                setSpan(
                    ForegroundColorSpan(Color.RED),
                    3,
                    this.indexOf("积分"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Returns the nickname of the first third-party entry whose fromid matches. A null or empty
     * nickname becomes the "then bind" text. With no matching entry the [0] access throws, so
     * callers check with any() first.
     */
    fun getThirdNickname(userInfo: UserInfo, fromId: String): String {
        val nickname = userInfo.thirds?.filter { it.fromid == fromId }!![0].nickname
        return if (nickname.isNullOrEmpty()) {
            Utils.appContext.getString(StringRes.accountThenbind)
        } else {
            // The list is filtered again here, and the !! holds because the non-empty branch has
            // already seen a non-null nickname in the same first entry.
            userInfo.thirds?.filter { it.fromid == fromId }!![0].nickname!!
        }
    }
}
