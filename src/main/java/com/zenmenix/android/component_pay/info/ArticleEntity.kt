/*
 * Holds an article's id, price, source, app, title and web URL, all nullable, and makes it
 * Parcelable by hand so it can be written into an Android Parcel.
 */
package com.zenmenix.android.component_pay.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleEntity(
  val id: String?,
  var article_price: Double?,
  val source_id: String?,
  val app_id: String?,
  val title: String?,
  val from_web_url: String?,
) : Parcelable {
  class ArticleEntityCreator : Parcelable.Creator<ArticleEntity> {
    override fun createFromParcel(parcel: Parcel): ArticleEntity {
      // Reads the fields in exactly the order writeToParcel writes them; the price is read only
      // when its preceding int flag is non-zero.
      return ArticleEntity(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<ArticleEntity?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    // Copied to a local so that the null check and the write see one value, since the property is
    // mutable.
    val price = article_price
    // A leading flag marks whether the nullable price follows.
    if (price == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(price)
    }
    parcel.writeString(source_id)
    parcel.writeString(app_id)
    parcel.writeString(title)
    parcel.writeString(from_web_url)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ArticleEntity> = ArticleEntityCreator()
  }
}
