/*
 * Converts ColumnPlayListInfo to and from JSON with Moshi. fromJson matches each key against the
 * options table by index, requires the five integer fields and treats data as optional, then
 * builds the object through either the primary constructor or a cached reflective constructor,
 * depending on whether data appeared. toJson writes all six fields in one fixed order.
 */
package com.zenmenix.android.component_fm.playlist.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ColumnPlayListInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ColumnPlayListInfo>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageNum", "pageSize", "pages", "size", "total", "data")

    /**
     * One Int adapter serves all five integer fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "pageNum")
    private val listOfNullableColumnPlayListAdapter: JsonAdapter<List<ColumnPlayList>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ColumnPlayList::class.java), emptySet<Annotation>(), "data")

    @Volatile
    private var constructorRef: Constructor<ColumnPlayListInfo>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ColumnPlayListInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ColumnPlayListInfo{
       try {
           reader.beginObject()
           var pageNum: Int? = null
           var pageSize: Int? = null
           var pages: Int? = null
           var size: Int? = null
           var total: Int? = null
           var data: List<ColumnPlayList>? = null
           var mask0 = -1
           while (reader.hasNext()) {
               when (reader.selectName(options)) {
                   -1 -> {
                       // Unknown keys are skipped, name first and then value, so extra server
                       // fields never fail parsing.
                       reader.skipName()
                       reader.skipValue()
                   }
                   // A JSON null for a required integer throws instead of being stored.
                   0 -> pageNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNum", "pageNum", reader)
                   1 -> pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                   2 -> pages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages", "pages", reader)
                   3 -> size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                   4 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                   5 -> {
                       data = listOfNullableColumnPlayListAdapter.fromJson(reader)
                       // Bit 5 (0x20) stands for the data parameter; clearing it records that data
                       // was supplied, even as a JSON null.
                       mask0 = mask0 and 0x20.inv()
                   }
               }
           }
           reader.endObject()
           // mask0 starts at -1 with every bit set. If data was read, -1 and 0x20.inv() equals
           // 0x20.inv(), so the primary constructor is called directly; if the key was absent,
           // mask0 stays -1 and the default-value path runs.
           return if (mask0 == 0x20.inv()) {
               ColumnPlayListInfo(
                   pageNum = pageNum ?: throw Util.missingProperty("pageNum", "pageNum", reader),
                   pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
                   pages = pages ?: throw Util.missingProperty("pages", "pages", reader),
                   size = size ?: throw Util.missingProperty("size", "size", reader),
                   total = total ?: throw Util.missingProperty("total", "total", reader),
                   data = data
               )
           } else {
               // The synthetic constructor takes the five ints, the list, an Int bit mask and a
               // marker, and is looked up once and then cached in the volatile field.
               val localConstructor: Constructor<ColumnPlayListInfo> = this.constructorRef
                   ?: ColumnPlayListInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                       Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                       Util.DEFAULT_CONSTRUCTOR_MARKER
                   ).also {
                       this.constructorRef = it
                   }
               // The set bit 5 in mask0 tells the constructor to use the declared default for
               // data; a missing required field still throws.
               localConstructor.newInstance(pageNum ?: throw Util.missingProperty("pageNum", "pageNum", reader),
                   pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
                   pages ?: throw Util.missingProperty("pages", "pages", reader),
                   size ?: throw Util.missingProperty("size", "size", reader),
                   total ?: throw Util.missingProperty("total", "total", reader),
                   data, mask0, null)
           }
       }catch (throwable: Throwable){
            throw throwable
       }
    }

    override fun toJson(writer: JsonWriter, info: ColumnPlayListInfo?) {
        // Null values are rejected here, so nullable callers must wrap this adapter with
        // nullSafe().
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pageNum")
        intAdapter.toJson(writer, info.pageNum)
        writer.name("pageSize")
        intAdapter.toJson(writer, info.pageSize)
        writer.name("pages")
        intAdapter.toJson(writer, info.pages)
        writer.name("size")
        intAdapter.toJson(writer, info.size)
        writer.name("total")
        intAdapter.toJson(writer, info.total)
        writer.name("data")
        listOfNullableColumnPlayListAdapter.toJson(writer, info.data)
        writer.endObject()
    }
}
