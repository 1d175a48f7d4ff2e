/*
 * Exposes push actions on the component bus and drives the JPush SDK. On first access the object
 * sets a default channel. On the main thread it then waits for a power event before loading tags
 * and mirrors the user's uid into the push alias. initPush starts the SDK only after privacy
 * consent, then reapplies the stored flag. The on/off flags live in KeyStore and default to true.
 */
package app.push

import androidx.lifecycle.LiveData
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.CustomPushNotificationBuilder
import cn.jpush.android.api.JPushInterface
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_push.config.PushTagsInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.json.NetConfig
import app.json.PostBuilder
import org.json.JSONObject
import pushresources.PushDrawables
import pushresources.PushIds
import pushresources.PushLayouts
import app.push2.PushTask
import app.util.AppUtils
import app.util.ChannelStore
import app.util.KeyStore
import app.util.Logger2
import java.util.HashSet
import java.util.LinkedHashSet

@Component(componentName = "Push")
object PushComponent {
    init {
        ChannelStore.setDefaultChannel("GoogleMarket")
        // observeForever has to be called on the main thread
        AppUtils.appScope.launch(Dispatchers.Main) {
            // If the authority component returns no non-null data, tags are requested at once
            // instead of waiting for a power event.
            val powerResult = ComponentBus.with("Authority", "getPowerLiveData").callSync()
            if (powerResult.isSuccessAndDataNotNull()) {
                (powerResult.data as LiveData<String?>).observeForever {
                    if (it.isNullOrEmpty())
                        return@observeForever

                    // Each non-empty emission is parsed as a JSON object, and only an action of
                    // power_complete starts a tag refresh. A string that is not valid JSON makes
                    // JSONObject throw inside the observer.
                    val data = JSONObject(it)
                    val action = data.optString("action")
                    if (action == "power_complete")
                        initPushTags()
                }
            } else {
                initPushTags()
            }
            ComponentBus.with("Usercenter", "userInfoLiveData").callSync().run {
                if (isSuccessAndDataNotNull()) {
                    (data as LiveData<Map<String, Any?>?>).observeForever { map ->
                        (map?.get("uid") as? String).also {
                            it?.let(PushTask::setAlias)
                        } ?: PushTask.deleteAlias()
                    }
                }
            }
        }
    }

    @Action(actionName = "getPushFlag")
    fun isPushFlag(): Boolean {
        return KeyStore.getBoolean("pushFlag", true)
    }

    @Action(actionName = "getPushOneLineFlag")
    fun isPushOneLineFlag(): Boolean {
        return KeyStore.getBoolean("pushOneLineFlag", true)
    }

    @Action(actionName = "initPush")
    fun initPush(): Result<Unit> {
        // Consent data must be exactly true. False or null skips all SDK setup and returns an
        // error result.
        if (ComponentBus.with("Launcher", "isConsentToPrivacyAgreement").callSync().data == true) {
            JPushInterface.setDebugMode(AppUtils.isDebug)
            JPushInterface.init(AppUtils.appContext)
            JCollectionAuth.setAuth(AppUtils.appContext, true)
            JPushInterface.setChannel(AppUtils.appContext, ChannelStore.getChannel())

            // Allows pushes on all seven day values, 0 to 6, from hour 7 to hour 22.
            JPushInterface.setPushTime(AppUtils.appContext, HashSet<Int>().apply {
                add(0)
                add(1)
                add(2)
                add(3)
                add(4)
                add(5)
                add(6)
            }, 7, 22)

            // The silence window runs from 22:00 across midnight to 07:00.
            JPushInterface.setSilenceTime(AppUtils.appContext, 22, 0, 7, 0)

            val builder = CustomPushNotificationBuilder(AppUtils.appContext, PushLayouts.notification, PushIds.icon, PushIds.title, PushIds.text)
            builder.statusBarDrawable = PushDrawables.statusBarIcon
            builder.layoutIconDrawable = PushDrawables.notificationIcon
            // Registers the custom layout under builder id 1, used by notifications that select
            // that builder.
            JPushInterface.setPushNotificationBuilder(1, builder)

            Logger2.instance.log("RegistrationID: ${JPushInterface.getRegistrationID(AppUtils.appContext)}", "Push")

            // Reapplies the stored flag after initialisation, so push that was turned off is
            // stopped again on each init.
            setPushFlag(KeyStore.getBoolean("pushFlag", true))
            return Result.resultSuccess()
        }
        return Result.resultError(msg = "未同意隐私政策")
    }

    fun initPushTags() {
        AppUtils.appScope.launch {
            NetConfig.run {
                PostBuilder<ApiResult<PushTagsInfo>>(url = "https://gateway.media.example/api/push/pushTag/getUserTags", tag = "获取推送tag").apply {
                    setResultType(PushTagsResultType().type)
                    addHeaders(commonHeaders)
                    commonParams.forEach { (key, value) ->
                        addParam(key, value)
                    }
                }.build()
            }.getOrElse {
                // A failed request becomes an ApiResult whose msg holds the stack trace. It then
                // counts as unsuccessful.
                ApiResult(msg = it.stackTraceToString())
            }.run {
                // A LinkedHashSet keeps the response order and drops duplicates. Unsuccessful or
                // tagless responses give an empty set, which is still passed to PushTask.setTags.
                LinkedHashSet<String>().apply {
                    if (isSuccessAndDataNotNull()) {
                        data?.tags?.let(this::addAll)
                    }
                }
            }.also {
                PushTask.setTags(it)
            }
        }
    }

    @Action(actionName = "setPushFlag")
    fun setPushFlag(value: Boolean) {
        KeyStore.putBoolean("pushFlag", value)

        if (value) {
            // Resume is called only when the SDK reports push stopped; turning the flag off always
            // calls stopPush.
            if (JPushInterface.isPushStopped(AppUtils.appContext))
                JPushInterface.resumePush(AppUtils.appContext)
        } else {
            JPushInterface.stopPush(AppUtils.appContext)
        }
    }

    @Action(actionName = "setPushOneLineFlag")
    fun setPushOneLineFlag(value: Boolean) {
        KeyStore.putBoolean("pushOneLineFlag", value)

        if (value) {
            // The tag change and the statistics event are sent on every call, even if the value is
            // unchanged.
            PushTask.addTags(setOf("yxpush"))
            ComponentBus.with("Statistics", "umEvent").params("eventId", "YixianPush").callSync()
        } else {
            PushTask.deleteTags(setOf("yxpush"))
            ComponentBus.with("Statistics", "umEvent").params("eventId", "YixianCancelPush").callSync()
        }
    }
}
