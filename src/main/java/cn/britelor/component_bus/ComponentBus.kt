/*
 * Routes a named call to a component object through a chain of interceptor objects built anew for
 * every call. Components and interceptors are first looked up among those registered at run time,
 * then resolved once from the class-name tables by reading the class's static INSTANCE, and the
 * result is kept in a concurrent map. Requests are made by the with functions; call and callSync
 * turn one into a chain whose last link is the component, or a not-found interceptor when the name
 * resolves to nothing.
 */
package cn.britelor.component_bus

import cn.britelor.component_bus.interceptor.ComponentInterceptor
import cn.britelor.component_bus.interceptor.GlobalInterceptor
import cn.britelor.component_bus.interceptor.IInterceptor
import cn.britelor.component_bus.interceptor.NotFindComponentInterceptor
import java.util.concurrent.ConcurrentHashMap

/**
 * 组件总线: `ComponentBus.with("Main", "getMainActivityClass").call()`.
 *
 * A call runs through the global interceptors, then the interceptors the action names
 * ([IComponent.getInterceptorNames]), then the component itself. Components and interceptors are
 * found by name; the classes are looked up when first called, so a part that is not in the build
 * answers -2 (component not found) instead of breaking the others.
 */
object ComponentBus {

    /** Component name (as callers pass it) to its [IComponent] object. */
    private val componentClasses: Map<String, String> = mapOf(
        "AbTest" to "cn.britelor.component_bus.AbTestComponentImpl",
        "Ad" to "cn.britelor.component_bus.AdComponentImpl",
        "AddTitleIcon" to "cn.britelor.component_bus.AddTitleIconComponentImpl",
        "Audio" to "cn.britelor.component_bus.AudioComponentImpl",
        "Authority" to "cn.britelor.component_bus.AuthorityComponentImpl",
        "Board" to "cn.britelor.component_bus.BoardComponentImpl",
        "Bought" to "cn.britelor.component_bus.BoughtComponentImpl",
        "Buy" to "cn.britelor.component_bus.BuyComponentImpl",
        "Cactus" to "cn.britelor.component_bus.CactusComponentImpl",
        "Collect" to "cn.britelor.component_bus.CollectComponentImpl",
        "Command" to "cn.britelor.component_bus.CommandComponentImpl",
        "Comment" to "cn.britelor.component_bus.CommentComponentImpl",
        "Content" to "cn.britelor.component_bus.ContentComponentImpl",
        "Crash" to "cn.britelor.component_bus.CrashComponentImpl",
        "CustomChannel" to "cn.britelor.component_bus.CustomChannelComponentImpl",
        "Data" to "cn.britelor.component_bus.DataComponentImpl",
        "Dialog" to "cn.britelor.component_bus.DialogComponentImpl",
        "Dorbevik" to "cn.britelor.component_bus.DorbevikComponentImpl",
        "Download" to "cn.britelor.component_bus.DownloadComponentImpl",
        "Feedback" to "cn.britelor.component_bus.FeedbackComponentImpl",
        "Float" to "cn.britelor.component_bus.FloatComponentImpl",
        "Fm" to "cn.britelor.component_bus.FmComponentImpl",
        "Focus" to "cn.britelor.component_bus.FocusComponentImpl",
        "History" to "cn.britelor.component_bus.HistoryComponentImpl",
        "HW" to "cn.britelor.component_bus.HWComponentImpl",
        "Launcher" to "cn.britelor.component_bus.LauncherComponentImpl",
        "Location" to "cn.britelor.component_bus.LocationComponentImpl",
        "Main" to "cn.britelor.component_bus.MainComponentImpl",
        "Message" to "cn.britelor.component_bus.MessageComponentImpl",
        "Mine" to "cn.britelor.component_bus.LannoToImpl",
        "Mini" to "cn.britelor.component_bus.MiniComponentImpl",
        "News" to "cn.britelor.component_bus.NewsComponentImpl",
        "OPPO" to "cn.britelor.component_bus.OPPOComponentImpl",
        "OneClickLogin" to "cn.britelor.component_bus.OneClickLoginComponentImpl",
        "Pay" to "cn.britelor.component_bus.PayComponentImpl",
        "Poster" to "cn.britelor.component_bus.PosterComponentImpl",
        "Push" to "cn.britelor.component_bus.PushComponentImpl",
        "RelatedTopic" to "cn.britelor.component_bus.RelatedTopicComponentImpl",
        "Router" to "cn.britelor.component_bus.RouterComponentImpl",
        "SafetyVerification" to "cn.britelor.component_bus.SafetyVerificationComponentImpl",
        "ScreenShot" to "cn.britelor.component_bus.ScreenShotComponentImpl",
        "Search" to "cn.britelor.component_bus.SearchComponentImpl",
        "Setting" to "cn.britelor.component_bus.SettingComponentImpl",
        "Share" to "cn.britelor.component_bus.ShareComponentImpl",
        "Statistics" to "cn.britelor.component_bus.StatisticsComponentImpl",
        "Topic" to "cn.britelor.component_bus.TopicComponentImpl",
        "Update" to "cn.britelor.component_bus.UpdateComponentImpl",
        "Usercenter" to "cn.britelor.component_bus.UsercenterComponentImpl",
        "Web" to "cn.britelor.component_bus.WebComponentImpl",
        "Weekly" to "cn.britelor.component_bus.WeeklyComponentImpl",
        "Widget" to "cn.britelor.component_bus.WidgetComponentImpl",
    )

