/*
 * Lets Room keep a list of CategoryInfo in one column by writing it as JSON and reading it back
 * through the shared JsonUtils adapter, with a fresh type token built for each direction.
 */
package app.dormevio.converter

import androidx.room.TypeConverter
import app.json.JsonUtils
import app.json.TypeToken
import com.zenmenix.android.component_download.database.info.CategoryInfo

class CategoryInfoListConverter {
    @TypeConverter
    fun categoryInfoListToJson(value: List<CategoryInfo>): String? {
        // When the token gives no type, no adapter is built and null is returned in place of JSON.
        val type = CategoryInfoListToJsonType().type ?: return null
        return JsonUtils.getGson().adapter<List<CategoryInfo>>(type).toJson(value)
    }

    @TypeConverter
    fun jsonToCategoryInfoList(value: String): List<CategoryInfo>? {
        val type = JsonToCategoryInfoListType().type ?: return null
        return JsonUtils.getGson().adapter<List<CategoryInfo>>(type).fromJson(value)
    }

    class CategoryInfoListToJsonType : TypeToken<List<CategoryInfo?>?>()

    class JsonToCategoryInfoListType : TypeToken<List<CategoryInfo?>?>()
}
