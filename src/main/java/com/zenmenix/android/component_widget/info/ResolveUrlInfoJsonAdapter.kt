/*
 * Reads and writes ResolveUrlInfo as a JSON object through Moshi, mapping eight JSON names to its
 * properties. fromJson keeps each value in a local and uses a bitmask to record whether isHttp
 * appeared. If it did, fromJson calls the constructor directly. If not, it calls a constructor
 * found by reflection and cached in constructorRef, which fills in the default. toJson writes the
 * same eight names back in a fixed order.
 */
package com.zenmenix.android.component_widget.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResolveUrlInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ResolveUrlInfo>() {
      /**
       * selectName returns the index in this list, so the when branches in fromJson depend on this
       * exact order; "isHttp" is index 6.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("id",
          "article_type", "type", "keyword", "link", "articleContentTag", "isHttp",
          "oneline_news_code")

      private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
              emptySet(), "id")

      /**
       * Boxed Int adapter for article_type and type, so a JSON null is kept as null; isHttp uses
       * the primitive adapter below instead.
       */
      private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
              emptySet(), "article_type")

      private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
              emptySet(), "isHttp")

      /**
       * Holds the constructor after the first reflective lookup, so later objects without isHttp
       * skip getDeclaredConstructor; volatile makes a stored value visible to other threads.
       */
      @Volatile
      private var constructorRef: Constructor<ResolveUrlInfo>? = null

      /**
       * 36 is the exact length: 21 characters for "GeneratedJsonAdapter(", 14 for the class name
       * and 1 for the closing parenthesis.
       */
      override fun toString(): String = buildString(36) {
          append("GeneratedJsonAdapter(").append("ResolveUrlInfo").append(')')
      }

      override fun fromJson(reader: JsonReader): ResolveUrlInfo {
          var id: String? = null
          var articleType: Int? = null
          var type: Int? = null
          var keyword: String? = null
          var link: String? = null
          var articleContentTag: String? = null
          // Starts at 0 so the reflective constructor has an int to receive when isHttp is absent;
          // the constructor ignores that value because its mask bit stays set.
          var isHttp: Int? = 0
          var onelineNewsCode: String? = null
          reader.beginObject()
          // A set bit asks the constructor for that parameter's default; only bit 6 (0x40, the
          // seventh parameter isHttp) is ever cleared here.
          var mask = -1
          while (reader.hasNext()) {
              when (reader.selectName(options)) {
                  0 -> id = stringAdapter.fromJson(reader)
                  1 -> articleType = integerAdapter.fromJson(reader)
                  2 -> type = integerAdapter.fromJson(reader)
                  3 -> keyword = stringAdapter.fromJson(reader)
                  4 -> link = stringAdapter.fromJson(reader)
                  5 -> articleContentTag = stringAdapter.fromJson(reader)
                  6 -> {
                      isHttp = intAdapter.fromJson(reader)
                      // A JSON null for isHttp is rejected with an error naming the property and
                      // the reader's path.
                      if (isHttp == null) {
                          throw Util.unexpectedNull("isHttp", "isHttp", reader)
                      }
                      // Worked: -1 (0xffffffff) and 0xffffffbf leaves 0xffffffbf, the value the
                      // return checks for.
                      mask = mask and 0xffffffbf.toInt()
                  }
                  7 -> onelineNewsCode = stringAdapter.fromJson(reader)
                  -1 -> {
                      // Unknown name, skip it.
                      reader.skipName()
                      // Unknown keys are dropped, the name first and then its whole value
                      // including nested arrays or objects, so extra fields do not stop parsing.
                      reader.skipValue()
                  }
              }
          }
          reader.endObject()
          // Matches only when isHttp was read, so every argument is known and no reflection is
          // needed.
          return if (mask == 0xffffffbf.toInt()) {
              ResolveUrlInfo(
                  id,
                  articleType,
                  type,
                  keyword,
                  link,
                  articleContentTag,
                  isHttp as Int,
                  onelineNewsCode
              )
          } else {
              // The types list eight properties, then the int mask and the marker that select the
              // constructor variant that applies defaults.
              val localConstructor: Constructor<ResolveUrlInfo> = this.constructorRef ?:
                  ResolveUrlInfo::class.java.getDeclaredConstructor(String::class.java,
                      Integer::class.java, Integer::class.java, String::class.java,
                      String::class.java, String::class.java, Integer.TYPE, String::class.java,
                      Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                          this.constructorRef = it
                      }
              // The trailing null fills the marker slot.
              localConstructor.newInstance(
                  id,
                  articleType,
                  type,
                  keyword,
                  link,
                  articleContentTag,
                  isHttp,
                  onelineNewsCode,
                  mask,
                  null
              )
          }
      }

      override fun toJson(writer: JsonWriter, value_: ResolveUrlInfo?) {
          // A null value is refused; to write null, callers wrap this adapter with nullSafe().
          if (value_ == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          }
          writer.beginObject()
          writer.name("id")
          stringAdapter.toJson(writer, value_.id)
          writer.name("article_type")
          integerAdapter.toJson(writer, value_.article_type)
          writer.name("type")
          integerAdapter.toJson(writer, value_.type)
          writer.name("keyword")
          stringAdapter.toJson(writer, value_.keyword)
          writer.name("link")
          stringAdapter.toJson(writer, value_.link)
          writer.name("articleContentTag")
          stringAdapter.toJson(writer, value_.articleContentTag)
          writer.name("isHttp")
          intAdapter.toJson(writer, value_.isHttp)
          writer.name("oneline_news_code")
          stringAdapter.toJson(writer, value_.oneline_news_code)
          writer.endObject()
      }
  }
