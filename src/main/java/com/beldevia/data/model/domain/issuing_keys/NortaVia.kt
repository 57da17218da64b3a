/*
 * a location record made of address, coordinates and icon strings, parcelled as three strings in
 * declaration order.
 */
package com.beldevia.data.model.domain.issuing_keys

import android.os.Parcel
import android.os.Parcelable

data class NortaVia(
    val address: String,
    val coordinates: String,
    val icon: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NortaVia> {
        override fun createFromParcel(parcel: Parcel): NortaVia {
            return NortaVia(parcel)
        }

        override fun newArray(size: Int): Array<NortaVia?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * reads the three strings in the order writeToParcel writes them; each one is asserted
     * non-null, so a missing string throws instead of yielding a null field.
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
