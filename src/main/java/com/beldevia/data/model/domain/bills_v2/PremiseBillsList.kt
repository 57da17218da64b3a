/*
 * Groups a premise's bills and parcels them by writing id, name and a count, followed by each
 * bill. The private constructor reads the count and rebuilds that many bills through
 * PremiseBill.CREATOR.
 */
package com.beldevia.data.model.domain.bills_v2

import android.os.Parcel
import android.os.Parcelable

data class PremiseBillsList(
    val premiseId: String,
    val premiseName: String,
    val items: List<PremiseBill>
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<PremiseBill>().apply {
            // If the count is 3, createFromParcel runs three times, and each call consumes one
            // bill's fields in turn.
            repeat(parcel.readInt()) { add(PremiseBill.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(premiseId)
            writeString(premiseName)
            writeInt(items.size)
            // Bills are written back to back with no separators, so reading relies on each bill
            // consuming exactly what it wrote.
            items.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremiseBillsList> {
        override fun createFromParcel(parcel: Parcel): PremiseBillsList {
            return PremiseBillsList(parcel)
        }

        override fun newArray(size: Int): Array<PremiseBillsList?> {
            return arrayOfNulls(size)
        }
    }
}
