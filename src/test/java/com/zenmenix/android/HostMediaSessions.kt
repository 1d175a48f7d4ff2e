/*
 * Lets the host's media sessions behave as a device joins them, so a session's controller reads
 * back what the session set and hands its commands to the session's callback. install swaps the
 * binder service of the app's MediaSessionManager for a proxy whose createSession builds such a
 * pair, and it registers the real binder of a created MediaPlaybackService for the browser's bind
 * intent. Every interface here is a dynamic proxy tied to its own Binder, so binder-based lookups
 * give the proxy itself. install has to run before the app creates its session, because only later
 * calls reach the replaced service.
 */
package com.zenmenix.android

import android.app.Application
import android.content.Intent
import android.media.session.ISession
import android.media.session.ISessionCallback
import android.media.session.ISessionController
import android.media.session.ISessionManager
import android.media.session.MediaSessionManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.os.Binder
import android.os.Process
import android.service.media.MediaBrowserService
import com.zenmenix.android.component_audio.audio.MediaPlaybackService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

/**
 * The host's media sessions, as a device's session service joins them: a session's controller hands its transport
 * commands to the session's callback and reads back what the session set (the host's MediaSessionManager holds a
 * service that answers nothing; the app's manager gets this one).
 * The app's MediaPlaybackService is bound for its MediaBrowser as a device binds it. A controller reads the metadata
 * from its session unless a test set it ([Controller], named in the tests' Robolectric config).
 */
object HostMediaSessions {

    fun install(app: Application) {
        // The manager answers only createSession; every other call gets the proxy's zero or null
        // default.
        val sessions = proxy<ISessionManager> { m, a ->
            if (m == "createSession") session(a!![0] as String, a[1] as ISessionCallback) else null
        }
        // Only this MediaSessionManager instance gets the new service, through its private
        // mService field.
        MediaSessionManager::class.java.getDeclaredField("mService").apply { isAccessible = true }
            .set(app.getSystemService(MediaSessionManager::class.java), sessions)
        // The intent holds both the browser action and the explicit class, so a bind that carries
        // the same action and component is answered with this binder.
        val intent = Intent(MediaBrowserService.SERVICE_INTERFACE).setClass(app, MediaPlaybackService::class.java)
        val service = Robolectric.buildService(MediaPlaybackService::class.java, intent)
        // create() runs the service's onCreate before onBind, so the binder comes from a service
        // that has been set up.
        val binder = service.create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, binder)
    }

    private fun session(packageName: String, callback: ISessionCallback): ISession {
        // One map per session, shared by the session and its controller and keyed by the setter's
        // name: a setMetadata(m) call on the session is stored under "setMetadata", and the
        // controller's getMetadata returns it.
        val state = HashMap<String, Any?>()
        // Flags are stored as the session's Int and read back as a Long, and an unset value gives
        // 0. Any other call is matched by name to a callback method: for play with one argument,
        // the callback method is onPlay with 1 + 2 parameters, called with that argument followed
        // by the pid and uid and then the remaining arguments.
        val controller = proxy<ISessionController> { m, a ->
            when (m) {
                "getPackageName" -> packageName
                "getFlags" -> (state["setFlags"] as Int? ?: 0).toLong()
                "getMetadata" -> state["setMetadata"]
                "getPlaybackState" -> state["setPlaybackState"]
                "getLaunchPendingIntent" -> state["setLaunchPendingIntent"]
                "getExtras" -> state["setExtras"]
                "getRatingType" -> state["setRatingType"] ?: 0
                "sendCommand" -> callback.onCommand(a!![0] as String?, Process.myPid(), Process.myUid(), a[1] as String?, a[2] as android.os.Bundle?, a[3] as android.os.ResultReceiver?)
                "sendCustomAction" -> callback.onCustomAction(a!![0] as String?, Process.myPid(), Process.myUid(), a[1] as String?, a[2] as android.os.Bundle?)
                else -> callback.javaClass.methods.firstOrNull { it.name == "on" + m.replaceFirstChar(Char::uppercaseChar) && it.parameterCount == (a?.size ?: 0) + 2 }
                    ?.invoke(callback, a!![0], Process.myPid(), Process.myUid(), *a.drop(1).toTypedArray())
            }
        }
        // Every set call stores its first argument and returns null, so a void setter ends with
        // the proxy's default.
        return proxy { m, a ->
            when {
                m == "getController" -> controller
                m.startsWith("set") -> { state[m] = a!![0]; null }
                else -> null
            }
        }
    }

    /**
     * The proxy is captured in self, so hashCode and equals go by its identity rather than by
     * calling back into the handler.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T {
        val binder = Binder()
        var self: Any? = null
        self = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            when (method.name) {
                "asBinder" -> binder
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args!![0]
                "toString" -> T::class.java.simpleName
                else -> answer(method.name, args) ?: when (method.returnType) {
                    // A handler that returns null for a primitive return type makes Proxy throw,
                    // so answers that are missing or null fall back to zeros of the right type.
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    java.lang.Float.TYPE -> 0f
                    else -> null
                }
            }
        }
        // attachInterface registers the proxy under T's descriptor, so queryLocalInterface with
        // that name gives back this same object.
        binder.attachInterface(self as android.os.IInterface, T::class.java.name)
        return self as T
    }

    @Implements(MediaController::class)
    class Controller : ShadowMediaController() {
        @RealObject
        private lateinit var controller: MediaController

        /**
         * Metadata that a test set on the shadow takes priority. Otherwise the value comes from
         * the session's controller binder, which is the value stored by the session's setMetadata.
         */
        @Implementation
        override fun getMetadata(): MediaMetadata? =
            super.getMetadata() ?: ReflectionHelpers.getField<ISessionController>(controller, "mSessionBinder").metadata
    }
}
