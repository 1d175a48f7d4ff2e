/*
 * Routes string-named dialog requests to DialogComponent functions, translating a generic Request
 * whose params map holds untyped values into that component's typed arguments. Both onCall, which
 * suspends, and onCallSync handle the same seven action names. Each branch reads its keys from
 * request.params, casts them to the declared types, calls one DialogComponent function, passes a
 * returned Result through and wraps any other return value with Result.resultSuccess. Checks stop
 * at the first failure: -3 for an unknown action, -4 for a missing required key, -5 for a value
 * that fails its cast. The object keeps no state of its own, so callers need no particular call
 * order.
 */
package cn.britelor.component_bus

import androidx.fragment.app.FragmentManager

import com.zenmenix.android.lib_core.base.BaseBottomDialog
import com.zenmenix.android.lib_core.base.BaseDialog
import com.zenmenix.android.lib_core.dialog.LoadingDialog

import app.ids.theme.DialogComponent

/**
 * A Kotlin object, so one shared instance serves every request. It declares no fields, so nothing
 * here carries over from one call to the next, whichever of onCall or onCallSync is used.
 */
object DialogComponentImpl : IComponent() {

    // No action registers any interceptor.
    override fun getInterceptorNames(action: String): Array<String>? {
        // The listed branches are all empty, so this when changes nothing: control reaches the
        // final return for listed and unlisted action names alike, and callers get null rather
        // than an empty array.
        when (action) {
            "getLoadingDialog" -> {
            }
            "showCheckBoxDialog" -> {
            }
            "showBottomListDialog" -> {
            }
            "showSelectDialog" -> {
            }
            "showPrivacyAgreementDialog" -> {
            }
            "setLoadingDialog" -> {
            }
            "showNotificationDialog" -> {
            }
        }
        return null
    }

