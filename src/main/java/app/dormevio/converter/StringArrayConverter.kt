/*
 * Lets Room keep a string array in one column as JSON, using the same token-then-adapter steps as
 * the list converter.
 */
package app.dormevio.converter

import androidx.room.TypeConverter
import app.json.JsonUtils
import app.json.TypeToken

class StringArrayConverter {
    @TypeConverter
    fun stringArrayToJson(value: Array<String>): String? {
        val type = StringArrayToJsonType().type ?: return null
        return JsonUtils.getGson().adapter<Array<String>>(type).toJson(value)
    }

    @TypeConverter
    fun jsonToStringArray(value: String): Array<String>? {
        // When the token gives no type, null is returned before the stored text is ever parsed.
        val type = JsonToStringArrayType().type ?: return null
        return JsonUtils.getGson().adapter<Array<String>>(type).fromJson(value)
    }

    class StringArrayToJsonType : TypeToken<Array<String?>?>()

    class JsonToStringArrayType : TypeToken<Array<String?>?>()
}
