/*
 * Translates generic bus requests into calls on SafetyVerificationComponent, covering two actions:
 * opening the safety verification page and requesting an email-binding captcha. Both entry points,
 * onCall and onCallSync, follow the same path: match the action string, pull each parameter out of
 * request.params in a fixed order, call the component, then pass its result back as a Result.
 * Parameter errors return early: -4 means a required key is absent and -5 means the value cannot
 * be cast to the expected type. An unrecognised action returns -3. The two entry points repeat the
 * same parsing and calls, so any change to one must be made in the other.
 */
package cn.britelor.component_bus

import app.safety.verification.SafetyVerificationComponent

/**
 * Single shared instance with no fields, so the same object serves every caller and keeps no state
 * between requests.
 */
object SafetyVerificationComponentImpl : IComponent() {

    /**
     * Returns null for every action, known or not; the when branches only list the two supported
     * action names and do nothing.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        when (action) {
            "showSafetyVerificationPage" -> {
            }
            "bindEmailGetCaptcha" -> {
            }
            else -> {
            }
        }
        // Returning null is the only outcome, so no interceptor names are ever reported for this
        // component.
        return null
    }

    /**
     * Suspending entry point; its parsing and calls match onCallSync step for step, so the same
     * request gives the same Result from either path.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        // The when value is the method's result, but each failed parameter check leaves the whole
        // function early through its own return.
        return when (request.action) {
            "showSafetyVerificationPage" -> {
                // Optional parameter: if the key is absent, the value is null with no error. If
                // the key is present with a null value, the cast to String? also succeeds and
                // yields null, so a caller cannot tell the two cases apart here.
                val phoneAreaCode = if (request.params.containsKey("phoneAreaCode")) {
                    try {
                        // A value of any non-String type, such as an Int, makes this cast throw,
                        // and the catch turns that into a -5 error.
                        request.params["phoneAreaCode"] as String?
                    } catch (e: Exception) {
                        // -5 carries the key name and the expected type text so the caller can see
                        // which parameter was rejected. Parameters are checked in order, so only
                        // the first bad one is reported.
                        return Result.resultErrorParams(
                                -5,
                                "phoneAreaCode",
                                "String?"
                        )
                    }
                } else null
                val phoneNumber = if (request.params.containsKey("phoneNumber")) {
                    try {
                        request.params["phoneNumber"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "phoneNumber",
                                "String?"
                        )
                    }
                } else null
                // The cast does not convert numbers: a boxed Long such as 1L under "type" fails
                // the Int? cast and returns -5, even though its value fits in an Int.
                val type = if (request.params.containsKey("type")) {
                    try {
                        request.params["type"] as Int?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "type",
                                "Int?"
                        )
                    }
                } else null
                // Only a real Boolean or null passes. A string such as "true" fails with -5.
                val isVoice = if (request.params.containsKey("isVoice")) {
                    try {
                        request.params["isVoice"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "isVoice",
                                "Boolean?"
                        )
                    }
                } else null
                // Optional callback, taken to receive three nullable strings on success.
                val successCallback = if (request.params.containsKey("successCallback")) {
                    try {
                        // Generic argument types are erased at runtime, so this cast only checks
                        // that the value is a three-argument function. A lambda with other
                        // parameter types passes here and fails only when it is later invoked with
                        // Strings.
                        request.params["successCallback"] as Function3<String?, String?, String?, Unit>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "successCallback",
                                "Function3<String?, String?, String?, Unit>?"
                        )
                    }
                } else null
                // Optional no-argument callback. As with successCallback, only the function arity
                // is checked by the cast.
                val failureCallback = if (request.params.containsKey("failureCallback")) {
                    try {
                        request.params["failureCallback"] as Function0<Unit>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "failureCallback",
                                "Function0<Unit>?"
                        )
                    }
                } else null
                // Last optional parameter of this action. It is read after the callbacks, so an
                // error here is reported only if all earlier parameters passed.
                val isLoginByGlobal = if (request.params.containsKey("isLoginByGlobal")) {
                    try {
                        request.params["isLoginByGlobal"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "isLoginByGlobal",
                                "Boolean?"
                        )
                    }
                } else null


                // All seven values go through positionally, and any absent optional parameter
                // arrives as null. The argument order must match the component method's signature,
                // since several arguments share a type.
                val result = SafetyVerificationComponent.openSafetyVerificationPage(
                        phoneAreaCode,
                        phoneNumber,
                        type,
                        isVoice,
                        successCallback,
                        failureCallback,
                        isLoginByGlobal
                )

                // A Result returned by the component is passed through unchanged, so its own
                // success or error state reaches the caller as is.
                if (result is Result<*>) {
                    // This cast is unchecked: the payload type inside the Result is not verified
                    // against T here.
                    result as Result<T>
                } else {
                    // Any other return value, whatever its type, is wrapped as a success.
                    Result.resultSuccess(result)
                }
            }
            "bindEmailGetCaptcha" -> {
                // For this action the first four parameters are required: a missing key returns -4
                // before anything later is read.
                val phoneAreaCode = if (request.params.containsKey("phoneAreaCode")) {
                    try {
                        // This is a cast to a non-null type, so a key that is present but holds
                        // null throws here and is reported as -5, not -4.
                        request.params["phoneAreaCode"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "phoneAreaCode",
                                "String"
                        )
                    }
                } else {
                    // -4 is used only when the key is absent from params altogether.
                    return Result.resultErrorParams(
                            -4,
                            "phoneAreaCode",
                            "String"
                    )
                }
                val phoneNumber = if (request.params.containsKey("phoneNumber")) {
                    try {
                        request.params["phoneNumber"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "phoneNumber",
                                "String"
                        )
                    }
                } else {
                    return Result.resultErrorParams(
                            -4,
                            "phoneNumber",
                            "String"
                    )
                }
                // Required Int: an absent key gives -4, and a null or non-Int value, such as the
                // string "1", gives -5.
                val type = if (request.params.containsKey("type")) {
                    try {
                        request.params["type"] as Int
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "type",
                                "Int"
                        )
                    }
                } else {
                    return Result.resultErrorParams(
                            -4,
                            "type",
                            "Int"
                    )
                }
                // Required Boolean, checked the same way as type. It is the last required
                // parameter before the optional callbacks.
                val isVoice = if (request.params.containsKey("isVoice")) {
                    try {
                        request.params["isVoice"] as Boolean
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "isVoice",
                                "Boolean"
                        )
                    }
                } else {
                    return Result.resultErrorParams(
                            -4,
                            "isVoice",
                            "Boolean"
                    )
                }
                // The callbacks stay optional here: absent keys give null instead of -4, and their
                // casts check arity only.
                val successCallback = if (request.params.containsKey("successCallback")) {
                    try {
                        request.params["successCallback"] as Function3<String?, String?, String?, Unit>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "successCallback",
                                "Function3<String?, String?, String?, Unit>?"
                        )
                    }
                } else null
                val failureCallback = if (request.params.containsKey("failureCallback")) {
                    try {
                        request.params["failureCallback"] as Function0<Unit>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "failureCallback",
                                "Function0<Unit>?"
                        )
                    }
                } else null


                // Six arguments, with no isLoginByGlobal. The four required values are non-null by
                // this point, and only the callbacks can be null.
                val result = SafetyVerificationComponent.requestBindEmailCaptcha(
                        phoneAreaCode,
                        phoneNumber,
                        type,
                        isVoice,
                        successCallback,
                        failureCallback
                )

                // The result is handled the same way as in the other action: a component Result
                // passes through, and any other value is wrapped as a success.
                if (result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            else -> {
                // Fallback for any other action string. The -3 message embeds the requested action
                // name so the unmatched value can be seen.
                Result.resultError<T>(
                        -3,
                        "组件中没有找到能处理此次请求的 Action (${request.action})"
                )
            }
        }
    }

    /**
     * Blocking twin of onCall with the same branches, parameter rules and error codes. It is not
     * suspend, so it runs entirely on the caller's thread.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        return when (request.action) {
            "showSafetyVerificationPage" -> {
                // Same optional parsing as in onCall: an absent key or a null value gives null,
                // and a wrong type gives -5.
                val phoneAreaCode = if (request.params.containsKey("phoneAreaCode")) {
                    try {
                        request.params["phoneAreaCode"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "phoneAreaCode",
                                "String?"
                        )
                    }
                } else null
                val phoneNumber = if (request.params.containsKey("phoneNumber")) {
                    try {
                        request.params["phoneNumber"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "phoneNumber",
                                "String?"
                        )
                    }
                } else null
                val type = if (request.params.containsKey("type")) {
                    try {
                        request.params["type"] as Int?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "type",
                                "Int?"
                        )
                    }
                } else null
                val isVoice = if (request.params.containsKey("isVoice")) {
                    try {
                        request.params["isVoice"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "isVoice",
                                "Boolean?"
                        )
                    }
                } else null
                val successCallback = if (request.params.containsKey("successCallback")) {
                    try {
                        request.params["successCallback"] as Function3<String?, String?, String?, Unit>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "successCallback",
                                "Function3<String?, String?, String?, Unit>?"
                        )
                    }
                } else null
                val failureCallback = if (request.params.containsKey("failureCallback")) {
                    try {
                        request.params["failureCallback"] as Function0<Unit>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "failureCallback",
                                "Function0<Unit>?"
                        )
                    }
                } else null
                val isLoginByGlobal = if (request.params.containsKey("isLoginByGlobal")) {
                    try {
                        request.params["isLoginByGlobal"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "isLoginByGlobal",
                                "Boolean?"
                        )
                    }
                } else null


                // Same positional call as in onCall. The argument order must stay identical in
                // both places.
                val result = SafetyVerificationComponent.openSafetyVerificationPage(
                        phoneAreaCode,
                        phoneNumber,
                        type,
                        isVoice,
                        successCallback,
                        failureCallback,
                        isLoginByGlobal
                )

                if (result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            "bindEmailGetCaptcha" -> {
                // Same required-parameter rules as in onCall: -4 for an absent key, and -5 for a
                // wrong type or a null value.
                val phoneAreaCode = if (request.params.containsKey("phoneAreaCode")) {
                    try {
                        request.params["phoneAreaCode"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "phoneAreaCode",
                                "String"
                        )
                    }
                } else {
                    return Result.resultErrorParams(
                            -4,
                            "phoneAreaCode",
                            "String"
                    )
                }
                val phoneNumber = if (request.params.containsKey("phoneNumber")) {
                    try {
                        request.params["phoneNumber"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "phoneNumber",
                                "String"
                        )
                    }
                } else {
                    return Result.resultErrorParams(
                            -4,
                            "phoneNumber",
                            "String"
                    )
                }
                val type = if (request.params.containsKey("type")) {
                    try {
                        request.params["type"] as Int
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "type",
                                "Int"
                        )
                    }
                } else {
                    return Result.resultErrorParams(
                            -4,
                            "type",
                            "Int"
                    )
                }
                val isVoice = if (request.params.containsKey("isVoice")) {
                    try {
                        request.params["isVoice"] as Boolean
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "isVoice",
                                "Boolean"
                        )
                    }
                } else {
                    return Result.resultErrorParams(
                            -4,
                            "isVoice",
                            "Boolean"
                    )
                }
                val successCallback = if (request.params.containsKey("successCallback")) {
                    try {
                        request.params["successCallback"] as Function3<String?, String?, String?, Unit>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "successCallback",
                                "Function3<String?, String?, String?, Unit>?"
                        )
                    }
                } else null
                val failureCallback = if (request.params.containsKey("failureCallback")) {
                    try {
                        request.params["failureCallback"] as Function0<Unit>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                                -5,
                                "failureCallback",
                                "Function0<Unit>?"
                        )
                    }
                } else null


                // Same six-argument call as in onCall, again without isLoginByGlobal.
                val result = SafetyVerificationComponent.requestBindEmailCaptcha(
                        phoneAreaCode,
                        phoneNumber,
                        type,
                        isVoice,
                        successCallback,
                        failureCallback
                )

                if (result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            else -> {
                // Same -3 fallback as in onCall for unmatched actions.
                Result.resultError<T>(
                        -3,
                        "组件中没有找到能处理此次请求的 Action (${request.action})"
                )
            }
        }
    }


}