    /** Interceptor name (as actions name it) to its [IInterceptor] object. */
    private val interceptorClasses: Map<String, String> = mapOf(
        "LoginInterceptor" to "com.zenmenix.android.component_usercenter.interceptor.LoginInterceptor",
        "LoadingDialogInterceptor" to "com.zenmenix.android.lib_core.interceptor.LoadingDialogInterceptor",
    )

    /**
     * Loaded into globalInterceptors on first use; names not in the build are dropped.
     */
    private val globalInterceptorClasses = listOf(
        "com.zenmenix.android.lib_core.interceptor.LogGlobalInterceptor",
    )

    /**
     * Filled by register and by first lookups; these entries take precedence over the class-name
     * table.
     */
    private val components = ConcurrentHashMap<String, IComponent>()
    private val interceptors = ConcurrentHashMap<String, IInterceptor>()

    /** Interceptors run in front of every call, in this order. */
    val globalInterceptors: MutableList<GlobalInterceptor> by lazy {
        // A copy-on-write list, so chainOf can copy it while another thread adds or removes;
        // entries that are missing or are not GlobalInterceptor objects are skipped.
        java.util.concurrent.CopyOnWriteArrayList(globalInterceptorClasses.mapNotNull { objectOf(it) as? GlobalInterceptor })
    }

    fun with(componentName: String, action: String): Request = Request(componentName, action)

    /**
     * JvmName gives the typed overload a distinct JVM name, as it differs from the untyped one
     * only in return type.
     */
    @JvmName("withType")
    fun <T> with(componentName: String, action: String): Request.Typed<T> = Request.Typed(Request(componentName, action))

    /**
     * block runs on the new request before it is returned, to configure it in place.
     */
    fun with(componentName: String, action: String, block: (Request) -> Unit): Request =
        Request(componentName, action).also(block)

    @JvmName("withType")
    fun <T> with(componentName: String, action: String, block: (Request.Typed<T>) -> Unit): Request.Typed<T> =
        Request.Typed<T>(Request(componentName, action)).also(block)

    /** Registers (or replaces) a component under [componentName]. */
    fun register(componentName: String, component: IComponent) {
        // Replaces any earlier entry, including one resolved from the class-name table.
        components[componentName] = component
    }

