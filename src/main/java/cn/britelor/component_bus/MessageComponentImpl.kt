/*
 * Routes bus requests for message actions to MessageBusActions, unpacking named params with a key
 * check followed by a cast and wrapping the outcome in a Result. getInterceptorNames names
 * LoginInterceptor for the two page-opening actions and nothing for the rest. onCall serves all
 * five actions, while onCallSync serves only the three actions without the Suspend suffix and
 * answers the other two with -6. Missing keys give -4, unusable values give -5 and unknown actions
 * give -3.
 */
package cn.britelor.component_bus

import message.MessageBusActions

object MessageComponentImpl : IComponent() {

    /**
     * Returns LoginInterceptor only for showInteractMessagePage and showMessagePage; the other
     * listed actions and any unknown action get null.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            MessageBusActions.getMsgLiveData -> null

            MessageBusActions.getUnReadMessageCountSuspend -> null

            MessageBusActions.showInteractMessagePage -> arrayOf("LoginInterceptor")

            MessageBusActions.showMessagePage -> arrayOf("LoginInterceptor")

            MessageBusActions.setMsgReadFlagSuspend -> null

            else -> null
        }
    }

    /**
     * Each early return inside a catch ends onCall with that error and skips the MessageBusActions
     * call entirely.
     */
    override suspend fun <T : Any?> onCall(request: Request): Result<T> {
        return when (request.action) {
            MessageBusActions.getMsgLiveData -> {
                MessageBusActions.msgLiveData.resultSuccess()
            }

            MessageBusActions.getUnReadMessageCountSuspend -> {
                // For example, msgType sent as the Int 3 passes the key check but fails the String
                // cast, so -5 is returned with ("msgType", "String").
                if (request.params.containsKey("msgType")) {
                    MessageBusActions.getUnReadMessageCount(
                        try {
                            request.params["msgType"] as String
                        } catch (e: Exception) {
                            return (-5).resultErrorParams("msgType", "String")
                        }
                    ).resultSuccess()
                } else {
                    (-4).resultErrorParams("msgType", "String")
                }
            }

            MessageBusActions.showInteractMessagePage -> {
                if (request.params.containsKey("type")) {
                    MessageBusActions.showInteractMessagePage(
                        try {
                            request.params["type"] as Int
                        } catch (e: Exception) {
                            return (-5).resultErrorParams("type", "Int")
                        }
                    ).resultSuccess()
                } else {
                    (-4).resultErrorParams("type", "Int")
                }
            }

            MessageBusActions.showMessagePage -> {
                // Takes no params; any params that arrive with this action are ignored.
                MessageBusActions.showMessagePage().resultSuccess()
            }

            MessageBusActions.setMsgReadFlagSuspend -> {
                // Parameters are checked strictly in the order operation, msgType, listId, and the
                // first one that is missing or mistyped decides the error; with only listId sent,
                // the answer is -4 for operation.
                if (request.params.containsKey("operation")) {
                    val operation = try {
                        request.params["operation"] as String
                    } catch (e: Exception) {
                        return (-5).resultErrorParams("operation", "String")
                    }
                    if (request.params.containsKey("msgType")) {
                        val msgType = try {
                            request.params["msgType"] as String
                        } catch (e: Exception) {
                            return (-5).resultErrorParams("msgType", "String")
                        }
                        if (request.params.containsKey("listId")) {
                            MessageBusActions.setMsgReadFlag(
                                operation, msgType, try {
                                    // Generics are erased, so this cast only checks that the value
                                    // is a List; its elements are not checked to be Strings at
                                    // this point.
                                    request.params["listId"] as List<String>
                                } catch (e: Exception) {
                                    return (-5).resultErrorParams("listId", "List<String>")
                                }
                            ).resultSuccess()
                        } else {
                            (-4).resultErrorParams("listId", "List<String>")
                        }
                    } else {
                        (-4).resultErrorParams("msgType", "String")
                    }
                } else {
                    (-4).resultErrorParams("operation", "String")
                }
            }

            else -> {
                // Any action outside the five above lands here with -3, and the action string is
                // appended to the message.
                Result.resultError(
                    -3,
                    "\u7ec4\u4ef6\u4e2d\u6ca1\u6709\u627e\u5230\u80fd\u5904\u7406\u6b64\u6b21\u8bf7\u6c42\u7684 Action (" + request.action + ")"
                )
            }
        }
    }

    /**
     * Synchronous counterpart of onCall: the branches without the Suspend suffix match onCall step
     * for step, while the two Suspend actions are refused before any param is read.
     */
    override fun <T : Any?> onCallSync(request: Request): Result<T> {
        return when (request.action) {
            MessageBusActions.getMsgLiveData -> {
                MessageBusActions.msgLiveData.resultSuccess()
            }

            // suspend actions can only be served through onCall
            MessageBusActions.getUnReadMessageCountSuspend -> {
                // No params are inspected before this refusal, so even a well-formed msgType still
                // gets -6.
                Result.resultError(
                    -6,
                    "\u8bf7\u6c42\u7684 Action \u4e3a\u6302\u8d77\u51fd\u6570\uff0c\u8bf7\u4f7f\u7528 call \u51fd\u6570\u8c03\u7528"
                )
            }

            MessageBusActions.showInteractMessagePage -> {
                if (request.params.containsKey("type")) {
                    MessageBusActions.showInteractMessagePage(
                        try {
                            request.params["type"] as Int
                        } catch (e: Exception) {
                            return (-5).resultErrorParams("type", "Int")
                        }
                    ).resultSuccess()
                } else {
                    (-4).resultErrorParams("type", "Int")
                }
            }

            MessageBusActions.showMessagePage -> {
                MessageBusActions.showMessagePage().resultSuccess()
            }

            MessageBusActions.setMsgReadFlagSuspend -> {
                // The same refusal applies to setMsgReadFlagSuspend: operation, msgType and listId
                // are not read, so this request only succeeds when sent through onCall.
                Result.resultError(
                    -6,
                    "\u8bf7\u6c42\u7684 Action \u4e3a\u6302\u8d77\u51fd\u6570\uff0c\u8bf7\u4f7f\u7528 call \u51fd\u6570\u8c03\u7528"
                )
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
