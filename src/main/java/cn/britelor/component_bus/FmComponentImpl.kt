/*
 * Routes audio and FM page actions arriving on the component bus to FmComponent, as a singleton
 * IComponent keyed on the request's action string. getInterceptorNames attaches LoginInterceptor
 * to showPlayList only. onCall and onCallSync share one branch table, so both call paths behave
 * alike. Params follow two patterns: optional String? values for column and channel data, which
 * default to null when absent, and a required Activity for showPlayList and showSubjectsPage.
 * Errors are returned as Result values: -3 for an unknown action, -4 for a missing required key
 * and -5 for a value of the wrong type.
 */
package cn.britelor.component_bus

import android.app.Activity
import app.generated2.FmComponent

object FmComponentImpl : IComponent()
{
    /**
     * showPlayList is the one action that returns a name, LoginInterceptor. Every other listed
     * action, and any unknown action, returns null.
     */
    override fun getInterceptorNames(action:String):Array<String>?
    {
        
        return when(action)
        {
            "finishAudioControlPage" -> {
                null
            }
            "initAudio" -> {
                null
            }
            "showAudioControlPage" -> {
                null
            }
            "showAudioColumnPage" -> {
                null
            }
            "openFMPage" -> {
                null
            }
            "showAudioChannelPage" -> {
                null
            }
            "showPlayList" -> {
                arrayOf("LoginInterceptor")
            }
            "showSubjectsPage" -> {
                null
            }
            else -> null
        }
    }
    /**
     * Each branch returns Result.resultSuccess wrapping whatever the matching FmComponent call
     * returns. A failed param check returns from onCall directly, so FmComponent is not called.
     */
    override suspend fun <T> onCall(request: Request):Result<T>
    {
        return when(request.action)
        {
                    "finishAudioControlPage" -> {
                        // The action string finishAudioControlPage maps to
                        // FmComponent.finishAudioControl; the action name and the method name
                        // differ.
                        Result.resultSuccess(FmComponent.finishAudioControl())
                    }
                    "initAudio" -> {
                        Result.resultSuccess(FmComponent.initAudio())
                    }
                    "showAudioControlPage" -> {
                        Result.resultSuccess(FmComponent.showAudioControlPage())
                    }
                    "showAudioColumnPage" -> {
                        // columnId is optional. A missing key and a key mapped to null both give
                        // null, since null passes the cast to String?. Only a non-String value
                        // fails, with -5.
                        val columnId = if(request.params.containsKey("columnId")) {
                            try{ request.params["columnId"] as String?
                        }catch (e:Exception){ return Result.resultErrorParams(-5,"columnId","String?") }
                        } else null
                        Result.resultSuccess(FmComponent.showAudioColumnPage(columnId))
                    }
                    "openFMPage" -> {
                        Result.resultSuccess(FmComponent.openFMPage())
                    }
                    "showAudioChannelPage" -> {
                        // The four values are read one after another in this order, and the first
                        // one holding a non-String value stops the branch with -5 naming that key.
                        // Example: {channelId: "a", url: 7} gives channelId "a" and channelName
                        // null, then returns -5 for url, and imageUrl is never read.
                        val channelId = if(request.params.containsKey("channelId")) {
                            try{ request.params["channelId"] as String?
                        }catch (e:Exception){ return Result.resultErrorParams(-5,"channelId","String?") }
                        } else null
                        val channelName = if(request.params.containsKey("channelName")) {
                            try{ request.params["channelName"] as String?
                        }catch (e:Exception){ return Result.resultErrorParams(-5,"channelName","String?") }
                        } else null
                        val url = if(request.params.containsKey("url")) {
                            try{ request.params["url"] as String?
                        }catch (e:Exception){ return Result.resultErrorParams(-5,"url","String?") }
                        } else null
                        val imageUrl = if(request.params.containsKey("imageUrl")) {
                            try{ request.params["imageUrl"] as String?
                        }catch (e:Exception){ return Result.resultErrorParams(-5,"imageUrl","String?") }
                        } else null
                        Result.resultSuccess(FmComponent.showAudioChannelPage(channelId,channelName,url,imageUrl))
                    }
                    "showPlayList" -> {
                        // Unlike the String? params, activity is required. A missing key returns
                        // -4, and a key mapped to null fails the non-null Activity cast and
                        // returns -5.
                        if(!request.params.containsKey("activity")) {
                            return Result.resultErrorParams(
                                -4,
                                "activity",
                                "Activity"
                            )
                        }
                        val activity = try{ request.params["activity"] as Activity
                        }catch (e:Exception){ return Result.resultErrorParams(-5,"activity","Activity") }
                        Result.resultSuccess(FmComponent.showPlayList(activity))
                    }
                    "showSubjectsPage" -> {
                        if(!request.params.containsKey("activity")) {
                            return Result.resultErrorParams(
                                -4,
                                "activity",
                                "Activity"
                            )
                        }
                        // showSubjectsPage uses the same Activity checks as showPlayList but has
                        // no interceptor named in getInterceptorNames.
                        val activity = try{ request.params["activity"] as Activity
                        }catch (e:Exception){ return Result.resultErrorParams(-5,"activity","Activity") }
                        Result.resultSuccess(FmComponent.showSubjectsPage(activity))
                    }
            else -> Result.resultError(-3,"组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }
    /**
     * Mirrors onCall branch for branch, with the same keys, defaults and error codes. Because
     * these FmComponent methods are called here from a non-suspending function, none of them
     * suspends, so onCall's body has no suspension point of its own.
     */
    override fun <T> onCallSync(request: Request):Result<T>
    {
        return when(request.action)
        {
                    "finishAudioControlPage" -> {
                        Result.resultSuccess(FmComponent.finishAudioControl())
                    }
                    "initAudio" -> {
                        Result.resultSuccess(FmComponent.initAudio())
                    }
                    "showAudioControlPage" -> {
                        Result.resultSuccess(FmComponent.showAudioControlPage())
                    }
                    "showAudioColumnPage" -> {
                        // As in onCall, an absent or null columnId is passed on as null.
                        val columnId = if(request.params.containsKey("columnId")) {
                            try{ request.params["columnId"] as String?
                        }catch (e:Exception){ return Result.resultErrorParams(-5,"columnId","String?") }
                        } else null
                        Result.resultSuccess(FmComponent.showAudioColumnPage(columnId))
                    }
                    "openFMPage" -> {
                        Result.resultSuccess(FmComponent.openFMPage())
                    }
                    "showAudioChannelPage" -> {
                        // Reads run in the same order as in onCall, so a bad request reports the
                        // same key on both paths.
                        val channelId = if(request.params.containsKey("channelId")) {
                            try{ request.params["channelId"] as String?
                        }catch (e:Exception){ return Result.resultErrorParams(-5,"channelId","String?") }
                        } else null
                        val channelName = if(request.params.containsKey("channelName")) {
                            try{ request.params["channelName"] as String?
                        }catch (e:Exception){ return Result.resultErrorParams(-5,"channelName","String?") }
                        } else null
                        val url = if(request.params.containsKey("url")) {
                            try{ request.params["url"] as String?
                        }catch (e:Exception){ return Result.resultErrorParams(-5,"url","String?") }
                        } else null
                        val imageUrl = if(request.params.containsKey("imageUrl")) {
                            try{ request.params["imageUrl"] as String?
                        }catch (e:Exception){ return Result.resultErrorParams(-5,"imageUrl","String?") }
                        } else null
                        Result.resultSuccess(FmComponent.showAudioChannelPage(channelId,channelName,url,imageUrl))
                    }
                    "showPlayList" -> {
                        // A missing activity gives -4, and a null or non-Activity value gives -5,
                        // matching the suspend path.
                        if(!request.params.containsKey("activity")) {
                            return Result.resultErrorParams(
                                -4,
                                "activity",
                                "Activity"
                            )
                        }
                        val activity = try{ request.params["activity"] as Activity
                        }catch (e:Exception){ return Result.resultErrorParams(-5,"activity","Activity") }
                        Result.resultSuccess(FmComponent.showPlayList(activity))
                    }
                    "showSubjectsPage" -> {
                        if(!request.params.containsKey("activity")) {
                            return Result.resultErrorParams(
                                -4,
                                "activity",
                                "Activity"
                            )
                        }
                        val activity = try{ request.params["activity"] as Activity
                        }catch (e:Exception){ return Result.resultErrorParams(-5,"activity","Activity") }
                        Result.resultSuccess(FmComponent.showSubjectsPage(activity))
                    }
            else -> Result.resultError(-3,"组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }
}
