/*
 * Pairs a start and an end string for one day and parcels them as two strings, read back in the
 * same order.
 */
package com.beldevia.data.model.domain.premise

import android.os.Parcel
import android.os.Parcelable

data class WorkTimeDay(
    val start: String,
    val end: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(start)
        parcel.writeString(end)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkTimeDay> {
        /**
         * WorkTime also calls this directly after a 1 marker, and the !! throws if either string
         * was null.
         */
        override fun createFromParcel(parcel: Parcel): WorkTimeDay {
            return WorkTimeDay(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WorkTimeDay?> {
            return arrayOfNulls(size)
        }
    }
}
