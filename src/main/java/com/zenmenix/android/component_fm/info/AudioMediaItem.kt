/*
 * Carries one audio item between Android components as a Parcel and, through the Moshi adapter its
 * annotation requests, as JSON. writeToParcel writes every property in declaration order, and
 * ParcelCreator reads them back in that same order. Adding, removing or reordering a property
 * therefore needs matching edits in both places. The nested auth info is written only when
 * present, behind a 0 or 1 flag.
 */
package com.zenmenix.android.component_fm.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioMediaItem(
    val id:String = "",
    val audio_title:String = "",
    val audio_image_url:String? = "",
    val source_id:String = "",
    val oneLineNewsCode:String? = "",
    val web_url:String? = "",
    val article_type:Int = 0,
    val category_id:String = "",
    val audioIsCheckAuth:Int = 1, // 0不校验权限,1需要校验权限
    var audioUrl: String? = "",
    val productCodeList: List<String>?,
    val categoryId: String?,
    var realAudio: String = "",
    var audioAuth: AudioAuthInfo? = null,
    var adType: Int = 0, // 游离广告的类型
    var state: Int = 0, // 及时PlayMedi的state
    var tabFrom: String = "",
    var appChannel: String = "",
    var impPosition: String = "",
    var index: Int = -1, // 当前播放item在列表的位置
    var sessionId: String = "",
    var sourceSessionId: String = ""
) : Parcelable {

  /**
   * Returns 0 because nothing written here is a file descriptor.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    i: Int
  ) {
    parcel.apply {
      writeString(id)
      writeString(audio_title)
      writeString(audio_image_url)
      writeString(source_id)
      writeString(oneLineNewsCode)
      writeString(web_url)
      writeInt(article_type)
      writeString(category_id)
      writeInt(audioIsCheckAuth)
      writeString(audioUrl)
      // Read back with createStringArrayList, which gives null for a list written as null.
      writeStringList(productCodeList)
      writeString(categoryId)
      writeString(realAudio)
      // The flag tells the reader whether an auth object follows before it calls that object's
      // creator.
      if(null == audioAuth) {
        writeInt(0)
      } else {
        writeInt(1)
        audioAuth!!.writeToParcel(parcel, i)
      }
      writeInt(adType)
      writeInt(state)
      writeString(tabFrom)
      writeString(appChannel)
      writeString(impPosition)
      writeInt(index)
      writeString(sessionId)
      writeString(sourceSessionId)
    }
  }

  class ParcelCreator : Parcelable.Creator<AudioMediaItem> {
    /**
     * Each read must match the type and position written above. The !! reads rely on the writer
     * having stored non-null strings for those properties.
     */
    override fun createFromParcel(parcel: Parcel): AudioMediaItem {
      return AudioMediaItem(
          id = parcel.readString()!!,
          audio_title = parcel.readString()!!,
          audio_image_url = parcel.readString(),
          source_id = parcel.readString()!!,
          oneLineNewsCode = parcel.readString(),
          web_url = parcel.readString(),
          article_type = parcel.readInt(),
          category_id = parcel.readString()!!,
          audioIsCheckAuth = parcel.readInt(),
          audioUrl = parcel.readString(),
          productCodeList = parcel.createStringArrayList(),
          categoryId = parcel.readString(),
          realAudio = parcel.readString()!!,
          audioAuth = if(0 == parcel.readInt()) null else AudioAuthInfo.CREATOR.createFromParcel(parcel),
          adType = parcel.readInt(),
          state = parcel.readInt(),
          tabFrom = parcel.readString()!!,
          appChannel = parcel.readString()!!,
          impPosition = parcel.readString()!!,
          index = parcel.readInt(),
          sessionId = parcel.readString()!!,
          sourceSessionId = parcel.readString()!!
      )
    }

    /**
     * Creates an empty array of the requested size for Parcel's array reads.
     */
    override fun newArray(i: Int): Array<AudioMediaItem?> {
      return arrayOfNulls(i)
    }
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static Java field, which Android looks up by that name when
     * unparcelling.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<AudioMediaItem> = ParcelCreator()
  }

}
