/*
 * Holds a product code and id for Moshi and org.json.
 */
package com.zenmenix.android.component_authority.power.service

import org.json.JSONException
import org.json.JSONObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PowerBean constructor(
    val product_code: String? = "",
    val product_id:String?=""
) {

    /**
     * Returns null if put throws a JSONException. A null property is left out, because put with a
     * null value removes the key.
     */
    fun getJsonObject(): JSONObject? {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("product_code", product_code)
            jsonObject.put("product_id", product_id)
        } catch (e: JSONException) {
            return null
        }
        return jsonObject
    }
}
