/*
 * pairs a date with a time zone string as a Parcelable, writing the date as a serialized object
 * and then the zone.
 */
package com.beldevia.data.model.domain.issuing_keys

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class DateWithZone(
    val date: Date,
    val timeZone: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DateWithZone> {
        override fun createFromParcel(parcel: Parcel): DateWithZone {
            return DateWithZone(parcel)
        }

        override fun newArray(size: Int): Array<DateWithZone?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * the cast to a non-null Date means a parcel holding a null date fails here, and the fields
     * are read in write order.
     */
    private constructor(parcel: Parcel) : this(
        date = parcel.readSerializable() as Date,
        timeZone = parcel.readString()!!
    )

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeSerializable(date)
        dest.writeString(timeZone)
    }

    override fun describeContents() = 0
}
