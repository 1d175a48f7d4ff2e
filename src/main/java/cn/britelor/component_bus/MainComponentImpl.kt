/*
 * Routes bus requests for the main screen's actions to MainBusActions, turning the request's
 * params map into typed arguments and wrapping the outcome in a Result. onCall and onCallSync
 * handle the same five actions in the same way, so a caller gets the same answer from either entry
 * point, and any other action yields error -3. Each parameter is read by checking its key first
 * and then casting it. An absent key gives -4, and a present value of the wrong type or null gives
 * -5, each naming the parameter and the expected type.
 */
package cn.britelor.component_bus

import android.app.Activity

import main.bus.MainBusActions

/**
 * Keeps no state of its own; every effect happens inside the MainBusActions calls it forwards to.
 */
object MainComponentImpl : IComponent() {

    /**
     * Every branch, listed or not, returns null, so none of this component's actions asks for
     * interceptors by name.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            MainBusActions.getMainActivityClass,
            MainBusActions.updateDataTabIcon,
            MainBusActions.switchToTab,
            MainBusActions.updatePoint,
            MainBusActions.pageToTab -> null

            else -> null
        }
    }

    /**
     * The return inside each catch leaves onCall at once with the error, so the MainBusActions
     * call is never made when a cast fails.
     */
    override suspend fun <T : Any?> onCall(request: Request): Result<T> {
        return when (request.action) {
            MainBusActions.getMainActivityClass -> {
                // Returns the stored class value itself; no params are read.
                MainBusActions.mainActivityClass.resultSuccess()
            }

            MainBusActions.updateDataTabIcon -> {
                // The key is checked before the cast so that a missing key (-4) is told apart from
                // a present but unusable value (-5); for example, isExpanded sent as the String
                // "true" fails the cast and returns -5 with ("isExpanded", "Boolean").
                if (request.params.containsKey("isExpanded")) {
                    MainBusActions.updateDataTabIcon(
                        try {
                            // A key that is present but mapped to null also throws on this
                            // non-null cast and ends up as -5.
                            request.params["isExpanded"] as Boolean
                        } catch (e: Exception) {
                            return (-5).resultErrorParams("isExpanded", "Boolean")
                        }
                    ).resultSuccess()
                } else {
                    (-4).resultErrorParams("isExpanded", "Boolean")
                }
            }
            MainBusActions.switchToTab -> {
                if (request.params.containsKey("position")) {
                    MainBusActions.switchToTab(
                        try {
                            // Only a boxed Int passes; a Long 2L or a String "2" fails the cast
                            // and yields -5 instead of being converted.
                            request.params["position"] as Int
                        } catch (e: Exception) {
                            return (-5).resultErrorParams("position", "Int")
                        }
                    ).resultSuccess()
                } else {
                    (-4).resultErrorParams("position", "Int")
                }
            }
            MainBusActions.updatePoint -> {
                // Takes no params, so any params sent with this action are ignored.
                MainBusActions.updatePoint().resultSuccess()
            }
            MainBusActions.pageToTab -> {
                // activity is checked before position, so a request missing both reports the
                // activity key with -4 and never reaches the position check.
                if (request.params.containsKey("activity")) {
                    val activity = try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        // Any object that is not an Activity returns -5 here, before position is
                        // looked at.
                        return (-5).resultErrorParams("activity", "Activity")
                    }
                    if (request.params.containsKey("position")) {
                        MainBusActions.pageToTab(
                            activity, try {
                                request.params["position"] as Int
                            } catch (e: Exception) {
                                return (-5).resultErrorParams("position", "Int")
                            }
                        ).resultSuccess()
                    } else {
                        (-4).resultErrorParams("position", "Int")
                    }
                } else {
                    (-4).resultErrorParams("activity", "Activity")
                }
            }
            else -> {
                // Reached for any action string not matched above; the action is appended to the
                // message so the caller can see which one was refused.
                Result.resultError(
                    -3,
                    "\u7ec4\u4ef6\u4e2d\u6ca1\u6709\u627e\u5230\u80fd\u5904\u7406\u6b64\u6b21\u8bf7\u6c42\u7684 Action (" + request.action + ")"
                )
            }
        }
    }

    /**
     * Blocking counterpart of onCall with the same branches, checks and error codes; a change to
     * one branch has to be mirrored in the other to keep both entry points giving the same
     * answers.
     */
    override fun <T : Any?> onCallSync(request: Request): Result<T> {
        return when (request.action) {
            MainBusActions.getMainActivityClass -> {
                MainBusActions.mainActivityClass.resultSuccess()
            }

            MainBusActions.updateDataTabIcon -> {
                if (request.params.containsKey("isExpanded")) {
                    MainBusActions.updateDataTabIcon(
                        try {
                            request.params["isExpanded"] as Boolean
                        } catch (e: Exception) {
                            return (-5).resultErrorParams("isExpanded", "Boolean")
                        }
                    ).resultSuccess()
                } else {
                    (-4).resultErrorParams("isExpanded", "Boolean")
                }
            }
            MainBusActions.switchToTab -> {
                if (request.params.containsKey("position")) {
                    MainBusActions.switchToTab(
                        try {
                            request.params["position"] as Int
                        } catch (e: Exception) {
                            return (-5).resultErrorParams("position", "Int")
                        }
                    ).resultSuccess()
                } else {
                    (-4).resultErrorParams("position", "Int")
                }
            }
            MainBusActions.updatePoint -> {
                MainBusActions.updatePoint().resultSuccess()
            }
            MainBusActions.pageToTab -> {
                if (request.params.containsKey("activity")) {
                    val activity = try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return (-5).resultErrorParams("activity", "Activity")
                    }
                    if (request.params.containsKey("position")) {
                        // As in onCall, both casts must succeed before pageToTab runs, so it never
                        // receives a partial argument set.
                        MainBusActions.pageToTab(
                            activity, try {
                                request.params["position"] as Int
                            } catch (e: Exception) {
                                return (-5).resultErrorParams("position", "Int")
                            }
                        ).resultSuccess()
                    } else {
                        (-4).resultErrorParams("position", "Int")
                    }
                } else {
                    (-4).resultErrorParams("activity", "Activity")
                }
            }
            else -> {
                Result.resultError(
                    -3,
                    "\u7ec4\u4ef6\u4e2d\u6ca1\u6709\u627e\u5230\u80fd\u5904\u7406\u6b64\u6b21\u8bf7\u6c42\u7684 Action (" + request.action + ")"
                )
            }
        }
    }

}
