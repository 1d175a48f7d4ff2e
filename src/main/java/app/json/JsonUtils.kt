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

    /**
     * 创建指定类型的泛型类型
     */
    fun newParameterizedType2(raw: Type, vararg args: Type): ParameterizedType {
        return Types.newParameterizedType(raw, *args)
    }

}
