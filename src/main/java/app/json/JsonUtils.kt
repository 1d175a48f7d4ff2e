package app.json

import com.zenmenix.android.lib_depend.net.JsonAdapterUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object JsonUtils {


    /**
     * Resolves to String, used below to skip parsing.
     */
    private val stringType: Type? = object : TypeToken<String>() {}.type

    @get:JvmName("gsonValue")
    var gson: Moshi = Moshi.Builder()
        .add(JsonAdapterUnit())
        .build()


    fun <T> fromJson(type: Type, json: String): T? {
        // For String targets the raw text is returned unchanged, quotes included, with no JSON
        // parsing.
        if(type == stringType){
            return json as T
        }
        // A new adapter is requested per call; JSON null gives null.
        val jsonAdapter: JsonAdapter<T> = gson.adapter<T>(type)
        return jsonAdapter.fromJson(json)
    }

    @get:JvmName("instanceValue")
    val instance: JsonUtils
        get() = this

    fun getInstance(): JsonUtils = this

    @get:JvmName("moshiValue")
    val moshi: Moshi
        get() = gson

    fun getMoshi(): Moshi = gson

    fun getGson(): Moshi = gson

    val serializer: JsonUtils
        get() = this

    fun <T> getAdapter(type: Type): JsonAdapter<T> = gson.adapter(type)

    /** Writes [obj] as JSON, by [type] when given, else by the object's class (maps and lists as such); null on failure. */
    fun <T> toJson(obj: T, type: Type? = null): String? = try {
        if (obj == null) "null" else gson.adapter<T>(type ?: when (obj) { is Map<*, *> -> Map::class.java; is List<*> -> List::class.java; is Set<*> -> Set::class.java; else -> (obj as Any).javaClass }).toJson(obj)
    } catch (e: Exception) {
        null
    }

    /** [toJson] called on the value: `with(JsonUtils) { value.toJson(type) }`. */
    @JvmName("toJsonOfValue")
    fun <T> T.toJson(type: Type?): String? = toJson(this, type)

    /** Reads [json] as [T]; null for empty text or text that does not parse. */
    inline fun <reified T> fromJson(json: String?): T? {
        if (json.isNullOrEmpty()) return null
        val type = object : TypeToken<T>() {}.type ?: T::class.java
        return try {
            fromJson<T>(type, json)
        } catch (e: Exception) {
            null
        }
    }

    inline fun <reified T> toObject(json: String?): T? = fromJson<T>(json)

    /**
     * 创建指定类型的泛型类型
     */
    fun newParameterizedType(raw: Type, vararg args: Type): ParameterizedType {
        return Types.newParameterizedType(raw, *args)
    }

}
