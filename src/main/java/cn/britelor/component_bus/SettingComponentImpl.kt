/*
 * Turns a Request's action name and parameter map into a call on SettingComponent, checking and
 * casting each parameter before the call and wrapping the outcome in a Result. onCall and
 * onCallSync share one table of thirteen actions and differ only for openSettingPageSuspend, which
 * onCallSync refuses with -6. A missing key yields -4 and a failed cast yields -5, each naming the
 * key and the expected type. Each action checks its parameters in a fixed order, and the first
 * failure ends the call.
 */
package cn.britelor.component_bus

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import app.setting.SettingComponent

/**
 * This singleton holds no fields of its own, and each call reads only the Request it is given.
 */
object SettingComponentImpl : IComponent() {
    /**
     * Every listed action returns null, and so does the else branch, so no action has
     * interceptors.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "scanQrCode" -> null
            "isOpenNotification" -> null
            "gotoSetNotification" -> null
            "openSettingPageSuspend" -> null
            "setDiscountBubble" -> null
            "clickBubble" -> null
            "getMiniShowReadLiveData" -> null
            "getContentPageIsLoadImage" -> null
            "getRedPointLiveData" -> null
            "putDownloadWifiKey" -> null
            "getDownloadWifiKey" -> null
            "openOperationPage" -> null
            "clearMemberCardInfo" -> null
            else -> null
        }
    }
    /**
     * This method runs inside a coroutine, which lets openSettingPageSuspend be called directly
     * here.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        val action = request.action
        // The when evaluates to the target method's return value. Every error path uses return to
        // leave the method, so the wrapping at the end runs only after a successful call.
        val result: Any? = when (action) {
            "scanQrCode" -> {
                // containsKey is checked before the cast, so an absent key (-4) is kept apart from
                // a present value of the wrong type or a null (-5).
                if (request.params.containsKey("activity")) {
                    val activity = try {
                        // Catching Exception covers both a ClassCastException for another type and
                        // the exception that a null value raises on a cast to a non-null type.
                        request.params.get("activity") as Activity
                    } catch(exception: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                    // Whatever scanQrCode returns becomes result and is wrapped at the end. If it
                    // returns Unit, the success carries Unit.
                    SettingComponent.scanQrCode(activity)
                } else {
                    return Result.resultErrorParams(-4, "activity", "Activity")
                }
            }
            "isOpenNotification" -> SettingComponent.isOpenNotification()
            "gotoSetNotification" -> SettingComponent.gotoSetNotification()
            "openSettingPageSuspend" -> SettingComponent.openSettingPageSuspend()
            "setDiscountBubble" -> {
                // imageView is checked before textView, so a request missing both reports -4 for
                // imageView only.
                if (request.params.containsKey("imageView")) {
                    val imageView = try {
                        request.params.get("imageView") as ImageView
                    } catch(exception: Exception) {
                        return Result.resultErrorParams(-5, "imageView", "ImageView")
                    }
                    if (request.params.containsKey("textView")) {
                        val textView = try {
                            request.params.get("textView") as TextView
                        } catch(exception: Exception) {
                            return Result.resultErrorParams(-5, "textView", "TextView")
                        }
                        SettingComponent.setDiscountBubble(imageView, textView)
                    } else {
                        return Result.resultErrorParams(-4, "textView", "TextView")
                    }
                } else {
                    return Result.resultErrorParams(-4, "imageView", "ImageView")
                }
            }
            "clickBubble" -> {
                // The three parameters are checked in the order secondPosition, imageView,
                // textView. For example, a secondPosition stored as 2L (a Long) fails the Int cast
                // and returns -5 for secondPosition before either view is looked up.
                if (request.params.containsKey("secondPosition")) {
                    val secondPosition = try {
                        // The cast accepts only a boxed Int. A Long, Short or String holding the
                        // same number fails and is reported as -5.
                        request.params.get("secondPosition") as Int
                    } catch(exception: Exception) {
                        return Result.resultErrorParams(-5, "secondPosition", "Int")
                    }
                    if (request.params.containsKey("imageView")) {
                        val imageView = try {
                            request.params.get("imageView") as ImageView
                        } catch(exception: Exception) {
                            return Result.resultErrorParams(-5, "imageView", "ImageView")
                        }
                        if (request.params.containsKey("textView")) {
                            val textView = try {
                                request.params.get("textView") as TextView
                            } catch(exception: Exception) {
                                return Result.resultErrorParams(-5, "textView", "TextView")
                            }
                            SettingComponent.clickBubble(secondPosition, imageView, textView)
                        } else {
                            return Result.resultErrorParams(-4, "textView", "TextView")
                        }
                    } else {
                        return Result.resultErrorParams(-4, "imageView", "ImageView")
                    }
                } else {
                    return Result.resultErrorParams(-4, "secondPosition", "Int")
                }
            }
            "getMiniShowReadLiveData" -> SettingComponent.getMiniShowReadLiveData()
            "getContentPageIsLoadImage" -> SettingComponent.getContentPageIsLoadImage()
            "getRedPointLiveData" -> SettingComponent.getRedPointLiveData()
            "putDownloadWifiKey" -> {
                // isOpen must be a Boolean. A string such as "true" fails the cast and gives -5,
                // and a missing key gives -4, so no default value is applied.
                if (request.params.containsKey("isOpen")) {
                    val isOpen = try {
                        request.params.get("isOpen") as Boolean
                    } catch(exception: Exception) {
                        return Result.resultErrorParams(-5, "isOpen", "Boolean")
                    }
                    SettingComponent.putDownloadWifiKey(isOpen)
                } else {
                    return Result.resultErrorParams(-4, "isOpen", "Boolean")
                }
            }
            "getDownloadWifiKey" -> SettingComponent.getDownloadWifiKey()
            "openOperationPage" -> {
                // pageKey is optional. An absent key and a stored null both pass null to
                // openOperationPage, and only a non-null value that is not a String returns -5.
                // For example, {"pageKey": 7} gives -5, while {} calls openOperationPage(null).
                val pageKey = if (request.params.containsKey("pageKey")) {
                    try {
                        request.params.get("pageKey") as String?
                    } catch(exception: Exception) {
                        return Result.resultErrorParams(-5, "pageKey", "String?")
                    }
                } else {
                    null
                }
                SettingComponent.openOperationPage(pageKey)
            }
            "clearMemberCardInfo" -> SettingComponent.clearMemberCardInfo()
            else -> return Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
        // A Result returned by SettingComponent is passed on as is, so its own code and payload
        // reach the caller. The cast to Result<T> is unchecked because T is erased.
        return if (result is Result<*>) {
            result as Result<T>
        } else {
            // Any other value, including null, becomes a success that carries that value.
            Result.resultSuccess(result)
        }
    }
    /**
     * Works outside a coroutine. Except for openSettingPageSuspend, it calls the same
     * SettingComponent methods with the same checks, so a change to one table must also be made in
     * the other.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        val action = request.action
        val result: Any? = when (action) {
            "scanQrCode" -> {
                if (request.params.containsKey("activity")) {
                    val activity = try {
                        request.params.get("activity") as Activity
                    } catch(exception: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                    SettingComponent.scanQrCode(activity)
                } else {
                    return Result.resultErrorParams(-4, "activity", "Activity")
                }
            }
            "isOpenNotification" -> SettingComponent.isOpenNotification()
            "gotoSetNotification" -> SettingComponent.gotoSetNotification()
            // Suspend actions can only be served through onCall
            "openSettingPageSuspend" -> return Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "setDiscountBubble" -> {
                if (request.params.containsKey("imageView")) {
                    val imageView = try {
                        request.params.get("imageView") as ImageView
                    } catch(exception: Exception) {
                        return Result.resultErrorParams(-5, "imageView", "ImageView")
                    }
                    if (request.params.containsKey("textView")) {
                        val textView = try {
                            request.params.get("textView") as TextView
                        } catch(exception: Exception) {
                            return Result.resultErrorParams(-5, "textView", "TextView")
                        }
                        SettingComponent.setDiscountBubble(imageView, textView)
                    } else {
                        return Result.resultErrorParams(-4, "textView", "TextView")
                    }
                } else {
                    return Result.resultErrorParams(-4, "imageView", "ImageView")
                }
            }
            "clickBubble" -> {
                // Uses the same check order as onCall: secondPosition, then imageView, then
                // textView. Keep the two in step so both methods report the same first error.
                if (request.params.containsKey("secondPosition")) {
                    val secondPosition = try {
                        request.params.get("secondPosition") as Int
                    } catch(exception: Exception) {
                        return Result.resultErrorParams(-5, "secondPosition", "Int")
                    }
                    if (request.params.containsKey("imageView")) {
                        val imageView = try {
                            request.params.get("imageView") as ImageView
                        } catch(exception: Exception) {
                            return Result.resultErrorParams(-5, "imageView", "ImageView")
                        }
                        if (request.params.containsKey("textView")) {
                            val textView = try {
                                request.params.get("textView") as TextView
                            } catch(exception: Exception) {
                                return Result.resultErrorParams(-5, "textView", "TextView")
                            }
                            SettingComponent.clickBubble(secondPosition, imageView, textView)
                        } else {
                            return Result.resultErrorParams(-4, "textView", "TextView")
                        }
                    } else {
                        return Result.resultErrorParams(-4, "imageView", "ImageView")
                    }
                } else {
                    return Result.resultErrorParams(-4, "secondPosition", "Int")
                }
            }
            "getMiniShowReadLiveData" -> SettingComponent.getMiniShowReadLiveData()
            "getContentPageIsLoadImage" -> SettingComponent.getContentPageIsLoadImage()
            "getRedPointLiveData" -> SettingComponent.getRedPointLiveData()
            "putDownloadWifiKey" -> {
                if (request.params.containsKey("isOpen")) {
                    val isOpen = try {
                        request.params.get("isOpen") as Boolean
                    } catch(exception: Exception) {
                        return Result.resultErrorParams(-5, "isOpen", "Boolean")
                    }
                    SettingComponent.putDownloadWifiKey(isOpen)
                } else {
                    return Result.resultErrorParams(-4, "isOpen", "Boolean")
                }
            }
            "getDownloadWifiKey" -> SettingComponent.getDownloadWifiKey()
            "openOperationPage" -> {
                // Handles pageKey as onCall does, so an absent or null pageKey reaches
                // openOperationPage as null.
                val pageKey = if (request.params.containsKey("pageKey")) {
                    try {
                        request.params.get("pageKey") as String?
                    } catch(exception: Exception) {
                        return Result.resultErrorParams(-5, "pageKey", "String?")
                    }
                } else {
                    null
                }
                SettingComponent.openOperationPage(pageKey)
            }
            "clearMemberCardInfo" -> SettingComponent.clearMemberCardInfo()
            else -> return Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
        // Passes Results through and wraps other values as onCall does, so both entry points
        // return the same shape of Result for a request, apart from openSettingPageSuspend.
        return if (result is Result<*>) {
            result as Result<T>
        } else {
            Result.resultSuccess(result)
        }
    }

}
