/*
 * Parcelable time entry whose fields are written and read back in one fixed order, with the
 * isSelected flag stored as an Int.
 */
package com.beldevia.data.model.domain.issuing_keys

import android.os.Parcel
import android.os.Parcelable

data class TimeItem(
    val time: Long,
    val timeName: String,
    val timeZone: String,
    val count: Int,
    val isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(time)
        parcel.writeString(timeName)
        parcel.writeString(timeZone)
        parcel.writeInt(count)
        // True is stored as 1 and false as 0; createFromParcel reads any nonzero value back as
        // true.
        parcel.writeInt(if(isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimeItem> {
        override fun createFromParcel(parcel: Parcel): TimeItem = TimeItem(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0
        )
        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<TimeItem?> = arrayOfNulls(size)
    }
}
