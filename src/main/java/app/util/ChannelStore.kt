/*
 * Reports the app's distribution channel and delegates the per-vendor channel checks to the
 * app.device functions. The channel is read from the installed package by WalleChannelReader and
 * falls back to the default given to setDefaultChannel. setDefaultChannel must be called before
 * channel or getChannel, because reading an unset lateinit default throws.
 */
package app.util

import app.device.isGoogleMarket as isGoogleMarketChannel
import app.device.isHonor as isHonorChannel
import app.device.isHuawei as isHuaweiChannel
import app.device.isOppo as isOppoChannel
import app.device.isXiaomi as isXiaomiChannel
import com.meituan.android.walle.WalleChannelReader
import kotlin.stackTraceToString

object ChannelStore {
    private lateinit var defaultChannel: String

    @JvmField
    val instance: ChannelStore = this

    fun getInstance(): ChannelStore = this

    @get:JvmName("channelValue")
    val channel: String get() = getChannel()

    fun isGoogleMarket() = isGoogleMarketChannel()

    fun isHonor() = isHonorChannel()

    fun isHuawei() = isHuaweiChannel()

    fun isOppo() = isOppoChannel()

    fun isXiaomi() = isXiaomiChannel()

    fun getChannel(): String {
        // Read before the lookup so an unset default fails right away
        val fallback = defaultChannel
        return try {
            // A null result from the reader means no channel was found, so the default is used.
            // Other exceptions are logged and also fall back to the default.
            WalleChannelReader.getChannel(AppUtils.appContext) ?: defaultChannel
        } catch (e: Exception) {
            Logger2.logError(e.stackTraceToString())
            fallback
        }
    }

    /**
     * This replaces any earlier default. Later lookups that find no channel see the new value.
     */
    fun setDefaultChannel(channel: String) {
        defaultChannel = channel
    }
}
