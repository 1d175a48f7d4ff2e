/*
 * Exposes five screenshot operations on ScreenShotComponent through the component bus by matching
 * the request's action string. Four actions take no parameters and call the component directly.
 * setCeIcTag first reads one required Boolean from request.params. Each call's return value is
 * either passed through as a Result or wrapped as a success, and unknown actions return -3. onCall
 * and onCallSync hold identical branches that must be kept in step.
 */
package cn.britelor.component_bus

import screenshot.ScreenShotComponent

/**
 * Stateless singleton: the same instance handles every request and holds no fields of its own.
 */
object ScreenShotComponentImpl : IComponent() {

    /**
     * Gives null for all five listed actions and for any other string; the empty branches have no
     * effect on the result.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        when (action) {
            "getScreenShotLivedata" -> {
            }
            "screenShotStopListen" -> {
            }
            "screenShotStartListen" -> {
            }
            "setCeIcTag" -> {
            }
            "initScreenShot" -> {
            }
            else -> {
            }
        }
        return null
    }

    /**
     * Suspending dispatcher. Its branches mirror onCallSync exactly.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        return when (request.action) {
            "getScreenShotLivedata" -> {
                // No parameters are read, so request.params is ignored for this action and no -4
                // or -5 can occur.
                val result =
                    ScreenShotComponent.getScreenShotLiveData()

                // A Result from the component is passed through unchanged. Anything else, such as
                // the live data object itself, becomes the payload of a success Result.
                if (result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            "screenShotStopListen" -> {

                // Stop and start each map straight onto the component with no arguments, so
                // repeated requests simply repeat the call.
                val result = ScreenShotComponent.stopListen()

                if (result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            "screenShotStartListen" -> {

                val result = ScreenShotComponent.startListen()

                if (result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            "setCeIcTag" -> {
                // The only action here that takes a parameter. It is required, so an absent key
                // returns -4.
                val isFromCeIc = if (request.params.containsKey("isFromCeIc")) {
                    try {
                        // This is a non-null cast: a present null value or a non-Boolean such as
                        // "true" throws here and returns -5.
                        request.params["isFromCeIc"] as Boolean
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "isFromCeIc",
                            "Boolean"
                        )
                    }
                } else {
                    return Result.resultErrorParams(
                        -4,
                        "isFromCeIc",
                        "Boolean"
                    )
                }


                val result =
                    ScreenShotComponent.setCeIcTag(
                        isFromCeIc
                    )

                if (result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            "initScreenShot" -> {

                val result = ScreenShotComponent.initScreenShot()

                if (result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            else -> {
                // Unknown actions get -3, with the action name embedded in the message.
                Result.resultError<T>(
                    -3,
                    "组件中没有找到能处理此次请求的 Action (${request.action})"
                )
            }
        }
    }

    /**
     * Blocking twin of onCall; it runs on the caller's thread with the same five branches and
     * error codes.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        return when (request.action) {
            "getScreenShotLivedata" -> {
                val result =
                    ScreenShotComponent.getScreenShotLiveData()

                if (result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            "screenShotStopListen" -> {

                val result = ScreenShotComponent.stopListen()

                if (result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            "screenShotStartListen" -> {

                val result = ScreenShotComponent.startListen()

                if (result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            "setCeIcTag" -> {
                // Same required-Boolean handling as in onCall: -4 if the key is absent, -5 if the
                // value is null or of the wrong type.
                val isFromCeIc = if (request.params.containsKey("isFromCeIc")) {
                    try {
                        request.params["isFromCeIc"] as Boolean
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "isFromCeIc",
                            "Boolean"
                        )
                    }
                } else {
                    return Result.resultErrorParams(
                        -4,
                        "isFromCeIc",
                        "Boolean"
                    )
                }


                val result =
                    ScreenShotComponent.setCeIcTag(
                        isFromCeIc
                    )

                if (result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            "initScreenShot" -> {

                val result = ScreenShotComponent.initScreenShot()

                if (result is Result<*>) {
                    result as Result<T>
                } else {
                    Result.resultSuccess(result)
                }
            }
            else -> {
                Result.resultError<T>(
                    -3,
                    "组件中没有找到能处理此次请求的 Action (${request.action})"
                )
            }
        }
    }


}
