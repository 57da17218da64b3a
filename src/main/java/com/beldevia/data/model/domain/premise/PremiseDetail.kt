/*
 * Describes one premise with its address, size, building and optional owner account, and flattens
 * that whole tree into an Android Parcel. Nested MiriTro, Building and OwnerAccount objects write
 * themselves inline at their own position. The Parcel constructor reads them back through their
 * creators at the same spot, so any change to field order must be made on both sides.
 */
package com.beldevia.data.model.domain.premise

import android.os.Parcel
import android.os.Parcelable

data class PremiseDetail(
    val id: String,
    val address: String,
    val floor: Int,
    val area: Float,
    val roomsCount: Int,
    val roomsCountText: String?,
    val number: String,
    val miriTro: MiriTro,
    val section: String,
    val building: Building,
    val account: OwnerAccount?,
    val hasCounters: Boolean,
    val hasCameras: Boolean,
    val hasSmart: Boolean
) : Parcelable {
    /**
     * Reads back in writeToParcel's order; every string except roomsCountText is asserted non-null
     * with !!, so a null there throws, while the three trailing booleans read any nonzero int as
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        MiriTro.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        Building.CREATOR.createFromParcel(parcel),
        // The optional account is preceded by a presence flag
        if (parcel.readInt() == 0) null else OwnerAccount.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(address)
        parcel.writeInt(floor)
        parcel.writeFloat(area)
        parcel.writeInt(roomsCount)
        // This string is nullable and written directly, since the constructor reads it without an
        // assertion and keeps a null as null.
        parcel.writeString(roomsCountText)
        parcel.writeString(number)
        miriTro.writeToParcel(parcel, flags)
        parcel.writeString(section)
        building.writeToParcel(parcel, flags)
        val account = account
        if (account == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            account.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (hasCounters) 1 else 0)
        parcel.writeInt(if (hasCameras) 1 else 0)
        parcel.writeInt(if (hasSmart) 1 else 0)
    }

    /**
     * Returns 0, declaring no special objects such as file descriptors in the flattened data.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremiseDetail> {
        override fun createFromParcel(parcel: Parcel): PremiseDetail {
            return PremiseDetail(parcel)
        }

        override fun newArray(size: Int): Array<PremiseDetail?> {
            return arrayOfNulls(size)
        }
    }
}
