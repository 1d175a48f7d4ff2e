/*
 * Pairs a PayType with an int state, where 1 means true, and mirrors state in a LiveData<Boolean>.
 * A parcel carries the enum name and the int, and the object is rebuilt through the constructor.
 */
package com.zenmenix.android.component_pay.info

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.zenmenix.android.component_pay.service.PayType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayModeInfo(
  var payMode: PayType,
  var state: Int,
) : Parcelable {
  /**
   * This is set once from the constructor state, so assigning state directly later leaves it
   * stale.
   */
  private val stateLiveData = MutableLiveData(state == 1)

  override fun describeContents(): Int {
    return 0
  }

  fun getStateLiveData(): MutableLiveData<Boolean> = stateLiveData

  fun setState(state: Boolean) {
    // postValue delivers later, on the main thread, while state changes at once.
    stateLiveData.postValue(state)
    this.state = if (state) 1 else 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(payMode.name)
    out.writeInt(state)
  }

  companion object CREATOR : Parcelable.Creator<PayModeInfo> {
    override fun createFromParcel(parcel: Parcel): PayModeInfo {
      return PayModeInfo(PayType.valueOf(parcel.readString()!!), parcel.readInt())
    }

    override fun newArray(size: Int): Array<PayModeInfo?> {
      return arrayOfNulls(size)
    }
  }
}