    fun unregister(componentName: String) {
        components.remove(componentName)
    }

    fun registerInterceptor(name: String, interceptor: IInterceptor) {
        interceptors[name] = interceptor
    }

    fun addGlobalInterceptor(interceptor: GlobalInterceptor) {
        // A repeat add of an interceptor already present is ignored; new ones go at the end, so
        // they run last among the globals.
        if (!globalInterceptors.contains(interceptor)) globalInterceptors.add(interceptor)
    }

    fun removeGlobalInterceptor(interceptor: GlobalInterceptor) {
        globalInterceptors.remove(interceptor)
    }

    fun getComponent(componentName: String): IComponent? {
        // Resolution order is runtime registration, then the class-name table. A name absent from
        // both, or whose class is missing, gives null and caches nothing, so later calls try
        // again.
        components[componentName]?.let { return it }
        val component = componentClasses[componentName]?.let { objectOf(it) } as? IComponent ?: return null
        // putIfAbsent keeps whichever object was stored first when two threads resolve the same
        // name, and both return that one.
        return components.putIfAbsent(componentName, component) ?: component
    }

    fun hasComponent(componentName: String): Boolean = getComponent(componentName) != null

    private fun getInterceptor(name: String): IInterceptor? {
        interceptors[name]?.let { return it }
        // Same resolution and caching as getComponent, for interceptors.
        val interceptor = interceptorClasses[name]?.let { objectOf(it) } as? IInterceptor ?: return null
        return interceptors.putIfAbsent(name, interceptor) ?: interceptor
    }

    /** The Kotlin object (or static INSTANCE) of [className], null when it is not in the build. */
    private fun objectOf(className: String): Any? = try {
        // Reads the static INSTANCE field that a Kotlin object has; making it accessible lets a
        // non-public field be read.
        Class.forName(className).getDeclaredField("INSTANCE").let {
            it.isAccessible = true
            it.get(null)
        }
    } catch (e: ClassNotFoundException) {
        null
    } catch (e: NoSuchFieldException) {
        null
    } catch (e: LinkageError) {
        null
    }

    private fun chainOf(request: Request): Chain {
        // Chain order is the copied globals, then the interceptors the action names, then those on
        // the request, then the component. For example, with global G, action names
        // [LoginInterceptor] and request names [Foo], where LoginInterceptor resolves and Foo does
        // not, the list is G, the LoginInterceptor object, MissingInterceptor(Foo),
        // ComponentInterceptor.
        val list = ArrayList<IInterceptor>(globalInterceptors)
        val component = getComponent(request.componentName)
        if (component == null) {
            // Without a component, neither the action's nor the request's interceptor names are
            // resolved.
            list.add(NotFindComponentInterceptor())
        } else {
            component.getInterceptorNames(request.action)?.forEach { name ->
                list.add(getInterceptor(name) ?: MissingInterceptor(name))
            }
            request.interceptors.forEach { name ->
                list.add(getInterceptor(name) ?: MissingInterceptor(name))
            }
            list.add(ComponentInterceptor(component))
        }
        return Chain(request, *list.toTypedArray())
    }

    /**
     * Both entry points build a fresh chain per request, so registrations made later apply to
     * later calls.
     */
    internal suspend fun <T> call(request: Request): Result<T> = chainOf(request).proceed()

    internal fun <T> callSync(request: Request): Result<T> = chainOf(request).proceedSync()

    /**
     * Stands for an interceptor that an action names but that is not in the build: the call is
     * stopped, as the interceptor could not check it.
     */
    private class MissingInterceptor(private val name: String) : IInterceptor {
        // The suspending path returns the same -1 error as the sync one.
        override suspend fun <T> intercept(chain: Chain): Result<T> = interceptSync(chain)

        override fun <T> interceptSync(chain: Chain): Result<T> =
            Result.resultError(-1, "interceptor not found: $name")
    }
}
