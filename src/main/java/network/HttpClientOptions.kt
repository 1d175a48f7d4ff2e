package network

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Settings of the HTTP client for one request (its timeout); [applyTo] gives a client derived from
 * the shared one with these settings.
 */
class HttpClientOptions private constructor(private val timeout: Long, private val unit: TimeUnit) {

    class Builder {
        private var timeout = 60L
        private var unit = TimeUnit.SECONDS

        fun timeout(timeout: Long, unit: TimeUnit): Builder {
            this.timeout = timeout
            this.unit = unit
            return this
        }

        fun build(): HttpClientOptions = HttpClientOptions(timeout, unit)
    }

    fun applyTo(client: OkHttpClient): OkHttpClient = client.newBuilder()
        .callTimeout(timeout, unit)
        .connectTimeout(timeout, unit)
        .readTimeout(timeout, unit)
        .writeTimeout(timeout, unit)
        .build()
}
