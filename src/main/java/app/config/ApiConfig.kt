package app.config

import okhttp3.CacheControl

/**
 * Request settings shared by the API calls.
 */
object ApiConfig {
    /** Verification requests always go to the network; an answer is never taken from the cache. */
    fun requestOptions(): CacheControl = CacheControl.FORCE_NETWORK
}
