/*
 * Converts CxTrackingInfo to and from JSON objects for Moshi. Reading matches each name against a
 * fixed table, reads all eight strings through one shared String adapter and the pages list
 * through a list adapter, and clears one bit in a mask for each property found. When all nine were
 * present the primary constructor is called directly. Otherwise a reflected default-argument
 * constructor receives the mask, so the absent properties take the data class defaults. Writing
 * emits all nine names in one fixed order.
 */
package com.zenmenix.android.component_statistics.cx

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CxTrackingInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CxTrackingInfo>() {
    /**
     * The position of each name here is the index selectName returns. That index picks the when
     * branch and the mask bit, so reordering would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ip",
            "device", "brand", "sys_type", "app_from", "app_version", "sys_version", "device_model",
            "pages")

    /**
     * The same nullable String adapter is reused for all eight string properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "ip")

    private val pagesAdapter: JsonAdapter<MutableList<CxTrackingBean>?> = moshi.adapter<MutableList<CxTrackingBean>?>(Types.newParameterizedType(MutableList::class.java,
            CxTrackingBean::class.java), emptySet(), "pages")

    /**
     * The reflected constructor is looked up lazily and cached. If two threads race, both find the
     * same constructor, so either write serves.
     */
    @Volatile
    private var constructorRef: Constructor<CxTrackingInfo>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("CxTrackingInfo").append(')')
        }

    override fun fromJson(reader: JsonReader): CxTrackingInfo {
        var ip: String? = ""
        var device: String? = ""
        var brand: String? = ""
        var sysType: String? = ""
        var appFrom: String? = ""
        var appVersion: String? = ""
        var sysVersion: String? = ""
        var deviceModel: String? = ""
        var pages: MutableList<CxTrackingBean>? = null
        // Starts with all 32 bits set, meaning no property has been read yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the table are dropped together with their values, so extra
                    // JSON keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property stays null
                    // instead of falling back to "".
                    ip = stringAdapter.fromJson(reader)
                    // The Long subtraction converted to Int leaves only bit n clear. For n = 0
                    // this gives 0xfffffffe. Reading only ip and pages leaves mask0 at 0xfffffefe.
                    mask0 = mask0 and (0xffffffff - (1 shl 0)).toInt()
                }
                1 -> {
                    device = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffff - (1 shl 1)).toInt()
                }
                2 -> {
                    brand = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffff - (1 shl 2)).toInt()
                }
                3 -> {
                    sysType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffff - (1 shl 3)).toInt()
                }
                4 -> {
                    appFrom = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffff - (1 shl 4)).toInt()
                }
                5 -> {
                    appVersion = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffff - (1 shl 5)).toInt()
                }
                6 -> {
                    sysVersion = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffff - (1 shl 6)).toInt()
                }
                7 -> {
                    deviceModel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffff - (1 shl 7)).toInt()
                }
                8 -> {
                    pages = pagesAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffff - (1 shl 8)).toInt()
                }
            }
        }
        reader.endObject()
        // A cleared bit in mask0 marks a property read from JSON; set bits take their defaults.
        if (mask0 == 0xfffffe00.toInt()) {
            return CxTrackingInfo(ip, device, brand, sysType, appFrom,
                appVersion, sysVersion, deviceModel, pages)
        } else {
            // The Kotlin default-argument constructor takes the nine values, the mask and a marker
            // argument. Each set mask bit makes the matching parameter ignore the passed value and
            // use its declared default, so with mask 0xfffffefe only ip and pages keep the JSON
            // values.
            @Suppress("RemoveExplicitTypeArguments")
            val localConstructor: Constructor<CxTrackingInfo> = this.constructorRef ?: CxTrackingInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                ip,
                device,
                brand,
                sysType,
                appFrom,
                appVersion,
                sysVersion,
                deviceModel,
                pages,
                mask0,
                null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value_: CxTrackingInfo?) {
        if (value_ == null) {
            // Null values are rejected here. Callers must use nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written on every call, in the same order as the options table.
        writer.name("ip")
        stringAdapter.toJson(writer, value_.ip)
        writer.name("device")
        stringAdapter.toJson(writer, value_.device)
        writer.name("brand")
        stringAdapter.toJson(writer, value_.brand)
        writer.name("sys_type")
        stringAdapter.toJson(writer, value_.sys_type)
        writer.name("app_from")
        stringAdapter.toJson(writer, value_.app_from)
        writer.name("app_version")
        stringAdapter.toJson(writer, value_.app_version)
        writer.name("sys_version")
        stringAdapter.toJson(writer, value_.sys_version)
        writer.name("device_model")
        stringAdapter.toJson(writer, value_.device_model)
        writer.name("pages")
        pagesAdapter.toJson(writer, value_.pages)
        writer.endObject()
    }
}
