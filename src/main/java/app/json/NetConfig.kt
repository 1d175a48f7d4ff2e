/*
 * Holds process-wide network setup. init must run first: it stores the debug flag and logger,
 * creates an optional disk cache, builds the shared OkHttpClient and starts NetworkMonitor. get
 * and post turn a RequestSpec block into a GetBuilder or PostBuilder. They add the shared common
 * headers to every request, and add common params only when the block asks for them. Both return
 * an ApiResult even when the request fails.
 */
package app.json

import android.content.Context
import android.os.Environment
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Protocol

object NetConfig {

    /**
     * Assigned only by setupClient during init; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var okClient: OkHttpClient

    /**
     * A shared mutable map: send adds every entry as a header on each get or post request.
     */
    @get:JvmName("commonHeadersMap")
    val commonHeaders = HashMap<String, String>()

    /**
     * Added as request params only when a spec calls commonParams().
     */
    @get:JvmName("commonParamsMap")
    val commonParams = HashMap<String, String>()

    private var debugEnabled: Boolean = false

    private var onLog: ((String) -> Unit)? = null

    /**
     * Stays uninitialized when no cache directory is available; setupClient checks isInitialized
     * before using it.
     */
    lateinit var mCache: Cache

    fun getLogger(): ((String) -> Unit)? = onLog

    fun init(
        context: Context,
        enableHttp2: Boolean,
        cacheSizeMb: Int,
        enableDebug: Boolean,
        logger: ((msg: String) -> Unit)?
    ) {

        debugEnabled = enableDebug
        onLog = logger

        // Uses the external cache directory when external storage is mounted, else the internal
        // one. Either can be null, and then no cache is created.
        val cacheFile =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
                context.externalCacheDir
            else
                context.cacheDir

        cacheFile?.let {
            // The size is in bytes; for example, cacheSizeMb 10 gives 1024 * 1024 * 10 = 10485760.
            mCache = Cache(File(cacheFile, "net"), (1024 * 1024 * cacheSizeMb).toLong())
        }

        // Runs after the cache step so that a created cache can be attached to the client.
        setupClient(enableHttp2)

        NetworkMonitor.register(context)
    }

    private fun setupClient(enableHttp2: Boolean) {

        // Every timeout is 60 seconds, failed connections are retried, and ServerOverride sees
        // every request made through this client.
        OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .callTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .cache(if (::mCache.isInitialized) mCache else null)
            .addInterceptor(ServerOverride)
            .apply {
                // Without the flag, OkHttp's default protocol list is kept.
                if (enableHttp2) {
                    this.protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                }
            }
            .build().let {
                okClient = it
            }

    }

    fun isDebug() = debugEnabled

    val instance: NetConfig
        get() = this

    fun getCommonHeaders(): HashMap<String, String> = commonHeaders

    fun getCommonParams(): HashMap<String, String> = commonParams

    fun headers(): HashMap<String, String> = commonHeaders

    fun commonHeaders(): HashMap<String, String> = commonHeaders

    fun commonParams(): HashMap<String, String> = commonParams

    val coroutineCommonHeader: HashMap<String, String>
        get() = commonHeaders

    val coroutineCommonParams: HashMap<String, String>
        get() = commonParams

    /** One request described in a block: url, title (the log tag), converter (the result type), common params. */
    class RequestSpec {
        var url: String = ""
        var title: String = ""
        var converter: java.lang.reflect.Type? = null
        internal var withCommonParams = false
        fun commonParams() { withCommonParams = true }
    }

    /** A form POST to [url] whose answer is read as [type]; [tag] names it in the log. */
    fun <T : Any> getPostBuilder(url: String, type: java.lang.reflect.Type?, tag: String): PostBuilder<T> =
        PostBuilder<T>(url, tag).apply { setResultType(type) }

    /** A JSON POST set up in [block] (type, headers, fields, json body), as its Result. */
    suspend fun <T : Any> postJson(url: String, tag: String, block: PostJsonBuilder<T>.() -> Unit): Result<T> =
        PostJsonBuilder<T>(url, tag).apply(block).build()

    suspend fun <D> get(block: RequestSpec.() -> Unit): com.zenmenix.android.lib_core.api.ApiResult<D> = send(false, block)

    suspend fun <D> post(block: RequestSpec.() -> Unit): com.zenmenix.android.lib_core.api.ApiResult<D> = send(true, block)

    /**
     * Applies block to a fresh spec, picks PostBuilder for post and GetBuilder otherwise, sets the
     * result type and adds the common headers. A failed Result becomes an ApiResult carrying only
     * the exception message, so callers never see the exception.
     */
    private suspend fun <D> send(post: Boolean, block: RequestSpec.() -> Unit): com.zenmenix.android.lib_core.api.ApiResult<D> {
        val spec = RequestSpec().apply(block)
        val call: HttpCall<com.zenmenix.android.lib_core.api.ApiResult<D>> =
            if (post) PostBuilder(spec.url, spec.title) else GetBuilder(spec.url, spec.title)
        call.setResultType(spec.converter).addHeaders(commonHeaders)
        // Common params are opt-in, through RequestSpec.commonParams().
        if (spec.withCommonParams) commonParams.forEach { call.addParam(it.key, it.value) }
        return call.build().getOrElse { com.zenmenix.android.lib_core.api.ApiResult(msg = it.message) }
    }
}
