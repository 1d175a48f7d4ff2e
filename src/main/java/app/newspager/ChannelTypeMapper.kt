/*
 * Maps the app-info JSON string to its integer "type" field; a missing field or a parse exception
 * gives 0, and exceptions are logged.
 */
package app.newspager

import androidx.arch.core.util.Function
import app.util.Logger2
import org.json.JSONObject

class ChannelTypeMapper : Function<String?, Int> {
    override fun apply(appInfo: String?): Int {
        return try {
            JSONObject(appInfo).optInt("type", 0)
        } catch (e: Exception) {
            Logger2.instance.error(e.stackTraceToString())
            0
        }
    }
}
