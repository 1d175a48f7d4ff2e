/*
 * Converts MagazineEntity to and from a JSON object with four string keys, all read and written
 * through one shared String adapter. fromJson walks the object once, storing the value of each
 * known key and clearing that key's bit in a mask. It then builds the entity with the primary
 * constructor when all four keys appeared, and otherwise with a cached reflective constructor.
 * toJson writes all four keys in a fixed order.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagazineEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagazineEntity>() {
  /**
   * The key order here fixes the indexes that selectName returns: 0 for magazine_id through 3 for
   * magazine_image, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("magazine_id", "pub_date", "magazine_title", "magazine_image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "magazine_id")

  /**
   * Holds the default-filling constructor after its first reflective lookup, so later decodes skip
   * getDeclaredConstructor; volatile makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<MagazineEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MagazineEntity)"

  override fun fromJson(reader: JsonReader): MagazineEntity {
    var magazine_id: String? = null
    var pub_date: String? = null
    var magazine_title: String? = null
    var magazine_image: String? = null

    // Starts with all 32 bits set. Each key read clears its own bit, from bit 0 for magazine_id up
    // to bit 3 for magazine_image, so a low bit still set marks a key absent from the JSON.
    var mask0 = -1


    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields never fail the
          // decode.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          magazine_id = this.stringAdapter.fromJson(reader)
          // A repeated key overwrites the earlier value, and clearing a bit that is already clear
          // changes nothing.
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          pub_date = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          magazine_title = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          magazine_image = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()

    // Every field was present: call the primary constructor, else the synthetic one that fills defaults
    if (mask0 == 0xfffffff0.toInt()) {
      return MagazineEntity(
          magazine_id,
          pub_date,
          magazine_title,
          magazine_image
      )
    } else {
      // Kotlin's default-argument constructor takes the four values, the mask and a marker, and a
      // set bit tells it to use the property's default instead of the passed value. Example: if
      // only magazine_id and pub_date are present, the mask is 0xfffffffc, so bits 2 and 3 select
      // the defaults for title and image.
      val localConstructor: Constructor<MagazineEntity> = constructorRef ?: MagazineEntity::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java, String::class.java, String::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }
      return localConstructor.newInstance(
          magazine_id,
          pub_date,
          magazine_title,
          magazine_image, mask0, null
      )
    }
  }

  /**
   * Writes every key in the same order as the options list, and rejects a null entity rather than
   * writing JSON null.
   */
  override fun toJson(writer: JsonWriter, MagazineEntity: MagazineEntity?) {
    if (MagazineEntity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("magazine_id")
    this.stringAdapter.toJson(writer, MagazineEntity.magazine_id)
    writer.name("pub_date")
    this.stringAdapter.toJson(writer, MagazineEntity.pub_date)
    writer.name("magazine_title")
    this.stringAdapter.toJson(writer, MagazineEntity.magazine_title)
    writer.name("magazine_image")
    this.stringAdapter.toJson(writer, MagazineEntity.magazine_image)


    writer.endObject()
  }
}
