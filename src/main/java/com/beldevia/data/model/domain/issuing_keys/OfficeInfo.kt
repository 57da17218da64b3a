/*
 * an office location with address, coordinates and icon text, sent through a Parcel as three
 * strings.
 */
package com.beldevia.data.model.domain.issuing_keys

import android.os.Parcel
import android.os.Parcelable

data class OfficeInfo(
    val address: String,
    val coordinates: String,
    val icon: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OfficeInfo> {
        override fun createFromParcel(parcel: Parcel): OfficeInfo {
            return OfficeInfo(parcel)
        }

        override fun newArray(size: Int): Array<OfficeInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * the read order must match writeToParcel: address, coordinates, icon; the non-null assertions
     * make a null string read throw a NullPointerException rather than build a partial object.
     */
    private constructor(parcel: Parcel) : this(
        address = parcel.readString()!!,
        coordinates = parcel.readString()!!,
        icon = parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeString(coordinates)
        dest.writeString(icon)
    }

    override fun describeContents() = 0
}
