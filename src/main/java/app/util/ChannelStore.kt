package app.util

import jk.ChannelReader
import tl.ExceptionMapper

object ChannelStore {
    private lateinit var defaultChannel: String

    fun getChannel(): String {
        // Read before the lookup so an unset default fails right away
        val fallback = defaultChannel
        return try {
            ChannelReader.readChannel(AppUtils.getAppContext()) ?: defaultChannel
        } catch (e: Exception) {
            Logger2.logError(ExceptionMapper.toLogString(e))
            fallback
        }
    }

    fun setDefaultChannel(channel: String) {
        defaultChannel = channel
    }
}
