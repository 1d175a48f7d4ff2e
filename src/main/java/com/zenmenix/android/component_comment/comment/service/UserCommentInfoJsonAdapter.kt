/*
 * Converts UserCommentInfo, a single nullable list of CommentInfo, to and from JSON with Moshi.
 * Each element is handled by the adapter Moshi resolves for List<CommentInfo>. It uses the same
 * one-bit mask and cached default-constructor scheme as the CommentInfo adapter.
 */
package com.zenmenix.android.component_comment.comment.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UserCommentInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserCommentInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val nullableListOfCommentInfoAdapter: JsonAdapter<List<CommentInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommentInfo::class.java), emptySet(), "list")

  @Volatile
  private var constructorCache: Constructor<UserCommentInfo>? = null

  public override fun fromJson(reader: JsonReader): UserCommentInfo {
    var mask = -1
    var list: List<CommentInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          list = nullableListOfCommentInfoAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means list was read, even as an explicit null. When the key is absent, the mask
    // stays -1 and the constructor fills in the default null, so both cases end with a null list.
    if (mask == (0xfffffffe).toInt()) {
      return UserCommentInfo(
          list = list
      )
    } else {
      val localConstructor: Constructor<UserCommentInfo>? = this.constructorCache
      // MutableList::class.java is java.util.List, the parameter type of the generated default
      // constructor, followed by the Int mask and the marker type.
      val constructor: Constructor<UserCommentInfo> = localConstructor
          ?: UserCommentInfo::class.java.getDeclaredConstructor(MutableList::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorCache = it
          }
      return constructor.newInstance(list, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UserCommentInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("list")
    nullableListOfCommentInfoAdapter.toJson(writer, value_.list)
    writer.endObject()
  }

  /**
   * 37 is the length of GeneratedJsonAdapter(UserCommentInfo): 21 + 15 + 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserCommentInfo").append(')') }
}
