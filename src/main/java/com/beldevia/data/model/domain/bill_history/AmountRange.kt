/*
 * Carries amount bounds plus the user-chosen bounds, and writes them to a Parcel as four ints in
 * field order, which createFromParcel reads back in the same order.
 */
package com.beldevia.data.model.domain.bill_history

import android.os.Parcel
import android.os.Parcelable

/**
 * userMin and userMax default to min and max, so an untouched range counts as no user filter.
 */
data class AmountRange(
    val min: Int,
    val max: Int,
    val userMin: Int = min,
    val userMax: Int = max
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(min)
        dest.writeInt(max)
        dest.writeInt(userMin)
        dest.writeInt(userMax)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AmountRange> {
        override fun createFromParcel(parcel: Parcel): AmountRange {
            return AmountRange(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AmountRange?> = arrayOfNulls(size)
    }
}
