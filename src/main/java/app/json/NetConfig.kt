package app.json

import android.content.Context
import android.os.Environment
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit
import pp.l_2
import pp.z_2

object NetConfig {

    /**
     * Set only by init, so any use before init throws.
     */
    lateinit var okClient: z_2

    val commonHeaders = HashMap<String, String>()

    val commonParams = HashMap<String, String>()

    private var debugEnabled: Boolean = false

    private var onLog: ((String) -> Unit)? = null

    lateinit var mCache: pp.c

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

        // Prefers the external cache while storage is mounted, otherwise the internal cache
        // directory.
        val cacheFile =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
                context.externalCacheDir
            else
                context.cacheDir

        // setupClient reads mCache, so a null directory leaves it unassigned when setupClient
        // runs.
        cacheFile?.let {
            // The size is multiplied as Int before widening: 50 MB gives 52428800 bytes, and
            // cacheSizeMb must stay below 2048.
            mCache = pp.c(File(cacheFile, "net"), (1024 * 1024 * cacheSizeMb).toLong())
        }

        setupClient(enableHttp2)

        // Registered last, after the client exists.
        NetworkMonitor.register(context)
    }

    private fun setupClient(enableHttp2: Boolean) {

        z_2.a_2()
            .O(true)
            .e(60, TimeUnit.SECONDS)
            .N(60, TimeUnit.SECONDS)
            .c0(60, TimeUnit.SECONDS)
            .f(60, TimeUnit.SECONDS)
            .d(mCache)
            .apply {
                if (enableHttp2) {
                    // Protocols are set only when HTTP/2 is requested, otherwise the builder keeps
                    // its defaults.
                    this.g(listOf(l_2.j, l_2.k))
                }
            }
            .c().let {
                okClient = it
            }

    }

    fun isDebug() = debugEnabled
}
