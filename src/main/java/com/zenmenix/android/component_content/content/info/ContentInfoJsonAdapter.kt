/*
 * Converts ContentInfo to and from JSON objects with six keys: three lists, an int count and two
 * nested objects. Each property is delegated to an adapter obtained from Moshi once, when the
 * adapter is constructed. fromJson tracks the keys it sees in a bit mask. If all six keys are
 * present, it calls the primary constructor. Otherwise it calls the cached synthetic defaults
 * constructor, so absent properties take ContentInfo's defaults. Only count rejects a JSON null.
 */
package com.zenmenix.android.component_content.content.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("relatarticle",
      "news_relation_article", "related_audio_info", "count", "magazine", "contributor")

  /**
   * Types.newParameterizedType builds MutableList<RelationNewsInfo> so that Moshi resolves an
   * element adapter for RelationNewsInfo. The next two list adapters are built the same way.
   */
  private val nullableMutableListOfRelationNewsInfoAdapter:
      JsonAdapter<MutableList<RelationNewsInfo>?> =
      moshi.adapter<MutableList<RelationNewsInfo>?>(Types.newParameterizedType(MutableList::class.java,
      RelationNewsInfo::class.java), emptySet(), "relatarticle")

  private val nullableMutableListOfEnglishRelationNewsInfoAdapter:
      JsonAdapter<MutableList<EnglishRelationNewsInfo>?> =
      moshi.adapter<MutableList<EnglishRelationNewsInfo>?>(Types.newParameterizedType(MutableList::class.java,
      EnglishRelationNewsInfo::class.java), emptySet(), "news_relation_article")

  private val nullableMutableListOfAudioInfoAdapter:
      JsonAdapter<MutableList<AudioInfo>?> =
      moshi.adapter<MutableList<AudioInfo>?>(Types.newParameterizedType(MutableList::class.java,
      AudioInfo::class.java), emptySet(), "related_audio_info")

  /**
   * Bound to the primitive int type. Unlike the other adapters, fromJson requires a non-null
   * result from this one.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "count")

  private val nullableMagazineEntityAdapter: JsonAdapter<MagazineEntity?> =
      moshi.adapter<MagazineEntity?>(MagazineEntity::class.java, emptySet(), "magazine")

  private val nullableContributorAdapter: JsonAdapter<Contributor?> =
      moshi.adapter<Contributor?>(Contributor::class.java, emptySet(), "contributor")

  @Volatile
  private var constructorRef: Constructor<ContentInfo>? = null

  override fun fromJson(reader: JsonReader): ContentInfo {
    var relatarticle: MutableList<RelationNewsInfo>? = null
    var news_relation_article: MutableList<EnglishRelationNewsInfo>? = null
    var related_audio_info: MutableList<AudioInfo>? = null
    // Typed as nullable, but it starts at 0 and the count branch throws on a JSON null, so the
    // later cast to Int always sees a number.
    var count: Int? = 0
    var magazine: MagazineEntity? = null
    var contributor: Contributor? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          relatarticle = nullableMutableListOfRelationNewsInfoAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          news_relation_article = nullableMutableListOfEnglishRelationNewsInfoAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          related_audio_info = nullableMutableListOfAudioInfoAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          // Util.unexpectedNull builds an exception that names the count property and the reader's
          // current path.
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
              "count", reader)
          mask = mask and (8.inv())
        }
        4 -> {
          magazine = nullableMagazineEntityAdapter.fromJson(reader)
          mask = mask and (16.inv())
        }
        5 -> {
          contributor = nullableContributorAdapter.fromJson(reader)
          mask = mask and (32.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 means bits 0 to 5 are cleared, so all six keys arrived. For {"count":3}, only bit
    // 3 is cleared, giving 0xfffffff7. The reflective constructor then defaults the other five
    // properties and sets count to 3.
    if (mask == 0xffffffc0.toInt()) {
      return ContentInfo(
          relatarticle = relatarticle,
          news_relation_article = news_relation_article,
          related_audio_info = related_audio_info,
          count = count as Int,
          magazine = magazine,
          contributor = contributor
      )
    } else {
      // The types must follow ContentInfo's parameter order: three lists, then int, MagazineEntity
      // and Contributor, then the mask int and the marker. Any change to the class's parameters
      // must be mirrored here.
      val localConstructor = this.constructorRef ?:
          ContentInfo::class.java.getDeclaredConstructor(MutableList::class.java,
          MutableList::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
          MagazineEntity::class.java, Contributor::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // count is passed boxed here, and reflection unboxes it for the primitive int parameter.
      return localConstructor.newInstance(relatarticle, news_relation_article, related_audio_info,
          count, magazine, contributor, mask, null)
    }
  }

  /**
   * Every call writes all six keys, count included. Null nested values are passed to their
   * nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: ContentInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("relatarticle")
    nullableMutableListOfRelationNewsInfoAdapter.toJson(writer, value_.relatarticle)
    writer.name("news_relation_article")
    nullableMutableListOfEnglishRelationNewsInfoAdapter.toJson(writer, value_.news_relation_article)
    writer.name("related_audio_info")
    nullableMutableListOfAudioInfoAdapter.toJson(writer, value_.related_audio_info)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("magazine")
    nullableMagazineEntityAdapter.toJson(writer, value_.magazine)
    writer.name("contributor")
    nullableContributorAdapter.toJson(writer, value_.contributor)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContentInfo)"
}
