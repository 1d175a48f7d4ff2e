package app.json

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to one server when the system property `app.server` (or the environment
 * variable `APP_SERVER`) names it, e.g. `http://127.0.0.1:8777`. Scheme, host and port are taken
 * from it; path and query stay, and the host the code asked for goes along in [ORIGINAL_HOST].
 * Without the setting the request goes out unchanged.
 */
object ServerOverride : Interceptor {

    const val PROPERTY = "app.server"
    const val ENV = "APP_SERVER"
    const val ORIGINAL_HOST = "X-Original-Host"

    fun server(): String? =
        (System.getProperty(PROPERTY) ?: System.getenv(ENV))?.trim()?.takeIf { it.isNotEmpty() }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = server()?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url
        if (url.host == target.host && url.port == target.port) {
            return chain.proceed(request)
        }
        val newUrl = url.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
        return chain.proceed(
            request.newBuilder()
                .url(newUrl)
                .header(ORIGINAL_HOST, url.host)
                .build()
        )
    }
}
