/*
 * Holds tab display data that Moshi can build from JSON and that can travel through an Android
 * Parcel; ParcelCreator rebuilds the fields in exactly the order writeToParcel emits them.
 */
package com.zenmenix.android.component_data.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabInfo(
  val name: String = "",
  val type: String = "",
  val columnFlag: String = "",
  val columnUrl: String? = null,
  val pic: String = "",
  val descText: String = "",
  val buttonText: String = "",
  val buyUrl: String? = null,
  val buttonColor: String? = "",
  val channelId: String? = ""
) : Parcelable {
  
  class ParcelCreator : Parcelable.Creator<TabInfo> {
    /**
     * Reads must follow writeToParcel's order. The !! on name, type, columnFlag, pic, descText and
     * buttonText relies on the parcel coming from writeToParcel, where those fields are non-null.
     */
    override fun createFromParcel(parcel: Parcel) = TabInfo(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun newArray(size: Int): Array<TabInfo?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is where Android looks for it when
     * unparceling.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TabInfo> = ParcelCreator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(name)
    writeString(type)
    writeString(columnFlag)
    writeString(columnUrl)
    writeString(pic)
    writeString(descText)
    writeString(buttonText)
    writeString(buyUrl)
    writeString(buttonColor)
    writeString(channelId)
  }
}