    /**
     * Matches request.action exactly and case-sensitively, then checks keys one by one in the
     * order each branch lists them, returning at the first problem. When several keys are wrong,
     * only the first one checked is reported. DialogComponent is called only after every key has
     * passed, so a rejected request never reaches it.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        // Every lookup goes through this map, and an absent key is handled differently from a key
        // present with a null value. Optional keys map both cases to null. Required keys give -4
        // when absent but -5 when present with null, because casting null to a non-null type
        // throws.
        val params = request.params

        when (request.action) {
            "getLoadingDialog" -> {
                // Optional-key pattern: the variable starts as null and is overwritten only when
                // the key exists. If the key holds another type, for example the String "true"
                // instead of the Boolean true, the cast throws and the request ends with -5,
                // naming the key and the expected type.
                var validBackPressedParam: Boolean? = null
                if (params.containsKey("validBackPressed")) {
                    try {
                        // A cast to a nullable type lets a stored null through without throwing,
                        // so {"validBackPressed" to null} gives the same result as leaving the key
                        // out.
                        validBackPressedParam = (params["validBackPressed"] as Boolean?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "validBackPressed", "Boolean?")
                    }
                }
                // Only a real String passes. A CharSequence such as a styled text object fails
                // this cast with -5, although showSelectDialog accepts one for its content key.
                var contentParam: String? = null
                if (params.containsKey("content")) {
                    try {
                        contentParam = (params["content"] as String?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "content", "String?")
                    }
                }
                // Both arguments may be null here, and they are forwarded as null. This branch
                // creates no default of its own, so any default behaviour comes from
                // createLoadingDialog.
                val ret = DialogComponent.createLoadingDialog(
                    validBackPressed = validBackPressedParam,
                    content = contentParam
                )
                // A Result returned by the component, such as its own error, is passed through
                // unchanged. The cast to Result<T> is unchecked, so T is not verified here. Any
                // other value is wrapped as a success; a Unit return would be wrapped as well.
                return if (ret is Result<*>) {
                    ret as Result<T>
                } else {
                    Result.resultSuccess(ret)
                }
            }
            "showCheckBoxDialog" -> {
                // Five optional keys are read first and the required ones after them. The Int
                // casts accept only boxed Integer values, so a Long such as 1L or a Double such as
                // 1.0 fails with -5 instead of being converted.
                var styleStartParam: Int? = null
                if (params.containsKey("styleStart")) {
                    try {
                        styleStartParam = (params["styleStart"] as Int?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "styleStart", "Int?")
                    }
                }
                var styleEndParam: Int? = null
                if (params.containsKey("styleEnd")) {
                    try {
                        styleEndParam = (params["styleEnd"] as Int?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "styleEnd", "Int?")
                    }
                }
                var titleParam: String? = null
                if (params.containsKey("title")) {
                    try {
                        titleParam = (params["title"] as String?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "title", "String?")
                    }
                }
                var contentParam: String? = null
                if (params.containsKey("content")) {
                    try {
                        contentParam = (params["content"] as String?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "content", "String?")
                    }
                }
                var checkBoxTextParam: String? = null
                if (params.containsKey("checkBoxText")) {
                    try {
                        checkBoxTextParam = (params["checkBoxText"] as String?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "checkBoxText", "String?")
                    }
                }
                // Required-key pattern: containsKey separates an absent key (-4) from a present
                // one, and the cast inside try then rejects both a wrong type and a null value
                // with -5. For example, {"startButton" to null} gives -5, while leaving
                // startButton out gives -4.
                if (!params.containsKey("startButton")) {
                    return Result.resultErrorParams(-4, "startButton", "String")
                }
                // The try is used as an expression, so its value becomes the non-null local. The
                // catch branch does not produce a value; it returns from onCall, which is why the
                // local never needs a nullable type.
                val startButtonParam: String = try {
                    (params["startButton"] as String)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "startButton", "String")
                }

                if (!params.containsKey("endButton")) {
                    return Result.resultErrorParams(-4, "endButton", "String")
                }
                val endButtonParam: String = try {
                    (params["endButton"] as String)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "endButton", "String")
                }

                if (!params.containsKey("startCallback")) {
                    return Result.resultErrorParams(-4, "startCallback", "Function2<BaseDialog, Boolean, Unit>")
                }
                // Because of type erasure, this cast only checks that the value is some Function2.
                // A two-argument lambda with other parameter types passes here and is not checked
                // again until the lambda is invoked.
                val startCallbackParam: Function2<BaseDialog, Boolean, Unit> = try {
                    (params["startCallback"] as Function2<BaseDialog, Boolean, Unit>)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "startCallback", "Function2<BaseDialog, Boolean, Unit>")
                }

                if (!params.containsKey("endCallback")) {
                    return Result.resultErrorParams(-4, "endCallback", "Function2<BaseDialog, Boolean, Unit>")
                }
                val endCallbackParam: Function2<BaseDialog, Boolean, Unit> = try {
                    (params["endCallback"] as Function2<BaseDialog, Boolean, Unit>)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "endCallback", "Function2<BaseDialog, Boolean, Unit>")
                }

                // validBackPressed is read after the callbacks. If a request has a bad endCallback
                // and a bad validBackPressed, the error names endCallback.
                var validBackPressedParam: Boolean? = null
                if (params.containsKey("validBackPressed")) {
                    try {
                        validBackPressedParam = (params["validBackPressed"] as Boolean?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "validBackPressed", "Boolean?")
                    }
                }

                // Each branch that calls a show function requires a FragmentManager. The two
                // loading-dialog branches, getLoadingDialog and setLoadingDialog, do not ask for
                // one.
                if (!params.containsKey("fragmentManager")) {
                    return Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
                val fragmentManagerParam: FragmentManager = try {
                    (params["fragmentManager"] as FragmentManager)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                }


                // Named arguments tie each local to its parameter by name, so reordering these
                // lines does not change the call. Declaring ret as Any means a non-null return
                // value is expected.
                val ret: Any = DialogComponent.showCheckBoxDialog(
                    styleStart = styleStartParam,
                    styleEnd = styleEndParam,
                    title = titleParam,
                    content = contentParam,
                    checkBoxText = checkBoxTextParam,
                    startButton = startButtonParam,
                    endButton = endButtonParam,
                    startCallback = startCallbackParam,
                    endCallback = endCallbackParam,
                    validBackPressed = validBackPressedParam,
                    fragmentManager = fragmentManagerParam
                )
                // The same pass-through-or-wrap rule as in getLoadingDialog applies, so callers
                // cannot tell from the Result alone whether the component built it or this method
                // did.
                return if (ret is Result<*>) {
                    ret as Result<T>
                } else {
                    Result.resultSuccess(ret)
                }
            }
            "showBottomListDialog" -> {
                // This is the only optional key for the bottom list. Without it, null is forwarded
                // as canceledOnTouchOutside, and what null means is left to showBottomListDialog.
                var canceledOnTouchOutsideParam: Boolean? = null
                if (params.containsKey("canceledOnTouchOutside")) {
                    try {
                        canceledOnTouchOutsideParam = (params["canceledOnTouchOutside"] as Boolean?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "canceledOnTouchOutside", "Boolean?")
                    }
                }

                if (!params.containsKey("itemList")) {
                    return Result.resultErrorParams(-4, "itemList", "List<Pair<String, Int>>")
                }
                // Only the List itself is type-checked; its elements are not inspected. An empty
                // list passes, and so does a list of plain Strings, which is only caught when an
                // element is read as a Pair<String, Int>.
                val itemListParam: List<Pair<String, Int>> = try {
                    (params["itemList"] as List<Pair<String, Int>>)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "itemList", "List<Pair<String, Int>>")
                }

                // This error gives the full expected function type, so the message tells the
                // caller that the callback receives a BaseBottomDialog rather than a BaseDialog.
                if (!params.containsKey("itemClickCallback")) {
                    return Result.resultErrorParams(
                        -4,
                        "itemClickCallback",
                        "Function2<BaseBottomDialog, String, Unit>"
                    )
                }
                // Note the first parameter type: BaseBottomDialog here, while the other callbacks
                // in this object use BaseDialog. The erased cast cannot tell the two kinds of
                // callback apart.
                val itemClickCallbackParam: Function2<BaseBottomDialog, String, Unit> = try {
                    (params["itemClickCallback"] as Function2<BaseBottomDialog, String, Unit>)
                } catch (e: Exception) {
                    return Result.resultErrorParams(
                        -5,
                        "itemClickCallback",
                        "Function2<BaseBottomDialog, String, Unit>"
                    )
                }

                if (!params.containsKey("fragmentManager")) {
                    return Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
                val fragmentManagerParam: FragmentManager = try {
                    (params["fragmentManager"] as FragmentManager)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                }


                // The FragmentManager is the last argument checked. A caller that supplies a valid
                // list and callback but no manager still gets -4 for fragmentManager.
                val ret: Any = DialogComponent.showBottomListDialog(
                    canceledOnTouchOutside = canceledOnTouchOutsideParam,
                    itemList = itemListParam,
                    itemClickCallback = itemClickCallbackParam,
                    fragmentManager = fragmentManagerParam
                )
                return if (ret is Result<*>) {
                    ret as Result<T>
                } else {
                    Result.resultSuccess(ret)
                }
            }
            "showSelectDialog" -> {
                // The select dialog uses the same key names as the checkbox dialog, but it has no
                // checkBoxText, its content may be any CharSequence, and its callbacks take one
                // argument.
                var styleStartParam: Int? = null
                if (params.containsKey("styleStart")) {
                    try {
                        styleStartParam = (params["styleStart"] as Int?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "styleStart", "Int?")
                    }
                }
                var styleEndParam: Int? = null
                if (params.containsKey("styleEnd")) {
                    try {
                        styleEndParam = (params["styleEnd"] as Int?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "styleEnd", "Int?")
                    }
                }
                var titleParam: String? = null
                if (params.containsKey("title")) {
                    try {
                        titleParam = (params["title"] as String?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "title", "String?")
                    }
                }
                // This is the only branch where content is read as CharSequence. A String passes,
                // and so does a styled text object, which the String? casts elsewhere reject with
                // -5.
                var contentParam: CharSequence? = null
                if (params.containsKey("content")) {
                    try {
                        contentParam = (params["content"] as CharSequence?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "content", "CharSequence?")
                    }
                }

                if (!params.containsKey("startButton")) {
                    return Result.resultErrorParams(-4, "startButton", "String")
                }
                val startButtonParam: String = try {
                    (params["startButton"] as String)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "startButton", "String")
                }

                if (!params.containsKey("endButton")) {
                    return Result.resultErrorParams(-4, "endButton", "String")
                }
                val endButtonParam: String = try {
                    (params["endButton"] as String)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "endButton", "String")
                }

                // The one-argument Function1 type matters. A Kotlin lambda with two parameters
                // implements Function2, not Function1, so passing a checkbox-style callback here
                // fails the cast with -5.
                if (!params.containsKey("startCallback")) {
                    return Result.resultErrorParams(-4, "startCallback", "Function1<BaseDialog, Unit>")
                }
                val startCallbackParam: Function1<BaseDialog, Unit> = try {
                    (params["startCallback"] as Function1<BaseDialog, Unit>)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "startCallback", "Function1<BaseDialog, Unit>")
                }

                if (!params.containsKey("endCallback")) {
                    return Result.resultErrorParams(-4, "endCallback", "Function1<BaseDialog, Unit>")
                }
                val endCallbackParam: Function1<BaseDialog, Unit> = try {
                    (params["endCallback"] as Function1<BaseDialog, Unit>)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "endCallback", "Function1<BaseDialog, Unit>")
                }

                var validBackPressedParam: Boolean? = null
                if (params.containsKey("validBackPressed")) {
                    try {
                        validBackPressedParam = (params["validBackPressed"] as Boolean?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "validBackPressed", "Boolean?")
                    }
                }

                if (!params.containsKey("fragmentManager")) {
                    return Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
                val fragmentManagerParam: FragmentManager = try {
                    (params["fragmentManager"] as FragmentManager)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                }


                val ret: Any = DialogComponent.showSelectDialog(
                    styleStart = styleStartParam,
                    styleEnd = styleEndParam,
                    title = titleParam,
                    content = contentParam,
                    startButton = startButtonParam,
                    endButton = endButtonParam,
                    startCallback = startCallbackParam,
                    endCallback = endCallbackParam,
                    validBackPressed = validBackPressedParam,
                    fragmentManager = fragmentManagerParam
                )
                return if (ret is Result<*>) {
                    ret as Result<T>
                } else {
                    Result.resultSuccess(ret)
                }
            }
            "showPrivacyAgreementDialog" -> {
                // The privacy agreement branch has no optional keys. It checks its three required
                // keys in order, startCallback, endCallback, fragmentManager, so that is the order
                // in which errors are reported.
                if (!params.containsKey("startCallback")) {
                    return Result.resultErrorParams(-4, "startCallback", "Function1<BaseDialog, Unit>")
                }
                val startCallbackParam: Function1<BaseDialog, Unit> = try {
                    (params["startCallback"] as Function1<BaseDialog, Unit>)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "startCallback", "Function1<BaseDialog, Unit>")
                }

                if (!params.containsKey("endCallback")) {
                    return Result.resultErrorParams(-4, "endCallback", "Function1<BaseDialog, Unit>")
                }
                val endCallbackParam: Function1<BaseDialog, Unit> = try {
                    (params["endCallback"] as Function1<BaseDialog, Unit>)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "endCallback", "Function1<BaseDialog, Unit>")
                }

                if (!params.containsKey("fragmentManager")) {
                    return Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
                val fragmentManagerParam: FragmentManager = try {
                    (params["fragmentManager"] as FragmentManager)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                }


                // Only the two callbacks and the manager are forwarded. Any title or content keys
                // in params are ignored, because this branch never reads them.
                val ret: Any = DialogComponent.showPrivacyAgreementDialog(
                    startCallback = startCallbackParam,
                    endCallback = endCallbackParam,
                    fragmentManager = fragmentManagerParam
                )
                return if (ret is Result<*>) {
                    ret as Result<T>
                } else {
                    Result.resultSuccess(ret)
                }
            }
            "setLoadingDialog" -> {
                // The action name says set, but the call goes to updateLoadingDialog, and the
                // dialog to change must come in under the loadingDialog key. This branch creates
                // no dialog; a missing instance gives -4 and a value of another class gives -5.
                if (!params.containsKey("loadingDialog")) {
                    return Result.resultErrorParams(-4, "loadingDialog", "LoadingDialog")
                }
                val loadingDialogParam: LoadingDialog = try {
                    (params["loadingDialog"] as LoadingDialog)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "loadingDialog", "LoadingDialog")
                }

                // Both optional values are forwarded as null when absent. This branch does not
                // decide whether null leaves a setting unchanged; that is up to
                // updateLoadingDialog.
                var validBackPressedParam: Boolean? = null
                if (params.containsKey("validBackPressed")) {
                    try {
                        validBackPressedParam = (params["validBackPressed"] as Boolean?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "validBackPressed", "Boolean?")
                    }
                }
                var contentParam: String? = null
                if (params.containsKey("content")) {
                    try {
                        contentParam = (params["content"] as String?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "content", "String?")
                    }
                }
                // The updated dialog goes in under the loadingDialog named argument, followed by
                // the two optional values, and the return value is handled like any other
                // branch's.
                val ret: Any = DialogComponent.updateLoadingDialog(
                    loadingDialog = loadingDialogParam,
                    validBackPressed = validBackPressedParam,
                    content = contentParam
                )
                return if (ret is Result<*>) {
                    ret as Result<T>
                } else {
                    Result.resultSuccess(ret)
                }
            }
            "showNotificationDialog" -> {
                // In the notification dialog, title and content are optional but confirm is
                // required. This dialog has a single button label and a single onComplete
                // callback, rather than a start and end pair.
                var titleParam: String? = null
                if (params.containsKey("title")) {
                    try {
                        titleParam = (params["title"] as String?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "title", "String?")
                    }
                }
                var contentParam: String? = null
                if (params.containsKey("content")) {
                    try {
                        contentParam = (params["content"] as String?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "content", "String?")
                    }
                }

                // Like the other required String keys, an empty string passes this check. Only a
                // missing key gives -4, and only a null or non-String value gives -5.
                if (!params.containsKey("confirm")) {
                    return Result.resultErrorParams(-4, "confirm", "String")
                }
                val confirmParam: String = try {
                    (params["confirm"] as String)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "confirm", "String")
                }

                if (!params.containsKey("onComplete")) {
                    return Result.resultErrorParams(-4, "onComplete", "Function1<BaseDialog, Unit>")
                }
                val onCompleteParam: Function1<BaseDialog, Unit> = try {
                    (params["onComplete"] as Function1<BaseDialog, Unit>)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "onComplete", "Function1<BaseDialog, Unit>")
                }

                var validBackPressedParam: Boolean? = null
                if (params.containsKey("validBackPressed")) {
                    try {
                        validBackPressedParam = (params["validBackPressed"] as Boolean?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "validBackPressed", "Boolean?")
                    }
                }
                // This branch has a single optional style key where the two-button dialogs use
                // styleStart and styleEnd. The same rule applies: only a boxed Integer or null
                // passes the cast.
                var styleParam: Int? = null
                if (params.containsKey("style")) {
                    try {
                        styleParam = (params["style"] as Int?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "style", "Int?")
                    }
                }

                // The manager check comes last, after the optional style, so a request that is
                // wrong in several places reports the style error first.
                if (!params.containsKey("fragmentManager")) {
                    return Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
                val fragmentManagerParam: FragmentManager = try {
                    (params["fragmentManager"] as FragmentManager)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                }


                // Seven values are forwarded by name. title, content, validBackPressed and style
                // may be null, while confirm, onComplete and fragmentManager have been checked as
                // non-null.
                val ret: Any = DialogComponent.showNotificationDialog(
                    title = titleParam,
                    content = contentParam,
                    confirm = confirmParam,
                    onComplete = onCompleteParam,
                    validBackPressed = validBackPressedParam,
                    style = styleParam,
                    fragmentManager = fragmentManagerParam
                )
                return if (ret is Result<*>) {
                    ret as Result<T>
                } else {
                    Result.resultSuccess(ret)
                }
            }
            else -> {
                // Any action not matched above ends here with -3 and a message that includes the
                // unmatched action name. For example, action "showToast" returns -3 and no dialog
                // function is called.
                return Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
            }
        }
    }

    /**
     * A non-suspending counterpart of onCall with the same seven branches, keys, types and error
     * codes, so a change to any action's parameters has to be made in both methods to keep them
     * consistent.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        val params = request.params

        when (request.action) {
            "getLoadingDialog" -> {
                // Trace: params {"content" to "Loading"} leaves validBackPressedParam null, sets
                // contentParam to "Loading", and calls createLoadingDialog(null, "Loading").
                var validBackPressedParam: Boolean? = null
                if (params.containsKey("validBackPressed")) {
                    try {
                        validBackPressedParam = (params["validBackPressed"] as Boolean?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "validBackPressed", "Boolean?")
                    }
                }
                var contentParam: String? = null
                if (params.containsKey("content")) {
                    try {
                        contentParam = (params["content"] as String?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "content", "String?")
                    }
                }
                // Unlike the show branches, ret has no declared type here. The is Result<*> test
                // below still decides whether it is passed through or wrapped.
                val ret = DialogComponent.createLoadingDialog(
                    validBackPressed = validBackPressedParam,
                    content = contentParam
                )
                return if (ret is Result<*>) {
                    ret as Result<T>
                } else {
                    Result.resultSuccess(ret)
                }
            }
            "showCheckBoxDialog" -> {
                // Trace: {styleStart=1, startButton="OK", endButton="Cancel", both callbacks as
                // two-argument lambdas} with no fragmentManager passes every check up to the
                // manager and then returns -4 for fragmentManager.
                var styleStartParam: Int? = null
                if (params.containsKey("styleStart")) {
                    try {
                        styleStartParam = (params["styleStart"] as Int?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "styleStart", "Int?")
                    }
                }
                var styleEndParam: Int? = null
                if (params.containsKey("styleEnd")) {
                    try {
                        styleEndParam = (params["styleEnd"] as Int?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "styleEnd", "Int?")
                    }
                }
                var titleParam: String? = null
                if (params.containsKey("title")) {
                    try {
                        titleParam = (params["title"] as String?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "title", "String?")
                    }
                }
                var contentParam: String? = null
                if (params.containsKey("content")) {
                    try {
                        contentParam = (params["content"] as String?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "content", "String?")
                    }
                }
                var checkBoxTextParam: String? = null
                if (params.containsKey("checkBoxText")) {
                    try {
                        checkBoxTextParam = (params["checkBoxText"] as String?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "checkBoxText", "String?")
                    }
                }
                // From here on, keys are required; all keys above this line in the branch are
                // optional. Moving an optional key after a required one changes which error a
                // malformed request reports first.
                if (!params.containsKey("startButton")) {
                    return Result.resultErrorParams(-4, "startButton", "String")
                }
                val startButtonParam: String = try {
                    (params["startButton"] as String)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "startButton", "String")
                }

                if (!params.containsKey("endButton")) {
                    return Result.resultErrorParams(-4, "endButton", "String")
                }
                val endButtonParam: String = try {
                    (params["endButton"] as String)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "endButton", "String")
                }

                // A lambda such as { dialog: BaseDialog, checked: Boolean -> } matches here. A
                // one-argument lambda fails the cast with -5, because it implements Function1
                // rather than Function2.
                if (!params.containsKey("startCallback")) {
                    return Result.resultErrorParams(-4, "startCallback", "Function2<BaseDialog, Boolean, Unit>")
                }
                val startCallbackParam: Function2<BaseDialog, Boolean, Unit> = try {
                    (params["startCallback"] as Function2<BaseDialog, Boolean, Unit>)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "startCallback", "Function2<BaseDialog, Boolean, Unit>")
                }

                if (!params.containsKey("endCallback")) {
                    return Result.resultErrorParams(-4, "endCallback", "Function2<BaseDialog, Boolean, Unit>")
                }
                val endCallbackParam: Function2<BaseDialog, Boolean, Unit> = try {
                    (params["endCallback"] as Function2<BaseDialog, Boolean, Unit>)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "endCallback", "Function2<BaseDialog, Boolean, Unit>")
                }

                var validBackPressedParam: Boolean? = null
                if (params.containsKey("validBackPressed")) {
                    try {
                        validBackPressedParam = (params["validBackPressed"] as Boolean?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "validBackPressed", "Boolean?")
                    }
                }

                if (!params.containsKey("fragmentManager")) {
                    return Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
                // The cast accepts any FragmentManager instance. This method does not check
                // whether that manager is still usable, for example after its host has been
                // destroyed.
                val fragmentManagerParam: FragmentManager = try {
                    (params["fragmentManager"] as FragmentManager)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                }


                val ret: Any = DialogComponent.showCheckBoxDialog(
                    styleStart = styleStartParam,
                    styleEnd = styleEndParam,
                    title = titleParam,
                    content = contentParam,
                    checkBoxText = checkBoxTextParam,
                    startButton = startButtonParam,
                    endButton = endButtonParam,
                    startCallback = startCallbackParam,
                    endCallback = endCallbackParam,
                    validBackPressed = validBackPressedParam,
                    fragmentManager = fragmentManagerParam
                )
                return if (ret is Result<*>) {
                    ret as Result<T>
                } else {
                    Result.resultSuccess(ret)
                }
            }
            "showBottomListDialog" -> {
                // canceledOnTouchOutside is read first, so {"canceledOnTouchOutside" to "yes"}
                // returns -5 before itemList is even looked at.
                var canceledOnTouchOutsideParam: Boolean? = null
                if (params.containsKey("canceledOnTouchOutside")) {
                    try {
                        canceledOnTouchOutsideParam = (params["canceledOnTouchOutside"] as Boolean?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "canceledOnTouchOutside", "Boolean?")
                    }
                }

                if (!params.containsKey("itemList")) {
                    return Result.resultErrorParams(-4, "itemList", "List<Pair<String, Int>>")
                }
                // Example: listOf("Camera" to 1, "Album" to 2) passes. So does emptyList(),
                // because the list's size is not checked here.
                val itemListParam: List<Pair<String, Int>> = try {
                    (params["itemList"] as List<Pair<String, Int>>)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "itemList", "List<Pair<String, Int>>")
                }

                if (!params.containsKey("itemClickCallback")) {
                    return Result.resultErrorParams(
                        -4,
                        "itemClickCallback",
                        "Function2<BaseBottomDialog, String, Unit>"
                    )
                }
                // The callback is stored as given and forwarded. Whether and when it is invoked
                // depends on showBottomListDialog, not on this method.
                val itemClickCallbackParam: Function2<BaseBottomDialog, String, Unit> = try {
                    (params["itemClickCallback"] as Function2<BaseBottomDialog, String, Unit>)
                } catch (e: Exception) {
                    return Result.resultErrorParams(
                        -5,
                        "itemClickCallback",
                        "Function2<BaseBottomDialog, String, Unit>"
                    )
                }

                if (!params.containsKey("fragmentManager")) {
                    return Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
                val fragmentManagerParam: FragmentManager = try {
                    (params["fragmentManager"] as FragmentManager)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                }


                val ret: Any = DialogComponent.showBottomListDialog(
                    canceledOnTouchOutside = canceledOnTouchOutsideParam,
                    itemList = itemListParam,
                    itemClickCallback = itemClickCallbackParam,
                    fragmentManager = fragmentManagerParam
                )
                return if (ret is Result<*>) {
                    ret as Result<T>
                } else {
                    Result.resultSuccess(ret)
                }
            }
            "showSelectDialog" -> {
                // The same style casts as in the checkbox branch: {"styleStart" to 2} passes,
                // while {"styleStart" to 2L} returns -5 for styleStart.
                var styleStartParam: Int? = null
                if (params.containsKey("styleStart")) {
                    try {
                        styleStartParam = (params["styleStart"] as Int?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "styleStart", "Int?")
                    }
                }
                var styleEndParam: Int? = null
                if (params.containsKey("styleEnd")) {
                    try {
                        styleEndParam = (params["styleEnd"] as Int?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "styleEnd", "Int?")
                    }
                }
                var titleParam: String? = null
                if (params.containsKey("title")) {
                    try {
                        titleParam = (params["title"] as String?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "title", "String?")
                    }
                }
                // Trace: content given as a String "Agree?" passes this CharSequence cast. The
                // same value under content also passes in the String? branches, but a styled text
                // object would not.
                var contentParam: CharSequence? = null
                if (params.containsKey("content")) {
                    try {
                        contentParam = (params["content"] as CharSequence?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "content", "CharSequence?")
                    }
                }

                if (!params.containsKey("startButton")) {
                    return Result.resultErrorParams(-4, "startButton", "String")
                }
                val startButtonParam: String = try {
                    (params["startButton"] as String)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "startButton", "String")
                }

                if (!params.containsKey("endButton")) {
                    return Result.resultErrorParams(-4, "endButton", "String")
                }
                val endButtonParam: String = try {
                    (params["endButton"] as String)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "endButton", "String")
                }

                // Both callbacks here take just the dialog. A value that passed as a checkbox
                // callback is rejected in this branch with -5.
                if (!params.containsKey("startCallback")) {
                    return Result.resultErrorParams(-4, "startCallback", "Function1<BaseDialog, Unit>")
                }
                val startCallbackParam: Function1<BaseDialog, Unit> = try {
                    (params["startCallback"] as Function1<BaseDialog, Unit>)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "startCallback", "Function1<BaseDialog, Unit>")
                }

                if (!params.containsKey("endCallback")) {
                    return Result.resultErrorParams(-4, "endCallback", "Function1<BaseDialog, Unit>")
                }
                val endCallbackParam: Function1<BaseDialog, Unit> = try {
                    (params["endCallback"] as Function1<BaseDialog, Unit>)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "endCallback", "Function1<BaseDialog, Unit>")
                }

                var validBackPressedParam: Boolean? = null
                if (params.containsKey("validBackPressed")) {
                    try {
                        validBackPressedParam = (params["validBackPressed"] as Boolean?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "validBackPressed", "Boolean?")
                    }
                }

                if (!params.containsKey("fragmentManager")) {
                    return Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
                val fragmentManagerParam: FragmentManager = try {
                    (params["fragmentManager"] as FragmentManager)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                }


                val ret: Any = DialogComponent.showSelectDialog(
                    styleStart = styleStartParam,
                    styleEnd = styleEndParam,
                    title = titleParam,
                    content = contentParam,
                    startButton = startButtonParam,
                    endButton = endButtonParam,
                    startCallback = startCallbackParam,
                    endCallback = endCallbackParam,
                    validBackPressed = validBackPressedParam,
                    fragmentManager = fragmentManagerParam
                )
                return if (ret is Result<*>) {
                    ret as Result<T>
                } else {
                    Result.resultSuccess(ret)
                }
            }
            "showPrivacyAgreementDialog" -> {
                // The checks run in the same order as in onCall's privacy branch, so both methods
                // report the same first error for the same bad request.
                if (!params.containsKey("startCallback")) {
                    return Result.resultErrorParams(-4, "startCallback", "Function1<BaseDialog, Unit>")
                }
                val startCallbackParam: Function1<BaseDialog, Unit> = try {
                    (params["startCallback"] as Function1<BaseDialog, Unit>)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "startCallback", "Function1<BaseDialog, Unit>")
                }

                if (!params.containsKey("endCallback")) {
                    return Result.resultErrorParams(-4, "endCallback", "Function1<BaseDialog, Unit>")
                }
                val endCallbackParam: Function1<BaseDialog, Unit> = try {
                    (params["endCallback"] as Function1<BaseDialog, Unit>)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "endCallback", "Function1<BaseDialog, Unit>")
                }

                if (!params.containsKey("fragmentManager")) {
                    return Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
                val fragmentManagerParam: FragmentManager = try {
                    (params["fragmentManager"] as FragmentManager)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                }


                val ret: Any = DialogComponent.showPrivacyAgreementDialog(
                    startCallback = startCallbackParam,
                    endCallback = endCallbackParam,
                    fragmentManager = fragmentManagerParam
                )
                return if (ret is Result<*>) {
                    ret as Result<T>
                } else {
                    Result.resultSuccess(ret)
                }
            }
            "setLoadingDialog" -> {
                // Trace: {"loadingDialog" to someString} fails this cast and returns -5 with
                // "LoadingDialog" as the expected type. updateLoadingDialog is not called.
                if (!params.containsKey("loadingDialog")) {
                    return Result.resultErrorParams(-4, "loadingDialog", "LoadingDialog")
                }
                val loadingDialogParam: LoadingDialog = try {
                    (params["loadingDialog"] as LoadingDialog)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "loadingDialog", "LoadingDialog")
                }

                var validBackPressedParam: Boolean? = null
                if (params.containsKey("validBackPressed")) {
                    try {
                        validBackPressedParam = (params["validBackPressed"] as Boolean?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "validBackPressed", "Boolean?")
                    }
                }
                var contentParam: String? = null
                if (params.containsKey("content")) {
                    try {
                        contentParam = (params["content"] as String?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "content", "String?")
                    }
                }

                // The result of the update goes through the same Result check as every other
                // branch, so a Result returned by updateLoadingDialog reaches the caller
                // unchanged.
                val ret: Any = DialogComponent.updateLoadingDialog(
                    loadingDialog = loadingDialogParam,
                    validBackPressed = validBackPressedParam,
                    content = contentParam
                )
                return if (ret is Result<*>) {
                    ret as Result<T>
                } else {
                    Result.resultSuccess(ret)
                }
            }
            "showNotificationDialog" -> {
                // Trace: {confirm="OK", onComplete={ d -> }, fragmentManager=fm} passes. title,
                // content, validBackPressed and style are then forwarded as null.
                var titleParam: String? = null
                if (params.containsKey("title")) {
                    try {
                        titleParam = (params["title"] as String?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "title", "String?")
                    }
                }
                var contentParam: String? = null
                if (params.containsKey("content")) {
                    try {
                        contentParam = (params["content"] as String?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "content", "String?")
                    }
                }

                // confirm is checked after the two optional text keys, so {"title" to 5} with no
                // confirm reports -5 for title, not -4 for confirm.
                if (!params.containsKey("confirm")) {
                    return Result.resultErrorParams(-4, "confirm", "String")
                }
                val confirmParam: String = try {
                    (params["confirm"] as String)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "confirm", "String")
                }

                if (!params.containsKey("onComplete")) {
                    return Result.resultErrorParams(-4, "onComplete", "Function1<BaseDialog, Unit>")
                }
                val onCompleteParam: Function1<BaseDialog, Unit> = try {
                    (params["onComplete"] as Function1<BaseDialog, Unit>)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "onComplete", "Function1<BaseDialog, Unit>")
                }

                var validBackPressedParam: Boolean? = null
                if (params.containsKey("validBackPressed")) {
                    try {
                        validBackPressedParam = (params["validBackPressed"] as Boolean?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "validBackPressed", "Boolean?")
                    }
                }
                // style is the last optional key before fragmentManager. An invalid style stops
                // the request before the manager is checked.
                var styleParam: Int? = null
                if (params.containsKey("style")) {
                    try {
                        styleParam = (params["style"] as Int?)
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "style", "Int?")
                    }
                }

                if (!params.containsKey("fragmentManager")) {
                    return Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
                val fragmentManagerParam: FragmentManager = try {
                    (params["fragmentManager"] as FragmentManager)
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                }


                // This call is made only after all seven values have passed. The arguments match
                // those of onCall's notification branch one for one.
                val ret: Any = DialogComponent.showNotificationDialog(
                    title = titleParam,
                    content = contentParam,
                    confirm = confirmParam,
                    onComplete = onCompleteParam,
                    validBackPressed = validBackPressedParam,
                    style = styleParam,
                    fragmentManager = fragmentManagerParam
                )
                // Here too, the cast to Result<T> is unchecked. The caller's T is trusted to match
                // what showNotificationDialog produces.
                return if (ret is Result<*>) {
                    ret as Result<T>
                } else {
                    Result.resultSuccess(ret)
                }
            }
            else -> {
                // This fallback matches onCall's: -3 with the action name embedded in the message,
                // so both methods reject an unknown action the same way.
                return Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
            }
        }
    }
}
