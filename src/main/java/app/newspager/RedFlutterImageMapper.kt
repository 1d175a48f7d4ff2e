/*
 * Pulls the image URL out of the "redFlutter" JSON nested as a string inside the app-info JSON.
 */
package app.newspager

import androidx.arch.core.util.Function
import app.util.Logger2
import com.zenmenix.android.component_news.pager.info.RedFlutterInfo
import app.json.JsonUtils
import org.json.JSONObject

class RedFlutterImageMapper : Function<String, String?> {
    override fun apply(item: String): String? {
        // Starts as "", so an absent or empty key or a parse exception returns "", while a null
        // parse result or missing URL returns null.
        var imgUrl: String? = ""
        try {
            val json = JSONObject(item).optString("redFlutter", "")
            if (json.isNotEmpty()) {
                val redFlutterInfo = JsonUtils.instance.fromJson<RedFlutterInfo>(json)
                imgUrl = redFlutterInfo?.imgUrl
            }
        } catch (e: Exception) {
            Logger2.instance.error(e.stackTraceToString())
        }
        return imgUrl
    }
}
